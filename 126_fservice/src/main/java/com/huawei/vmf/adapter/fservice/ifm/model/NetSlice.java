/*
 * Holds one network-slice record for an interface as a VmfMO of the IFM feature. It carries an
 * interface name, a slice instance id and a flexible-channel bandwidth, each read and written
 * through plain accessors. Identity is the inherited key plus ifName and sliceInstanceId, so two
 * records that differ only in bandwidth are equal and hash alike. toString shows all three values
 * together with the inherited device and VR ids.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Model definition of NetSlice.
 */
public class NetSlice extends VmfMO {
    /**
     * Literal of "sliceInstanceId"
     */
    public static final String SLICE_INSTANCE_ID = "sliceInstanceId";
    /**
     * Each string literal here is exactly the name of the field it matches, for example
     * "flexChannelBandwidth".
     */
    public static final String FLEX_CHANNEL_BANDWIDTH = "flexChannelBandwidth";
    /**
     * Literal of "ifName"
     */
    public static final String MO_IFNAME = "ifName";
    private static final long serialVersionUID = 3707278941474550121L;
    /** Property "sliceInstanceId" */
    private Long sliceInstanceId;

    /** Property "flexChannelBandwidth" */
    private Long flexChannelBandwidth;

    /** Property "ifName" */
    private String ifName;

    /**
     * Every value is read through its getter, and StringBuilder appends a null field as the text
     * "null" rather than failing.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("NetSlice [getDevID()=");
        builder.append(getDevID());
        builder.append(", getVrID()=");
        builder.append(getVrID());
        
        builder.append(", getIfName()=");
        builder.append(getIfName());
        builder.append(", sliceInstanceId=");
        builder.append(getSliceInstanceId());
        builder.append(", flexChannelBandwidth=");
        builder.append(getFlexChannelBandwidth());
        builder.append("]");
        return builder.toString();
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.IFM;
    }

    /**
     * The hash uses the same two fields as equals, on top of the inherited hash, and a null field
     * adds 0. With inherited hash h, ifName null and sliceInstanceId 5, the result is (31*h +
     * 0)*31 + 5 = 961h + 5. flexChannelBandwidth is left out, so changing it never changes the
     * hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (ifName == null ? 0 : ifName.hashCode());
        result = prime * result + (sliceInstanceId == null ? 0 : sliceInstanceId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The inherited comparison runs before the type check, so the base keys decide first.
        if (!super.equals(obj)) {
            return false;
        }
        // instanceof also accepts subclasses of NetSlice, not only an exact class match.
        if (!(obj instanceof NetSlice)) {
            return false;
        }
        NetSlice other = (NetSlice)obj;
        // A null field matches only another null. The bandwidth field is not compared at all.
        if (ifName == null) {
            if (other.ifName != null) {
                return false;
            }
        } else if (!ifName.equals(other.ifName)) {
            return false;
        }
        if (sliceInstanceId == null) {
            if (other.sliceInstanceId != null) {
                return false;
            }
        } else if (!sliceInstanceId.equals(other.sliceInstanceId)) {
            return false;
        }
        return true;
    }

    /**
     * sliceInstanceId get method
     * 
     * @return {@link Long}
     */

    public Long getSliceInstanceId() {
        return sliceInstanceId;
    }

    /**
     * flexChannelBandwidth get method
     * 
     * @return {@link Long}
     */
    public Long getFlexChannelBandwidth() {
        return flexChannelBandwidth;
    }

    /**
     * ifName get method
     * 
     * @return {@link String}
     */
    public String getIfName() {
        return ifName;
    }

    /**
     * sliceInstanceId set method
     * 
     * @param sliceInstanceId sliceInstanceId
     */
    public void setSliceInstanceId(Long sliceInstanceId) {
        this.sliceInstanceId = sliceInstanceId;
    }

    /**
     * flexChannelBandwidth set method
     * 
     * @param flexChannelBandwidth flexChannelBandwidth
     */
    public void setFlexChannelBandwidth(Long flexChannelBandwidth) {
        this.flexChannelBandwidth = flexChannelBandwidth;
    }

    /**
     * ifName set method
     * 
     * @param ifName ifName
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

}
