/*
 * Models one Ma record as a value object: a flat set of boxed settings, two child collections of
 * Mep and Rmep objects, and one Ais object, all reached through plain getters and setters.
 * Identity rests on mdName and maName together with whatever the VmfMO superclass compares, and
 * equals and hashCode use exactly that pair so an Ma can act as a key in hashed collections. The
 * public String constants spell the field names. The nested classes hold named Integer codes whose
 * names match fields such as maCcmInterval, aisInterval, maMapL2vcType and maMapType. Child
 * collections are either replaced through the setters or grown lazily through addMeps and
 * addRmeps.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Extends VmfMO, so equality and hashing combine this class's two key fields with the superclass's
 * own result.
 */
public class Ma extends VmfMO
{

    private static final long serialVersionUID = 4724347022360358141L;

    /**
     * Each String constant below spells the exact name of a field in this class, from activeTime
     * through maMapEvpnName; rename a field and its constant together so the two stay identical.
     */
    public static final String ACTIVE_TIME = "activeTime";

    public static final String AIS_ENABLE = "aisEnable";

    public static final String AIS_INTERVAL = "aisInterval";

    public static final String AIS_LEVEL = "aisLevel";

    public static final String ALARM_FINISH_TIME = "alarmFinishTime";

    public static final String ALARM_OCCUR_TIME = "alarmOccurTime";

    public static final String MA_CCM_INTERVAL = "maCcmInterval";

    public static final String MA_MAP_PEER_IP = "maMapPeerIp";

    public static final String MA_MAP_L2VC_ID = "maMapL2vcId";

    public static final String MA_MAP_L2VC_TYPE = "maMapL2vcType";

    public static final String MA_MAP_TYPE = "maMapType";

    public static final String MA_MAP_VLAN_ID = "maMapVlanId";

    public static final String MA_MAP_VSI_NAME = "maMapVsiName";

    public static final String MA_MAP_CCC_NAME = "maMapCCCName";

    public static final String MA_NAME = "maName";

    public static final String MA_PKT_PRIORITY = "maPktPriority";

    public static final String MD_NAME = "mdName";

    /**
     * Unlike the scalar keys around them, MEPS and RMEPS name the two collection fields, and AIS
     * further down names the single Ais object field.
     */
    public static final String MEPS = "meps";
    public static final String RMEPS = "rmeps";

    public static final String ONE_WAY_THRESHOLD_VAL = "oneWayThresholdVal";

    public static final String SUPPRESS_ALARM_ENABLE = "suppressAlarmEnable";

    public static final String TWO_WAY_THRESHOLD_VAL = "twoWayThresholdVal";

    public static final String AIS = "ais";

    public static final String INTERFACE_TLV = "interfaceTLV";

    public static final String SENDERID_TLV = "senderIdTLV";

    public static final String PORT_STATUS_TLV = "portStatusTLV";

    public static final String MA_MAP_EVPN_NAME = "maMapEvpnName";

    /**
     * Codes do not follow duration: 0 through 6 run from INTERVAL3_3MS up to INTERVAL10MIN, then
     * 7, 8 and 9 are the shorter INTERVAL20MS, INTERVAL30MS and INTERVAL50MS. Comparing two codes
     * numerically therefore does not compare their intervals. This is a final class of Integer
     * constants rather than a Java enum, so setMaCcmInterval stores any Integer without checking
     * it against these.
     */
    public static final class MA_CCM_INTERVAL_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer INTERVAL100MS = 2;

        public static final Integer INTERVAL10MIN = 6;

        public static final Integer INTERVAL10MS = 1;

        public static final Integer INTERVAL10S = 4;

        public static final Integer INTERVAL1MIN = 5;

        public static final Integer INTERVAL1S = 3;

        public static final Integer INTERVAL20MS = 7;

        public static final Integer INTERVAL3_3MS = 0;

        public static final Integer INTERVAL30MS = 8;

