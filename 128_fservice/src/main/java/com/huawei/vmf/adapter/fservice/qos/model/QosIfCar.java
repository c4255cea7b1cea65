/*
 * Holds one interface CAR entry for the QoS feature. It has key fields (interface, direction,
 * identifier, VLAN mode and id), a group id, the four Long values cir, pir, cbs and pbs, and an
 * action, service class and color for each of green, yellow and red. The nested ENUM classes list
 * Integer codes named after these fields, but the setters check no ranges. Three setters swap null
 * for placeholders. Equals and hashCode rely on the VmfMO base plus ifName, direction, vlanMode
 * and groupId.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * QosIfCar.
 * Description: Interface car configuration.
 */
public class QosIfCar extends VmfMO {
    // serialVersionUID
    private static final long serialVersionUID = 428546034223591471L;

    // keys
    public static final String IF_NAME = "ifName";
    /**
     * Key names; like every constant in the class, each string equals the name of the field it
     * labels.
     */
    public static final String DIRECTION = "direction";
    public static final String IDENTIFIER = "identifier";

    // parameters
    public static final String CIR = "cir";
    public static final String PIR = "pir";
    public static final String CBS = "cbs";
    public static final String PBS = "pbs";
    public static final String GREEN_ACTION = "greenAction";
    public static final String GREEN_SERVICE_CLASS = "greenServiceClass";
    public static final String GREEN_COLOR = "greenColor";
    public static final String YELLOW_ACTION = "yellowAction";
    public static final String YELLOW_SERVICE_CLASS = "yellowServiceClass";
    public static final String YELLOW_COLOR = "yellowColor";
    public static final String RED_ACTION = "redAction";
    public static final String RED_SERVICE_CLASS = "redServiceClass";
    public static final String RED_COLOR = "redColor";

    // keys
    public static final String VLAN_MODE = "vlanMode";
    public static final String VLAN_ID = "vlanId";

    // parameters
    public static final String COLOR_AWARE = "colorAware";
    public static final String GROUP_ID = "groupId";
    public static final String PROFILE_NAME = "profileName";

    // attributes
    private String profileName;
    /**
     * Fields start as null; only profileName, ifName and identifier have setters that replace a
     * null argument.
     */
    private String ifName;
    private Integer direction;
    private Integer identifier;
    /**
     * The four Long fields are stored exactly as set, with no checks on sign or on how they relate
     * to one another.
     */
    private Long cir;
    private Long pir;
    private Long cbs;
    private Long pbs;
    /**
     * Green, yellow and red each have an action, a service class and a color. Their ENUM classes
     * define 0 pass and 1 discard, service class codes 0 to 8, and colors 0 green, 1 yellow and 2
     * red, with the same numbers for all three.
     */
    private Integer greenAction;
    private Integer greenServiceClass;
    private Integer greenColor;
    private Integer yellowAction;
    private Integer yellowServiceClass;
    private Integer yellowColor;
    private Integer redAction;
    private Integer redServiceClass;
    private Integer redColor;
    /**
     * As a Boolean key, null, true and false are three distinct states for equals and hashCode.
     */
    private Boolean vlanMode;
    private String vlanId;
    /**
     * A flag with no effect on equality; it is null until set.
     */
    private Boolean colorAware;
    /**
     * Takes part in equality and hashing, unlike identifier and vlanId.
     */
    private Integer groupId;

    /**
     * Null is stored as "--", so after this call getProfileName never returns null.
     */
    public void setProfileName(String profileName) {
        if (null == profileName) {
            this.profileName = "--";
        } else {
            this.profileName = profileName;
        }
    }

    /**
     * Uses the same null placeholder as setProfileName; the hash then uses the String hash of
     * "--", 1440, instead of 0.
     */
    public void setIfName(String ifName) {
        if (null == ifName) {
            this.ifName = "--";
        } else {
            this.ifName = ifName;
        }
    }

    /**
     * Null becomes -1, outside the 0 to 4 range of IDENTIFIER_ENUM, so an unset identifier is not
     * mistaken for NO, which is 0.
     */
    public void setIdentifier(Integer identifier) {
        if (null == identifier) {
            this.identifier = -1;
        } else {
            this.identifier = identifier;
        }
    }

    /**
     * CAR type.
     */
    public static final class CAR_TYPE_ENUM {

        // serialVersionUID
        private static final long serialVersionUID = 1L;

        // CAR
        public static final Integer CAR = 0;

        // Broadcast
        public static final Integer BROADCAST = 1;

        // Multicast
        public static final Integer MULTICAST = 2;

        // Unknow Unicast
        public static final Integer UNKNOW_UNICAST = 3;

    }

    /**
     * Direction.
     */
    public static final class DIRECTION_ENUM {

        // serialVersionUID
        private static final long serialVersionUID = 1L;

