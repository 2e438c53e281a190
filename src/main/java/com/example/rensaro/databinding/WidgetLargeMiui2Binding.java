/*
 * Gives typed, final references to the views of the layout widget_large_miui2, so callers can
 * reach them without doing their own id lookups. Control enters through either inflate overload,
 * which builds the view tree from the layout and hands its root to bind, or directly through bind
 * when a tree already exists. bind casts the root to FrameLayout and then looks up each required
 * id beneath it in a fixed order. It stops at the first id not found and throws a
 * NullPointerException that names it. Only when every lookup succeeds does bind call the private
 * constructor, so a returned instance never holds a null view.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;

/**
 * One instance wraps one inflated view tree. Its fields point into that tree and never change for
 * the life of the instance, so working with a new tree means calling bind or inflate again rather
 * than reusing an old object. Calling bind twice on the same root gives two instances that point
 * at the same views, because nothing is cached between calls.
 */
public final class WidgetLargeMiui2Binding implements ViewBinding {
  /**
   * The top view of the bound tree, returned by getRoot. bind passes the same object here and to
   * background, so the two fields always refer to one view. This field is private, so outside code
   * reaches it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This view is not found by id. bind takes it by casting the root itself, so it is identical to
   * rootView, and a change made through either field changes the same view.
   */
  @NonNull
  public final FrameLayout background;

  /**
   * First of the FrameLayout containers looked up by id. Every field from here on is final, is
   * assigned once in the constructor, and comes from a view that bind found beneath the root, so
   * none is null on a returned instance.
   */
  @NonNull
  public final FrameLayout flNormal;

  @NonNull
  public final FrameLayout flNormal10;

  @NonNull
  public final FrameLayout flNormal14;

  @NonNull
  public final FrameLayout flNormal15;

  @NonNull
  public final FrameLayout flNormal16;

  @NonNull
  public final FrameLayout flNormal17;

  @NonNull
  public final FrameLayout flNormal18;

  @NonNull
  public final FrameLayout flNormal19;

  @NonNull
  public final FrameLayout flNormal20;

  /**
   * The id fl_normal_7_10000 becomes flNormal710000 by dropping the underscores, which merges the
   * digit runs. The field name alone therefore does not show where the id splits them, so check
   * the id in bind before renaming anything in the layout.
   */
  @NonNull
  public final FrameLayout flNormal710000;

  @NonNull
  public final FrameLayout flNormal710001;

  @NonNull
  public final FrameLayout flNormal710002;

  @NonNull
  public final FrameLayout flNormal710003;

  @NonNull
  public final FrameLayout flNormal710004;

  @NonNull
  public final FrameLayout flNormal8;

  @NonNull
  public final FrameLayout flNormal9;

  /**
   * Bound from id fl_normal_cat_10. It is a separate view from flNormal10, which comes from id
   * fl_normal_10. The two are looked up independently, and either one being absent stops bind.
   */
  @NonNull
  public final FrameLayout flNormalCat10;

  /**
   * Bound from fl_normal_maomi1, which has no 7 in its id. The matching ImageView fields use
   * fly1_7_maomi1, fly2_7_maomi1, image_cat_7_maomi1 and image_status_7_maomi1 instead.
   */
  @NonNull
  public final FrameLayout flNormalMaomi1;

  /**
   * The fly1 ImageView group reuses the suffixes of the flNormal containers (none, 10, 14 to 20,
   * 7_10000 to 7_10004, 8, 9) and adds a 7_maomi1 entry. Each suffix is a distinct id and a
   * distinct view, and bind requires every one of them.
   */
  @NonNull
  public final ImageView fly1;

  @NonNull
  public final ImageView fly110;

  @NonNull
  public final ImageView fly114;

  @NonNull
  public final ImageView fly115;

  @NonNull
  public final ImageView fly116;

  @NonNull
  public final ImageView fly117;

  @NonNull
  public final ImageView fly118;

  @NonNull
  public final ImageView fly119;

  @NonNull
  public final ImageView fly120;

  @NonNull
  public final ImageView fly1710000;

  @NonNull
  public final ImageView fly1710001;

  @NonNull
  public final ImageView fly1710002;

  @NonNull
  public final ImageView fly1710003;

  @NonNull
  public final ImageView fly1710004;

  /**
   * From id fly1_7_maomi1. Dropping the underscores merges 1 and 7 into fly17, so this field and
   * fly117 (id fly1_17) differ only in the letters after the digits. Pick the right one when
   * editing.
   */
  @NonNull
  public final ImageView fly17Maomi1;

  @NonNull
  public final ImageView fly18;

  @NonNull
  public final ImageView fly19;

  /**
   * Start of the fly2 group, which is parallel to fly1: it has the same suffix list, and its ids
   * begin with fly2 instead of fly1.
   */
  @NonNull
  public final ImageView fly2;

  @NonNull
  public final ImageView fly210;

  @NonNull
  public final ImageView fly214;

  @NonNull
  public final ImageView fly215;

  @NonNull
  public final ImageView fly216;

  @NonNull
  public final ImageView fly217;

  @NonNull
  public final ImageView fly218;

  @NonNull
  public final ImageView fly219;

  @NonNull
  public final ImageView fly220;

  /**
   * Like fly1710000 above, fly2710000 comes from fly2_7_10000. The merged digits make fly2710000
   * and a plain fly2 suffix look alike, but they are separate ids.
   */
  @NonNull
  public final ImageView fly2710000;

  @NonNull
  public final ImageView fly2710001;

  @NonNull
  public final ImageView fly2710002;

  @NonNull
  public final ImageView fly2710003;

  @NonNull
  public final ImageView fly2710004;

  @NonNull
  public final ImageView fly27Maomi1;

  @NonNull
  public final ImageView fly28;

  @NonNull
  public final ImageView fly29;

  /**
   * Derived from id iamge_maoshipen and referenced by exactly that spelling. The lookup in bind
   * uses R.id.iamge_maoshipen, so the id in the layout and this field name move together.
   */
  @NonNull
  public final ImageView iamgeMaoshipen;

  @NonNull
  public final ImageView iamgeMaoshipen19;

  @NonNull
  public final ImageView imageBed;

  @NonNull
  public final ImageView imageBed17;

  @NonNull
  public final ImageView imageBedCarpet;

  @NonNull
  public final ImageView imageBedCarpet17;

  /**
   * An ImageView like its neighbours. Nothing in this class attaches listeners, so any click
   * handling is set up by whoever holds this reference.
   */
  @NonNull
  public final ImageView imageBtn;

  /**
   * Start of the imageCat group. It mirrors the fly suffix list, and imageCat itself comes from id
   * image_cat with no suffix, distinct from every suffixed entry.
   */
  @NonNull
  public final ImageView imageCat;

  @NonNull
  public final ImageView imageCat10;

  @NonNull
  public final ImageView imageCat14;

  @NonNull
  public final ImageView imageCat15;

  @NonNull
  public final ImageView imageCat16;

  @NonNull
  public final ImageView imageCat17;

  @NonNull
  public final ImageView imageCat18;

  @NonNull
  public final ImageView imageCat19;

  @NonNull
  public final ImageView imageCat20;

  @NonNull
  public final ImageView imageCat710000;

  @NonNull
  public final ImageView imageCat710001;

  @NonNull
  public final ImageView imageCat710002;

  @NonNull
  public final ImageView imageCat710003;

  @NonNull
  public final ImageView imageCat710004;

  @NonNull
  public final ImageView imageCat7Maomi1;

  @NonNull
  public final ImageView imageCat8;

  @NonNull
  public final ImageView imageCat9;

  /**
   * The last imageCat fields end in words rather than numbers (bathe, poop, rack, rua, water).
   * They come from ids image_cat_bathe through image_cat_water.
   */
  @NonNull
  public final ImageView imageCatBathe;

