/*
 * Builds lists of animation frames for the cat view. getFrames sends cat action ids to
 * loadActionFrames, which builds file paths from shared-preference values (the stored kitty JSON
 * and the "sdcard" prefix) plus the colour. It sends effect ids to loadEffectFrames, which decodes
 * named mipmap resources through decodeMipmap. Each decoded picture fills several consecutive list
 * entries, so the returned list holds each image for multiple frames. Every call decodes afresh,
 * because the class keeps no state besides constants.
 */
package com.example.rensaro.view.persion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.TypedValue;

import com.example.rensaro.base.RensaRoApplication;
import com.example.rensaro.bean.Kitty;
import com.example.rensaro.utils.BitmapLoader;
import com.example.rensaro.utils.GsonUtils;
import com.example.rensaro.utils.LogUtils;
import com.example.rensaro.utils.SpUtils;

import java.util.ArrayList;

public class KittyBitmapLoader {
    //界面所有动画 0~11
    public static final int ACTION_SCRATCH = 0;//抓
    public static final int ACTION_WALK_IDLE = 1;//走路
    public static final int ACTION_BALL_PLAY = 2;//玩球
    public static final int ACTION_LICK_FUR = 3;//舔毛
    public static final int ACTION_LICK_BUTT = 4;//舔屁股
    public static final int ACTION_SLEEP_SOAK = 5;//侧躺睡觉
    public static final int ACTION_SIT_ON_BED = 6;//窗台背坐
    public static final int ACTION_WATCH_TV_SLEEP = 7;//看电视睡觉
    public static final int ACTION_MPJ_SLEEP = 8;//MPJ睡觉
    public static final int ACTION_LICK_FLOOR = 9;//平躺朝天
    public static final int ACTION_PAW_CLIMB = 10;//趴卧
    public static final int ACTION_BUTT_UP = 11;//蹭屁股

    //背景特效 15-18
    public static final int EFFECT_EDGE = 15;//边缘特效动画
    public static final int EFFECT_UP = 16;//单次移动特效动画
    public static final int EFFECT_DOWN = 17;//单次下落特效动画
    public static final int EFFECT_EDGE_LOOP = 18;//边缘循环特效动画

    /**
     * @param actionId  边缘 单次位移 内部循环 动作
     * @param catColor  猫的颜色
     * @return 动画帧列表
     */

    public static ArrayList<Bitmap> getFrames(int actionId,int catColor) {
        // Ids 12–14 and any id outside the listed cases reach the default branch and get this
        // empty list; the result is never null.
        ArrayList<Bitmap> frames = new ArrayList<>();
        switch (actionId) {
            case ACTION_SCRATCH:
            case ACTION_WALK_IDLE:
            case ACTION_BALL_PLAY:
            case ACTION_LICK_FUR:
            case ACTION_LICK_BUTT:
            case ACTION_SLEEP_SOAK:
            case ACTION_SIT_ON_BED:
            case ACTION_WATCH_TV_SLEEP:
            case ACTION_MPJ_SLEEP:
            case ACTION_LICK_FLOOR:
            case ACTION_PAW_CLIMB:
            case ACTION_BUTT_UP:
                // Both loaders read the application context and stop early if it is null,
                // returning a partial or empty list.
                frames = loadActionFrames(actionId,catColor);
                break;
            case EFFECT_EDGE:
            case EFFECT_UP:
            case EFFECT_DOWN:
            case EFFECT_EDGE_LOOP:
                frames = loadEffectFrames(actionId,catColor);
                break;
            default:
                break;
        }
        return frames;
    }



