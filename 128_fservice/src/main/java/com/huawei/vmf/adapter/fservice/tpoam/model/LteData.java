/*
 * Holds one data row of a result for the MPLSTPOAM feature; LteResult gathers such rows through
 * addLteDatas. All values are plain boxed fields set and read through setters and getters. Small
 * constant classes name the codes for resultType, serviceType and returnCode. equals and hashCode
 * combine the superclass state with index and megName, so two rows with the same megName and index
 * compare equal even when their rtt, ttl or other values differ.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class LteData extends VmfMO {

    private static final long serialVersionUID = 2234849615668789722L;
    /**
     * String keys spelled like the properties of this class, so callers can refer to a value by
     * name.
     */
    public static final String MEG_NAME = "megName";
    public static final String INDEX = "index";
    public static final String MEP_ID = "mepId";
    public static final String DEST_IP = "destIp";
    public static final String REPLY_LSRID = "replyLsrId";
    public static final String BYTES = "bytes";
    public static final String RTT = "rtt";
    public static final String TTL = "ttl";
    public static final String SUB_CODE = "subCode";
    public static final String RETURN_CODE = "returnCode";
    public static final String SERVICE_TYPE = "serviceType";
    public static final String SERVICE_INDEX = "serviceIndex";
    public static final String L2_IF_INDEX = "l2IfIndex";
    public static final String L3_VPN_NAME = "l3VpnName";
    public static final String IS_DELETE = "isDelete";
    public static final String RESULT_TYPE = "resultType";
    private String megName;
    /**
     * index and megName together identify a row in equals and hashCode. The other Long values are
     * boxed and stay null until set.
     */
    private Long index;
    private Long mepId;
    private String destIp;
    private String replyLsrId;
    private Long bytes;
    private Long rtt;
    private Long ttl;
    private Long subCode;
    /**
     * returnCode, serviceType and resultType are meant to take the codes in the nested constant
     * classes, but the setters accept any Integer or null.
     */
    private Integer returnCode;
    private Integer serviceType;
    /**
     * l2IfIndex and l3VpnName can each be set regardless of serviceType, and no code here links
     * which one is filled to the L2_VPN or L3_VPN code.
     */
    private Long l2IfIndex;
    private String l3VpnName;
    private Long serviceIndex;
    /**
     * A boxed Boolean has three states: true, false, and null when never set. Callers that unbox
     * it must handle null.
     */
    private Boolean isDelete;
    private Integer resultType;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MPLSTPOAM;
    }

    /**
     * Codes for resultType. A row holding any other value has no named meaning here.
     */
    public static final class RESULT_TYPE_ENUM {

        private static final long serialVersionUID = 1L;
        public static final Integer SUCCESS = 0;
        public static final Integer TIMEOUT = 1;
        public static final Integer FAILED = 2;
    }

    public static final class SERVICE_TYPE_ENUM {

        private static final long serialVersionUID = 1L;
        public static final Integer L2_VPN = 1;
        public static final Integer L3_VPN = 2;
    }

    /**
     * Only EGRESS and TRANSIT are named; other returnCode values pass through without a check.
     */
    public static final class RETURN_CODE_ENUM {

        private static final long serialVersionUID = 1L;
        public static final Integer EGRESS = 3;
        public static final Integer TRANSIT = 2;

    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((index == null) ? 0 : index.hashCode());
        result = prime * result + ((megName == null) ? 0 : megName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass check runs first and then an exact-class check, so an LteltData never
        // equals an LteData even with the same megName and index.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        LteData other = (LteData) obj;

        // Both keys are compared with Objects.equals, so null matches null.
        return Objects.equals(index, other.index) && Objects.equals(megName, other.megName);
    }

    public String getMegName() {
        return megName;
    }

    public Long getIndex() {
        return index;
    }

    public Long getMepId() {
        return mepId;
    }

    public String getDestIp() {
        return destIp;
    }

    public String getReplyLsrId() {
        return replyLsrId;
    }

    public Long getBytes() {
        return bytes;
    }

    public Long getRtt() {
        return rtt;
    }

    public Long getTtl() {
        return ttl;
    }

    public Long getSubCode() {
        return subCode;
    }

    public Integer getReturnCode() {
        return returnCode;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public Long getL2IfIndex() {
        return l2IfIndex;
    }

    public String getL3VpnName() {
        return l3VpnName;
    }

    public Long getServiceIndex() {
        return serviceIndex;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public Integer getResultType() {
        return resultType;
    }

    public void setMegName(String megName) {
        this.megName = megName;
    }

    public void setIndex(Long index) {
        this.index = index;
    }

    public void setMepId(Long mepId) {
        this.mepId = mepId;
    }

    public void setDestIp(String destIp) {
        this.destIp = destIp;
    }

    public void setReplyLsrId(String replyLsrId) {
        this.replyLsrId = replyLsrId;
    }

    public void setBytes(Long bytes) {
        this.bytes = bytes;
    }

    public void setRtt(Long rtt) {
        this.rtt = rtt;
    }

    public void setTtl(Long ttl) {
        this.ttl = ttl;
    }

    public void setSubCode(Long subCode) {
        this.subCode = subCode;
    }

    public void setReturnCode(Integer returnCode) {
        this.returnCode = returnCode;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public void setL2IfIndex(Long l2IfIndex) {
        this.l2IfIndex = l2IfIndex;
    }

    public void setL3VpnName(String l3VpnName) {
        this.l3VpnName = l3VpnName;
    }

    public void setServiceIndex(Long serviceIndex) {
        this.serviceIndex = serviceIndex;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

}
