/*
 * Describes one route filter on an OSPFv2 area topology. It records whether the filter applies on
 * import or export, which kind of match it uses (ACL, IP prefix or route policy) and the policy or
 * ACL it names, along with the process, area and topology it belongs to. Only filterType and the
 * VmfMO base state take part in equals and hashCode, while toString prints every field. Unlike the
 * other OSPFv2 classes here, version has a working setter, though it starts at VERSION_ENUM_2. The
 * nested classes hold the integer codes used for type and filterType.
 */
package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Area route filter multi-topos
 */
public class AreaMTFilter extends VmfMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 7792259630400353312L;

    /**
     * Filter type
     */
    public static final String FILTER_TYPE = "filterType";

    /**
     * Route policy
     */
    public static final String ROUTE_POLICY = "routePolicy";

    /**
     * Acl name or num
     */
    public static final String ACL_NAME_OR_NUM = "aclNameOrNum";

    /**
     * Process ID
     */
    public static final String PROCESS_ID = "processId";

    /**
     * Version
     */
    public static final String VERSION = "version";

    /**
     * Area ID
     */
    public static final String AREA_ID = "areaId";

    /**
     * Topo name
     */
    public static final String TOPO_NAME = "topoName";

    /**
     * Filter type
     */
    private Integer filterType;

    /**
     * Route policy
     */
    private String routePolicy;

    /**
     * Acl name or num
     */
    private String aclNameOrNum;

    /**
     * Process ID
     */
    private Long processId;

    /**
     * Version
     */
    private Integer version = OspfSite.VERSION_ENUM.VERSION_ENUM_2;

    /**
     * Type ACLNo = 0, PrefixName = 1, RoutePolicy = 3
     */
    private Integer type;

    /**
     * areaId
     */
    private String areaId;

    /**
     * topoName
     */
    private String topoName;

    /**
     * Get mo name
     *
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        // Reports OSPFV2 whatever value version is later set to.
        return FeatureName.OSPFV2;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Only filterType is added on top of the base hash, matching equals. For IMPORT (1) the
        // result is 31 times the base hash plus 1.
        result = prime * result + (filterType == null ? 0 : filterType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // This explicit null check returns false before super.equals is ever given null.
        if (obj == null) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Uses instanceof rather than an exact class check, so a subclass instance can compare
        // equal to an AreaMTFilter.
        if (!(obj instanceof AreaMTFilter)) {
            return false;
        }
        final AreaMTFilter other = (AreaMTFilter) obj;
        // Filters for different areas, topologies, processes or policies are equal whenever the
        // base comparison passes and filterType matches. A hash set would therefore keep just one
        // of them for each filterType.
        return Objects.equals(getFilterType(), other.getFilterType());
    }

    @Override
    public String toString() {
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
        builder.append(", type=");
        builder.append(type);
        builder.append(", filterType=");
        builder.append(filterType);
        builder.append(", routePolicy=");
        builder.append(routePolicy);
        builder.append(", aclNameOrNum=");
        builder.append(aclNameOrNum);
        builder.append("]");
        return builder.toString();
    }

    public Integer getFilterType() {
        return this.filterType;
    }

    public String getRoutePolicy() {
        return this.routePolicy;
    }

    public String getAclNameOrNum() {
        return this.aclNameOrNum;
    }

    public Long getProcessId() {
        return this.processId;
    }

    public Integer getVersion() {
        return this.version;
    }

    public Integer getType() {
        return this.type;
    }

    public String getAreaId() {
        return this.areaId;
    }

    public String getTopoName() {
        return this.topoName;
    }

    public void setFilterType(Integer filterType) {
        this.filterType = filterType;
    }

    public void setRoutePolicy(String routePolicy) {
        this.routePolicy = routePolicy;
    }

    public void setAclNameOrNum(String aclNameOrNum) {
        this.aclNameOrNum = aclNameOrNum;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    /**
     * Unlike the no-op version setters in AreaMT and AsbrSummaryMT, this one really replaces
     * version.
     */
    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * Expected values come from TYPE_ENUM: 0 for ACL, 1 for IP prefix and 3 for route policy; no
     * code is defined for 2.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setTopoName(String topoName) {
        this.topoName = topoName;
    }

    /**
     * Type enum
     */
    public static final class TYPE_ENUM {

        /**
         * ACL name or num
         */
        public static final Integer ACL_NAME_OR_NUM = 0;

        /**
         * IP prefix name
         */
        public static final Integer IP_PREFIX = 1;

        /**
         * Route policy
         */
        public static final Integer ROUTE_POLICY = 3;

        /**
         * The private constructor keeps this constant holder from being instantiated.
         */
        private TYPE_ENUM() {
        }
    }

    /**
     * Filter type enum
     */
    public static final class FILTER_TYPE_ENUM {

        /**
         * Import
         */
        public static final Integer IMPORT = 1;

        /**
         * Export
         */
        public static final Integer EXPORT = 2;

        /**
         * Same for FILTER_TYPE_ENUM, whose codes are 1 for import and 2 for export.
         */
        private FILTER_TYPE_ENUM() {
        }
    }
}
