/*
 * Holds an interface's multicast bandwidth settings for the BRASMULTICAST feature: interface name,
 * policy name, a total bandwidth and a level-1 bandwidth. equals and hashCode extend the VmfMO
 * versions with interfaceName only, so two objects for the same interface match even when their
 * policy or bandwidths differ.
 */
package com.huawei.vmf.adapter.fservice.brasmulticast.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class InterfaceNetconf extends VmfMO {
    private static final long serialVersionUID = -3650408582147906080L;

    public static final String INTERFACENAME = "interfaceName";

    public static final String POLICYNAME = "policyName";

    public static final String TOTALBANDTH = "totalBandth";

    public static final String LEVEL1BANDTH = "level1Bandth";

    private String interfaceName;

    private String policyName;

    /**
     * Bandwidths are boxed Integers where null means unset. No relation between the total and the
     * level-1 value is checked here.
     */
    private Integer totalBandth;

    private Integer level1Bandth;

    public FeatureName getFeatureName() {
        return FeatureName.BRASMULTICAST;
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
        InterfaceNetconf other = (InterfaceNetconf) obj;
        // After the superclass and exact-class checks pass, only the interface name is compared,
        // and two null names match.
        return Objects.equals(interfaceName, other.interfaceName);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // With superclass hash h, a null interfaceName gives 31*h, and a non-null name adds its
        // String hash on top.
        int result = super.hashCode();
        result = prime * result + ((interfaceName == null) ? 0 : interfaceName.hashCode());
        return result;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public String getPolicyName() {
        return policyName;
    }

    public Integer getTotalBandth() {
        return totalBandth;
    }

    public Integer getLevel1Bandth() {
        return level1Bandth;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public void setTotalBandth(Integer totalBandth) {
        this.totalBandth = totalBandth;
    }

    public void setLevel1Bandth(Integer level1Bandth) {
        this.level1Bandth = level1Bandth;
    }

}
