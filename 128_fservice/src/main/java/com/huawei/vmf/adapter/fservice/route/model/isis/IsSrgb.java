/*
 * Holds one IS_SRGB record: an instance id and the srgbBegin and srgbEnd bounds, with plain
 * accessors and FeatureName.ISISCOMM as its feature. Its equality covers all three values, so
 * changing either bound yields an unequal object.
 */
package com.huawei.vmf.adapter.fservice.route.model.isis;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 
 * 路由模型，对应FMS 的 IS_SRGB<br/>
 * 
 */
public class IsSrgb extends VmfMO {
    private static final long serialVersionUID = -7883948976140134819L;

    public static final String INSTANCE_ID = "instanceId";

    public static final String SRGB_BEGIN = "srgbBegin";

    public static final String SRGB_END = "srgbEnd";

    private Long instanceId;

    private Long srgbBegin;

    private Long srgbEnd;
    
    public FeatureName getFeatureName() {
        return FeatureName.ISISCOMM;
    }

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
        // The exact class check runs after the parent's equals, so subclass instances never
        // compare equal to an IsSrgb.
        if (getClass() != obj.getClass()) {
            return false;
        }
        IsSrgb other = (IsSrgb) obj;
        return Objects.equals(this.instanceId, other.instanceId) && Objects.equals(this.srgbBegin, other.srgbBegin)
            && Objects.equals(this.srgbEnd, other.srgbEnd);
    }

    /**
     * hashCode
     * 
     * @return the hashCode
     */
    public int hashCode() {
        final int prime = 31;
        // Folds instanceId, srgbBegin and srgbEnd into the parent hash with multiplier 31, with
        // null fields adding 0. These are the same fields that equals compares.
        int result = super.hashCode();
        result = prime * result + ((this.instanceId == null) ? 0 : this.instanceId.hashCode());
        result = prime * result + ((this.srgbBegin == null) ? 0 : this.srgbBegin.hashCode());
        result = prime * result + ((this.srgbEnd == null) ? 0 : this.srgbEnd.hashCode());
        return result;
    }

    public Long getInstanceId() {
        return instanceId;
    }

    public Long getSrgbBegin() {
        return srgbBegin;
    }

    public Long getSrgbEnd() {
        return srgbEnd;
    }

    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * No check ties srgbBegin to srgbEnd here. Either bound can be null or set in any order, and
     * begin exceeding end is not rejected.
     */
    public void setSrgbBegin(Long srgbBegin) {
        this.srgbBegin = srgbBegin;
    }

    public void setSrgbEnd(Long srgbEnd) {
        this.srgbEnd = srgbEnd;
    }

}
