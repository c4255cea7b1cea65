/*
 * Describes a reset of one board: the board position and a reset type code taken from
 * RESET_TYPE_ENUM (COLD 0, WARM 1). getFeatureName reports DEVM. Identity extends VmfMO's equality
 * with boardPosition only; resetType is not compared.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * resetboard信息
 */

public class ResetBoard extends VmfMO
{
    private static final long serialVersionUID = -1585094991891610798L;

    /**
     * These two constants equal the names of the boardPosition and resetType fields.
     */
    public static final String BOARD_POSTION = "boardPosition";

    public static final String RESET_TYPE = "resetType";

    private String boardPosition;

    private Integer resetType;

    /**
     * Holds plain int codes rather than a Java enum. resetType is an Integer, so any number, or
     * null, can be stored.
     */
    public static final class RESET_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final int COLD = 0;

        public static final int WARM = 1;
    }
    
    @Override
    public  FeatureName getFeatureName()
    {
    	return FeatureName.DEVM;
    }
    
    /**
     * Extends VmfMO's hash with boardPosition, using 0 when it is null. Example: super hash 7 with
     * null position gives 31*7+0=217.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((boardPosition == null) ? 0 : boardPosition.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ResetBoard other = (ResetBoard) obj;
        // A null boardPosition equals only another null position. resetType is never compared.
        if (boardPosition == null)
        {
            if (other.boardPosition != null)
                return false;
        }
        else if (!boardPosition.equals(other.boardPosition))
            return false;
        return true;
    }

    public String getBoardPosition()
    {
        return boardPosition;
    }

    public Integer getResetType()
    {
        return resetType;
    }

    public void setBoardPosition(String boardPosition)
    {
        this.boardPosition = boardPosition;
    }

    public void setResetType(Integer resetType)
    {
        this.resetType = resetType;
    }

}
