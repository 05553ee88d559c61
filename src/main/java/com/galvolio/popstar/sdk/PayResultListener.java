/*
 * Handles the result of a pending-payment check started by CheckPayTask. Every outcome shows a
 * toast and resets the stored pay id to -1, so a later check does nothing. On success it also
 * grants the purchase here, chosen by pay id, because this path has no caller listener to forward
 * to.
 */
package com.galvolio.popstar.sdk;

import com.myapp.sdkproxy.OnPayListener;
import com.galvolio.popstar.storage.GameStorage;

class PayResultListener implements OnPayListener {
    final CheckPayTask checkTask;
    /**支付编号*/
    final int productKey;

    PayResultListener(CheckPayTask task, int payid) {
        checkTask = task;
        productKey = payid;
    }

    @Override
    public void onPayCanceled() {
        PayManager.showToast("用户取消");
        PayManager.clearPayState(productKey, -1, "");
    }

    @Override
    public void onPayFailure(int errCode, String errMsg) {
        PayManager.showToast(errMsg);
        PayManager.clearPayState(productKey, -1, "");
    }

    @Override
    public void onPaySuccess() {
        PayManager.showToast("支付成功");
        PayManager.clearPayState(productKey, 0, "");

        // Ids 1 to 3 add 15 each of bombs, paints and flushes, id 4 adds 5 of each, and id 5 sets
        // vipUnlocked. Any other id grants nothing. For example, a stored bomb count of 2 becomes
        // 17 for id 1.
        switch (productKey) {
            case 1: case 2: case 3:
                // Each count is read, raised and written back on its own.
                int bombNum = GameStorage.getBombNum(PayManager.activity);
                bombNum += 15;
                GameStorage.setBombNum(PayManager.activity, bombNum);
                int paintNum = GameStorage.getPaintNum(PayManager.activity);
                paintNum += 15;
                GameStorage.setPaintNum(PayManager.activity, paintNum);
                int flushNum = GameStorage.getFlushNum(PayManager.activity);
                flushNum += 15;
                GameStorage.setFlushNum(PayManager.activity, flushNum);
                break;
            case 4:
                int bombNum5 = GameStorage.getBombNum(PayManager.activity);
                bombNum5 += 5;
                GameStorage.setBombNum(PayManager.activity, bombNum5);
                int paintNum5 = GameStorage.getPaintNum(PayManager.activity);
                paintNum5 += 5;
                GameStorage.setPaintNum(PayManager.activity, paintNum5);
                int flushNum5 = GameStorage.getFlushNum(PayManager.activity);
                flushNum5 += 5;
                GameStorage.setFlushNum(PayManager.activity, flushNum5);
                break;
            case 5: // vip
                PayManager.vipUnlocked = true;
                break;

        }
    }
}
