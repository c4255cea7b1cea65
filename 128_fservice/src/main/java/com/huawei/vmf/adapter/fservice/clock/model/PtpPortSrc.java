package com.huawei.vmf.adapter.fservice.clock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Locale;
import java.util.Objects;

/**
 * Managed-object model of one PTP port or interface in the clock-sync feature. Identity is the
 * interface name alone, together with whatever the base class compares, so two instances with the
 * same ptpIfName but different settings count as equal.
 */
public class PtpPortSrc extends VmfMO {

    private static final long serialVersionUID = 8864157960248992075L;

    public static final String PTP_PORT_ENABLE = "ptpPortEnable";
    public static final String PTP_PORT_NUM = "ptpPortNum";
    public static final String PTP_PEER_PORT_CLK_ID = "ptpPeerPortClkId";

    public static final String PTP_PEER_PORT_NUM = "ptpPeerPortNum";
    public static final String PTP_CORRECTION_FLAG = "ptpCorrectionFlag";
    public static final String PTP_CORRECTION_VALUE = "ptpCorrectionValue";
    public static final String PTP_CHANGE_VALUE_FLAG = "ptpChangeValueFlag";

    public static final String PTP_CHANGE_VALUE = "ptpChangeValue";
    public static final String PTP_IF_NAME = "ptpIfName";
    public static final String PTP_PORT_STATE = "ptpPortState";
    public static final String PTP_PORT_TYPE = "ptpPortType";
    public static final String PTP_DELAY_MECHANISM = "ptpDelayMechanism";
    /**
     * Holds the same key string as PTP_PORT_STATE, so both constants refer to the same attribute;
     * changing one without the other makes them diverge.
     */
    public static final String PTP_PORT_CLOCK_STATE = "ptpPortState";

    public static final String PTP_PORT_CFG_STATE = "ptpPortCfgState";
    public static final String PTP_ANNOUNCE_TIMEOUT_TIMES = "ptpAnnounceReceiptTimeout";
    public static final String PTP_SYNC_INTERVAL = "ptpSyncInterval";
    public static final String PTP_MIN_DELAY_REQINTERVAL = "ptpMinDelayReqInterval";
    public static final String PTP_UDP_EGRESS_SRCIP = "ptpUdpEgressSrcIp";
    public static final String PTP_PKT_PACK_TYPE = "ptpPktPackType";
    public static final String PTP_UDP_EGRESSDEST_IP = "ptpUdpEgressDestIp";
    public static final String PTP_UDP_EGRESSDEST_MAC = "ptpUdpEgressDestMac";
    public static final String PTP_UDPEGRESS_VLANID = "ptpUdpEgressVlanId";
    public static final String PTP_UDP_EGRESSPKT_PRIORITY = "ptpUdpEgressPktPriority";

    public static final String PTP_MAC_EGRESSDEST_MAC = "ptpMacEgressDestMac";
    public static final String PTP_MACEGRESS_VLANID = "ptpMacEgressVlanId";
    public static final String PTP_MAC_EGRESSPKT_PRIORITY = "ptpMacEgressPktPriority";
    /**
     * The constant names and their key strings cross over here: PTP_MAC_DEST_ENABLE maps to
     * ptpMacDestMacEnable, and PTP_UDP_DEST_ENABLE maps to ptpUdpDestMacEnable.
     */
    public static final String PTP_MAC_DEST_ENABLE = "ptpMacDestMacEnable";
    public static final String PTP_UDP_DEST_ENABLE = "ptpUdpDestMacEnable";
    public static final String PTP_NOT_SLAVE = "ptpNotSlave";
    public static final String PTP_ANNOUNCE_DROP = "ptpAnnounceDrop";
    
