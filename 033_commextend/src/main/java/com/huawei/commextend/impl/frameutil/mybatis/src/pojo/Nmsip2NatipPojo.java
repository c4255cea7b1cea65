package com.huawei.commextend.impl.frameutil.mybatis.src.pojo;

/**
 * tbl_nmsip2natip 网管到转换IP映射关系表
 * 
 *
 */
public class Nmsip2NatipPojo {
    /**
     * beginNEIP
     */
    private String beginNEIP;

    /**
     * endNEIP
     */
    private String endNEIP;

    /**
     * nmsip
     */
    private String nmsip;

    /**
     * natip
     */
    private String natip;

    /**
     * 重写toString方法
     *
     * @return toString
     */
    @Override
    public String toString() {
        // Goes through the getters, so an override of a getter changes the output; a null field
        // prints as "null".
        return "Nmsip2NatipPojo(beginNEIP=" + this.getBeginNEIP()
                + ", endNEIP=" + this.getEndNEIP()
                + ", nmsip=" + this.getNmsip()
                + ", natip=" + this.getNatip()
                + ")";
    }

    /**
     * GET方法
     *
     * @return beginNEIP
     */
    public String getBeginNEIP() {
        return this.beginNEIP;
    }

    /**
     * GET方法
     *
     * @return endNEIP
     */
    public String getEndNEIP() {
        return this.endNEIP;
    }

    /**
     * GET方法
     *
     * @return nmsip
     */
    public String getNmsip() {
        return this.nmsip;
    }

    /**
     * GET方法
     *
     * @return natip
     */
    public String getNatip() {
        return this.natip;
    }

    /**
     * SET方法
     *
     * @param beginNEIP
     *            the beginNEIP to set
     */
    public void setBeginNEIP(String beginNEIP) {
        this.beginNEIP = beginNEIP;
    }

    /**
     * SET方法
     *
     * @param endNEIP
     *            the endNEIP to set
     */
    public void setEndNEIP(String endNEIP) {
        this.endNEIP = endNEIP;
    }

    /**
     * SET方法
     *
     * @param nmsip
     *            the nmsip to set
     */
    public void setNmsip(String nmsip) {
        this.nmsip = nmsip;
    }

    /**
     * SET方法
     *
     * @param natip
     *            the natip to set
     */
    public void setNatip(String natip) {
        this.natip = natip;
    }
}
