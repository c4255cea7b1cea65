/*
 * Holds the configuration of one EAPS group as a managed object built on VmfMO. Device and VR IDs
 * come from the base class. The group ID, peer and local addresses, timers, BFD tracking,
 * authentication, port, lock, protection, switch, WTR and anti-replay settings are nullable fields
 * with plain accessors. Identity for equals and hashCode is the base-class state plus ifName
 * alone, and toString prints only those keys. The string constants name each property,
 * getAllProperties gathers most of them, and the nested *_ENUM classes hold the integer codes that
 * the coded fields take.
 */
package com.huawei.vmf.adapter.fservice.eaps.model;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;

public class Eaps extends VmfMO {

    /**
     * Each constant below spells the name of its matching field exactly, so it can stand for that
     * property wherever properties are handled by name.
     */
    public static final String                GROUP_ENABLE                          = "groupEnable";

    public static final String                GROUP_ID                              = "groupID";

    public static final String                IS_MC                                 = "isMc";

    public static final String                PEER_IP                               = "peerIP";

    public static final String                LOCAL_IP                              = "localIP";

    public static final String                KEEP_ALIVE_TIME                       = "keepAliveTime";

    public static final String                HOLD_TIME                             = "holdTime";

    public static final String                IF_NAME                               = "ifName";

    public static final String                IS_TRACK_BFD                          = "isTrackBfd";

    public static final String                BFD_SESSION_NAME                      = "bfdSessionName";

    public static final String                AUTH_MODE                             = "authMode";

    public static final String                AUTH_KEY                              = "authKey";

    public static final String                PORT_MODE                             = "portMode";

    public static final String                LOCK_STATE                            = "lockState";

    public static final String                PROTECT_TYPE                          = "protectType";

    public static final String                SWITCH_MODE                           = "switchMode";

    public static final String                WTR_MODE                              = "wtrMode";

    public static final String                WTR_TIME                              = "wtrTime";

    public static final String                ANTI_REPLAY                           = "antiReplay";

    /**
     * Kept fixed so that serialized Eaps instances stay readable while the fields stay compatible;
     * without it, Java derives the value from the class shape.
     */
    private static final long                 serialVersionUID                      = 4530386152554830674L;

    /**
     * Every setting is a boxed Integer or a String, so null means a value was never set, which is
     * different from a code of 0.
     */
    private Integer                           groupEnable;

    /**
     * EapsFdnParser reads this together with the device and VR IDs to build the FDN, and it
     * restores only these three fields when parsing one back.
     */
    private Integer                           groupID;

    /**
     * Takes the IS_MC_ENUM codes, which start at 1, so 0 is not one of the listed values.
     */
    private Integer                           isMc;

    private String                            peerIP;

    private String                            localIP;

    private Integer                           keepAliveTime;

    private Integer                           holdTime;

    private String                            ifName;

    private Integer                           isTrackBfd;

    private String                            bfdSessionName;

    private Integer                           authMode;

    private String                            authKey;

    private Integer                           portMode;

    private Integer                           lockState;

    private Integer                           protectType;

    private Integer                           switchMode;

    private Integer                           wtrMode;

    private Integer                           wtrTime;

    private Integer                           antiReplay;

