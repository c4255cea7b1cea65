package com.huawei.nglct.nemgr.ip.ngwdm.service;

/**
 * 保护链接信息类
 */
class TESNCPINFO
{
    /**
     * 工作链接ID
     */
    private String workLinkID = "";
    /**
     * 保护链接ID
     */
    private String protectLinkID = "";

    /**
     * 获取 workLinkID
     * @return 返回 workLinkID
     */
    public String getWorkLinkID()
    {
        return workLinkID;
    }

    /**
     * 设置 workLinkID
     * @param workLinkID 对workLinkID进行赋值
     */
    public void setWorkLinkID(String workLinkID)
    {
        this.workLinkID = workLinkID;
    }

    /**
     * 获取 protectLinkID
     * @return 返回 protectLinkID
     */
    public String getProtectLinkID()
    {
        return protectLinkID;
    }

    /**
     * 设置 protectLinkID
     * @param protectLinkID 对protectLinkID进行赋值
     */
    public void setProtectLinkID(String protectLinkID)
    {
        this.protectLinkID = protectLinkID;
    }
}
