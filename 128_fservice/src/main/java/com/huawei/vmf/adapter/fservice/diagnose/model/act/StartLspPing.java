/*
 * Settings holder for one LSP ping test, built on VmfMO and reported under the DGNTL feature.
 * Every parameter is a nullable wrapper field with a bare getter and setter, plus a public string
 * constant whose value spells that field's name. Nested classes of Integer constants list the
 * codes meant for replyMode, lspType, lspPath and srTeVersion. Beyond the inherited state, equals
 * and hashCode look only at testName, so changing any other field declared here leaves both
 * results unchanged.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * <code>StartLspPing.java</code> Description: 执行 LSP ping 操作
 */
public class StartLspPing extends VmfMO
{

    private static final long serialVersionUID = 6780369987189147097L;

    /**
     * Each string constant equals the name of a field declared below, for example TIME_OUT is
     * "timeout" rather than "timeOut". Renaming a field does not change its constant's value, so
     * the two have to be edited together.
     */
    public static final String TEST_NAME = "testName";

    public static final String TEST_INDEX = "testIndex";

    public static final String TUNNEL_NAME = "tunnelName";

    public static final String SOURCE_IP_ADDR = "sourceIpAddr";

    public static final String DEST_IP_ADDR = "destIpAddr";

    public static final String PACKET_COUNT = "packetCount";

    public static final String EXP = "exp";

    public static final String TTL = "ttl";

    public static final String INTERVAL = "interval";

    public static final String REPLY_MODE = "replyMode";

    public static final String PACKET_SIZE = "packetSize";

    public static final String TIME_OUT = "timeout";

    public static final String LSP_TYPE = "lspType";

    public static final String MASK_LEN = "maskLen";

    public static final String LOOPBACK_ADDRESS = "loopbackAddress";

    public static final String VRF_NAME = "vrfName";

    public static final String LSP_PATH = "lspPath";

    public static final String SLOT_ID = "slotId";

    public static final String SR_TE_VERSION = "srTeVersion";

    public static final String REPLY_LABELS = "replyLabels";

    public static final String POLICY_NAME = "policyName";

    public static final String ENDPOINTIP = "endpointIp";

    public static final String COLOR = "color";

    public static final String BINDINGSID = "bindingSid";

    // Key field, compared in equals and hashCode
    private String testName;

    /**
     * Not part of equality: two instances with the same testName and equal inherited state compare
     * equal even when testIndex differs.
     */
    private Long testIndex;

    private String tunnelName;

    private String destIpAddr;

    private String sourceIpAddr;

    private Long packetCount;

    private Long exp;

    private Integer ttl;

    private Long interval;

    /**
     * Same Integer type as the REPLY_MODE_ENUM codes, but setReplyMode stores any value or null,
     * so nothing in this class holds it to the codes 1 through 5.
     */
    private Integer replyMode;

    private Long packetSize;

    private Long timeout;

    /**
     * Same Integer type as the LSP_TYPE_ENUM codes; no check in this class ties the field to that
     * list.
     */
    private Integer lspType;

    private Integer maskLen;

    private String loopbackAddress;

    private String vrfName;

    /**
     * Meant to match the LSP_PATH_ENUM codes 0 to 2, though the setter accepts any Integer.
     */
    private Integer lspPath;

    private String slotId;

    private Integer srTeVersion;

    private String replyLabels;

    private String policyName;

    private String endpointIp;

    private Long color;

    private Long bindingSid;
    
    /**
     * The SR_TE_VERSION_ENUM describe the type of SR_TE_VERSION
     */
    public static final class SR_TE_VERSION_ENUM
    {
        /**
         * These classes hold constants rather than being Java enums, so each code is a boxed
         * Integer. Compare a field against one with equals(), since == tests references and a null
         * field would be unboxed by arithmetic.
         */
        public static final Integer RFC4379 = 0; //"rfc4379"

        public static final Integer DRAFT4 = 1; //"draft4"

        public static final Integer DRAFT2 = 2; //"draft2"
    }

    
    /**
     * The LSP_PATH_ENUM describe the type of LSP_PATH
     */
    public static final class LSP_PATH_ENUM
    {
        private static final long serialVersionUID = 1L;
        /**
         * Codes run 0, 1, 2 in the order listed.
         */
        public static final Integer WORKING_PATH = 0; //the working path

        public static final Integer VPN_FRR_PATH = 1; //the VPN FRR path 
        
        public static final Integer HOT_STANDBY = 2; //the hot-standby
    }
    
    /**
     * The REPLY_MODE_ENUM describe the type of REPLY_MODE
     */
    public static final class REPLY_MODE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * Reply codes start at 1, so 0 is not among them; a replyMode that was never set stays
         * null rather than 0.
         */
        public static final Integer NO_REPLY = 1; //Do not reply.

        public static final Integer UDP = 2; //Replied via an IPv4 UDP packet.

        public static final Integer ROUTER_ALERT = 3; //Replied via an IPv4 UDP packet with Router Alert.

        public static final Integer LEVEL_CONTROL_CHANNEL = 4; //Replied via the Control Channel.

