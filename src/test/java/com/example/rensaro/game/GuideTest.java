package com.example.rensaro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.rensaro.R;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.utils.SpUtils;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.GuideDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J13 the start-up popups once the scene shows, J14 the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Before
    public void setUp() {
        Game.adopt("Mimi");
    }

    @Test
    public void theFirstRunGuideFeedsWatersBathesShovelsThenOpensTheHandbook() {
        AppActivity app = Game.open().get();
        int mark = Game.mark();
        AppActivity.noticeNativeShowUI();
        List<BaseDialog> seen = new ArrayList<>();
        for (int step = 1; step <= 6; step++) {
            GuideDialog[] guide = new GuideDialog[1];
            Game.until(6, () -> (guide[0] = newGuide(seen)) != null);
            seen.add(guide[0]);
            View mask = app.findViewById(R.id.view_top);
            guide[0].getOnBackgroundMaskClickListener().onClick((CustomDialog) guide[0], mask);
            guide[0].dismiss();
        }
        Game.until(6, () -> Game.told(mark, "completedNativeGuide(true)"));
        List<String> told = Game.told(mark);
        assertTrue(told.contains("NativeCallBack.onReciveNativeFood(\"-1\")"));
        assertTrue(told.contains("NativeCallBack.onReciveNativeWater(\"-1\")"));
        assertTrue(told.contains("NativeCallBack.onReciveNativeClean()"));
        assertTrue(SpUtils.INSTANCE.getBoolean("guide", false));
    }

    private static GuideDialog newGuide(List<BaseDialog> seen) {
        for (BaseDialog d : BaseDialog.getRunningDialogList()) {
            if (d instanceof GuideDialog && !seen.contains(d)) return (GuideDialog) d;
        }
        return null;
    }

    @Test
    public void aReturningPlayerSeesTheOverlayAndTheNewcomerGiftFirst() {
        SpUtils.INSTANCE.putBoolean("guide", true);
        AppActivity app = Game.open().get();
        AppActivity.noticeNativeShowUI();
        assertEquals(View.VISIBLE, app.findViewById(R.id.group_all_layout).getVisibility());
        Game.until(5, () -> !BaseDialog.getRunningDialogList().isEmpty()); // the server's new-user gift
    }
}
