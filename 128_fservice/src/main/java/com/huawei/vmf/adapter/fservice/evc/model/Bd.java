/*
 * Holds the settings and state of one BD as a VmfMO tagged with the EVC feature. Its fields cover
 * numeric codes for switches, pipe modes, service class, color, trust type and status, plus text
 * fields and a collection of ServicePoint members. Most Integer switch and mode fields have a
 * nested class of Integer constants listing their allowed codes, and each public String constant
 * holds the name of a field. Identity rests on the superclass fields plus bdId alone. Service
 * points can be replaced wholesale with setServicePoints or appended with addServicePoints.
 */
package com.huawei.vmf.adapter.fservice.evc.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class Bd extends VmfMO
{
    /**
     * Each of these String constants holds the exact name of a Bd field, so a field rename leaves
     * its constant pointing at the old name; bdTag, bdDesc, macAgingTime, dsName and servicePoints
     * have no such constant.
     */
    public static final String SPLITMODE = "splitMode";
    
    public static final String PIPEMODE = "pipeMode";
    
    public static final String INGPIPEMODE = "ingPipeMode";
    
    public static final String EGPIPEMODE = "egPipeMode";
    
    public static final String SERVICE_CLASS = "serviceClass";
    
    public static final String COLOR = "color";
    
    public static final String TRUST_TYPE = "trustType";
    
    public static final String SPLIT_HORIZON = "splitHorizon";
    
    public static final String ADMIN_STATUS = "adminStatus";
    
    public static final String OPER_STATUS = "operStatus";
    
    public static final String STATISTIC = "statistic";
    
    public static final String STATISTIC_DISCARD = "statisticDiscard";
    
    public static final String BROADCAST_DISCARD = "broadcastDiscard";
    
    public static final String UNKNOWN_MULTICAST_DISCARD = "unknownMulticastDiscard";
    
    public static final String UNKNOWN_UNICAST_DISCARD = "unknownUnicastDiscard";
    
    public static final String MAC_LEARN = "macLearn";
    
    public static final String MAC_FAST_CLEAR_ENABLE = "macFastClearEnable";
    
    public static final String BD_ID = "bdId";
    
    public static final String EVPN_NAME = "evpnName";
    
    /**
     * Changing this value makes Java serialization reject Bd objects written under the old value.
     */
    private static final long serialVersionUID = -4559523590111764710L;
    
    /*************************************************************************
    Attribute bdId
    
    BD Key Index
    *************************************************************************/
    private Integer bdId;
    
    /*************************************************************************
    Attribute bdTag
    
    BD Tag
    *************************************************************************/
    private Integer bdTag;
    
    /*************************************************************************
    Attribute evpnName
    
    Name of EVPN Instance
    *************************************************************************/
    private String evpnName;
    
    /*************************************************************************
    Attribute bdDesc
    
    Bridge description
    *************************************************************************/
    private String bdDesc;
    
    /*************************************************************************
    Attribute splitHorizon
    
    Split Horizon
    *************************************************************************/
    private Integer splitHorizon;

    /**
     * Codes for splitHorizon in Bd: 0 enables and 1 disables. ServicePoint.SPLIT_HORIZON_ENUM uses
     * 1 for enable, so the same number means opposite things in the two classes.
     */
    public static final class SPLIT_HORIZON_ENUM
    {

        public static final Integer ENABLE = 0;

        public static final Integer DISABLE = 1;

    }
    
    /*************************************************************************
    Attribute statistic
    
    Statistic
    *************************************************************************/
    private Integer statistic;

    /**
     * Like the other on/off switches in this class, statistic uses 0 for enabled and 1 for
     * disabled, so a nonzero value does not mean on.
     */
    public static final class STATISTIC_ENUM
    {

        public static final Integer ENABLE = 0;

        public static final Integer DISABLE = 1;

    }
    
    /*************************************************************************
    Attribute statisticDiscard
    
    Statistic Discard
    *************************************************************************/
    private Integer statisticDiscard;

    /**
     * statisticDiscard follows the same coding as statistic: 0 is on and 1 is off.
     */
    public static final class STATISTIC_DISCARD_ENUM
    {

        public static final Integer ENABLE = 0;

        public static final Integer DISABLE = 1;

    }
    
    /*************************************************************************
    Attribute broadcastDiscard
    
    Broadcast Packet Discard
    *************************************************************************/
    private Integer broadcastDiscard;

    /**
     * For broadcastDiscard, 0 turns discarding of broadcast packets on and 1 turns it off.
     */
    public static final class BROADCAST_DISCARD_ENUM
    {

        public static final Integer ENABLE = 0;

        public static final Integer DISABLE = 1;

    }
    
    /*************************************************************************
    Attribute unknownMulticastDiscard
    
    Unknown Multicast Packet Discard
    *************************************************************************/
    private Integer unknownMulticastDiscard;

    /**
     * Same 0-on, 1-off coding, applied to discarding unknown multicast packets.
     */
    public static final class UNKNOWN_MULTICAST_DISCARD_ENUM
    {

        public static final Integer ENABLE = 0;

        public static final Integer DISABLE = 1;

    }
    
    /*************************************************************************
    Attribute unknownUnicastDiscard
    
    Unknown UniCast Packet Discard
    *************************************************************************/
    private Integer unknownUnicastDiscard;

    /**
     * Same 0-on, 1-off coding, applied to discarding unknown unicast packets.
     */
    public static final class UNKNOWN_UNICAST_DISCARD_ENUM
    {

        public static final Integer ENABLE = 0;

        public static final Integer DISABLE = 1;

    }
    
    /*************************************************************************
    Attribute macLearn
    
    MAC Learning
    *************************************************************************/
    private Integer macLearn;

    /**
     * macLearn uses 0 for learning on and 1 for off. Because the field is an Integer, null stands
     * for no value given, which is distinct from either code.
     */
    public static final class MAC_LEARN_ENUM
    {

        public static final Integer ENABLE = 0;

        public static final Integer DISABLE = 1;

    }
    
    /*************************************************************************
    Attribute macFastClearEnable
    
    Fast clear the MAC Entry when the port is down
    *************************************************************************/
    private Integer macFastClearEnable;

    /**
     * macFastClearEnable also uses 0 for on and 1 for off, like the other switches in Bd.
     */
    public static final class MAC_FAST_CLEAR_ENABLE_ENUM
    {

        public static final Integer ENABLE = 0;

        public static final Integer DISABLE = 1;

    }
    
    /*************************************************************************
    Attribute macAgingTime
    
    MAC Aging Time
    *************************************************************************/
    private Integer macAgingTime;
    
    /*************************************************************************
    Attribute splitMode
    
    Split Enable
    *************************************************************************/
    private Boolean splitMode;
    
    /*************************************************************************
    Attribute pipeMode
    
    Pipe Mode(Run Mode)
    *************************************************************************/
    private Integer pipeMode;

    /**
     * Allowed pipeMode codes run from 0 to 2. ingPipeMode and egPipeMode use the same three
     * numbers in their own classes, so a code means the same mode in all three fields.
     */
    public static final class PIPE_MODE_ENUM
    {

        public static final Integer PIPE = 0;

        public static final Integer SHORTPIPE = 1;

        public static final Integer UNIFORM = 2;

    }
    
    /*************************************************************************
    Attribute ingPipeMode
    
    Pipe Mode(Ingress)
    *************************************************************************/
    private Integer ingPipeMode;

    public static final class ING_PIPE_MODE_ENUM
    {

        public static final Integer PIPE = 0;

        public static final Integer SHORTPIPE = 1;

        public static final Integer UNIFORM = 2;

    }
    
    /*************************************************************************
    Attribute egPipeMode
    
    Pipe Mode(Egress)
    *************************************************************************/
    private Integer egPipeMode;

    public static final class EG_PIPE_MODE_ENUM
    {

        public static final Integer PIPE = 0;

        public static final Integer SHORTPIPE = 1;

        public static final Integer UNIFORM = 2;

    }
    
    /*************************************************************************
    Attribute serviceClass
    
    Default Service Class
    *************************************************************************/
    private Integer serviceClass;

    /**
     * serviceClass codes run from 0 to 7 in the listed order, AF1 through EF, so BE is 4, not 0.
     */
    public static final class SERVICE_CLASS_ENUM
    {

        public static final Integer AF1 = 0;

        public static final Integer AF2 = 1;

        public static final Integer AF3 = 2;

        public static final Integer AF4 = 3;

        public static final Integer BE = 4;

        public static final Integer CS6 = 5;

        public static final Integer CS7 = 6;

        public static final Integer EF = 7;

    }
    
    /*************************************************************************
    Attribute color
    
    Default Service Color
    *************************************************************************/
    private Integer color;

    /**
     * The codes are not in green, yellow, red order: RED is 1 and YELLOW is 2.
     */
    public static final class COLOR_ENUM
    {

        public static final Integer GREEN = 0;

        public static final Integer RED = 1;

        public static final Integer YELLOW = 2;

    }
    
    /*************************************************************************
    Attribute dsName
    
    Name of DS Template
    *************************************************************************/
    private String dsName;
    
    /*************************************************************************
    Attribute trustType
    
    Trusted Priority Type
    *************************************************************************/
    private Integer trustType;

    /**
     * trustType takes one of three codes, 0 to 2, chosen by which priority is trusted.
     */
    public static final class TRUST_TYPE_ENUM
    {

        public static final Integer OUTPRI = 0;

        public static final Integer INPRI = 1;

        public static final Integer IPDSCP = 2;

    }
    
    /*************************************************************************
    Attribute adminStatus
    
    Administrative status
    *************************************************************************/
    private Integer adminStatus;

    /**
     * adminStatus uses 0 for UP and 1 for DOWN.
     */
    public static final class ADMIN_STATUS_ENUM
    {

        public static final Integer UP = 0;

        public static final Integer DOWN = 1;

    }
    
    /*************************************************************************
    Attribute operStatus
    
    Operational Status
    *************************************************************************/
    private Integer operStatus;

    /**
     * operStatus is coded differently from adminStatus: here UP is 1 and DOWN is 0, with 2 for
     * admin-down and 3 for invalid. The two status fields therefore cannot be compared by their
     * raw numbers.
     */
    public static final class OPER_STATUS_ENUM
    {

        public static final Integer UP = 1;

        public static final Integer DOWN = 0;

        /**
         * ADMINDOWN (2) is its own operational state, separate from DOWN (0).
         */
        public static final Integer ADMINDOWN = 2;
        
        /**
         * 无效
         */
        public static final Integer INVALID = 3;

    }
    
    /*************************************************************************
    Component servicePoints
    
    The ServicePoint information
    *************************************************************************/
    private Collection<ServicePoint> servicePoints;
    
    /**
     * Appends the given points to this BD's collection. A null or empty argument changes nothing,
     * so servicePoints stays null if it was null before. Otherwise the collection is created as an
     * ArrayList on first use. Duplicates are not filtered, so adding the same point twice stores
     * it twice.
     */
    public void addServicePoints(Collection<ServicePoint> servicePoints) {
        
        if (CollectionUtils.isEmpty(servicePoints)) {
            return;
        }
        
        // 如果已经为null，重新创建servicePoints对象
        if (null == this.servicePoints) {
            this.servicePoints = new ArrayList<ServicePoint>();
        }
        // If servicePoints came from setServicePoints, the elements go into that caller-supplied
        // collection itself, because the setter keeps the reference it was given.
        this.servicePoints.addAll(servicePoints);
    }
    
    

    /**
     * Combines the superclass hash with bdId. For example, a superclass hash of 7 and a bdId of 10
     * give 31*7+10 = 227, and a null bdId adds 0. No other Bd field, servicePoints included,
     * affects the hash, which matches equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((bdId == null) ? 0 : bdId.hashCode());
        return result;
    }

    /**
     * Two objects are equal only when the superclass says so, both are exactly the class Bd, and
     * their bdId values are equal or both null. A subclass instance never matches, and settings
     * such as macLearn or adminStatus do not affect equality.
     */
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
        Bd other = (Bd) obj;
        if (bdId == null) {
            if (other.bdId != null) {
                return false;
            }
        } else if (!bdId.equals(other.bdId)) {
            return false;
        }
        return true;
    }

    /**
     * Tags every Bd with the EVC feature, whatever its field values.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.EVC;
    }

    /**
     * This key index takes part in equals and hashCode, and BdFdnParser.getFdn also passes it into
     * the FDN.
     */
    public Integer getBdId() {
        return bdId;
    }

    public Integer getBdTag() {
        return bdTag;
    }

    public String getEvpnName() {
        return evpnName;
    }

    public String getBdDesc() {
        return bdDesc;
    }

    public Integer getSplitHorizon() {
        return splitHorizon;
    }

    public Integer getStatistic() {
        return statistic;
    }

    public Integer getStatisticDiscard() {
        return statisticDiscard;
    }

    public Integer getBroadcastDiscard() {
        return broadcastDiscard;
    }

    public Integer getUnknownMulticastDiscard() {
        return unknownMulticastDiscard;
    }

    public Integer getUnknownUnicastDiscard() {
        return unknownUnicastDiscard;
    }

    public Integer getMacLearn() {
        return macLearn;
    }

    public Integer getMacFastClearEnable() {
        return macFastClearEnable;
    }

    public Integer getMacAgingTime() {
        return macAgingTime;
    }

    /**
     * The value may be null as well as true or false, since the field is a Boolean object.
     */
    public Boolean getSplitMode() {
        return splitMode;
    }

    public Integer getPipeMode() {
        return pipeMode;
    }

    public Integer getIngPipeMode() {
        return ingPipeMode;
    }

    public Integer getEgPipeMode() {
        return egPipeMode;
    }

    public Integer getServiceClass() {
        return serviceClass;
    }

    public Integer getColor() {
        return color;
    }

    public String getDsName() {
        return dsName;
    }

    public Integer getTrustType() {
        return trustType;
    }

    public Integer getAdminStatus() {
        return adminStatus;
    }

    public Integer getOperStatus() {
        return operStatus;
    }
    
    /**
     * Returns null until setServicePoints, or an addServicePoints call with a non-empty argument,
     * has supplied a collection. The stored collection itself is returned, so changes made through
     * it change this Bd.
     */
    public Collection<ServicePoint> getServicePoints() {
        return servicePoints;
    }
    
    /**
     * Changing bdId changes hashCode and equals, so a Bd that is re-keyed while stored in a
     * HashSet or HashMap stays filed under its old hash.
     */
    public void setBdId(Integer bdId) {
        this.bdId = bdId;
    }

    public void setBdTag(Integer bdTag) {
        this.bdTag = bdTag;
    }

    public void setEvpnName(String evpnName) {
        this.evpnName = evpnName;
    }

    public void setBdDesc(String bdDesc) {
        this.bdDesc = bdDesc;
    }

    public void setSplitHorizon(Integer splitHorizon) {
        this.splitHorizon = splitHorizon;
    }

    public void setStatistic(Integer statistic) {
        this.statistic = statistic;
    }

    public void setStatisticDiscard(Integer statisticDiscard) {
        this.statisticDiscard = statisticDiscard;
    }

    public void setBroadcastDiscard(Integer broadcastDiscard) {
        this.broadcastDiscard = broadcastDiscard;
    }

    public void setUnknownMulticastDiscard(Integer unknownMulticastDiscard) {
        this.unknownMulticastDiscard = unknownMulticastDiscard;
    }

    public void setUnknownUnicastDiscard(Integer unknownUnicastDiscard) {
        this.unknownUnicastDiscard = unknownUnicastDiscard;
    }

    public void setMacLearn(Integer macLearn) {
        this.macLearn = macLearn;
    }

    public void setMacFastClearEnable(Integer macFastClearEnable) {
        this.macFastClearEnable = macFastClearEnable;
    }

    public void setMacAgingTime(Integer macAgingTime) {
        this.macAgingTime = macAgingTime;
    }

    public void setSplitMode(Boolean splitMode) {
        this.splitMode = splitMode;
    }

    public void setPipeMode(Integer pipeMode) {
        this.pipeMode = pipeMode;
    }

    public void setIngPipeMode(Integer ingPipeMode) {
        this.ingPipeMode = ingPipeMode;
    }

    public void setEgPipeMode(Integer egPipeMode) {
        this.egPipeMode = egPipeMode;
    }

    public void setServiceClass(Integer serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public void setDsName(String dsName) {
        this.dsName = dsName;
    }

    public void setTrustType(Integer trustType) {
        this.trustType = trustType;
    }

    /**
     * Expects one of the ADMIN_STATUS_ENUM codes, where UP is 0; the value is stored without any
     * check.
     */
    public void setAdminStatus(Integer adminStatus) {
        this.adminStatus = adminStatus;
    }

    /**
     * Expects one of the OPER_STATUS_ENUM codes, where UP is 1; the value is stored without any
     * check.
     */
    public void setOperStatus(Integer operStatus) {
        this.operStatus = operStatus;
    }

    /**
     * Stores the given reference as is and replaces any earlier collection, including points added
     * by addServicePoints. Passing null returns the field to its unset state.
     */
    public void setServicePoints(Collection<ServicePoint> servicePoints) {
        this.servicePoints = servicePoints;
    }
    
    
}
