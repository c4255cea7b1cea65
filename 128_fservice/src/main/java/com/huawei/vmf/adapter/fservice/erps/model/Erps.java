/*
 * Holds the settings and state of one ERPS ring, tagged with the ERPS feature. It keeps the
 * protocol version, control VLAN, MAC addresses, the east, west and rpl interface names, the
 * revertive, virtual-channel and loop-detect flags, and timers. It also keeps status codes for
 * port forwarding, the state machine and the last switch request. Most coded fields are Integers
 * whose meanings live in the nested _ENUM holder classes, and every setter stores its value
 * unchecked. Equality and hashing add ringID alone to VmfMO's identity, while the two VLAN-list
 * getters trim their text and store it back, so reading them mutates the object.
 */
package com.huawei.vmf.adapter.fservice.erps.model;

import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class Erps extends VmfMO
{
    private static final long serialVersionUID = -6468611513736611028L;
    
    /**
     * Name constants spell field names as text; e.g. CONTROL_VLANID is "controlVlanID".
     * VIRT_CHANL_VLANS and VIRT_CHANL_VLANS_TO_DB name two separate text fields, both trimmed when
     * read.
     */
    public static final String MAIN_RING_ID = "mainRingId";
    
    public static final String IS_VIRTUAL_CHANNEL_ENABLE = "isVirtualChannelEnable";
    
    public static final String VIRT_CHANL_VLANS = "virtChanlVlans";
    
    public static final String VIRT_CHANL_VLANS_TO_DB = "virtChanlVlansToDb";
    
    public static final String VERSION = "version";
    
    public static final String CONTROL_VLANID = "controlVlanID";
    
    public static final String IS_REVERTIVE_ENABLE = "isRevertiveEnable";
    
    public static final String ETH_TYPE = "ethType";
    
    public static final String PORT_ROLE = "portRole";

    public static final String LOOP_DETECT = "loopDetect";
    
    /**
     * The only field of this class that takes part in equals and hashCode.
     */
    private Integer ringID;
    
    /**
     * Takes VERSION_ENUM codes 1 or 2; the setter does not check this.
     */
    private Integer version;
    
    private Integer controlVlanID;
    
    /**
     * MAC addresses are kept as text in whatever form the setter receives; no format is checked.
     */
    private String curNodeMac;
    
    private String destMac;
    
    /**
     * East, west and rpl interface names, stored as given.
     */
    private String eastIfName;
    
    private String westIfName;
    
    private String rplIfName;
    
    /**
     * The flag fields isRevertiveEnable, isVirtualChannelEnable and loopDetect use 0 for off and 1
     * for on, per their _ENUM classes.
     */
    private Integer isRevertiveEnable;
    
    private Integer isVirtualChannelEnable;
    
    /**
     * VLAN lists are kept as text; their getters trim surrounding whitespace and store the trimmed
     * form back.
     */
    private String virtChanlVlans;
    
    private String virtChanlVlansToDb;
    
    /**
     * Coded by ETH_TYPE_ENUM: 0 for transmit, 1 for standard.
     */
    private Integer ethType;
    
    private Integer portRole;
    
    private Integer loopDetect;
    
    private Integer mainRingId;
    
    private String messageSourceMac;
    
    /**
     * Timer values are stored as given; this class fixes no unit or range for them.
     */
    private Integer guardTimer;
    
    private Integer holdoffTimer;
    
    private Integer wtrTimer;
    
    private Integer rapsMel;
    
    private Integer intervals;
    
    /**
     * dnfState through rbState hold status codes described by the matching _ENUM classes below;
     * lastSwitchRequest uses LAST_SWITCH_REQUEST_ENUM.
     */
    private Integer dnfState;
    
    private Integer eastPortFwdStatus;
    
    private Integer westPortFwdStatus;
    
    private Integer runningMachineState;
    
    private Integer lastSwitchRequest;
    
    private Integer rbState;
    
    /**
     * The _ENUM classes are plain holders of Integer constants, not Java enums, so the fields can
     * hold any Integer; compare codes with equals rather than ==.
     */
    public static final class LOOP_DETECT_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer DISABLE = 0;
        
        public static final Integer ENABLE = 1;
    }
    
    /**
     * These flag codes use FALSE 0 and TRUE 1 instead of Boolean, so a null field means unset,
     * which is distinct from 0.
     */
    public static final class IS_REVERTIVE_ENABLE_ENUM
    {
        
        private static final long serialVersionUID = 1L;
        
        public static final Integer FALSE = 0;
        
        public static final Integer TRUE = 1;
    }
    
    public static final class IS_VIRTUAL_CHANNEL_ENABLE_ENUM
    {
        
        private static final long serialVersionUID = 1L;
        
        public static final Integer FALSE = 0;
        
        public static final Integer TRUE = 1;
    }
    
    public static final class ETH_TYPE_ENUM
    {
        
        private static final long serialVersionUID = 1L;
        
        public static final Integer TRANSMIT = 0;
        
        public static final Integer STANDARD = 1;
    }
    
    /**
     * UNKNOWN is 255, outside the -128 to 127 range that Integer.valueOf caches, so == against a
     * separately boxed 255 can be false where equals is true.
     */
    public static final class WEST_PORT_FWD_STATUS_ENUM
    {
        
        private static final long serialVersionUID = 1L;
        
        public static final Integer UNKNOWN = 255;
        
        public static final Integer DISCARDING = 0;
        
        public static final Integer FORWARDING = 1;
    }
    
    /**
     * Same codes as WEST_PORT_FWD_STATUS_ENUM, for the east port.
     */
    public static final class EAST_PORT_FWD_STATUS_ENUM
    {
        
        private static final long serialVersionUID = 1L;
        
        public static final Integer UNKNOWN = 255;
        
        public static final Integer DISCARDING = 0;
        
        public static final Integer FORWARDING = 1;
    }
    
    /**
     * Codes 0 to 4 for runningMachineState, one constant each.
     */
    public static final class RUNNING_MACHINE_STATE_ENUM
    {
        
        private static final long serialVersionUID = 1L;
        
        public static final Integer IDLE = 0;
        
        public static final Integer PROTECTION = 1;
        
        public static final Integer FORCED_SWITCH = 2;
        
        public static final Integer MANUAL_SWITCH = 3;
        
        public static final Integer PENDING = 4;
    }
    
    /**
     * DNF_STATE_ENUM and RB_STATE_ENUM are two-value codes: 0 for the NO_ case, 1 otherwise.
     */
    public static final class DNF_STATE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer NO_DNF = 0;
        
        public static final Integer DNF = 1;
    }
    
    public static final class RB_STATE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer NO_RB = 0;
        
        public static final Integer RB = 1;
    }
    
    /**
     * Codes 1 to 15, each used once but declared out of numeric order, so check the whole list
     * before adding a code; e.g. 8 is INITIAL_REQUEST, declared last.
     */
    public static final class LAST_SWITCH_REQUEST_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer CLEAR = 9;
        
        public static final Integer FS = 10;
        
        public static final Integer RAPS_FS = 11;
        
        public static final Integer LOCAL_SF = 6;
        
        public static final Integer LOCAL_CLEAR_SF = 7;
        
        public static final Integer RAPS_SF = 5;
        
        public static final Integer RAPS_MS = 12;
        
        public static final Integer MS = 13;
        
        public static final Integer WTREXPIRED = 4;
        
        public static final Integer WTRRUNNING = 3;
        
        public static final Integer WTBEXPIRED = 15;
        
        public static final Integer WTBRUNNING = 14;
        
        public static final Integer RAPS_NRRB = 2;
        
        public static final Integer RAPS_NR = 1;
        
        public static final Integer INITIAL_REQUEST = 8;
    }
    
    /**
     * Codes 0 to 3 for portRole, declared in numeric order.
     */
    public static final class PORT_ROLE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer COMMON = 0;
        
        public static final Integer RPL_OWNER = 1;
        
        public static final Integer RPL_NEIGHBOUR = 2;
        
        public static final Integer RPL_NEXT_NEIGHBOUR = 3;
    }
    
    /**
     *  协议版本
     */
    public static final class VERSION_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * ERPS V1
         */
        public static final Integer V1 = 1;
        
        /**
         * ERPS V2
         */
        public static final Integer V2 = 2;
        
    }
    
    /**
     * Reports ERPS, as do ActionSwitchInfo and ErpsVlanSwitch.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.ERPS;
    }
    
    /**
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Folds ringID into VmfMO's hash, using 0 for null; e.g. a parent hash of 10 and ringID 3
        // give 31*10+3 = 313.
        int result = super.hashCode();
        result = prime * result + ((this.ringID == null) ? 0 : this.ringID.hashCode());
        return result;
    }
    
    /**
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#equals(java.lang.Object)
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
        // Requires an exact class match after the parent check, so a subclass of Erps never equals
        // an Erps; this also makes the cast below succeed.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        Erps other = (Erps) obj;
        // Null-safe ringID test: two nulls match.
        if (this.ringID == null)
        {
            if (other.ringID != null)
            {
                return false;
            }
        }
        else if (!this.ringID.equals(other.ringID))
        {
            return false;
        }
        return true;
    }
    
    /**
     * 方法：获取<获取VirtChanlVlans> <br>
     * 
     * @return String    
     */
    public String getVirtChanlVlans()
    {
        // Trims only when StringUtil.isEmpty reports text present, and writes the result back, so
        // a read changes the field; e.g. "  100,200 " is returned as "100,200" and stored that
        // way.
        if (!StringUtil.isEmpty(this.virtChanlVlans))
        {
            this.virtChanlVlans = this.virtChanlVlans.trim();
        }
        return virtChanlVlans;
    }
    
    /**
     * 方法：获取<获取VirtChanlVlansToDb> <br>
     * 
     * @return String    
     */
    public String getVirtChanlVlansToDb()
    {
        // Same trim-and-store-back as getVirtChanlVlans, for the second list; a call to this
        // getter is therefore also a write.
        if (!StringUtil.isEmpty(this.virtChanlVlansToDb))
        {
            this.virtChanlVlansToDb = this.virtChanlVlansToDb.trim();
        }
        return virtChanlVlansToDb;
    }
    
    /**
     * 方法：设置<设置RingID> <br>
     * 
     * @param ringID
     */
    public void setRingID(Integer ringID)
    {
        // ringID drives equals and hashCode, so change it only while the object is not held in a
        // hash-based collection.
        this.ringID = ringID;
    }
    
    /**
     * 方法：设置<设置Version> <br>
     * 
     * @param version
     */
    public void setVersion(Integer version)
    {
        // Stores the code unchecked; the valid values are VERSION_ENUM.V1 and V2.
        this.version = version;
    }
    
    /**
     * 方法：设置<设置ControlVlanID> <br>
     * 
     * @param controlVlanID
     */
    public void setControlVlanID(Integer controlVlanID)
    {
        this.controlVlanID = controlVlanID;
    }
    
    /**
     * 方法：设置<设置CurNodeMac> <br>
     * 
     * @param curNodeMac
     */
    public void setCurNodeMac(String curNodeMac)
    {
        this.curNodeMac = curNodeMac;
    }
    
    /**
     * 方法：设置<设置DestMac> <br>
     * 
     * @param destMac
     */
    public void setDestMac(String destMac)
    {
        this.destMac = destMac;
    }
    
    /**
     * 方法：设置<设置EastIfName> <br>
     * 
     * @param eastIfName
     */
    public void setEastIfName(String eastIfName)
    {
        this.eastIfName = eastIfName;
    }
    
    /**
     * 方法：设置<设置WestIfName> <br>
     * 
     * @param westIfName
     */
    public void setWestIfName(String westIfName)
    {
        this.westIfName = westIfName;
    }
    
    /**
     * 方法：设置<设置RplIfName> <br>
     * 
     * @param rplIfName
     */
    public void setRplIfName(String rplIfName)
    {
        this.rplIfName = rplIfName;
    }
    
    /**
     * 方法：设置<设置IsRevertiveEnable> <br>
     * 
     * @param isRevertiveEnable
     */
    public void setIsRevertiveEnable(Integer isRevertiveEnable)
    {
        this.isRevertiveEnable = isRevertiveEnable;
    }
    
    /**
     * 方法：设置<设置IsVirtualChannelEnable> <br>
     * 
     * @param isVirtualChannelEnable
     */
    public void setIsVirtualChannelEnable(Integer isVirtualChannelEnable)
    {
        this.isVirtualChannelEnable = isVirtualChannelEnable;
    }
    
    /**
     * 方法：设置<设置VirtChanlVlans> <br>
     * 
     * @param virtChanlVlans
     */
    public void setVirtChanlVlans(String virtChanlVlans)
    {
        // Stores the text as given; trimming waits for the next getVirtChanlVlans call.
        this.virtChanlVlans = virtChanlVlans;
    }
    
    /**
     * 方法：设置<设置VirtChanlVlansToDb> <br>
     * 
     * @param virtChanlVlansToDb
     */
    public void setVirtChanlVlansToDb(String virtChanlVlansToDb)
    {
        // Stored untrimmed; getVirtChanlVlansToDb trims it on read.
        this.virtChanlVlansToDb = virtChanlVlansToDb;
    }
    
    /**
     * 方法：设置<设置EthType> <br>
     * 
     * @param ethType
     */
    public void setEthType(Integer ethType)
    {
        this.ethType = ethType;
    }
    
    /**
     * 方法：设置<设置PortRole> <br>
     * 
     * @param portRole
     */
    public void setPortRole(Integer portRole)
    {
        // Any Integer is accepted, including values outside PORT_ROLE_ENUM.
        this.portRole = portRole;
    }
    
    /**
     * 方法：设置<设置LoopDetect> <br>
     * 
     * @param loopDetect
     */
    public void setLoopDetect(Integer loopDetect)
    {
        // Expects LOOP_DETECT_ENUM 0 or 1; any other value is stored as it is.
        this.loopDetect = loopDetect;
    }

    /**
     * 方法：设置<设置MainRingId> <br>
     * 
     * @param mainRingId
     */
    public void setMainRingId(Integer mainRingId)
    {
        // Not part of equality here, so changing it leaves hashCode unchanged.
        this.mainRingId = mainRingId;
    }

    /**
     * 方法：设置<设置MessageSourceMac> <br>
     * 
     * @param messageSourceMac
     */
    public void setMessageSourceMac(String messageSourceMac)
    {
        this.messageSourceMac = messageSourceMac;
    }

    /**
     * 方法：设置<设置GuardTimer> <br>
     * 
     * @param guardTimer
     */
    public void setGuardTimer(Integer guardTimer)
    {
        this.guardTimer = guardTimer;
    }

    /**
     * 方法：设置<设置HoldoffTimer> <br>
     * 
     * @param holdoffTimer
     */
    public void setHoldoffTimer(Integer holdoffTimer)
    {
        this.holdoffTimer = holdoffTimer;
    }

    /**
     * 方法：设置<设置WtrTimer> <br>
     * 
     * @param wtrTimer
     */
    public void setWtrTimer(Integer wtrTimer)
    {
        this.wtrTimer = wtrTimer;
    }

    /**
     * 方法：设置<设置RapsMel> <br>
     * 
     * @param rapsMel
     */
    public void setRapsMel(Integer rapsMel)
    {
        this.rapsMel = rapsMel;
    }

    /**
     * 方法：设置<设置Intervals> <br>
     * 
     * @param intervals
     */
    public void setIntervals(Integer intervals)
    {
        this.intervals = intervals;
    }

    /**
     * 方法：设置<设置DnfState> <br>
     * 
     * @param dnfState
     */
    public void setDnfState(Integer dnfState)
    {
        this.dnfState = dnfState;
    }

    /**
     * 方法：设置<设置EastPortFwdStatus> <br>
     * 
     * @param eastPortFwdStatus
     */
    public void setEastPortFwdStatus(Integer eastPortFwdStatus)
    {
        // Expects 0, 1 or 255 from EAST_PORT_FWD_STATUS_ENUM; the value is not checked.
        this.eastPortFwdStatus = eastPortFwdStatus;
    }

    /**
     * 方法：设置<设置WestPortFwdStatus> <br>
     * 
     * @param westPortFwdStatus
     */
    public void setWestPortFwdStatus(Integer westPortFwdStatus)
    {
        this.westPortFwdStatus = westPortFwdStatus;
    }

    /**
     * 方法：设置<设置RunningMachineState> <br>
     * 
     * @param runningMachineState
     */
    public void setRunningMachineState(Integer runningMachineState)
    {
        // Expects RUNNING_MACHINE_STATE_ENUM codes 0 to 4.
        this.runningMachineState = runningMachineState;
    }

    /**
     * 方法：设置<设置LastSwitchRequest> <br>
     * 
     * @param lastSwitchRequest
     */
    public void setLastSwitchRequest(Integer lastSwitchRequest)
    {
        // Stores a LAST_SWITCH_REQUEST_ENUM code unchecked.
        this.lastSwitchRequest = lastSwitchRequest;
    }

    /**
     * 方法：设置<设置RbState> <br>
     * 
     * @param rbState
     */
    public void setRbState(Integer rbState)
    {
        this.rbState = rbState;
    }

    /**
     * 方法：获取<获取RingID> <br>
     * 
     * @return Integer 返回 ringID 
     */
    public Integer getRingID()
    {
        // Returns the equality key; null is allowed and matches only another null.
        return ringID;
    }

    /**
     * 方法：获取<获取Version> <br>
     * 
     * @return Integer 返回 version 
     */
    public Integer getVersion()
    {
        return version;
    }

    /**
     * 方法：获取<获取ControlVlanID> <br>
     * 
     * @return Integer 返回 controlVlanID 
     */
    public Integer getControlVlanID()
    {
        return controlVlanID;
    }

    /**
     * 方法：获取<获取CurNodeMac> <br>
     * 
     * @return String 返回 curNodeMac 
     */
    public String getCurNodeMac()
    {
        return curNodeMac;
    }

    /**
     * 方法：获取<获取DestMac> <br>
     * 
     * @return String 返回 destMac 
     */
    public String getDestMac()
    {
        return destMac;
    }

    /**
     * 方法：获取<获取EastIfName> <br>
     * 
     * @return String 返回 eastIfName 
     */
    public String getEastIfName()
    {
        // Returns the name as set, with no trimming, unlike the VLAN-list getters.
        return eastIfName;
    }

    /**
     * 方法：获取<获取WestIfName> <br>
     * 
     * @return String 返回 westIfName 
     */
    public String getWestIfName()
    {
        return westIfName;
    }

    /**
     * 方法：获取<获取RplIfName> <br>
     * 
     * @return String 返回 rplIfName 
     */
    public String getRplIfName()
    {
        return rplIfName;
    }

    /**
     * 方法：获取<获取IsRevertiveEnable> <br>
     * 
     * @return Integer 返回 isRevertiveEnable 
     */
    public Integer getIsRevertiveEnable()
    {
        return isRevertiveEnable;
    }

    /**
     * 方法：获取<获取IsVirtualChannelEnable> <br>
     * 
     * @return Integer 返回 isVirtualChannelEnable 
     */
    public Integer getIsVirtualChannelEnable()
    {
        // Returns the raw flag, 0 or 1 per IS_VIRTUAL_CHANNEL_ENABLE_ENUM, or null if it was never
        // set.
        return isVirtualChannelEnable;
    }

    /**
     * 方法：获取<获取EthType> <br>
     * 
     * @return Integer 返回 ethType 
     */
    public Integer getEthType()
    {
        return ethType;
    }

    /**
     * 方法：获取<获取PortRole> <br>
     * 
     * @return Integer 返回 portRole 
     */
    public Integer getPortRole()
    {
        return portRole;
    }

    /**
     * 方法：获取<获取LoopDetect> <br>
     * 
     * @return Integer 返回 loopDetect 
     */
    public Integer getLoopDetect()
    {
        return loopDetect;
    }
    
    /**
     * 方法：获取<获取MainRingId> <br>
     * 
     * @return Integer 返回 mainRingId 
     */
    public Integer getMainRingId()
    {
        // Not part of equality here, unlike in ErpsVlanSwitch, where mainRingId is.
        return mainRingId;
    }
    
    /**
     * 方法：获取<获取MessageSourceMac> <br>
     * 
     * @return String 返回 messageSourceMac 
     */
    public String getMessageSourceMac()
    {
        return messageSourceMac;
    }
    
    /**
     * 方法：获取<获取GuardTimer> <br>
     * 
     * @return Integer 返回 guardTimer 
     */
    public Integer getGuardTimer()
    {
        return guardTimer;
    }
    
    /**
     * 方法：获取<获取HoldoffTimer> <br>
     * 
     * @return Integer 返回 holdoffTimer 
     */
    public Integer getHoldoffTimer()
    {
        return holdoffTimer;
    }
    
    /**
     * 方法：获取<获取WtrTimer> <br>
     * 
     * @return Integer 返回 wtrTimer 
     */
    public Integer getWtrTimer()
    {
        return wtrTimer;
    }
    
    /**
     * 方法：获取<获取RapsMel> <br>
     * 
     * @return Integer 返回 rapsMel 
     */
    public Integer getRapsMel()
    {
        return rapsMel;
    }
    
    /**
     * 方法：获取<获取Intervals> <br>
     * 
     * @return Integer 返回 intervals 
     */
    public Integer getIntervals()
    {
        return intervals;
    }
    
    /**
     * 方法：获取<获取DnfState> <br>
     * 
     * @return Integer 返回 dnfState 
     */
    public Integer getDnfState()
    {
        return dnfState;
    }
    
    /**
     * 方法：获取<获取EastPortFwdStatus> <br>
     * 
     * @return Integer 返回 eastPortFwdStatus 
     */
    public Integer getEastPortFwdStatus()
    {
        return eastPortFwdStatus;
    }
    
    /**
     * 方法：获取<获取WestPortFwdStatus> <br>
     * 
     * @return Integer 返回 westPortFwdStatus 
     */
    public Integer getWestPortFwdStatus()
    {
        // Compare the result against WEST_PORT_FWD_STATUS_ENUM with equals; see the note on
        // UNKNOWN.
        return westPortFwdStatus;
    }
    
    /**
     * 方法：获取<获取RunningMachineState> <br>
     * 
     * @return Integer 返回 runningMachineState 
     */
    public Integer getRunningMachineState()
    {
        return runningMachineState;
    }
    
    /**
     * 方法：获取<获取LastSwitchRequest> <br>
     * 
     * @return Integer 返回 lastSwitchRequest 
     */
    public Integer getLastSwitchRequest()
    {
        // Raw code; map it through LAST_SWITCH_REQUEST_ENUM, whose numbers are not in declaration
        // order.
        return lastSwitchRequest;
    }
    
    /**
     * 方法：获取<获取RbState> <br>
     * 
     * @return Integer 返回 rbState 
     */
    public Integer getRbState()
    {
        // Returns RB_STATE_ENUM code 0 or 1, or null if it was never set.
        return rbState;
    }
    
}
