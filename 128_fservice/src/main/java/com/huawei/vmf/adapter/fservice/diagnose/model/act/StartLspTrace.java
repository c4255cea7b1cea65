/*
 * Settings holder for one LSP trace test, shaped like the ping holder in the same package and
 * reported under the DGNTL feature. It carries the same kind of nullable fields, each with a
 * matching string key constant. It has no packet count, interval, VRF, loopback, path or slot
 * fields, and it names the target destAddress where the ping uses destIpAddr. Equality and hashing
 * add only testName to the inherited comparison.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * <code>StartLspTrace.java</code> Description: 执行LSP Trace操作
 */
public class StartLspTrace extends VmfMO
{

    private static final long serialVersionUID = 6371799499711598807L;

    public static final String TEST_NAME = "testName";

    public static final String TEST_INDEX = "testIndex";

    public static final String TUNNEL_NAME = "tunnelName";

    public static final String EXP = "exp";

    public static final String TTL = "ttl";

    public static final String LSP_TYPE = "lspType";

    public static final String MASK_LEN = "maskLen";

    public static final String PACKET_SIZE = "packetSize";

    public static final String REPLY_MODE = "replyMode";

    public static final String TIME_OUT = "timeout";

    public static final String SOURCE_IP_ADDR = "sourceIpAddr";

    /**
     * The key is "destAddress", not the ping class's "destIpAddr", so code handling both test
     * types cannot share one key for the target.
     */
    public static final String DEST_ADDRESS = "destAddress";

    public static final String SR_TE_VERSION = "srTeVersion";

    public static final String REPLY_LABELS = "replyLabels";

    public static final String POLICY_NAME = "policyName";

    public static final String ENDPOINTIP = "endpointIp";

    public static final String COLOR = "color";

    public static final String BINDINGSID = "bindingSid";
    
    // Key field, compared in equals and hashCode
    private String testName;

    /**
     * Left out of equals and hashCode; only testName is compared among the fields declared here.
     */
    private Long testIndex;

    private String tunnelName;

    private Long exp;

    private Integer ttl;

    private Integer lspType;

    private Integer maskLen;

    private Long packetSize;

    /**
     * Integer like the REPLY_MODE_ENUM codes 1 to 5; the setter accepts any value or null.
     */
    private Integer replyMode;

    private Long timeout;

    private String sourceIpAddr;

    private String destAddress;

    /**
     * Meant to hold one of the SR_TE_VERSION_ENUM codes 0 to 2, with no check in this class.
     */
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
         * Codes are boxed Integers in a plain holder class, not a Java enum; compare them with
         * equals(), not ==.
         */
        public static final Integer RFC4379 = 0; //"rfc4379"

        public static final Integer DRAFT4 = 1; //"draft4"

        public static final Integer DRAFT2 = 2; //"draft2"
    }

    
    /**
     * The REPLY_MODE_ENUM describe the type of REPLY_MODE
     */
    public static final class REPLY_MODE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * The lowest reply code is 1, so an unset replyMode is null, never 0.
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
         * The same LSP type codes as the ping class, with 5 and 6 unlisted and SRTEPOLICY at 7.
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
        // Returns a constant without reading any field.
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
        // Combines the inherited hash with testName using the multiplier 31, and a null name adds
        // 0. Example: if super.hashCode() is 2 and testName is null, the result is 31 * 2 + 0 =
        // 62.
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
        // The parent check runs before the class check. The getClass() comparison then means a
        // subclass instance never equals this type, even with the same testName.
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
        // Objects.equals lets two null testNames count as a match.
        StartLspTrace other = (StartLspTrace) obj;
        return Objects.equals(this.testName, other.testName);
    }

    
    /**
     * Returns the key value compared by equals; null until it is set.
     */
    public String getTestName() {
        return testName;
    }

    
    public Long getTestIndex() {
        return testIndex;
    }

    
    public String getTunnelName() {
        return tunnelName;
    }

    
    public Long getExp() {
        return exp;
    }

    
    public Integer getTtl() {
        return ttl;
    }

    
    public Integer getLspType() {
        return lspType;
    }

    
    public Integer getMaskLen() {
        return maskLen;
    }

    
    public Long getPacketSize() {
        return packetSize;
    }

    
    public Integer getReplyMode() {
        return replyMode;
    }

    
    public Long getTimeout() {
        return timeout;
    }

    
    public String getSourceIpAddr() {
        return sourceIpAddr;
    }

    
    public String getDestAddress() {
        return destAddress;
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
     * This is the one field declared here that feeds equals and hashCode. Changing it while the
     * object is stored in a hashed collection moves its hash away from where it was filed.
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

    
    public void setExp(Long exp) {
        this.exp = exp;
    }

    
    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    
    public void setLspType(Integer lspType) {
        this.lspType = lspType;
    }

    
    public void setMaskLen(Integer maskLen) {
        this.maskLen = maskLen;
    }

    
    public void setPacketSize(Long packetSize) {
        this.packetSize = packetSize;
    }

    
    public void setReplyMode(Integer replyMode) {
        this.replyMode = replyMode;
    }

    
    public void setTimeout(Long timeout) {
        this.timeout = timeout;
    }

    
    public void setSourceIpAddr(String sourceIpAddr) {
        this.sourceIpAddr = sourceIpAddr;
    }

    
    /**
     * Stores the trace target as given; no address format is checked.
     */
    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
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

    
    public void setBindingSid(Long bindingSid) {
        // Assigns without a null or range check, like the other setters.
        this.bindingSid = bindingSid;
    }
}
