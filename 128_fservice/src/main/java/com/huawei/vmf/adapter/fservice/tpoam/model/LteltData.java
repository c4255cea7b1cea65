/*
 * Holds one data row of a result for the MPLSTPOAM feature; LteltResult gathers such rows through
 * addLteltDatas. It has no bytes or subCode, but adds destType. Values are boxed fields reached
 * through setters and getters, and nested constant classes name the codes for resultType,
 * serviceType, returnCode and destType. equals and hashCode combine the superclass state with
 * index and megName, so rows sharing those compare equal whatever their other values.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class LteltData extends VmfMO {

    private static final long serialVersionUID = 8241018750848479408L;
    /**
     * String keys spelled like this class's properties, for callers that address values by name.
     */
    public static final String MEG_NAME = "megName";
    public static final String INDEX = "index";
    public static final String MEP_ID = "mepId";
    public static final String DEST_IP = "destIp";
    public static final String REPLY_LSRID = "replyLsrId";
    public static final String RTT = "rtt";
    public static final String TTL = "ttl";
    public static final String DEST_TYPE = "destType";
    public static final String RETURN_CODE = "returnCode";
    public static final String SERVICE_TYPE = "serviceType";
    public static final String SERVICE_INDEX = "serviceIndex";
    public static final String L2_IF_INDEX = "l2IfIndex";
    public static final String L3_VPN_NAME = "l3VpnName";
    public static final String IS_DELETE = "isDelete";
    public static final String RESULT_TYPE = "resultType";
    private String megName;
    /**
     * index and megName are the only own fields used in equals and hashCode. Every other value can
     * change without affecting identity.
     */
    private Long index;
    private Long mepId;
    private String destIp;
    private String replyLsrId;
    private Long rtt;
    private Long ttl;
    /**
     * destType takes DEST_TYPE_ENUM codes, which reuse the same numbers as RETURN_CODE_ENUM. The
     * two fields are stored separately and nothing here keeps them in step.
     */
    private Integer destType;
    private Integer returnCode;
    /**
     * serviceType, returnCode and resultType accept any Integer or null, because the setters do no
     * range check against the constant classes.
     */
    private Integer serviceType;
    private Long serviceIndex;
    /**
     * l2IfIndex and l3VpnName can both be set whatever serviceType holds.
     */
    private Long l2IfIndex;
    private String l3VpnName;
    /**
     * A boxed Boolean is null until set, so code that unboxes it must handle the null case.
     */
    private Boolean isDelete;
    private Integer resultType;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MPLSTPOAM;
    }

    /**
     * Codes for resultType. Any other value has no named meaning here.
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

    public static final class RETURN_CODE_ENUM {

        private static final long serialVersionUID = 1L;
        public static final Integer EGRESS = 3;
        public static final Integer TRANSIT = 2;

    }

    /**
     * Same numbers as RETURN_CODE_ENUM, kept as a separate class so destType has its own named
     * codes.
     */
    public static final class DEST_TYPE_ENUM {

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
        // The superclass must match first. The exact-class check then stops an LteData with the
        // same keys from being equal.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        LteltData other = (LteltData) obj;
        // Objects.equals treats null on both sides as a match for each key.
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

    public Long getRtt() {
        return rtt;
    }

    public Long getTtl() {
        return ttl;
    }

    public Integer getDestType() {
        return destType;
    }

    public Integer getReturnCode() {
        return returnCode;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public Long getServiceIndex() {
        return serviceIndex;
    }

    public Long getL2IfIndex() {
        return l2IfIndex;
    }

    public String getL3VpnName() {
        return l3VpnName;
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

    public void setRtt(Long rtt) {
        this.rtt = rtt;
    }

    public void setTtl(Long ttl) {
        this.ttl = ttl;
    }

    public void setDestType(Integer destType) {
        this.destType = destType;
    }

    public void setReturnCode(Integer returnCode) {
        this.returnCode = returnCode;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceIndex(Long serviceIndex) {
        this.serviceIndex = serviceIndex;
    }

    public void setL2IfIndex(Long l2IfIndex) {
        this.l2IfIndex = l2IfIndex;
    }

    public void setL3VpnName(String l3VpnName) {
        this.l3VpnName = l3VpnName;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }
}
