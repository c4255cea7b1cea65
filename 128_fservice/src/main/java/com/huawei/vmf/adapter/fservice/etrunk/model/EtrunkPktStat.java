/*
 * A serializable data holder for one E-Trunk entry: an Integer ID plus ten Long counters whose
 * names end in "Err", each with a plain getter and setter. It extends VmfMO and reports the ETRUNK
 * feature. Equality and hashing use the inherited state plus the ID only, so the counters never
 * affect identity.
 */
package com.huawei.vmf.adapter.fservice.etrunk.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class EtrunkPktStat extends VmfMO {
    private static final long serialVersionUID = -2830138563018734041L;

    /**
     * Each constant's string is exactly the name of the field it matches, so it can refer to that
     * attribute by name.
     */
    public static final String ETRUNK_ID = "etrunkId";                  // Etrunk_Id
    public static final String REC_PRI_ERR = "recPriErr";               // recPriErr
    public static final String REC_FAIL_TIME_ERR = "recFailTimeErr";    // recFailTimeErr
    public static final String REC_STATE_ERR = "recStateErr";           // recStateErr
    public static final String REC_REASON_ERR = "recReasonErr";         // recReasonErr
    public static final String REC_PEER_IP_ERR = "recPeerIpErr";        // recPeerIpErr
    public static final String REC_AUTH_ERR = "recAuthErr";             // recAuthErr
    public static final String REC_TLV_ERR = "recTLVErr";               // recTLVErr
    public static final String REC_SYS_ID_ERR = "recSysIdErr";          // recSysIdErr
    public static final String REC_BFD_PROT_ERR = "recBFDProtErr";      // recBFDProtErr
    public static final String REC_SEQ_ERR = "recSeqErr";               // recSeqErr

    
    /**
     * The only field of this class that equals and hashCode look at.
     */
    private Integer etrunkId;           // Etrunk_Id
    /**
     * The counters are boxed Longs, so an unset one is null rather than 0. Two records that differ
     * only in counter values still compare equal.
     */
    private Long recPriErr;             // recPriErr
    private Long recFailTimeErr;        // recFailTimeErr
    private Long recStateErr;           // recStateErr
    private Long recReasonErr;          // recReasonErr
    private Long recPeerIpErr;          // recPeerIpErr
    private Long recAuthErr;            // recAuthErr
    private Long recTLVErr;             // recTLVErr
    private Long recSysIdErr;           // recSysIdErr
    private Long recBFDProtErr;         // recBFDProtErr
    private Long recSeqErr;             // recSeqErr

    /**
     * Always ETRUNK, whatever the field values are.
     */
    public FeatureName getFeatureName() {
        return FeatureName.ETRUNK;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // The parent's hash is folded in first. With a parent hash of h and an ID of 5 the result
        // is 31*h + 5; with a null ID it is 31*h.
        int result = super.hashCode();
        result = prime * result + ((etrunkId == null) ? 0 : etrunkId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent decides first, so the inherited state must match before the ID is compared.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match is required, so an instance of a subclass is never equal to an
        // EtrunkPktStat.
        if (getClass() != obj.getClass()) {
            return false;
        }
        EtrunkPktStat other = (EtrunkPktStat) obj;
        // Objects.equals treats two null IDs as equal.
        return Objects.equals(etrunkId, other.etrunkId);
    }
    
    public Integer getEtrunkId() {
        return etrunkId;
    }
    
    public Long getRecPriErr() {
        return recPriErr;
    }
    
    public Long getRecFailTimeErr() {
        return recFailTimeErr;
    }
    
    public Long getRecStateErr() {
        return recStateErr;
    }
    
    public Long getRecReasonErr() {
        return recReasonErr;
    }
    
    public Long getRecPeerIpErr() {
        return recPeerIpErr;
    }
    
    public Long getRecAuthErr() {
        return recAuthErr;
    }
    
    public Long getRecTLVErr() {
        return recTLVErr;
    }
    
    public Long getRecSysIdErr() {
        return recSysIdErr;
    }
    
    public Long getRecBFDProtErr() {
        return recBFDProtErr;
    }
    
    public Long getRecSeqErr() {
        return recSeqErr;
    }
    
    /**
     * Changing the ID changes hashCode. An instance held in a HashSet, or used as a HashMap key,
     * must not be given a new ID while it is stored there.
     */
    public void setEtrunkId(Integer etrunkId) {
        this.etrunkId = etrunkId;
    }
    
    public void setRecPriErr(Long recPriErr) {
        this.recPriErr = recPriErr;
    }
    
    public void setRecFailTimeErr(Long recFailTimeErr) {
        this.recFailTimeErr = recFailTimeErr;
    }
    
    public void setRecStateErr(Long recStateErr) {
        this.recStateErr = recStateErr;
    }
    
    public void setRecReasonErr(Long recReasonErr) {
        this.recReasonErr = recReasonErr;
    }
    
    public void setRecPeerIpErr(Long recPeerIpErr) {
        this.recPeerIpErr = recPeerIpErr;
    }
    
    public void setRecAuthErr(Long recAuthErr) {
        this.recAuthErr = recAuthErr;
    }
    
    public void setRecTLVErr(Long recTLVErr) {
        this.recTLVErr = recTLVErr;
    }
    
    public void setRecSysIdErr(Long recSysIdErr) {
        this.recSysIdErr = recSysIdErr;
    }
    
    public void setRecBFDProtErr(Long recBFDProtErr) {
        this.recBFDProtErr = recBFDProtErr;
    }
    
    public void setRecSeqErr(Long recSeqErr) {
        this.recSeqErr = recSeqErr;
    }
}
