/*
 * Holds one OSPFv2 filter-policy entry as a VmfMO: the process id and topology name it belongs to,
 * the filter direction, the source protocol and that protocol's process id. The filter itself is
 * held as an ACL name or number, an IP prefix or a route-policy name, and type holds one of the
 * TYPE_ENUM codes whose names match those three fields. Values pass through plain accessors, and
 * nested classes list the integer codes for type, protocol and direction. equals and hashCode add
 * processId, version, topoName, filterType, protocol and protocolProcessId to VmfMO's comparison,
 * so entries on the same process and topology that differ in direction or source protocol are not
 * equal. getFeatureName reports OSPFV2.
 */
package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class FilterPolicyMT extends VmfMO
{
    private static final long serialVersionUID = -6894450342826019574L;
    
    /**Object fields*/
    public static final String TOPO_NAME = "topoName";

    /**
     * Each constant spells the matching field name. routePolicy has no constant here, unlike the
     * other fields.
     */
    public static final String PROCESS_ID = "processId";

    public static final String VERSION = "version";

    public static final String FILTER_TYPE = "filterType";

    public static final String PROTOCOL = "protocol";

    public static final String PROTOCOL_PROCESS_ID = "protocolProcessId";

    public static final String ACL_NAME_OR_NUM = "aclNameOrNum";

    public static final String IP_PREFIX = "ipPrefix";

    public static final String TYPE = "type";

    private Long processId;

    private Integer filterType;

    /**
     * Starts at OspfSite's OSPFv2 code. setVersion leaves it unchanged, and it is one of the six
     * fields compared by equals.
     */
    private Integer version = OspfSite.VERSION_ENUM.VERSION_ENUM_2;

    private Integer protocol;

    private Long protocolProcessId;

    /**
     * Like aclNameOrNum, ipPrefix and type, this is not used by equals, hashCode or toString, so
     * two entries that differ only here compare equal.
     */
    private String routePolicy;

    private String aclNameOrNum;

    private String ipPrefix;

    private Integer type;

    /**interface name*/
    private String topoName;

    public FeatureName getFeatureName() {
        return FeatureName.OSPFV2;
    }

    /**
     * Codes for type are 0, 1 and 3, and no constant is defined for 2.
     */
    public static final class TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer ACL_NAME_OR_NUM = Integer.valueOf(0);

        public static final Integer IP_PREFIX = Integer.valueOf(1);

        public static final Integer ROUTE_POLICY = Integer.valueOf(3);
    }

    /**
     * Source-protocol codes 0 to 7. ALL (7) exists here but not in ImportRouteMT's list, which
     * stops at BGP (6).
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

        public static final Integer ALL = Integer.valueOf(7);
    }

    /**
     * Direction codes start at 1: IMPORT is 1 and EXPORT is 2, so a filterType of 0 matches
     * neither.
     */
    public static final class FILTER_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer EXPORT = Integer.valueOf(2);

        public static final Integer IMPORT = Integer.valueOf(1);
    }

    public String getAclNameOrNum()
    {
        return aclNameOrNum;
    }

    public Integer getFilterType()
    {
        return filterType;
    }

    public String getIpPrefix()
    {
        return ipPrefix;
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

    public String getTopoName()
    {
        return topoName;
    }

    public Integer getType()
    {
        return type;
    }

    public Integer getVersion()
    {
        return version;
    }

    public String getRoutePolicy()
    {
        return routePolicy;
    }

    public void setAclNameOrNum(String aclNameOrNum)
    {
        this.aclNameOrNum = aclNameOrNum;
    }

    public void setFilterType(Integer filterType)
    {
        this.filterType = filterType;
    }

    public void setIpPrefix(String ipPrefix)
    {
        this.ipPrefix = ipPrefix;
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

    public void setTopoName(String topoName)
    {
        this.topoName = topoName;
    }

    public void setType(Integer type)
    {
        this.type = type;
    }

    /**
     * Ignores its argument, so version stays at the OSPFv2 value set when the object was built.
     */
    public void setVersion(Integer version)
    {
    }

    public void setRoutePolicy(String routePolicy)
    {
        this.routePolicy = routePolicy;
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
        FilterPolicyMT other = (FilterPolicyMT) obj;
        return Objects.equals(processId, other.processId) && Objects.equals(version, other.version)
                && Objects.equals(topoName, other.topoName) && Objects.equals(filterType, other.filterType)
                && Objects.equals(protocol, other.protocol) && Objects.equals(protocolProcessId, other.protocolProcessId);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((processId == null) ? 0 : processId.hashCode());
        result = prime * result + ((version == null) ? 0 : version.hashCode());
        result = prime * result + ((topoName == null) ? 0 : topoName.hashCode());
        result = prime * result + ((filterType == null) ? 0 : filterType.hashCode());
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
        builder.append(", ").append(FILTER_TYPE).append("=").append(filterType);
        builder.append(", ").append(PROTOCOL).append("=").append(protocol);
        builder.append(", ").append(PROTOCOL_PROCESS_ID).append("=").append(protocolProcessId);
        builder.append("]");
        return builder.toString();
    }
}
