/*
 * Bridges a rewarded video ad to DailyDialog, granting the doubled daily reward only when the ad
 * succeeds.
 */
package com.galvolio.popstar.daily;

import com.galvolio.popstar.sdk.AdManager;

class DailyClaimListener implements AdManager.AdRewardCallback {

    final DailyDialog dialog;

    DailyClaimListener(DailyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        //reward now
        dialog.claimReward(true);
    }

    /**
     * Empty, so on failure nothing is granted and the dialog stays open.
     */
    @Override
    public void onFailed(int code, String error) {
    }
}