        // inbound
        public static final Integer INBOUND = 0;
        // outbound
        public static final Integer OUTBOUND = 1;

    }

    /**
     * identifier.
     */
    public static final class IDENTIFIER_ENUM {

        // serialVersionUID
        private static final long serialVersionUID = 1L;

        // no input
        public static final Integer NO = 0;

        // input none
        public static final Integer NONE = 1;

        // input s-vid
        public static final Integer VID = 2;

        // input ce-vid
        public static final Integer CE_VID = 3;

        // input s-vid&ce-vid
        public static final Integer VID_CE_VID = 4;

    }

    /**
     * GREEN ACTION.
     */
    public static final class GREEN_ACTION_ENUM {

        // serialVersionUID
        private static final long serialVersionUID = 1L;

        // pass
        public static final Integer PASS = 0;

        // discard
        public static final Integer DISCARD = 1;

    }

    /**
     * GREEN SERVICE CLASS.
     */
    public static final class GREEN_SERVICE_CLASS_ENUM {

        // serialVersionUID
        private static final long serialVersionUID = 1L;

        // service class BE.
        public static final Integer BE = 0;

        // service class AF1.
        public static final Integer AF1 = 1;

        // service class AF2.
        public static final Integer AF2 = 2;

        // service class AF3.
        public static final Integer AF3 = 3;

        // service class AF4.
        public static final Integer AF4 = 4;

        // service class EF.
        public static final Integer EF = 5;

        // service class CS6.
        public static final Integer CS6 = 6;

        // service class CS7.
        public static final Integer CS7 = 7;

        // service class NOT_CONFIG.
        public static final Integer NOT_CONFIG = 8;
    }

    /**
     * GREEN COLOR.
     */
    public static final class GREEN_COLOR_ENUM {

        // serialVersionUID
        private static final long serialVersionUID = 1L;

        // color green
        public static final Integer GREEN = 0;

        // color yellow
        public static final Integer YELLOW = 1;

        // color red
        public static final Integer RED = 2;

    }

    /**
     * YELLOW ACTION.
     */
    public static final class YELLOW_ACTION_ENUM {

        // serialVersionUID
        private static final long serialVersionUID = 1L;

        // pass
        public static final Integer PASS = 0;

        // discard
        public static final Integer DISCARD = 1;

    }

    /**
     * YELLOW SERVICE CLASS.
     */
    public static final class YELLOW_SERVICE_CLASS_ENUM {
        // serialVersionUID
        private static final long serialVersionUID = 1L;

        // service class BE.
        public static final Integer BE = 0;

        // service class AF1.
        public static final Integer AF1 = 1;

        // service class AF2.
        public static final Integer AF2 = 2;

        // service class AF3.
        public static final Integer AF3 = 3;

        // service class AF4.
        public static final Integer AF4 = 4;

        // service class EF.
        public static final Integer EF = 5;

        // service class CS6.
        public static final Integer CS6 = 6;

        // service class CS7.
        public static final Integer CS7 = 7;

        // service class NOT_CONFIG.
        public static final Integer NOT_CONFIG = 8;
    }

    /**
     * YELLOW COLOR.
     */
    public static final class YELLOW_COLOR_ENUM {

        // serialVersionUID
        private static final long serialVersionUID = 1L;

        // color green
        public static final Integer GREEN = 0;

        // color yellow
        public static final Integer YELLOW = 1;

        // color red
        public static final Integer RED = 2;

    }

    /**
     * RED ACTION.
     */
    public static final class RED_ACTION_ENUM {

        // serialVersionUID
        private static final long serialVersionUID = 1L;

        // pass
        public static final Integer PASS = 0;

        // discard
        public static final Integer DISCARD = 1;

    }

    /**
     * RED SERVICE CLASS.
     */
    public static final class RED_SERVICE_CLASS_ENUM {

        // serialVersionUID
        private static final long serialVersionUID = 1L;

        // service class BE.
        public static final Integer BE = 0;

        // service class AF1.
        public static final Integer AF1 = 1;

        // service class AF2.
        public static final Integer AF2 = 2;

        // service class AF3.
        public static final Integer AF3 = 3;

        // service class AF4.
        public static final Integer AF4 = 4;

        // service class EF.
        public static final Integer EF = 5;

        // service class CS6.
        public static final Integer CS6 = 6;

        // service class CS7.
        public static final Integer CS7 = 7;

        // service class NOT_CONFIG.
        public static final Integer NOT_CONFIG = 8;
    }

    /**
     * RED THREE COLOR.
     */
    public static final class RED_COLOR_ENUM {

        // serialVersionUID
        private static final long serialVersionUID = 1L;

        // color green
        public static final Integer GREEN = 0;

        // color yellow
        public static final Integer YELLOW = 1;

        // color red
        public static final Integer RED = 2;
    }

