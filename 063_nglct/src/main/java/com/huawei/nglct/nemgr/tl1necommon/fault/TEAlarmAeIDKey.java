/*
 * Composite map key that combines an alarm object ID with an AID type string. equals and hashCode
 * cover both fields and treat a null type as a value of its own.
 */
package com.huawei.nglct.nemgr.tl1necommon.fault;

/**
 * 告警对象和告警类型的key<br>
 *
 */
public class TEAlarmAeIDKey
{
    /** 告警对象 */
    int aeID = -1;

    /** 告警类型 */
    String aidType = "";

    /**
     * 构造函数
     * 
     * @param aeID 告警对象ID
     * @param aidType 告警类型
     */
    public TEAlarmAeIDKey(int aeID, String aidType)
    {
        super();
        this.aeID = aeID;
        this.aidType = aidType;
    }

    /**
     * 获取告警对象ID
     * 
     * @return 告警对象ID
     */
    public int getAeID()
    {
        return aeID;
    }

    /**
     * 设置告警对象ID
     * 
     * @param aeID 告警对象ID
     */
    public void setAeID(int aeID)
    {
        // Both fields feed hashCode, so changing either while the key sits in a hash-based
        // collection makes that entry unreachable.
        this.aeID = aeID;
    }

    /**
     * 获取告警类型
     * 
     * @return 告警类型
     */
    public String getAidType()
    {
        return aidType;
    }

    /**
     * 设置告警类型
     * 
     * @param aidType 告警类型
     */
    public void setAidType(String aidType)
    {
        this.aidType = aidType;
    }

    /**
     * hash
     * 
     * @return int
     */
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // For example, aeID 5 with a null type gives 31 * (31 * 1 + 5) + 0 = 1116.
        result = prime * result + aeID;
        result = prime * result + ((aidType == null) ? 0 : aidType.hashCode());
        return result;
    }

    /**
     * equals
     * 
     * @param obj 比较对象
     * @return 相同返回true
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof TEAlarmAeIDKey))
            return false;
        TEAlarmAeIDKey other = (TEAlarmAeIDKey)obj;
        if (aeID != other.aeID)
            return false;
        // Two null types count as equal, while a null type and a non-null type do not.
        if (aidType == null)
        {
            if (other.aidType != null)
                return false;
        }
        else if (!aidType.equals(other.aidType))
            return false;
        return true;
    }

}
