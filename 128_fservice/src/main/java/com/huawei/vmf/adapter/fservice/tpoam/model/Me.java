/*
 * Minimal MPLSTPOAM model object whose only own property is megName. equals and hashCode add
 * megName to the superclass identity, so two Me objects with matching superclass state and megName
 * act as the same key in sets and maps.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Me extends VmfMO {

    private static final long serialVersionUID = -6485095654883699237L;
    public static final String MEG_NAME = "megName";
    private String megName;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((megName == null) ? 0 : megName.hashCode());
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        Me other = (Me) obj;
        // Objects.equals makes two null names equal.
        return Objects.equals(megName, other.megName);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MPLSTPOAM;
    }

    public String getMegName() {
        return megName;
    }

    public void setMegName(String megName) {
        this.megName = megName;
    }

}
