/*
 * IFIT model holding a single interface name, which together with the base class state makes up
 * its identity.
 */
package com.huawei.vmf.adapter.fservice.ifit.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class EnableInterface extends VmfMO {
    /**
     * property key
     */
    public static final String INTERFACE_NAME = "interfaceName";

    private static final long serialVersionUID = 8070847977259811200L;
    private String interfaceName;

    /**
     * Requires the exact same class, equal base class state, then an equal interfaceName.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;
        EnableInterface that = (EnableInterface) o;
        return interfaceName.equals(that.interfaceName);
    }

    /**
     * Result is 31 × base hash + interfaceName hash, using exactly the fields equals compares.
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

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

}
