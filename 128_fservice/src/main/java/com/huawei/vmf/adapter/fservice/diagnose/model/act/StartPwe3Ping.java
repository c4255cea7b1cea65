/*
 * Settings holder for one pseudowire ping test, built on VmfMO and reported under the DGNTL
 * feature. The target is given by a PW type, PW ID and peer or remote address instead of a tunnel
 * or LSP type. Each parameter is a nullable wrapper field with a bare getter and setter and a
 * string key constant equal to its name. Equality and hashing add only testName to the inherited
 * comparison.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * <code>StartPwe3Ping.java</code> Description: 启动PWE3 ping操作
 */
public class StartPwe3Ping extends VmfMO
{

    private static final long serialVersionUID = -7538359323745601959L;

    /**
     * The constant values match the field names exactly, for example PW_ID is "pwId" and TIME_OUT
     * is "timeout".
     */
    public static final String TEST_NAME = "testName";

    public static final String TEST_INDEX = "testIndex";

    public static final String PW_TYPE = "pwType";

    public static final String PW_ID = "pwId";

    public static final String PEER_IP_ADDR = "peerIpAddr";

    public static final String REMOTE_IP_ADDRESS = "remoteIpAddress";

    public static final String REMOTE_PW_ID = "remotePwId";

    public static final String EXP = "exp";

    public static final String REPLY_MODE = "replyMode";

    public static final String PACKET_SIZE = "packetSize";

    public static final String PACKET_COUNT = "packetCount";

    public static final String INTERVAL = "interval";

    public static final String TIME_OUT = "timeout";

    public static final String TTL = "ttl";
    
    // Key field, compared in equals and hashCode
    private String testName;

    /**
     * Not compared by equals or hashCode; instances that differ only here can be equal.
     */
    private Long testIndex;

    /**
     * Integer like the PW_TYPE_ENUM codes, but the setter stores any value or null.
     */
    private Integer pwType;

    private Long pwId;

    private String peerIpAddr;

    private String remoteIpAddress;

    private Long remotePwId;

    private Long exp;

    /**
     * Meant for the REPLY_MODE_ENUM codes here, which stop at 4; the LSP classes also define 5.
     */
    private Integer replyMode;

    private Long packetSize;

    private Long packetCount;

    private Long interval;

    private Long timeout;

    private Integer ttl;
    
    /**
     * The PW_TYPE_ENUM describe the type of VC pw
     */
    public static final class PW_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * Constants in a plain holder class, not a Java enum. The codes run 1 to 25 with some
         * values listed under two names, then jump to 64 for IP_INTERWORKING.
         */
        public static final Integer FR = 1; //FR

        public static final Integer ATM_AAL5 = 2; //ATM AAL5

        public static final Integer ATM_CELL_TRANSPORT = 3; //ATM transparent cell transport

        public static final Integer VLAN = 4; //VLAN

        public static final Integer ETHERNET = 5; //Ethernet

        public static final Integer HDLC = 6; //HDLC

        public static final Integer PPP = 7; //PPP

        public static final Integer CESOM = 8; //CESoM

        public static final Integer ATM_CELL_VCC = 9; //ATM N-to-one VCC cell mode

        public static final Integer ATM_CELL_VPC = 10; //ATM N-to-one VPC cell mode

        public static final Integer IP_LAYER2_TRANSPORT = 11; //IP layer2 transport

        public static final Integer ATM_ONE_TO_ONE_VCC_CELL_MODE = 12; //ATM one-to-one VCC cell mode

        public static final Integer ATM_ONE_TO_ONE_VPC_CELL_MODE = 13; //ATM one-to-one VPC cell mode

        public static final Integer ATM_AAL5_PDU_VCC_TRANSPORT = 14; //ATM AAL5 PDU VCC transport

        public static final Integer FR_PORT_MODE = 15; //FR port mode

        public static final Integer CESOP = 16; //CESoP

        public static final Integer CEP = 16; //CEP

        public static final Integer E1OP = 17; //E1OP

        public static final Integer SATOP_E1 = 17; //SATOP E1

        public static final Integer T1OP = 18; //T1OP

        public static final Integer E3OP = 19; //E3OP

        public static final Integer T3OP = 20; //T3OP

        public static final Integer CESOPSN = 21; //CESoPSN

