/*
 * Holds one filter policy setting for a device: vrfName, afType, a filterProtocol code with its
 * filterProcessId, import and export flags, and the four name strings aclNameOrNum, preFlt4Name,
 * acl6NameOrNum and preFlt6Name. getFeatureName reports FeatureName.BGP. equals and hashCode
 * combine the parent's check with vrfName, afType, filterProtocol, filterProcessId,
 * filterPolicyImport and export, so two objects that differ only in the four name strings are
 * equal. toString prints those same six fields after devID and vrID.
 */
package com.huawei.vmf.adapter.fservice.route.model.bgp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 
 * BGP Filter Policy
 * 
 */
public class FilterPolicy extends VmfMO {
    
    /**
     * Integer codes for filterProtocol: NOPROTOCOL 0, DIRECT 1, OSPF 2, ISIS 3, STATIC 4, RIP 5,
     * OSPFV3 6, RIPNG 7. The numbering differs from IMPORT_PROTOCOL_ENUM in ImportRoute, where
     * STATIC is 3 and ISIS is 4, so a code cannot be copied between the two fields unchanged.
     */
    public static final class FILTER_PROTOCOL_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer DIRECT = 1;

        public static final Integer ISIS = 3;

        public static final Integer NOPROTOCOL = 0;

        public static final Integer OSPF = 2;

        public static final Integer OSPFV3 = 6;

        public static final Integer RIP = 5;

        public static final Integer RIPNG = 7;

        public static final Integer STATIC = 4;
    }
    
    private static final long serialVersionUID = -4586243617264433376L;

    /**
     * Each constant holds the exact name of its field, e.g. EXPORT is "export".
     */
    public static final String ACL_NAME_OR_NUM = "aclNameOrNum";

    public static final String PRE_FLT4_NAME = "preFlt4Name";

    public static final String ACL6_NAME_OR_NUM = "acl6NameOrNum";

    public static final String PRE_FLT6_NAME = "preFlt6Name";

    public static final String VRF_NAME = "vrfName";

    public static final String AF_TYPE = "afType";

    public static final String FILTER_PROTOCOL = "filterProtocol";

    public static final String FILTER_PROCESS_ID = "filterProcessId";

    public static final String FILTER_POLICY_IMPORT = "filterPolicyImport";

    public static final String EXPORT = "export";

    /**
     * aclNameOrNum, preFlt4Name, acl6NameOrNum and preFlt6Name carry data only and are left out of
     * equals, hashCode and toString.
     */
    private String aclNameOrNum;

    private String preFlt4Name;

    private String acl6NameOrNum;

    private String preFlt6Name;

    private String vrfName;

    private Integer afType;

    private Integer filterProtocol;

    private Long filterProcessId;

    /**
     * Boolean rather than boolean, so each flag can be true, false or null. Null is compared as a
     * value of its own and hashed as 0.
     */
    private Boolean filterPolicyImport;

    private Boolean export;

    /**
     * Every instance reports FeatureName.BGP whatever its field values.
     */
    public FeatureName getFeatureName() {
        return FeatureName.BGP;
    }

    /**
     * Folds the six key fields in the same order equals checks them, each step multiplying by 31
     * and adding the field's hash, or 0 for null. Boolean.TRUE hashes to 1231 and FALSE to 1237,
     * so flipping export alone changes the last sum by 6.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
        result = prime * result + ((filterProtocol == null) ? 0 : filterProtocol.hashCode());
        result = prime * result + ((filterProcessId == null) ? 0 : filterProcessId.hashCode());
        result = prime * result + ((filterPolicyImport == null) ? 0 : filterPolicyImport.hashCode());
        result = prime * result + ((export == null) ? 0 : export.hashCode());
        return result;
    }

    /**
     * Prints the same six key fields that equals uses. The four name strings never appear here.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName()).append("[").append("devID").append("=").append(this.getDevID())
                .append(", ").append("vrID").append("=").append(this.getVrID()).append(", ").append(VRF_NAME)
                .append("=").append(this.vrfName).append(", ").append(AF_TYPE).append("=").append(this.afType)
                .append(", ").append(FILTER_PROTOCOL).append("=").append(this.filterProtocol).append(", ")
                .append(FILTER_PROCESS_ID).append("=").append(this.filterProcessId).append(", ")
                .append(FILTER_POLICY_IMPORT).append("=").append(this.filterPolicyImport).append(", ")
                .append(EXPORT).append("=").append(this.export);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match keeps equals symmetric with any subclass, whose instances never
        // compare equal to a FilterPolicy.
        if (getClass() != obj.getClass()) {
            return false;
        }
        FilterPolicy other = (FilterPolicy) obj;
        // Every one of the six key fields must match, with null matching only null.
        return Objects.equals(this.vrfName, other.vrfName) && Objects.equals(this.afType, other.afType) && Objects.equals(this.filterProtocol, other.filterProtocol) && Objects.equals(this.filterProcessId, other.filterProcessId)
                && Objects.equals(this.filterPolicyImport, other.filterPolicyImport) && Objects.equals(this.export, other.export);
    }

    public String getAcl6NameOrNum() {
        return this.acl6NameOrNum;
    }

    public String getAclNameOrNum() {
        return this.aclNameOrNum;
    }

    public Integer getAfType() {
        return this.afType;
    }

    public Boolean getExport() {
        return this.export;
    }

    public Boolean getFilterPolicyImport() {
        return this.filterPolicyImport;
    }

    public Long getFilterProcessId() {
        return this.filterProcessId;
    }

    public Integer getFilterProtocol() {
        return this.filterProtocol;
    }

    public String getPreFlt4Name() {
        return this.preFlt4Name;
    }

    public String getPreFlt6Name() {
        return this.preFlt6Name;
    }

    public String getVrfName() {
        return this.vrfName;
    }

    public void setAcl6NameOrNum(String acl6NameOrNum) {
        this.acl6NameOrNum = acl6NameOrNum;
    }

    public void setAclNameOrNum(String aclNameOrNum) {
        this.aclNameOrNum = aclNameOrNum;
    }

    public void setAfType(Integer afType) {
        this.afType = afType;
    }

    /**
     * filterPolicyImport and export are independent fields, so both may be true, both false or
     * either null at once. Neither setter looks at the other.
     */
    public void setExport(Boolean export) {
        this.export = export;
    }

    public void setFilterPolicyImport(Boolean filterPolicyImport) {
        this.filterPolicyImport = filterPolicyImport;
    }

    public void setFilterProcessId(Long filterProcessId) {
        this.filterProcessId = filterProcessId;
    }

    /**
     * Stored as given, with no check against FILTER_PROTOCOL_ENUM.
     */
    public void setFilterProtocol(Integer filterProtocol) {
        this.filterProtocol = filterProtocol;
    }

    public void setPreFlt4Name(String preFlt4Name) {
        this.preFlt4Name = preFlt4Name;
    }

    public void setPreFlt6Name(String preFlt6Name) {
        this.preFlt6Name = preFlt6Name;
    }

    /**
     * vrfName is part of hashCode, like afType, filterProtocol, filterProcessId and both flags.
     * Changing it while the object sits in a hash-based collection strands it under its old hash.
     */
    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

}
