/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.rensaro.utils;

public class EmptyMarker {
}