        public static final Integer SPECIFIED_TUNNEL_PATH = 5; //Replied via the specified tunnel.
    }

    
    /**
     * The LSP_TYPE_ENUM describe the type of Lsp
     */
    public static final class LSP_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * The codes are not contiguous: 5 and 6 are not listed, and SRTEPOLICY is 7 even though it
         * follows SRTP at 8.
         */
        public static final Integer TE = 0; //te

        public static final Integer IP = 1; //ip

        public static final Integer BGP = 1; //bgp

        public static final Integer VPN = 2; //vpn

        public static final Integer SRTE = 3; //srte

        public static final Integer SRBE = 4; //srbe

        public static final Integer SRTP = 8; //srtp

        public static final Integer SRTEPOLICY = 7; //srtepolicy
    }
    
    @Override
    public FeatureName getFeatureName()
    {
        // Fixed answer that reads no field; the trace and PWE3 classes shown alongside return the
        // same DGNTL value.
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
        // Starts from the inherited hash and mixes in testName with the multiplier 31, adding 0
        // for a null name. Example: if super.hashCode() gives 1 and testName is null, the result
        // is 31 * 1 + 0 = 31. Only testName is added, which matches what equals compares.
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
        // The same instance returns true at once. Otherwise the parent comparison must pass first.
        // After that, the getClass() test means an instance of any subclass never equals a
        // StartLspPing.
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
        // The cast cannot fail because the classes were found identical just above. Objects.equals
        // treats two null testNames as equal.
        StartLspPing other = (StartLspPing) obj;
        return Objects.equals(this.testName, other.testName);
    }

    
    public String getTestName() {
        // May be null if setTestName was never called; equals and hashCode handle that case.
        return testName;
    }

    
    public Long getTestIndex() {
        return testIndex;
    }

    
    public String getTunnelName() {
        return tunnelName;
    }

    
    public String getDestIpAddr() {
        return destIpAddr;
    }

    
    public String getSourceIpAddr() {
        return sourceIpAddr;
    }

    
    public Long getPacketCount() {
        return packetCount;
    }

    
    public Long getExp() {
        return exp;
    }

    
    public Integer getTtl() {
        return ttl;
    }

    
    public Long getInterval() {
        return interval;
    }

    
    public Integer getReplyMode() {
        return replyMode;
    }

    
    public Long getPacketSize() {
        return packetSize;
    }

    
    public Long getTimeout() {
        return timeout;
    }

    
    public Integer getLspType() {
        return lspType;
    }

    
    public Integer getMaskLen() {
        return maskLen;
    }

    
    public String getLoopbackAddress() {
        return loopbackAddress;
    }

    
    public String getVrfName() {
        return vrfName;
    }

    
    public Integer getLspPath() {
        return lspPath;
    }

    
    public String getSlotId() {
        return slotId;
    }

    
    public Integer getSrTeVersion() {
        return srTeVersion;
    }

    
    public String getReplyLabels() {
        return replyLabels;
    }

    
    public String getPolicyName() {
        return policyName;
    }

    
    public String getEndpointIp() {
        return endpointIp;
    }

    
    public Long getColor() {
        return color;
    }

    
    public Long getBindingSid() {
        return bindingSid;
    }

    
    /**
     * Changes the only field declared here that enters equals and hashCode. Altering it while the
     * object sits in a HashSet, or is used as a HashMap key, leaves it filed under its old hash.
     */
    public void setTestName(String testName) {
        this.testName = testName;
    }

    
    public void setTestIndex(Long testIndex) {
        this.testIndex = testIndex;
    }

    
    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

    
    public void setDestIpAddr(String destIpAddr) {
        this.destIpAddr = destIpAddr;
    }

    
    public void setSourceIpAddr(String sourceIpAddr) {
        this.sourceIpAddr = sourceIpAddr;
    }

    
    public void setPacketCount(Long packetCount) {
        this.packetCount = packetCount;
    }

    
    public void setExp(Long exp) {
        this.exp = exp;
    }

    
    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    
    public void setInterval(Long interval) {
        this.interval = interval;
    }

    
    public void setReplyMode(Integer replyMode) {
        this.replyMode = replyMode;
    }

    
    public void setPacketSize(Long packetSize) {
        this.packetSize = packetSize;
    }

    
    public void setTimeout(Long timeout) {
        this.timeout = timeout;
    }

    
    public void setLspType(Integer lspType) {
        this.lspType = lspType;
    }

    
    public void setMaskLen(Integer maskLen) {
        this.maskLen = maskLen;
    }

    
    public void setLoopbackAddress(String loopbackAddress) {
        this.loopbackAddress = loopbackAddress;
    }

    
    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    
    public void setLspPath(Integer lspPath) {
        this.lspPath = lspPath;
    }

    
    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    
    public void setSrTeVersion(Integer srTeVersion) {
        this.srTeVersion = srTeVersion;
    }

    
    public void setReplyLabels(String replyLabels) {
        this.replyLabels = replyLabels;
    }

    
    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    
    public void setEndpointIp(String endpointIp) {
        this.endpointIp = endpointIp;
    }

    
    public void setColor(Long color) {
        this.color = color;
    }

    
    /**
     * Stored as given, null included; like every setter here it does no range or format check.
     */
    public void setBindingSid(Long bindingSid) {
        this.bindingSid = bindingSid;
    }
}
