/*
 * Holds one board position string as a VmfMO tied to FeatureName.DEVM; equality and hash extend
 * the inherited VmfMO ones with that position, which stays null until setBoardPosition is called.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * NBI MO for cold reset lpu board.  
 */
public class ColdResetLpu extends VmfMO {
    
    private static final long serialVersionUID = -3398207546466502211L;
    
    /**
     *  Name of Board Position.
     */
    public static final String BOARD_POSTION = "boardPosition";

    private String boardPosition;
    
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int results = super.hashCode();
        // With a parent hash of 10 and a null position the result is 31*10+0 = 310; any non-null
        // position adds its String hash.
        results = prime * results + ((boardPosition == null) ? 0 : boardPosition.hashCode());
        return results;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Inherited state must match first; the class check then rules out subclasses and lets the
        // cast succeed, and two null positions count as equal.
        if (!super.equals(object)) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        ColdResetLpu other = (ColdResetLpu) object;
        if (boardPosition == null) {
            if (other.boardPosition != null) {
                return false;
            }
        } else if (!boardPosition.equals(other.boardPosition)) {
            return false;
        }
        return true;
    }
    
    public String getBoardPosition() {
        return boardPosition;
    }
    public void setBoardPosition(String boardPosition) {
        this.boardPosition = boardPosition;
    }

    
    
}
