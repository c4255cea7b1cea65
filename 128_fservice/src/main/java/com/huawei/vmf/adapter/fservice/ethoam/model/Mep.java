/*
 * Models one Mep record: its identifying mdName, maName and mepId, a set of interface, VLAN,
 * direction and alarm settings, an AisMep object and a collection of AisVlan objects. Identity
 * combines all three key fields with the VmfMO superclass comparison, so the same mepId under a
 * different maName is a different Mep. String constants spell the field names, and nested classes
 * hold named Integer codes whose names match mepType, mepDirection and measurePoint. The aisVlans
 * collection is either replaced by setAisVlans or grown lazily by addAisVlans.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Mep extends VmfMO
{

    private static final long serialVersionUID = 9028966854813943992L;

    /**
     * Each constant spells a field name of this class exactly. Ext_Asym_Mode keeps its mixed-case
     * name, but its value is extAsymMode, which matches the field.
     */
    public static final String MD_NAME = "mdName";

    public static final String MA_NAME = "maName";

    public static final String MEP_ID = "mepId";

    public static final String MEP_TYPE = "mepType";

    public static final String MEP_IF_NAME = "mepIfName";

    public static final String MEP_PE_VLAN = "mepPeVlan";

    public static final String MEP_CE_VLAN = "mepCeVlan";

    public static final String MEP_DOT1Q_VLAN = "mepDot1qVlan";

    public static final String MEP_DIRECTION = "mepDirection";

    public static final String CC_SEND_ENABLED = "ccSendEnabled";

    public static final String RDI_ALARM_DISABLED = "rdiAlarmDisabled";

    public static final String AIS_ALARM_DISABLED = "aisAlarmDisabled";

    public static final String VID = "vid";

    public static final String ASYMMETRIC = "asymmetric";

    public static final String Ext_Asym_Mode = "extAsymMode";

    public static final String REMOTE_VLAN = "remoteVlan";

    public static final String AIS_MEP = "aisMep";

    public static final String AIS_VLANS = "aisVlans";

    public static final String MEASURE_POINT = "measurePoint";
    
    public static final String CLEAR_ARP = "clearArp";
    
    public static final String PORT_LINK_ENABLE = "portLinkEnable";
    
    public static final String PORT_LINK_LOC = "portLinkLoc";
    
    public static final String PORT_LINK_INTF_TLV = "portLinkIntfTlv";

    /**
     * Codes 0 and 1; setMepType accepts any Integer without checking it against them, and the same
     * holds for the direction and measure-point codes below.
     */
    public static final class MEP_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer INTERFACE = 0;

        public static final Integer VLAN = 1;
    }

    public static final class MEP_DIRECTION_ENUM
    {

        private static final long serialVersionUID = 1L;

        public static final Integer INWARD = 0;

        public static final Integer OUTWARD = 1;
    }

    public static final class MEASURE_POINT_ENUM
    {

        private static final long serialVersionUID = 1L;

        public static final Integer PW = 0;

        public static final Integer AC = 1;
    }

    /**
     * Equal only when super.equals agrees, the runtime classes match exactly, and mdName, maName
     * and mepId all match, with null matching null. Example: two Mep objects with mepId 1 under
     * maName values A and B are unequal even when their mdName is the same. All other settings,
     * aisMep and aisVlans play no part.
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
        Mep other = (Mep) obj;

        return Objects.equals(this.mdName, other.mdName)
                && Objects.equals(this.maName, other.maName)
                && Objects.equals(this.mepId, other.mepId);
    }

    /**
     * Returns FeatureName.Y1731, the same constant as Ma and Md.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.Y1731;
    }

    /**
     * Folds mdName, maName and mepId into the superclass hash in that order, each null counting as
     * 0. With super.hashCode() equal to h and all three null, the result is 29791 * h (31 cubed),
     * wrapping on int overflow. Changing any of the three while the Mep sits in a hashed
     * collection leaves it filed under its old hash.
     */
    @Override
    public int hashCode()
    {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((mdName == null) ? 0 : mdName.hashCode());
        result = prime * result + ((maName == null) ? 0 : maName.hashCode());
        result = prime * result + ((mepId == null) ? 0 : mepId.hashCode());
        return result;
    }

    /**
     * These copies of the parent names are part of this Mep's identity. Ma.addMeps does not fill
     * them, so they must be set on each Mep directly.
     */
    private String mdName;

    private String maName;

    /**
     * A boxed Integer. While it is unset, it adds 0 to the hash and matches any other Mep whose
     * mepId is also unset.
     */
    private Integer mepId;

    private Integer mepType;

    private String mepIfName;

    private Integer mepPeVlan;

    private Integer mepCeVlan;

    private Integer mepDot1qVlan;

    private Integer mepDirection;

    /**
     * Boolean settings stay null until set; unboxing a getter such as getCcSendEnabled() into
     * boolean throws NullPointerException while its field is still null.
     */
    private Boolean ccSendEnabled;

    private Boolean rdiAlarmDisabled;

    private Boolean aisAlarmDisabled;

    private Boolean asymmetric;

    private Boolean extAsymMode;

    private Integer remoteVlan;

    /**
     * Stored as a String, unlike the Integer VLAN fields mepPeVlan, mepCeVlan, mepDot1qVlan and
     * remoteVlan.
     */
    private String vid;
    
    private AisMep aisMep;
    
    /**
     * Null until setAisVlans or a non-empty addAisVlans call, so getAisVlans can return null.
     */
    private Collection<AisVlan> aisVlans;

    private Integer measurePoint;

    private Boolean clearArp;
    
    private Boolean portLinkEnable;
    
    private Boolean portLinkLoc;
    
    private Boolean portLinkIntfTlv;
    
    /**
     * Ignores null or empty input. Otherwise it creates an ArrayList on first use and appends the
     * given AisVlan objects, duplicates kept. If setAisVlans stored a collection that cannot be
     * added to, this call throws.
     */
    public void addAisVlans(Collection<AisVlan> aisVlans)
    {

        if (CollectionUtils.isEmpty(aisVlans))
        {
            return;
        }

        if (null == this.aisVlans)
        {
            this.aisVlans = new ArrayList<AisVlan>();
        }
        this.aisVlans.addAll(aisVlans);
    }

    public String getMdName()
    {
        return mdName;
    }

    public String getMaName()
    {
        return maName;
    }

    public Integer getMepId()
    {
        return mepId;
    }

    public Integer getMepType()
    {
        return mepType;
    }

    public String getMepIfName()
    {
        return mepIfName;
    }

    public Integer getMepPeVlan()
    {
        return mepPeVlan;
    }

    public Integer getMepCeVlan()
    {
        return mepCeVlan;
    }

    public Integer getMepDot1qVlan()
    {
        return mepDot1qVlan;
    }

    public Integer getMepDirection()
    {
        return mepDirection;
    }

    public Boolean getCcSendEnabled()
    {
        return ccSendEnabled;
    }

    public Boolean getRdiAlarmDisabled()
    {
        return rdiAlarmDisabled;
    }

    public Boolean getAisAlarmDisabled()
    {
        return aisAlarmDisabled;
    }

    public Boolean getAsymmetric()
    {
        return asymmetric;
    }

    public Boolean getExtAsymMode()
    {
        return extAsymMode;
    }

    public Integer getRemoteVlan()
    {
        return remoteVlan;
    }

    public String getVid()
    {
        return vid;
    }
    
    public AisMep getAisMep()
    {
        return aisMep;
    }

    /**
     * Returns the stored collection itself, not a copy.
     */
    public Collection<AisVlan> getAisVlans()
    {
        return aisVlans;
    }
    
    public Integer getMeasurePoint()
    {
        return measurePoint;
    }

    public Boolean getClearArp()
    {
        return clearArp;
    }
    
    public Boolean getPortLinkEnable()
    {
        return portLinkEnable;
    }

    public Boolean getPortLinkLoc()
    {
        return portLinkLoc;
    }
    
    public Boolean getPortLinkIntfTlv()
    {
        return portLinkIntfTlv;
    }

    public void setMdName(String mdName)
    {
        this.mdName = mdName;
    }

    public void setMaName(String maName)
    {
        this.maName = maName;
    }

    public void setMepId(Integer mepId)
    {
        this.mepId = mepId;
    }

    public void setMepType(Integer mepType)
    {
        this.mepType = mepType;
    }

    public void setMepIfName(String mepIfName)
    {
        this.mepIfName = mepIfName;
    }

    public void setMepPeVlan(Integer mepPeVlan)
    {
        this.mepPeVlan = mepPeVlan;
    }

    public void setMepCeVlan(Integer mepCeVlan)
    {
        this.mepCeVlan = mepCeVlan;
    }

    public void setMepDot1qVlan(Integer mepDot1qVlan)
    {
        this.mepDot1qVlan = mepDot1qVlan;
    }

    public void setMepDirection(Integer mepDirection)
    {
        this.mepDirection = mepDirection;
    }

    public void setCcSendEnabled(Boolean ccSendEnabled)
    {
        this.ccSendEnabled = ccSendEnabled;
    }

    public void setRdiAlarmDisabled(Boolean rdiAlarmDisabled)
    {
        this.rdiAlarmDisabled = rdiAlarmDisabled;
    }

    public void setAisAlarmDisabled(Boolean aisAlarmDisabled)
    {
        this.aisAlarmDisabled = aisAlarmDisabled;
    }

    public void setAsymmetric(Boolean asymmetric)
    {
        this.asymmetric = asymmetric;
    }

    public void setExtAsymMode(Boolean extAsymMode)
    {
        this.extAsymMode = extAsymMode;
    }

    public void setRemoteVlan(Integer remoteVlan)
    {
        this.remoteVlan = remoteVlan;
    }

    public void setVid(String vid)
    {
        this.vid = vid;
    }
    
    public void setAisMep(AisMep aisMep)
    {
        this.aisMep = aisMep;
    }

    /**
     * Stores the caller's collection by reference, dropping entries added earlier through
     * addAisVlans; later addAisVlans calls then change the caller's collection.
     */
    public void setAisVlans(Collection<AisVlan> aisVlans)
    {
        this.aisVlans = aisVlans;
    }

    public void setMeasurePoint(Integer measurePoint)
    {
        this.measurePoint = measurePoint;
    }
    
    public void setClearArp(Boolean clearArp)
    {
        this.clearArp = clearArp;
    }
    
    public void setPortLinkEnable(Boolean portLinkEnable)
    {
        this.portLinkEnable = portLinkEnable;
    }

    public void setPortLinkLoc(Boolean portLinkLoc)
    {
        this.portLinkLoc = portLinkLoc;
    }
    
    public void setPortLinkIntfTlv(Boolean portLinkIntfTlv)
    {
        this.portLinkIntfTlv = portLinkIntfTlv;
    }
}
