/*
 * Model object binding a VRF name to a VNI ID. Unlike the other models here, it extends
 * DeployableMO rather than VmfMO. Equality and hashing use the inherited state plus vrfName only,
 * so vniId does not affect identity.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Nvo3Vni2Vrf extends DeployableMO {

    public static final String VRF_NAME = "vrfName";

    public static final String VNI_ID = "vniId";

    private static final long serialVersionUID = 3633530128520210705L;

    private String vrfName;

    private Integer vniId;

    public FeatureName getFeatureName() {
        return FeatureName.NVO3;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Keyed on vrfName, not vniId, to match equals below.
        result = prime * result + (vrfName == null ? 0 : vrfName.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Nvo3Vni2Vrf other = (Nvo3Vni2Vrf) obj;
        // Two bindings for the same VRF with different VNIs compare equal when the parent check
        // passes.
        return Objects.equals(vrfName, other.vrfName);
    }

    public String getVrfName() {
        return vrfName;
    }

    public Integer getVniId() {
        return vniId;
    }

    public void setVrfName(final String vrfName) {
        this.vrfName = vrfName;
    }

    public void setVniId(final Integer vniId) {
        this.vniId = vniId;
    }

}