    /**
     * Reports LMSP, the same feature that LmspGroup reports, so both object types fall under one
     * feature.
     */
    public FeatureName getFeatureName() {
        return FeatureName.LMSP;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The VmfMO comparison runs first, and any difference it finds ends the check before
        // ifName is looked at.
        if (!super.equals(obj)) {
            return false;
        }
        if (!(obj instanceof Eaps)) {
            return false;
        }
        // The exact-class test means an Eaps never equals an instance of a subclass, even when
        // ifName matches, which keeps equality symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Eaps other = (Eaps)obj;
        // ifName is the only Eaps field compared. Two objects with the same ifName but a different
        // group ID, timers or key are equal if VmfMO also finds them equal, and two null ifNames
        // count as equal.
        if (ifName == null) {
            if (other.ifName != null) {
                return false;
            }
        } else if (!ifName.equals(other.ifName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes in ifName the same way equals compares it, so equal objects get equal hashes. A
        // null ifName adds 0; for example, a base hash of 7 with a null ifName gives 31 * 7 + 0 =
        // 217.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Only the device ID, VR ID and ifName are printed; the group settings, authKey included,
        // do not appear in the text.
        StringBuilder builder = new StringBuilder();
        builder.append("Eaps [getDevID()=");
        builder.append(getDevID());
        builder.append(", getVrID()=");
        builder.append(getVrID());
        builder.append(", ifName=");
        builder.append(ifName);
        builder.append("]");
        return builder.toString();
    }

    public static Collection<String> getAllProperties() {
        // Lists 18 of the 19 property-name constants, in declaration order; IF_NAME, the field
        // used for equality, is not included.
        return CommonUtil
                                               .genList(new String[] { GROUP_ENABLE,
                                                           GROUP_ID, IS_MC, PEER_IP,
                                                           LOCAL_IP, KEEP_ALIVE_TIME,
                                                           HOLD_TIME, IS_TRACK_BFD,
                                                           BFD_SESSION_NAME, AUTH_MODE,
                                                           AUTH_KEY, PORT_MODE,
                                                           LOCK_STATE, PROTECT_TYPE,
                                                           SWITCH_MODE, WTR_MODE,
                                                           WTR_TIME, ANTI_REPLAY });
    }

    /**
     * @return ifName
     */
    public String getIfName() {
        return ifName;
    }

    /**
     * @return groupEnable
     */
    public Integer getGroupEnable() {
        return groupEnable;
    }

    /**
     * @return groupID
     */
    public Integer getGroupID() {
        return groupID;
    }

    /**
     * @return isMc
     */
    public Integer getIsMc() {
        return isMc;
    }

    /**
     * @return peerIP
     */
    public String getPeerIP() {
        return peerIP;
    }

    /**
     * @return localIP
     */
    public String getLocalIP() {
        return localIP;
    }

    /**
     * @return keepAliveTime
     */
    public Integer getKeepAliveTime() {
        return keepAliveTime;
    }

    /**
     * @return holdTime
     */
    public Integer getHoldTime() {
        return holdTime;
    }

    /**
     * @return isTrackBfd
     */
    public Integer getIsTrackBfd() {
        return isTrackBfd;
    }

    /**
     * @return bfdSessionName
     */
    public String getBfdSessionName() {
        return bfdSessionName;
    }

    /**
     * @return authMode
     */
    public Integer getAuthMode() {
        return authMode;
    }

    /**
     * @return authKey
     */
    public String getAuthKey() {
        return authKey;
    }

    /**
     * @return portMode
     */
    public Integer getPortMode() {
        return portMode;
    }

    /**
     * @return lockState
     */
    public Integer getLockState() {
        return lockState;
    }

    /**
     * @return protectType
     */
    public Integer getProtectType() {
        return protectType;
    }

    /**
     * @return switchMode
     */
    public Integer getSwitchMode() {
        return switchMode;
    }

    /**
     * @return wtrMode
     */
    public Integer getWtrMode() {
        return wtrMode;
    }

    /**
     * @return wtrTime
     */
    public Integer getWtrTime() {
        return wtrTime;
    }

    /**
     * @return antiReplay
     */
    public Integer getAntiReplay() {
        return antiReplay;
    }

    /**
     * @param ifName 要设置的 ifName
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    /**
     * @param groupEnable 要设置的 groupEnable
     */
    public void setGroupEnable(Integer groupEnable) {
        this.groupEnable = groupEnable;
    }

    /**
     * @param groupID 要设置的 groupID
     */
    public void setGroupID(Integer groupID) {
        this.groupID = groupID;
    }

    /**
     * @param isMc 要设置的 isMc
     */
    public void setIsMc(Integer isMc) {
        this.isMc = isMc;
    }

    /**
     * @param peerIP 要设置的 peerIP
     */
    public void setPeerIP(String peerIP) {
        this.peerIP = peerIP;
    }

    /**
     * @param localIP 要设置的 localIP
     */
    public void setLocalIP(String localIP) {
        this.localIP = localIP;
    }

    /**
     * @param keepAliveTime 要设置的 keepAliveTime
     */
    public void setKeepAliveTime(Integer keepAliveTime) {
        this.keepAliveTime = keepAliveTime;
    }

    /**
     * @param holdTime 要设置的 holdTime
     */
    public void setHoldTime(Integer holdTime) {
        this.holdTime = holdTime;
    }

    /**
     * @param isTrackBfd 要设置的 isTrackBfd
     */
    public void setIsTrackBfd(Integer isTrackBfd) {
        this.isTrackBfd = isTrackBfd;
    }

    /**
     * @param bfdSessionName 要设置的 bfdSessionName
     */
    public void setBfdSessionName(String bfdSessionName) {
        this.bfdSessionName = bfdSessionName;
    }

    /**
     * @param authMode 要设置的 authMode
     */
    public void setAuthMode(Integer authMode) {
        this.authMode = authMode;
    }

    /**
     * @param authKey 要设置的 authKey
     */
    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    /**
     * @param portMode 要设置的 portMode
     */
    public void setPortMode(Integer portMode) {
        this.portMode = portMode;
    }

    /**
     * @param lockState 要设置的 lockState
     */
    public void setLockState(Integer lockState) {
        this.lockState = lockState;
    }

    /**
     * @param protectType 要设置的 protectType
     */
    public void setProtectType(Integer protectType) {
        this.protectType = protectType;
    }

    /**
     * @param switchMode 要设置的 switchMode
     */
    public void setSwitchMode(Integer switchMode) {
        this.switchMode = switchMode;
    }

    /**
     * @param wtrMode 要设置的 wtrMode
     */
    public void setWtrMode(Integer wtrMode) {
        this.wtrMode = wtrMode;
    }

    /**
     * @param wtrTime 要设置的 wtrTime
     */
    public void setWtrTime(Integer wtrTime) {
        this.wtrTime = wtrTime;
    }

    /**
     * @param antiReplay 要设置的 antiReplay
     */
    public void setAntiReplay(Integer antiReplay) {
        this.antiReplay = antiReplay;
    }

    /**
     * Codes for antiReplay: 0 means enabled and 1 means disabled, the reverse of a boolean-style
     * flag, so compare a value with these constants instead of treating it as true or false.
     */
    public static final class ANTI_REPLAY_ENUM {
        public static final Integer ENABLE  = 0;

        public static final Integer DISABLE = 1;
    }

    /**
     * Codes for wtrMode: 0 marks the mode as not applicable, while 1 and 2 choose non-revertive or
     * revertive behaviour.
     */
    public static final class WTR_MODE_ENUM {
        public static final Integer NA          = 0;

        public static final Integer NON_REVERT  = 1;

        public static final Integer REVERT      = 2;
    }

    /**
     * Codes for switchMode: 0 is not applicable, and 1 and 2 pick unidirectional or bidirectional
     * switching.
     */
    public static final class SWITCH_MODE_ENUM {
        public static final Integer NA              = 0;

        public static final Integer UNIDIRECTION    = 1;

        public static final Integer BIDIRECTION     = 2;
    }

    public static final class PROTECT_TYPE_ENUM {
        public static final Integer NA            = 0;

        public static final Integer ONE_PLUS_0NE  = 1;

        public static final Integer ONE_PLUS_ONE  = 1;
        public static final Integer ONE2ONE       = 2;
    }

    /**
     * Codes for lockState, a 0/1 flag in which 1 means locked.
     */
    public static final class LOCK_STATE_ENUM {
        public static final Integer UNLOCKED  = 0;

        public static final Integer LOCKED    = 1;
    }

    /**
     * Codes for portMode: 0 is not applicable, 1 marks the working port and 2 marks the protect
     * port.
     */
    public static final class PORT_MODE_ENUM {
        public static final Integer NA        = 0;

        public static final Integer WORKING   = 1;

        public static final Integer PROTECT   = 2;
    }

    /**
     * The authMode codes are not in declaration order, since CIPHER is 1 and SIMPLE is 2, so
     * compare with the named constants rather than relying on their position; 3 to 5 cover RESET
     * and the SHA2 and HMAC cipher variants.
     */
    public static final class AUTH_MODE_ENUM {
        public static final Integer NA          = 0;

        public static final Integer SIMPLE      = 2;

        public static final Integer CIPHER      = 1;

        public static final Integer RESET       = 3;

        public static final Integer CIPHERSHA2  = 4;

        public static final Integer CIPHERHMAC  = 5;
    }

    /**
     * Codes for isTrackBfd, a plain 0/1 flag in which 1 means yes.
     */
    public static final class IS_TRACK_BFD_ENUM {
        public static final Integer NO  = 0;
        public static final Integer YES = 1;
    }

    /**
     * The isMc codes start at 1, so a stored 0 matches neither constant.
     */
    public static final class IS_MC_ENUM {
        public static final Integer NO_MC  = 1;
        public static final Integer MC     = 2;
    }

    /**
     * groupEnable uses 0 for enabled and 1 for disabled, the same layout as ANTI_REPLAY_ENUM.
     */
    public static final class GROUP_ENABLE_ENUM {
        public static final Integer ENABLE  = 0;
        public static final Integer DISABLE = 1;
    }
}