        public static final Integer CESOPSN_BASIC = 21; //CESoPSN Basic

        public static final Integer TDMOIP_AAL1 = 22; //TDMoIP AAL1

        public static final Integer CESOPSN_TDM = 23; //CESoPSN TDM

        public static final Integer TDMOIP_AAL2 = 24; //TDMoIP AAL2

        public static final Integer FR_DLCI = 25; //FR DLCI

        public static final Integer IP_INTERWORKING = 64; //IP interworking
    }

    
    /**
     * The REPLY_MODE_ENUM describe the type of REPLY_MODE
     */
    public static final class REPLY_MODE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * Only four reply codes, 1 to 4; there is no specified-tunnel mode as in the LSP classes.
         */
        public static final Integer NO_REPLY = 1; //do not reply

        public static final Integer UDP = 2; //IPv4 UDP packet

        public static final Integer ROUTER_ALERT = 3; //IPv4 UDP packet with Router Alert

        public static final Integer LEVEL_CONTROL_CHANNEL = 4; //PWE3 Control Channel
    }

    @Override
    public FeatureName getFeatureName()
    {
        // Returns a fixed value that reads no field.
        return FeatureName.DGNTL;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Folds testName into the inherited hash with multiplier 31, adding 0 for null. Example:
        // if super.hashCode() is 1 and testName has hash 5, the result is 31 * 1 + 5 = 36.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        // Parent equality is checked first, then exact class, so a subclass instance never equals
        // a StartPwe3Ping.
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
        StartPwe3Ping other = (StartPwe3Ping) obj;
        // Two null testNames compare equal through Objects.equals.
        return Objects.equals(this.testName, other.testName);
    }

    
    /**
     * Null until setTestName is called; this is the value equals compares.
     */
    public String getTestName() {
        return testName;
    }

    
    public Long getTestIndex() {
        return testIndex;
    }

    
    public Integer getPwType() {
        return pwType;
    }

    
    public Long getPwId() {
        return pwId;
    }

    
    public String getPeerIpAddr() {
        return peerIpAddr;
    }

    
    public String getRemoteIpAddress() {
        return remoteIpAddress;
    }

    
    public Long getRemotePwId() {
        return remotePwId;
    }

    
    public Long getExp() {
        return exp;
    }

    
    public Integer getReplyMode() {
        return replyMode;
    }

    
    public Long getPacketSize() {
        return packetSize;
    }

    
    public Long getPacketCount() {
        return packetCount;
    }

    
    public Long getInterval() {
        return interval;
    }

    
    public Long getTimeout() {
        return timeout;
    }

    
    public Integer getTtl() {
        return ttl;
    }

    
    /**
     * Changing this field changes hashCode, so do it before the object is placed in a hashed
     * collection.
     */
    public void setTestName(String testName) {
        this.testName = testName;
    }

    
    public void setTestIndex(Long testIndex) {
        this.testIndex = testIndex;
    }

    
    /**
     * Stored without checking that it is one of the PW_TYPE_ENUM codes.
     */
    public void setPwType(Integer pwType) {
        this.pwType = pwType;
    }

    
    public void setPwId(Long pwId) {
        this.pwId = pwId;
    }

    
    public void setPeerIpAddr(String peerIpAddr) {
        this.peerIpAddr = peerIpAddr;
    }

    
    public void setRemoteIpAddress(String remoteIpAddress) {
        this.remoteIpAddress = remoteIpAddress;
    }

    
    public void setRemotePwId(Long remotePwId) {
        this.remotePwId = remotePwId;
    }

    
    public void setExp(Long exp) {
        this.exp = exp;
    }

    
    /**
     * Accepts any Integer, including 5 or null, even though this class lists only codes 1 to 4.
     */
    public void setReplyMode(Integer replyMode) {
        this.replyMode = replyMode;
    }

    
    public void setPacketSize(Long packetSize) {
        this.packetSize = packetSize;
    }

    
    public void setPacketCount(Long packetCount) {
        this.packetCount = packetCount;
    }

    
    public void setInterval(Long interval) {
        this.interval = interval;
    }

    
    public void setTimeout(Long timeout) {
        this.timeout = timeout;
    }

    
    public void setTtl(Integer ttl) {
        // Stored as given, like every setter in this class.
        this.ttl = ttl;
    }
}
