/*
 * Marks the data binding build with an annotation; the class itself is empty.
 */
package com.example.rensaro;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class BindingBuildInfoMarker {
}
