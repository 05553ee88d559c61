/*
 * Shows the daily check-in panel built from the shared SevenDaysReward state and adds that day's
 * props to the stored counts. The single-claim button calls claimReward(false) directly. The
 * double button plays a rewarded video, and DailyClaimListener calls claimReward(true) only on
 * success. claimReward writes through GameStorage, flags both the reward and the shared state, and
 * closes the panel.
 */
package com.galvolio.popstar.daily;

import com.galvolio.lib.entity.group.EntityGroup;
import com.galvolio.lib.entity.modifier.ScaleModifier;
import com.galvolio.lib.entity.modifier.SequenceEntityModifier;
import com.galvolio.lib.entity.sprite.AnimatedSprite;
import com.galvolio.lib.entity.sprite.ButtonSprite;
import com.galvolio.lib.entity.sprite.ScaleButtonSprite;
import com.galvolio.lib.res.RegionRes;
import com.galvolio.popstar.assets.AudioManager;
import com.galvolio.popstar.widget.ImageSprite;
import com.galvolio.popstar.widget.panel.BasePanel;
import com.galvolio.popstar.sdk.AdManager;
import com.galvolio.popstar.storage.Marker;
import com.galvolio.popstar.storage.GameStorage;
import com.galvolio.popstar.storage.SevenDaysReward;

public class DailyDialog extends BasePanel implements ButtonSprite.OnClickListener,Marker {

    private SevenDaysDialog rewardState;

    public DailyDialog(EntityGroup dialogGroup) {
        super(dialogGroup);
        // Must be set before buildLayout, which reads isClaimedToday and getDayRewards from it.
        rewardState = SevenDaysReward.getDialog();
        buildLayout();
    }

    private ScaleButtonSprite closeButton;
    private ButtonSprite claimButton;
    private ButtonSprite doubleClaimButton;
    private ButtonSprite gotButton;
    private EntityGroup content;

    private void buildLayout() {
        float[] bgSize = RegionRes.getRegionSize("daily.bg");
        // Every part hangs off this group, sized to the daily.bg region and centred on the panel,
        // so the scale animation in showWithAnimation moves them together.
        content = new EntityGroup(0, 0, bgSize[0], bgSize[1], getScene());
        content.setCentrePosition(getCentreX(), getCentreY());
        attachChild(content);

        AnimatedSprite bgSprite = new AnimatedSprite(0, 0, "daily.bg", vbo);
        content.attachChild(bgSprite);

        ImageSprite titleSprite = new ImageSprite("daily.title", vbo);
        titleSprite.setCentrePositionX(content.getWidth()/2);
        titleSprite.setTopPositionY(20);
        content.attachChild(titleSprite);

        closeButton = new ScaleButtonSprite(0, 0, "daily.btn_close", vbo, this);
        closeButton.setRightPosition(content.getWidth(), 0);
        content.attachChild(closeButton);

        // An unclaimed day gets the single button with its bottom at content height minus 50 and
        // the double button at minus 120. A claimed day gets only gotButton, which leaves
        // claimButton and doubleClaimButton null so their onClick checks never match.
        if (!rewardState.isClaimedToday()) {
            claimButton = new ScaleButtonSprite(0, 0, "daily.btn_get", vbo, this);
            claimButton.setCentrePositionX(content.getWidth() / 2);
            claimButton.setBottomPositionY(content.getHeight() - 50);
            content.attachChild(claimButton);

            doubleClaimButton = new ScaleButtonSprite(0, 0, "daily.btn_getx2", vbo, this);
            doubleClaimButton.setCentrePositionX(content.getWidth() / 2);
            doubleClaimButton.setBottomPositionY(content.getHeight() - 120);
            content.attachChild(doubleClaimButton);
        } else {
            gotButton = new ScaleButtonSprite(0, 0, "daily.btn_got", vbo, this);
            gotButton.setCentrePositionX(content.getWidth() / 2);
            gotButton.setBottomPositionY(content.getHeight() - 80);
            content.attachChild(gotButton);
        }

        // The x of 103 is overridden by the recentring below; only the y of 258 places the list.
        DailyRewardList rewardListGroup =
            new DailyRewardList(103, 258, getScene(), rewardState.getDayRewards());
        rewardListGroup.setCentrePositionX(content.getWidth() / 2);
        content.attachChild(rewardListGroup);
    }

    @Override
    public void showWithAnimation() {
        // Pop-in runs three 0.2 steps in sequence: scale 0.5 to 1.2, back to 0.9, then settling at
        // 1.0.
        ScaleModifier sm1 = new ScaleModifier(0.2f, 0.5f, 1.2f);
        ScaleModifier sm2 = new ScaleModifier(0.2f, 1.2f, 0.9f);
        ScaleModifier sm3 = new ScaleModifier(0.2f, 0.9f, 1.0f);
        content.registerEntityModifier(new SequenceEntityModifier(sm1, sm2, sm3));
        super.showWithAnimation();
    }

    @Override
    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
                        float pTouchAreaLocalY) {
        // gotButton has no branch here, so tapping it does nothing; only the close button
        // dismisses a claimed dialog.
        if (pButtonSprite == claimButton) {
            claimReward(false);
        } else if (pButtonSprite == doubleClaimButton) {
            AdManager.showRewardVideoAd(new DailyClaimListener(this));
        } else if (pButtonSprite == closeButton) {
            close();
        }
    }

    /**
     * Grants the current day's items at most once per day, and a later call only closes the
     * dialog. doubleRewards multiplies each count by 2, so 3 bombs become 6.
     */
    void claimReward(boolean doubleRewards) {
        // Once today is claimed, both claim paths skip straight to close.
        if (!rewardState.isClaimedToday()) {
            // getCurrentIndex picks today's entry from the same list that DailyRewardList
            // displays.
            DailyReward reward = rewardState.getDayRewards().get(rewardState.getCurrentIndex());
            for (DailyReward.RewardItem item : reward.getItems()) {
                String name = item.getName();
                int count = item.getCount();
                int multiplier = doubleRewards ? 2 : 1;
                // Both name variants map to one stored prop, and any other name adds nothing.
                // Example: a doubled "daily.paint2" item with count 2 adds 4 to the paint count.
                if (name.equals("daily.bomb") || name.equals("daily.bomb2")) {
                    GameStorage.setBombNum(getActivity(), GameStorage.getBombNum(getActivity()) + (multiplier * count));
                } else if (name.equals("daily.paint") || name.equals("daily.paint2")) {
                    GameStorage.setPaintNum(getActivity(), GameStorage.getPaintNum(getActivity()) + (multiplier * count));
                } else if (name.equals("daily.flush") || name.equals("daily.flush2")) {
                    GameStorage.setFlushNum(getActivity(), GameStorage.getFlushNum(getActivity()) + (multiplier * count));
                }
            }
            // The reward's own flag drives DailyItemView's got overlay. The shared markClaimed
            // makes a reopened dialog show gotButton.
            reward.setClaimed(true);
            rewardState.markClaimed();
            AudioManager.playSound("mfx/money_receive.mp3");
        }
        close();
    }
}
