/*
 * Holds typed references to the views of the dialog_edit_text_name layout. The inflate methods
 * inflate that layout and pass its root to bind, which looks up each id under the root and either
 * throws on the first missing required view or builds the instance through the private
 * constructor. Unlike every other field, imageCat is stored without a null check, so it can be
 * null on a valid instance.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;

public final class DialogEditTextNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText editTextName;

    @NonNull
    public final FontTextView fontTextView;

    /**
     * Nullable because bind stores whatever the lookup returns; callers must check it before use.
     */
    @Nullable
    public final ImageView imageCat;

    @NonNull
    public final ImageView imageEditSave;

    @NonNull
    public final ImageView imageView19;

    @NonNull
    public final ImageView imageViewFish;

    private DialogEditTextNameBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText editTextName, @NonNull FontTextView fontTextView,
            @Nullable ImageView imageCat, @NonNull ImageView imageEditSave,
            @NonNull ImageView imageView19, @NonNull ImageView imageViewFish) {
        this.rootView = rootView;
        this.editTextName = editTextName;
        this.fontTextView = fontTextView;
        this.imageCat = imageCat;
        this.imageEditSave = imageEditSave;
        this.imageView19 = imageView19;
        this.imageViewFish = imageViewFish;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditTextNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditTextNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same pattern as the other bindings: inflate against parent for its layout params but
        // never attach here; the addView below needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_edit_text_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditTextNameBinding bind(@NonNull View rootView) {
        // The first required view that is not found leaves the block; its id is reported below.
        int id;
        missingId: {
            id = R.id.edit_text_name;
            EditText editTextName = ViewBindings.findChildViewById(rootView, id);
            if (editTextName == null) {
                break missingId;
            }

            id = R.id.font_text_view;
            FontTextView fontTextView = ViewBindings.findChildViewById(rootView, id);
            if (fontTextView == null) {
                break missingId;
            }

            // Optional view, may be absent from the layout.
            id = R.id.image_cat;
            // No break follows, so a missing image_cat leaves null in the field while the lookups
            // carry on with the next id.
            ImageView imageCat = ViewBindings.findChildViewById(rootView, id);

            id = R.id.image_edit_save;
            ImageView imageEditSave = ViewBindings.findChildViewById(rootView, id);
            if (imageEditSave == null) {
                break missingId;
            }

            id = R.id.imageView19;
            ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
            if (imageView19 == null) {
                break missingId;
            }

            id = R.id.image_view_fish;
            ImageView imageViewFish = ViewBindings.findChildViewById(rootView, id);
            if (imageViewFish == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout here, so bind fails with ClassCastException if
            // the layout's root is another class.
            return new DialogEditTextNameBinding((ConstraintLayout) rootView, editTextName,
                    fontTextView, imageCat, imageEditSave, imageView19, imageViewFish);
        }
        // id holds the last value assigned before the break, which can never be image_cat because
        // that lookup has no break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
