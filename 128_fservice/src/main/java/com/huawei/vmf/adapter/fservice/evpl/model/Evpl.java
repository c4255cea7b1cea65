/*
 * Models one EVPL instance as a VmfMO that reports the EVPL feature, with its ID, mode, state,
 * local and remote service IDs, locator and QoS pipe settings. Identity is the parent's equality
 * and hash plus evplId and evplMode only, the same pair EvplFdnParser carries in the FDN, so two
 * objects that differ only in other attributes are equal. The string constants name the
 * attributes, and the nested classes define integer codes for the mode, pipe-mode, service-class,
 * color and trust fields.
 */
package com.huawei.vmf.adapter.fservice.evpl.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Evpl extends VmfMO {

    /**
     * Attribute-name constants; each string equals the name of the field it labels, e.g. EVPL_MODE
     * is "evplMode" for evplMode, so a field rename and its constant are kept in step only by
     * hand.
     */
    public static final String EVPL_ID = "evplId";

    public static final String EVPL_MODE = "evplMode";

    public static final String EVPL_STATE = "evplState";

    public static final String SPLITMODE = "splitMode";

    public static final String PIPEMODE = "pipeMode";

    public static final String INGPIPEMODE = "ingPipeMode";

    public static final String EGPIPEMODE = "egPipeMode";

    public static final String SERVICE_CLASS = "serviceClass";

    public static final String DS_NAME = "dsName";

    public static final String COLOR = "color";

    public static final String TRUST_TYPE = "trustType";

    private static final long serialVersionUID = -339268621730580176L;

    /** EVPL实例ID */
    private Integer evplId;

    /** EVPL模式 */
    private Integer evplMode;

    /** EVPL状态 */
    private Integer evplState = -1;

    /** 本端业务ID */
    private Integer localServiceId;

    /** 远端业务ID */
    private Integer remoteServiceId;

    /** 是否忽略匹配MTU */
    private Integer ignoreMatchMTU;

    /** Locator名称 */
    private String locatorName;

    /**
     * Stored as a Boolean, unlike the Integer-typed settings, and left null until setSplitMode is
     * called.
     */
    private Boolean splitMode;

    /** 管道模式 */
    private Integer pipeMode;

    /** 入方向管道模式 */
    private Integer ingPipeMode;

    /** 出方向管道模式 */
    private Integer egPipeMode;

    /** 服务类型 */
    private Integer serviceClass;

    /** 优先级颜色 */
    private Integer color;

    /** DS domain */
    private String dsName;

    /** 受信模式 */
    private Integer trustType;

    /**
     * Must agree with equals: it mixes the same two fields, evplId and evplMode, into the parent
     * hash, so equal objects give equal hashes provided the parent's hash does the same.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null field adds 0; e.g. parent hash h, evplId 5 and a null evplMode give (31*h + 5) *
        // 31.
        result = prime * result + ((this.evplId == null) ? 0 : this.evplId.hashCode());
        result = prime * result + ((this.evplMode == null) ? 0 : this.evplMode.hashCode());
        return result;
    }

    /**
     * Parent equality is checked first, and only an object that passes it reaches the exact-class
     * check and the cast.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match rather than instanceof, so an instance of a subclass never equals a
        // plain Evpl.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final Evpl other = (Evpl) obj;
        // Objects.equals makes two null IDs, or two null modes, count as equal.
        return Objects.equals(this.evplId, other.evplId) && Objects.equals(this.evplMode, other.evplMode);
    }

    public FeatureName getFeatureName() {
        return FeatureName.EVPL;
    }

    public Integer getEvplId() {
        return this.evplId;
    }

    public Integer getEvplMode() {
        return this.evplMode;
    }

    /**
     * The field starts at -1 rather than null, so this returns -1 until setEvplState is called,
     * while setting null is still accepted.
     */
    public Integer getEvplState() {
        return this.evplState;
    }

    public Integer getLocalServiceId() {
        return this.localServiceId;
    }

    public Integer getRemoteServiceId() {
        return this.remoteServiceId;
    }

    /**
     * Kept as an Integer, unlike the Boolean splitMode, and no code class for it is defined here.
     */
    public Integer getIgnoreMatchMTU() {
        return this.ignoreMatchMTU;
    }

    public String getLocatorName() {
        return this.locatorName;
    }

    public Boolean getSplitMode() {
        return this.splitMode;
    }

    public Integer getPipeMode() {
        return this.pipeMode;
    }

    public Integer getIngPipeMode() {
        return this.ingPipeMode;
    }

    public Integer getEgPipeMode() {
        return this.egPipeMode;
    }

    public Integer getServiceClass() {
        return this.serviceClass;
    }

    public Integer getColor() {
        return this.color;
    }

    public String getDsName() {
        return this.dsName;
    }

    public Integer getTrustType() {
        return this.trustType;
    }

    public void setEvplId(Integer evplId) {
        this.evplId = evplId;
    }

    public void setEvplMode(Integer evplMode) {
        this.evplMode = evplMode;
    }

    public void setEvplState(Integer evplState) {
        this.evplState = evplState;
    }

    public void setLocalServiceId(Integer localServiceId) {
        this.localServiceId = localServiceId;
    }

    public void setRemoteServiceId(Integer remoteServiceId) {
        this.remoteServiceId = remoteServiceId;
    }

    public void setIgnoreMatchMTU(Integer ignoreMatchMTU) {
        this.ignoreMatchMTU = ignoreMatchMTU;
    }

    public void setLocatorName(String locatorName) {
        this.locatorName = locatorName;
    }

    public void setSplitMode(Boolean splitMode) {
        this.splitMode = splitMode;
    }

    public void setPipeMode(Integer pipeMode) {
        this.pipeMode = pipeMode;
    }

    public void setIngPipeMode(Integer ingPipeMode) {
        this.ingPipeMode = ingPipeMode;
    }

    public void setEgPipeMode(Integer egPipeMode) {
        this.egPipeMode = egPipeMode;
    }

    public void setServiceClass(Integer serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public void setDsName(String dsName) {
        this.dsName = dsName;
    }

    public void setTrustType(Integer trustType) {
        this.trustType = trustType;
    }

    /**
     * Integer codes for trustType, from 0 for OUTPRI to 2 for IPDSCP.
     */
    public static final class TRUST_TYPE_ENUM {

        public static final Integer OUTPRI = 0;

        public static final Integer INPRI = 1;

        public static final Integer IPDSCP = 2;
    }

    /**
     * Integer codes for color: 0 green, 1 red, 2 yellow.
     */
    public static final class COLOR_ENUM {

        public static final Integer GREEN = 0;

        public static final Integer RED = 1;

        public static final Integer YELLOW = 2;
    }

    /**
     * Eight service-class codes for serviceClass, running 0 to 7 in the declared order, e.g. BE is
     * 4 and EF is 7.
     */
    public static final class SERVICE_CLASS_ENUM {
        public static final Integer AF1 = 0;

        public static final Integer AF2 = 1;

        public static final Integer AF3 = 2;

        public static final Integer AF4 = 3;

        public static final Integer BE = 4;

        public static final Integer CS6 = 5;

        public static final Integer CS7 = 6;

        public static final Integer EF = 7;
    }

    /**
     * This class and the two after it define identical codes (0 PIPE, 1 SHORT_PIPE, 2 UNIFORM) for
     * egPipeMode, ingPipeMode and pipeMode.
     */
    public static final class EG_PIPE_MODE_ENUM {

        public static final Integer PIPE = 0;

        public static final Integer SHORT_PIPE = 1;

        public static final Integer UNIFORM = 2;
    }

    public static final class ING_PIPE_MODE_ENUM {

        public static final Integer PIPE = 0;

        public static final Integer SHORT_PIPE = 1;

        public static final Integer UNIFORM = 2;
    }

    public static final class PIPE_MODE_ENUM {

        public static final Integer PIPE = 0;

        public static final Integer SHORT_PIPE = 1;

        public static final Integer UNIFORM = 2;
    }

    /**
     * Mode codes start at 1, not 0 as in the other code classes, so 0 is not a defined evplMode
     * value.
     */
    public static final class EVPL_MODE_ENUM {

        public static final Integer MPLS_MODE = 1;

        public static final Integer VXLAN_MODE = 2;

        public static final Integer SRV6_MODE = 3;
    }

}
