/*
 * A simple event holding one integer code, which defaults to zero.
 */
package com.example.rensaro.bean;

public class WxPayEventBus {


    public int code;

    public WxPayEventBus() {

    }

    public WxPayEventBus(int code) {
        this.code = code;
    }


}
