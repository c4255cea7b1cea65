package com.huawei.vmf.adapter.fservice.devicemgr.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * NBI MO for resetting a sub card, named by its card position.
 */
public class ResetCard extends VmfMO {

    private static final long serialVersionUID = -1785340416905720944L;

    /**
     * Passed on as given; its format is not checked here.
     */
    private String cardPosition;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    public String getCardPosition() {
        return cardPosition;
    }

    public void setCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
    }
}
