/*
 * Holds one hop's figures from an NQA test run: names, run and hop indices, sent and received
 * packet counts, a destination in IPv4 or IPv6 form, loss ratio, end time and minimum, average and
 * maximum round-trip times. It is a plain data object filled by setters, and the string constants
 * hold each field's name. Equality and hashing add testName, adminName and hopIndex to the base
 * class, and getFeatureName reports the NQA feature.
 */
package com.huawei.vmf.adapter.fservice.nqa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class NqaHop extends VmfMO {
    private static final long serialVersionUID = 8664228709142867121L;

    /**
     * Each string constant holds the exact name of a field below, for referring to a property by
     * name.
     */
    public static final String ADMIN_NAME = "adminName";

    public static final String TEST_NAME = "testName";

    public static final String RUNNING_INDEX = "runningIndex";

    public static final String HOP_INDEX = "hopIndex";

    public static final String PACKET_SEND = "packetSend";

    public static final String PACKET_RECV = "packetRecv";

    public static final String DEST_IP_ADDR = "destIpAddr";

    public static final String DEST_IPV6_ADDR = "destIpv6Addr";

    public static final String LOSS_RATIO = "lossRatio";

    public static final String HOP_END_TIME = "hopEndTime";

    public static final String MIN_RTT = "minRtt";

    public static final String AVERAGE_RTT = "averageRtt";

    public static final String MAX_RTT = "maxRtt";

    private String adminName;

    private String testName;

    /**
     * Stored and exposed, but left out of equals and hashCode.
     */
    private Long runningIndex;

    private Long hopIndex;

    private Long packetSend;

    private Long packetRecv;

    /**
     * IPv4 and IPv6 destinations sit in separate fields; nothing here requires one of them to be
     * set or stops both being set.
     */
    private String destIpAddr;

    private String destIpv6Addr;

    private Integer lossRatio;

    private String hopEndTime;

    private Long minRtt;

    private Long averageRtt;

    private Long maxRtt;

    /**
     * Equal when the base class agrees, the classes match exactly, and testName, adminName and
     * hopIndex are equal under Objects.equals, where two nulls match. runningIndex is ignored, so
     * hop 3 of one run equals hop 3 of another run of the same test, and a set keeps only the
     * first of them.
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
        NqaHop other = (NqaHop) obj;
        return Objects.equals(testName, other.testName) && Objects.equals(adminName, other.adminName)
                && Objects.equals(hopIndex, other.hopIndex);

    }

    /**
     * Hashes the same three fields as equals, in the order testName, adminName, hopIndex, with
     * null as 0: result = 31*(31*(31*base + t) + a) + h.
     */
    @Override
    public int hashCode() {

        final int prime = 31;
        int result = super.hashCode();
        result = (prime * result) + ((testName == null) ? 0 : testName.hashCode());
        result = (prime * result) + ((adminName == null) ? 0 : adminName.hashCode());
        result = (prime * result) + ((hopIndex == null) ? 0 : hopIndex.hashCode());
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

    public Long getRunningIndex() {
        return runningIndex;
    }

    public Long getHopIndex() {
        return hopIndex;
    }

    public Long getPacketSend() {
        return packetSend;
    }

    public Long getPacketRecv() {
        return packetRecv;
    }

    public String getDestIpAddr() {
        return destIpAddr;
    }

    public String getDestIpv6Addr() {
        return destIpv6Addr;
    }

    public Integer getLossRatio() {
        return lossRatio;
    }

    public String getHopEndTime() {
        return hopEndTime;
    }

    public Long getMinRtt() {
        return minRtt;
    }

    public Long getAverageRtt() {
        return averageRtt;
    }

    public Long getMaxRtt() {
        return maxRtt;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setRunningIndex(Long runningIndex) {
        this.runningIndex = runningIndex;
    }

    public void setHopIndex(Long hopIndex) {
        this.hopIndex = hopIndex;
    }

    public void setPacketSend(Long packetSend) {
        this.packetSend = packetSend;
    }

    public void setPacketRecv(Long packetRecv) {
        this.packetRecv = packetRecv;
    }

    public void setDestIpAddr(String destIpAddr) {
        this.destIpAddr = destIpAddr;
    }

    public void setDestIpv6Addr(String destIpv6Addr) {
        this.destIpv6Addr = destIpv6Addr;
    }

    public void setLossRatio(Integer lossRatio) {
        this.lossRatio = lossRatio;
    }

    public void setHopEndTime(String hopEndTime) {
        this.hopEndTime = hopEndTime;
    }

    public void setMinRtt(Long minRtt) {
        this.minRtt = minRtt;
    }

    public void setAverageRtt(Long averageRtt) {
        this.averageRtt = averageRtt;
    }

    public void setMaxRtt(Long maxRtt) {
        this.maxRtt = maxRtt;
    }

}