  @NonNull
  public final ImageView imageCatPoop;

  @NonNull
  public final ImageView imageCatRack;

  @NonNull
  public final ImageView imageCatRua;

  @NonNull
  public final ImageView imageCatWater;

  @NonNull
  public final ImageView imageFanPen;

  @NonNull
  public final ImageView imageFanPen14;

  @NonNull
  public final ImageView imageFishTankCarpet;

  @NonNull
  public final ImageView imageFishtank;

  @NonNull
  public final ImageView imageFood;

  @NonNull
  public final ImageView imageMaowo;

  @NonNull
  public final ImageView imageRuning;

  @NonNull
  public final ImageView imageShafa;

  @NonNull
  public final ImageView imageShuiPen;

  @NonNull
  public final ImageView imageShuiPen14;

  /**
   * The imageStatus group repeats the numbered and maomi1 suffixes of imageCat one for one. Each
   * of those imageCat views therefore has an imageStatus view bound from the id with the same
   * suffix, while the word-suffixed imageCat fields have no imageStatus partner.
   */
  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final ImageView imageStatus10;

  @NonNull
  public final ImageView imageStatus14;

  @NonNull
  public final ImageView imageStatus15;

  @NonNull
  public final ImageView imageStatus16;

  @NonNull
  public final ImageView imageStatus17;

  @NonNull
  public final ImageView imageStatus18;

  @NonNull
  public final ImageView imageStatus19;

  @NonNull
  public final ImageView imageStatus20;

  @NonNull
  public final ImageView imageStatus710000;

  @NonNull
  public final ImageView imageStatus710001;

  @NonNull
  public final ImageView imageStatus710002;

  @NonNull
  public final ImageView imageStatus710003;

  @NonNull
  public final ImageView imageStatus710004;

  @NonNull
  public final ImageView imageStatus7Maomi1;

  @NonNull
  public final ImageView imageStatus8;

  @NonNull
  public final ImageView imageStatus9;

  @NonNull
  public final ImageView imageTravelBg;

  /**
   * This is not the same view as background or rootView. It is an ImageView found by id
   * image_widget_bg beneath the root, not the root FrameLayout itself.
   */
  @NonNull
  public final ImageView imageWidgetBg;

  @NonNull
  public final ImageView imageWindowDay;

  @NonNull
  public final ImageView imgChuanghu16;

  /**
   * The imgDi and imgQiang groups share the suffixes 1, 2, 3, 4, 7, 14, 16, 17 and 19. The
   * lvChangjing containers below use the same set, so each suffix has one view in each of the
   * three groups.
   */
  @NonNull
  public final ImageView imgDi1;

  @NonNull
  public final ImageView imgDi14;

  @NonNull
  public final ImageView imgDi16;

  @NonNull
  public final ImageView imgDi17;

  @NonNull
  public final ImageView imgDi19;

  @NonNull
  public final ImageView imgDi2;

  @NonNull
  public final ImageView imgDi3;

  @NonNull
  public final ImageView imgDi4;

  @NonNull
  public final ImageView imgDi7;

  @NonNull
  public final ImageView imgLouti;

  @NonNull
  public final ImageView imgMaowoDitan;

  /**
   * Start of the imgQiang group, which matches imgDi suffix for suffix. Like every field here, it
   * is bound once and holds its view for the life of the instance.
   */
  @NonNull
  public final ImageView imgQiang1;

  @NonNull
  public final ImageView imgQiang14;

  @NonNull
  public final ImageView imgQiang16;

  @NonNull
  public final ImageView imgQiang17;

  @NonNull
  public final ImageView imgQiang19;

  @NonNull
  public final ImageView imgQiang2;

  @NonNull
  public final ImageView imgQiang3;

  @NonNull
  public final ImageView imgQiang4;

  @NonNull
  public final ImageView imgQiang7;

  @NonNull
  public final ImageView imgShafaDitan;

  @NonNull
  public final ImageView imgWindow4;

  @NonNull
  public final ImageView imgWindowDayNight;

  /**
   * A RelativeLayout. The declared type must match the view class in the layout, because the
   * assignment in bind casts to this type and throws ClassCastException when they differ.
   */
  @NonNull
  public final RelativeLayout layoutGoOut;

  /**
   * Most lvChangjing containers are RelativeLayout. Code that handles them all together should use
   * ViewGroup, because lvChangjing17 and lvChangjing19 below are FrameLayout.
   */
  @NonNull
  public final RelativeLayout lvChangjing1;

  @NonNull
  public final RelativeLayout lvChangjing14;

  @NonNull
  public final RelativeLayout lvChangjing16;

  /**
   * FrameLayout, unlike most lvChangjing fields. Casting it to RelativeLayout, or changing its tag
   * in the layout without changing this type, fails with ClassCastException at runtime.
   */
  @NonNull
  public final FrameLayout lvChangjing17;

  /**
   * FrameLayout for the same reason as lvChangjing17. Its suffix 19 matches imgDi19 and
   * imgQiang19.
   */
  @NonNull
  public final FrameLayout lvChangjing19;

  @NonNull
  public final RelativeLayout lvChangjing2;

  @NonNull
  public final RelativeLayout lvChangjing3;

  @NonNull
  public final RelativeLayout lvChangjing4;

  @NonNull
  public final RelativeLayout lvChangjing7;

  /**
   * Each of maoshi_1, maoshi_2 and maoshi_3 has a _19 counterpart (maoshi_1_19 and so on). That
   * gives six separate ImageView fields.
   */
  @NonNull
  public final ImageView maoshi1;

  @NonNull
  public final ImageView maoshi119;

  @NonNull
  public final ImageView maoshi2;

  @NonNull
  public final ImageView maoshi219;

  @NonNull
  public final ImageView maoshi3;

  @NonNull
  public final ImageView maoshi319;

  /**
   * The only TextView in the class; every other field is an ImageView or a layout container. This
   * is the one reference here that accepts setText.
   */
  @NonNull
  public final TextView textHomeTime;

  /**
   * zhuozi_1 and zhuozi_3 are bound here, and zhuozi_3 is the last id bind looks up.
   */
  @NonNull
  public final ImageView zhuozi1;

  @NonNull
  public final ImageView zhuozi3;

