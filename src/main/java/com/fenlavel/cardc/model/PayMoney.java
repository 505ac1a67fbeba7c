/*
 * Keeps one String in a static field, shared by every caller in the process.
 */
package com.fenlavel.cardc.model;

public class PayMoney {

    public static String pay;
    public static String getPay() {
        return pay;
    }

    public static void setPay(String pay) {
        PayMoney.pay = pay;
    }

}
