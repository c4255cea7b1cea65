/*
 * Carries the settings for starting a test under FeatureName.DGNTL: test name, VRF, interface,
 * destination and source addresses, interval, packet size and count, timeout, TTL, TOS, type and
 * pattern. Callers fill it through setters and read it back through getters, and nothing here
 * checks, converts or defaults a value. Identity for equals and hashCode comes from VmfMO's own
 * state plus testName alone, and a nested holder lists the string values meant for dgntlType.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class StartIp6Ping extends VmfMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -2157990098706700008L;

    /**
     * Each key constant equals the name of the field it pairs with, so a key can be matched
     * against that property. For example, TIME_OUT is "timeout" for the timeout field, not
     * "timeOut".
     */
    public static final String TEST_NAME = "testName";

    public static final String VRF_NAME = "vrfName";

    public static final String IF_NAME = "ifName";

    public static final String DEST_ADDR = "destAddr";

    public static final String SOURCE_ADDR = "sourceAddr";

    public static final String INTERVAL = "interval";

    public static final String PACKET_SIZE = "packetSize";

    public static final String PACKET_COUNT = "packetCount";

    public static final String TIME_OUT = "timeout";

    public static final String TTL = "ttl";

    public static final String TOS = "tos";

    public static final String DGNTL_TYPE = "dgntlType";

    public static final String PATTERN = "pattern";

    /**
     * Each field is a String or a boxed Long or Integer, so any setting can stay null to mean not
     * set. The setters store whatever they receive, including null or out-of-range numbers.
     */
    private String testName;

    private String vrfName;

    private String ifName;

    private String destAddr;

    private String sourceAddr;

    private Long interval;

    private Long packetSize;

    private Long packetCount;

    private Long timeout;

    private Integer ttl;

    private Integer tos;

    private String dgntlType;

    private String pattern;

    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    @Override
    public int hashCode() {
        // Mixes VmfMO's hash with testName only, which keeps it consistent with equals, and a null
        // testName adds 0. Example: if super.hashCode() is 7 and testName is "a" (hash 97), the
        // result is 31 * 7 + 97 = 314.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Superclass state is compared first, and the class and testName checks run only when it
        // matches.
        if (!super.equals(obj)) {
            return false;
        }
        // This is an exact class match, so an instance of a subclass or of any sibling class never
        // counts as equal, even with the same testName.
        if (getClass() != obj.getClass()) {
            return false;
        }
        StartIp6Ping other = (StartIp6Ping) obj;
        // Objects.equals treats two null test names as equal. Every other field, such as destAddr
        // or ttl, is ignored, so a field added to this check must also be added to hashCode.
        if (!Objects.equals(testName, other.testName)) {
            return false;
        }
        return true;
    }

    public String getTestName() {
        return testName;
    }

    public String getVrfName() {
        return vrfName;
    }

    public String getIfName() {
        return ifName;
    }

    public String getDestAddr() {
        return destAddr;
    }

    public String getSourceAddr() {
        return sourceAddr;
    }

    public Long getInterval() {
        return interval;
    }

    public Long getPacketSize() {
        return packetSize;
    }

    public Long getPacketCount() {
        return packetCount;
    }

    public Long getTimeout() {
        return timeout;
    }

    public Integer getTtl() {
        return ttl;
    }

    public Integer getTos() {
        return tos;
    }

    public String getDgntlType() {
        return dgntlType;
    }

    public String getPattern() {
        return pattern;
    }

    public void setTestName(final String testName) {
        this.testName = testName;
    }

    public void setVrfName(final String vrfName) {
        this.vrfName = vrfName;
    }

    public void setIfName(final String ifName) {
        this.ifName = ifName;
    }

    public void setDestAddr(final String destAddr) {
        this.destAddr = destAddr;
    }

    public void setSourceAddr(final String sourceAddr) {
        this.sourceAddr = sourceAddr;
    }

    public void setInterval(final Long interval) {
        this.interval = interval;
    }

    public void setPacketSize(final Long packetSize) {
        this.packetSize = packetSize;
    }

    public void setPacketCount(final Long packetCount) {
        this.packetCount = packetCount;
    }

    public void setTimeout(final Long timeout) {
        this.timeout = timeout;
    }

    public void setTtl(final Integer ttl) {
        this.ttl = ttl;
    }

    public void setTos(final Integer tos) {
        this.tos = tos;
    }

    public void setDgntlType(final String dgntlType) {
        this.dgntlType = dgntlType;
    }

    public void setPattern(final String pattern) {
        this.pattern = pattern;
    }

    /**
     * Values for dgntlType.
     */
    public static final class DGNTL_TEST_TYPE_ENUM {

        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /**
         * Gives the string values meant for dgntlType. setDgntlType does not check the value
         * against them.
         */
        public static final String PING = "ping";

        public static final String SMART_PING = "smartping";

    }
}
