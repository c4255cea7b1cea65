/*
 * Records one interface name and the index of the flow-interface group it belongs to, as a VmfMO
 * subclass. Equality, hashing and printing use only ifName on top of the inherited state.
 * flowIfGrpIndex mirrors FlowIfGrp's key of the same name but is set separately.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class FlowIf extends VmfMO {

    private static final long serialVersionUID = 103859577713649343L;

    public static final String IF_NAME = "ifName";

    public static final String FLOW_IF_GRP_INDEX = "flowIfGrpIndex";

    private String ifName;

    /**
     * Excluded from equals and hashCode, so the same interface tagged with two different group
     * indexes still compares equal.
     */
    private Integer flowIfGrpIndex;

    public FlowIf() {
    }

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
        FlowIf other = (FlowIf) obj;
        return Objects.equals(this.ifName, other.ifName);
    }

    public FeatureName getFeatureName() {
        return FeatureName.FLOWSPEC;
    }

    /**
     * For super hash s and ifName "a", the result is 31*s+97; a null name adds 0.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (this.ifName == null ? 0 : this.ifName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[");
        builder.append("devID=").append(getDevID()).append(", ");
        builder.append("vrID=").append(getVrID()).append(", ");
        builder.append("ifName=").append(this.ifName);
        builder.append("]");
        return builder.toString();
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getFlowIfGrpIndex() {
        return flowIfGrpIndex;
    }

    public void setIfName(String item) {
        this.ifName = item;
    }

    /**
     * FlowIfGrp.addFlowIfs does not fill this in, so a caller adding interfaces to a group must
     * set it separately.
     */
    public void setFlowIfGrpIndex(Integer index) {
        this.flowIfGrpIndex = index;
    }

}
