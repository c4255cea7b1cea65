/*
 * Holds one per-VPN flow-learning setting: a VPN name, an integer learning style and two child
 * lists of FlowLearnVpnAll and FlowLearnVpnInterface entries, marked as IFIT data through
 * getFeatureName. The child lists start null. The setters replace them whole, and the add methods
 * grow them, creating an ArrayList on the first non-empty call. Equality and hash code rest on
 * vpnName alone, so two objects with different styles or children still compare equal and land in
 * the same hash bucket.
 */
package com.huawei.vmf.adapter.fservice.ifit.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class FlowLearnVpninstance extends VmfMO
{

    /**
     * Each of these keys is the exact name of the matching field below; for example, VPN_NAME is
     * "vpnName".
     */
    public static final String VPN_NAME = "vpnName";

    public static final String LEARN_STYLE = "learnStyle";

    public static final String FLOW_LEARN_VPN_INTERFACES = "flowLearnVpnInterfaces";

    public static final String FLOW_LEARN_VPN_ALLS = "flowLearnVpnAlls";

    private static final long serialVersionUID = -8713901921785491966L;

    private String vpnName;

    private Integer learnStyle;

    private Collection<FlowLearnVpnAll> flowLearnVpnAlls;

    private Collection<FlowLearnVpnInterface> flowLearnVpnInterfaces;

    /**
     * Appends to the interface list. Null or empty input returns early, so a null field stays null
     * rather than becoming an empty list. Duplicates are kept. When a collection was installed
     * through the setter, that same caller-owned collection is the one extended.
     */
    public void addFlowLearnVpnInterfaces(Collection<FlowLearnVpnInterface> flowLearnInterfaceVpns)
    {
        if (CollectionUtils.isEmpty(flowLearnInterfaceVpns))
        {
            return;
        }
        if (null == flowLearnVpnInterfaces)
        {
            flowLearnVpnInterfaces = new ArrayList<FlowLearnVpnInterface>();
        }
        flowLearnVpnInterfaces.addAll(flowLearnInterfaceVpns);
    }

    /**
     * Same rule as addFlowLearnVpnInterfaces, applied to the separate list of VPN-wide entries.
     */
    public void addFlowLearnVpnAlls(Collection<FlowLearnVpnAll> flowLearnAllVpns)
    {
        if (CollectionUtils.isEmpty(flowLearnAllVpns))
        {
            return;
        }
        if (null == flowLearnVpnAlls)
        {
            flowLearnVpnAlls = new ArrayList<FlowLearnVpnAll>();
        }
        flowLearnVpnAlls.addAll(flowLearnAllVpns);
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.IFIT;
    }

    public String getVpnName()
    {
        return vpnName;
    }

    public Integer getLearnStyle()
    {
        return learnStyle;
    }

    /**
     * Returns the live stored reference, which is null until a setter or add call fills it.
     */
    public Collection<FlowLearnVpnAll> getFlowLearnVpnAlls()
    {
        return flowLearnVpnAlls;
    }

    public Collection<FlowLearnVpnInterface> getFlowLearnVpnInterfaces()
    {
        return flowLearnVpnInterfaces;
    }

    public void setVpnName(String vpnName)
    {
        this.vpnName = vpnName;
    }

    public void setLearnStyle(Integer learnStyle)
    {
        this.learnStyle = learnStyle;
    }

    public void setFlowLearnVpnAlls(Collection<FlowLearnVpnAll> flowLearnVpnAlls)
    {
        this.flowLearnVpnAlls = flowLearnVpnAlls;
    }

    public void setFlowLearnVpnInterfaces(Collection<FlowLearnVpnInterface> flowLearnVpnInterfaces)
    {
        this.flowLearnVpnInterfaces = flowLearnVpnInterfaces;
    }

    /**
     * Compares only vpnName, never the parent state or the other fields. The canEqual call lets a
     * subclass that overrides it refuse equality from either side, so the relation stays
     * symmetric.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof FlowLearnVpninstance))
        {
            return false;
        }
        FlowLearnVpninstance other = (FlowLearnVpninstance) o;
        if (!other.canEqual((Object) this))
        {
            return false;
        }
        Object this$vpnName = this.vpnName;
        Object other$vpnName = other.vpnName;
        if (this$vpnName == null ? other$vpnName != null : !this$vpnName.equals(other$vpnName))
        {
            return false;
        }
        return true;
    }

    protected boolean canEqual(Object other)
    {
        return other instanceof FlowLearnVpninstance;
    }

    /**
     * Must agree with equals, so only vpnName feeds in; a null name gives 1*59+43 = 102.
     */
    @Override
    public int hashCode()
    {
        int PRIME = 59;
        int result = 1;
        Object $vpnName = this.vpnName;
        result = result * 59 + ($vpnName == null ? 43 : $vpnName.hashCode());
        return result;
    }

    /**
     * Integer codes 1 to 4, grouped under a name that matches learnStyle; nothing in this class
     * checks learnStyle against them.
     */
    public static final class LEARN_STYLE_ENUM
    {

        public static final Integer SIP_MASK_DIP_EXACT = 1;

        public static final Integer SIP_MASK_DIP_MASK = 2;

        public static final Integer SIP_EXACT_DIP_EXACT = 3;

        public static final Integer SIP_EXACT_DIP_MASK = 4;

    }

}
