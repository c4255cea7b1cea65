/*
 * Holds one OSPFv2 area's multi-topology settings. The area is identified by process ID, version,
 * area ID and topology name, and it carries two child lists: ABR summary entries and area route
 * filters. The add methods create these lists on first use and append to them. equals, hashCode
 * and toString use only the four identifying fields plus what the VmfMO base contributes, so the
 * child entries never affect identity. Each public String constant spells the name of the field it
 * matches.
 */
package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * area MT
 */
public class AreaMT extends VmfMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -3450208165538019741L;

    /**
     * ABR summary multi-topos
     */
    public static final String ABR_SUMMARY_MTS = "abrSummaryMTs";

    /**
     * Area ID
     */
    public static final String AREA_ID = "areaId";

    /**
     * Process ID
     */
    public static final String PROCESS_ID = "processId";

    /**
     * Topo name
     */
    public static final String TOPO_NAME = "topoName";

    /**
     * Version
     */
    public static final String VERSION = "version";

    /**
     * ABR summary multi-topos
     */
    private Collection<AbrSummaryMT> abrSummaryMTs;

    /**
     * Area route filter multi-topos
     */
    private Collection<AreaMTFilter> areaMTFilters;

    /**
     * Area ID
     */
    private String areaId;

    /**
     * Process ID
     */
    private Long processId;

    /**
     * Topo name
     */
    private String topoName;

    /**
     * version
     */
    private Integer version = OspfSite.VERSION_ENUM.VERSION_ENUM_2;

    /**
     * Add ABR summary multi-topos
     *
     * @param abrSummaryMTs ABR summary multi-topos
     */
    public void addAbrSummaryMTs(Collection<AbrSummaryMT> abrSummaryMTs) {
        // Spring's isEmpty is true for both null and an empty collection, so either leaves the
        // current list untouched, even when that list is still null.
        if (CollectionUtils.isEmpty(abrSummaryMTs)) {
            return;
        }
        // The list is only created by the first non-empty add, so until then getAbrSummaryMTs may
        // return null.
        if (null == this.abrSummaryMTs) {
            this.abrSummaryMTs = new ArrayList<>();
        }

        // Appends without checking for duplicates, and changes in place whatever collection was
        // last passed to setAbrSummaryMTs.
        this.abrSummaryMTs.addAll(abrSummaryMTs);
    }

    /**
     * Add area route filter multi-topos
     *
     * @param areaMTFilters area route filter multi-topos
     */
    public void addAreaMTFilters(Collection<AreaMTFilter> areaMTFilters) {
        // Same rule as for summaries: null or empty input is ignored and no list is created.
        if (CollectionUtils.isEmpty(areaMTFilters)) {
            return;
        }
        if (null == this.areaMTFilters) {
            this.areaMTFilters = new ArrayList<>();
        }

        // Adds after any entries already present rather than replacing them.
        this.areaMTFilters.addAll(areaMTFilters);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The base class comparison runs before the class check, so state held by the base,
        // including the devID and vrID that toString reads, must match first.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match is required, so an instance of a subclass never equals an AreaMT,
        // even with the same field values.
        if (getClass() != obj.getClass()) {
            return false;
        }

        AreaMT other = (AreaMT) obj;
        // The child collections are not compared, so two areas with different summaries or filters
        // but the same four keys are equal.
        return Objects.equals(processId, other.processId) && Objects.equals(version, other.version)
                && Objects.equals(areaId, other.areaId) && Objects.equals(topoName, other.topoName);
    }

    /**
     * Get mo name
     *
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.OSPFV2;
    }

    /**
     * No-op, so version keeps its initial VERSION_ENUM_2 value, since nothing else assigns the
     * field.
     */
    public void setVersion(Integer version) {

        // do nothing
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Hashes the same four fields that equals compares, in a chain that multiplies by 31 and
        // starts from the base hash. For example, with all four fields null the result is the base
        // hash times 31^4, which is 923521, with int overflow wrapping.
        result = prime * result + (processId == null ? 0 : processId.hashCode());
        result = prime * result + (version == null ? 0 : version.hashCode());
        result = prime * result + (areaId == null ? 0 : areaId.hashCode());
        result = prime * result + (topoName == null ? 0 : topoName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the base IDs and the four key fields only; the child collections are left out.
        final StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", processId=");
        builder.append(processId);
        builder.append(", version=");
        builder.append(version);
        builder.append(", areaId=");
        builder.append(areaId);
        builder.append(", topoName=");
        builder.append(topoName);
        builder.append("]");
        return builder.toString();
    }

    public Collection<AbrSummaryMT> getAbrSummaryMTs() {
        return this.abrSummaryMTs;
    }

    public Collection<AreaMTFilter> getAreaMTFilters() {
        return this.areaMTFilters;
    }

    public String getAreaId() {
        return this.areaId;
    }

    public Long getProcessId() {
        return this.processId;
    }

    public String getTopoName() {
        return this.topoName;
    }

    public Integer getVersion() {
        return this.version;
    }

    public void setAbrSummaryMTs(Collection<AbrSummaryMT> abrSummaryMTs) {
        this.abrSummaryMTs = abrSummaryMTs;
    }

    public void setAreaMTFilters(Collection<AreaMTFilter> areaMTFilters) {
        this.areaMTFilters = areaMTFilters;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    public void setTopoName(String topoName) {
        this.topoName = topoName;
    }

}
