/*
 * Holds a priority level tied to an IP prefix name, a process ID and a topology name, reported
 * under the OSPFV2 feature with a version fixed at construction. equals and hashCode combine the
 * superclass state with the four settable fields. The version is left out because it never varies.
 * No toString is defined here, so the inherited one applies.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class RoutePriorityMT extends VmfMO {

    private static final long  serialVersionUID = 2391281686655349134L;

    
    /**
     * String constants name the four settable fields; version has none.
     */
    public static final String PRIORITY         = "priority";

    
    public static final String IP_PREFIX_NAME         = "ipPrefixName";

    
    public static final String PROCESS_ID  = "processId";

    
    public static final String TOPO_NAME        = "topoName";

    
    private Long               processId;

    
    private String             topoName;

    
    private Integer            priority;

    
    private String             ipPrefixName;
    
    
    /**
     * Final and set from OspfSite.VERSION_ENUM.VERSION_ENUM_2 when the object is created, so every
     * instance reports the same version.
     */
    private final Integer version = OspfSite.VERSION_ENUM.VERSION_ENUM_2;

    public RoutePriorityMT() {
        super();
    }

    
    public FeatureName getFeatureName() {
        return FeatureName.OSPFV2;
    }

    public void setVersion(Integer version) {
        // version 固定为 OSPFv2，传入的值被忽略
    }

    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Example: superclass hash h, null ipPrefixName, priority 1, processId 100 and null
        // topoName give 31*h, then 961*h + 1, then 29791*h + 131, then 923521*h + 4061.
        result = prime * result + ((this.ipPrefixName == null) ? 0 : this.ipPrefixName.hashCode());
        result = prime * result + ((this.priority == null) ? 0 : this.priority.hashCode());
        result = prime * result + ((this.processId == null) ? 0 : this.processId.hashCode());
        result = prime * result + ((this.topoName == null) ? 0 : this.topoName.hashCode());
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
        RoutePriorityMT other = (RoutePriorityMT) obj;
        // Null-safe checks of the same four fields hashCode uses, in the same order. version is
        // skipped because every instance holds the same value.
        if (this.ipPrefixName == null) {
            if (other.ipPrefixName != null) {
                return false;
            }
        } else if (!this.ipPrefixName.equals(other.ipPrefixName)) {
            return false;
        }
        if (this.priority == null) {
            if (other.priority != null) {
                return false;
            }
        } else if (!this.priority.equals(other.priority)) {
            return false;
        }
        if (this.processId == null) {
            if (other.processId != null) {
                return false;
            }
        } else if (!this.processId.equals(other.processId)) {
            return false;
        }
        if (this.topoName == null) {
            if (other.topoName != null) {
                return false;
            }
        } else if (!this.topoName.equals(other.topoName)) {
            return false;
        }
        return true;
    }

    /**
     * Codes for priority run from 0 to 2; setPriority stores any Integer without checking it
     * against them.
     */
    public static final class PRIORITY_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer CRITICAL       = 0;

        public static final Integer HIGH           = 1;

        public static final Integer MEDIUM         = 2;
    }

    public Long getProcessId() {
        return this.processId;
    }

    public String getTopoName() {
        return this.topoName;
    }

    public Integer getPriority() {
        return this.priority;
    }

    public String getIpPrefixName() {
        return this.ipPrefixName;
    }
    
    /**
     * Always returns the value fixed in the field initializer, whatever was passed to setVersion.
     */
    public Integer getVersion() {
		return this.version;
	}

    /**
     * processId is a Long here, and Long.hashCode of a small non-negative number equals the
     * number, as the hashCode example shows.
     */
    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    public void setTopoName(String topoName) {
        this.topoName = topoName;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setIpPrefixName(String ipPrefixName) {
        this.ipPrefixName = ipPrefixName;
    }

}
