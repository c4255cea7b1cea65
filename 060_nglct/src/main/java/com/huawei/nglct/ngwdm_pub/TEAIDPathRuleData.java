package com.huawei.nglct.ngwdm_pub;

/**
 * Plain holder for one AID rule; all fields default to empty strings rather than null.
 */
public class TEAIDPathRuleData
{

    public TEAIDPathRuleData()
    {
        super();
    }

    /**
     * @param mod2Type
     * @param aidPre
     * @param tl1path
     * @param path
     */
    public TEAIDPathRuleData(String mod2Type, String aidPre, String tl1path, String path)
    {
        super();
        this.mod2Type = mod2Type;
        this.aidPre = aidPre;
        this.tL1Path = tl1path;
        this.path = path;
    }

    /**
     * mod2Type
     */
    private String mod2Type = "";

    /**
     * 获取mod2Type
     * 
     * @return 返回 mod2Type
     */
    public String getMod2Type()
    {
        return mod2Type;
    }

    /**
     * 设置mod2Type
     * 
     * @param 对mod2Type进行赋值
     */
    public void setMod2Type(String mod2Type)
    {
        this.mod2Type = mod2Type;
    }

    /**
     * aidPre
     */
    private String aidPre = "";

    /**
     * 获取aidPre
     * 
     * @return 返回 aidPre
     */
    public String getAidPre()
    {
        return aidPre;
    }

    /**
     * 设置aidPre
     * 
     * @param 对aidPre进行赋值
     */
    public void setAidPre(String aidPre)
    {
        this.aidPre = aidPre;
    }

    /**
     * tL1Path
     */
    private String tL1Path = "";

    /**
     * 获取tL1Path
     * 
     * @return 返回 tL1Path
     */
    public String getTL1Path()
    {
        return tL1Path;
    }

    /**
     * 设置tL1Path
     * 
     * @param 对tL1Path进行赋值
     */
    public void setTL1Path(String path)
    {
        tL1Path = path;
    }

    /**
     * path
     */
    private String path = "";

    /**
     * 获取path
     * 
     * @return 返回 path
     */
    public String getPath()
    {
        return path;
    }

    /**
     * 设置path
     * 
     * @param 对path进行赋值
     */
    public void setPath(String path)
    {
        this.path = path;
    }

}
