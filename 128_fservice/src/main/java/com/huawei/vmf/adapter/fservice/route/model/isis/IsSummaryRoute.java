/*
 * Holds one IS_SUMMARY_ROUTE record, keeping the mask both as the string ipMask and as the integer
 * ipMaskLen. The two mask setters update each other. A dotted or numeric string sets the length,
 * and a length sets a string that is numeric above 32 and dotted otherwise. Equality and hashing
 * use instanceId, addressFamily, mtId, ipPrefix and the ipMask string on top of the parent's keys,
 * so levelType and ipMaskLen take no part in them.
 */
package com.huawei.vmf.adapter.fservice.route.model.isis;

import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 
 * 路由模型对应FMS 的 IS_SUMMARY_ROUTE
 * 
 *  <br/>
 */
public class IsSummaryRoute extends VmfMO {
    private static final long serialVersionUID = -4417950410627377887L;

    public static final String ADDRESS_FAMILY = "addressFamily";

    public static final String INSTANCE_ID = "instanceId";

    public static final String IP_MASK = "ipMask";

    public static final String IP_PREFIX = "ipPrefix";

    public static final String LEVEL_TYPE = "levelType";

    public static final String MT_ID = "mtId";

    private Integer addressFamily;

    private Long instanceId;

    private String ipMask;

    /**
     * Kept in step with ipMask by both mask setters, and there is no setter that changes one
     * without touching the other.
     */
    private Integer ipMaskLen;

    private String ipPrefix;

    private Integer levelType;

    private Long mtId;
    
    /**
     * equals
     * 
     * @param obj obj
     * @return equals flag
     */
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
        IsSummaryRoute other = (IsSummaryRoute) obj;
        // Compares the ipMask string, not ipMaskLen, so a numeric mask string and a dotted string
        // that yield the same ipMaskLen still make unequal objects.
        return Objects.equals(this.instanceId, other.instanceId) && Objects.equals(this.addressFamily, other.addressFamily)
            && Objects.equals(this.mtId, other.mtId) && Objects.equals(this.ipPrefix, other.ipPrefix)
            && Objects.equals(this.ipMask, other.ipMask);
    }

    public FeatureName getFeatureName() {
        return FeatureName.ISISCOMM;
    }

    /**
     * hashCode
     * 
     * @return the hashCode
     */
    public int hashCode() {
        final int prime = 31;
        // Uses the same five keys as equals, each null contributing 0, with multiplier 31 applied
        // at every step.
        int result = super.hashCode();
        result = prime * result + ((this.instanceId == null) ? 0 : this.instanceId.hashCode());
        result = prime * result + ((this.addressFamily == null) ? 0 : this.addressFamily.hashCode());
        result = prime * result + ((this.mtId == null) ? 0 : this.mtId.hashCode());
        result = prime * result + ((this.ipPrefix == null) ? 0 : this.ipPrefix.hashCode());
        result = prime * result + ((this.ipMask == null) ? 0 : this.ipMask.hashCode());
        return result;
    }

    /**
     * toString
     * 
     * @return the description with string
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        
        builder.append(", instanceId=");
        builder.append(this.instanceId);
        builder.append(", addressFamily=");
        builder.append(this.addressFamily);
        builder.append(", mtId=");
        builder.append(this.mtId);
        builder.append(", ipPrefix=");
        builder.append(this.ipPrefix);
        builder.append(", ipMask=");
        builder.append(this.ipMask);
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * Integer codes named for levelType, from NO_SET 0 to LEVEL_1_2 3. setLevelType stores any
     * value without checking it against them.
     */
    public static final class LEVEL_TYPE_ENUM { private static final long serialVersionUID = 1L;
        public static final Integer NO_SET = 0;
        public static final Integer LEVEL_1 = 1;
        public static final Integer LEVEL_2 = 2;
        public static final Integer LEVEL_1_2 = 3;
    }
    
    /**
     * setIpMask, also updates ipMaskLen from a dotted or numeric mask
     * 
     * @param ipMask ipMask
     */
    public void setIpMask(String ipMask) {
        // ipMask is assigned before parsing. If Integer.parseInt throws NumberFormatException on a
        // non-numeric string without a dot, ipMask keeps the new text while ipMaskLen keeps its
        // old value.
        this.ipMask = ipMask;
        if (null == this.ipMask) 
        {
            this.ipMaskLen = null;
        }
        else if (this.ipMask.indexOf('.') != -1)
        {
            // Any string containing a dot goes to IpAddressUtil.dotMask2Int, whatever the rest of
            // its text.
            this.ipMaskLen = IpAddressUtil.dotMask2Int(ipMask);
        }
        else
        {
            // Strings without a dot are read as a decimal length, for example "64" gives ipMaskLen
            // 64.
            this.ipMaskLen = Integer.parseInt(this.ipMask);
        }
    }
    
    /**
     * setIpMaskLen, also updates ipMask (numeric above 32, dotted otherwise)
     * 
     * @param ipMaskLen ipMaskLen
     */
    public void setIpMaskLen(Integer ipMaskLen) {
        this.ipMaskLen = ipMaskLen;
        if (null == this.ipMaskLen) 
        {
            // A null length leaves ipMask unchanged, unlike setIpMask(null), which clears
            // ipMaskLen.
            return;
        }
        else if (this.ipMaskLen.intValue() > 32)
        {
            // Lengths above 32 are stored as plain decimal text, so 128 becomes "128", which
            // setIpMask would parse back to 128 because it has no dot.
            this.ipMask = String.valueOf(this.ipMaskLen);
        }
        else
        {
            // Any length of 32 or less, zero and negative values included, is handed to
            // IpAddressUtil.intMask2DotMask for the dotted form.
            this.ipMask = IpAddressUtil.intMask2DotMask(ipMaskLen);
        }
    }

    public Integer getAddressFamily() {
        return addressFamily;
    }

    public Long getInstanceId() {
        return instanceId;
    }

    public String getIpMask() {
        return ipMask;
    }

    public Integer getIpMaskLen() {
        return ipMaskLen;
    }

    public String getIpPrefix() {
        return ipPrefix;
    }

    public Integer getLevelType() {
        return levelType;
    }

    public Long getMtId() {
        return mtId;
    }

    public void setAddressFamily(Integer addressFamily) {
        this.addressFamily = addressFamily;
    }

    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * ipPrefix is stored unvalidated and plays no part in deriving the mask fields, though equals
     * and hashCode include it.
     */
    public void setIpPrefix(String ipPrefix) {
        this.ipPrefix = ipPrefix;
    }

    public void setLevelType(Integer levelType) {
        this.levelType = levelType;
    }

    public void setMtId(Long mtId) {
        this.mtId = mtId;
    }

}
