/*
 * Forwards the result of a rewarded video ad back into the app: code 1 triggers the API call and
 * code 2 notifies the Cocos layer that the ad closed; other codes are ignored.
 */
package com.example.rensaro.ui.aty;

import com.example.rensaro.ad.AdUtils;
import com.example.rensaro.api.CatMovementsApi;
import com.example.rensaro.viewmodel.CocosManager;

class AdResultListener implements AdUtils.Lister {
    /**
     * Gives the listener access to the activity and its view model through the thread's owner
     * field.
     */
    final DelayedActionThread thread;

    AdResultListener(DelayedActionThread actionThread) {
        thread = actionThread;
    }

    @Override
    public void onClick(int code) {
        //1 激励视频-观看成功, 2 激励视频-关闭
        if (code == 1) {
            CatMovementsApi.INSTANCE.catMovementsApi37(thread.owner.appViewModel);
        } else if (code == 2) {
            CocosManager.INSTANCE.rewardedVideoAdDidClose(thread.owner);
        }
    }
}
