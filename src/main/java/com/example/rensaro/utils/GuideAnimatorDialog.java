/*
 * Adds only a static factory over DialogX's GuideDialog; everything the guide shows and does comes
 * from the parent class.
 */
package com.example.rensaro.utils;

import com.kongzue.dialogx.dialogs.GuideDialog;

/**
 * New-user guide overlay: a DialogX GuideDialog whose tip is the given drawable. It is built
 * without being shown; the caller points it at a view, sets alignment, margin and the mask-click
 * listener, and then calls show().
 */
public class GuideAnimatorDialog extends GuideDialog {

    /**
     * Constructing directly is the same as build(); neither one shows the dialog.
     */
    public GuideAnimatorDialog(int tipImageResId) {
        super(tipImageResId);
    }

    /**
     * Builds (does not show) the guide with the given tip image; the name AppActivity's guide
     * steps call.
     */
    public static GuideAnimatorDialog build(int tipImageResId) {
        return new GuideAnimatorDialog(tipImageResId);
    }
}
