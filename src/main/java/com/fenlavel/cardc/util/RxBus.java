/*
 * Returns the process-wide Bus of the com.hwangjr.rxbus library under this package's own class
 * name.
 */
package com.fenlavel.cardc.util;

import com.hwangjr.rxbus.Bus;

/**
 * 事件总线(com.hwangjr.rxbus 的全局 Bus)
 */
public class RxBus {

    public static Bus get() {
        return com.hwangjr.rxbus.RxBus.get();
    }
}
