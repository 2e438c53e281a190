/*
 * Holds the single binding resource id constant ALL, whose value is zero.
 */
package com.example.rensaro;

public class BrConstants {
    public static final int ALL = 0;
}
