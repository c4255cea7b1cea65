/*
 * Holds one OSPFv2 default-route entry as a VmfMO: process id, topology name, an enable flag,
 * cost, route type, advertisement flag, delay timer, route-policy name and three boolean switches.
 * Callers fill it through plain setters and read it back through getters. The nested classes list
 * the integer codes meant for type and flag. equals and hashCode use VmfMO's comparison plus
 * processId, version and topoName, so the other settings never decide equality. getFeatureName
 * reports OSPFV2.
 */
package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class DefaultRouteMT extends VmfMO
{
    private static final long serialVersionUID = -7947292931594289841L;
    
    /**
     * Each constant spells the name of the matching field exactly, so renaming a field without its
     * constant puts the two out of step.
     */
    public static final String TOPO_NAME = "topoName";
    
    public static final String PROCESS_ID = "processId";
    
    public static final String VERSION = "version";

    public static final String DEF_ROUT_ENABLE_FLAG = "defRoutEnableFlag";
    
    public static final String COST = "cost";
    
    public static final String FLAG = "flag";
    
    public static final String DELAY_TIMER = "delayTimer";
    
    public static final String ROUTE_POLICY_NAME = "routePolicyName";
    
    public static final String TYPE = "type";
    
    public static final String CONFIG_TYPE = "configType";
    
    public static final String CONFIG_COST = "configCost";

    public static final String PERMIT_CALCULATE_OTHER = "permitCalculateOther";

    private Long processId;

    /**
     * Starts at OspfSite's OSPFv2 code, and setVersion does not reassign it. equals, hashCode and
     * toString all include it.
     */
    private Integer version = OspfSite.VERSION_ENUM.VERSION_ENUM_2;

    private Boolean defRoutEnableFlag;

    private Long cost;

    private Integer type;

    private Integer flag;

    private Long delayTimer;

    private String routePolicyName;

    private Boolean configType;

    private Boolean configCost;

    private Boolean permitCalculateOther;

    /**interface name*/
    private String topoName;
    
    /**
     * Returns OSPFV2 whatever the field values are, version included.
     */
    public FeatureName getFeatureName() {
        return FeatureName.OSPFV2;
    }

    /**
     * Codes for the type field: TYPE1 is 0 and TYPE2 is 1. ImportRouteMT numbers its own TYPE1 and
     * TYPE2 as 1 and 2, so these codes cannot be copied between the two classes.
     */
    public static final class TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer TYPE1 = Integer.valueOf(0);

        public static final Integer TYPE2 = Integer.valueOf(1);
    }

    /**
     * Codes 0 to 2 for the flag field. setFlag accepts any Integer and does not check it against
     * these.
     */
    public static final class FLAG_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer DEF_RT_ADV = Integer.valueOf(0);

        public static final Integer ALWAYS = Integer.valueOf(1);

        public static final Integer SUMMARY = Integer.valueOf(2);
    }

    public Boolean getConfigCost()
    {
        return configCost;
    }

    public Boolean getConfigType()
    {
        return configType;
    }

    public Long getCost()
    {
        return cost;
    }

    public Boolean getDefRoutEnableFlag()
    {
        return defRoutEnableFlag;
    }

    public Long getDelayTimer()
    {
        return delayTimer;
    }

    public Integer getFlag()
    {
        return flag;
    }

    public Boolean getPermitCalculateOther()
    {
        return permitCalculateOther;
    }

    public Long getProcessId()
    {
        return processId;
    }

    public String getRoutePolicyName()
    {
        return routePolicyName;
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

    public void setConfigCost(Boolean configCost)
    {
        this.configCost = configCost;
    }

    public void setConfigType(Boolean configType)
    {
        this.configType = configType;
    }

    public void setCost(Long cost)
    {
        this.cost = cost;
    }

    public void setDefRoutEnableFlag(Boolean defRoutEnableFlag)
    {
        this.defRoutEnableFlag = defRoutEnableFlag;
    }

    public void setDelayTimer(Long delayTimer)
    {
        this.delayTimer = delayTimer;
    }

    public void setFlag(Integer flag)
    {
        this.flag = flag;
    }

    public void setPermitCalculateOther(Boolean permitCalculateOther)
    {
        this.permitCalculateOther = permitCalculateOther;
    }

    public void setProcessId(Long processId)
    {
        this.processId = processId;
    }

    public void setRoutePolicyName(String routePolicyName)
    {
        this.routePolicyName = routePolicyName;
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
     * Discards its argument, so version keeps the OSPFv2 value it was initialized with.
     */
    public void setVersion(Integer version)
    {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass comparison runs before the class check and the cast, so any object it
        // rejects returns false without being cast.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        DefaultRouteMT other = (DefaultRouteMT) obj;
        return Objects.equals(processId, other.processId) && Objects.equals(version, other.version)
                && Objects.equals(topoName, other.topoName);
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((processId == null) ? 0 : processId.hashCode());
        result = prime * result + ((version == null) ? 0 : version.hashCode());
        result = prime * result + ((topoName == null) ? 0 : topoName.hashCode());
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
        builder.append("]");
        return builder.toString();
    }
}
