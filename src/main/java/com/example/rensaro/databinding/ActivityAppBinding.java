/*
 * Holds direct references to the views of the activity_app layout, so callers can reach them
 * without repeated id lookups. The inflate methods build the view tree and pass its root to bind.
 * bind finds each view once by id, checks the required ones and passes them all to the private
 * constructor; after that the object only exposes those final fields and the root. Two lookups are
 * optional and may leave null fields, and two included sub-layouts are wrapped in their own
 * ItemShopAdpBinding. If a required view is absent, bind throws a NullPointerException naming that
 * view's id instead of returning a partial binding.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.utils.WaveCircleView;
import com.example.rensaro.view.FontTextView;

/**
 * Every field is final and is set once in the constructor, so an instance describes exactly one
 * inflated tree. Inflating again creates new views and needs a new instance; fields of an old
 * instance keep pointing at the old tree.
 */
public final class ActivityAppBinding implements ViewBinding {
  /**
   * The top view of the tree, returned by getRoot. bind receives it, casts it to ConstraintLayout
   * and also stores the same object in constraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDebug;

  /**
   * Optional: bind looks this view up but never tests the result, so it is null when the inflated
   * layout has no button_full_ad view. Callers must check it before use.
   */
  @Nullable
  public final Button buttonFullAd;

  /**
   * Optional in the same way as buttonFullAd: it is null whenever the layout lacks the ceshi id,
   * and bind goes on without reporting it.
   */
  @Nullable
  public final TextView ceshi;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout flFood;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final FrameLayout flWater;

  @NonNull
  public final FontTextView fontTextBathe;

  @NonNull
  public final FontTextView fontTextFood;

  @NonNull
  public final FontTextView fontTextMood;

  @NonNull
  public final FontTextView fontTextView2;

  /**
   * Declared as a plain TextView, unlike the FontTextView fields around it, so bind accepts any
   * TextView carrying this id.
   */
  @NonNull
  public final TextView fontTextView3;

  @NonNull
  public final FontTextView fontTextWater;

  /**
   * A ConstraintLayout Group. Its visibility is applied to every view it references, so one call
   * here shows or hides a whole set of views. groupBatheLayout and limitGroup work the same way.
   */
  @NonNull
  public final Group groupAllLayout;

  @NonNull
  public final Group groupBatheLayout;

  @NonNull
  public final LinearLayout imaegNameBg;

  @NonNull
  public final ImageView imageAssembly;

  @NonNull
  public final ImageView imageAssemblyText;

  @NonNull
  public final ImageView imageBathe;

  @NonNull
  public final ImageView imageBottomText;

  @NonNull
  public final ImageView imageCatHouse;

  /**
   * Despite its image prefix, this field is declared as a FrameLayout. The view found under
   * image_cat_travel must therefore be a FrameLayout or a subclass, or bind fails on the
   * assignment.
   */
  @NonNull
  public final FrameLayout imageCatTravel;

  @NonNull
  public final ImageView imageCloset;

  @NonNull
  public final ImageView imageFinishClone;

  @NonNull
  public final ImageView imageFood;

  @NonNull
  public final ImageView imageGame;

  @NonNull
  public final ImageView imageGameText;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final ImageView imageHouseText;

  @NonNull
  public final ImageView imageLimitBg;

  @NonNull
  public final ImageView imageLimitGift;

  @NonNull
  public final FontTextView imageLimitGiftText;

  @NonNull
  public final ImageView imageLuckTurntable;

  @NonNull
  public final ImageView imageLuckTurntableText;

  @NonNull
  public final ImageView imageMall;

  @NonNull
  public final ImageView imageMallText;

  @NonNull
  public final ImageView imageMoodState;

  @NonNull
  public final ImageView imageMoodTab;

  @NonNull
  public final ImageView imageRenovation;

  @NonNull
  public final ImageView imageRightTopTag;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageShareBtn;

  @NonNull
  public final ImageView imageShareBtnText;

  @NonNull
  public final ImageView imageShareText;

  @NonNull
  public final ImageView imageShareTip;

  @NonNull
  public final ImageView imageSigninBtn;

  @NonNull
  public final ImageView imageSigninText;

  @NonNull
  public final ImageView imageTable;

  @NonNull
  public final ImageView imageTagCloset;

  @NonNull
  public final ImageView imageTagGame;

