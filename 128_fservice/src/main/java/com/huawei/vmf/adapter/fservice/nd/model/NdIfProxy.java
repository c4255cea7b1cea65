/*
 * Holds the ND proxy switches for one interface as a DeployableMO: four Boolean proxy modes keyed
 * by ifName. Equality combines the superclass result with ifName only, so the proxy flags never
 * affect identity.
 */
package com.huawei.vmf.adapter.fservice.nd.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

/**
 * ND代理配置
 *
 */
@Getter
@Setter
public class NdIfProxy extends DeployableMO{
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.ND;
    }

    /**
     * These constants are property names that match the fields below by spelling.
     */
    public static final String IF_NAME = "ifName";

    public static final String ROUTE_PROXY = "routeProxy";

    public static final String INNER_VLAN_PROXY = "innerVlanProxy";

    public static final String INTER_VLAN_PROXY = "interVlanProxy";

    public static final String ANYWAY_PROXY = "anywayProxy";

    private static final long serialVersionUID = 8666896723969125920L;

    private String ifName;

    private Boolean routeProxy;

    private Boolean innerVlanProxy;

    private Boolean interVlanProxy;

    private Boolean anywayProxy;

    /**
     * Base hash times 31 plus the ifName hash, with a null ifName adding 0; it uses the same state
     * as equals, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (ifName == null ? 0 : ifName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class comparison means a subclass instance never equals an NdIfProxy, even with
        // the same ifName; the cast below relies on this check.
        if (getClass() != obj.getClass()) {
            return false;
        }
        NdIfProxy other = (NdIfProxy) obj;
        return Objects.equals(ifName, other.ifName);
    }

}
