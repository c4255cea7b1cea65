/*
 * Models the summary of a ring trace test, with test name, ring direction, a status and an error
 * type whose codes sit in the nested constant classes, plus a collection of RingTraceResultDetail
 * hop entries. Details arrive either wholesale through the setter or incrementally through
 * addRingTraceResultDetails, which creates the list on first use. Equality and hashing use the
 * superclass result and the test name only.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class RingTraceResult extends VmfMO {

    /**
     * 序列化
     */
    private static final long serialVersionUID = -4103929233986603475L;

    /**
     * testName
     */
    public static final String TEST_NAME = "testName";

    /**
     * ringDirect
     */
    public static final String RING_DIRECT = "ringDirect";

    /**
     * status
     */
    public static final String STATUS = "status";

    /**
     * errorType
     */
    public static final String ERROR_TYPE = "errorType";

    /**
     * ringTraceResultDetails
     */
    public static final String RING_TRACE_RESULT_DETAILS = "ringTraceResultDetails";

    /**
     * testName
     */
    private String testName;

    /**
     * ringDirect
     */
    private Integer ringDirect;

    /**
     * status
     */
    private Integer status;

    /**
     * errorType
     */
    private Integer errorType;

    /**
     * ringTraceResultDetails
     */
    private Collection<RingTraceResultDetail> ringTraceResultDetails;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;

    }

    @Override
    public int hashCode() {
        // With superclass hash h the result is 31h plus the test name's hash, or just 31h when the
        // name is null.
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
        // Objects the superclass rejects stop here. Only then are the exact class and the test
        // name compared, so direction, status and details never affect equality.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        RingTraceResult other = (RingTraceResult)obj;
        return Objects.equals(testName, other.testName);
    }

    /**
     * Null or empty input is ignored without allocating anything; otherwise the entries are
     * appended in order, duplicates included, to the held collection.
     */
    public void addRingTraceResultDetails(Collection<RingTraceResultDetail> ringTraceResultDetails) {
        if (CollectionUtils.isEmpty(ringTraceResultDetails)) {
            return;
        }

        // Because the list is created lazily, the getter returns null until details are added or
        // set. A collection installed by the setter is appended to directly and must support
        // addAll.
        if (null == this.ringTraceResultDetails) {
            this.ringTraceResultDetails = new ArrayList<>();
        }

        this.ringTraceResultDetails.addAll(ringTraceResultDetails);
    }

    public String getTestName() {
        return testName;
    }

    public Integer getRingDirect() {
        return ringDirect;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getErrorType() {
        return errorType;
    }

    public Collection<RingTraceResultDetail> getRingTraceResultDetails() {
        return ringTraceResultDetails;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setRingDirect(Integer ringDirect) {
        this.ringDirect = ringDirect;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setErrorType(Integer errorType) {
        this.errorType = errorType;
    }

    public void setRingTraceResultDetails(Collection<RingTraceResultDetail> ringTraceResultDetails) {
        this.ringTraceResultDetails = ringTraceResultDetails;
    }

    /**
     * Status codes are 0 for processing and 1 for finished, boxed as Integer, so compare them with
     * equals.
     */
    public static final class STATUS_ENUM {
        /**
         * 序列化
         */
        private static final long serialVersionUID = 1L;

        public static final Integer PROCESSING = 0;

        public static final Integer FINISHED = 1;
    }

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