    // config attrs[]
    /**  ptpIfName  string(32),     -- | 接口 | self | RW | read-create ||PtpPortSrc*/
    private String ptpIfName;
    /** ptpPortEnable   INTEGER {enable(1), disable(2) },    -- | 无 | 是否使能PTP端口功能触发器 | RW | read-create ||A*/
    private Boolean ptpPortEnable;
    /** ptpPortNum                   INTEGER(1..255),    -- | 无 | PTP端口号 | RW | read-write ||A*/
    private Integer ptpPortNum;
    /** ptpPeerPortClkId OCTET STRING(8),    -- | 无 | 对PTP接口或者端口来说，对端PTP时钟源标识 | RW | read-create ||A*/
    private String ptpPeerPortClkId;
    /** ptpPeerPortNum       INTEGER(1..255),    -- | 无 | 对PTP接口或者端口来说，对端PTP端口号标识 | RW | read-create ||A*/
    private Integer ptpPeerPortNum;
    /** ptpCorrectionFlag   INTEGER {negative(0), positive(1) },    -- | 无 | 配置链路延迟补偿正数或负数值 | RW | read-create ||A*/
    private Integer ptpCorrectionFlag;
    /** ptpCorrectionValue            INTEGER(1..32760),    -- | 无 | 配置链路延迟补偿值,单位0.1ns | RW | read-create ||A*/
    private Integer ptpCorrectionValue;
    
    /** ptpChangeValueFlag     INTEGER {negative(0), positive(1) },    -- | 无 | 配置不对称时延补偿正负值,正数或负数 | RW | read-create ||A*/
    private Integer ptpChangeValueFlag;
    /** ptpChangeValue              INTEGER(0..5000), --| 无 | 配置链路延迟补偿值，单位0.1ns | RW | read-create ||A*/
    private Integer ptpChangeValue;

    /** ptpPortState   INTEGER {master(1), slave(2), passive(3),listening(4), faulty(5), initializing(6), premaster(7),disabled(8), uncalibrated(9) },    -- | 无 | 对端口来说，端口当前状态 | R | read-only ||L*/
    private Integer ptpPortState;

    /** ptpPortCfgState   INTEGER {master(1), slave(2), passive(3),listening(4), faulty(5), initializing(6), premaster(7),disabled(8), uncalibrated(9)},    -- | 无 | 对端口来说，端口配置当前状态 | RW | read-create ||A*/
    private Integer ptpPortCfgState;


    /** ptpPortType    INTEGER {none(1),bc(3),end-bc(7),end-tc(14)},-- | 无 | 对端口来说，可设定FPGA BC或E2ETC等 | R | read-only ||L*/
    private Integer ptpPortType;

    /** ptpDelayMechanism   string(8),                            | 接口 | 接口当前时钟POD上PTP时钟报文中path-delay计算方式 | RW | read-create ||A*/
    private String ptpDelayMechanism;

    /** ptpAnnounceReceiptTimeout    INTEGER(2..10),            -- | 无 | 端口锁定Announce报文到达超时次数 | RW | read-create ||A*/
    private Integer ptpAnnounceReceiptTimeout;
    
    /** ptpSyncInterval    INTEGER(-4..1),            -- | 无 | 对于主，设置主发送S y n c和Follow_Up速度；对于从，设置从发送Delay_req速度 | RW | read-create ||A*/
    private Integer ptpSyncInterval;
    

    /** 
     * ptpMinDelayReqInterval    INTEGER(-7..5),            -- | 无 | 对于E2ETC模式，对于从模式，请求Delay_req最小间隔。 | RW | read-create ||A*/
    private Integer ptpMinDelayReqInterval;
    
    /**  ptpUdpEgressSrcIp   DisplayString(0..40),       -- | 无 |该物理接口UDP类型PTP报文发送时IP地址及对应掩码 | RW | read-write ||A*/
    private String ptpUdpEgressSrcIp;
    
    /** ptpUdpEgressDestIp       DisplayString(0..40),-- |无 |该物理接口UDP类型PTP报文发送时目的IP地址 | RW | read-write ||A*/
    private String ptpUdpEgressDestIp;
    
    /** ptpUdpEgressVlanId INTEGER(0..4094),-- |无 |该物理接口UDP类型PTP报文发送时vlanid | RW | read-write ||A*/
    private Integer ptpUdpEgressVlanId;
    
    /* ptpNotSlave    INTEGER {enable(1), disable(2),invalid(-1)  },    -- | 无 | 配置主时钟源变更时，是否禁用slave端口 | RW | read-create ||A*/
    private Boolean ptpNotSlave;
    
    /** ptpPktPackType从设备查询获取。    string(12),      从设备查询获取。     -- | 无 | 指定该接口上与对端交互的PTP报文封装类型。 | RW | read-only ||L*/
    private String ptpPktPackType;
    
    /** ptpUdpEgressPktPriority    INTEGER(0..7),    -- | 无 | PTP UDP类型时钟报文优先级。范围(0...7)，默认7。 | RW | read-create ||TM*/
    private Integer ptpUdpEgressPktPriority;
    
