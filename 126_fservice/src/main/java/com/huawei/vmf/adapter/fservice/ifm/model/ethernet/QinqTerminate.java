/*
 * Models a QinqTerminate table row for the Ethernet feature. It holds an interface, begin and end
 * values for the pe and ce VLAN IDs, a group ID, a segment index and an isCeAny flag. Identity is
 * the parent's plus ifName and the two begin values, and the other fields are carried but not
 * compared. The two ce setters replace null with zero; every other setter stores its argument
 * unchanged.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.ethernet;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.Objects;

/**
 * QinqTerminate表
 */
public class QinqTerminate extends VmfMO {
    private static final long serialVersionUID = 6857511863234067132L;

    public static final String CE_VLAN_ID_BGN = "ceVlanIdBgn";
    
    public static final String CE_VLAN_ID_END = "ceVlanIdEnd";

    public static final String GROUP_ID = "groupId";
    
    public static final String IF_NAME = "ifName";
    
    public static final String PE_VLAN_ID_BGN = "peVlanIdBgn";
    
    public static final String PE_VLAN_ID_END = "peVlanIdEnd";
    
    public static final String SEG_INDEX = "segIndex";
    
    public static final String IS_CE_ANY = "isCeAny";

 
    /**
     * The begin and end of each range use different boxed types. setCeVlanIdBgn and setPeVlanIdEnd
     * take a Long, while their partners take an Integer.
     */
    private Long ceVlanIdBgn;
    private Integer ceVlanIdEnd;
    private Integer groupId;
    private String ifName;
    private Integer peVlanIdBgn;
    private Long peVlanIdEnd;
    private BigInteger segIndex;
    private Boolean isCeAny;

    /**
     * Matches on ifName, peVlanIdBgn and ceVlanIdBgn after the parent check. Because
     * setCeVlanIdBgn stores 0 for null, a row set with null and a row set with 0 compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        QinqTerminate other = (QinqTerminate) obj;
        return Objects.equals(ifName, other.ifName)
               && Objects.equals(peVlanIdBgn, other.peVlanIdBgn) 
               && Objects.equals(ceVlanIdBgn, other.ceVlanIdBgn);
    }
    
    public FeatureName getFeatureName() {
        return FeatureName.ETHERNET;
    }

    /**
     * Folds the same three fields as equals into the parent hash. A Long hashes to its low 32 bits
     * XOR its high 32 bits, so a small ceVlanIdBgn such as 5 adds exactly 5 in the last step.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((peVlanIdBgn == null) ? 0 : peVlanIdBgn.hashCode());
        result = prime * result + ((ceVlanIdBgn == null) ? 0 : ceVlanIdBgn.hashCode());
        return result;
    }
    
    /**
     * Stores 0L when given null, so once this setter has run the field is never null. The begin
     * value then always takes part in equals and hashCode as a number.
     */
    public void setCeVlanIdBgn(Long ceVlanIdBgn) {
        if (null == ceVlanIdBgn) {
            this.ceVlanIdBgn = 0L;
        } else {
            this.ceVlanIdBgn = ceVlanIdBgn;
        }
    }

    /**
     * Applies the same null-to-zero rule as the begin setter, here with an Integer 0.
     */
    public void setCeVlanIdEnd(Integer ceVlanIdEnd) {
        if (null == ceVlanIdEnd) {
            this.ceVlanIdEnd = 0;
        } else {
            this.ceVlanIdEnd = ceVlanIdEnd;
        }
    }
    
    public Long getCeVlanIdBgn() {
        return ceVlanIdBgn;
    }

    public Integer getCeVlanIdEnd() {
        return ceVlanIdEnd;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getPeVlanIdBgn() {
        return peVlanIdBgn;
    }

    public Long getPeVlanIdEnd() {
        return peVlanIdEnd;
    }
    
    public BigInteger getSegIndex() {
        return segIndex;
    }
    
    public Boolean getIsCeAny() {
        return isCeAny;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }
    
    public void setPeVlanIdBgn(Integer peVlanIdBgn) {
        this.peVlanIdBgn = peVlanIdBgn;
    }

    public void setPeVlanIdEnd(Long peVlanIdEnd) {
        this.peVlanIdEnd = peVlanIdEnd;
    }

    public void setSegIndex(BigInteger segIndex) {
        this.segIndex = segIndex;
    }
    
    public void setIsCeAny(Boolean isCeAny) {
        this.isCeAny = isCeAny;
    }

    /**
     * Operation keywords 'create' and 'delete' as plain string constants.
     */
    public static final class OPER_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        
        public static final String CREATE = "create";
        
        public static final String DELETE = "delete";
        
    }
}
