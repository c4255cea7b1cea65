/*
 * Holds one OSPFv2 route preference entry, made up of a process ID, topology name, route type,
 * preference value and route-policy name. The version is a final field fixed at OspfSite's version
 * 2 code, 0, and setVersion ignores its argument. Equality and hash cover the inherited identity
 * plus process ID, version, topology name and route type. Entries that differ only in preference
 * or policy name therefore count as the same entry, while toString prints every field.
 */
package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 *OSPF算路优选项
 */
public class PreferenceMT extends VmfMO {
    
    private static final long serialVersionUID = 1L;

    public static final String PROCESS_ID = "processId";

    public static final String VERSION = "version";
    
    public static final String TOPO_NAME = "topoName";
    
    public static final String ROUTE_TYPE = "routeType";
    
    public static final String PREFERENCE = "preference";
    
    public static final String ROUTE_POLICY_NAME = "routePolicyName";
    
    private Long processId;
    
    /**
     * Final and set from OspfSite's version 2 code, 0, so no instance can carry another version.
     */
    private final Integer version = OspfSite.VERSION_ENUM.VERSION_ENUM_2;

    private String topoName;

    private String routeType;

    private Integer preference;

    private String routePolicyName;

    /**
     * Ignores its argument; the version cannot change.
     */
    public void setVersion(Integer version) {
        
    }

    /**
     * Every instance reports OSPFV2.
     */
    public FeatureName getFeatureName() {
        return FeatureName.OSPFV2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match, so a subclass instance never equals a plain PreferenceMT.
        if (getClass() != obj.getClass()) {
            return false;
        }
        PreferenceMT other = (PreferenceMT)obj;
        // preference and routePolicyName are left out, so two entries with equal keys but
        // different values compare equal.
        return Objects.equals(this.processId, other.processId) && Objects.equals(this.version, other.version)
            && Objects.equals(this.topoName, other.topoName) && Objects.equals(this.routeType, other.routeType);
    }

    @Override
    public int hashCode() {
        // Uses the same keys as equals, with a null key adding 0. Example: inherited hash 1 and
        // processId 1 give 32; version 0 gives 992; null topoName gives 30752; null routeType
        // gives 953312.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.processId == null) ? 0 : this.processId.hashCode());
        result = prime * result + ((this.version == null) ? 0 : this.version.hashCode());
        result = prime * result + ((this.topoName == null) ? 0 : this.topoName.hashCode());
        result = prime * result + ((this.routeType == null) ? 0 : this.routeType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Unlike equals, this prints the non-key fields too, so entries that compare equal can
        // print differently.
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName());
        sb.append("[devID=");
        sb.append(this.getDevID());
        sb.append(", vrID=");
        sb.append(this.getVrID());
        sb.append(", processId=");
        sb.append(this.processId);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", topoName=");
        sb.append(this.topoName);
        sb.append(", routeType=");
        sb.append(this.routeType);
        sb.append(", preference=");
        sb.append(this.preference);
        sb.append(", routePolicyName=");
        sb.append(this.routePolicyName);
        sb.append("]");
        return sb.toString();
    }


    public Long getProcessId() {
        return processId;
    }

    public Integer getVersion() {
        return version;
    }

    public String getTopoName() {
        return topoName;
    }

    public String getRouteType() {
        return routeType;
    }

    public Integer getPreference() {
        return preference;
    }

    public String getRoutePolicyName() {
        return routePolicyName;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    public void setTopoName(String topoName) {
        this.topoName = topoName;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public void setPreference(Integer preference) {
        this.preference = preference;
    }

    public void setRoutePolicyName(String routePolicyName) {
        this.routePolicyName = routePolicyName;
    }


}
