/*
 * Receives PayManager's result for a gift purchase and grants the props only on success.
 */
package com.galvolio.popstar.sdk.gift;

import com.galvolio.popstar.sdk.PayManager;

class GiftPayCallback implements PayManager.PayListener {

    final GiftDialog dialog;

    GiftPayCallback(GiftDialog d) {
        dialog = d;
    }

    @Override
    public void onPaySuccess() {
        //givi user gifts here
        dialog.grantReward();
        dialog.close();
    }

    @Override
    public void onPayFailure(int paycode, String error) {

    }

    @Override
    public void onPayCanceled() {

    }
}
