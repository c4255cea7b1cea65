/*
 * Models the summary of a VPLS ping test: packet counts, loss ratio, minimum, maximum and average
 * round-trip times, a status and an error type. It also holds a collection of per-probe
 * VplsPingResultDetail records. Details can be attached whole through the setter, or appended in
 * batches with addVplsPingResultDetails, which creates the list on first use. Identity is the
 * inherited VmfMO identity narrowed by test name alone, so measurements and details do not affect
 * equals or hashCode. The nested value classes give the integer codes for status and error type.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class VplsPingResult extends VmfMO {
    private static final long serialVersionUID = 3478184202566573085L;

    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    public static final String TEST_NAME = "testName";

    public static final String PACKET_SEND = "packetSend";

    public static final String PACKET_RECV = "packetRecv";

    public static final String LOSS_RATIO = "lossRatio";

    public static final String RTT_MIN = "rttMin";

    public static final String RTT_MAX = "rttMax";

    public static final String RTT_AVERAGE = "rttAverage";

    public static final String STATUS = "status";

    public static final String ERROR_TYPE = "errorType";

    public static final String VPLS_PING_RESULT_DETAILS = "vplsPingResultDetails";

    /**
     * Integer codes for the status field: 0 while processing, 1 once finished. The setter does not
     * check that status holds one of these.
     */
    public static final class STATUS_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer PROCESSING = 0;

        public static final Integer FINISHED = 1;

    }

    /**
     * Integer codes for the errorType field: 0, 1 and 2 as named. Nothing in this class restricts
     * errorType to these values.
     */
    public static final class ERROR_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer SUCCESS = 0;

        public static final Integer FAILED = 1;

        public static final Integer ERROR = 2;

    }

    private String testName;

    private Long packetSend;

    private Long packetRecv;

    private Integer lossRatio;

    private Long rttMin;

    private Long rttMax;

    private Long rttAverage;

    private Integer status;

    private Integer errorType;

    /**
     * Stays null until it is set or first appended to, so the getter can return null.
     */
    private Collection<VplsPingResultDetail> vplsPingResultDetails;

    @Override
    public int hashCode() {
        final int prime = 31;
        // Only testName is folded in on top of the parent hash, matching equals. With testName
        // null, the result is 31 times the parent hash.
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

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
        VplsPingResult other = (VplsPingResult) obj;
        // Counts, round-trip times, status and details are ignored, so two results for the same
        // test name compare equal whatever their measurements.
        return Objects.equals(testName, other.testName);
    }

    public void addVplsPingResultDetails(final Collection<VplsPingResultDetail> vplsPingResultDetails) {
        // Spring's CollectionUtils.isEmpty treats both null and an empty collection as empty, so
        // either one returns without creating the list.
        if (CollectionUtils.isEmpty(vplsPingResultDetails)) {
            return;
        }
        // The list is created only here and only when none is held. If a collection was already
        // stored through the setter, entries are appended to that same object, so it must support
        // addAll.
        if (null == this.vplsPingResultDetails) {
            this.vplsPingResultDetails = new ArrayList<>();
        }
        // Duplicates are kept: calling this twice with the same two details leaves four entries.
        this.vplsPingResultDetails.addAll(vplsPingResultDetails);
    }

    public String getTestName() {
        return testName;
    }

    public Long getPacketSend() {
        return packetSend;
    }

    public Long getPacketRecv() {
        return packetRecv;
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

    public Collection<VplsPingResultDetail> getVplsPingResultDetails() {
        return vplsPingResultDetails;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setPacketSend(Long packetSend) {
        this.packetSend = packetSend;
    }

    public void setPacketRecv(Long packetRecv) {
        this.packetRecv = packetRecv;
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
     * Stores the given reference as is, replacing any details appended earlier. Later appends then
     * modify the caller's collection.
     */
    public void setVplsPingResultDetails(Collection<VplsPingResultDetail> vplsPingResultDetails) {
        this.vplsPingResultDetails = vplsPingResultDetails;
    }

}