  /**
   * Private, so the only way in is through bind, which checks every view first. Many parameters
   * share a type, so the compiler cannot catch two ImageViews passed in swapped order. The
   * argument list in bind's return statement must keep exactly the order of this parameter list.
   */
  private WidgetLargeMiui2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout background,
      @NonNull FrameLayout flNormal, @NonNull FrameLayout flNormal10,
      @NonNull FrameLayout flNormal14, @NonNull FrameLayout flNormal15,
      @NonNull FrameLayout flNormal16, @NonNull FrameLayout flNormal17,
      @NonNull FrameLayout flNormal18, @NonNull FrameLayout flNormal19,
      @NonNull FrameLayout flNormal20, @NonNull FrameLayout flNormal710000,
      @NonNull FrameLayout flNormal710001, @NonNull FrameLayout flNormal710002,
      @NonNull FrameLayout flNormal710003, @NonNull FrameLayout flNormal710004,
      @NonNull FrameLayout flNormal8, @NonNull FrameLayout flNormal9,
      @NonNull FrameLayout flNormalCat10, @NonNull FrameLayout flNormalMaomi1, @NonNull ImageView fly1,
      @NonNull ImageView fly110, @NonNull ImageView fly114, @NonNull ImageView fly115,
      @NonNull ImageView fly116, @NonNull ImageView fly117, @NonNull ImageView fly118,
      @NonNull ImageView fly119, @NonNull ImageView fly120, @NonNull ImageView fly1710000,
      @NonNull ImageView fly1710001, @NonNull ImageView fly1710002,
      @NonNull ImageView fly1710003, @NonNull ImageView fly1710004,
      @NonNull ImageView fly17Maomi1, @NonNull ImageView fly18, @NonNull ImageView fly19,
      @NonNull ImageView fly2, @NonNull ImageView fly210, @NonNull ImageView fly214,
      @NonNull ImageView fly215, @NonNull ImageView fly216, @NonNull ImageView fly217,
      @NonNull ImageView fly218, @NonNull ImageView fly219, @NonNull ImageView fly220,
      @NonNull ImageView fly2710000, @NonNull ImageView fly2710001,
      @NonNull ImageView fly2710002, @NonNull ImageView fly2710003,
      @NonNull ImageView fly2710004, @NonNull ImageView fly27Maomi1, @NonNull ImageView fly28,
      @NonNull ImageView fly29, @NonNull ImageView iamgeMaoshipen,
      @NonNull ImageView iamgeMaoshipen19, @NonNull ImageView imageBed,
      @NonNull ImageView imageBed17, @NonNull ImageView imageBedCarpet,
      @NonNull ImageView imageBedCarpet17, @NonNull ImageView imageBtn,
      @NonNull ImageView imageCat, @NonNull ImageView imageCat10, @NonNull ImageView imageCat14,
      @NonNull ImageView imageCat15, @NonNull ImageView imageCat16, @NonNull ImageView imageCat17,
      @NonNull ImageView imageCat18, @NonNull ImageView imageCat19, @NonNull ImageView imageCat20,
      @NonNull ImageView imageCat710000, @NonNull ImageView imageCat710001,
      @NonNull ImageView imageCat710002, @NonNull ImageView imageCat710003,
      @NonNull ImageView imageCat710004, @NonNull ImageView imageCat7Maomi1,
      @NonNull ImageView imageCat8, @NonNull ImageView imageCat9, @NonNull ImageView imageCatBathe,
      @NonNull ImageView imageCatPoop, @NonNull ImageView imageCatRack,
      @NonNull ImageView imageCatRua, @NonNull ImageView imageCatWater,
      @NonNull ImageView imageFanPen, @NonNull ImageView imageFanPen14,
      @NonNull ImageView imageFishTankCarpet, @NonNull ImageView imageFishtank,
      @NonNull ImageView imageFood, @NonNull ImageView imageMaowo, @NonNull ImageView imageRuning,
      @NonNull ImageView imageShafa, @NonNull ImageView imageShuiPen,
      @NonNull ImageView imageShuiPen14, @NonNull ImageView imageStatus,
      @NonNull ImageView imageStatus10, @NonNull ImageView imageStatus14,
      @NonNull ImageView imageStatus15, @NonNull ImageView imageStatus16,
      @NonNull ImageView imageStatus17, @NonNull ImageView imageStatus18,
      @NonNull ImageView imageStatus19, @NonNull ImageView imageStatus20,
      @NonNull ImageView imageStatus710000, @NonNull ImageView imageStatus710001,
      @NonNull ImageView imageStatus710002, @NonNull ImageView imageStatus710003,
      @NonNull ImageView imageStatus710004, @NonNull ImageView imageStatus7Maomi1,
      @NonNull ImageView imageStatus8, @NonNull ImageView imageStatus9,
      @NonNull ImageView imageTravelBg, @NonNull ImageView imageWidgetBg,
      @NonNull ImageView imageWindowDay, @NonNull ImageView imgChuanghu16,
      @NonNull ImageView imgDi1, @NonNull ImageView imgDi14, @NonNull ImageView imgDi16,
      @NonNull ImageView imgDi17, @NonNull ImageView imgDi19, @NonNull ImageView imgDi2,
      @NonNull ImageView imgDi3, @NonNull ImageView imgDi4, @NonNull ImageView imgDi7,
      @NonNull ImageView imgLouti, @NonNull ImageView imgMaowoDitan, @NonNull ImageView imgQiang1,
      @NonNull ImageView imgQiang14, @NonNull ImageView imgQiang16, @NonNull ImageView imgQiang17,
      @NonNull ImageView imgQiang19, @NonNull ImageView imgQiang2, @NonNull ImageView imgQiang3,
      @NonNull ImageView imgQiang4, @NonNull ImageView imgQiang7, @NonNull ImageView imgShafaDitan,
      @NonNull ImageView imgWindow4, @NonNull ImageView imgWindowDayNight,
      @NonNull RelativeLayout layoutGoOut, @NonNull RelativeLayout lvChangjing1,
      @NonNull RelativeLayout lvChangjing14, @NonNull RelativeLayout lvChangjing16,
      @NonNull FrameLayout lvChangjing17, @NonNull FrameLayout lvChangjing19,
      @NonNull RelativeLayout lvChangjing2, @NonNull RelativeLayout lvChangjing3,
      @NonNull RelativeLayout lvChangjing4, @NonNull RelativeLayout lvChangjing7,
      @NonNull ImageView maoshi1, @NonNull ImageView maoshi119, @NonNull ImageView maoshi2,
      @NonNull ImageView maoshi219, @NonNull ImageView maoshi3, @NonNull ImageView maoshi319,
      @NonNull TextView textHomeTime, @NonNull ImageView zhuozi1, @NonNull ImageView zhuozi3) {
    // Plain reference assignments with no checks. The non-null guarantee comes entirely from bind
    // having tested each view before calling here.
    this.rootView = rootView;
    // Receives the same object as rootView on the line above, because bind passes the cast root in
    // both positions.
    this.background = background;
    this.flNormal = flNormal;
    this.flNormal10 = flNormal10;
    this.flNormal14 = flNormal14;
    this.flNormal15 = flNormal15;
    this.flNormal16 = flNormal16;
    this.flNormal17 = flNormal17;
    this.flNormal18 = flNormal18;
    this.flNormal19 = flNormal19;
    this.flNormal20 = flNormal20;
    this.flNormal710000 = flNormal710000;
    this.flNormal710001 = flNormal710001;
    this.flNormal710002 = flNormal710002;
    this.flNormal710003 = flNormal710003;
    this.flNormal710004 = flNormal710004;
    this.flNormal8 = flNormal8;
    this.flNormal9 = flNormal9;
    this.flNormalCat10 = flNormalCat10;
    this.flNormalMaomi1 = flNormalMaomi1;
    // From here the assignments follow the parameter order one for one. A new field needs a
    // parameter, an assignment, and a matching argument in bind.
    this.fly1 = fly1;
    this.fly110 = fly110;
    this.fly114 = fly114;
    this.fly115 = fly115;
    this.fly116 = fly116;
    this.fly117 = fly117;
    this.fly118 = fly118;
    this.fly119 = fly119;
    this.fly120 = fly120;
    this.fly1710000 = fly1710000;
    this.fly1710001 = fly1710001;
    this.fly1710002 = fly1710002;
    this.fly1710003 = fly1710003;
    this.fly1710004 = fly1710004;
    this.fly17Maomi1 = fly17Maomi1;
    this.fly18 = fly18;
    this.fly19 = fly19;
    this.fly2 = fly2;
    this.fly210 = fly210;
    this.fly214 = fly214;
    this.fly215 = fly215;
    this.fly216 = fly216;
    this.fly217 = fly217;
    this.fly218 = fly218;
    this.fly219 = fly219;
    this.fly220 = fly220;
    this.fly2710000 = fly2710000;
    this.fly2710001 = fly2710001;
    this.fly2710002 = fly2710002;
    this.fly2710003 = fly2710003;
    this.fly2710004 = fly2710004;
    this.fly27Maomi1 = fly27Maomi1;
    this.fly28 = fly28;
    this.fly29 = fly29;
    this.iamgeMaoshipen = iamgeMaoshipen;
    this.iamgeMaoshipen19 = iamgeMaoshipen19;
    this.imageBed = imageBed;
    this.imageBed17 = imageBed17;
    this.imageBedCarpet = imageBedCarpet;
    this.imageBedCarpet17 = imageBedCarpet17;
    this.imageBtn = imageBtn;
    this.imageCat = imageCat;
    this.imageCat10 = imageCat10;
    this.imageCat14 = imageCat14;
    this.imageCat15 = imageCat15;
    this.imageCat16 = imageCat16;
    this.imageCat17 = imageCat17;
    this.imageCat18 = imageCat18;
    this.imageCat19 = imageCat19;
    this.imageCat20 = imageCat20;
    this.imageCat710000 = imageCat710000;
    this.imageCat710001 = imageCat710001;
    this.imageCat710002 = imageCat710002;
    this.imageCat710003 = imageCat710003;
    this.imageCat710004 = imageCat710004;
    this.imageCat7Maomi1 = imageCat7Maomi1;
    this.imageCat8 = imageCat8;
    this.imageCat9 = imageCat9;
    this.imageCatBathe = imageCatBathe;
    this.imageCatPoop = imageCatPoop;
    this.imageCatRack = imageCatRack;
    this.imageCatRua = imageCatRua;
    this.imageCatWater = imageCatWater;
    this.imageFanPen = imageFanPen;
    this.imageFanPen14 = imageFanPen14;
    this.imageFishTankCarpet = imageFishTankCarpet;
    this.imageFishtank = imageFishtank;
    this.imageFood = imageFood;
    this.imageMaowo = imageMaowo;
    this.imageRuning = imageRuning;
    this.imageShafa = imageShafa;
    this.imageShuiPen = imageShuiPen;
    this.imageShuiPen14 = imageShuiPen14;
    this.imageStatus = imageStatus;
    this.imageStatus10 = imageStatus10;
    this.imageStatus14 = imageStatus14;
    this.imageStatus15 = imageStatus15;
    this.imageStatus16 = imageStatus16;
    this.imageStatus17 = imageStatus17;
    this.imageStatus18 = imageStatus18;
    this.imageStatus19 = imageStatus19;
    this.imageStatus20 = imageStatus20;
    this.imageStatus710000 = imageStatus710000;
    this.imageStatus710001 = imageStatus710001;
    this.imageStatus710002 = imageStatus710002;
    this.imageStatus710003 = imageStatus710003;
    this.imageStatus710004 = imageStatus710004;
    this.imageStatus7Maomi1 = imageStatus7Maomi1;
    this.imageStatus8 = imageStatus8;
    this.imageStatus9 = imageStatus9;
    this.imageTravelBg = imageTravelBg;
    this.imageWidgetBg = imageWidgetBg;
    this.imageWindowDay = imageWindowDay;
    this.imgChuanghu16 = imgChuanghu16;
    this.imgDi1 = imgDi1;
    this.imgDi14 = imgDi14;
    this.imgDi16 = imgDi16;
    this.imgDi17 = imgDi17;
    this.imgDi19 = imgDi19;
    this.imgDi2 = imgDi2;
    this.imgDi3 = imgDi3;
    this.imgDi4 = imgDi4;
    this.imgDi7 = imgDi7;
    this.imgLouti = imgLouti;
    this.imgMaowoDitan = imgMaowoDitan;
    this.imgQiang1 = imgQiang1;
    this.imgQiang14 = imgQiang14;
    this.imgQiang16 = imgQiang16;
    this.imgQiang17 = imgQiang17;
    this.imgQiang19 = imgQiang19;
    this.imgQiang2 = imgQiang2;
    this.imgQiang3 = imgQiang3;
    this.imgQiang4 = imgQiang4;
    this.imgQiang7 = imgQiang7;
    this.imgShafaDitan = imgShafaDitan;
    this.imgWindow4 = imgWindow4;
    this.imgWindowDayNight = imgWindowDayNight;
    this.layoutGoOut = layoutGoOut;
    this.lvChangjing1 = lvChangjing1;
    this.lvChangjing14 = lvChangjing14;
    this.lvChangjing16 = lvChangjing16;
    this.lvChangjing17 = lvChangjing17;
    this.lvChangjing19 = lvChangjing19;
    this.lvChangjing2 = lvChangjing2;
    this.lvChangjing3 = lvChangjing3;
    this.lvChangjing4 = lvChangjing4;
    this.lvChangjing7 = lvChangjing7;
    this.maoshi1 = maoshi1;
    this.maoshi119 = maoshi119;
    this.maoshi2 = maoshi2;
    this.maoshi219 = maoshi219;
    this.maoshi3 = maoshi3;
    this.maoshi319 = maoshi319;
    // textHomeTime is the only assignment of a TextView; the surrounding ones are ImageViews.
    this.textHomeTime = textHomeTime;
    this.zhuozi1 = zhuozi1;
    // Last assignment. After it the object is complete, and because every field is final, no
    // reference changes again.
    this.zhuozi3 = zhuozi3;
  }

  /**
   * Narrows the interface's View return type to FrameLayout, so callers get FrameLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root is left detached, and its layout_ attributes are not turned
   * into layout params until something adds it to a parent.
   */
  @NonNull
  public static WidgetLargeMiui2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the code calls
   * parent.addView directly. When attachToParent is false, a null parent is accepted.
   */
  @NonNull
  public static WidgetLargeMiui2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the call returns the
    // layout's own root view rather than the parent. Passing parent still lets LayoutInflater
    // build layout params for the root from the parent's type.
    View root = inflater.inflate(R.layout.widget_large_miui2, parent, false);
    // Attachment is done here by hand, so root, not parent, is what reaches bind below.
    if (attachToParent) {
      // addView uses the layout params created during inflation, so the root gets the size rules
      // the layout gives it inside parent.
      parent.addView(root);
    }
    // bind can throw when the layout lacks any required id. When attachToParent is true, the root
    // has already been added to parent by then, so a throw leaves it attached.
    return bind(root);
  }

  /**
   * Accepts a tree created elsewhere, provided its root is a FrameLayout and every required id
   * exists beneath it. Each field costs a separate search of the tree, done in the order written
   * below.
   */
  @NonNull
  public static WidgetLargeMiui2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // A labeled block that gives every failed lookup one exit. Any break jumps past the return to
    // the code that builds the error message.
    missingId: {
      // The root is taken by cast, not by id. A root that is not a FrameLayout throws
      // ClassCastException here, before any lookup runs.
      FrameLayout background = (FrameLayout) rootView;

      // id is set before each lookup, so it always names the view being searched for.
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing has that id.
      id = R.id.fl_normal;
      // The cast to FrameLayout happens at this assignment. A view with this id but of another
      // class throws ClassCastException instead of producing null.
      FrameLayout flNormal = ViewBindings.findChildViewById(rootView, id);
      // null means the id is absent from the tree. The break skips every later lookup, so only the
      // first absent id is reported.
      if (flNormal == null) {
        break missingId;
      }

      // Lookup order decides which id the error names. For example, with both fl_normal_10 and
      // image_cat absent, bind stops here and reports fl_normal_10, never reaching image_cat.
      id = R.id.fl_normal_10;
      FrameLayout flNormal10 = ViewBindings.findChildViewById(rootView, id);
      if (flNormal10 == null) {
        break missingId;
      }

      id = R.id.fl_normal_14;
      FrameLayout flNormal14 = ViewBindings.findChildViewById(rootView, id);
      if (flNormal14 == null) {
        break missingId;
      }

      id = R.id.fl_normal_15;
      FrameLayout flNormal15 = ViewBindings.findChildViewById(rootView, id);
      if (flNormal15 == null) {
        break missingId;
      }

      id = R.id.fl_normal_16;
      FrameLayout flNormal16 = ViewBindings.findChildViewById(rootView, id);
      if (flNormal16 == null) {
        break missingId;
      }

      id = R.id.fl_normal_17;
      FrameLayout flNormal17 = ViewBindings.findChildViewById(rootView, id);
      if (flNormal17 == null) {
        break missingId;
      }

      id = R.id.fl_normal_18;
      FrameLayout flNormal18 = ViewBindings.findChildViewById(rootView, id);
      if (flNormal18 == null) {
        break missingId;
      }

      id = R.id.fl_normal_19;
      FrameLayout flNormal19 = ViewBindings.findChildViewById(rootView, id);
      if (flNormal19 == null) {
        break missingId;
      }

      id = R.id.fl_normal_20;
      FrameLayout flNormal20 = ViewBindings.findChildViewById(rootView, id);
      if (flNormal20 == null) {
        break missingId;
      }

      id = R.id.fl_normal_7_10000;
      FrameLayout flNormal710000 = ViewBindings.findChildViewById(rootView, id);
      if (flNormal710000 == null) {
        break missingId;
      }

      id = R.id.fl_normal_7_10001;
      FrameLayout flNormal710001 = ViewBindings.findChildViewById(rootView, id);
      if (flNormal710001 == null) {
        break missingId;
      }

      id = R.id.fl_normal_7_10002;
      FrameLayout flNormal710002 = ViewBindings.findChildViewById(rootView, id);
      if (flNormal710002 == null) {
        break missingId;
      }

      id = R.id.fl_normal_7_10003;
      FrameLayout flNormal710003 = ViewBindings.findChildViewById(rootView, id);
      if (flNormal710003 == null) {
        break missingId;
      }

      id = R.id.fl_normal_7_10004;
      FrameLayout flNormal710004 = ViewBindings.findChildViewById(rootView, id);
      if (flNormal710004 == null) {
        break missingId;
      }

      id = R.id.fl_normal_8;
      FrameLayout flNormal8 = ViewBindings.findChildViewById(rootView, id);
      if (flNormal8 == null) {
        break missingId;
      }

      id = R.id.fl_normal_9;
      FrameLayout flNormal9 = ViewBindings.findChildViewById(rootView, id);
      if (flNormal9 == null) {
        break missingId;
      }

      id = R.id.fl_normal_cat_10;
      FrameLayout flNormalCat10 = ViewBindings.findChildViewById(rootView, id);
      if (flNormalCat10 == null) {
        break missingId;
      }

      id = R.id.fl_normal_maomi1;
      FrameLayout flNormalMaomi1 = ViewBindings.findChildViewById(rootView, id);
      if (flNormalMaomi1 == null) {
        break missingId;
      }

      // Start of the fly1 lookups. Each one follows the same steps: set id, search, break on null.
      id = R.id.fly1;
      ImageView fly1 = ViewBindings.findChildViewById(rootView, id);
      if (fly1 == null) {
        break missingId;
      }

      id = R.id.fly1_10;
      ImageView fly110 = ViewBindings.findChildViewById(rootView, id);
      if (fly110 == null) {
        break missingId;
      }

      id = R.id.fly1_14;
      ImageView fly114 = ViewBindings.findChildViewById(rootView, id);
      if (fly114 == null) {
        break missingId;
      }

      id = R.id.fly1_15;
      ImageView fly115 = ViewBindings.findChildViewById(rootView, id);
      if (fly115 == null) {
        break missingId;
      }

      id = R.id.fly1_16;
      ImageView fly116 = ViewBindings.findChildViewById(rootView, id);
      if (fly116 == null) {
        break missingId;
      }

      id = R.id.fly1_17;
      ImageView fly117 = ViewBindings.findChildViewById(rootView, id);
      if (fly117 == null) {
        break missingId;
      }

      id = R.id.fly1_18;
      ImageView fly118 = ViewBindings.findChildViewById(rootView, id);
      if (fly118 == null) {
        break missingId;
      }

      id = R.id.fly1_19;
      ImageView fly119 = ViewBindings.findChildViewById(rootView, id);
      if (fly119 == null) {
        break missingId;
      }

      id = R.id.fly1_20;
      ImageView fly120 = ViewBindings.findChildViewById(rootView, id);
      if (fly120 == null) {
        break missingId;
      }

      id = R.id.fly1_7_10000;
      ImageView fly1710000 = ViewBindings.findChildViewById(rootView, id);
      if (fly1710000 == null) {
        break missingId;
      }

      id = R.id.fly1_7_10001;
      ImageView fly1710001 = ViewBindings.findChildViewById(rootView, id);
      if (fly1710001 == null) {
        break missingId;
      }

      id = R.id.fly1_7_10002;
      ImageView fly1710002 = ViewBindings.findChildViewById(rootView, id);
      if (fly1710002 == null) {
        break missingId;
      }

      id = R.id.fly1_7_10003;
      ImageView fly1710003 = ViewBindings.findChildViewById(rootView, id);
      if (fly1710003 == null) {
        break missingId;
      }

      id = R.id.fly1_7_10004;
      ImageView fly1710004 = ViewBindings.findChildViewById(rootView, id);
      if (fly1710004 == null) {
        break missingId;
      }

      // The id fly1_7_maomi1 fills fly17Maomi1, which is the seventh argument of the fly1 group in
      // the constructor call.
      id = R.id.fly1_7_maomi1;
      ImageView fly17Maomi1 = ViewBindings.findChildViewById(rootView, id);
      if (fly17Maomi1 == null) {
        break missingId;
      }

      id = R.id.fly1_8;
      ImageView fly18 = ViewBindings.findChildViewById(rootView, id);
      if (fly18 == null) {
        break missingId;
      }

      id = R.id.fly1_9;
      ImageView fly19 = ViewBindings.findChildViewById(rootView, id);
      if (fly19 == null) {
        break missingId;
      }

      // fly2 lookups mirror the fly1 ones above, in the same suffix order.
      id = R.id.fly2;
      ImageView fly2 = ViewBindings.findChildViewById(rootView, id);
      if (fly2 == null) {
        break missingId;
      }

      id = R.id.fly2_10;
      ImageView fly210 = ViewBindings.findChildViewById(rootView, id);
      if (fly210 == null) {
        break missingId;
      }

      id = R.id.fly2_14;
      ImageView fly214 = ViewBindings.findChildViewById(rootView, id);
      if (fly214 == null) {
        break missingId;
      }

      id = R.id.fly2_15;
      ImageView fly215 = ViewBindings.findChildViewById(rootView, id);
      if (fly215 == null) {
        break missingId;
      }

      id = R.id.fly2_16;
      ImageView fly216 = ViewBindings.findChildViewById(rootView, id);
      if (fly216 == null) {
        break missingId;
      }

      id = R.id.fly2_17;
      ImageView fly217 = ViewBindings.findChildViewById(rootView, id);
      if (fly217 == null) {
        break missingId;
      }

      id = R.id.fly2_18;
      ImageView fly218 = ViewBindings.findChildViewById(rootView, id);
      if (fly218 == null) {
        break missingId;
      }

      id = R.id.fly2_19;
      ImageView fly219 = ViewBindings.findChildViewById(rootView, id);
      if (fly219 == null) {
        break missingId;
      }

      id = R.id.fly2_20;
      ImageView fly220 = ViewBindings.findChildViewById(rootView, id);
      if (fly220 == null) {
        break missingId;
      }

      id = R.id.fly2_7_10000;
      ImageView fly2710000 = ViewBindings.findChildViewById(rootView, id);
      if (fly2710000 == null) {
        break missingId;
      }

      id = R.id.fly2_7_10001;
      ImageView fly2710001 = ViewBindings.findChildViewById(rootView, id);
      if (fly2710001 == null) {
        break missingId;
      }

      id = R.id.fly2_7_10002;
      ImageView fly2710002 = ViewBindings.findChildViewById(rootView, id);
      if (fly2710002 == null) {
        break missingId;
      }

      id = R.id.fly2_7_10003;
      ImageView fly2710003 = ViewBindings.findChildViewById(rootView, id);
      if (fly2710003 == null) {
        break missingId;
      }

      id = R.id.fly2_7_10004;
      ImageView fly2710004 = ViewBindings.findChildViewById(rootView, id);
      if (fly2710004 == null) {
        break missingId;
      }

      id = R.id.fly2_7_maomi1;
      ImageView fly27Maomi1 = ViewBindings.findChildViewById(rootView, id);
      if (fly27Maomi1 == null) {
        break missingId;
      }

      id = R.id.fly2_8;
      ImageView fly28 = ViewBindings.findChildViewById(rootView, id);
      if (fly28 == null) {
        break missingId;
      }

      id = R.id.fly2_9;
      ImageView fly29 = ViewBindings.findChildViewById(rootView, id);
      if (fly29 == null) {
        break missingId;
      }

      // If an id appears more than once beneath the root, the search returns the first match it
      // reaches, and only that view is bound.
      id = R.id.iamge_maoshipen;
      ImageView iamgeMaoshipen = ViewBindings.findChildViewById(rootView, id);
      if (iamgeMaoshipen == null) {
        break missingId;
      }

      id = R.id.iamge_maoshipen_19;
      ImageView iamgeMaoshipen19 = ViewBindings.findChildViewById(rootView, id);
      if (iamgeMaoshipen19 == null) {
        break missingId;
      }

      id = R.id.image_bed;
      ImageView imageBed = ViewBindings.findChildViewById(rootView, id);
      if (imageBed == null) {
        break missingId;
      }

      id = R.id.image_bed_17;
      ImageView imageBed17 = ViewBindings.findChildViewById(rootView, id);
      if (imageBed17 == null) {
        break missingId;
      }

      id = R.id.image_bed_carpet;
      ImageView imageBedCarpet = ViewBindings.findChildViewById(rootView, id);
      if (imageBedCarpet == null) {
        break missingId;
      }

      id = R.id.image_bed_carpet_17;
      ImageView imageBedCarpet17 = ViewBindings.findChildViewById(rootView, id);
      if (imageBedCarpet17 == null) {
        break missingId;
      }

      // Same pattern for image_btn. A view with this id that is not an ImageView fails at the
      // assignment cast rather than at the null check.
      id = R.id.image_btn;
      ImageView imageBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageBtn == null) {
        break missingId;
      }

      // Start of the imageCat lookups. The numbered ones run in the same order as the fly groups,
      // and the word-suffixed ones come after image_cat_9.
      id = R.id.image_cat;
      ImageView imageCat = ViewBindings.findChildViewById(rootView, id);
      if (imageCat == null) {
        break missingId;
      }

      id = R.id.image_cat_10;
      ImageView imageCat10 = ViewBindings.findChildViewById(rootView, id);
      if (imageCat10 == null) {
        break missingId;
      }

      id = R.id.image_cat_14;
      ImageView imageCat14 = ViewBindings.findChildViewById(rootView, id);
      if (imageCat14 == null) {
        break missingId;
      }

      id = R.id.image_cat_15;
      ImageView imageCat15 = ViewBindings.findChildViewById(rootView, id);
      if (imageCat15 == null) {
        break missingId;
      }

      id = R.id.image_cat_16;
      ImageView imageCat16 = ViewBindings.findChildViewById(rootView, id);
      if (imageCat16 == null) {
        break missingId;
      }

      id = R.id.image_cat_17;
      ImageView imageCat17 = ViewBindings.findChildViewById(rootView, id);
      if (imageCat17 == null) {
        break missingId;
      }

      id = R.id.image_cat_18;
      ImageView imageCat18 = ViewBindings.findChildViewById(rootView, id);
      if (imageCat18 == null) {
        break missingId;
      }

      id = R.id.image_cat_19;
      ImageView imageCat19 = ViewBindings.findChildViewById(rootView, id);
      if (imageCat19 == null) {
        break missingId;
      }

      id = R.id.image_cat_20;
      ImageView imageCat20 = ViewBindings.findChildViewById(rootView, id);
      if (imageCat20 == null) {
        break missingId;
      }

      id = R.id.image_cat_7_10000;
      ImageView imageCat710000 = ViewBindings.findChildViewById(rootView, id);
      if (imageCat710000 == null) {
        break missingId;
      }

      id = R.id.image_cat_7_10001;
      ImageView imageCat710001 = ViewBindings.findChildViewById(rootView, id);
      if (imageCat710001 == null) {
        break missingId;
      }

      id = R.id.image_cat_7_10002;
      ImageView imageCat710002 = ViewBindings.findChildViewById(rootView, id);
      if (imageCat710002 == null) {
        break missingId;
      }

      id = R.id.image_cat_7_10003;
      ImageView imageCat710003 = ViewBindings.findChildViewById(rootView, id);
      if (imageCat710003 == null) {
        break missingId;
      }

      id = R.id.image_cat_7_10004;
      ImageView imageCat710004 = ViewBindings.findChildViewById(rootView, id);
      if (imageCat710004 == null) {
        break missingId;
      }

      id = R.id.image_cat_7_maomi1;
      ImageView imageCat7Maomi1 = ViewBindings.findChildViewById(rootView, id);
      if (imageCat7Maomi1 == null) {
        break missingId;
      }

      id = R.id.image_cat_8;
      ImageView imageCat8 = ViewBindings.findChildViewById(rootView, id);
      if (imageCat8 == null) {
        break missingId;
      }

      id = R.id.image_cat_9;
      ImageView imageCat9 = ViewBindings.findChildViewById(rootView, id);
      if (imageCat9 == null) {
        break missingId;
      }

      // The word-suffixed imageCat ids begin here and run to image_cat_water.
      id = R.id.image_cat_bathe;
      ImageView imageCatBathe = ViewBindings.findChildViewById(rootView, id);
      if (imageCatBathe == null) {
        break missingId;
      }

      id = R.id.image_cat_poop;
      ImageView imageCatPoop = ViewBindings.findChildViewById(rootView, id);
      if (imageCatPoop == null) {
        break missingId;
      }

      id = R.id.image_cat_rack;
      ImageView imageCatRack = ViewBindings.findChildViewById(rootView, id);
      if (imageCatRack == null) {
        break missingId;
      }

      id = R.id.image_cat_rua;
      ImageView imageCatRua = ViewBindings.findChildViewById(rootView, id);
      if (imageCatRua == null) {
        break missingId;
      }

      id = R.id.image_cat_water;
      ImageView imageCatWater = ViewBindings.findChildViewById(rootView, id);
      if (imageCatWater == null) {
        break missingId;
      }

      id = R.id.image_fan_pen;
      ImageView imageFanPen = ViewBindings.findChildViewById(rootView, id);
      if (imageFanPen == null) {
        break missingId;
      }

      id = R.id.image_fan_pen_14;
      ImageView imageFanPen14 = ViewBindings.findChildViewById(rootView, id);
      if (imageFanPen14 == null) {
        break missingId;
      }

      id = R.id.image_fish_tank_carpet;
      ImageView imageFishTankCarpet = ViewBindings.findChildViewById(rootView, id);
      if (imageFishTankCarpet == null) {
        break missingId;
      }

      id = R.id.image_fishtank;
      ImageView imageFishtank = ViewBindings.findChildViewById(rootView, id);
      if (imageFishtank == null) {
        break missingId;
      }

      id = R.id.image_food;
      ImageView imageFood = ViewBindings.findChildViewById(rootView, id);
      if (imageFood == null) {
        break missingId;
      }

      id = R.id.image_maowo;
      ImageView imageMaowo = ViewBindings.findChildViewById(rootView, id);
      if (imageMaowo == null) {
        break missingId;
      }

      id = R.id.image_runing;
      ImageView imageRuning = ViewBindings.findChildViewById(rootView, id);
      if (imageRuning == null) {
        break missingId;
      }

      id = R.id.image_shafa;
      ImageView imageShafa = ViewBindings.findChildViewById(rootView, id);
      if (imageShafa == null) {
        break missingId;
      }

      id = R.id.image_shui_pen;
      ImageView imageShuiPen = ViewBindings.findChildViewById(rootView, id);
      if (imageShuiPen == null) {
        break missingId;
      }

      id = R.id.image_shui_pen_14;
      ImageView imageShuiPen14 = ViewBindings.findChildViewById(rootView, id);
      if (imageShuiPen14 == null) {
        break missingId;
      }

      // Start of the imageStatus lookups, one per numbered or maomi1 imageCat id.
      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.image_status_10;
      ImageView imageStatus10 = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus10 == null) {
        break missingId;
      }

      id = R.id.image_status_14;
      ImageView imageStatus14 = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus14 == null) {
        break missingId;
      }

      id = R.id.image_status_15;
      ImageView imageStatus15 = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus15 == null) {
        break missingId;
      }

      id = R.id.image_status_16;
      ImageView imageStatus16 = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus16 == null) {
        break missingId;
      }

      id = R.id.image_status_17;
      ImageView imageStatus17 = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus17 == null) {
        break missingId;
      }

      id = R.id.image_status_18;
      ImageView imageStatus18 = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus18 == null) {
        break missingId;
      }

      id = R.id.image_status_19;
      ImageView imageStatus19 = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus19 == null) {
        break missingId;
      }

      id = R.id.image_status_20;
      ImageView imageStatus20 = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus20 == null) {
        break missingId;
      }

      id = R.id.image_status_7_10000;
      ImageView imageStatus710000 = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus710000 == null) {
        break missingId;
      }

      id = R.id.image_status_7_10001;
      ImageView imageStatus710001 = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus710001 == null) {
        break missingId;
      }

      id = R.id.image_status_7_10002;
      ImageView imageStatus710002 = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus710002 == null) {
        break missingId;
      }

      id = R.id.image_status_7_10003;
      ImageView imageStatus710003 = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus710003 == null) {
        break missingId;
      }

      id = R.id.image_status_7_10004;
      ImageView imageStatus710004 = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus710004 == null) {
        break missingId;
      }

      id = R.id.image_status_7_maomi1;
      ImageView imageStatus7Maomi1 = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus7Maomi1 == null) {
        break missingId;
      }

      id = R.id.image_status_8;
      ImageView imageStatus8 = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus8 == null) {
        break missingId;
      }

      id = R.id.image_status_9;
      ImageView imageStatus9 = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus9 == null) {
        break missingId;
      }

      id = R.id.image_travel_bg;
      ImageView imageTravelBg = ViewBindings.findChildViewById(rootView, id);
      if (imageTravelBg == null) {
        break missingId;
      }

      // A separate ImageView looked up by id. It is not the root, which was taken by cast at the
      // top of bind.
      id = R.id.image_widget_bg;
      ImageView imageWidgetBg = ViewBindings.findChildViewById(rootView, id);
      if (imageWidgetBg == null) {
        break missingId;
      }

      id = R.id.image_window_day;
      ImageView imageWindowDay = ViewBindings.findChildViewById(rootView, id);
      if (imageWindowDay == null) {
        break missingId;
      }

      id = R.id.img_chuanghu_16;
      ImageView imgChuanghu16 = ViewBindings.findChildViewById(rootView, id);
      if (imgChuanghu16 == null) {
        break missingId;
      }

      // Start of the imgDi lookups. The order is 1, 14, 16, 17, 19, 2, 3, 4, 7, which decides
      // which of them an error names first.
      id = R.id.img_di_1;
      ImageView imgDi1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDi1 == null) {
        break missingId;
      }

      id = R.id.img_di_14;
      ImageView imgDi14 = ViewBindings.findChildViewById(rootView, id);
      if (imgDi14 == null) {
        break missingId;
      }

      id = R.id.img_di_16;
      ImageView imgDi16 = ViewBindings.findChildViewById(rootView, id);
      if (imgDi16 == null) {
        break missingId;
      }

      id = R.id.img_di_17;
      ImageView imgDi17 = ViewBindings.findChildViewById(rootView, id);
      if (imgDi17 == null) {
        break missingId;
      }

      id = R.id.img_di_19;
      ImageView imgDi19 = ViewBindings.findChildViewById(rootView, id);
      if (imgDi19 == null) {
        break missingId;
      }

      id = R.id.img_di_2;
      ImageView imgDi2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDi2 == null) {
        break missingId;
      }

      id = R.id.img_di_3;
      ImageView imgDi3 = ViewBindings.findChildViewById(rootView, id);
      if (imgDi3 == null) {
        break missingId;
      }

      id = R.id.img_di_4;
      ImageView imgDi4 = ViewBindings.findChildViewById(rootView, id);
      if (imgDi4 == null) {
        break missingId;
      }

      id = R.id.img_di_7;
      ImageView imgDi7 = ViewBindings.findChildViewById(rootView, id);
      if (imgDi7 == null) {
        break missingId;
      }

      id = R.id.img_louti;
      ImageView imgLouti = ViewBindings.findChildViewById(rootView, id);
      if (imgLouti == null) {
        break missingId;
      }

      id = R.id.img_maowo_ditan;
      ImageView imgMaowoDitan = ViewBindings.findChildViewById(rootView, id);
      if (imgMaowoDitan == null) {
        break missingId;
      }

      // The imgQiang lookups use the same order as imgDi.
      id = R.id.img_qiang_1;
      ImageView imgQiang1 = ViewBindings.findChildViewById(rootView, id);
      if (imgQiang1 == null) {
        break missingId;
      }

      id = R.id.img_qiang_14;
      ImageView imgQiang14 = ViewBindings.findChildViewById(rootView, id);
      if (imgQiang14 == null) {
        break missingId;
      }

      id = R.id.img_qiang_16;
      ImageView imgQiang16 = ViewBindings.findChildViewById(rootView, id);
      if (imgQiang16 == null) {
        break missingId;
      }

      id = R.id.img_qiang_17;
      ImageView imgQiang17 = ViewBindings.findChildViewById(rootView, id);
      if (imgQiang17 == null) {
        break missingId;
      }

      id = R.id.img_qiang_19;
      ImageView imgQiang19 = ViewBindings.findChildViewById(rootView, id);
      if (imgQiang19 == null) {
        break missingId;
      }

      id = R.id.img_qiang_2;
      ImageView imgQiang2 = ViewBindings.findChildViewById(rootView, id);
      if (imgQiang2 == null) {
        break missingId;
      }

      id = R.id.img_qiang_3;
      ImageView imgQiang3 = ViewBindings.findChildViewById(rootView, id);
      if (imgQiang3 == null) {
        break missingId;
      }

      id = R.id.img_qiang_4;
      ImageView imgQiang4 = ViewBindings.findChildViewById(rootView, id);
      if (imgQiang4 == null) {
        break missingId;
      }

      id = R.id.img_qiang_7;
      ImageView imgQiang7 = ViewBindings.findChildViewById(rootView, id);
      if (imgQiang7 == null) {
        break missingId;
      }

      id = R.id.img_shafa_ditan;
      ImageView imgShafaDitan = ViewBindings.findChildViewById(rootView, id);
      if (imgShafaDitan == null) {
        break missingId;
      }

      id = R.id.img_window_4;
      ImageView imgWindow4 = ViewBindings.findChildViewById(rootView, id);
      if (imgWindow4 == null) {
        break missingId;
      }

      id = R.id.img_window_day_night;
      ImageView imgWindowDayNight = ViewBindings.findChildViewById(rootView, id);
      if (imgWindowDayNight == null) {
        break missingId;
      }

      // Looked up as RelativeLayout. A layout that declares another class under layout_go_out
      // throws ClassCastException here.
      id = R.id.layout_go_out;
      RelativeLayout layoutGoOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoOut == null) {
        break missingId;
      }

      // lvChangjing lookups. Most are cast to RelativeLayout, but 17 and 19 below are cast to
      // FrameLayout.
      id = R.id.lv_changjing_1;
      RelativeLayout lvChangjing1 = ViewBindings.findChildViewById(rootView, id);
      if (lvChangjing1 == null) {
        break missingId;
      }

      id = R.id.lv_changjing_14;
      RelativeLayout lvChangjing14 = ViewBindings.findChildViewById(rootView, id);
      if (lvChangjing14 == null) {
        break missingId;
      }

      id = R.id.lv_changjing_16;
      RelativeLayout lvChangjing16 = ViewBindings.findChildViewById(rootView, id);
      if (lvChangjing16 == null) {
        break missingId;
      }

      // Cast to FrameLayout, so the layout must declare lv_changjing_17 as a FrameLayout or a
      // subclass of it.
      id = R.id.lv_changjing_17;
      FrameLayout lvChangjing17 = ViewBindings.findChildViewById(rootView, id);
      if (lvChangjing17 == null) {
        break missingId;
      }

      // Also FrameLayout, and the same rule holds as for lv_changjing_17.
      id = R.id.lv_changjing_19;
      FrameLayout lvChangjing19 = ViewBindings.findChildViewById(rootView, id);
      if (lvChangjing19 == null) {
        break missingId;
      }

      id = R.id.lv_changjing_2;
      RelativeLayout lvChangjing2 = ViewBindings.findChildViewById(rootView, id);
      if (lvChangjing2 == null) {
        break missingId;
      }

      id = R.id.lv_changjing_3;
      RelativeLayout lvChangjing3 = ViewBindings.findChildViewById(rootView, id);
      if (lvChangjing3 == null) {
        break missingId;
      }

      id = R.id.lv_changjing_4;
      RelativeLayout lvChangjing4 = ViewBindings.findChildViewById(rootView, id);
      if (lvChangjing4 == null) {
        break missingId;
      }

      id = R.id.lv_changjing_7;
      RelativeLayout lvChangjing7 = ViewBindings.findChildViewById(rootView, id);
      if (lvChangjing7 == null) {
        break missingId;
      }

      // The maoshi lookups: the plain id comes first, then its _19 counterpart, for 1, 2 and 3.
      id = R.id.maoshi_1;
      ImageView maoshi1 = ViewBindings.findChildViewById(rootView, id);
      if (maoshi1 == null) {
        break missingId;
      }

      id = R.id.maoshi_1_19;
      ImageView maoshi119 = ViewBindings.findChildViewById(rootView, id);
      if (maoshi119 == null) {
        break missingId;
      }

      id = R.id.maoshi_2;
      ImageView maoshi2 = ViewBindings.findChildViewById(rootView, id);
      if (maoshi2 == null) {
        break missingId;
      }

      id = R.id.maoshi_2_19;
      ImageView maoshi219 = ViewBindings.findChildViewById(rootView, id);
      if (maoshi219 == null) {
        break missingId;
      }

      id = R.id.maoshi_3;
      ImageView maoshi3 = ViewBindings.findChildViewById(rootView, id);
      if (maoshi3 == null) {
        break missingId;
      }

      id = R.id.maoshi_3_19;
      ImageView maoshi319 = ViewBindings.findChildViewById(rootView, id);
      if (maoshi319 == null) {
        break missingId;
      }

      // The only lookup cast to TextView.
      id = R.id.text_home_time;
      TextView textHomeTime = ViewBindings.findChildViewById(rootView, id);
      if (textHomeTime == null) {
        break missingId;
      }

      id = R.id.zhuozi_1;
      ImageView zhuozi1 = ViewBindings.findChildViewById(rootView, id);
      if (zhuozi1 == null) {
        break missingId;
      }

      // The final check. Passing it means every required view was found.
      id = R.id.zhuozi_3;
      ImageView zhuozi3 = ViewBindings.findChildViewById(rootView, id);
      if (zhuozi3 == null) {
        break missingId;
      }

      // Reached only when no check broke out, so every argument is non-null. The root is cast
      // again here, which cannot fail because the same cast already succeeded at the top.
      return new WidgetLargeMiui2Binding((FrameLayout) rootView, background, flNormal, flNormal10,
          flNormal14, flNormal15, flNormal16, flNormal17, flNormal18, flNormal19, flNormal20,
          flNormal710000, flNormal710001, flNormal710002, flNormal710003, flNormal710004, flNormal8,
          flNormal9, flNormalCat10, flNormalMaomi1, fly1, fly110, fly114, fly115, fly116, fly117,
          fly118, fly119, fly120, fly1710000, fly1710001, fly1710002, fly1710003, fly1710004,
          fly17Maomi1, fly18, fly19, fly2, fly210, fly214, fly215, fly216, fly217, fly218, fly219,
          fly220, fly2710000, fly2710001, fly2710002, fly2710003, fly2710004, fly27Maomi1, fly28,
          fly29, iamgeMaoshipen, iamgeMaoshipen19, imageBed, imageBed17, imageBedCarpet,
          imageBedCarpet17, imageBtn, imageCat, imageCat10, imageCat14, imageCat15, imageCat16,
          imageCat17, imageCat18, imageCat19, imageCat20, imageCat710000, imageCat710001,
          imageCat710002, imageCat710003, imageCat710004, imageCat7Maomi1, imageCat8, imageCat9,
          imageCatBathe, imageCatPoop, imageCatRack, imageCatRua, imageCatWater, imageFanPen,
          imageFanPen14, imageFishTankCarpet, imageFishtank, imageFood, imageMaowo, imageRuning,
          imageShafa, imageShuiPen, imageShuiPen14, imageStatus, imageStatus10, imageStatus14,
          imageStatus15, imageStatus16, imageStatus17, imageStatus18, imageStatus19, imageStatus20,
          imageStatus710000, imageStatus710001, imageStatus710002, imageStatus710003,
          imageStatus710004, imageStatus7Maomi1, imageStatus8, imageStatus9, imageTravelBg,
          imageWidgetBg, imageWindowDay, imgChuanghu16, imgDi1, imgDi14, imgDi16, imgDi17, imgDi19,
          imgDi2, imgDi3, imgDi4, imgDi7, imgLouti, imgMaowoDitan, imgQiang1, imgQiang14, imgQiang16,
          imgQiang17, imgQiang19, imgQiang2, imgQiang3, imgQiang4, imgQiang7, imgShafaDitan,
          imgWindow4, imgWindowDayNight, layoutGoOut, lvChangjing1, lvChangjing14, lvChangjing16,
          lvChangjing17, lvChangjing19, lvChangjing2, lvChangjing3, lvChangjing4, lvChangjing7,
          maoshi1, maoshi119, maoshi2, maoshi219, maoshi3, maoshi319, textHomeTime, zhuozi1,
          zhuozi3);
    }
    // Reached only through a break, so id names the first required view that was not found.
    // getResourceName gives its full resource name for the message, for example
    // "com.example.rensaro:id/fl_normal".
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the absent id, which is the only clue to which
    // view the layout lacks. No partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
