/*
 * License equivalence record for one device model and version, with every value kept as a String,
 * including the IDs. Identity is only devTypeID plus devVersionID. Both equals and hashCode accept
 * null IDs: a null ID hashes as 0 and two nulls count as equal.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * 设备lincense折合信息
 */
public class LicenseName implements Serializable
{
    /**
     * Fixed serialization id. Changing it breaks reading of instances stored under the old id.
     */
    private static final long serialVersionUID = -642067494446012810L;

    private String devEquivalentNum;// 设备折合LIC数

    private String devTypeID;// 设备型号ID

    private String devVersionID;// 设备版本ID

    private String feature;// 特性

    private String item;// 项目

    private String devMeasureNum;// 设备折合基本物料数

    private String supPortLic;

    /**
     * Null IDs add 0 to the hash. Example: devTypeID "5" (hash 53) and null devVersionID give
     * 31*1+53=84, then 31*84+0=2604.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((devTypeID == null) ? 0 : devTypeID.hashCode());
        result = prime * result + ((devVersionID) == null ? 0 : devVersionID.hashCode());
        return result;
    }

    /**
     * Only the two ID strings are compared, so records differing in license numbers, feature or
     * item still count as equal. An exact class match is required.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj == null)
        {
            return false;
        }

        if (getClass() != obj.getClass())
        {
            return false;
        }

        LicenseName other = (LicenseName) obj;
        // IDs are compared as text, so "05" and "5" differ. Two records with both IDs unset are
        // equal.
        if (!Objects.equals(devTypeID, other.devTypeID))
        {
            return false;
        }
        if (!Objects.equals(devVersionID, other.devVersionID))
        {
            return false;
        }
        return true;
    }

    public String getDevEquivalentNum()
    {
        return devEquivalentNum;
    }

    public String getDevTypeID()
    {
        return devTypeID;
    }

    public String getDevVersionID()
    {
        return devVersionID;
    }

    public String getFeature()
    {
        return feature;
    }

    public String getItem()
    {
        return item;
    }

    public String getDevMeasureNum()
    {
        return devMeasureNum;
    }

    public String getSupPortLic()
    {
        return supPortLic;
    }

    public void setDevEquivalentNum(String devEquivalentNum)
    {
        this.devEquivalentNum = devEquivalentNum;
    }

    public void setDevTypeID(String devTypeID)
    {
        this.devTypeID = devTypeID;
    }

    public void setDevVersionID(String devVersionID)
    {
        this.devVersionID = devVersionID;
    }

    public void setFeature(String feature)
    {
        this.feature = feature;
    }

    public void setItem(String item)
    {
        this.item = item;
    }

    public void setDevMeasureNum(String devMeasureNum)
    {
        this.devMeasureNum = devMeasureNum;
    }

    public void setSupPortLic(String supPortLic)
    {
        this.supPortLic = supPortLic;
    }

}
