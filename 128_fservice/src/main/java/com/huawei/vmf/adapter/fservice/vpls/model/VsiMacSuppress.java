/*
 * Models storm suppression of broadcast, multicast and unicast traffic on a sub-interface within a
 * VSI. Each traffic kind has a percentage value and an absolute value in packets per second. The
 * suppression type picks which one is live: the combined setters route a value into one slot and
 * clear the other, and the combined getters read back from the slot the current type selects.
 * Because routing happens at set time, setSuppressType has to be called before setBroadcast,
 * setMulticast and setUnicast. Identity is the inherited one plus the sub-interface name, not the
 * VSI name.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VsiMacSuppress extends DeployableMO {
    private static final long serialVersionUID = -5915323075920761520L;

    /**
     * 子接口名称
     */
    public static final String SUBIFNAME = "subIfName";

    /**
     * 抑制类型枚举值
     */
    public final static class SUPPRESS_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * Type codes for suppressType: 1 means percentage values and 2 means absolute
         * packets-per-second values. Only 2 is tested explicitly below, so any other non-null
         * code, such as 3, is handled as a percentage.
         */
        public final static Integer PERCENT = 1;

        public final static Integer ABSOLUTE_VALUE = 2;
    }

    // 抑制类型
    public static final String SUPPRESSTYPE = "suppressType";

    // 百分比抑制
    public static final String BROADCAST_PERCENT = "broadcast_percent";

    public static final String MULTICAST_PERCENT = "multicast_percent";

    public static final String UNICAST_PERCENT = "unicast_percent";

    // 绝对值抑制，单位pps
    public static final String BROADCAST_ABSOLUTE = "broadcast_absolute";

    public static final String MULTICAST_ABSOLUTE = "multicast_absolute";

    public static final String UNICAST_ABSOLUTE = "unicast_absolute";

    /**
     * These are keys for the combined per-kind values, whose accessors route between the
     * percentage and absolute fields.
     */
    public static final String BROADCAST = "broadcast";

    public static final String MULTICAST = "multicast";

    public static final String UNICAST = "unicast";

    /**
     * isEnable and vsiName are stored here but are compared by neither equals nor hashCode.
     */
    public static final String ISENABLE = "isEnable";

    public static final String VSI_NAME = "vsiName";

    //是否生效
    private Boolean isEnable;
    
    private String vsiName;
    
    /**
     * 子接口名称
     */
    private String subIfName;

    /**
     * 抑制类型
     */
    private Integer suppressType;

    /**
     * 抑制值（百分比）
     */
    private Integer broadcast_percent;

    private Integer multicast_percent;

    private Integer unicast_percent;

    /**
     * 抑制值（绝对值）
     */
    private Integer broadcast_absolute;

    private Integer multicast_absolute;

    private Integer unicast_absolute;
    private Integer broadcast;

    private Integer multicast;

    private Integer unicast;

    /**
     * Identity is by sub-interface name, not VSI name. After the identity shortcut, the inherited
     * check and an exact class match, two objects with equal subIfName are equal even when their
     * VSI names or suppression values differ.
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
        VsiMacSuppress other = (VsiMacSuppress) obj;
        return Objects.equals(this.subIfName, other.subIfName);
    }

    /**
     * @return 返回 broadcast
     */
    public Integer getBroadcast() {
        // With suppressType 2 the absolute field is returned; null or any other code returns the
        // percentage field. The choice is made at read time from the current type. So if the type
        // is 1, setBroadcast(30) is called, and the type is then set to 2, getBroadcast returns
        // null, because setBroadcast had cleared the absolute slot.
        if ((this.suppressType != null) && this.suppressType.equals(SUPPRESS_TYPE_ENUM.ABSOLUTE_VALUE)) {
            return broadcast_absolute;
        } else {
            return broadcast_percent;
        }
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MAC;
    }

    /**
     * @return 返回 multicast
     */
    public Integer getMulticast() {
        // Uses the same selection as getBroadcast, applied to the multicast pair.
        if ((this.suppressType != null) && this.suppressType.equals(SUPPRESS_TYPE_ENUM.ABSOLUTE_VALUE)) {
            return multicast_absolute;
        } else {
            return multicast_percent;
        }
    }

    /**
     * @return 返回 unicast
     */
    public Integer getUnicast() {
        // Uses the same selection again, for the unicast pair.
        if ((this.suppressType != null) && this.suppressType.equals(SUPPRESS_TYPE_ENUM.ABSOLUTE_VALUE)) {
            return unicast_absolute;
        } else {
            return unicast_percent;
        }
    }

    /**
     * Hashes the inherited value plus subIfName with multiplier 31, the same fields equals uses.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (subIfName == null ? 0 : subIfName.hashCode());
        return result;
    }

    /**
     * @param iBroadcast
     *            对broadcast进行赋值
     */
    public void setBroadcast(Integer iBroadcast) {
        // Keeps the raw value, then writes it into exactly one typed slot and nulls the other, so
        // the two slots are never both non-null right after this call.
        this.broadcast = iBroadcast;

        // With no type yet, both typed slots are cleared and the value survives only in the raw
        // field. getBroadcast then returns null.
        if (null == this.suppressType) {
            this.broadcast_absolute = null;
            this.broadcast_percent = null;
        } else {
            // For example, type 2 with setBroadcast(500) leaves absolute 500 and percent null.
            // Type 1 with setBroadcast(30) leaves percent 30 and absolute null.
            if (this.suppressType.equals(SUPPRESS_TYPE_ENUM.ABSOLUTE_VALUE)) {
                this.broadcast_absolute = iBroadcast;
                this.broadcast_percent = null;
            } else {
                this.broadcast_absolute = null;
                this.broadcast_percent = iBroadcast;
            }
        }

    }

    /**
     * @param iMulticast
     *            对multicast进行赋值
     */
    public void setMulticast(Integer iMulticast) {
        // Routes the value the same way as setBroadcast, for multicast. Call setSuppressType first
        // or both slots end up null.
        this.multicast = iMulticast;

        if (null == this.suppressType) {
            this.multicast_absolute = null;
            this.multicast_percent = null;
        } else {
            if (this.suppressType.equals(SUPPRESS_TYPE_ENUM.ABSOLUTE_VALUE)) {
                this.multicast_absolute = iMulticast;
                this.multicast_percent = null;
            } else {
                this.multicast_absolute = null;
                this.multicast_percent = iMulticast;
            }
        }
    }

    /**
     * @param iUnicast
     *            对unicast进行赋值
     */
    public void setUnicast(Integer iUnicast) {
        // Routes the value the same way as setBroadcast, for unicast, with the same need to set
        // the type first.
        this.unicast = iUnicast;

        if (null == this.suppressType) {
            this.unicast_absolute = null;
            this.unicast_percent = null;
        } else {
            if (this.suppressType.equals(SUPPRESS_TYPE_ENUM.ABSOLUTE_VALUE)) {
                this.unicast_absolute = iUnicast;
                this.unicast_percent = null;
            } else {
                this.unicast_absolute = null;
                this.unicast_percent = iUnicast;
            }
        }
    }

    /**
     * @return 返回 broadcast_absolute
     */
    public Integer getBroadcast_absolute() {
        return this.broadcast_absolute;
    }

    /**
     * @param broadcast_absolute
     *            对broadcast_absolute进行赋值
     */
    public void setBroadcast_absolute(Integer broadcast_absolute) {
        // This direct setter bypasses the routing and does not clear broadcast_percent, so both
        // slots can hold values. getBroadcast still reads only the one the type selects.
        this.broadcast_absolute = broadcast_absolute;
    }

    /**
     * @return 返回 broadcast_percent
     */
    public Integer getBroadcast_percent() {
        return this.broadcast_percent;
    }

    /**
     * @param broadcast_percent
     *            对broadcast_percent进行赋值
     */
    public void setBroadcast_percent(Integer broadcast_percent) {
        this.broadcast_percent = broadcast_percent;
    }

    /**
     * @return 返回 isEnable
     */
    public Boolean getIsEnable() {
        return this.isEnable;
    }

    /**
     * @param isEnable
     *            对isEnable进行赋值
     */
    public void setIsEnable(Boolean isEnable) {
        this.isEnable = isEnable;
    }

    /**
     * @return 返回 multicast_absolute
     */
    public Integer getMulticast_absolute() {
        return this.multicast_absolute;
    }

    /**
     * @param multicast_absolute
     *            对multicast_absolute进行赋值
     */
    public void setMulticast_absolute(Integer multicast_absolute) {
        this.multicast_absolute = multicast_absolute;
    }

    /**
     * @return 返回 multicast_percent
     */
    public Integer getMulticast_percent() {
        return this.multicast_percent;
    }

    /**
     * @param multicast_percent
     *            对multicast_percent进行赋值
     */
    public void setMulticast_percent(Integer multicast_percent) {
        this.multicast_percent = multicast_percent;
    }

    /**
     * @return 返回 subIfName
     */
    public String getSubIfName() {
        return this.subIfName;
    }

    /**
     * @param subIfName
     *            对subIfName进行赋值
     */
    public void setSubIfName(String subIfName) {
        this.subIfName = subIfName;
    }

    /**
     * @return 返回 suppressType
     */
    public Integer getSuppressType() {
        return this.suppressType;
    }

    /**
     * @param suppressType
     *            对suppressType进行赋值
     */
    public void setSuppressType(Integer suppressType) {
        // Changing the type does not move values already stored. They stay in their old slot, and
        // the combined getters then read the other one.
        this.suppressType = suppressType;
    }

    /**
     * @return 返回 unicast_absolute
     */
    public Integer getUnicast_absolute() {
        return this.unicast_absolute;
    }

    /**
     * @param unicast_absolute
     *            对unicast_absolute进行赋值
     */
    public void setUnicast_absolute(Integer unicast_absolute) {
        this.unicast_absolute = unicast_absolute;
    }

    /**
     * @return 返回 unicast_percent
     */
    public Integer getUnicast_percent() {
        return this.unicast_percent;
    }

    /**
     * @param unicast_percent
     *            对unicast_percent进行赋值
     */
    public void setUnicast_percent(Integer unicast_percent) {
        this.unicast_percent = unicast_percent;
    }

    /**
     * @return 返回 vsiName
     */
    public String getVsiName() {
        return this.vsiName;
    }

    /**
     * @param vsiName
     *            对vsiName进行赋值
     */
    public void setVsiName(String vsiName) {
        this.vsiName = vsiName;
    }

}
