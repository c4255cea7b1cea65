/*
 * Models one LDP-signalled VPLS instance as a managed object. It holds boolean switches for MAC
 * withdrawal, traffic statistics and hard pipe, a VSI id, a flow label setting, and three child
 * collections: APS protect groups, LDP pseudowires and redundancy protect groups. The add methods
 * create those collections lazily and append to them, while the setters replace them outright.
 * Equality and hashing use the parent's state plus only the instance name and the signal type, and
 * toString prints those same keys with the device and VR ids.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class VplsLdpInst extends VmfMO
{

    private static final long serialVersionUID = -1943980311655895238L;

    /**
     * Each constant's text equals the name of a field declared below, so renaming a field leaves
     * its constant naming a field that no longer exists.
     */
    public static final String APS_PROTECT_GROUPS = "apsProtectGroups";
    public static final String IF_CHG_WITHDRAW = "ifChgWithdraw";
    public static final String INSTANCE_NAME = "instanceName";
    public static final String MAC_WITHDRAW = "macWithdraw";
    public static final String NPE_UPE_MAC_WITHDRAW = "npeUpeMacWithdraw";
    public static final String TRAFFIC_STATISTICS_ENABLE = "trafficStatisticsEnable";
    public static final String UPE_NPE_MAC_WITHDRAW = "upeNpeMacWithdraw";
    public static final String UPE_UPE_MAC_WITHDRAW = "upeUpeMacWithdraw";
    public static final String VPLS_LDP_PWS = "vplsLdpPws";
    public static final String VPLS_PW_LDP_SIGNAL = "vplsPwLdpSignal";
    public static final String VSI_ID = "vsiId";
    private java.util.Collection<ApsProtectGroup> apsProtectGroups;
    public static final String REDUNDANCY_PROTECT_GROUPS = "redundancyProtectGroups";
    public static final String HARD_PIPE_ENABLE = "hardPipeEnable";
    public static final String FLOW_LABEL = "flowLabel" ;

    /**
     * Holds the value that vplsPwLdpSignal takes; the only one defined is PW_LDP_SIGNAL, 0.
     */
    public static final class VPLS_PW_LDP_SIGNAL_ENUM
    {

        private static final long serialVersionUID = 1L;

        public static final Integer PW_LDP_SIGNAL = 0;
    }

    /**
     * A null or empty argument returns at once, so the field can stay null after this call.
     * Otherwise an ArrayList is created on first use and the groups are appended, with duplicates
     * kept: calls with 2 and then 3 groups leave 5. If setApsProtectGroups stored a caller's
     * collection earlier, the groups are appended to that same collection.
     */
    public void addApsProtectGroups(Collection<ApsProtectGroup> apsProtectGroups)
    {
        if (CollectionUtils.isEmpty(apsProtectGroups))
        {
            return;
        }
        if (null == this.apsProtectGroups)
        {
            this.apsProtectGroups = new ArrayList<ApsProtectGroup>();
        }
        this.apsProtectGroups.addAll(apsProtectGroups);
    }

    /**
     * Follows the same rules as addApsProtectGroups: empty or null input is skipped, the list is
     * created on first use, and items are appended without removing duplicates.
     */
    public void addVplsLdpPws(Collection<VplsLdpPw> vplsLdpPws)
    {
        if (CollectionUtils.isEmpty(vplsLdpPws))
        {
            return;
        }
        if (null == this.vplsLdpPws)
        {
            this.vplsLdpPws = new ArrayList<VplsLdpPw>();
        }
        this.vplsLdpPws.addAll(vplsLdpPws);
    }

    /**
     * The parent's equals must pass first, and the getClass check rejects subclasses. Only
     * instanceName and vplsPwLdpSignal are compared here, so two instances that differ only in
     * vsiId, flags, flow label or child collections are equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        VplsLdpInst other = (VplsLdpInst) obj;
        return Objects.equals(this.instanceName, other.instanceName) && Objects.equals(this.vplsPwLdpSignal,
            other.vplsPwLdpSignal);
    }

    /**
     * Always reports L2VPN, whatever the object's state.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.L2VPN;
    }

    private Boolean ifChgWithdraw;

    private String instanceName;

    private Boolean macWithdraw;

    private Boolean npeUpeMacWithdraw;

    private Boolean trafficStatisticsEnable;

    private Boolean upeNpeMacWithdraw;

    private Boolean upeUpeMacWithdraw;

    private java.util.Collection<VplsLdpPw> vplsLdpPws;

    /**
     * Takes the values defined in VPLS_PW_LDP_SIGNAL_ENUM; it is one of the two fields used by
     * equals and hashCode.
     */
    private Integer vplsPwLdpSignal;

    private BigInteger vsiId;
    
    private java.util.Collection<RedundancyProtectGroup> redundancyProtectGroups;

    private Boolean hardPipeEnable;

    /**
     * Same lazy create-and-append pattern as the other add methods; null or empty input leaves the
     * field as it was.
     */
    public void addRedundancyProtectGroups(Collection<RedundancyProtectGroup> redundancyProtectGroups)
    {
        if (CollectionUtils.isEmpty(redundancyProtectGroups))
        {
            return;
        }
        if (null == this.redundancyProtectGroups)
        {
            this.redundancyProtectGroups = new ArrayList<RedundancyProtectGroup>();
        }
        this.redundancyProtectGroups.addAll(redundancyProtectGroups);
    }
    
    /**
     * Prints only the device id, VR id, instance name and signal type. Null fields appear as the
     * text "null", and the child collections are left out.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("VplsLdpInst [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", instanceName=");
        builder.append(this.instanceName);
        builder.append(", vplsPwLdpSignal=");
        builder.append(this.vplsPwLdpSignal);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Folds the same two fields that equals compares into the parent's hash with multiplier 31,
     * counting null as 0. For example, with parent hash h, a null instanceName and signal 0 (whose
     * Integer hash is 0), the result is 31 * (31 * h + 0) + 0 = 961h.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (this.instanceName == null ? 0 : this.instanceName.hashCode());
        result = prime * result + (this.vplsPwLdpSignal == null ? 0 : this.vplsPwLdpSignal.hashCode());
        return result;
    }

    public java.util.Collection<ApsProtectGroup> getApsProtectGroups()
    {
        return apsProtectGroups;
    }

    public Boolean getIfChgWithdraw()
    {
        return ifChgWithdraw;
    }

    public String getInstanceName()
    {
        return instanceName;
    }

    public Boolean getMacWithdraw()
    {
        return macWithdraw;
    }

    public Boolean getNpeUpeMacWithdraw()
    {
        return npeUpeMacWithdraw;
    }

    public Boolean getTrafficStatisticsEnable()
    {
        return trafficStatisticsEnable;
    }

    public Boolean getUpeNpeMacWithdraw()
    {
        return upeNpeMacWithdraw;
    }

    public Boolean getUpeUpeMacWithdraw()
    {
        return upeUpeMacWithdraw;
    }

    public java.util.Collection<VplsLdpPw> getVplsLdpPws()
    {
        return vplsLdpPws;
    }

    public Integer getVplsPwLdpSignal()
    {
        return vplsPwLdpSignal;
    }

    public BigInteger getVsiId()
    {
        return vsiId;
    }

    /**
     * Stores the given reference without copying it, so later calls to addApsProtectGroups write
     * into the caller's collection; passing null resets the field to null.
     */
    public void setApsProtectGroups(java.util.Collection<ApsProtectGroup> apsProtectGroups)
    {
        this.apsProtectGroups = apsProtectGroups;
    }

    public void setIfChgWithdraw(Boolean ifChgWithdraw)
    {
        this.ifChgWithdraw = ifChgWithdraw;
    }

    public void setInstanceName(String instanceName)
    {
        this.instanceName = instanceName;
    }

    public void setMacWithdraw(Boolean macWithdraw)
    {
        this.macWithdraw = macWithdraw;
    }

    public void setNpeUpeMacWithdraw(Boolean npeUpeMacWithdraw)
    {
        this.npeUpeMacWithdraw = npeUpeMacWithdraw;
    }

    public void setTrafficStatisticsEnable(Boolean trafficStatisticsEnable)
    {
        this.trafficStatisticsEnable = trafficStatisticsEnable;
    }

    public void setUpeNpeMacWithdraw(Boolean upeNpeMacWithdraw)
    {
        this.upeNpeMacWithdraw = upeNpeMacWithdraw;
    }

    public void setUpeUpeMacWithdraw(Boolean upeUpeMacWithdraw)
    {
        this.upeUpeMacWithdraw = upeUpeMacWithdraw;
    }

    /**
     * Stores the reference as given; addVplsLdpPws then appends into that same collection.
     */
    public void setVplsLdpPws(java.util.Collection<VplsLdpPw> vplsLdpPws)
    {
        this.vplsLdpPws = vplsLdpPws;
    }

    public void setVplsPwLdpSignal(Integer vplsPwLdpSignal)
    {
        this.vplsPwLdpSignal = vplsPwLdpSignal;
    }

    public void setVsiId(BigInteger vsiId)
    {
        this.vsiId = vsiId;
    }

    public Collection<RedundancyProtectGroup> getRedundancyProtectGroups()
    {
        return redundancyProtectGroups;
    }

    public Boolean getHardPipeEnable()
    {
        return hardPipeEnable;
    }

    /**
     * Stores the reference as given; addRedundancyProtectGroups then appends into that same
     * collection.
     */
    public void setRedundancyProtectGroups(Collection<RedundancyProtectGroup> redundancyProtectGroups)
    {
        this.redundancyProtectGroups = redundancyProtectGroups;
    }

    public void setHardPipeEnable(Boolean hardPipeEnable)
    {
        this.hardPipeEnable = hardPipeEnable;
    }

    /**
     * Takes one of the values in FLOW_LABEL_ENUM; it plays no part in equals, hashCode or
     * toString.
     */
    private Integer flowLabel;

    public Integer getFlowLabel()
    {
        return flowLabel;
    }

    public void setFlowLabel(Integer flowLabel)
    {
        this.flowLabel = flowLabel;
    }

    /**
     * Defines the four values that flowLabel takes: DEFAULT 0, SEND 1, RECEIVE 2 and BOTH 3.
     */
    public static final class FLOW_LABEL_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer DEFAULT = 0;

        public static final Integer SEND = 1;

        public static final Integer RECEIVE = 2;

        public static final Integer BOTH = 3;
    }
}