    private static ArrayList<Bitmap> loadActionFrames(int actionId,int catColor) {
        SpUtils instance = SpUtils.INSTANCE;
        String kittyJson = instance.getString("kitty", "");
        // Stored kitty state selects the dirty variant and the costume; when parsing yields null,
        // the defaults below are used.
        Kitty kitty = GsonUtils.getInstance().getGson().fromJson(kittyJson, Kitty.class);

        int baseName = 0;
        String dress;
        // A null kitty gives stage 0, which selects the plain file name, and costume "00000000".
        if (kitty == null) {
            baseName = 0;
        } else {
            baseName = kitty.getBathDecrementStage();
        }
        if (kitty == null) {
            dress = "00000000";
        }else{
            dress= kitty.getCostumeID();
        }
        String cat="cat_";
        String xj="00@";
        String xl="Fen_se";
        // Colours 2–5 have their own segments; every other value, including 0 and 1, falls to the
        // default Huang_se / 01@ pair.
        switch (catColor){
            case 2:
                xl="Fen_se";
                xj="00@";
                break;
            case 3:
                xl="Hei_se";
                xj="02@";
                break;
            case 4:
                xl="Bai_se";
                xj="03@";
                break;
            case 5:
                xl="Bu_ou";
                xj="04@";
                break;
            default:
                xl="Huang_se";
                xj="01@";
                break;
        }
        // A bath-decrement stage of 1 or more selects the _zang variant, while stage 0 or below
        // uses the plain one. Example: colour 3 with stage 0 gives cat_02@Hei_se@.
        String s =cat+xj+ (baseName >= 1 ? xl + "_zang@" : xl + "@");

        ArrayList<String> paths = new ArrayList<>();
        String sstr = instance.getString("actionName", "stand_idle1");
        switch (actionId) {
            case ACTION_SCRATCH:
                sstr = "mozhuazi";

                break;
            case ACTION_WALK_IDLE:
                sstr = "zou_lu_dai_ji";
                break;
            case ACTION_BALL_PLAY:
                sstr = "wan_mao_qiu";
                break;
            case ACTION_LICK_FUR:
                sstr = "tian_mao";
                break;
            case ACTION_LICK_BUTT:
                sstr = "tian_pi_gu";
                break;
            case ACTION_SLEEP_SOAK:
                sstr = "ce_tang_shui_jiao";
                break;
            case ACTION_SIT_ON_BED:
                sstr = "chuang_tai_bei_zuo";
                break;
            case ACTION_WATCH_TV_SLEEP:
                sstr = "Watch_TV_Sleep";
                break;
            case ACTION_MPJ_SLEEP:
                sstr = "MPJ_Sleep";
                break;
            case ACTION_LICK_FLOOR:
                sstr = "ping_tang_chao_tian";
                break;
            case ACTION_PAW_CLIMB:
                sstr = "pa_wo_1";
                break;
            case ACTION_BUTT_UP:
                sstr = "cengpigu";
                break;
        }
        // Example: colour 3, stage 0, ACTION_WALK_IDLE and costume 00000000 give
        // cat_02@Hei_se@zou_lu_dai_ji@#00000000#, which then gets the suffixes _1.png to _4.png.
        String strs =s+sstr+"@#"+ String.valueOf(dress) +"#";

        // The "sdcard" preference is prepended verbatim, so it must already end with a path
        // separator for the paths below to resolve.
        String sdcard = instance.getString("sdcard", "");



        LogUtils.INSTANCE.debugLongInfo("zdl","path=========================="+sdcard+strs+"@0.png");

        // Each action has four frame files, numbered from 1.
        paths.add(sdcard + strs+"_1.png");
        paths.add(sdcard + strs+"_2.png");
        paths.add(sdcard + strs+"_3.png");
        paths.add(sdcard + strs+"_4.png");

        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            Log.d("zdl", "==========onActionChange======" + paths.get(i));
            Context context = RensaRoApplication.Companion.getContext();
            if (context==null){
                break;
            }
            Bitmap source = BitmapLoader.loadBitmap(context, paths.get(i),1f);
            // A file that fails to load is skipped, so the list gets 10 entries per loaded file,
            // 40 when all four load.
            if (source!=null){
                // The requested size equals the source size.
                Bitmap scaled = BitmapLoader.scaleBitmap(source, source.getWidth(), source.getHeight());
                Log.d("zdl","==========onActionChange======"+(scaled==null));
                // The same Bitmap object fills ten consecutive entries, holding that picture for
                // ten frames.
                for (int j = 0; j < 10; j++) {
                    bitmaps.add(scaled);
                }
            }
        }
        return bitmaps;
    }


    /**
     *
     *_up_1
     *   _up_2
     * _down_1.png
     *   _down_2
     *   _down_3
     *   _down_4
     *   _down_5
     *   _down_6
     *   _edge_1.png
     *   _edge_2
     *   _edge_3
     *   _edge_4
     * _edge_loop_1.png
     * _edge_loop_2
     * _edge_loop_3
     * _edge_loop_4
     *
     */
    private static ArrayList<Bitmap> loadEffectFrames(int actionId,int cat) {
        ArrayList<String> names = new ArrayList<>();

        String xl="";
        // Uses the same colour ids as loadActionFrames, with yellow_ as the fallback.
        switch (cat){
            case 2:
                xl="pink_";
                break;
            case 3:
                xl="black_";
                break;
            case 4:
                xl="white_";
                break;
            case 5:
                xl="buou_";
                break;
            default:
                xl="yellow_";
                break;
        }
        // An id outside these four cases adds no names, so the result is empty.
        switch (actionId) {
            case EFFECT_EDGE:
                names.add(xl+"edge_1");
                names.add(xl+"edge_2");
                names.add(xl+"edge_3");
                names.add(xl+"edge_4");
                break;
            case EFFECT_UP:
                names.add(xl+"up_1");
                names.add(xl+"up_2");
                break;
            case EFFECT_DOWN:
                names.add(xl+"down_1");
                names.add(xl+"down_2");
                names.add(xl+"down_3");
                names.add(xl+"down_4");
                names.add(xl+"down_5");
                names.add(xl+"down_6");
                break;
            case EFFECT_EDGE_LOOP:
                names.add(xl+"edge_loop_1");
                names.add(xl+"edge_loop_2");
                names.add(xl+"edge_loop_3");
                names.add(xl+"edge_loop_4");
                break;
        }
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            Log.d("zdl", "==========onActionChange1======" + names.get(i));
            Context context = RensaRoApplication.Companion.getContext();
            if (context ==null){
                break;
            }
            // Unlike action frames, a null result here is still added below, so the list can
            // contain null entries.
            Bitmap bitmap = decodeMipmap(context,names.get(i));
            Log.d("zdl", (bitmap==null)+"==========onActionChange1======");

            //最后五帧重复次数减半
            int temp = 5;
            // Only indices up to size-6 get 10 copies. For EFFECT_DOWN (6 names), index 0 gets 10
            // and indices 1–5 get 5, giving 35 entries. Lists of 2 or 4 names never pass the test,
            // so every frame gets 5 copies (10 or 20 entries).
            if (i <= names.size() - 6) {
                temp = 10;
            }
            for (int j = 0; j < temp; j++) {
                bitmaps.add(bitmap);
            }
        }
        return bitmaps;
    }
    /**
     * Decodes a mipmap resource by name at its own stored density, and returns null on any
     * failure.
     */
    private static Bitmap decodeMipmap(Context context, String name){
        Bitmap bitmap=null;
        try {
            TypedValue value = new TypedValue();
            // getIdentifier returns 0 when no mipmap of that name exists; the next calls then
            // throw and the catch leaves bitmap null.
            int resId = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
            // Opening the raw resource fills value with the density of the resource bucket that
            // was matched.
            context.getResources().openRawResource(resId, value);
            BitmapFactory.Options option = new BitmapFactory.Options();
            // A target density equal to the resource density stops decodeResource from rescaling
            // to the screen density, so the pixel size matches the file.
            option.inTargetDensity = value.density;
            // 解析资源
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId, option);

        }catch (Exception e){

        }
        return bitmap;
    }
}
