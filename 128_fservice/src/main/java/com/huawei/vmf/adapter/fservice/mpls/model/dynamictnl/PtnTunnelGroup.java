/*
 * Models a protection group that pairs a working tunnel and a protection tunnel, each with a
 * reverse tunnel. It also carries bridge, switch and revert settings, two timer values, APS enable
 * and state, a label, a serial number, an index, and the member tunnels as PtnTunnelGroupTunnel
 * objects. Identity comes from the superclass plus the working tunnel name only, so all other
 * fields can change without affecting equals or hashCode. Members are either replaced with
 * setPtnTunnelGroupTunnels or appended with addPtnTunnelGroupTunnels. The integer settings take
 * the codes listed in the nested constant classes.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class PtnTunnelGroup extends DeployableMO {
    private static final long serialVersionUID = 5682068014992254390L;
    /**
     * The only field of this class used in equals and hashCode. Changing it while the object sits
     * in a hash-based set or map leaves the object under its old hash, so it can no longer be
     * found.
     */
    private String workTnlName;
    private String workRvsTnlName;
    private String protTnlName;
    private String protRvsTnlName;
    /**
     * bridgeType, switchType and revertMode take the codes in BRIDGE_TYPE_ENUM, SWITCH_TYPE_ENUM
     * and REVERT_MODE_ENUM. They are boxed, so they may be null, and no setter checks the range.
     */
    private Integer bridgeType;
    private Integer switchType;
    private Integer revertMode;
    /**
     * wtrValue and holdoffValue are plain Integers; no unit or range is enforced in this class.
     */
    private Integer wtrValue;
    private Integer holdoffValue;
    /**
     * Boolean, so it may be null as well as true or false, and toString then prints the text null.
     */
    private Boolean apsEnable;
    private String userLabel;
    /**
     * Kept in this class; setSerialNum overrides a superclass setter and writes only this field,
     * which getSerialNum and toString read.
     */
    private String serialNum;
    /**
     * When set, holds one of the sixteen APS_STATE_ENUM codes 0 to 15; nothing here checks it.
     */
    private Integer apsState;
    /**
     * Printed by toString but plays no part in equality or hashing.
     */
    private Integer tnlGroupIndex;
    /**
     * Stays null until addPtnTunnelGroupTunnels is given a non-empty collection or
     * setPtnTunnelGroupTunnels is called, so getPtnTunnelGroupTunnels can return null.
     */
    private Collection<PtnTunnelGroupTunnel> ptnTunnelGroupTunnels;
    /**
     * These four reverse LSP fields have getters and setters and appear in toString. Unlike the
     * other fields, they have no property-name constant below.
     */
    private String workRvsLspIngressLsrId;
    private Integer workRvsLspTunnelId;
    private String protRvsLspIngressLsrId;
    private Integer protRvsLspTunnelId;

    /**
     * Reads this class's own field, the one setSerialNum writes.
     */
    public String getSerialNum() {
        return serialNum;
    }

    /**
     * Overrides the superclass setter without calling it, so only this class's serialNum field is
     * updated.
     */
    @Override
    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    /**
     * Prints devID and vrID from the superclass, then every field of this class. Member tunnels
     * are printed through their own toString.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", protRvsLspIngressLsrId=");
        builder.append(protRvsLspIngressLsrId);
        builder.append(", protRvsTnlName=");
        builder.append(protRvsTnlName);
        builder.append(", protTnlName=");
        builder.append(protTnlName);
        builder.append(", serialNum=");
        builder.append(serialNum);
        builder.append(", userLabel=");
        builder.append(userLabel);
        builder.append(", workRvsLspIngressLsrId=");
        builder.append(workRvsLspIngressLsrId);
        builder.append(", workRvsTnlName=");
        builder.append(workRvsTnlName);
        builder.append(", workTnlName=");
        builder.append(workTnlName);
        builder.append(", apsEnable=");
        builder.append(apsEnable);
        builder.append(", apsState=");
        builder.append(apsState);
        builder.append(", bridgeType=");
        builder.append(bridgeType);
        builder.append(", holdoffValue=");
        builder.append(holdoffValue);
        builder.append(", protRvsLspTunnelId=");
        builder.append(protRvsLspTunnelId);
        builder.append(", ptnTunnelGroupTunnels=");
        builder.append(ptnTunnelGroupTunnels);
        builder.append(", revertMode=");
        builder.append(revertMode);
        builder.append(", switchType=");
        builder.append(switchType);
        builder.append(", workRvsLspTunnelId=");
        builder.append(workRvsLspTunnelId);
        builder.append(", wtrValue=");
        builder.append(wtrValue);
        builder.append(", tnlGroupIndex=");
        builder.append(tnlGroupIndex);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Adds only workTnlName to the superclass hash, in step with equals. For superclass hash h and
     * workTnlName "a" (hash 97) the result is 31*h+97, whatever the other fields hold.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((workTnlName == null) ? 0 : workTnlName.hashCode());
        return result;
    }

    /**
     * Requires the superclass check to pass and the exact same runtime class. It then compares
     * workTnlName alone, null equal to null.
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
        PtnTunnelGroup other = (PtnTunnelGroup) obj;
        return Objects.equals(workTnlName, other.workTnlName);
    }

    /**
     * Appends the given tunnels, returning early for a null or empty argument, so the field stays
     * null if it was null. An ArrayList is made on first use and duplicates are kept. A collection
     * stored earlier by setPtnTunnelGroupTunnels must accept additions, since addAll writes into
     * it.
     */
    public void addPtnTunnelGroupTunnels(Collection<PtnTunnelGroupTunnel> ptnTunnelGroupTunnelsTmp) {
        if (CollectionUtils.isEmpty(ptnTunnelGroupTunnelsTmp)) {
            return;
        }
        if (null == ptnTunnelGroupTunnels) {
            ptnTunnelGroupTunnels = new ArrayList<PtnTunnelGroupTunnel>();
        }
        ptnTunnelGroupTunnels.addAll(ptnTunnelGroupTunnelsTmp);
    }

    public String getWorkTnlName() {
        return workTnlName;
    }

    public void setWorkTnlName(String workTnlName) {
        this.workTnlName = workTnlName;
    }

    public String getWorkRvsTnlName() {
        return workRvsTnlName;
    }

    public void setWorkRvsTnlName(String workRvsTnlName) {
        this.workRvsTnlName = workRvsTnlName;
    }

    public String getProtTnlName() {
        return protTnlName;
    }

    public void setProtTnlName(String protTnlName) {
        this.protTnlName = protTnlName;
    }

    public String getProtRvsTnlName() {
        return protRvsTnlName;
    }

    public void setProtRvsTnlName(String protRvsTnlName) {
        this.protRvsTnlName = protRvsTnlName;
    }

    public Integer getBridgeType() {
        return bridgeType;
    }

    public void setBridgeType(Integer bridgeType) {
        this.bridgeType = bridgeType;
    }

    public Integer getSwitchType() {
        return switchType;
    }

    public void setSwitchType(Integer switchType) {
        this.switchType = switchType;
    }

    public Integer getRevertMode() {
        return revertMode;
    }

    public void setRevertMode(Integer revertMode) {
        this.revertMode = revertMode;
    }

    public Integer getWtrValue() {
        return wtrValue;
    }

    public void setWtrValue(Integer wtrValue) {
        this.wtrValue = wtrValue;
    }

    public Integer getHoldoffValue() {
        return holdoffValue;
    }

    public void setHoldoffValue(Integer holdoffValue) {
        this.holdoffValue = holdoffValue;
    }

    public Boolean getApsEnable() {
        return apsEnable;
    }

    public void setApsEnable(Boolean apsEnable) {
        this.apsEnable = apsEnable;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public Integer getApsState() {
        return apsState;
    }

    public void setApsState(Integer apsState) {
        this.apsState = apsState;
    }

    public Integer getTnlGroupIndex() {
        return tnlGroupIndex;
    }

    public void setTnlGroupIndex(Integer tnlGroupIndex) {
        this.tnlGroupIndex = tnlGroupIndex;
    }

    public Collection<PtnTunnelGroupTunnel> getPtnTunnelGroupTunnels() {
        return ptnTunnelGroupTunnels;
    }

    /**
     * Stores the caller's collection itself, so later appends through addPtnTunnelGroupTunnels
     * change that same object.
     */
    public void setPtnTunnelGroupTunnels(Collection<PtnTunnelGroupTunnel> ptnTunnelGroupTunnels) {
        this.ptnTunnelGroupTunnels = ptnTunnelGroupTunnels;
    }

    public String getWorkRvsLspIngressLsrId() {
        return workRvsLspIngressLsrId;
    }

    public void setWorkRvsLspIngressLsrId(String workRvsLspIngressLsrId) {
        this.workRvsLspIngressLsrId = workRvsLspIngressLsrId;
    }

    public Integer getWorkRvsLspTunnelId() {
        return workRvsLspTunnelId;
    }

    public void setWorkRvsLspTunnelId(Integer workRvsLspTunnelId) {
        this.workRvsLspTunnelId = workRvsLspTunnelId;
    }

    public String getProtRvsLspIngressLsrId() {
        return protRvsLspIngressLsrId;
    }

    public void setProtRvsLspIngressLsrId(String protRvsLspIngressLsrId) {
        this.protRvsLspIngressLsrId = protRvsLspIngressLsrId;
    }

    public Integer getProtRvsLspTunnelId() {
        return protRvsLspTunnelId;
    }

    public void setProtRvsLspTunnelId(Integer protRvsLspTunnelId) {
        this.protRvsLspTunnelId = protRvsLspTunnelId;
    }

    /**
     * 属性名 : workTnlName 所属类 : PtnTunnelGroup
     */
    public static final String WORK_TNL_NAME = "workTnlName";

    /**
     * 属性名 : workRvsTnlName 所属类 : PtnTunnelGroup
     */
    public static final String WORK_RVS_TNL_NAME = "workRvsTnlName";

    /**
     * 属性名 : protTnlName 所属类 : PtnTunnelGroup
     */
    public static final String PROT_TNL_NAME = "protTnlName";

    /**
     * 属性名 : protRvsTnlName 所属类 : PtnTunnelGroup
     */
    public static final String PROT_RVS_TNL_NAME = "protRvsTnlName";

    /**
     * 属性名 : bridgeType 所属类 : PtnTunnelGroup
     */
    public static final String BRIDGE_TYPE = "bridgeType";

    /**
     * 属性名 : switchType 所属类 : PtnTunnelGroup
     */
    public static final String SWITCH_TYPE = "switchType";

    /**
     * 属性名 : revertMode 所属类 : PtnTunnelGroup
     */
    public static final String REVERT_MODE = "revertMode";

    /**
     * 属性名 : wtrValue 所属类 : PtnTunnelGroup
     */
    public static final String WTR_VALUE = "wtrValue";

    /**
     * 属性名 : holdoffValue 所属类 : PtnTunnelGroup
     */
    public static final String HOLDOFF_VALUE = "holdoffValue";

    /**
     * 属性名 : apsEnable 所属类 : PtnTunnelGroup
     */
    public static final String APS_ENABLE = "apsEnable";

    /**
     * 属性名 : ptnTunnelGroupTunnels 所属类 : PtnTunnelGroup
     */
    public static final String PTN_TUNNEL_GROUP_TUNNELS = "ptnTunnelGroupTunnels";

    /**
     * 属性名 : userLabel 所属类 : PtnTunnelGroup
     */
    public static final String USER_LABEL = "userLabel";

    /**
     * 属性名 : serialNum 所属类 : PtnTunnelGroup
     */
    public static final String SERIAL_NUM = "serialNum";

    /**
     * 属性名 : apsState 所属类 : PtnTunnelGroup
     */
    public static final String APS_STATE = "apsState";

    /**
     * 属性名 : tnlGroupIndex 所属类 : PtnTunnelGroup
     */
    public static final String TNL_GROUP_INDEX = "tnlGroupIndex";

    /**
     * 枚举类型 : BRIDGE_TYPE 所属属性 : bridgeType names : [2, 1]
     */
    public static final class BRIDGE_TYPE_ENUM {
        /**
         * Holds no instances; its Integer constants, 1 for permanent and 2 for selector, are the
         * codes for bridgeType. Compare them with equals rather than ==, as both sides are boxed
         * Integer objects.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Permanent Bridge
         */
        public static final java.lang.Integer PERMANENT = 1;

        /**
         * Selector Bridge
         */
        public static final java.lang.Integer SELECTOR = 2;
    }

    /**
     * 枚举类型 : SWITCH_TYPE 所属属性 : switchType names : [2, 1]
     */
    public static final class SWITCH_TYPE_ENUM {
        /**
         * Codes for switchType: 1 one-way and 2 two-way. No code here ties the field to these
         * values, so any Integer can be stored.
         */
        private static final long serialVersionUID = 1L;

        /**
         * UNIDIRECTIONAL
         */
        public static final java.lang.Integer UNIDIRECTIONAL = 1;

        /**
         * BIDIRECTIONAL
         */
        public static final java.lang.Integer BIDIRECTIONAL = 2;
    }

    /**
     * 枚举类型 : REVERT_MODE 所属属性 : revertMode names : [0, 1]
     */
    public static final class REVERT_MODE_ENUM {
        /**
         * Codes for revertMode: 1 revertive and 0 non-revertive, so a null revertMode matches
         * neither.
         */
        private static final long serialVersionUID = 1L;

        /**
         * REVERTIVE
         */
        public static final java.lang.Integer REVERTIVE = 1;

        /**
         * NON_REVERTIVE
         */
        public static final java.lang.Integer NON_REVERTIVE = 0;
    }

    /**
     * 枚举类型 : APS_STATE 所属属性 : apsState names : [15, 14, 3, 2, 13, 12, 1, 6, 5, 9, 8, 7, 0, 11, 10, 4]
     */
    public static final class APS_STATE_ENUM {
        // 保护结构状态
        private static final long serialVersionUID = 1L;

        /**
         * No Request Wrk
         */
        public static final java.lang.Integer NR_W = 0;

        /**
         * No Request Prot
         */
        public static final java.lang.Integer NR_P = 1;

        /**
         * LO
         */
        public static final java.lang.Integer LO = 2;

        /**
         * FS
         */
        public static final java.lang.Integer FS = 3;

        /**
         * SF
         */
        public static final java.lang.Integer SF = 4;

        /**
         * SF Prot
         */
        public static final java.lang.Integer SF_P = 5;

        /**
         * SD Prot
         */
        public static final java.lang.Integer SD_P = 6;

        /**
         * SD Wrk
         */
        public static final java.lang.Integer SD_W = 7;

        /**
         * MS Wrk
         */
        public static final java.lang.Integer MS_W = 8;

        /**
         * MS Prot
         */
        public static final java.lang.Integer MS_P = 9;

        /**
         * WTR
         */
        public static final java.lang.Integer WTR = 10;

        /**
         * DNR
         */
        public static final java.lang.Integer DNR = 11;

        /**
         * Exer Wrk
         */
        public static final java.lang.Integer EXER_W = 12;

        /**
         * Exer Prot
         */
        public static final java.lang.Integer EXER_P = 13;

        /**
         * RR Wrk
         */
        public static final java.lang.Integer RR_W = 14;

        /**
         * RR Prot
         */
        public static final java.lang.Integer RR_P = 15;

    }

}
