/*
 * Request object that holds the position of the board to warm-reset. getFeatureName ties it to the
 * DEVM feature, and the position is a plain settable string that is not checked.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * NBI MO for warm reset lpu board.
 */
public class WarmResetLpu extends VmfMO {

    private static final long serialVersionUID = 6021496374823015507L;

    private String boardPosition;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    public String getBoardPosition() {
        return boardPosition;
    }

    public void setBoardPosition(String boardPosition) {
        this.boardPosition = boardPosition;
    }
}
