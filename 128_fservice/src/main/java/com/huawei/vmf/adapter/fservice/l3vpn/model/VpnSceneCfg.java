/*
 * Holds a per-VRF scene setting and a wtrTime value for the L3VPN feature. Equality and hashing
 * use only the superclass equality and vrfName, so wtrTime and vpnScene can differ between equal
 * objects.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VpnSceneCfg extends VmfMO {
    private static final long serialVersionUID = -3488038244982630380L;

    /**
     * Key strings for wtrTime and vpnScene. No key constant is declared for vrfName.
     */
    public static final String WTRTIME = "wtrTime";

    public static final String VPN_SCENE = "vpnScene";

    private Integer wtrTime;

    private String vrfName;

    /**
     * A String, so it takes the VPN_SCENE_ENUM strings "5G" or "4G", not the INT_5G or INT_4G
     * codes.
     */
    private String vpnScene;

    /**
     * Example: with superclass hash h and vrfName null, the result is 31h + 0 = 31h.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        return result;
    }

    /**
     * Requires the superclass equality, the exact same runtime class and an equal vrfName, with
     * null equal to null.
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
        VpnSceneCfg other = (VpnSceneCfg) obj;
        return Objects.equals(vrfName, other.vrfName);
    }

    /**
     * 获取MO所属Feature名称
     *
     * @return FeatureName
     */
    public FeatureName getFeatureName() {
        return FeatureName.L3VPN;
    }

    public Integer getWtrTime() {
        return wtrTime;
    }

    public String getVrfName() {
        return vrfName;
    }

    public String getVpnScene() {
        return vpnScene;
    }

    public void setWtrTime(Integer wtrTime) {
        this.wtrTime = wtrTime;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setVpnScene(String vpnScene) {
        this.vpnScene = vpnScene;
    }

    /**
     * Each scene has a string form and an Integer form: "5G" pairs with 1 and "4G" pairs with 0.
     */
    public static final class VPN_SCENE_ENUM {
        public static final String MODE_5G = "5G";

        public static final String MODE_4G = "4G";

        public static final Integer INT_5G = 1;

        public static final Integer INT_4G = 0;
    }
}
