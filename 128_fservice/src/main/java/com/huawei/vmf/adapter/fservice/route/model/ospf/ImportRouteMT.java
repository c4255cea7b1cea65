/*
 * Holds one OSPFv2 import-route entry as a VmfMO: the process and topology it belongs to, the
 * source protocol and its process id, plus cost, type, route-policy name and three boolean flags.
 * version is a final field fixed at the OSPFv2 code, so it is set once at construction and
 * setVersion has nothing to assign. equals and hashCode use VmfMO's comparison plus processId,
 * version, topoName, protocol and protocolProcessId. toString also prints type and permitIbgpFlag,
 * though neither affects equality.
 */
package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class ImportRouteMT extends VmfMO
{
    private static final long serialVersionUID = -115072042594714995L;

    /**Object fields*/
    public static final String TOPO_NAME = "topoName";

    /**
     * Constants spell field names. COST_CONFIG_FLG's value is costConfigFlag, and typeConfigFlag
     * and type have no constant.
     */
    public static final String PROCESS_ID = "processId";

    public static final String VERSION = "version";

    public static final String COST = "cost";
    
    public static final String COST_CONFIG_FLG = "costConfigFlag";

    public static final String PROTOCOL = "protocol";

    public static final String PROTOCOL_PROCESS_ID = "protocolProcessId";

    public static final String ROUTE_POLICY_NAME = "routePolicyName";
    
    public static final String PERMIT_IBGP_FLAG = "permitIbgpFlag";

    private Long processId;

    private final Integer version = OspfSite.VERSION_ENUM.VERSION_ENUM_2;

    private Boolean costConfigFlag;

    private Boolean permitIbgpFlag;

    /**
     * Set and read only through its accessors. It is not part of equals, hashCode or toString.
     */
    private Boolean typeConfigFlag;

    private Integer type;

    private Long cost;

    private Integer protocol;

    private Long protocolProcessId;

    private String routePolicyName;
    
    /**interface name*/
    private String topoName;

    public FeatureName getFeatureName() {
        return FeatureName.OSPFV2;
    }

    /**
     * Codes 0 to 6 for the source protocol, the same numbers as FilterPolicyMT's list but without
     * ALL.
     */
    public static final class PROTOCOL_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer DEFAULT = Integer.valueOf(0);

        public static final Integer DIRECT = Integer.valueOf(1);

        public static final Integer OSPF = Integer.valueOf(2);

        public static final Integer STATIC = Integer.valueOf(3);

        public static final Integer ISIS = Integer.valueOf(4);

        public static final Integer RIP = Integer.valueOf(5);

        public static final Integer BGP = Integer.valueOf(6);
    }

    /**
     * Type codes here start at 1 (TYPE1 = 1, TYPE2 = 2), whereas DefaultRouteMT numbers its TYPE1
     * and TYPE2 as 0 and 1.
     */
    public static final class TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer TYPE1 = Integer.valueOf(1);

        public static final Integer TYPE2 = Integer.valueOf(2);
    }

    /**
     * Ignores its argument, which fits the final version field that no code can reassign.
     */
    public void setVersion(Integer version)
    {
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
        ImportRouteMT other = (ImportRouteMT) obj;
        return Objects.equals(processId, other.processId) && Objects.equals(version, other.version)
                && Objects.equals(topoName, other.topoName) && Objects.equals(protocol, other.protocol)
                && Objects.equals(protocolProcessId, other.protocolProcessId);
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((processId == null) ? 0 : processId.hashCode());
        result = prime * result + ((version == null) ? 0 : version.hashCode());
        result = prime * result + ((topoName == null) ? 0 : topoName.hashCode());
        result = prime * result + ((protocol == null) ? 0 : protocol.hashCode());
        result = prime * result + ((protocolProcessId == null) ? 0 : protocolProcessId.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName()).append("[");
        builder.append("devID").append("=").append(getDevID());
        builder.append(", vrID").append("=").append(getVrID());
        builder.append(", ").append(PROCESS_ID).append("=").append(processId);
        builder.append(", ").append(VERSION).append("=").append(version);
        builder.append(", ").append(TOPO_NAME).append("=").append(topoName);
        builder.append(", ").append(PROTOCOL).append("=").append(protocol);
        builder.append(", ").append(PROTOCOL_PROCESS_ID).append("=").append(protocolProcessId);
        builder.append(", ").append("type").append("=").append(type);
        builder.append(", ").append(PERMIT_IBGP_FLAG).append("=").append(permitIbgpFlag);
        builder.append("]");
        return builder.toString();
    }

    public Long getCost()
    {
        return cost;
    }

    public Long getProcessId()
    {
        return processId;
    }

    public Integer getProtocol()
    {
        return protocol;
    }

    public Long getProtocolProcessId()
    {
        return protocolProcessId;
    }

    public String getRoutePolicyName()
    {
        return routePolicyName;
    }

    public String getTopoName()
    {
        return topoName;
    }

    public Integer getVersion()
    {
        return version;
    }

    public Boolean getCostConfigFlag()
    {
        return costConfigFlag;
    }

    public Boolean getPermitIbgpFlag()
    {
        return permitIbgpFlag;
    }

    public Boolean getTypeConfigFlag()
    {
        return typeConfigFlag;
    }

    public Integer getType()
    {
        return type;
    }

    public void setCost(Long cost)
    {
        this.cost = cost;
    }

    public void setProcessId(Long processId)
    {
        this.processId = processId;
    }

    public void setProtocol(Integer protocol)
    {
        this.protocol = protocol;
    }

    public void setProtocolProcessId(Long protocolProcessId)
    {
        this.protocolProcessId = protocolProcessId;
    }

    public void setRoutePolicyName(String routePolicyName)
    {
        this.routePolicyName = routePolicyName;
    }

    public void setTopoName(String topoName)
    {
        this.topoName = topoName;
    }

    public void setCostConfigFlag(Boolean costConfigFlag)
    {
        this.costConfigFlag = costConfigFlag;
    }

    public void setPermitIbgpFlag(Boolean permitIbgpFlag)
    {
        this.permitIbgpFlag = permitIbgpFlag;
    }

    public void setTypeConfigFlag(Boolean typeConfigFlag)
    {
        this.typeConfigFlag = typeConfigFlag;
    }

    public void setType(Integer type)
    {
        this.type = type;
    }
}
