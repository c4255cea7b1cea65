/*
 * Records one capability function's id and whether that function is supported.
 */
package com.huawei.vmf.qat.capabilitymgr.domain.boardcap;

/**
 * @Description 类描述信息:描述cap文件中每个具体的功能
 */
public class FuncUnit
{
    /**
     * These are string codes, while the support field is a boolean; this class does not convert
     * between the two.
     */
    public static final String UN_SUPPORT = "0";
    public static final String SUPPORT = "1";
    /**
     * 功能ID
     */
    private String id;

    /**
     * boolean 是否支持
     */
    private boolean support;

    public String getId()
    {
        return id;
    }

    public boolean isSupport()
    {
        return support;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setSupport(boolean support)
    {
        this.support = support;
    }

}
