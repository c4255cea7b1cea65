/*
 * Models a link aggregation group, identified by lagID, together with its numeric settings such as
 * work mode, hash type and revert behaviour, and the member interfaces that belong to it. The
 * string constants give the property names of these fields, and each nested holder class lists the
 * integer codes one field accepts. Member interfaces can be replaced wholesale with
 * setLagMemberIfs or appended with addLagMemberIfs, which creates the list on first use. Equality
 * and hashing combine the base-class result with lagID only, so two groups that differ only in
 * settings or members count as equal.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Lag extends VmfMO {

    private static final long serialVersionUID = 1386839760559274031L;

    /**
     * Property-name keys, each spelled exactly like the field it names.
     */
    public final static String WORK_MODE = "workMode";
    public final static String SWITCH_PROTOCOL = "switchProtocol";
    public final static String SWITCH_MODE = "switchMode";
    public final static String REVERT_MODE = "revertMode";
    public final static String RECEIVE_MODE = "receiveMode";
    public final static String RCV_TIMEOUT_TYPE = "rcvTimeoutType";
    public final static String PRIORITY = "priority";
    public final static String MIN_UP_NUM = "minUpNum";
    public final static String LOAD_TYPE = "loadType";
    public final static String LASER_AUTO_SHUTDOWN = "laserAutoShutdown";
    public final static String HASH_TYPE = "hashType";
    public final static String DETECT_PROTOCOL = "detectProtocol";

    public static final String REVERT_DELAY_TIME = "revertDelayTime";

    public static final String LAG_MEMBER_IFS = "lagMemberIfs";

    public static final String LAG_ID = "lagID";

    public static final String LAG_NAME = "lagName";

    private Integer lagID;

    private Integer workMode;

    private Integer switchProtocol;

    private Integer switchMode;

    private Integer revertMode;

    private Integer receiveMode;

    private Integer rcvTimeoutType;

    private Integer priority;

    private Integer minUpNum;

    private Integer loadType;

    private Integer laserAutoShutdown;

    private Integer hashType;

    private Integer detectProtocol;

    private String lagName;

    private Integer revertDelayTime;

    /**
     * Null until a setter or addLagMemberIfs supplies a collection; the getter returns this same
     * reference.
     */
    private Collection<LagMemberIf> lagMemberIfs;

    /**
     * A null or empty argument leaves the field untouched, even when it is still null; otherwise
     * the list is created if needed and every element is appended, duplicates included. After
     * setLagMemberIfs the elements go into the collection passed there.
     */
    public void addLagMemberIfs(Collection<LagMemberIf> lagMemberIfs) {
        if (CollectionUtils.isEmpty(lagMemberIfs)) {
            return;
        }
        if (null == this.lagMemberIfs) {
            this.lagMemberIfs = new ArrayList<LagMemberIf>();
        }
        this.lagMemberIfs.addAll(lagMemberIfs);
    }

    /**
     * Checks the base class first, then requires the exact same runtime class, so a subclass
     * instance never equals a Lag, and finally compares only lagID with null-safe equality.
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
        Lag other = (Lag) obj;
        return Objects.equals(lagID, other.lagID);
    }

    /**
     * Reports the same feature as LagMemberIf, so groups and their members are grouped under one
     * feature.
     */
    public FeatureName getFeatureName() {
        return FeatureName.IFMLAG;
    }

    /**
     * Mirrors equals by hashing only the base-class hash and lagID; a null lagID adds 0, so with
     * base hash h and lagID 7 the result is 31*h+7.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((lagID == null) ? 0 : lagID.hashCode());
        return result;
    }

    public Integer getDetectProtocol() {
        return detectProtocol;
    }

    public Integer getHashType() {
        return hashType;
    }

    public Integer getLagID() {
        return lagID;
    }

    public Collection<LagMemberIf> getLagMemberIfs() {
        return lagMemberIfs;
    }

    public String getLagName() {
        return lagName;
    }

    public Integer getLaserAutoShutdown() {
        return laserAutoShutdown;
    }

    public Integer getLoadType() {
        return loadType;
    }

    public Integer getMinUpNum() {
        return minUpNum;
    }

    public Integer getPriority() {
        return priority;
    }

    public Integer getRcvTimeoutType() {
        return rcvTimeoutType;
    }

    public Integer getReceiveMode() {
        return receiveMode;
    }

    public Integer getRevertDelayTime() {
        return revertDelayTime;
    }

    public Integer getRevertMode() {
        return revertMode;
    }

    public Integer getSwitchMode() {
        return switchMode;
    }

    public Integer getSwitchProtocol() {
        return switchProtocol;
    }

    public Integer getWorkMode() {
        return workMode;
    }

    public void setDetectProtocol(Integer detectProtocol) {
        this.detectProtocol = detectProtocol;
    }

    public void setHashType(Integer hashType) {
        this.hashType = hashType;
    }

    public void setLagID(Integer lagID) {
        this.lagID = lagID;
    }

    /**
     * Replaces the reference as given, dropping any members added before.
     */
    public void setLagMemberIfs(Collection<LagMemberIf> lagMemberIfs) {
        this.lagMemberIfs = lagMemberIfs;
    }

    public void setLagName(String lagName) {
        this.lagName = lagName;
    }

    public void setLaserAutoShutdown(Integer laserAutoShutdown) {
        this.laserAutoShutdown = laserAutoShutdown;
    }

    public void setLoadType(Integer loadType) {
        this.loadType = loadType;
    }

    public void setMinUpNum(Integer minUpNum) {
        this.minUpNum = minUpNum;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setRcvTimeoutType(Integer rcvTimeoutType) {
        this.rcvTimeoutType = rcvTimeoutType;
    }

    public void setReceiveMode(Integer receiveMode) {
        this.receiveMode = receiveMode;
    }

    public void setRevertDelayTime(Integer revertDelayTime) {
        this.revertDelayTime = revertDelayTime;
    }

    public void setRevertMode(Integer revertMode) {
        this.revertMode = revertMode;
    }

    public void setSwitchMode(Integer switchMode) {
        this.switchMode = switchMode;
    }

    public void setSwitchProtocol(Integer switchProtocol) {
        this.switchProtocol = switchProtocol;
    }

    public void setWorkMode(Integer workMode) {
        this.workMode = workMode;
    }

    /**
     * Codes for workMode.
     */
    public static final class WORK_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer MANUAL = 0;
        public static final Integer STATIC = 1;
    }

    public static final class SWITCH_PROTOCOL_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer NULL = 0;
        public static final Integer SWITCH_PROTOCOL_ENUM_3AH = 1;
    }

    public static final class SWITCH_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer PASSIVE = 0;
    }

    /**
     * Note that 0 means enabled and 1 disabled here, the reverse of McLag.REVERT_MODE_ENUM.
     */
    public static final class REVERT_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer DISABLE = 1;
        public static final Integer ENABLE = 0;
    }

    public static final class RECEIVE_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer DOUBLE = 0;
        public static final Integer SINGLE = 1;
    }

    /**
     * Codes for rcvTimeoutType: 1 is fast, 0 is slow.
     */
    public static final class RCV_TIMEOUT_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer FAST = 1;
        public static final Integer SLOW = 0;
    }

    /**
     * Codes for loadType: 0 shares load, 1 does not.
     */
    public static final class LOAD_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer NOSHARE = 1;
        public static final Integer SHARE = 0;
    }

    /**
     * Codes for laserAutoShutdown: 0 shuts the laser down, 1 undoes it.
     */
    public static final class LASER_AUTO_SHUTDOWN_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer SHUT_DOWN = 0;
        public static final Integer UNDO_SHUT_DOWN = 1;
    }

    /**
     * Codes for hashType, declared out of numeric order; they run from 0 (AUTO) to 13
     * (MPLS_LABEL), for example 7 is SRC_IP and 12 is SRC_DST_PORT.
     */
    public static final class HASH_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer AUTO = 0;
        public static final Integer DST_IP = 5;
        public static final Integer DST_MAC = 6;
        public static final Integer ENHANCED = 4;
        public static final Integer SRC_DST_IP = 1;
        public static final Integer SRC_DST_MAC = 2;
        public static final Integer NO_EXIST_TYPE = 9;
        public static final Integer PACKET_ALL = 3;
        public static final Integer SRC_IP = 7;
        public static final Integer SRC_MAC = 8;
        public static final Integer SRC_PORT = 10;
        public static final Integer DST_PORT = 11;
        public static final Integer SRC_DST_PORT = 12;
        public static final Integer MPLS_LABEL = 13;
    }

    /**
     * Codes for detectProtocol, with the same 0 and 1 meaning as SWITCH_PROTOCOL_ENUM.
     */
    public static final class DETECT_PROTOCOL_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer DETECT_PROTOCOL_ENUM_3AH = 1;
        public static final Integer NULL = 0;
    }
}
