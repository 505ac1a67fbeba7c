// Stand-in for the Baidu mobile statistics SDK (com.baidu.mobstat), which no registry here serves:
// app analytics; nothing is recorded or sent.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void start(Context context) {
    }
}
