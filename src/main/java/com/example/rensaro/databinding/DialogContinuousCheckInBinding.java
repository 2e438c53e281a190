/*
 * Holds typed references to the views with ids in the dialog_continuous_check_in layout, so
 * callers read fields instead of repeating lookups. Callers get an instance from one of the two
 * inflate methods, which inflate the layout and pass its root to bind, or they call bind directly
 * on a root they already have. bind looks up each id in a fixed order under that root and then
 * passes every result to the private constructor, or it throws as soon as one is absent, so an
 * instance only exists when all views were found. Most fields come in five groups of seven slots
 * named One to Seven, plus a few single views.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;
import com.example.rensaro.view.StrokeTextView2;

/**
 * Final and implements ViewBinding, so code that accepts any ViewBinding can take it and call
 * getRoot; it adds no behavior beyond holding the looked-up views.
 */
public final class DialogContinuousCheckInBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the root to that type, so a layout whose root is
     * some other class fails there with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * fontTextViewOne to fontTextViewSeven form one group of seven slots, and the imageBg,
     * imageInventory, imageState and textSum fields follow the same One to Seven naming, so the
     * views of one slot share a suffix.
     */
    @NonNull
    public final FontTextView fontTextViewFive;

    @NonNull
    public final FontTextView fontTextViewFour;

    @NonNull
    public final FontTextView fontTextViewOne;

    @NonNull
    public final FontTextView fontTextViewSeven;

    @NonNull
    public final FontTextView fontTextViewSix;

    @NonNull
    public final FontTextView fontTextViewThree;

    @NonNull
    public final FontTextView fontTextViewTwo;

    /**
     * A single background view, separate from the seven numbered imageBg slots.
     */
    @NonNull
    public final ImageView imageBgContinuousCheckIn;

    @NonNull
    public final ImageView imageBgFive;

    @NonNull
    public final ImageView imageBgFour;

    @NonNull
    public final ImageView imageBgOne;

    @NonNull
    public final ImageView imageBgSeven;

    @NonNull
    public final ImageView imageBgSix;

    @NonNull
    public final ImageView imageBgThree;

    @NonNull
    public final ImageView imageBgTwo;

    /**
     * Declared as plain View, not ImageView, so only View methods such as listeners or visibility
     * are available without a cast.
     */
    @NonNull
    public final View imageClaimRewardsSure;

    @NonNull
    public final ImageView imageFinish;

    @NonNull
    public final ImageView imageInventoryFive;

    @NonNull
    public final ImageView imageInventoryFour;

    @NonNull
    public final ImageView imageInventoryOne;

    @NonNull
    public final ImageView imageInventorySeven;

    @NonNull
    public final ImageView imageInventorySix;

    @NonNull
    public final ImageView imageInventoryThree;

    @NonNull
    public final ImageView imageInventoryTwo;

    /**
     * Typed as FontTextView, so text setters apply to it and image setters do not.
     */
    @NonNull
    public final FontTextView imageReceivedBottom;

    @NonNull
    public final ImageView imageStateFive;

    @NonNull
    public final ImageView imageStateFour;

    @NonNull
    public final ImageView imageStateOne;

    @NonNull
    public final ImageView imageStateSeven;

    @NonNull
    public final ImageView imageStateSix;

    @NonNull
    public final ImageView imageStateThree;

    @NonNull
    public final ImageView imageStateTwo;

    /**
     * Also a plain View; a caller that needs a narrower type has to cast it.
     */
    @NonNull
    public final View imageTwoAdRight;

    /**
     * The numbered views are found anywhere below the root, not only as direct children of these
     * two containers.
     */
    @NonNull
    public final LinearLayout llListBottom;

    @NonNull
    public final LinearLayout llListTop;

    @NonNull
    public final StrokeTextView2 textSumFive;

    @NonNull
    public final StrokeTextView2 textSumFour;

    @NonNull
    public final StrokeTextView2 textSumOne;

    @NonNull
    public final StrokeTextView2 textSumSeven;

    @NonNull
    public final StrokeTextView2 textSumSix;

    @NonNull
    public final StrokeTextView2 textSumThree;

    @NonNull
    public final StrokeTextView2 textSumTwo;

    @NonNull
    public final FontTextView textTipe;

    @NonNull
    public final FontTextView textTitleTop;

    private DialogContinuousCheckInBinding(@NonNull FrameLayout rootView,
            @NonNull FontTextView fontTextViewFive, @NonNull FontTextView fontTextViewFour,
            @NonNull FontTextView fontTextViewOne, @NonNull FontTextView fontTextViewSeven,
            @NonNull FontTextView fontTextViewSix, @NonNull FontTextView fontTextViewThree,
            @NonNull FontTextView fontTextViewTwo, @NonNull ImageView imageBgContinuousCheckIn,
            @NonNull ImageView imageBgFive, @NonNull ImageView imageBgFour,
            @NonNull ImageView imageBgOne, @NonNull ImageView imageBgSeven,
            @NonNull ImageView imageBgSix, @NonNull ImageView imageBgThree,
            @NonNull ImageView imageBgTwo, @NonNull View imageClaimRewardsSure,
            @NonNull ImageView imageFinish, @NonNull ImageView imageInventoryFive,
            @NonNull ImageView imageInventoryFour, @NonNull ImageView imageInventoryOne,
            @NonNull ImageView imageInventorySeven, @NonNull ImageView imageInventorySix,
            @NonNull ImageView imageInventoryThree, @NonNull ImageView imageInventoryTwo,
            @NonNull FontTextView imageReceivedBottom, @NonNull ImageView imageStateFive,
            @NonNull ImageView imageStateFour, @NonNull ImageView imageStateOne,
            @NonNull ImageView imageStateSeven, @NonNull ImageView imageStateSix,
            @NonNull ImageView imageStateThree, @NonNull ImageView imageStateTwo,
            @NonNull View imageTwoAdRight, @NonNull LinearLayout llListBottom,
            @NonNull LinearLayout llListTop, @NonNull StrokeTextView2 textSumFive,
            @NonNull StrokeTextView2 textSumFour, @NonNull StrokeTextView2 textSumOne,
            @NonNull StrokeTextView2 textSumSeven, @NonNull StrokeTextView2 textSumSix,
            @NonNull StrokeTextView2 textSumThree, @NonNull StrokeTextView2 textSumTwo,
            @NonNull FontTextView textTipe, @NonNull FontTextView textTitleTop) {
        this.rootView = rootView;
        this.fontTextViewFive = fontTextViewFive;
        this.fontTextViewFour = fontTextViewFour;
        this.fontTextViewOne = fontTextViewOne;
        this.fontTextViewSeven = fontTextViewSeven;
        this.fontTextViewSix = fontTextViewSix;
        this.fontTextViewThree = fontTextViewThree;
        this.fontTextViewTwo = fontTextViewTwo;
        this.imageBgContinuousCheckIn = imageBgContinuousCheckIn;
        this.imageBgFive = imageBgFive;
        this.imageBgFour = imageBgFour;
        this.imageBgOne = imageBgOne;
        this.imageBgSeven = imageBgSeven;
        this.imageBgSix = imageBgSix;
        this.imageBgThree = imageBgThree;
        this.imageBgTwo = imageBgTwo;
        this.imageClaimRewardsSure = imageClaimRewardsSure;
        this.imageFinish = imageFinish;
        this.imageInventoryFive = imageInventoryFive;
        this.imageInventoryFour = imageInventoryFour;
        this.imageInventoryOne = imageInventoryOne;
        this.imageInventorySeven = imageInventorySeven;
        this.imageInventorySix = imageInventorySix;
        this.imageInventoryThree = imageInventoryThree;
        this.imageInventoryTwo = imageInventoryTwo;
        this.imageReceivedBottom = imageReceivedBottom;
        this.imageStateFive = imageStateFive;
        this.imageStateFour = imageStateFour;
        this.imageStateOne = imageStateOne;
        this.imageStateSeven = imageStateSeven;
        this.imageStateSix = imageStateSix;
        this.imageStateThree = imageStateThree;
        this.imageStateTwo = imageStateTwo;
        this.imageTwoAdRight = imageTwoAdRight;
        this.llListBottom = llListBottom;
        this.llListTop = llListTop;
        this.textSumFive = textSumFive;
        this.textSumFour = textSumFour;
        this.textSumOne = textSumOne;
        this.textSumSeven = textSumSeven;
        this.textSumSix = textSumSix;
        this.textSumThree = textSumThree;
        this.textSumTwo = textSumTwo;
        this.textTipe = textTipe;
        this.textTitleTop = textTitleTop;
    }

    /**
     * Returns the FrameLayout given to bind; the narrower return type spares callers a cast from
     * ViewBinding's View.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place getRoot() into a
     * parent or window itself.
     */
    @NonNull
    public static DialogContinuousCheckInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because the attach step
     * below calls parent.addView on it directly.
     */
    @NonNull
    public static DialogContinuousCheckInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, even when attachToParent is true: passing parent still
        // lets the inflater build layout params for it, while attaching separately makes inflate
        // return the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_continuous_check_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Works on any root, including one inflated elsewhere, as long as that root is a FrameLayout
     * and contains every id looked up below. ViewBindings.findChildViewById searches the root's
     * descendants, not the root itself.
     */
    @NonNull
    public static DialogContinuousCheckInBinding bind(@NonNull View rootView) {
        // The first required view that is not found leaves the block; its id is reported below.
        int id;
        missingId: {
            // id is set before each lookup so that on a break it still holds the id just searched.
            // Example: if font_text_view_five is found but font_text_view_four is not, the block
            // exits with id equal to R.id.font_text_view_four, no later ids are searched, and only
            // that one is reported even if others are also missing.
            id = R.id.font_text_view_five;
            // findChildViewById is generic, so the declared variable type decides the result type;
            // if the view with this id is of an incompatible class, the failure is a
            // ClassCastException at this assignment rather than a null.
            FontTextView fontTextViewFive = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewFive == null) {
                break missingId;
            }

            id = R.id.font_text_view_four;
            FontTextView fontTextViewFour = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewFour == null) {
                break missingId;
            }

            id = R.id.font_text_view_one;
            FontTextView fontTextViewOne = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewOne == null) {
                break missingId;
            }

            id = R.id.font_text_view_seven;
            FontTextView fontTextViewSeven = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewSeven == null) {
                break missingId;
            }

            id = R.id.font_text_view_six;
            FontTextView fontTextViewSix = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewSix == null) {
                break missingId;
            }

            id = R.id.font_text_view_three;
            FontTextView fontTextViewThree = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewThree == null) {
                break missingId;
            }

            id = R.id.font_text_view_two;
            FontTextView fontTextViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewTwo == null) {
                break missingId;
            }

            id = R.id.image_bg_continuous_check_in;
            ImageView imageBgContinuousCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (imageBgContinuousCheckIn == null) {
                break missingId;
            }

            id = R.id.image_bg_five;
            ImageView imageBgFive = ViewBindings.findChildViewById(rootView, id);
            if (imageBgFive == null) {
                break missingId;
            }

            id = R.id.image_bg_four;
            ImageView imageBgFour = ViewBindings.findChildViewById(rootView, id);
            if (imageBgFour == null) {
                break missingId;
            }

            id = R.id.image_bg_one;
            ImageView imageBgOne = ViewBindings.findChildViewById(rootView, id);
            if (imageBgOne == null) {
                break missingId;
            }

            id = R.id.image_bg_seven;
            ImageView imageBgSeven = ViewBindings.findChildViewById(rootView, id);
            if (imageBgSeven == null) {
                break missingId;
            }

            id = R.id.image_bg_six;
            ImageView imageBgSix = ViewBindings.findChildViewById(rootView, id);
            if (imageBgSix == null) {
                break missingId;
            }

            id = R.id.image_bg_three;
            ImageView imageBgThree = ViewBindings.findChildViewById(rootView, id);
            if (imageBgThree == null) {
                break missingId;
            }

            id = R.id.image_bg_two;
            ImageView imageBgTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageBgTwo == null) {
                break missingId;
            }

            id = R.id.image_claim_rewards_sure;
            // Looked up as plain View, so any kind of view carrying this id satisfies the check.
            View imageClaimRewardsSure = ViewBindings.findChildViewById(rootView, id);
            if (imageClaimRewardsSure == null) {
                break missingId;
            }

            id = R.id.image_finish;
            ImageView imageFinish = ViewBindings.findChildViewById(rootView, id);
            if (imageFinish == null) {
                break missingId;
            }

            id = R.id.image_inventory_five;
            ImageView imageInventoryFive = ViewBindings.findChildViewById(rootView, id);
            if (imageInventoryFive == null) {
                break missingId;
            }

            id = R.id.image_inventory_four;
            ImageView imageInventoryFour = ViewBindings.findChildViewById(rootView, id);
            if (imageInventoryFour == null) {
                break missingId;
            }

            id = R.id.image_inventory_one;
            ImageView imageInventoryOne = ViewBindings.findChildViewById(rootView, id);
            if (imageInventoryOne == null) {
                break missingId;
            }

            id = R.id.image_inventory_seven;
            ImageView imageInventorySeven = ViewBindings.findChildViewById(rootView, id);
            if (imageInventorySeven == null) {
                break missingId;
            }

            id = R.id.image_inventory_six;
            ImageView imageInventorySix = ViewBindings.findChildViewById(rootView, id);
            if (imageInventorySix == null) {
                break missingId;
            }

            id = R.id.image_inventory_three;
            ImageView imageInventoryThree = ViewBindings.findChildViewById(rootView, id);
            if (imageInventoryThree == null) {
                break missingId;
            }

            id = R.id.image_inventory_two;
            ImageView imageInventoryTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageInventoryTwo == null) {
                break missingId;
            }

            id = R.id.image_received_bottom;
            // Looked up as FontTextView, so the view with this id must be that class or a subclass
            // of it.
            FontTextView imageReceivedBottom = ViewBindings.findChildViewById(rootView, id);
            if (imageReceivedBottom == null) {
                break missingId;
            }

            id = R.id.image_state_five;
            ImageView imageStateFive = ViewBindings.findChildViewById(rootView, id);
            if (imageStateFive == null) {
                break missingId;
            }

            id = R.id.image_state_four;
            ImageView imageStateFour = ViewBindings.findChildViewById(rootView, id);
            if (imageStateFour == null) {
                break missingId;
            }

            id = R.id.image_state_one;
            ImageView imageStateOne = ViewBindings.findChildViewById(rootView, id);
            if (imageStateOne == null) {
                break missingId;
            }

            id = R.id.image_state_seven;
            ImageView imageStateSeven = ViewBindings.findChildViewById(rootView, id);
            if (imageStateSeven == null) {
                break missingId;
            }

            id = R.id.image_state_six;
            ImageView imageStateSix = ViewBindings.findChildViewById(rootView, id);
            if (imageStateSix == null) {
                break missingId;
            }

            id = R.id.image_state_three;
            ImageView imageStateThree = ViewBindings.findChildViewById(rootView, id);
            if (imageStateThree == null) {
                break missingId;
            }

            id = R.id.image_state_two;
            ImageView imageStateTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageStateTwo == null) {
                break missingId;
            }

            id = R.id.image_two_ad_right;
            View imageTwoAdRight = ViewBindings.findChildViewById(rootView, id);
            if (imageTwoAdRight == null) {
                break missingId;
            }

            id = R.id.ll_list_bottom;
            LinearLayout llListBottom = ViewBindings.findChildViewById(rootView, id);
            if (llListBottom == null) {
                break missingId;
            }

            id = R.id.ll_list_top;
            LinearLayout llListTop = ViewBindings.findChildViewById(rootView, id);
            if (llListTop == null) {
                break missingId;
            }

            id = R.id.text_sum_five;
            StrokeTextView2 textSumFive = ViewBindings.findChildViewById(rootView, id);
            if (textSumFive == null) {
                break missingId;
            }

            id = R.id.text_sum_four;
            StrokeTextView2 textSumFour = ViewBindings.findChildViewById(rootView, id);
            if (textSumFour == null) {
                break missingId;
            }

            id = R.id.text_sum_one;
            StrokeTextView2 textSumOne = ViewBindings.findChildViewById(rootView, id);
            if (textSumOne == null) {
                break missingId;
            }

            id = R.id.text_sum_seven;
            StrokeTextView2 textSumSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSumSeven == null) {
                break missingId;
            }

            id = R.id.text_sum_six;
            StrokeTextView2 textSumSix = ViewBindings.findChildViewById(rootView, id);
            if (textSumSix == null) {
                break missingId;
            }

            id = R.id.text_sum_three;
            StrokeTextView2 textSumThree = ViewBindings.findChildViewById(rootView, id);
            if (textSumThree == null) {
                break missingId;
            }

            id = R.id.text_sum_two;
            StrokeTextView2 textSumTwo = ViewBindings.findChildViewById(rootView, id);
            if (textSumTwo == null) {
                break missingId;
            }

            id = R.id.text_tipe;
            FontTextView textTipe = ViewBindings.findChildViewById(rootView, id);
            if (textTipe == null) {
                break missingId;
            }

            id = R.id.text_title_top;
            FontTextView textTitleTop = ViewBindings.findChildViewById(rootView, id);
            if (textTitleTop == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The cast of rootView happens
            // here, after all lookups, so a root of the wrong class is reported only once every id
            // has been found.
            return new DialogContinuousCheckInBinding((FrameLayout) rootView, fontTextViewFive,
                    fontTextViewFour, fontTextViewOne, fontTextViewSeven, fontTextViewSix,
                    fontTextViewThree, fontTextViewTwo, imageBgContinuousCheckIn, imageBgFive,
                    imageBgFour, imageBgOne, imageBgSeven, imageBgSix, imageBgThree, imageBgTwo,
                    imageClaimRewardsSure, imageFinish, imageInventoryFive, imageInventoryFour,
                    imageInventoryOne, imageInventorySeven, imageInventorySix, imageInventoryThree,
                    imageInventoryTwo, imageReceivedBottom, imageStateFive, imageStateFour,
                    imageStateOne, imageStateSeven, imageStateSix, imageStateThree, imageStateTwo,
                    imageTwoAdRight, llListBottom, llListTop, textSumFive, textSumFour, textSumOne,
                    textSumSeven, textSumSix, textSumThree, textSumTwo, textTipe, textTitleTop);
        }
        // getResourceName turns the numeric id back into its package:type/entry name, so the
        // message shows a readable id such as id/font_text_view_four instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, so a caller that wants to handle a
        // layout mismatch has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
