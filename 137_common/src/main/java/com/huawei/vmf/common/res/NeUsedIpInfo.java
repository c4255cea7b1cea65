package com.huawei.vmf.common.res;

import java.math.BigInteger;

/**
 * Used IP information class
 * 
 */
public class NeUsedIpInfo
{
    /**
     * Network element DEVID
     */
    private Integer devID;

    /**
     * MOC name
     */
    private String strMoc;

    /**
     * FDN name
     */
    private String strFdn;

    /**
     * IP address
     */
    private BigInteger portIp;

    /**
     * IP address mask
     */
    private BigInteger ipMask;

    /**
     * Build a readable description
     */
    @Override
    public String toString() {
        // Fields are appended in a fixed order (DEVID, FDN, MOC, IP, MASK), which differs from
        // declaration order; null fields print as "null" rather than failing.
        StringBuilder sb = new StringBuilder();
        sb.append("DEVID=");
        sb.append(this.devID);
        sb.append(",FDN=");
        sb.append(this.strFdn);
        sb.append(",MOC=");
        sb.append(this.strMoc);
        sb.append(",IP=");
        sb.append(this.portIp);
        sb.append(",MASK=");
        sb.append(this.ipMask);
        return sb.toString();
    }

    /**
     * Get devID
     * 
     * @return devID
     */
    public Integer getDevID() {
        // Getters return the stored references directly and every field may be null, since no
        // constructor or setter enforces a value.
        return devID;
    }

    /**
     * Get strMoc
     * 
     * @return strMoc
     */
    public String getStrMoc() {
        return strMoc;
    }

    /**
     * Get strFdn
     * 
     * @return strFdn
     */
    public String getStrFdn() {
        return strFdn;
    }

    /**
     * Get portIp
     * 
     * @return portIp
     */
    public BigInteger getPortIp() {
        return portIp;
    }

    /**
     * Get ipMask
     * 
     * @return ipMask
     */
    public BigInteger getIpMask() {
        return ipMask;
    }

    /**
     * Set devID
     * 
     * @param devID devID
     */
    public void setDevID(Integer devID) {
        this.devID = devID;
    }

    /**
     * Set strMoc
     * 
     * @param strMoc strMoc
     */
    public void setStrMoc(String strMoc) {
        this.strMoc = strMoc;
    }

    /**
     * @param strFdn strFdn
     */
    public void setStrFdn(String strFdn) {
        this.strFdn = strFdn;
    }

    /**
     * @param portIp portIp
     */
    public void setPortIp(BigInteger portIp) {
        this.portIp = portIp;
    }

    /**
     * @param ipMask ipMask
     */
    public void setIpMask(BigInteger ipMask) {
        this.ipMask = ipMask;
    }
}
