/*
 * Models the summary of a ring ping test: test name, ring id and direction, source and destination
 * node ids, sent and received packet counts, loss ratio, min/max/average rtt, and a status and
 * error type whose codes are listed in the nested constant classes. Per-entry rows are kept as
 * RingPingResultDetail objects, which callers either replace through the setter or extend through
 * addRingPingResultDetails; the latter creates the list on first use. Equality and hashing rest on
 * the superclass result plus the test name alone, so measured fields and details never affect
 * them.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class RingPingResult extends VmfMO {

    /**
     * 序列化
     */
    private static final long serialVersionUID = -8072144151523578496L;

    /**
     * testName
     */
    public static final String TEST_NAME = "testName";

    /**
     * ringId
     */
    public static final String RING_ID = "ringId";

    /**
     * ringDirect
     */
    public static final String RING_DIRECT = "ringDirect";

    /**
     * srcNodeId
     */
    public static final String SRC_NODE_ID = "srcNodeId";

    /**
     * dstNodeId
     */
    public static final String DST_NODE_ID = "dstNodeId";

    /**
     * packetRecv
     */
    public static final String PACKET_RECV = "packetRecv";

    /**
     * packetSend
     */
    public static final String PACKET_SEND = "packetSend";

    /**
     * lossRatio
     */
    public static final String LOSS_RATIO = "lossRatio";

    /**
     * rttMin
     */
    public static final String RTT_MIN = "rttMin";

    /**
     * rttMax
     */
    public static final String RTT_MAX = "rttMax";

    /**
     * rttAverage
     */
    public static final String RTT_AVERAGE = "rttAverage";

    /**
     * status
     */
    public static final String STATUS = "status";

    /**
     * errorType
     */
    public static final String ERROR_TYPE = "errorType";

    /**
     * ringPingResultDetails
     */
    public static final String RING_PING_RESULT_DETAILS = "ringPingResultDetails";

    /**
     * testName
     */
    private String testName;

    /**
     * ringId
     */
    private Long ringId;

    /**
     * ringDirect
     */
    private Integer ringDirect;

    /**
     * srcNodeId
     */
    private Integer srcNodeId;

    /**
     * dstNodeId
     */
    private Integer dstNodeId;

    /**
     * packetRecv
     */
    private Long packetRecv;

    /**
     * packetSend
     */
    private Long packetSend;

    /**
     * lossRatio
     */
    private Integer lossRatio;

    /**
     * rttMin
     */
    private Long rttMin;

    /**
     * rttMax
     */
    private Long rttMax;

    /**
     * rttAverage
     */
    private Long rttAverage;

    /**
     * status
     */
    private Integer status;

    /**
     * errorType
     */
    private Integer errorType;

    /**
     * ringPingResultDetails
     */
    private Collection<RingPingResultDetail> ringPingResultDetails;

    /**
     * Returns the feature constant shared by the other result classes in this package.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;

    }

    @Override
    public int hashCode() {
        // Mixes the test name into the superclass hash as 31 * superHash + nameHash, with 0 for a
        // null name; the arithmetic is plain int and wraps on overflow.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (testName == null ? 0 : testName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only objects the superclass already deems equal go on to the class and test-name checks,
        // so differing ring, packet or rtt values never make two results unequal.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        RingPingResult other = (RingPingResult)obj;
        return Objects.equals(testName, other.testName);
    }

    /**
     * Appends details into the held collection, keeping the given order and any duplicates. A null
     * or empty argument returns without creating the list, so getRingPingResultDetails may still
     * return null afterwards.
     */
    public void addRingPingResultDetails(Collection<RingPingResultDetail> ringPingResultDetails) {
        if (CollectionUtils.isEmpty(ringPingResultDetails)) {
            return;
        }

        // The list is created lazily, so a result that never receives details keeps null. If the
        // setter installed a collection, that collection is appended to as is and must accept
        // addAll.
        if (null == this.ringPingResultDetails) {
            this.ringPingResultDetails = new ArrayList<>();
        }

        this.ringPingResultDetails.addAll(ringPingResultDetails);
    }

    public String getTestName() {
        return testName;
    }

    public Long getRingId() {
        return ringId;
    }

    public Integer getRingDirect() {
        return ringDirect;
    }

    public Integer getSrcNodeId() {
        return srcNodeId;
    }

    public Integer getDstNodeId() {
        return dstNodeId;
    }

    public Long getPacketRecv() {
        return packetRecv;
    }

    public Long getPacketSend() {
        return packetSend;
    }

    public Integer getLossRatio() {
        return lossRatio;
    }

    public Long getRttMin() {
        return rttMin;
    }

    public Long getRttMax() {
        return rttMax;
    }

    public Long getRttAverage() {
        return rttAverage;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getErrorType() {
        return errorType;
    }

    /**
     * Returns the live collection, or null if no details were ever added or set.
     */
    public Collection<RingPingResultDetail> getRingPingResultDetails() {
        return ringPingResultDetails;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setRingId(Long ringId) {
        this.ringId = ringId;
    }

    public void setRingDirect(Integer ringDirect) {
        this.ringDirect = ringDirect;
    }

    public void setSrcNodeId(Integer srcNodeId) {
        this.srcNodeId = srcNodeId;
    }

    public void setDstNodeId(Integer dstNodeId) {
        this.dstNodeId = dstNodeId;
    }

    public void setPacketRecv(Long packetRecv) {
        this.packetRecv = packetRecv;
    }

    public void setPacketSend(Long packetSend) {
        this.packetSend = packetSend;
    }

    public void setLossRatio(Integer lossRatio) {
        this.lossRatio = lossRatio;
    }

    public void setRttMin(Long rttMin) {
        this.rttMin = rttMin;
    }

    public void setRttMax(Long rttMax) {
        this.rttMax = rttMax;
    }

    public void setRttAverage(Long rttAverage) {
        this.rttAverage = rttAverage;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setErrorType(Integer errorType) {
        this.errorType = errorType;
    }

    /**
     * Stores the given reference itself, so later addRingPingResultDetails calls write into the
     * caller's collection.
     */
    public void setRingPingResultDetails(Collection<RingPingResultDetail> ringPingResultDetails) {
        this.ringPingResultDetails = ringPingResultDetails;
    }

    /**
     * Status codes: 0 while the test is processing and 1 once it has finished. The values are
     * boxed Integers, so compare them with equals against getStatus().
     */
    public static final class STATUS_ENUM {
        /**
         * 序列化
         */
        private static final long serialVersionUID = 1L;

        public static final Integer PROCESSING = 0;

        public static final Integer FINISHED = 1;
    }

    /**
     * Error type codes to match against getErrorType(): 0 success, 1 failed, 2 error, also boxed
     * Integers to be compared with equals.
     */
    public static final class ERROR_TYPE_ENUM {
        /**
         * 序列化
         */
        private static final long serialVersionUID = 1L;

        public static final Integer SUCCESS = 0;

        public static final Integer FAILED = 1;

        public static final Integer ERROR = 2;
    }

}
