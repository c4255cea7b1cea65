/*
 * Model object for per-VNI settings: the VNI ID, a statistics-enable flag and a status, all stored
 * as Integer. Identity is the inherited state plus vniId. Nvo3VniInfoFdnParser fills the device
 * ID, VR ID and vniId from an FDN and leaves the other two fields unset.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Nvo3VniInfo extends VmfMO {
    public static final String VNI_ID = "vniId";

    public static final String STATISTICS_ENABLE = "statisticsEnable";

    public static final String STATUS = "status";

    private static final long serialVersionUID = -7862557465906493333L;

    private Integer vniId;

    /**
     * Stored as an Integer rather than a boolean, so it can be null when unset. No codes for it
     * are defined here.
     */
    private Integer statisticsEnable;

    private Integer status;

    public FeatureName getFeatureName() {
        return FeatureName.NVO3;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null vniId adds 0, the same as a vniId of 0, but equals still tells the two apart.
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
        Nvo3VniInfo other = (Nvo3VniInfo) obj;
        // Statistics and status play no part in the comparison.
        return Objects.equals(vniId, other.vniId);
    }

    public Integer getVniId() {
        return vniId;
    }

    public Integer getStatisticsEnable() {
        return statisticsEnable;
    }

    public Integer getStatus() {
        return status;
    }

    public void setVniId(final Integer vniId) {
        this.vniId = vniId;
    }

    public void setStatisticsEnable(final Integer statisticsEnable) {
        this.statisticsEnable = statisticsEnable;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }
}
