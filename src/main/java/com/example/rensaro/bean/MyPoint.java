/*
 * A mutable pair of float coordinates; the fields are public so one instance can be moved in
 * place.
 */
package com.example.rensaro.bean;

/**
 * A touch point whose coordinates the page view reads and writes directly.
 */
public class MyPoint {
    public float x;
    public float y;

    public MyPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