    /** ptpUdpEgressDestMac string(0..64),默认为01-00-5E-00-01-81，-- | 无 | UDP类型，PTP时钟报文发送的目的MAC。 | RW | read-create ||A*/
    private String ptpUdpEgressDestMac;
    
    /** ptpUdpDestMacEnable         INTEGER {enable(1), disable(0) },    -- | 无 | 是否使能自定义PTP UDP类型时钟报文目的MAC地址。0：去使能。1：使能。 | RW | read-create ||A*/
    private Boolean ptpUdpDestMacEnable;
    
    /** ptpMacDestMacEnable         INTEGER {enable(1), disable(0) },    -- | 无 | 是否使能自定义PTP Ethernet类型时钟报文目的MAC地址。0：去使能。1：使能。 | RW | read-create ||A*/
    private Boolean ptpMacDestMacEnable;
    /** ptpMacEgressDestMac      string(0..64),默认为01-00-5E-00-01-81，-- | 无 | Ethernet类型，PTP时钟报文发送的目的MAC。 | RW | read-create ||A*/
    private String ptpMacEgressDestMac;

    /** ptpMacEgressVlanId INTEGER(0..4094),-- |无 |该物理接口Ethernet类型PTP报文发送时vlanid | RW | read-write ||A*/
    private Integer ptpMacEgressVlanId;

    /** ptpMacEgressPktPriority    INTEGER(0..7),    -- | 无 | PTP Ethernet类型时钟报文优先级。范围(0...7)，默认7。 | RW | read-create ||TM*/
    private Integer ptpMacEgressPktPriority;
    
