/*
 * Mutable record of one parameter: an int index, five string fields and a processed flag, each
 * with a plain getter and setter and no checks or logic of its own. The strings stay null and the
 * flag false until the matching setter is called, so a caller reading an unset field gets those
 * defaults rather than an error.
 */
package com.huawei.vmf.adapter.alarm.decoupling;

public class XmlParaInfo
{
    private int paIndex;
    private String paName;
    private String paInfoData;
    private String paType;
    private String paIsId;
    private String paEnums;
    private boolean isProced;

    public boolean getIsProced()
    {
        return isProced;
    }

    public void setIsProced(boolean isProced)
    {
        this.isProced = isProced;
    }

    public int getPaIndex()
    {
        return paIndex;
    }

    public void setPaIndex(int paIndex)
    {
        this.paIndex = paIndex;
    }

    public String getPaName()
    {
        return paName;
    }

    public void setPaName(String paName)
    {
        this.paName = paName;
    }

    public String getPaInfoData()
    {
        return paInfoData;
    }

    public void setPaInfoData(String paInfoData)
    {
        this.paInfoData = paInfoData;
    }

    public String getPaType()
    {
        return paType;
    }

    public void setPaType(String paType)
    {
        this.paType = paType;
    }

    public String getPaIsId()
    {
        return paIsId;
    }

    public void setPaIsId(String paIsId)
    {
        this.paIsId = paIsId;
    }

    public String getPaEnums()
    {
        return paEnums;
    }

    public void setPaEnums(String paEnums)
    {
        this.paEnums = paEnums;
    }
}
