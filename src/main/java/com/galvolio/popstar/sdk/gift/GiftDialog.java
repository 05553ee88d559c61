/*
 * Shows a paid gift panel offering fixed counts of bomb, paint and flush props, and adds them to
 * storage when a payment succeeds. buildLayout centres a content group on the panel. It fills that
 * group with the background, title, a row of three prop icons with counts, a price badge, and the
 * buy and close buttons. The buy button hands the level to PayManager.pay with a GiftPayCallback,
 * which calls grantReward and then close on success. Each show also requests a banner ad.
 */
package com.galvolio.popstar.sdk.gift;

import com.galvolio.lib.entity.group.EntityGroup;
import com.galvolio.lib.entity.modifier.ScaleModifier;
import com.galvolio.lib.entity.modifier.SequenceEntityModifier;
import com.galvolio.lib.entity.sprite.AnimatedSprite;
import com.galvolio.lib.entity.sprite.ButtonSprite;
import com.galvolio.lib.entity.sprite.ScaleButtonSprite;
import com.galvolio.lib.res.RegionRes;
import com.galvolio.popstar.widget.ImageSprite;
import com.galvolio.popstar.widget.NumberSprite;
import com.galvolio.popstar.widget.panel.BasePanel;
import com.galvolio.popstar.core.AppContext;
import com.galvolio.popstar.core.layer.GameScene;
import com.galvolio.popstar.game.BonusBar;
import com.galvolio.popstar.assets.AudioManager;
import com.galvolio.popstar.storage.GameStorage;
import com.galvolio.popstar.sdk.AdManager;
import com.galvolio.popstar.sdk.PayManager;

public class GiftDialog extends BasePanel implements ButtonSprite.OnClickListener {

    /**
     * Passed unchanged to PayManager.pay when the buy button is tapped.
     */
    private int level;

    public GiftDialog(EntityGroup dialogGroup, int level) {
        super(dialogGroup);
        this.level = level;
        buildLayout();
    }

    /**
     * Called by GiftPayCallback on payment success. Each prop is read, increased by the matching
     * counts entry and written back, so 10 stored bombs become 25.
     */
    final void grantReward() {
        int bombNum = GameStorage.getBombNum(getActivity());
        bombNum += counts[0];
        GameStorage.setBombNum(getActivity(), bombNum);

        int paintNum = GameStorage.getPaintNum(getActivity());
        paintNum += counts[1];
        GameStorage.setPaintNum(getActivity(), paintNum);

        int flushNum = GameStorage.getFlushNum(getActivity());
        flushNum += counts[2];
        GameStorage.setFlushNum(getActivity(), flushNum);

        // The bonus bar is refreshed only when this panel's direct parent is a GameScene;
        // elsewhere only storage changes.
        if (getParent() instanceof GameScene) {
            BonusBar bonusBar = AppContext.getInstance().getBonusBar();
            bonusBar.setBombCount(bombNum);
            bonusBar.setPaintCount(paintNum);
            bonusBar.setFlushCount(flushNum);
        }

        AudioManager.playSound("mfx/money_receive.mp3");
    }

    private ScaleButtonSprite buyButton;
    private ScaleButtonSprite closeButton;
    private EntityGroup content;

    /**
     * Indexes line up with propNames and with grantReward's bomb, paint, flush order. Instance
     * initializers run after super and before buildLayout, so these arrays are filled when
     * buildPropRow reads them, even though they are declared below the constructor.
     */
    private int[] counts = {15,15,15};
    private String[] propNames = {"bomb", "paint", "flush"};

