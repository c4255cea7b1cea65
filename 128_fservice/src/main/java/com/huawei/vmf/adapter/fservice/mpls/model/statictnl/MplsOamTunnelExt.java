/*
 * Models one MPLS OAM detection entry for a tunnel as a deployable managed object, always
 * reporting the MPLSOAM feature. Its identity is four key fields (tunnel name, tunnel id, ingress
 * LSR id and service type) on top of whatever the parent compares: equals, hashCode and toString
 * all use these same four. The string constants name each attribute, and the nested classes hold
 * the integer codes those attributes take. Three boolean detection flags sit outside the key and
 * are carried to another instance, with the FDN, by copyAdditionalInfo.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class MplsOamTunnelExt extends DeployableMO {
    /**
     * Attribute-name keys; each value spells exactly the name of the matching field declared
     * below.
     */
    public static final String REVERSE_MODE = "reverseMode";
    public static final String REVERSE_TUNNEL_NAME = "reverseTunnelName";
    public static final String SEND_ENABLE = "sendEnable";
    public static final String SERVICE_TYPE = "serviceType";
    public static final String TUNNEL_ID = "tunnelId";
    public static final String TUNNEL_NAME = "tunnelName";
    public static final String TUNNEL_TYPE = "tunnelType";
    public static final String INGRESS_LSR_ID = "ingressLsrId";
    public static final String REVERSE_INGR_LSR_ID = "reverseIngrLsrId";
    public static final String REVERSE_TUNNEL_ID = "reverseTunnelId";
    public static final String RECEIVE_ENABLE = "receiveEnable";
    public static final String LSP_NAME = "lspName";
    public static final String LOCAL_INVALID_TIME = "localInvalidTime";
    public static final String LOCAL_DETECT_STATUS = "localDetectStatus";
    public static final String DETECT_PKT_TYPE = "detectPktType";
    public static final String DETECT_FREQUENCE = "detectFrequence";
    public static final String OAM_ACTIVE_STATE = "oamActiveState";
    public static final String COMPATIBILITY_MODE = "compatibilityMode";
    public static final String BDI_FREQUENCE = "bdiFrequence";
    public static final String AUTO_MODE_OVER_TIME = "autoModeOverTime";
    public static final String OAM_LOSS_SD = "oamLossSd";
    public static final String OAM_LOSS_SF = "oamLossSf";
    public static final String DETECT_MODE = "detectMode";
    public static final String CC_EXP = "ccExp";
    public static final String TUNNEL_DIRECTION = "tunnelDirection";
    public static final String AVAILABLE_STATE = "availableState";
    public static final String DEFECT_TYPE = "defectType";

    /**
     * Returned by getDefaultIngressLsrId; kept as a dotted-quad string to match the String type of
     * ingressLsrId.
     */
    public static final String DEFAULT_INGRESS_LSR_ID = "0.0.0.0";

    /**
     * Codes for availableState. Like every code class here, the values are boxed Integer objects,
     * so compare them with equals or intValue rather than ==.
     */
    public static final class AVAILABLE_STATE_ENUM{
        public static final Integer AVAILABLE = 0;
        public static final Integer UNAVAILABLE = 1;
    }

    /**
     * Codes for tunnelDirection; note that unidirectional is 0 and bidirectional is 1, the reverse
     * of the declaration order.
     */
    public static final class TUNNEL_DIRECTION_ENUM{
        public static final Integer BI_DIRECTIONAL = 1;
        public static final Integer UNI_DRECTIONAL = 0;
    }

    /**
     * Codes for oamActiveState: ACTIVE is 1, DEACTIVE is 0.
     */
    public static final class OAM_ACTIVE_STATE_ENUM{
        public static final Integer ACTIVE = 1;
        public static final Integer DEACTIVE = 0;
    }

    /**
     * Codes for serviceType, a key field; they start at 1, so 0 or null matches none of them.
     */
    public static final class SERVICE_TYPE_ENUM{
        public static final Integer INGRESS = 1;
        public static final Integer EGRESS_LSPNAME = 2;
        public static final Integer EGRESS_TTSI = 3;
        public static final Integer TE_CRLSP = 4;
    }

    /**
     * Codes for reverseMode.
     */
    public static class REVERSE_MODE_ENUM{
        public static final Integer PRIVATE= 0;
        public static final Integer SHARE= 1;
    }

    /**
     * Codes for localDetectStatus: 0 is the initial state, 1 to 4 are local states, and 5 to 8
     * repeat the same four in the same order for the remote side.
     */
    public static final class LOCAL_DETECT_STATUS_ENUM{
        public static final Integer INIT = 0;
        public static final Integer LOCAL_VALID = 1;
        public static final Integer LOCAL_DEFECT_VALID = 2;
        public static final Integer LOCAL_DEFECT_INVALID = 3;
        public static final Integer LOCAL_INVALID = 4;
        public static final Integer REMOTE_VALID = 5;
        public static final Integer REMOTE_DEFECT_VALID = 6;
        public static final Integer REMOTE_DEFECT_INVALID = 7;
        public static final Integer REMOTE_INVALID = 8;
    }

    public static final class DETECT_PKT_TYPE_ENUM{
        public static final Integer CV = 0;
        public static final Integer FFD = 1;
    }

    public static final class DETECT_MODE_ENUM{
        public static final Integer AUTO = 0;
        public static final Integer MANUAL = 1;
    }

    /**
     * Codes for detectFrequence, in ascending interval order; the value is an ordinal, not a
     * duration, e.g. INTERVAL10MS is 2, not 10.
     */
    public static final class DETECT_FREQUENCE_ENUM{
        public static final Integer INTERVAL3MS=1;
        public static final Integer INTERVAL10MS = 2;
        public static final Integer INTERVAL20MS = 3;
        public static final Integer INTERVAL50MS = 4;
        public static final Integer INTERVAL100MS = 5;
        public static final Integer INTERVAL200MS = 6;
        public static final Integer INTERVAL500MS = 7;
        public static final Integer INTERVAL1S = 8;
    }

    /**
     * Codes for compatibilityMode.
     */
    public static final class COMPATIBILITY_MODE_ENUM{
        public static final Integer PTN_MODE = 1;
        public static final Integer ROUTE_MODE = 2;
    }

    /**
     * Codes for bdiFrequence.
     */
    public static final class BDI_FREQUENCE_ENUM{
        public static final Integer DETECT_FREQ = 0;
        public static final Integer PER_SECOND = 1;
    }

    private static final long serialVersionUID = -1652771127318960352L;
    /**
     * The first four fields are the identity key read by equals, selfHashCode and toString;
     * reverseIngrLsrId and reverseTunnelId, though checked like them, are not part of it.
     */
    private String tunnelName;          // 隧道名称，合法性检查
    private String ingressLsrId;        // 入节点ID，合法性检查
    private Integer tunnelId;           // 隧道ID，合法性检查
    private Integer serviceType;        // 业务类型，合法性检查
    private String reverseIngrLsrId;    // 反向隧道入节点ID，合法性检查
    private Integer reverseTunnelId;    // 反向隧道ID，合法性检查
    /**
     * From here on, fields are plain query attributes; two objects that differ only in these still
     * compare equal.
     */
    private Boolean receiveEnable;      // 接收检测开关，查询特性字段
    private String lspName;             // 关联特性字段，查询特性字段
    private Long localInvalidTime;      // 核心网本端失效时间，查询特性字段
    private Integer localDetectStatus;  // 核心网检测状态， 查询特性字段
    private Integer detectFrequence;    // 核心网检测频率，查询特性字段
    private Integer detectMode;         // 核心网检测模式，查询特性字段
    private Integer detectPktType;      // 核心网检测类型，查询特性字段
    private Integer tunnelDirection;    // 核心网隧道方向，查询特性字段
    private Integer ccExp;              // 查询特性字段
    private Integer oamLossSd;          // 核心网丢包门限值，查询特性字段
    private Integer oamLossSf;          // 核心网丢包门限值，查询特性字段
    private String defectType;                 // 核心网故障类型， 查询特性字段
    private Integer compatibilityMode;  // 核心网报文模式入 ptn模式，路由模式， 查询特性字段
    private Integer availableState;     // 核心网可用状态，查询特性字段
    private Integer oamActiveState;     // 核心网OAM状态，查询特性字段
    private Integer autoModeOverTime;   // 核心网转发态恢复时间，查询特性字段
    private Integer bdiFrequence;       // 核心网BDI频率，查询特性字段
    private String reverseTunnelName;          // 核心网反向隧道名称， 查询特性字段
    private Boolean sendEnable;                // 核心网发送检测开关，查询特性字段
    private Integer reverseMode;               // 核心网反向隧道模式，查询特性字段

    // 隧道方向，缺省为单向
    private boolean isDetectBidirectionalTunnel = false;

    /**
     * Like the flag above, this defaults to false and is left out of equals and hashCode;
     * copyAdditionalInfo carries it over.
     */
    private boolean isDetectIngressTunnel = false;

    /**
     * Also defaults to false, outside the key, and copied by copyAdditionalInfo.
     */
    private boolean isDetectRevpTe = false;

    public MplsOamTunnelExt() {
        super();
    }

    public Integer getAutoModeOverTime() {
        return autoModeOverTime;
    }

    public Integer getBdiFrequence() {
        return bdiFrequence;
    }

    public static String getDefaultIngressLsrId() {
        return DEFAULT_INGRESS_LSR_ID;
    }

    /**
     * Static and independent of any instance; always returns the boxed value 0.
     */
    public static Integer getDefaultTunnelID() {
        return 0;
    }

    /**
     * Static; always returns the fixed string "-", whatever the instance state.
     */
    public static String getEgressTunnelNameOfRsvpTe() {
        return "-";
    }

    public Integer getOamLossSf() {
        return oamLossSf;
    }

    public Integer getCompatibilityMode() {
        return compatibilityMode;
    }

    public Integer getDetectFrequence() {
        return detectFrequence;
    }

    public Integer getOamActiveState() {
        return oamActiveState;
    }

    public Integer getOamLossSd() {
        return oamLossSd;
    }

    public Integer getDetectMode() {
        return detectMode;
    }

    public Integer getDetectPktType() {
        return detectPktType;
    }

    public Integer getCcExp() {
        return ccExp;
    }

    /**
     * Copies only the three detection flags and the FDN from the source; the key fields and all
     * attributes stay as they are. A null source makes the call a no-op. The flags are read
     * straight from the source's fields, not through its getters.
     */
    public void copyAdditionalInfo(final MplsOamTunnelExt mplsOamTunnelExt) {
        if (mplsOamTunnelExt == null) {
            return;
        }

        this.setDetectBidirectionalTunnel(mplsOamTunnelExt.isDetectBidirectionalTunnel);
        this.setDetectIngressTunnel(mplsOamTunnelExt.isDetectIngressTunnel);
        this.setDetectRevpTe(mplsOamTunnelExt.isDetectRevpTe);
        this.setFdn(mplsOamTunnelExt.getFdn());
    }

    /**
     * Checks the parent's equality before the exact-class test, so subclasses never equal this
     * class even when their key fields match.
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
        final MplsOamTunnelExt other = (MplsOamTunnelExt) obj;
        // Objects.equals treats two nulls as equal, so two entries with the same null tunnelId
        // still match on that field.
        return Objects.equals(tunnelName, other.tunnelName)
                && Objects.equals(tunnelId, other.tunnelId)
                && Objects.equals(ingressLsrId, other.ingressLsrId)
                && Objects.equals(serviceType, other.serviceType);
    }

    /**
     * Constant result, regardless of the object's state.
     */
    public FeatureName getFeatureName() {
        return FeatureName.MPLSOAM;
    }

    /**
     * Stays consistent with equals because selfHashCode reads the same four key fields. Example:
     * with a parent hash of 1, the result is 31 * 1 + selfHashCode().
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + selfHashCode();
        return result;
    }

    public boolean isDetectBidirectionalTunnel() {
        return isDetectBidirectionalTunnel;
    }

    public boolean isDetectIngressTunnel() {
        return isDetectIngressTunnel;
    }

    public boolean isDetectRevpTe() {
        return isDetectRevpTe;
    }

    public void setDetectBidirectionalTunnel(final boolean isBidOam) {
        this.isDetectBidirectionalTunnel = isBidOam;
    }

    public void setDetectIngressTunnel(final boolean isIngress) {
        this.isDetectIngressTunnel = isIngress;
    }

    public void setDetectRevpTe(boolean isDetectRevpTe) {
        this.isDetectRevpTe = isDetectRevpTe;
    }

    @Override
    public String toString() {
        Object[] properties = {
                getDevID(), getVrID(), getTunnelName(), getTunnelId(), getIngressLsrId(), getServiceType()
        };
        final StringBuilder result = new StringBuilder();
        for (Object obj : properties) {
            result.append('|').append(obj);
        }
        return result.toString();
    }

    private int selfHashCode() {
        return ("|" + tunnelName + "|" + tunnelId + "|" + ingressLsrId + "|" + serviceType).hashCode();
    }

    public void setAutoModeOverTime(Integer autoModeOverTime) {
        this.autoModeOverTime = autoModeOverTime;
    }

    public void setBdiFrequence(Integer bdiFrequence) {
        this.bdiFrequence = bdiFrequence;
    }

    public void setOamLossSf(Integer oamLossSf) {
        this.oamLossSf = oamLossSf;
    }

    public void setCompatibilityMode(Integer compatibilityMode) {
        this.compatibilityMode = compatibilityMode;
    }

    public void setDetectFrequence(Integer detectFrequence) {
        this.detectFrequence = detectFrequence;
    }

    public void setOamActiveState(Integer oamActiveState) {
        this.oamActiveState = oamActiveState;
    }

    public void setOamLossSd(Integer oamLossSd) {
        this.oamLossSd = oamLossSd;
    }

    public void setDetectMode(Integer detectMode) {
        this.detectMode = detectMode;
    }

    public void setDetectPktType(Integer detectPktType) {
        this.detectPktType = detectPktType;
    }

    public void setCcExp(Integer ccExp) {
        this.ccExp = ccExp;
    }

    public String getIngressLsrId() {
        return ingressLsrId;
    }

    /**
     * Key field: changing it changes equals and hashCode, so an object already held in a
     * hash-based collection would no longer be found under its old hash.
     */
    public void setIngressLsrId(String ingressLsrId) {
        this.ingressLsrId = ingressLsrId;
    }

    /**
     * Takes codes from LOCAL_DETECT_STATUS_ENUM.
     */
    public Integer getLocalDetectStatus() {
        return localDetectStatus;
    }

    public void setLocalDetectStatus(Integer localDetectStatus) {
        this.localDetectStatus = localDetectStatus;
    }

    /**
     * A Long, unlike the Integer attributes around it; null when never set.
     */
    public Long getLocalInvalidTime() {
        return localInvalidTime;
    }

    public void setLocalInvalidTime(Long localInvalidTime) {
        this.localInvalidTime = localInvalidTime;
    }

    public String getLspName() {
        return lspName;
    }

    public void setLspName(String lspName) {
        this.lspName = lspName;
    }

    public Boolean getReceiveEnable() {
        return receiveEnable;
    }

    public void setReceiveEnable(Boolean receiveEnable) {
        this.receiveEnable = receiveEnable;
    }

    public String getReverseIngrLsrId() {
        return reverseIngrLsrId;
    }

    public void setReverseIngrLsrId(String reverseIngrLsrId) {
        this.reverseIngrLsrId = reverseIngrLsrId;
    }

    /**
     * Takes codes from REVERSE_MODE_ENUM.
     */
    public Integer getReverseMode() {
        return reverseMode;
    }

    public void setReverseMode(Integer reverseMode) {
        this.reverseMode = reverseMode;
    }

    public Integer getReverseTunnelId() {
        return reverseTunnelId;
    }

    public void setReverseTunnelId(Integer reverseTunnelId) {
        this.reverseTunnelId = reverseTunnelId;
    }

    public String getReverseTunnelName() {
        return reverseTunnelName;
    }

    public void setReverseTunnelName(String reverseTunnelName) {
        this.reverseTunnelName = reverseTunnelName;
    }

    public Boolean getSendEnable() {
        return sendEnable;
    }

    public void setSendEnable(Boolean sendEnable) {
        this.sendEnable = sendEnable;
    }

    /**
     * Key field, coded by SERVICE_TYPE_ENUM.
     */
    public Integer getServiceType() {
        return serviceType;
    }

    /**
     * Key field; the same hash rule as setIngressLsrId applies.
     */
    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public Integer getTunnelId() {
        return tunnelId;
    }

    /**
     * Key field; the same hash rule as setIngressLsrId applies.
     */
    public void setTunnelId(Integer tunnelId) {
        this.tunnelId = tunnelId;
    }

    public String getTunnelName() {
        return tunnelName;
    }

    /**
     * Key field; the same hash rule as setIngressLsrId applies.
     */
    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

    /**
     * Takes codes from TUNNEL_DIRECTION_ENUM, where 0 means unidirectional.
     */
    public Integer getTunnelDirection() {
        return tunnelDirection;
    }

    public void setTunnelDirection(Integer tunnelDirection) {
        this.tunnelDirection = tunnelDirection;
    }

    /**
     * Takes codes from AVAILABLE_STATE_ENUM, where 0 means available.
     */
    public Integer getAvailableState() {
        return availableState;
    }

    public void setAvailableState(Integer availableState) {
        this.availableState = availableState;
    }

    /**
     * A free-form String, not one of the integer code sets above.
     */
    public String getDefectType() {
        return defectType;
    }

    public void setDefectType(String defectType) {
        this.defectType = defectType;
    }
}