  @NonNull
  public final ImageView imageTagLimitGift;

  @NonNull
  public final ImageView imageTagShareBtn;

  @NonNull
  public final ImageView imageTagTurntable;

  @NonNull
  public final ImageView imageTip;

  @NonNull
  public final ImageView imageTipTravel;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageWardrobeText;

  @NonNull
  public final ImageView imageWater;

  /**
   * Holds the binding of an included layout, not a View. bind finds the include's root by
   * include_last and wraps it with ItemShopAdpBinding.bind, so the views inside that include are
   * reached through this object.
   */
  @NonNull
  public final ItemShopAdpBinding includeLast;

  /**
   * Works like includeLast, but for the include_two subtree. The two are separate binding
   * instances over different views, even though they share a type.
   */
  @NonNull
  public final ItemShopAdpBinding includeTwo;

  @NonNull
  public final Group limitGroup;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final LinearLayout llCenterTab;

  @NonNull
  public final RecyclerView recyclerTab;

  @NonNull
  public final TextView textBathe;

  @NonNull
  public final FontTextView textDaojishi;

  @NonNull
  public final TextView textFood;

  @NonNull
  public final FontTextView textLingqu;

  @NonNull
  public final TextView textMood;

  @NonNull
  public final FontTextView textToast;

  @NonNull
  public final TextView textWater;

  @NonNull
  public final View viewTabLeft;

  @NonNull
  public final View viewTabRight;

  @NonNull
  public final View viewTop;

  /**
   * One of four WaveCircleView fields. bind looks each one up under its own id and requires every
   * one of them.
   */
  @NonNull
  public final WaveCircleView waveCircleViewBathe;

  @NonNull
  public final WaveCircleView waveCircleViewFood;

  @NonNull
  public final WaveCircleView waveCircleViewMood;

  @NonNull
  public final WaveCircleView waveCircleViewWater;

