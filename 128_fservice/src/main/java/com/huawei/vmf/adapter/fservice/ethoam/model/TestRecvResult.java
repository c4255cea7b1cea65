/*
 * Carries received-packet counters (bit-error, total and sequence-error counts) for one
 * combination of mdName, maName, mepId and sourceMAC, under FeatureName.Y1731. The counters are
 * plain data and take no part in identity. equals and hashCode combine the VmfMO comparison with
 * the four identifying fields only. A record refreshed with new counts therefore stays equal to
 * the earlier one for the same combination, and can replace it in a hash-based collection.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class TestRecvResult extends VmfMO
{
    private static final long serialVersionUID = -4792959614435325522L;
    
    public static final String MA_NAME = "maName";
    
    public static final String MD_NAME = "mdName";
    
    public static final String MEP_ID = "mepId";
    
    public static final String PKT_RECV_BIT_ERR_NUM = "pktRecvBitErrNum";
    
    public static final String PKT_RECV_NUM = "pktRecvNum";
    
    public static final String PKT_RECV_SEQ_ERR_NUM = "pktRecvSeqErrNum";
    
    /**
     * Key values match field names exactly, including the upper-case suffix in "sourceMAC".
     */
    public static final String SOURCE_MAC = "sourceMAC";
    
    private String maName;
    
    private String mdName;
    
    private Integer mepId;
    
    /**
     * The counters are boxed Long, so an unset counter is null rather than 0, and unboxing it for
     * arithmetic throws NullPointerException.
     */
    private Long pktRecvBitErrNum;
    
    private Long pktRecvNum;
    
    private Long pktRecvSeqErrNum;
    
    private String sourceMAC;
    
    /**
     * After super.equals and an exact class check, compares mdName, maName, mepId and sourceMAC
     * with Objects.equals, where null equals null. The three counters are ignored. For example,
     * two records with the same four keys and pktRecvNum of 10 and 25 are equal.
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
        TestRecvResult other = (TestRecvResult) obj;
        return Objects.equals(mdName, other.mdName)
                && Objects.equals(maName, other.maName)
                && Objects.equals(mepId, other.mepId)
                && Objects.equals(sourceMAC, other.sourceMAC);
    }

    public FeatureName getFeatureName() {
        return FeatureName.Y1731;
    }

    /**
     * Folds the four key fields in the same order equals checks them, each as 31 * result + hash,
     * with a null field adding 0. The counters are left out, so objects that are equal keep equal
     * hashes whatever their counts.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((null == mdName) ? 0 : mdName.hashCode());
        result = prime * result + ((null == maName) ? 0 : maName.hashCode());
        result = prime * result + ((null == mepId) ? 0 : mepId.hashCode());
        result = prime * result + ((null == sourceMAC) ? 0 : sourceMAC.hashCode());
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

    public Long getPktRecvBitErrNum() {
        return pktRecvBitErrNum;
    }

    public Long getPktRecvNum() {
        return pktRecvNum;
    }

    public Long getPktRecvSeqErrNum() {
        return pktRecvSeqErrNum;
    }

    public String getSourceMAC() {
        return sourceMAC;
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

    public void setPktRecvBitErrNum(Long pktRecvBitErrNum) {
        this.pktRecvBitErrNum = pktRecvBitErrNum;
    }

    public void setPktRecvNum(Long pktRecvNum) {
        this.pktRecvNum = pktRecvNum;
    }

    public void setPktRecvSeqErrNum(Long pktRecvSeqErrNum) {
        this.pktRecvSeqErrNum = pktRecvSeqErrNum;
    }

    public void setSourceMAC(String sourceMAC) {
        this.sourceMAC = sourceMAC;
    }

}
