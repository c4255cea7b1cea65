/*
 * Model object mapping a VNI to a bridge domain, with a split-horizon mode code. Equality and
 * hashing use the inherited state plus vniId only, so two mappings with the same VNI but different
 * bridge domains compare equal. SPLIT_HORIZON_MODE_ENUM holds the codes 0 and 1.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Nvo3Vni2Bd extends VmfMO {

    public static final String VNI_ID = "vniId";

    public static final String BD_ID = "bdId";

    public static final String SPLIT_HORIZON_MODE = "splitHorizonMode";

    private static final long serialVersionUID = 8433712930926608492L;

    private Integer vniId;

    private Integer bdId;

    /**
     * The codes are listed in SPLIT_HORIZON_MODE_ENUM, and the setter stores any Integer without
     * checking it.
     */
    private Integer splitHorizonMode;

    public FeatureName getFeatureName() {
        return FeatureName.NVO3;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Integer.hashCode is the value itself, so a vniId of 5 with a parent hash of 1 gives 31 *
        // 1 + 5 = 36.
        result = prime * result + (vniId == null ? 0 : vniId.hashCode());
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
        Nvo3Vni2Bd other = (Nvo3Vni2Bd) obj;
        return Objects.equals(vniId, other.vniId);
    }

    public Integer getVniId() {
        return vniId;
    }

    public Integer getBdId() {
        return bdId;
    }

    public Integer getSplitHorizonMode() {
        return splitHorizonMode;
    }

    public void setVniId(final Integer vniId) {
        this.vniId = vniId;
    }

    public void setBdId(final Integer bdId) {
        this.bdId = bdId;
    }

    public void setSplitHorizonMode(final Integer splitHorizonMode) {
        this.splitHorizonMode = splitHorizonMode;
    }

    /**
     * NULL here is the integer code 0, not a Java null, and SPOKE_MODE is 1.
     */
    public static final class SPLIT_HORIZON_MODE_ENUM {

        public static final Integer NULL = 0;

        public static final Integer SPOKE_MODE = 1;

    }
}
