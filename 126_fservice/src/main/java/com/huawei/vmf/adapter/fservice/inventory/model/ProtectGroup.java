/*
 * Models a protection group as a VmfMO. It is identified by groupNo and names a primary board, a
 * slave board, a protection type and a switch status, plus free-text memo, owner and user label.
 * equals requires VmfMO equality, the exact same class and an equal groupNo. hashCode combines the
 * VmfMO hash with groupNo, so equal groups hash alike.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class ProtectGroup extends VmfMO
{

    /**
     * Protected rather than private, so subclasses can read and write memo, owner and userLabel
     * directly without the setters.
     */
    protected String memo;
    protected String owner;
    protected String userLabel;
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 313538182066929286L;
    
    private Integer groupNo;
    private String primaryBoard;
    private Integer protectGType;
    /**
     * Key strings; each value below equals the name of the field it stands for.
     */
    public static final String SLAVE_BOARD = "slaveBoard";
    public static final String GROUP_NO = "groupNo";
    public static final String PRIMARY_BOARD = "primaryBoard";
    public static final String PROTECT_GTYPE = "protectGType";
    public static final String SWITCH_STATUS = "switchStatus";
    public static final String MEMO = "memo";
    public static final String OWNER = "owner";
    public static final String USER_LABEL = "userLabel";
    private String slaveBoard;
    private String switchStatus;

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        ProtectGroup other = (ProtectGroup) obj;
        // Objects.equals treats two null groupNo values as equal, so unnumbered groups compare
        // equal whenever their VmfMO parts match.
        return Objects.equals(groupNo, other.groupNo);
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.DEVM;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // A null groupNo adds 0, matching the null handling in equals.
        result = prime * result
                + ((groupNo == null) ? 0 : groupNo.hashCode());
        return result;
    }

    public String getMemo()
    {
        return memo;
    }

    public String getOwner()
    {
        return owner;
    }

    public String getUserLabel()
    {
        return userLabel;
    }

    public Integer getGroupNo()
    {
        return groupNo;
    }

    public String getPrimaryBoard()
    {
        return primaryBoard;
    }

    public Integer getProtectGType()
    {
        return protectGType;
    }

    public String getSlaveBoard()
    {
        return slaveBoard;
    }

    public String getSwitchStatus()
    {
        return switchStatus;
    }

    public void setMemo(String memo)
    {
        this.memo = memo;
    }

    public void setOwner(String owner)
    {
        this.owner = owner;
    }

    public void setUserLabel(String userLabel)
    {
        this.userLabel = userLabel;
    }

    public void setGroupNo(Integer groupNo)
    {
        this.groupNo = groupNo;
    }

    public void setPrimaryBoard(String primaryBoard)
    {
        this.primaryBoard = primaryBoard;
    }

    public void setProtectGType(Integer protectGType)
    {
        this.protectGType = protectGType;
    }

    public void setSlaveBoard(String slaveBoard)
    {
        this.slaveBoard = slaveBoard;
    }

    public void setSwitchStatus(String switchStatus)
    {
        this.switchStatus = switchStatus;
    }
    
    /**
     * Codes for protectGType: only MAIN_BOARD_PROTECT, value 0, is defined here, and
     * setProtectGType accepts any other Integer unchecked.
     */
    public static final class PROTECT_GTYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * 主备
         */
        public static final Integer MAIN_BOARD_PROTECT = Integer.valueOf(0);
    }




}
