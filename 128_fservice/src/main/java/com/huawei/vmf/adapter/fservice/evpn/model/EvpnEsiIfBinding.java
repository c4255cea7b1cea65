/*
 * Associates the interface named by ifName with the EVPN instance named by evpnName, under the
 * EVPN feature. equals, hashCode and toString all build on the parent's values plus these two
 * names. equals additionally requires the exact same class. The constants give the attribute names
 * used for this binding.
 */
package com.huawei.vmf.adapter.fservice.evpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class EvpnEsiIfBinding extends VmfMO {

    /** EVPN实例名称 */
    public static final String EVPN_NAME = "evpnName";

    /** 接口名称 */
    public static final String IF_NAME = "ifName";

    /** EVPN ESI */
    public static final String ESI = "esi";

    private static final long serialVersionUID = -1350705631449070922L;

    private String evpnName;

    private String ifName;

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match rather than instanceof, so a subclass instance is never equal to an
        // EvpnEsiIfBinding.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final EvpnEsiIfBinding other = (EvpnEsiIfBinding) obj;
        // Objects.equals treats two null evpnNames, or two null ifNames, as matching.
        return Objects.equals(this.evpnName, other.evpnName) && Objects.equals(this.ifName, other.ifName);
    }

    public FeatureName getFeatureName() {
        return FeatureName.EVPN;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null name adds 0; e.g. parent hash h, evpnName "a" (hash 97) and a null ifName give
        // (31*h + 97) * 31.
        result = prime * result + ((this.evpnName == null) ? 0 : this.evpnName.hashCode());
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Produces text such as "EvpnEsiIfBinding[devID=1, vrID=0, evpnName=e1, ifName=if1]", with
        // null names shown as "null"; the class name comes from the runtime class, so a subclass
        // prints its own name.
        final StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", evpnName=");
        builder.append(this.evpnName);
        builder.append(", ifName=");
        builder.append(this.ifName);
        builder.append("]");
        return builder.toString();
    }

    public String getEvpnName() {
        return this.evpnName;
    }

    public String getIfName() {
        return this.ifName;
    }

    public void setEvpnName(String evpnName) {
        this.evpnName = evpnName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

}
