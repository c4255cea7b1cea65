/*
 * Holds the settings and reported state of one ring on a device for the MPLS feature, as a mutable
 * bean built on VmfMO. Callers fill it through setters, or through the add methods, which create
 * and append to the node and payload collections on first use. Getters hand back the stored
 * references. Identity comes from the superclass plus ringId alone, so equals and hashCode ignore
 * every other field. Nested holder classes list the integer codes the Integer fields are meant to
 * take, and the string constants give each field name as text.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Extends VmfMO. Its devID and vrID getters feed toString here, and its equals and hashCode are
 * combined with ringId below.
 */
public class MplsRing extends VmfMO {

    /**
     * Tags every instance with the MPLS feature; Ring, in the same package, returns MPLSOAM
     * instead.
     */
    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    @Override
    public String toString() {
        // Lists devID and vrID from the superclass first, then each field as name=value. A null
        // field prints as the text null, and a collection prints through its own toString, so a
        // large node list makes this string long.
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", eastNextHop=");
        builder.append(eastNextHop);
        builder.append(", eastOutIf=");
        builder.append(eastOutIf);
        builder.append(", ringName=");
        builder.append(ringName);
        builder.append(", serialNum=");
        builder.append(serialNum);
        builder.append(", userLabel=");
        builder.append(userLabel);
        builder.append(", westNextHop=");
        builder.append(westNextHop);
        builder.append(", westOutIf=");
        builder.append(westOutIf);
        builder.append(", apsEastEnable=");
        builder.append(apsEastEnable);
        builder.append(", apsWestEnable=");
        builder.append(apsWestEnable);
        builder.append(", eastBwAvailable=");
        builder.append(eastBwAvailable);
        builder.append(", eastState=");
        builder.append(eastState);
        builder.append(", eastSwtichResult=");
        builder.append(eastSwtichResult);
        builder.append(", holdoffValue=");
        builder.append(holdoffValue);
        builder.append(", oamType=");
        builder.append(oamType);
        builder.append(", ringCbs=");
        builder.append(ringCbs);
        builder.append(", ringCir=");
        builder.append(ringCir);
        builder.append(", ringId=");
        builder.append(ringId);
        builder.append(", ringMapNodes=");
        builder.append(ringMapNodes);
        builder.append(", ringMapVirtualNodes=");
        builder.append(ringMapVirtualNodes);
        builder.append(", ringMode=");
        builder.append(ringMode);
        builder.append(", ringMtu=");
        builder.append(ringMtu);
        builder.append(", ringNodeId=");
        builder.append(ringNodeId);
        builder.append(", ringPayloads=");
        builder.append(ringPayloads);
        builder.append(", ringPbs=");
        builder.append(ringPbs);
        builder.append(", ringPir=");
        builder.append(ringPir);
        builder.append(", ringProtectionExp=");
        builder.append(ringProtectionExp);
        builder.append(", ringSinkNodes=");
        builder.append(ringSinkNodes);
        builder.append(", ringWorkingExp=");
        builder.append(ringWorkingExp);
        builder.append(", sliceInstanceId=");
        builder.append(sliceInstanceId);
        builder.append(", westBwAvailable=");
        builder.append(westBwAvailable);
        builder.append(", westState=");
        builder.append(westState);
        builder.append(", westSwtichResult=");
        builder.append(westSwtichResult);
        builder.append(", wtrValue=");
        builder.append(wtrValue);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the superclass hash with ringId using the usual 31 multiplier, and a null
        // ringId adds 0. For example, a superclass hash of 7 and a ringId of 5 give 31*7+5 = 222;
        // int overflow simply wraps. Any field that equals compares must also feed this hash.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ringId == null) ? 0 : ringId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true before the superclass is asked.
        if (this == obj) {
            return true;
        }
        // The superclass decides first, so anything it rejects is unequal whatever the ringId.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals a plain MplsRing even
        // with the same ringId; this check also keeps the cast below from failing.
        if (getClass() != obj.getClass()) {
            return false;
        }
        MplsRing other = (MplsRing)obj;
        // Only ringId is compared here, and two null ringIds count as equal. Changing the name,
        // mode, state or collections leaves equality unchanged, so such updates do not lose an
        // instance held in a hash set.
        return Objects.equals(ringId, other.ringId);
    }

    private static final long serialVersionUID = 1086237042620356774L;

    /**
     * Each string equals the name of the field it labels; renaming a field without its constant
     * leaves the two out of step.
     */
    public static final String SERIAL_NUM = "serialNum";
    public static final String RING_ID = "ringId";
    public static final String RING_NAME = "ringName";
    public static final String RING_NODE_ID = "ringNodeId";
    public static final String RING_MODE = "ringMode";
    public static final String EAST_NEXT_HOP = "eastNextHop";
    public static final String EAST_OUT_IF = "eastOutIf";
    public static final String WEST_NEXT_HOP = "westNextHop";
    public static final String WEST_OUT_IF = "westOutIf";
    public static final String APS_EAST_ENABLE = "apsEastEnable";
    public static final String APS_WEST_ENABLE = "apsWestEnable";
    public static final String HOLDOFF_VALUE = "holdoffValue";
    public static final String WTR_VALUE = "wtrValue";
    public static final String RING_CIR = "ringCir";
    public static final String RING_PIR = "ringPir";
    public static final String RING_CBS = "ringCbs";
    public static final String RING_PBS = "ringPbs";
    public static final String RING_MTU = "ringMtu";
    public static final String RING_WORKING_EXP = "ringWorkingExp";
    public static final String RING_PROTECTION_EXP = "ringProtectionExp";
    public static final String EAST_BW_AVAILABLE = "eastBwAvailable";
    public static final String WEST_BW_AVAILABLE = "westBwAvailable";
    public static final String EAST_STATE = "eastState";
    public static final String WEST_STATE = "westState";
    public static final String EAST_SWTICH_RESULT = "eastSwtichResult";
    public static final String WEST_SWTICH_RESULT = "westSwtichResult";
    public static final String OAM_TYPE = "oamType";
    public static final String USER_LABEL = "userLabel";

    /**
     * Codes for ringMode, with meanings given by the comments below. Since ringMode is a plain
     * Integer, nothing here stops other values. 255 lies outside the default Integer cache, so
     * compare boxed values with equals, not ==.
     */
    public final static class RING_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        /**0 : 短连接*/
        public static final Integer SHORT_WRAPPING = 0;
        /**1 : 长链接*/
        public static final Integer WRAPPING = 1;
        /**3 : 疏导*/
        public static final Integer STEERING = 3;
        /**255 : 未知*/
        public static final Integer PUNKNOWN = 255;
    }

    /**
     * Code set for ringWorkingExp: the named codes 0 to 7, plus 255 as UNIFORM.
     */
    public final static class RING_WORKING_EXP_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer BE = 0;
        public static final Integer AF1 = 1;
        public static final Integer AF2 = 2;
        public static final Integer AF3 = 3;
        public static final Integer AF4 = 4;
        public static final Integer EF = 5;
        public static final Integer CS6 = 6;
        public static final Integer CS7 = 7;
        public static final Integer UNIFORM = 255;
    }

    /**
     * Holds the same names and values as RING_WORKING_EXP_ENUM, but as a separate holder for
     * ringProtectionExp; a change to one set is not carried into the other.
     */
    public final static class RING_PROTECTION_EXP_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer BE = 0;
        public static final Integer AF1 = 1;
        public static final Integer AF2 = 2;
        public static final Integer AF3 = 3;
        public static final Integer AF4 = 4;
        public static final Integer EF = 5;
        public static final Integer CS6 = 6;
        public static final Integer CS7 = 7;
        public static final Integer UNIFORM = 255;
    }

    /**
     * Codes for eastState. 0 is idle, 1 to 7 are external switch requests, 8 and 10 to 15 are
     * internal requests, and 9 is idle waiting for restore. 24 and 26 to 31 record the last
     * request, and 255 means none. Compare boxed values with equals.
     */
    public final static class EAST_STATE_ENUM {
        private static final long serialVersionUID = 1L;

        /**0 : 空闲*/
        public static final Integer IDLE = 0;
        /**1 : 外部切换请求，LP*/
        public static final Integer PASS_LP = 1;
        /**2 : 外部切换请求，FS*/
        public static final Integer PASS_FS = 2;
        /**3 : 外部切换请求，SF*/
        public static final Integer PASS_SF = 3;
        /**4 : 外部切换请求，SD*/
        public static final Integer PASS_SD = 4;
        /**5 : 外部切换请求，MS*/
        public static final Integer PASS_MS = 5;
        /**6 : 外部切换请求，WTR*/
        public static final Integer PASS_WTR = 6;
        /**7 : 外部切换请求，EXER*/
        public static final Integer PASS_EXER = 7;
        /**8 : RPR内部切换请求锁定*/
        public static final Integer SWITCH_LP = 8;
        /**9 : 空闲等待恢复*/
        public static final Integer IDLE_LW = 9;
        /**10 : RPR内部请求，FS*/
        public static final Integer SWITCH_FS = 10;
        /**11 : RPR内部请求，SF*/
        public static final Integer SWITCH_SF = 11;
        /**12 : RPR内部请求，SD*/
        public static final Integer SWITCH_SD = 12;
        /**13 : RPR内部请求，MS*/
        public static final Integer SWITCH_MS = 13;
        /**14 : RPR内部请求，WTR*/
        public static final Integer SWITCH_WTR = 14;
        /**15 : RPR内部请求，EXER*/
        public static final Integer SWITCH_EXER = 15;
        /**24 : 最后的请求是锁定*/
        public static final Integer RR_LP = 24;
        /**26 : 最后的请求是FS*/
        public static final Integer RR_FS = 26;
        /**27 : 最后的请求是SF*/
        public static final Integer RR_SF = 27;
        /**28 : 最后的请求是SD*/
        public static final Integer RR_SD = 28;
        /**29 : 最后的请求是MS*/
        public static final Integer RR_MS = 29;
        /**30 : 最后的请求是WTR*/
        public static final Integer RR_WTR = 30;
        /**31 : 最后的请求是EXER*/
        public static final Integer RR_EXER = 31;
        /**255 : 没有请求*/
        public static final Integer NONE = 255;
    }

    /**
     * Uses the same names and values as EAST_STATE_ENUM, only declared in another order, for
     * westState; a given code means the same thing on either side.
     */
    public final static class WEST_STATE_ENUM {
        private static final long serialVersionUID = 1L;

        /**0 : 空闲*/
        public static final Integer IDLE = 0;
        /**1 : 外部切换请求，LP*/
        public static final Integer PASS_LP = 1;
        /**2 : 外部切换请求，FS*/
        public static final Integer PASS_FS = 2;
        /**3 : 外部切换请求，SF*/
        public static final Integer PASS_SF = 3;
        /**4 : 外部切换请求，SD*/
        public static final Integer PASS_SD = 4;
        /**5 : 外部切换请求，MS*/
        public static final Integer PASS_MS = 5;
        /**6 : 外部切换请求，WTR*/
        public static final Integer PASS_WTR = 6;
        /**7 : 外部切换请求，EXER*/
        public static final Integer PASS_EXER = 7;
        /**9 : 空闲等待恢复*/
        public static final Integer IDLE_LW = 9;
        /**8 : RPR内部切换请求锁定*/
        public static final Integer SWITCH_LP = 8;
        /**10 : RPR内部请求，FS*/
        public static final Integer SWITCH_FS = 10;
        /**11 : RPR内部请求，SF*/
        public static final Integer SWITCH_SF = 11;
        /**13 : RPR内部请求，MS*/
        public static final Integer SWITCH_MS = 13;
        /**12 : RPR内部请求，SD*/
        public static final Integer SWITCH_SD = 12;
        /**14 : RPR内部请求，WTR*/
        public static final Integer SWITCH_WTR = 14;
        /**15 : RPR内部请求，EXER*/
        public static final Integer SWITCH_EXER = 15;
        /**255 : 没有请求*/
        public static final Integer NONE = 255;
        /**24 : 最后的请求是锁定*/
        public static final Integer RR_LP = 24;
        /**26 : 最后的请求是FS*/
        public static final Integer RR_FS = 26;
        /**27 : 最后的请求是SF*/
        public static final Integer RR_SF = 27;
        /**28 : 最后的请求是SD*/
        public static final Integer RR_SD = 28;
        /**29 : 最后的请求是MS*/
        public static final Integer RR_MS = 29;
        /**30 : 最后的请求是WTR*/
        public static final Integer RR_WTR = 30;
        /**31 : 最后的请求是EXER*/
        public static final Integer RR_EXER = 31;
    }

    /**
     * Two codes for eastSwtichResult: 0 means not switched and 1 means switched.
     */
    public final static class EAST_SWTICH_RESULT_ENUM {
        private static final long serialVersionUID = 1L;

        /**0 : 没有切换*/
        public static final Integer NO_SWITCH = 0;
        /**1 : 切换*/
        public static final Integer SWITCHED = 1;
    }

    /**
     * Mirrors the east set for westSwtichResult, with the same two values.
     */
    public final static class WEST_SWTICH_RESULT_ENUM {
        private static final long serialVersionUID = 1L;

        /**0 : 没有切换*/
        public static final Integer NO_SWITCH = 0;
        /**1 : 切换*/
        public static final Integer SWITCHED = 1;
    }

    /**
     * Codes for oamType; 3 marks an invalid type, and no constant uses 2.
     */
    public final static class OAM_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /**0 : OAM*/
        public static final Integer OAM = 0;
        /**1 : TPOAM*/
        public static final Integer TPOAM = 1;
        /**3 : OAMTYPE无效*/
        public static final Integer INVALID = 3;
    }

    /**
     * Raw values as set by callers. None are checked against the code holders above, and each
     * stays null until set.
     */
    private String serialNum;
    /**
     * The only field of this class that equals and hashCode use. Changing it while the instance is
     * in a hash set or is a map key makes it unreachable there.
     */
    private Integer ringId;
    private String ringName;
    private Integer ringNodeId;
    private Integer ringMode;
    private String eastNextHop;
    private String eastOutIf;
    private String westNextHop;
    private String westOutIf;
    private Boolean apsEastEnable;
    private Boolean apsWestEnable;
    private Integer holdoffValue;
    private Integer wtrValue;
    private Long ringCir;
    private Long ringPir;
    private Long ringCbs;
    private Long ringPbs;
    private Long ringMtu;
    private Integer ringWorkingExp;
    private Integer ringProtectionExp;
    private Long eastBwAvailable;
    private Long westBwAvailable;
    private Integer eastState;
    private Integer westState;
    private Integer eastSwtichResult;
    private Integer westSwtichResult;
    private Integer oamType;
    private String userLabel;

    /**
     * Each child collection stays null until a setter or an add method supplies one, so readers
     * must handle null as well as empty.
     */
    private Collection<RingMapNode> ringMapNodes;
    private Collection<RingMapVirtualNode> ringMapVirtualNodes;
    private Collection<RingSinkNode> ringSinkNodes;
    private Collection<RingPayload> ringPayloads;

    /**
     * Field-name constants for the four collections. The one for sliceInstanceId below is named
     * SILICE_INSTANCE_ID.
     */
    public static final String RING_MAP_NODES = "ringMapNodes";
    public static final String RING_MAP_VIRTUAL_NODES = "ringMapVirtualNodes";
    public static final String RING_SINK_NODES = "ringSinkNodes";
    public static final String RING_PAYLOADS = "ringPayloads";

    public static final String SILICE_INSTANCE_ID = "sliceInstanceId";
    private Integer sliceInstanceId;

    /**
     * Appends to the current collection. Null or empty input returns early, so no empty list is
     * ever created for nothing. The first non-empty call creates an ArrayList, and later calls add
     * to it, keeping the order of arrival and any duplicates.
     */
    public void addRingMapNodes(Collection<RingMapNode> ringMapNodes) {
        if (CollectionUtils.isEmpty(ringMapNodes)) {
            return;
        }

        // If a setter stored a caller's collection, addAll writes into that same object and the
        // caller sees the additions; an unmodifiable collection there makes addAll throw
        // UnsupportedOperationException.
        if (null == this.ringMapNodes) {
            this.ringMapNodes = new ArrayList<RingMapNode>();
        }
        this.ringMapNodes.addAll(ringMapNodes);
    }

    /**
     * Same pattern as addRingMapNodes, applied to the virtual-node collection.
     */
    public void addRingMapVirtualNodes(Collection<RingMapVirtualNode> ringMapVirtualNodes) {
        if (CollectionUtils.isEmpty(ringMapVirtualNodes)) {
            return;
        }

        if (null == this.ringMapVirtualNodes) {
            this.ringMapVirtualNodes = new ArrayList<RingMapVirtualNode>();
        }
        this.ringMapVirtualNodes.addAll(ringMapVirtualNodes);
    }

    /**
     * Same pattern as addRingMapNodes, applied to the sink-node collection.
     */
    public void addRingSinkNodes(Collection<RingSinkNode> ringSinkNodes) {
        if (CollectionUtils.isEmpty(ringSinkNodes)) {
            return;
        }

        if (null == this.ringSinkNodes) {
            this.ringSinkNodes = new ArrayList<RingSinkNode>();
        }
        this.ringSinkNodes.addAll(ringSinkNodes);
    }

    /**
     * Same pattern as addRingMapNodes, applied to the payload collection.
     */
    public void addRingPayloads(Collection<RingPayload> ringPayloads) {
        if (CollectionUtils.isEmpty(ringPayloads)) {
            return;
        }

        if (null == this.ringPayloads) {
            this.ringPayloads = new ArrayList<RingPayload>();
        }
        this.ringPayloads.addAll(ringPayloads);
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public Integer getRingId() {
        return ringId;
    }

    /**
     * This setter changes identity, because equals and hashCode depend on this value.
     */
    public void setRingId(Integer ringId) {
        this.ringId = ringId;
    }

    public String getRingName() {
        return ringName;
    }

    public void setRingName(String ringName) {
        this.ringName = ringName;
    }

    public Integer getRingNodeId() {
        return ringNodeId;
    }

    public void setRingNodeId(Integer ringNodeId) {
        this.ringNodeId = ringNodeId;
    }

    public Integer getRingMode() {
        return ringMode;
    }

    public void setRingMode(Integer ringMode) {
        this.ringMode = ringMode;
    }

    public String getEastNextHop() {
        return eastNextHop;
    }

    public void setEastNextHop(String eastNextHop) {
        this.eastNextHop = eastNextHop;
    }

    public String getEastOutIf() {
        return eastOutIf;
    }

    public void setEastOutIf(String eastOutIf) {
        this.eastOutIf = eastOutIf;
    }

    public String getWestNextHop() {
        return westNextHop;
    }

    public void setWestNextHop(String westNextHop) {
        this.westNextHop = westNextHop;
    }

    public String getWestOutIf() {
        return westOutIf;
    }

    public void setWestOutIf(String westOutIf) {
        this.westOutIf = westOutIf;
    }

    public Boolean getApsEastEnable() {
        return apsEastEnable;
    }

    public void setApsEastEnable(Boolean apsEastEnable) {
        this.apsEastEnable = apsEastEnable;
    }

    public Boolean getApsWestEnable() {
        return apsWestEnable;
    }

    public void setApsWestEnable(Boolean apsWestEnable) {
        this.apsWestEnable = apsWestEnable;
    }

    public Integer getHoldoffValue() {
        return holdoffValue;
    }

    public void setHoldoffValue(Integer holdoffValue) {
        this.holdoffValue = holdoffValue;
    }

    public Integer getWtrValue() {
        return wtrValue;
    }

    public void setWtrValue(Integer wtrValue) {
        this.wtrValue = wtrValue;
    }

    public Long getRingCir() {
        return ringCir;
    }

    public void setRingCir(Long ringCir) {
        this.ringCir = ringCir;
    }

    public Long getRingPir() {
        return ringPir;
    }

    public void setRingPir(Long ringPir) {
        this.ringPir = ringPir;
    }

    public Long getRingCbs() {
        return ringCbs;
    }

    public void setRingCbs(Long ringCbs) {
        this.ringCbs = ringCbs;
    }

    public Long getRingPbs() {
        return ringPbs;
    }

    public void setRingPbs(Long ringPbs) {
        this.ringPbs = ringPbs;
    }

    public Long getRingMtu() {
        return ringMtu;
    }

    public void setRingMtu(Long ringMtu) {
        this.ringMtu = ringMtu;
    }

    public Integer getRingWorkingExp() {
        return ringWorkingExp;
    }

    public void setRingWorkingExp(Integer ringWorkingExp) {
        this.ringWorkingExp = ringWorkingExp;
    }

    public Integer getRingProtectionExp() {
        return ringProtectionExp;
    }

    public void setRingProtectionExp(Integer ringProtectionExp) {
        this.ringProtectionExp = ringProtectionExp;
    }

    public Long getEastBwAvailable() {
        return eastBwAvailable;
    }

    public void setEastBwAvailable(Long eastBwAvailable) {
        this.eastBwAvailable = eastBwAvailable;
    }

    public Long getWestBwAvailable() {
        return westBwAvailable;
    }

    public void setWestBwAvailable(Long westBwAvailable) {
        this.westBwAvailable = westBwAvailable;
    }

    public Integer getEastState() {
        return eastState;
    }

    public void setEastState(Integer eastState) {
        this.eastState = eastState;
    }

    public Integer getWestState() {
        return westState;
    }

    public void setWestState(Integer westState) {
        this.westState = westState;
    }

    public Integer getEastSwtichResult() {
        return eastSwtichResult;
    }

    public void setEastSwtichResult(Integer eastSwtichResult) {
        this.eastSwtichResult = eastSwtichResult;
    }

    public Integer getWestSwtichResult() {
        return westSwtichResult;
    }

    public void setWestSwtichResult(Integer westSwtichResult) {
        this.westSwtichResult = westSwtichResult;
    }

    public Integer getOamType() {
        return oamType;
    }

    public void setOamType(Integer oamType) {
        this.oamType = oamType;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    /**
     * Returns the stored collection itself, or null if none was ever set or added; changes made
     * through it change this ring.
     */
    public Collection<RingMapNode> getRingMapNodes() {
        return ringMapNodes;
    }

    /**
     * Stores the reference as given and replaces any list built by the add methods. Passing null
     * resets the field to unset, after which the next non-empty add starts a new list.
     */
    public void setRingMapNodes(Collection<RingMapNode> ringMapNodes) {
        this.ringMapNodes = ringMapNodes;
    }

    public Collection<RingMapVirtualNode> getRingMapVirtualNodes() {
        return ringMapVirtualNodes;
    }

    public void setRingMapVirtualNodes(Collection<RingMapVirtualNode> ringMapVirtualNodes) {
        this.ringMapVirtualNodes = ringMapVirtualNodes;
    }

    public Collection<RingSinkNode> getRingSinkNodes() {
        return ringSinkNodes;
    }

    public void setRingSinkNodes(Collection<RingSinkNode> ringSinkNodes) {
        this.ringSinkNodes = ringSinkNodes;
    }

    public Collection<RingPayload> getRingPayloads() {
        return ringPayloads;
    }

    public void setRingPayloads(Collection<RingPayload> ringPayloads) {
        this.ringPayloads = ringPayloads;
    }

    public Integer getSliceInstanceId() {
        return sliceInstanceId;
    }

    /**
     * sliceInstanceId appears in toString but takes no part in equality.
     */
    public void setSliceInstanceId(Integer sliceInstanceId) {
        this.sliceInstanceId = sliceInstanceId;
    }
}
