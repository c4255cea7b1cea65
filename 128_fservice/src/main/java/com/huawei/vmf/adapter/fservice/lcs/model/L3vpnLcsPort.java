/*
 * Value object for one LCS port record whose equality and hash rest on resItemName and position,
 * on top of the VmfMO base's own equality. isAct and activeStatus are stored but ignored by equals
 * and hashCode, so records that differ only in them count as duplicates in hashed collections.
 * getFeatureName always answers FeatureName.LCS.
 */
package com.huawei.vmf.adapter.fservice.lcs.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * L3vpnLcsPort
 */
public class L3vpnLcsPort extends VmfMO
{
    /**
     * These constants store field names of this class as strings; note that LCS_ITEM_NAME points
     * at position, LCS_ITEM_DESCRIPTION at isAct and LCS_ITEM_DEFAULT_VALUE at activeStatus.
     */
    public static final String LCS_ITEM_NAME = "position";
    public static final String LCS_ITEM_DESCRIPTION = "isAct";
    public static final String LCS_ITEM_DEFAULT_VALUE = "activeStatus";
    public static final String MO_RESITEMNAME = "resItemName";

    private static final long serialVersionUID = -9084384286435306314L;

    /* 资源名称 */
    private String resItemName;

    /* 资源使用情况 */
    private String position;

    /* 是否是激活值 */
    private String isAct;

    /* 批次信息 */
    private String activeStatus;

    /**
     * 重写hashCode
     * 
     * @return int
     */
    @Override
    public int hashCode()
    {
        // The base hash is multiplied by 31 before each of the two fields is added, a null field
        // counting as 0. For example, a null resItemName and null position give 31 * 31 * base.
        // The fields used here must match those compared in equals.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((resItemName == null) ? 0 : resItemName.hashCode());
        result = prime * result + ((position == null) ? 0 : position.hashCode());
        return result;
    }

    /**
     * 重写equals
     * 
     * @param obj 对象
     * @return boolean 是否相等 true 相等 false 不相等
     */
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
        // The exact getClass match, not instanceof, means an instance of a subclass is never equal
        // to one of this class.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        L3vpnLcsPort other = (L3vpnLcsPort) obj;
        return Objects.equals(resItemName, other.resItemName) && Objects.equals(position, other.position);
    }

    /**
     * 获取对象所属的那个功能的名称
     * 
     * @return FeatureName
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.LCS;
    }

    public String getResItemName()
    {
        return resItemName;
    }

    public String getPosition()
    {
        return position;
    }

    public String getIsAct()
    {
        return isAct;
    }

    public String getActiveStatus()
    {
        return activeStatus;
    }

    public void setResItemName(String resItemName)
    {
        this.resItemName = resItemName;
    }

    public void setPosition(String position)
    {
        this.position = position;
    }

    public void setIsAct(String isAct)
    {
        this.isAct = isAct;
    }

    public void setActiveStatus(String activeStatus)
    {
        this.activeStatus = activeStatus;
    }
}
