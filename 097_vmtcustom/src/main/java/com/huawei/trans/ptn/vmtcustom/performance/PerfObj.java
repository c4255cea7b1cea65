/*
 * Mutable holder of one performance object: the NE ID, a resource ID and name, resource main and
 * sub type codes, and the TDT name. It has no logic. The int fields read 0 and the String fields
 * null until set, so a 0 cannot be told apart from an unset value.
 */
package com.huawei.trans.ptn.vmtcustom.performance;

/**
 * 性能对象：网元、资源标识与名称、资源主/子类型及所属 TDT
 *
 */
public class PerfObj
{
    private int neId;

    private String resId;

    private String resName;

    private int mainType;

    private int subType;

    private String tdtName;

    public int getNeId()
    {
        return neId;
    }

    public void setNeId(int neId)
    {
        this.neId = neId;
    }

    public String getResId()
    {
        return resId;
    }

    public void setResId(String resId)
    {
        this.resId = resId;
    }

    public String getResName()
    {
        return resName;
    }

    public void setResName(String resName)
    {
        this.resName = resName;
    }

    public int getMainType()
    {
        return mainType;
    }

    public void setMainType(int mainType)
    {
        this.mainType = mainType;
    }

    public int getSubType()
    {
        return subType;
    }

    public void setSubType(int subType)
    {
        this.subType = subType;
    }

    public String getTdtName()
    {
        return tdtName;
    }

    public void setTdtName(String tdtName)
    {
        this.tdtName = tdtName;
    }
}
