/*
 * Represents one LMSP protection group as a VmfMO: a group ID, the protection and working channel
 * strings, the state code of each channel, and a switch command with its result. All of these are
 * nullable and have plain accessors. Equality and hashing use the base-class state plus groupId
 * only, and toString prints the device ID, VR ID and groupId. The string constants name the
 * properties, and the two nested classes hold the channel state codes.
 */
package com.huawei.vmf.adapter.fservice.eaps.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class LmspGroup extends VmfMO {

    private static final long  serialVersionUID = 432569232029987467L;

    /**
     * This key is spelled groupId, unlike the groupID key in Eaps, so a lookup using one spelling
     * will not match the other.
     */
    public static final String GROUP_ID         = "groupId";

    public static final String P_CHANNEL        = "pChannel";

    public static final String W_CHANNEL        = "wChannel";

    public static final String P_STATE          = "pState";

    public static final String W_STATE          = "wState";

    public static final String SWITCH_CMD       = "switchCmd";

    public static final String SWITCH_RESULT    = "switchResult";

    /**
     * LMSP组ID
     */
    private Integer            groupId;

    /**
     * 保护信道
     */
    private String             pChannel;

    /**
     * 工作信道
     */
    private String             wChannel;

    /**
     * 保护信道状态 1：ACTIVE 2：INACTIVE
     */
    private Integer            pState;

    /**
     * 工作信道状态 1: ACTIVE 2: INACTIVE
     */
    private Integer            wState;

    /**
     * Switch CMD
     */
    private String             switchCmd;

    /**
     * Switch CMD result 返回切换结果
     */
    private String             switchResult;

    /**
     * @return pChannel
     */
    public String getpChannel() {
        return pChannel;
    }

    /**
     * @param pChannel 要设置的 pChannel
     */
    public void setpChannel(String pChannel) {
        this.pChannel = pChannel;
    }

    /**
     * @return wChannel
     */
    public String getwChannel() {
        return wChannel;
    }

    /**
     * @param wChannel 要设置的 wChannel
     */
    public void setwChannel(String wChannel) {
        this.wChannel = wChannel;
    }

    /**
     * @return pState
     */
    public Integer getpState() {
        return pState;
    }

    /**
     * @param pState 要设置的 pState
     */
    public void setpState(Integer pState) {
        this.pState = pState;
    }

    /**
     * @return wState
     */
    public Integer getwState() {
        return wState;
    }

    /**
     * @param wState 要设置的 wState
     */
    public void setwState(Integer wState) {
        this.wState = wState;
    }

    /**
     * Reports LMSP, the same feature that Eaps reports.
     */
    public FeatureName getFeatureName() {
        return FeatureName.LMSP;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality rests on the VmfMO comparison plus groupId. Channels, states and switch fields
        // are ignored, and the exact-class check stops a subclass instance from equalling a
        // LmspGroup.
        if (!super.equals(obj)) {
            return false;
        }
        if (!(obj instanceof LmspGroup)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        LmspGroup other = (LmspGroup)obj;
        // Two null group IDs count as equal, while a null group ID against a set one does not.
        if (groupId == null) {
            if (other.groupId != null) {
                return false;
            }
        } else if (!groupId.equals(other.groupId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Matches equals: a null groupId adds 0, and groupId 5 over a base hash of 7 gives 31 * 7
        // + 5 = 222.
        result = prime * result + ((groupId == null) ? 0 : groupId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Only the keys are printed; the channel, state and switch fields are left out.
        StringBuilder builder = new StringBuilder();
        builder.append("LmspGroup [getDevID()=");
        builder.append(getDevID());
        builder.append(", getVrID()=");
        builder.append(getVrID());
        builder.append(", groupId=");
        builder.append(groupId);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Holds the same 1/2 codes as P_STATE_ENUM. Neither class has a 0 code, so an unset state is
     * null rather than a code.
     */
    public static final class W_STATE_ENUM {
        public static final Integer ACTIVE   = 1;

        public static final Integer INACTIVE = 2;
    }

    public static final class P_STATE_ENUM {
        public static final Integer ACTIVE   = 1;

        public static final Integer INACTIVE = 2;
    }

    /**
     * @return groupId
     */
    public Integer getGroupId() {
        return groupId;
    }

    /**
     * @param groupId 要设置的 groupId
     */
    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    /**
     * @return switchCmd
     */
    public String getSwitchCmd() {
        return switchCmd;
    }

    /**
     * @param switchCmd 要设置的 switchCmd
     */
    public void setSwitchCmd(String switchCmd) {
        this.switchCmd = switchCmd;
    }

    /**
     * @return switchResult
     */
    public String getSwitchResult() {
        return switchResult;
    }

    /**
     * @param switchResult 要设置的 switchResult
     */
    public void setSwitchResult(String switchResult) {
        this.switchResult = switchResult;
    }
}
