/*
 * Holds a numbered group of flow interfaces with a description, as a DeployableMO subclass rather
 * than VmfMO. The group index is the only key added on top of inherited identity, used by equals,
 * hashCode and toString. Member FlowIf objects are stored by setFlowIfs or appended by addFlowIfs,
 * which creates an ArrayList on first use. Neither path writes the group index into the members.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class FlowIfGrp extends DeployableMO {

    private static final long serialVersionUID = 8936988671322891731L;

    public static final String FLOW_IF_GRP_INDEX = "flowIfGrpIndex";

    public static final String DESCRIPTION = "description";

    public static final String FLOW_IFS = "flowIfs";

    private Integer flowIfGrpIndex;

    private String description;

    /**
     * Null until a setter or addFlowIfs assigns it; getFlowIfs returns the live collection or
     * null.
     */
    private Collection<FlowIf> flowIfs;

    public FlowIfGrp() {
    }

    /**
     * Groups with the same index and inherited state are equal even if their descriptions or
     * member lists differ.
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
        FlowIfGrp other = (FlowIfGrp) obj;
        return Objects.equals(this.flowIfGrpIndex, other.flowIfGrpIndex);
    }

    public FeatureName getFeatureName() {
        return FeatureName.FLOWSPEC;
    }

    /**
     * For super hash s and index 7 (Integer hash 7), the result is 31*s+7.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (this.flowIfGrpIndex == null ? 0 : this.flowIfGrpIndex.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[");
        builder.append("devID=").append(getDevID()).append(", ");
        builder.append("vrID=").append(getVrID()).append(", ");
        builder.append("flowIfGrpIndex=").append(this.flowIfGrpIndex);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Null or empty input is ignored; otherwise the interfaces are appended as given, duplicates
     * kept, and their flowIfGrpIndex is left untouched.
     */
    public void addFlowIfs(Collection<FlowIf> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        if (null == this.flowIfs) {
            this.flowIfs = new ArrayList<FlowIf>();
        }

        this.flowIfs.addAll(list);
    }

    public Integer getFlowIfGrpIndex() {
        return flowIfGrpIndex;
    }

    public String getDescription() {
        return description;
    }

    public Collection<FlowIf> getFlowIfs() {
        return flowIfs;
    }

    public void setFlowIfGrpIndex(Integer index) {
        this.flowIfGrpIndex = index;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFlowIfs(Collection<FlowIf> flowIfs) {
        this.flowIfs = flowIfs;
    }

}