        public static final Integer INTERVAL50MS = 9;
    }

    /**
     * Only two codes, 0 for INTERVAL1S and 1 for INTERVAL60S; setAisInterval takes any Integer
     * without checking it against them.
     */
    public static final class AIS_INTERVAL_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer INTERVAL1S = 0;

        public static final Integer INTERVAL60S = 1;
    }

    /**
     * Holds two pairs of names with equal values: ETHERNET and L2VC_RAW are both 1, and VLAN and
     * L2VC_TAGGED are both 0. A stored maMapL2vcType of 1 therefore reads back the same whichever
     * of its two names was used to set it.
     */
    public static final class MA_MAP_L2VC_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer ETHERNET = 1;

        public static final Integer VLAN = 0;

        public static final Integer L2VC_RAW = 1;

        public static final Integer L2VC_TAGGED = 0;
    }

    /**
     * NO_BIND is 0 and the binding kinds run from 1 to 6. The names line up with the fields
     * maMapVlanId, maMapL2vcId, maMapVsiName, maMapCCCName, maMapEvpnName and maMapBdId, but no
     * code here ties the value of maMapType to which of those fields is filled.
     */
    public static final class MA_MAP_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer BIND_L2VC = 2;

        public static final Integer BIND_VLAN = 1;

        public static final Integer BIND_VSI = 3;

        public static final Integer BIND_CCC = 4;

        public static final Integer NO_BIND = 0;

        public static final Integer BIND_EVPN = 5;

        public static final Integer BIND_BD = 6;
    }

    /**
     * Two Ma objects are equal when super.equals accepts them, their runtime classes are exactly
     * the same, and both mdName and maName match, with two nulls counting as a match. Every other
     * setting and both child collections are ignored. Because of the getClass test, a subclass
     * instance never equals a plain Ma.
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
        Ma other = (Ma) obj;

        return Objects.equals(this.mdName, other.mdName)
                && Objects.equals(this.maName, other.maName);
    }

    /**
     * Every Ma reports FeatureName.Y1731 whatever its field values; Md and Mep return the same
     * constant.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.Y1731;
    }

    /**
     * Mixes the superclass hash with mdName and then maName, the same fields equals compares, so
     * equal objects hash alike. Example: with super.hashCode() equal to h and both names null, the
     * result is 31 * (31 * h + 0) + 0 = 961 * h, wrapping on int overflow. setMdName and setMaName
     * change this value, so change those fields only while the object is outside any HashSet or
     * HashMap key.
     */
    @Override
    public int hashCode()
    {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((mdName == null) ? 0 : mdName.hashCode());
        result = prime * result + ((maName == null) ? 0 : maName.hashCode());
        return result;
    }

    /**
     * Every setting is a boxed type and starts as null, so each can be left unset. Unboxing a
     * getter such as getAisEnable() into a primitive throws NullPointerException while its field
     * is still null.
     */
    private Integer activeTime;

    private Boolean aisEnable;

    private Integer aisInterval;

    private Integer aisLevel;

    private Integer alarmFinishTime;

    private Integer alarmOccurTime;

    private Integer maCcmInterval;

    private String maMapPeerIp;

    private Long maMapL2vcId;

    private Integer maMapL2vcType;

    private Integer maMapType;

    private Integer maMapVlanId;

    private String maMapVsiName;

    private String maMapCCCName;

    /**
     * Together with mdName, the only field of this class that takes part in equals and hashCode.
     */
    private String maName;

    private Integer maPktPriority;

    private String mdName;

    /**
     * Stays null until setMeps or a non-empty addMeps call, so getMeps can return null.
     */
    private Collection<Mep> meps;

    private Long oneWayThresholdVal;

    private Collection<Rmep> rmeps;

    private Boolean suppressAlarmEnable;

    private Long twoWayThresholdVal;

    private Ais ais;

    private String maMapEvpnName;

    private Integer maMapBdId;

    /**
     * The three TLV flags are boxed Booleans, so null, true and false are three separate states
     * for callers to handle.
     */
    private Boolean interfaceTLV;

    private Boolean senderIdTLV;

    private Boolean portStatusTLV;

    /**
     * Appends the given Mep objects to the current collection. Null or empty input is a no-op and
     * leaves meps null if it was null. The ArrayList is created on first use and keeps duplicates,
     * so passing the same Mep twice stores it twice. Nothing here copies this Ma's mdName or
     * maName into the added Mep objects. If setMeps stored a collection that does not support
     * adding, this call throws.
     */
    public void addMeps(Collection<Mep> meps)
    {

        if (CollectionUtils.isEmpty(meps))
        {
            return;
        }

        if (null == this.meps)
        {
            this.meps = new ArrayList<Mep>();
        }
        this.meps.addAll(meps);
    }

    /**
     * Same pattern as addMeps for rmeps: null or empty input is ignored, an ArrayList is created
     * on first use, and entries are appended as given, duplicates included.
     */
    public void addRmeps(Collection<Rmep> rmeps)
    {

        if (CollectionUtils.isEmpty(rmeps))
        {
            return;
        }

        if (null == this.rmeps)
        {
            this.rmeps = new ArrayList<Rmep>();
        }
        this.rmeps.addAll(rmeps);
    }

    public Integer getActiveTime()
    {
        return activeTime;
    }

    public Boolean getAisEnable()
    {
        return aisEnable;
    }

    public Integer getAisInterval()
    {
        return aisInterval;
    }

    public Integer getAisLevel()
    {
        return aisLevel;
    }

    public Integer getAlarmFinishTime()
    {
        return alarmFinishTime;
    }

    public Integer getAlarmOccurTime()
    {
        return alarmOccurTime;
    }

    public Integer getMaCcmInterval()
    {
        return maCcmInterval;
    }

    public String getMaMapPeerIp()
    {
        return maMapPeerIp;
    }

    public Long getMaMapL2vcId()
    {
        return maMapL2vcId;
    }

    public Integer getMaMapL2vcType()
    {
        return maMapL2vcType;
    }

    public Integer getMaMapType()
    {
        return maMapType;
    }

    public Integer getMaMapVlanId()
    {
        return maMapVlanId;
    }

    public String getMaMapVsiName()
    {
        return maMapVsiName;
    }

    /**
     * 获取maMapCCCName
     * 
     * @return the maMapCCCName
     */
    public String getMaMapCCCName()
    {
        return maMapCCCName;
    }

    public String getMaName()
    {
        return maName;
    }

    public Integer getMaPktPriority()
    {
        return maPktPriority;
    }

    public String getMdName()
    {
        return mdName;
    }

    /**
     * Returns the stored collection itself, not a copy, so changes a caller makes through it show
     * up in this Ma.
     */
    public Collection<Mep> getMeps()
    {
        return meps;
    }

    public Long getOneWayThresholdVal()
    {
        return oneWayThresholdVal;
    }

    public Collection<Rmep> getRmeps()
    {
        return rmeps;
    }

    public Boolean getSuppressAlarmEnable()
    {
        return suppressAlarmEnable;
    }

    public Long getTwoWayThresholdVal()
    {
        return twoWayThresholdVal;
    }

    public Ais getAis()
    {
        return ais;
    }

    public void setActiveTime(Integer activeTime)
    {
        this.activeTime = activeTime;
    }

    public void setAisEnable(Boolean aisEnable)
    {
        this.aisEnable = aisEnable;
    }

    public void setAisInterval(Integer aisInterval)
    {
        this.aisInterval = aisInterval;
    }

    public void setAisLevel(Integer aisLevel)
    {
        this.aisLevel = aisLevel;
    }

    public void setAlarmFinishTime(Integer alarmFinishTime)
    {
        this.alarmFinishTime = alarmFinishTime;
    }

    public void setAlarmOccurTime(Integer alarmOccurTime)
    {
        this.alarmOccurTime = alarmOccurTime;
    }

    public void setMaCcmInterval(Integer maCcmInterval)
    {
        this.maCcmInterval = maCcmInterval;
    }

    public void setMaMapPeerIp(String maMapPeerIp)
    {
        this.maMapPeerIp = maMapPeerIp;
    }

    public void setMaMapL2vcId(Long maMapL2vcId)
    {
        this.maMapL2vcId = maMapL2vcId;
    }

    public void setMaMapL2vcType(Integer maMapL2vcType)
    {
        this.maMapL2vcType = maMapL2vcType;
    }

    public void setMaMapType(Integer maMapType)
    {
        this.maMapType = maMapType;
    }

    public void setMaMapVlanId(Integer maMapVlanId)
    {
        this.maMapVlanId = maMapVlanId;
    }

    public void setMaMapVsiName(String maMapVsiName)
    {
        this.maMapVsiName = maMapVsiName;
    }

    /**
     * 设置maMapCCCName
     * 
     * @param maMapCCCName the maMapCCCName to set
     */
    public void setMaMapCCCName(String maMapCCCName)
    {
        this.maMapCCCName = maMapCCCName;
    }

    public void setMaName(String maName)
    {
        this.maName = maName;
    }

    public void setMaPktPriority(Integer maPktPriority)
    {
        this.maPktPriority = maPktPriority;
    }

    public void setMdName(String mdName)
    {
        this.mdName = mdName;
    }

    /**
     * Stores the caller's collection by reference and drops any earlier one, including entries
     * added by addMeps. A later addMeps call then writes into the caller's collection. Passing
     * null clears the field so that the next addMeps starts a fresh list.
     */
    public void setMeps(Collection<Mep> meps)
    {
        this.meps = meps;
    }

    public void setOneWayThresholdVal(Long oneWayThresholdVal)
    {
        this.oneWayThresholdVal = oneWayThresholdVal;
    }

    /**
     * Replaces rmeps by reference, with the same effects on later addRmeps calls as setMeps has on
     * addMeps.
     */
    public void setRmeps(Collection<Rmep> rmeps)
    {
        this.rmeps = rmeps;
    }

    public void setSuppressAlarmEnable(Boolean suppressAlarmEnable)
    {
        this.suppressAlarmEnable = suppressAlarmEnable;
    }

    public void setTwoWayThresholdVal(Long twoWayThresholdVal)
    {
        this.twoWayThresholdVal = twoWayThresholdVal;
    }

    public void setAis(Ais ais)
    {
        this.ais = ais;
    }

    /**
     * get MaMapEvpnName
     */
    public String getMaMapEvpnName()
    {
        return maMapEvpnName;
    }

    /**
     * set MaMapEvpnName
     * 
     * @param maMapEvpnName
     */
    public void setMaMapEvpnName(String maMapEvpnName)
    {
        this.maMapEvpnName = maMapEvpnName;
    }

    public Integer getMaMapBdId()
    {
        return maMapBdId;
    }

    public void setMaMapBdId(Integer maMapBdId)
    {
        this.maMapBdId = maMapBdId;
    }

    public Boolean getInterfaceTLV()
    {
        return interfaceTLV;
    }

    public Boolean getSenderIdTLV()
    {
        return senderIdTLV;
    }

    public Boolean getPortStatusTLV()
    {
        return portStatusTLV;
    }

    public void setInterfaceTLV(Boolean interfaceTLV)
    {
        this.interfaceTLV = interfaceTLV;
    }

    public void setSenderIdTLV(Boolean senderIdTLV)
    {
        this.senderIdTLV = senderIdTLV;
    }

    public void setPortStatusTLV(Boolean portStatusTLV)
    {
        this.portStatusTLV = portStatusTLV;
    }
}