    /**
     * FeatureName.
     */
    public FeatureName getFeatureName() {
        // Returns the fixed QoS feature tag regardless of field values.
        return FeatureName.QOS;
    }

    /**
     * Folds four fields into the base hash in the same order that equals compares them, with each
     * null counting as 0. Example: base hash 0, ifName "--" (1440), direction 1, vlanMode null and
     * groupId null give 1440, then 31*1440+1 = 44641, then 1383871, then 42900001.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (null == this.ifName ? 0 : this.ifName.hashCode());
        result = prime * result + (null == this.direction ? 0 : this.direction.hashCode());
        result = prime * result + (null == this.vlanMode ? 0 : this.vlanMode.hashCode());
        result = prime * result + (null == this.groupId ? 0 : this.groupId.hashCode());
        return result;
    }

    /**
     * Two CAR entries are equal only when the base comparison passes, the runtime classes match,
     * and ifName, direction, vlanMode and groupId all agree. Rates, actions, colors, identifier
     * and vlanId are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        QosIfCar other = (QosIfCar) obj;
        // Objects.equals treats two nulls as equal, so entries that both leave groupId unset still
        // match.
        return Objects.equals(this.ifName, other.ifName) && Objects.equals(this.direction, other.direction)
                && Objects.equals(this.vlanMode, other.vlanMode) && Objects.equals(this.groupId, other.groupId);
    }

    /**
     * Getters return fields directly; any field whose setter never ran returns null, including
     * those with placeholder setters.
     */
    public String getProfileName() {
        return profileName;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getDirection() {
        return direction;
    }

    /**
     * Returns -1 after setIdentifier(null), and null if the setter never ran.
     */
    public Integer getIdentifier() {
        return identifier;
    }

    public Long getCir() {
        return cir;
    }

    public Long getPir() {
        return pir;
    }

    public Long getCbs() {
        return cbs;
    }

    public Long getPbs() {
        return pbs;
    }

    public Integer getGreenAction() {
        return greenAction;
    }

    public Integer getGreenServiceClass() {
        return greenServiceClass;
    }

    public Integer getGreenColor() {
        return greenColor;
    }

    public Integer getYellowAction() {
        return yellowAction;
    }

    public Integer getYellowServiceClass() {
        return yellowServiceClass;
    }

    public Integer getYellowColor() {
        return yellowColor;
    }

    public Integer getRedAction() {
        return redAction;
    }

    public Integer getRedServiceClass() {
        return redServiceClass;
    }

    public Integer getRedColor() {
        return redColor;
    }

    /**
     * May return null, which throws a NullPointerException when unboxed to a boolean.
     */
    public Boolean getVlanMode() {
        return vlanMode;
    }

    public String getVlanId() {
        return vlanId;
    }

    public Boolean getColorAware() {
        return colorAware;
    }

    public Integer getGroupId() {
        return groupId;
    }

    /**
     * Stores the direction as given: DIRECTION_ENUM defines 0 inbound and 1 outbound, and null is
     * kept as null.
     */
    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    /**
     * The rate and burst setters accept any Long, null included.
     */
    public void setCir(Long cir) {
        this.cir = cir;
    }

    public void setPir(Long pir) {
        this.pir = pir;
    }

    public void setCbs(Long cbs) {
        this.cbs = cbs;
    }

    public void setPbs(Long pbs) {
        this.pbs = pbs;
    }

    /**
     * The nine color-result setters store codes without checking them against their ENUM classes.
     */
    public void setGreenAction(Integer greenAction) {
        this.greenAction = greenAction;
    }

    public void setGreenServiceClass(Integer greenServiceClass) {
        this.greenServiceClass = greenServiceClass;
    }

    public void setGreenColor(Integer greenColor) {
        this.greenColor = greenColor;
    }

    public void setYellowAction(Integer yellowAction) {
        this.yellowAction = yellowAction;
    }

    public void setYellowServiceClass(Integer yellowServiceClass) {
        this.yellowServiceClass = yellowServiceClass;
    }

    public void setYellowColor(Integer yellowColor) {
        this.yellowColor = yellowColor;
    }

    public void setRedAction(Integer redAction) {
        this.redAction = redAction;
    }

    public void setRedServiceClass(Integer redServiceClass) {
        this.redServiceClass = redServiceClass;
    }

    public void setRedColor(Integer redColor) {
        this.redColor = redColor;
    }

    /**
     * Changing vlanMode, like ifName, direction or groupId, after the object is placed in a
     * hash-based set or map changes its hash, so lookups then miss it.
     */
    public void setVlanMode(Boolean vlanMode) {
        this.vlanMode = vlanMode;
    }

    public void setVlanId(String vlanId) {
        this.vlanId = vlanId;
    }

    public void setColorAware(Boolean colorAware) {
        this.colorAware = colorAware;
    }

    /**
     * groupId has no ENUM class and no null handling.
     */
    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

}
