/*
 * Records how many packets were sent from one mdName/maName/mepId toward one remote
 * rmepId/rmepMAC, under FeatureName.Y1731. The only measured value is pktSendNum. The other five
 * fields, plus the VmfMO state, form the identity used by equals and hashCode. A newer count for
 * the same five keys therefore compares equal to the older one.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class TestSendResult extends VmfMO
{
    private static final long serialVersionUID = -5352896656064210317L;
    
    public static final String MA_NAME = "maName";
    
    public static final String MD_NAME = "mdName";
    
    public static final String MEP_ID = "mepId";
    
    public static final String PKT_SEND_NUM = "pktSendNum";
    
    /**
     * Unlike the receive-side record, which keys on sourceMAC, identity here includes both rmepId
     * and rmepMAC.
     */
    public static final String RMEP_ID = "rmepId";
    
    public static final String RMEP_MAC = "rmepMAC";
    
    private String maName;
    
    private String mdName;
    
    private Integer mepId;
    
    /**
     * pktSendNum stays null until it is set and is excluded from equals and hashCode.
     */
    private Long pktSendNum;
    
    private Integer rmepId;
    
    private String rmepMAC;
    
    /**
     * Requires super.equals and the exact class, then compares the five key fields null-tolerantly
     * with Objects.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TestSendResult other = (TestSendResult) obj;
        return Objects.equals(mdName, other.mdName)
                && Objects.equals(maName, other.maName)
                && Objects.equals(mepId, other.mepId)
                && Objects.equals(rmepId, other.rmepId)
                && Objects.equals(rmepMAC, other.rmepMAC);
    }
    
    public FeatureName getFeatureName() {
        return FeatureName.Y1731;
    }
    
    /**
     * Mixes the same five fields in the same order as equals, with each null adding 0, so equal
     * objects always hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((null == mdName) ? 0 : mdName.hashCode());
        result = prime * result + ((null == maName) ? 0 : maName.hashCode());
        result = prime * result + ((null == mepId) ? 0 : mepId.hashCode());
        result = prime * result + ((null == rmepId) ? 0 : rmepId.hashCode());
        result = prime * result + ((null == rmepMAC) ? 0 : rmepMAC.hashCode());
        return result;
    }
    
    public String getMaName() {
        return maName;
    }
    
    public String getMdName() {
        return mdName;
    }
    
    public Integer getMepId() {
        return mepId;
    }
    
    public Long getPktSendNum() {
        return pktSendNum;
    }
    
    public Integer getRmepId() {
        return rmepId;
    }
    
    public String getRmepMAC() {
        return rmepMAC;
    }
    
    public void setMaName(String maName) {
        this.maName = maName;
    }
    
    public void setMdName(String mdName) {
        this.mdName = mdName;
    }
    
    public void setMepId(Integer mepId) {
        this.mepId = mepId;
    }
    
    public void setPktSendNum(Long pktSendNum) {
        this.pktSendNum = pktSendNum;
    }
    
    public void setRmepId(Integer rmepId) {
        this.rmepId = rmepId;
    }
    
    public void setRmepMAC(String rmepMAC) {
        this.rmepMAC = rmepMAC;
    }
    
}