  /**
   * Private, so instances come only from bind. It stores each argument without checking it; the
   * nullness on the parameters holds only because bind tests every required view first. Arguments
   * are positional and many share a type, so a swapped argument in bind's call would compile but
   * bind the wrong view.
   */
  private ActivityAppBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonDebug,
      @Nullable Button buttonFullAd, @Nullable TextView ceshi,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout flFood,
      @NonNull FrameLayout flLayout, @NonNull FrameLayout flWater,
      @NonNull FontTextView fontTextBathe, @NonNull FontTextView fontTextFood,
      @NonNull FontTextView fontTextMood, @NonNull FontTextView fontTextView2,
      @NonNull TextView fontTextView3, @NonNull FontTextView fontTextWater,
      @NonNull Group groupAllLayout, @NonNull Group groupBatheLayout,
      @NonNull LinearLayout imaegNameBg, @NonNull ImageView imageAssembly,
      @NonNull ImageView imageAssemblyText, @NonNull ImageView imageBathe,
      @NonNull ImageView imageBottomText, @NonNull ImageView imageCatHouse,
      @NonNull FrameLayout imageCatTravel, @NonNull ImageView imageCloset,
      @NonNull ImageView imageFinishClone, @NonNull ImageView imageFood,
      @NonNull ImageView imageGame, @NonNull ImageView imageGameText, @NonNull ImageView imageHead,
      @NonNull ImageView imageHouseText, @NonNull ImageView imageLimitBg,
      @NonNull ImageView imageLimitGift, @NonNull FontTextView imageLimitGiftText,
      @NonNull ImageView imageLuckTurntable, @NonNull ImageView imageLuckTurntableText,
      @NonNull ImageView imageMall, @NonNull ImageView imageMallText,
      @NonNull ImageView imageMoodState, @NonNull ImageView imageMoodTab,
      @NonNull ImageView imageRenovation, @NonNull ImageView imageRightTopTag,
      @NonNull ImageView imageShare, @NonNull ImageView imageShareBtn,
      @NonNull ImageView imageShareBtnText, @NonNull ImageView imageShareText,
      @NonNull ImageView imageShareTip, @NonNull ImageView imageSigninBtn,
      @NonNull ImageView imageSigninText, @NonNull ImageView imageTable,
      @NonNull ImageView imageTagCloset, @NonNull ImageView imageTagGame,
      @NonNull ImageView imageTagLimitGift, @NonNull ImageView imageTagShareBtn,
      @NonNull ImageView imageTagTurntable, @NonNull ImageView imageTip,
      @NonNull ImageView imageTipTravel, @NonNull ImageView imageView15,
      @NonNull ImageView imageWardrobeText, @NonNull ImageView imageWater,
      @NonNull ItemShopAdpBinding includeLast, @NonNull ItemShopAdpBinding includeTwo,
      @NonNull Group limitGroup, @NonNull LinearLayout llBottomTab,
      @NonNull LinearLayout llCenterTab, @NonNull RecyclerView recyclerTab,
      @NonNull TextView textBathe, @NonNull FontTextView textDaojishi, @NonNull TextView textFood,
      @NonNull FontTextView textLingqu, @NonNull TextView textMood,
      @NonNull FontTextView textToast, @NonNull TextView textWater, @NonNull View viewTabLeft,
      @NonNull View viewTabRight, @NonNull View viewTop, @NonNull WaveCircleView waveCircleViewBathe,
      @NonNull WaveCircleView waveCircleViewFood, @NonNull WaveCircleView waveCircleViewMood,
      @NonNull WaveCircleView waveCircleViewWater) {
    this.rootView = rootView;
    this.buttonDebug = buttonDebug;
    // Stored exactly as found. A null here means the layout had no button_full_ad view, and it
    // stays null for the life of this binding.
    this.buttonFullAd = buttonFullAd;
    this.ceshi = ceshi;
    // Receives the same object as rootView, because bind passes the root for both parameters.
    this.constraintLayout = constraintLayout;
    this.flFood = flFood;
    this.flLayout = flLayout;
    this.flWater = flWater;
    this.fontTextBathe = fontTextBathe;
    this.fontTextFood = fontTextFood;
    this.fontTextMood = fontTextMood;
    this.fontTextView2 = fontTextView2;
    this.fontTextView3 = fontTextView3;
    this.fontTextWater = fontTextWater;
    this.groupAllLayout = groupAllLayout;
    this.groupBatheLayout = groupBatheLayout;
    this.imaegNameBg = imaegNameBg;
    this.imageAssembly = imageAssembly;
    this.imageAssemblyText = imageAssemblyText;
    this.imageBathe = imageBathe;
    this.imageBottomText = imageBottomText;
    this.imageCatHouse = imageCatHouse;
    this.imageCatTravel = imageCatTravel;
    this.imageCloset = imageCloset;
    this.imageFinishClone = imageFinishClone;
    this.imageFood = imageFood;
    this.imageGame = imageGame;
    this.imageGameText = imageGameText;
    this.imageHead = imageHead;
    this.imageHouseText = imageHouseText;
    this.imageLimitBg = imageLimitBg;
    this.imageLimitGift = imageLimitGift;
    this.imageLimitGiftText = imageLimitGiftText;
    this.imageLuckTurntable = imageLuckTurntable;
    this.imageLuckTurntableText = imageLuckTurntableText;
    this.imageMall = imageMall;
    this.imageMallText = imageMallText;
    this.imageMoodState = imageMoodState;
    this.imageMoodTab = imageMoodTab;
    this.imageRenovation = imageRenovation;
    this.imageRightTopTag = imageRightTopTag;
    this.imageShare = imageShare;
    this.imageShareBtn = imageShareBtn;
    this.imageShareBtnText = imageShareBtnText;
    this.imageShareText = imageShareText;
    this.imageShareTip = imageShareTip;
    this.imageSigninBtn = imageSigninBtn;
    this.imageSigninText = imageSigninText;
    this.imageTable = imageTable;
    this.imageTagCloset = imageTagCloset;
    this.imageTagGame = imageTagGame;
    this.imageTagLimitGift = imageTagLimitGift;
    this.imageTagShareBtn = imageTagShareBtn;
    this.imageTagTurntable = imageTagTurntable;
    this.imageTip = imageTip;
    this.imageTipTravel = imageTipTravel;
    this.imageView15 = imageView15;
    this.imageWardrobeText = imageWardrobeText;
    this.imageWater = imageWater;
    // The nested bindings are stored whole, so their inner views are not copied into fields of
    // this class.
    this.includeLast = includeLast;
    this.includeTwo = includeTwo;
    this.limitGroup = limitGroup;
    this.llBottomTab = llBottomTab;
    this.llCenterTab = llCenterTab;
    this.recyclerTab = recyclerTab;
    this.textBathe = textBathe;
    this.textDaojishi = textDaojishi;
    this.textFood = textFood;
    this.textLingqu = textLingqu;
    this.textMood = textMood;
    this.textToast = textToast;
    this.textWater = textWater;
    this.viewTabLeft = viewTabLeft;
    this.viewTabRight = viewTabRight;
    this.viewTop = viewTop;
    this.waveCircleViewBathe = waveCircleViewBathe;
    this.waveCircleViewFood = waveCircleViewFood;
    this.waveCircleViewMood = waveCircleViewMood;
    this.waveCircleViewWater = waveCircleViewWater;
  }

  /**
   * Required by ViewBinding. It returns the stored root typed as ConstraintLayout, the top of the
   * tree this binding covers, which is what a caller displays or attaches.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater cannot create layout params for the root from a container.
   * The root keeps only what the layout itself supplies, and the result is attached nowhere.
   */
  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build the root's layout params even if
   * attachToParent is false. Attaching is a separate, optional step.
   */
  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater returns the parent instead
    // of the layout's root. bind needs the layout's own root, both to cast it to ConstraintLayout
    // and to search below it.
    View root = inflater.inflate(R.layout.activity_app, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly. The
    // root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. A layout missing a required view therefore throws only after
    // its root has already been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as rootView is a ConstraintLayout that
   * contains every required id. Each lookup runs once here, so reading the fields later costs no
   * further search.
   */
  @NonNull
  public static ActivityAppBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id, which is reported below.
    int id;
    // The labelled block lets any failed check jump to the error path with a single break,
    // skipping every later lookup and the return. Only a full pass reaches the constructor.
    missingId: {
      // id is set before each lookup so it always names the view being sought. When a break fires,
      // it still holds the id that failed.
      id = R.id.button_debug;
      Button buttonDebug = ViewBindings.findChildViewById(rootView, id);
      if (buttonDebug == null) {
        // For example, if button_debug is absent, this is the first break taken. id still equals
        // R.id.button_debug, and the exception message ends with that id's resource name.
        break missingId;
      }

      // Optional lookups still assign id but never break. Their absence is never reported, and the
      // next required lookup overwrites id.
      id = R.id.button_full_ad;
      Button buttonFullAd = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ceshi;
      TextView ceshi = ViewBindings.findChildViewById(rootView, id);

      // The root is cast rather than found, because findChildViewById searches below rootView and
      // never matches rootView itself. The cast throws ClassCastException if the root is another
      // view type, and it only runs once button_debug has been found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.fl_food;
      FrameLayout flFood = ViewBindings.findChildViewById(rootView, id);
      if (flFood == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.fl_water;
      FrameLayout flWater = ViewBindings.findChildViewById(rootView, id);
      if (flWater == null) {
        break missingId;
      }

      id = R.id.font_text_bathe;
      FontTextView fontTextBathe = ViewBindings.findChildViewById(rootView, id);
      if (fontTextBathe == null) {
        break missingId;
      }

      id = R.id.font_text_food;
      FontTextView fontTextFood = ViewBindings.findChildViewById(rootView, id);
      if (fontTextFood == null) {
        break missingId;
      }

      id = R.id.font_text_mood;
      FontTextView fontTextMood = ViewBindings.findChildViewById(rootView, id);
      if (fontTextMood == null) {
        break missingId;
      }

      id = R.id.fontTextView2;
      FontTextView fontTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView2 == null) {
        break missingId;
      }

      id = R.id.fontTextView3;
      // The declared type decides the check: a view with this id that is not a TextView fails with
      // ClassCastException on assignment, not with the missing-view error.
      TextView fontTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView3 == null) {
        break missingId;
      }

      id = R.id.font_text_water;
      FontTextView fontTextWater = ViewBindings.findChildViewById(rootView, id);
      if (fontTextWater == null) {
        break missingId;
      }

      id = R.id.group_all_layout;
      Group groupAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupAllLayout == null) {
        break missingId;
      }

      id = R.id.group_bathe_layout;
      Group groupBatheLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupBatheLayout == null) {
        break missingId;
      }

      // The id is spelled imaeg_name_bg. The layout and this lookup must keep the same spelling,
      // or the view counts as missing.
      id = R.id.imaeg_name_bg;
      LinearLayout imaegNameBg = ViewBindings.findChildViewById(rootView, id);
      if (imaegNameBg == null) {
        break missingId;
      }

      id = R.id.image_assembly;
      ImageView imageAssembly = ViewBindings.findChildViewById(rootView, id);
      if (imageAssembly == null) {
        break missingId;
      }

      id = R.id.image_assembly_text;
      ImageView imageAssemblyText = ViewBindings.findChildViewById(rootView, id);
      if (imageAssemblyText == null) {
        break missingId;
      }

      id = R.id.image_bathe;
      ImageView imageBathe = ViewBindings.findChildViewById(rootView, id);
      if (imageBathe == null) {
        break missingId;
      }

      id = R.id.image_bottom_text;
      ImageView imageBottomText = ViewBindings.findChildViewById(rootView, id);
      if (imageBottomText == null) {
        break missingId;
      }

      id = R.id.image_cat_house;
      ImageView imageCatHouse = ViewBindings.findChildViewById(rootView, id);
      if (imageCatHouse == null) {
        break missingId;
      }

      id = R.id.image_cat_travel;
      // Assigned to a FrameLayout, so the lookup succeeds only if the layout places a FrameLayout
      // or a subclass under image_cat_travel.
      FrameLayout imageCatTravel = ViewBindings.findChildViewById(rootView, id);
      if (imageCatTravel == null) {
        break missingId;
      }

      id = R.id.image_closet;
      ImageView imageCloset = ViewBindings.findChildViewById(rootView, id);
      if (imageCloset == null) {
        break missingId;
      }

      id = R.id.image_finish_clone;
      ImageView imageFinishClone = ViewBindings.findChildViewById(rootView, id);
      if (imageFinishClone == null) {
        break missingId;
      }

      id = R.id.image_food;
      ImageView imageFood = ViewBindings.findChildViewById(rootView, id);
      if (imageFood == null) {
        break missingId;
      }

      id = R.id.image_game;
      ImageView imageGame = ViewBindings.findChildViewById(rootView, id);
      if (imageGame == null) {
        break missingId;
      }

      id = R.id.image_game_text;
      ImageView imageGameText = ViewBindings.findChildViewById(rootView, id);
      if (imageGameText == null) {
        break missingId;
      }

      id = R.id.image_head;
      ImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.image_house_text;
      ImageView imageHouseText = ViewBindings.findChildViewById(rootView, id);
      if (imageHouseText == null) {
        break missingId;
      }

      id = R.id.image_limit_bg;
      ImageView imageLimitBg = ViewBindings.findChildViewById(rootView, id);
      if (imageLimitBg == null) {
        break missingId;
      }

      id = R.id.image_limit_gift;
      ImageView imageLimitGift = ViewBindings.findChildViewById(rootView, id);
      if (imageLimitGift == null) {
        break missingId;
      }

      id = R.id.image_limit_gift_text;
      FontTextView imageLimitGiftText = ViewBindings.findChildViewById(rootView, id);
      if (imageLimitGiftText == null) {
        break missingId;
      }

      id = R.id.image_luck_turntable;
      ImageView imageLuckTurntable = ViewBindings.findChildViewById(rootView, id);
      if (imageLuckTurntable == null) {
        break missingId;
      }

      id = R.id.image_luck_turntable_text;
      ImageView imageLuckTurntableText = ViewBindings.findChildViewById(rootView, id);
      if (imageLuckTurntableText == null) {
        break missingId;
      }

      id = R.id.image_mall;
      ImageView imageMall = ViewBindings.findChildViewById(rootView, id);
      if (imageMall == null) {
        break missingId;
      }

      id = R.id.image_mall_text;
      ImageView imageMallText = ViewBindings.findChildViewById(rootView, id);
      if (imageMallText == null) {
        break missingId;
      }

      id = R.id.image_mood_state;
      ImageView imageMoodState = ViewBindings.findChildViewById(rootView, id);
      if (imageMoodState == null) {
        break missingId;
      }

      id = R.id.image_mood_tab;
      ImageView imageMoodTab = ViewBindings.findChildViewById(rootView, id);
      if (imageMoodTab == null) {
        break missingId;
      }

      id = R.id.image_renovation;
      ImageView imageRenovation = ViewBindings.findChildViewById(rootView, id);
      if (imageRenovation == null) {
        break missingId;
      }

      id = R.id.image_right_top_tag;
      ImageView imageRightTopTag = ViewBindings.findChildViewById(rootView, id);
      if (imageRightTopTag == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.image_share_btn;
      ImageView imageShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageShareBtn == null) {
        break missingId;
      }

      id = R.id.image_share_btn_text;
      ImageView imageShareBtnText = ViewBindings.findChildViewById(rootView, id);
      if (imageShareBtnText == null) {
        break missingId;
      }

      id = R.id.image_share_text;
      ImageView imageShareText = ViewBindings.findChildViewById(rootView, id);
      if (imageShareText == null) {
        break missingId;
      }

      id = R.id.image_share_tip;
      ImageView imageShareTip = ViewBindings.findChildViewById(rootView, id);
      if (imageShareTip == null) {
        break missingId;
      }

      id = R.id.image_signin_btn;
      ImageView imageSigninBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageSigninBtn == null) {
        break missingId;
      }

      id = R.id.image_signin_text;
      ImageView imageSigninText = ViewBindings.findChildViewById(rootView, id);
      if (imageSigninText == null) {
        break missingId;
      }

      id = R.id.image_table;
      ImageView imageTable = ViewBindings.findChildViewById(rootView, id);
      if (imageTable == null) {
        break missingId;
      }

      id = R.id.image_tag_closet;
      ImageView imageTagCloset = ViewBindings.findChildViewById(rootView, id);
      if (imageTagCloset == null) {
        break missingId;
      }

      id = R.id.image_tag_game;
      ImageView imageTagGame = ViewBindings.findChildViewById(rootView, id);
      if (imageTagGame == null) {
        break missingId;
      }

      id = R.id.image_tag_limit_gift;
      ImageView imageTagLimitGift = ViewBindings.findChildViewById(rootView, id);
      if (imageTagLimitGift == null) {
        break missingId;
      }

      id = R.id.image_tag_share_btn;
      ImageView imageTagShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageTagShareBtn == null) {
        break missingId;
      }

      id = R.id.image_tag_turntable;
      ImageView imageTagTurntable = ViewBindings.findChildViewById(rootView, id);
      if (imageTagTurntable == null) {
        break missingId;
      }

      id = R.id.image_tip;
      ImageView imageTip = ViewBindings.findChildViewById(rootView, id);
      if (imageTip == null) {
        break missingId;
      }

      id = R.id.image_tip_travel;
      ImageView imageTipTravel = ViewBindings.findChildViewById(rootView, id);
      if (imageTipTravel == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.image_wardrobe_text;
      ImageView imageWardrobeText = ViewBindings.findChildViewById(rootView, id);
      if (imageWardrobeText == null) {
        break missingId;
      }

      id = R.id.image_water;
      ImageView imageWater = ViewBindings.findChildViewById(rootView, id);
      if (imageWater == null) {
        break missingId;
      }

      id = R.id.include_last;
      // Found as a plain View, because this class does not know the type of the included layout's
      // root. Only presence is checked here before the subtree is handed on.
      View includeLast = ViewBindings.findChildViewById(rootView, id);
      if (includeLast == null) {
        break missingId;
      }
      // Anything ItemShopAdpBinding.bind throws passes straight out of this method. This block
      // only handles null lookups, by breaking, and does not catch exceptions.
      ItemShopAdpBinding binding_includeLast = ItemShopAdpBinding.bind(includeLast);

      id = R.id.include_two;
      View includeTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeTwo == null) {
        break missingId;
      }
      // This second include gets its own binding over its own subtree, independent of
      // binding_includeLast.
      ItemShopAdpBinding binding_includeTwo = ItemShopAdpBinding.bind(includeTwo);

      id = R.id.limit_group;
      Group limitGroup = ViewBindings.findChildViewById(rootView, id);
      if (limitGroup == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tab;
      LinearLayout llBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTab == null) {
        break missingId;
      }

      id = R.id.ll_center_tab;
      LinearLayout llCenterTab = ViewBindings.findChildViewById(rootView, id);
      if (llCenterTab == null) {
        break missingId;
      }

      id = R.id.recycler_tab;
      RecyclerView recyclerTab = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTab == null) {
        break missingId;
      }

      id = R.id.text_bathe;
      TextView textBathe = ViewBindings.findChildViewById(rootView, id);
      if (textBathe == null) {
        break missingId;
      }

      id = R.id.text_daojishi;
      FontTextView textDaojishi = ViewBindings.findChildViewById(rootView, id);
      if (textDaojishi == null) {
        break missingId;
      }

      id = R.id.text_food;
      TextView textFood = ViewBindings.findChildViewById(rootView, id);
      if (textFood == null) {
        break missingId;
      }

      id = R.id.text_lingqu;
      FontTextView textLingqu = ViewBindings.findChildViewById(rootView, id);
      if (textLingqu == null) {
        break missingId;
      }

      id = R.id.text_mood;
      TextView textMood = ViewBindings.findChildViewById(rootView, id);
      if (textMood == null) {
        break missingId;
      }

      id = R.id.text_toast;
      FontTextView textToast = ViewBindings.findChildViewById(rootView, id);
      if (textToast == null) {
        break missingId;
      }

      id = R.id.text_water;
      TextView textWater = ViewBindings.findChildViewById(rootView, id);
      if (textWater == null) {
        break missingId;
      }

      id = R.id.view_tab_left;
      // View-typed lookups accept any view that carries the id, so for viewTabLeft, viewTabRight
      // and viewTop only presence is checked.
      View viewTabLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLeft == null) {
        break missingId;
      }

      id = R.id.view_tab_right;
      View viewTabRight = ViewBindings.findChildViewById(rootView, id);
      if (viewTabRight == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.wave_circle_view_bathe;
      // These four lookups go through the same null check as the rest. A layout variant lacking
      // any wave circle view cannot be bound by this class.
      WaveCircleView waveCircleViewBathe = ViewBindings.findChildViewById(rootView, id);
      if (waveCircleViewBathe == null) {
        break missingId;
      }

      id = R.id.wave_circle_view_food;
      WaveCircleView waveCircleViewFood = ViewBindings.findChildViewById(rootView, id);
      if (waveCircleViewFood == null) {
        break missingId;
      }

      id = R.id.wave_circle_view_mood;
      WaveCircleView waveCircleViewMood = ViewBindings.findChildViewById(rootView, id);
      if (waveCircleViewMood == null) {
        break missingId;
      }

      id = R.id.wave_circle_view_water;
      WaveCircleView waveCircleViewWater = ViewBindings.findChildViewById(rootView, id);
      if (waveCircleViewWater == null) {
        break missingId;
      }

      // Reached only after every required lookup has succeeded. The root is passed twice, once as
      // rootView and once as constraintLayout, and the two nested bindings take the place of the
      // included views.
      return new ActivityAppBinding((ConstraintLayout) rootView, buttonDebug, buttonFullAd, ceshi,
          constraintLayout, flFood, flLayout, flWater, fontTextBathe, fontTextFood, fontTextMood,
          fontTextView2, fontTextView3, fontTextWater, groupAllLayout, groupBatheLayout,
          imaegNameBg, imageAssembly, imageAssemblyText, imageBathe, imageBottomText, imageCatHouse,
          imageCatTravel, imageCloset, imageFinishClone, imageFood, imageGame, imageGameText,
          imageHead, imageHouseText, imageLimitBg, imageLimitGift, imageLimitGiftText,
          imageLuckTurntable, imageLuckTurntableText, imageMall, imageMallText, imageMoodState,
          imageMoodTab, imageRenovation, imageRightTopTag, imageShare, imageShareBtn,
          imageShareBtnText, imageShareText, imageShareTip, imageSigninBtn, imageSigninText,
          imageTable, imageTagCloset, imageTagGame, imageTagLimitGift, imageTagShareBtn,
          imageTagTurntable, imageTip, imageTipTravel, imageView15, imageWardrobeText, imageWater,
          binding_includeLast, binding_includeTwo, limitGroup, llBottomTab, llCenterTab,
          recyclerTab, textBathe, textDaojishi, textFood, textLingqu, textMood, textToast,
          textWater, viewTabLeft, viewTabRight, viewTop, waveCircleViewBathe, waveCircleViewFood,
          waveCircleViewMood, waveCircleViewWater);
    }
    // Turns the numeric id into its package:type/entry text, such as package:id/fl_food when
    // fl_food is missing. The message then names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a required
    // field unset. Any tree already inflated or attached stays as it is.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
