/*
 * Holds the settings of one NQA ICMP test: its admin and test names, description, IPv4 and IPv6
 * source and destination addresses, VRF and interface names, timing, packet count, size and fill,
 * ToS, TTL, failure thresholds, history and result counts, and a nested start policy. It is a
 * plain data object filled through setters, with string constants giving each field's name.
 * Equality and hashing rest on the base class plus adminName and testName only, so each pair of
 * admin and test names stands for one test whatever its settings. getFeatureName reports the NQA
 * feature.
 */
package com.huawei.vmf.adapter.fservice.nqa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class NqaIcmp extends VmfMO {
    private static final long serialVersionUID = -6066581201907912211L;

    /**
     * Each string constant holds the exact name of a field below; START_POLICY_ICMP names the
     * nested start policy object rather than a plain value.
     */
    public static final String ADMIN_NAME = "adminName";

    public static final String TEST_NAME = "testName";

    public static final String DESCRIPTION = "description";

    public static final String DEST_ADDR = "destAddr";

    public static final String IPV6_DEST_ADDR = "ipv6DestAddr";

    public static final String SOURCE_ADDR = "sourceAddr";

    public static final String IPV6_SOURCE_ADDR = "ipv6SourceAddr";

    public static final String VRF_NAME = "vrfName";

    public static final String OUT_IF_NAME = "outIfName";

    public static final String FWD_IF_NAME = "fwdIfName";

    public static final String INTERVAL = "interval";

    public static final String PACKET_COUNT = "packetCount";

    public static final String TIMEOUT = "timeout";

    public static final String FREQUENCY = "frequency";

    public static final String FAIL_PERCENT = "failPercent";

    public static final String PACKET_SIZE = "packetSize";

    public static final String PACKET_FILL = "packetFill";

    public static final String TOS = "tos";

    public static final String TTL = "ttl";

    public static final String PASS_ROUTE = "passRoute";

    public static final String PROBE_FAILS = "probeFails";

    public static final String TEST_FAILS = "testFails";

    public static final String TRAP_FLAG = "trapFlag";

    public static final String RESULT_NUM = "resultNum";

    public static final String HISTORY_NUM = "historyNum";

    public static final String COMPATIBILITY = "compatibility";

    public static final String START_POLICY_ICMP = "startPolicyIcmp";

    private String adminName;

    private String testName;

    private String description;

    /**
     * Destination and source each have an IPv4 and an IPv6 field, and the class does not check
     * which one is filled.
     */
    private String destAddr;

    private String ipv6DestAddr;

    private String sourceAddr;

    private String ipv6SourceAddr;

    private String vrfName;

    private String outIfName;

    private String fwdIfName;

    /**
     * The numeric settings are boxed, so an unset value reads as null, not 0, and unboxing one
     * that was never set throws NullPointerException.
     */
    private Long interval;

    private Long packetCount;

    private Long timeout;

    private Long frequency;

    private Long failPercent;

    private Long packetSize;

    private String packetFill;

    private Integer tos;

    private Integer ttl;

    private Integer passRoute;

    private Long probeFails;

    private Long testFails;

    private Long trapFlag;

    private Long resultNum;

    private Long compatibility;

    private Long historyNum;

    /**
     * The nested policy is held by reference, so edits made through the object returned by
     * getStartPolicyIcmp show up here.
     */
    private StartPolicyIcmp startPolicyIcmp;

    /**
     * Equal when the base class agrees, the classes match exactly, and testName and adminName are
     * equal under Objects.equals, where two nulls match. Every configuration field is ignored, so
     * two tests with the same names but different destinations compare equal, and adding the
     * second to a set that holds the first leaves the first in place.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match, so a subclass instance never equals a plain one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        NqaIcmp other = (NqaIcmp) obj;
        return Objects.equals(testName, other.testName) && Objects.equals(adminName, other.adminName);
    }

    /**
     * Uses the same two fields as equals, testName then adminName, with null as 0: result =
     * 31*(31*base + t) + a. Changing either name while the object is a hash key leaves it in its
     * old bucket.
     */
    @Override
    public int hashCode() {

        final int prime = 31;
        int result = super.hashCode();
        result = (prime * result) + ((testName == null) ? 0 : testName.hashCode());
        result = (prime * result) + ((adminName == null) ? 0 : adminName.hashCode());
        return result;
    }

    public FeatureName getFeatureName() {
        return FeatureName.NQA;
    }

    public String getAdminName() {
        return adminName;
    }

    public String getTestName() {
        return testName;
    }

    public String getDescription() {
        return description;
    }

    public String getDestAddr() {
        return destAddr;
    }

    public String getIpv6DestAddr() {
        return ipv6DestAddr;
    }

    public String getSourceAddr() {
        return sourceAddr;
    }

    public String getIpv6SourceAddr() {
        return ipv6SourceAddr;
    }

    public String getVrfName() {
        return vrfName;
    }

    public String getOutIfName() {
        return outIfName;
    }

    public String getFwdIfName() {
        return fwdIfName;
    }

    public Long getInterval() {
        return interval;
    }

    public Long getPacketCount() {
        return packetCount;
    }

    public Long getTimeout() {
        return timeout;
    }

    public Long getFrequency() {
        return frequency;
    }

    public Long getFailPercent() {
        return failPercent;
    }

    public Long getPacketSize() {
        return packetSize;
    }

    public String getPacketFill() {
        return packetFill;
    }

    public Integer getTos() {
        return tos;
    }

    public Integer getTtl() {
        return ttl;
    }

    public Integer getPassRoute() {
        return passRoute;
    }

    public Long getProbeFails() {
        return probeFails;
    }

    public Long getTestFails() {
        return testFails;
    }

    public Long getTrapFlag() {
        return trapFlag;
    }

    public Long getResultNum() {
        return resultNum;
    }

    public Long getCompatibility() {
        return compatibility;
    }

    public Long getHistoryNum() {
        return historyNum;
    }

    public StartPolicyIcmp getStartPolicyIcmp() {
        return startPolicyIcmp;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestAddr(String destAddr) {
        this.destAddr = destAddr;
    }

    public void setIpv6DestAddr(String ipv6DestAddr) {
        this.ipv6DestAddr = ipv6DestAddr;
    }

    public void setSourceAddr(String sourceAddr) {
        this.sourceAddr = sourceAddr;
    }

    public void setIpv6SourceAddr(String ipv6SourceAddr) {
        this.ipv6SourceAddr = ipv6SourceAddr;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setOutIfName(String outIfName) {
        this.outIfName = outIfName;
    }

    public void setFwdIfName(String fwdIfName) {
        this.fwdIfName = fwdIfName;
    }

    public void setInterval(Long interval) {
        this.interval = interval;
    }

    public void setPacketCount(Long packetCount) {
        this.packetCount = packetCount;
    }

    public void setTimeout(Long timeout) {
        this.timeout = timeout;
    }

    public void setFrequency(Long frequency) {
        this.frequency = frequency;
    }

    public void setFailPercent(Long failPercent) {
        this.failPercent = failPercent;
    }

    public void setPacketSize(Long packetSize) {
        this.packetSize = packetSize;
    }

    public void setPacketFill(String packetFill) {
        this.packetFill = packetFill;
    }

    public void setTos(Integer tos) {
        this.tos = tos;
    }

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    public void setPassRoute(Integer passRoute) {
        this.passRoute = passRoute;
    }

    public void setProbeFails(Long probeFails) {
        this.probeFails = probeFails;
    }

    public void setTestFails(Long testFails) {
        this.testFails = testFails;
    }

    public void setTrapFlag(Long trapFlag) {
        this.trapFlag = trapFlag;
    }

    public void setResultNum(Long resultNum) {
        this.resultNum = resultNum;
    }

    public void setCompatibility(Long compatibility) {
        this.compatibility = compatibility;
    }

    public void setHistoryNum(Long historyNum) {
        this.historyNum = historyNum;
    }

    /**
     * Stores the policy by reference, and passing null clears it.
     */
    public void setStartPolicyIcmp(StartPolicyIcmp startPolicyIcmp) {
        this.startPolicyIcmp = startPolicyIcmp;
    }

}