    private void buildLayout() {
        float[] bgSize = RegionRes.getRegionSize("gift.bg");
        content = new EntityGroup(0, 0, bgSize[0], bgSize[1], getScene());
        content.setCentrePosition(getCentreX(), getCentreY());
        attachChild(content);

        AnimatedSprite bgSprite = new AnimatedSprite(0, 0, "gift.bg", vbo);
        content.attachChild(bgSprite);

        ImageSprite titleSprite = new ImageSprite("gift.title", vbo);
        titleSprite.setCentrePositionX(content.getWidth()/2);
        titleSprite.setTopPositionY(20);
        content.attachChild(titleSprite);

        ImageSprite contentBgSprite = new ImageSprite("gift.content_bg", vbo);
        contentBgSprite.setCentrePositionX(content.getWidth()/2);
        contentBgSprite.setCentrePositionY(content.getHeight()/2);
        content.attachChild(contentBgSprite);

        // The prop row is centred on the content background and is as wide as it less the row's 40
        // margin.
        EntityGroup propRow = buildPropRow(contentBgSprite.getWidth(), contentBgSprite.getHeight());
        propRow.setCentrePositionX(contentBgSprite.getCentreX());
        propRow.setCentrePositionY(contentBgSprite.getCentreY());
        content.attachChild(propRow);

        // The price badge and price image are pinned to the content background's top-left corner,
        // with the image offset by 10 in x and 5 in y.
        ImageSprite priceBgSprite = new ImageSprite("gift.price_bg", vbo);
        priceBgSprite.setLeftPositionX(contentBgSprite.getLeftX());
        priceBgSprite.setTopPositionY(contentBgSprite.getTopY());
        content.attachChild(priceBgSprite);

        ImageSprite priceSprite =  new ImageSprite("gift.price", vbo);
        priceSprite.setLeftPositionX(priceBgSprite.getLeftX() + 10);
        priceSprite.setTopPositionY(contentBgSprite.getTopY() + 5);
        content.attachChild(priceSprite);

        buyButton = new ScaleButtonSprite(0, 0, "gift.btn_buy", vbo, this);
        buyButton.setCentrePositionX(content.getWidth()/2);
        buyButton.setBottomPositionY(content.getHeight()-80);
        content.attachChild(buyButton);

        closeButton = new ScaleButtonSprite(0, 0, "gift.btn_close", vbo, this);
        closeButton.setRightPosition(content.getWidth(), 0);
        content.attachChild(closeButton);
    }

    @Override
    public void showWithAnimation() {
        ScaleModifier sm1 = new ScaleModifier(0.2f, 0.5f, 1.2f);
        ScaleModifier sm2 = new ScaleModifier(0.2f, 1.2f, 0.9f);
        ScaleModifier sm3 = new ScaleModifier(0.2f, 0.9f, 1.0f);
        content.registerEntityModifier(new SequenceEntityModifier(sm1, sm2, sm3));
        super.showWithAnimation();
        AdManager.showBannerAd();
    }

    @Override
    public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
                        float pTouchAreaLocalY) {
        if (pButtonSprite == buyButton) {
            // Nothing is granted here. grantReward runs only from GiftPayCallback.onPaySuccess,
            // and failure or cancel leaves the panel open.
            PayManager.pay(level, new GiftPayCallback(this));
        } else if (pButtonSprite == closeButton) {
            close();
        }
    }

    /**
     * Splits the row width into equal columns, one per prop, and centres each column's parts on
     * it. Example: a w of 440 gives a 400-wide row and a step of about 133.3, so the centres fall
     * at about 66.7, 200 and 333.3.
     */
    private EntityGroup buildPropRow(float w, float h) {
        float margin = 40;
        EntityGroup group = new EntityGroup(0, 0, w - margin, h, getScene());
        float step = (w-margin)/propNames.length;
        for (int i = 0; i < propNames.length;++i) {
            AnimatedSprite bg = new AnimatedSprite(0, 0, "gift.props_bg", vbo);
            float x = (step * i) + step / 2;
            bg.setCentrePositionX(x);
            bg.setBottomPositionY(group.getHeight()-20);

            AnimatedSprite propIco = new AnimatedSprite(0, 0, "gift."+propNames[i], vbo);
            propIco.setCentrePositionX(x);
            propIco.setBottomPositionY(group.getHeight()-30);

            AnimatedSprite xSprite = new AnimatedSprite(0, 0, "gift.x", vbo);
            // The x mark's left edge sits its own width plus 40 left of the icon's right edge. The
            // number starts 10 before the mark's right edge.
            xSprite.setLeftPositionX(propIco.getRightX() - xSprite.getWidth() - 40);
            xSprite.setTopPositionY(propIco.getTopY());

            NumberSprite countNumberSprite = new NumberSprite(0, 0, "gift.num", -10, getScene());
            countNumberSprite.setNumber(counts[i]);
            countNumberSprite.setLeftPositionX(xSprite.getRightX() - 10);
            countNumberSprite.setBottomPositionY(xSprite.getBottomY());

            group.attachChild(bg);
            group.attachChild(propIco);
            group.attachChild(xSprite);
            group.attachChild(countNumberSprite);
        }

        return group;
    }
}