    /** ptpAnnounceDrop    INTEGER(0..1),            --|  | 配置从PTP接口是否丢弃Announce报文，即管理从PTP接口是否透传Announce报文,范围(0，1),默认0，0表示不丢弃，1表示丢弃 | RW | read-create ||A*/
    private Boolean ptpAnnounceDrop;
    /**
     * 返回 featureName
     * @return featureName
     */
    @Override
    public FeatureName getFeatureName()
    {
        // Every PTP port object is routed under the clock-sync feature.
        return FeatureName.CLOCKSYNC;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the base-class hash so that objects which differ in base identity spread
        // apart. Only ptpIfName is added, matching the fields that equals compares.
        int result = super.hashCode();
        result = prime * result
                + ((ptpIfName == null) ? 0 : ptpIfName.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The base check runs first and decides on the shared fields. Only after it passes does
        // the port name need comparing.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match rather than instanceof, so a subclass instance never equals a plain
        // PtpPortSrc and symmetry holds.
        if (getClass() != obj.getClass()) {
            return false;
        }
        PtpPortSrc other = (PtpPortSrc) obj;
        // Objects.equals treats two null interface names as equal, so two unnamed ports match when
        // their base fields match.
        return Objects.equals(this.ptpIfName, other.ptpIfName);
    }

 // 接口延迟测量机制的枚举值
    public static final class PTP_DELAY_MECHANISM_ENMU
    {
		/** 端到端模式 */
        public static final Integer DELAY = 1;
        
        /** 点到点模式 */
        public static final Integer PDELAY = 2;
    }
    /**
     * Turns the numeric delay mechanism into its text form. 1 gives "delay"; 2 and every unknown
     * value, including 0 or negative numbers, give "pdelay".
     */
    public static String getPtpDelayMechanism2sFromInt(int iDelayMec){
        String res = "pdelay";
        if(PTP_DELAY_MECHANISM_ENMU.DELAY.intValue() == iDelayMec){
            res = "delay";
        }else if(PTP_DELAY_MECHANISM_ENMU.PDELAY.intValue() == iDelayMec){
            res = "pdelay";
        }
        return res;
    }
    /**
     * Inverse of getPtpDelayMechanism2sFromInt, but its default runs the other way: any text other
     * than "pdelay" yields DELAY. For example, " PDelay " yields 2 and "e2e" yields 1. A null
     * argument throws NullPointerException because the string is dereferenced before any check.
     */
    public static int getPtpDelayMechanism2IntFroms(String sDelayMec){
        int res = PTP_DELAY_MECHANISM_ENMU.DELAY;
        // Input is lower-cased and trimmed before comparing, so case and surrounding spaces do not
        // matter.
        if("pdelay".equalsIgnoreCase(sDelayMec.toLowerCase(Locale.ENGLISH).trim())){
            res = PTP_DELAY_MECHANISM_ENMU.PDELAY;
        }
        if("delay".equalsIgnoreCase(sDelayMec.toLowerCase(Locale.ENGLISH).trim())){
            res = PTP_DELAY_MECHANISM_ENMU.DELAY;
        }
        return res;
    }

    /**
     * Port enable uses 1 and 2. This differs from the UDP and MAC dest-MAC enables, which use 1
     * and 0.
     */
    public static final class PTP_PORT_ENABLE_ENUM{
        public static final Integer ENABLE = 1;
        public static final Integer DISABLE = 2;
    }
    
    public static final class PTP_PORT_STATE_ENUM{
        public static final Integer MASTER = 1;  /*主状态*/
        public static final Integer SLAVE = 2;  /*从状态 */
        public static final Integer PASSIVE = 3;  /*被动状态*/
        public static final Integer LISTENING = 4;  /*侦听状态 */
        public static final Integer FAULTY = 5;  /*故障状态 */
        public static final Integer INITIALIZING = 6;  /*初始状态 */
        public static final Integer PREMASTER = 7;  /*准主状态 */
        public static final Integer DISABLED = 8;  /*PTP接口去使能 */
        public static final Integer UNCALIBRATED = 9;  /*未校准状态*/
    }
    
    /**
     * Same codes as PTP_PORT_STATE_ENUM. It applies to the configured state, whereas the other
     * applies to the state read back from the port.
     */
    public static final class PTP_PORT_CFG_STATE_ENUM{
        public static final Integer MASTER = 1;  /*主状态*/
        public static final Integer SLAVE = 2;  /*从状态 */
        public static final Integer PASSIVE = 3;  /*被动状态*/
        public static final Integer LISTENING = 4;  /*侦听状态 */
        public static final Integer FAULTY = 5;  /*故障状态 */
        public static final Integer INITIALIZING = 6;  /*初始状态 */
        public static final Integer PREMASTER = 7;  /*准主状态 */
        public static final Integer DISABLED = 8;  /*PTP接口去使能 */
        public static final Integer UNCALIBRATED = 9;  /*未校准状态*/
    }
    
    /**
     * Holds more codes than the field javadoc lists (TC, TCOC, OC as well as none, bc, t-bc,
     * t-tc), so a reported port type may be any of these.
     */
    public static final class PTP_PORT_TYPE_ENUM{
        public static final Integer NONE = 1;  /*PTP接口类型none(1) */
        public static final Integer TC = 2;  /*PTP接口类型TC(2) */
        public static final Integer BC = 3;  /*PTP接口类型BC(3) */
        public static final Integer TCOC = 4;  /*PTP接口类型TC+OC(4)*/
        public static final Integer OC = 5;  /*OC(5)*/
        public static final Integer T_BC = 7;  /*t-bc(7)*/
        public static final Integer T_TC = 14;  /*t-tc(14)*/
    }
    
    /**
     * Sign flag paired with ptpCorrectionValue. The value itself stays positive, and this flag
     * carries the sign.
     */
    public static final class PTP_CORRECTION_FLAG_ENUM{
        public static final Integer NEGATIVE = 0;  /*负数*/
        public static final Integer POSITIVE = 1;  /*正数*/
    }
    
    public static final class PTP_UDP_DEST_MAC_ENABLE_ENUM{
        public static final Integer ENABLE = 1;
        public static final Integer DISABLE = 0;
    }
    
    public static final class PTP_MAC_DEST_MAC_ENABLE_ENUM{
        public static final Integer ENABLE = 1;
        public static final Integer DISABLE = 0;
    }

    /**
     * Sign flag paired with ptpChangeValue, using the same 0 and 1 coding as the correction flag.
     */
    public static final class PTP_CHANGE_VALUE_FLAG_ENUM{
        public static final Integer NEGATIVE = 0;  /*负数*/
        public static final Integer POSITIVE = 1;  /*正数*/
    }
    /**
     * Uses a three-state code with -1 as invalid, while the field holds a Boolean, so the invalid
     * state cannot be stored in the field.
     */
    public static final class PTP_NOT_SLAVE_ENUM{
        public static final Integer ENABLE = 1;
        public static final Integer DISABLE = 2;
        public static final Integer INVALID = -1;
    }

    /**
     * Maps 2 to false and everything else to true. That includes INVALID (-1) and unknown codes,
     * all of which are read as enabled.
     */
    public static Boolean getPtpNotSlave2BFromInt(int iPtpNotSlave){
        Boolean res = true;
        if (PTP_NOT_SLAVE_ENUM.ENABLE.intValue() == iPtpNotSlave){
            res = true;
        }else if (PTP_NOT_SLAVE_ENUM.DISABLE.intValue() == iPtpNotSlave){
            res = false;
        }
        return res;
    }
    /**
     * Boolean to code: false maps to 2 and true maps to 1. A null argument throws
     * NullPointerException, because comparing it with a boolean literal unboxes it.
     */
    public static int getPtpNotSlave2intFromB(Boolean bPtpNotSlave){
        int res = PTP_NOT_SLAVE_ENUM.ENABLE;
        if (true == bPtpNotSlave){
            res = PTP_NOT_SLAVE_ENUM.ENABLE;
        }
        if (false == bPtpNotSlave){
            res = PTP_NOT_SLAVE_ENUM.DISABLE;
        }
        return res;
    }

    /**
     * @return ptpPortEnable
     */
    public Boolean getPtpPortEnable()
    {
        return ptpPortEnable;
    }

    /**
     * @return ptpPortNum
     */
    public Integer getPtpPortNum()
    {
        return ptpPortNum;
    }

    /**
     * @return ptpPeerPortClkId
     */
    public String getPtpPeerPortClkId()
    {
        return ptpPeerPortClkId;
    }

    /**
     * @return ptpPeerPortNum
     */
    public Integer getPtpPeerPortNum()
    {
        return ptpPeerPortNum;
    }

    /**
     * @return ptpCorrectionFlag
     */
    public Integer getPtpCorrectionFlag()
    {
        return ptpCorrectionFlag;
    }

    /**
     * @return ptpCorrectionValue
     */
    public Integer getPtpCorrectionValue()
    {
        return ptpCorrectionValue;
    }

    /**
     * @return ptpChangeValueFlag
     */
    public Integer getPtpChangeValueFlag()
    {
        return ptpChangeValueFlag;
    }

    /**
     * @return ptpChangeValue
     */
    public Integer getPtpChangeValue()
    {
        return ptpChangeValue;
    }

    /**
     * @return ptpIfName
     */
    public String getPtpIfName()
    {
        return ptpIfName;
    }

    /**
     * @return ptpPortState
     */
    public Integer getPtpPortState()
    {
        return ptpPortState;
    }

    /**
     * @return ptpPortCfgState
     */
    public Integer getPtpPortCfgState()
    {
        return ptpPortCfgState;
    }

    /**
     * @return ptpPortType
     */
    public Integer getPtpPortType()
    {
        return ptpPortType;
    }

    /**
     * @return ptpDelayMechanism
     */
    public String getPtpDelayMechanism()
    {
        return ptpDelayMechanism;
    }

    /**
     * @return ptpAnnounceReceiptTimeout
     */
    public Integer getPtpAnnounceReceiptTimeout()
    {
        return ptpAnnounceReceiptTimeout;
    }

    /**
     * @return ptpSyncInterval
     */
    public Integer getPtpSyncInterval()
    {
        return ptpSyncInterval;
    }

    /**
     * @return ptpMinDelayReqInterval
     */
    public Integer getPtpMinDelayReqInterval()
    {
        return ptpMinDelayReqInterval;
    }

    /**
     * @return ptpUdpEgressSrcIp
     */
    public String getPtpUdpEgressSrcIp()
    {
        return ptpUdpEgressSrcIp;
    }

    /**
     * @return ptpUdpEgressDestIp
     */
    public String getPtpUdpEgressDestIp()
    {
        return ptpUdpEgressDestIp;
    }

    /**
     * @return ptpUdpEgressVlanId
     */
    public Integer getPtpUdpEgressVlanId()
    {
        return ptpUdpEgressVlanId;
    }

    /**
     * @return ptpNotSlave
     */
    public Boolean getPtpNotSlave()
    {
        return ptpNotSlave;
    }

    /**
     * @return ptpPktPackType
     */
    public String getPtpPktPackType()
    {
        return ptpPktPackType;
    }

    /**
     * @return ptpUdpEgressPktPriority
     */
    public Integer getPtpUdpEgressPktPriority()
    {
        return ptpUdpEgressPktPriority;
    }

    /**
     * @return ptpUdpEgressDestMac
     */
    public String getPtpUdpEgressDestMac()
    {
        return ptpUdpEgressDestMac;
    }

    /**
     * @return ptpUdpDestMacEnable
     */
    public Boolean getPtpUdpDestMacEnable()
    {
        return ptpUdpDestMacEnable;
    }

    /**
     * @return ptpMacDestMacEnable
     */
    public Boolean getPtpMacDestMacEnable()
    {
        return ptpMacDestMacEnable;
    }

    /**
     * @return ptpMacEgressDestMac
     */
    public String getPtpMacEgressDestMac()
    {
        return ptpMacEgressDestMac;
    }

    /**
     * @return ptpMacEgressVlanId
     */
    public Integer getPtpMacEgressVlanId()
    {
        return ptpMacEgressVlanId;
    }

    /**
     * @return ptpMacEgressPktPriority
     */
    public Integer getPtpMacEgressPktPriority()
    {
        return ptpMacEgressPktPriority;
    }

    public Boolean getPtpAnnounceDrop() {
        return ptpAnnounceDrop;
    }

    /**
     * @param ptpPortEnable 要设置的 ptpPortEnable
     */
    public void setPtpPortEnable(Boolean ptpPortEnable)
    {
        this.ptpPortEnable = ptpPortEnable;
    }

    /**
     * @param ptpPortNum 要设置的 ptpPortNum
     */
    public void setPtpPortNum(Integer ptpPortNum)
    {
        this.ptpPortNum = ptpPortNum;
    }

    /**
     * @param ptpPeerPortClkId 要设置的 ptpPeerPortClkId
     */
    public void setPtpPeerPortClkId(String ptpPeerPortClkId)
    {
        this.ptpPeerPortClkId = ptpPeerPortClkId;
    }

    /**
     * @param ptpPeerPortNum 要设置的 ptpPeerPortNum
     */
    public void setPtpPeerPortNum(Integer ptpPeerPortNum)
    {
        this.ptpPeerPortNum = ptpPeerPortNum;
    }

    /**
     * @param ptpCorrectionFlag 要设置的 ptpCorrectionFlag
     */
    public void setPtpCorrectionFlag(Integer ptpCorrectionFlag)
    {
        this.ptpCorrectionFlag = ptpCorrectionFlag;
    }

    /**
     * @param ptpCorrectionValue 要设置的 ptpCorrectionValue
     */
    public void setPtpCorrectionValue(Integer ptpCorrectionValue)
    {
        this.ptpCorrectionValue = ptpCorrectionValue;
    }

    /**
     * @param ptpChangeValueFlag 要设置的 ptpChangeValueFlag
     */
    public void setPtpChangeValueFlag(Integer ptpChangeValueFlag)
    {
        this.ptpChangeValueFlag = ptpChangeValueFlag;
    }

    /**
     * @param ptpChangeValue 要设置的 ptpChangeValue
     */
    public void setPtpChangeValue(Integer ptpChangeValue)
    {
        this.ptpChangeValue = ptpChangeValue;
    }

    /**
     * @param ptpIfName 要设置的 ptpIfName
     */
    public void setPtpIfName(String ptpIfName)
    {
        this.ptpIfName = ptpIfName;
    }

    /**
     * @param ptpPortState 要设置的 ptpPortState
     */
    public void setPtpPortState(Integer ptpPortState)
    {
        this.ptpPortState = ptpPortState;
    }

    /**
     * @param ptpPortCfgState 要设置的 ptpPortCfgState
     */
    public void setPtpPortCfgState(Integer ptpPortCfgState)
    {
        this.ptpPortCfgState = ptpPortCfgState;
    }

    /**
     * @param ptpPortType 要设置的 ptpPortType
     */
    public void setPtpPortType(Integer ptpPortType)
    {
        this.ptpPortType = ptpPortType;
    }

    /**
     * @param ptpDelayMechanism 要设置的 ptpDelayMechanism
     */
    public void setPtpDelayMechanism(String ptpDelayMechanism)
    {
        this.ptpDelayMechanism = ptpDelayMechanism;
    }

    /**
     * @param ptpAnnounceReceiptTimeout 要设置的 ptpAnnounceReceiptTimeout
     */
    public void setPtpAnnounceReceiptTimeout(Integer ptpAnnounceReceiptTimeout)
    {
        this.ptpAnnounceReceiptTimeout = ptpAnnounceReceiptTimeout;
    }

    /**
     * @param ptpSyncInterval 要设置的 ptpSyncInterval
     */
    public void setPtpSyncInterval(Integer ptpSyncInterval)
    {
        this.ptpSyncInterval = ptpSyncInterval;
    }

    /**
     * @param ptpMinDelayReqInterval 要设置的 ptpMinDelayReqInterval
     */
    public void setPtpMinDelayReqInterval(Integer ptpMinDelayReqInterval)
    {
        this.ptpMinDelayReqInterval = ptpMinDelayReqInterval;
    }

    /**
     * @param ptpUdpEgressSrcIp 要设置的 ptpUdpEgressSrcIp
     */
    public void setPtpUdpEgressSrcIp(String ptpUdpEgressSrcIp)
    {
        this.ptpUdpEgressSrcIp = ptpUdpEgressSrcIp;
    }

    /**
     * @param ptpUdpEgressDestIp 要设置的 ptpUdpEgressDestIp
     */
    public void setPtpUdpEgressDestIp(String ptpUdpEgressDestIp)
    {
        this.ptpUdpEgressDestIp = ptpUdpEgressDestIp;
    }

    /**
     * @param ptpUdpEgressVlanId 要设置的 ptpUdpEgressVlanId
     */
    public void setPtpUdpEgressVlanId(Integer ptpUdpEgressVlanId)
    {
        this.ptpUdpEgressVlanId = ptpUdpEgressVlanId;
    }

    /**
     * @param ptpNotSlave 要设置的 ptpNotSlave
     */
    public void setPtpNotSlave(Boolean ptpNotSlave)
    {
        this.ptpNotSlave = ptpNotSlave;
    }

    /**
     * @param ptpPktPackType 要设置的 ptpPktPackType
     */
    public void setPtpPktPackType(String ptpPktPackType)
    {
        this.ptpPktPackType = ptpPktPackType;
    }

    /**
     * @param ptpUdpEgressPktPriority 要设置的 ptpUdpEgressPktPriority
     */
    public void setPtpUdpEgressPktPriority(Integer ptpUdpEgressPktPriority)
    {
        this.ptpUdpEgressPktPriority = ptpUdpEgressPktPriority;
    }

    /**
     * @param ptpUdpEgressDestMac 要设置的 ptpUdpEgressDestMac
     */
    public void setPtpUdpEgressDestMac(String ptpUdpEgressDestMac)
    {
        this.ptpUdpEgressDestMac = ptpUdpEgressDestMac;
    }

    /**
     * @param ptpUdpDestMacEnable 要设置的 ptpUdpDestMacEnable
     */
    public void setPtpUdpDestMacEnable(Boolean ptpUdpDestMacEnable)
    {
        this.ptpUdpDestMacEnable = ptpUdpDestMacEnable;
    }

    /**
     * @param ptpMacDestMacEnable 要设置的 ptpMacDestMacEnable
     */
    public void setPtpMacDestMacEnable(Boolean ptpMacDestMacEnable)
    {
        this.ptpMacDestMacEnable = ptpMacDestMacEnable;
    }

    /**
     * @param ptpMacEgressDestMac 要设置的 ptpMacEgressDestMac
     */
    public void setPtpMacEgressDestMac(String ptpMacEgressDestMac)
    {
        this.ptpMacEgressDestMac = ptpMacEgressDestMac;
    }

    /**
     * @param ptpMacEgressVlanId 要设置的 ptpMacEgressVlanId
     */
    public void setPtpMacEgressVlanId(Integer ptpMacEgressVlanId)
    {
        this.ptpMacEgressVlanId = ptpMacEgressVlanId;
    }

    /**
     * @param ptpMacEgressPktPriority 要设置的 ptpMacEgressPktPriority
     */
    public void setPtpMacEgressPktPriority(Integer ptpMacEgressPktPriority)
    {
        this.ptpMacEgressPktPriority = ptpMacEgressPktPriority;
    }

    public void setPtpAnnounceDrop(Boolean ptpAnnounceDrop) {
        this.ptpAnnounceDrop = ptpAnnounceDrop;
    }

}
