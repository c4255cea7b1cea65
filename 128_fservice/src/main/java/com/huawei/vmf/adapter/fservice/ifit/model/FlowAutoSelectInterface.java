/*
 * IFIT model pairing an interface name with a flow id, though only the interface name and base
 * class state count toward identity.
 */
package com.huawei.vmf.adapter.fservice.ifit.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class FlowAutoSelectInterface extends VmfMO {

    /**
     * property key
     */
    public static final String INTERFACE_NAME = "interfaceName";
    public static final String FLOW_ID = "flowId";

    private static final long serialVersionUID = -3173401799305380155L;
    private String interfaceName = null;
    private Long flowId;

    /**
     * flowId plays no part here, so two objects for the same interface but different flows are
     * equal and collapse to one in a set.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;
        FlowAutoSelectInterface that = (FlowAutoSelectInterface) o;
        return interfaceName.equals(that.interfaceName);
    }
    
    /**
     * Leaves flowId out as equals does, so the hash stays consistent with equality when only
     * flowId changes.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + interfaceName.hashCode();
        return result;
    }
    
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.IFIT;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public Long getFlowId() {
        return flowId;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

}
