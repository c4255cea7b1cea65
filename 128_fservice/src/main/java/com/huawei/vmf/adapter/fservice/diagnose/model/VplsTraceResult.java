/*
 * Models the summary of a VPLS trace test under a test name: a status, an error type and a
 * collection of per-hop VplsTraceResultDetail records. Details are either replaced through the
 * setter or appended in batches, with the list created on first append. Equality and hashing
 * extend the inherited VmfMO ones with the test name only, so status and details never change
 * identity. The nested classes list the integer codes used for status and error type.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class VplsTraceResult extends VmfMO {

    private static final long serialVersionUID = -4939998466876031888L;

    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    public static final String TEST_NAME = "testName";

    public static final String STATUS = "status";

    public static final String ERROR_TYPE = "errorType";

    public static final String VPLS_TRACE_RESULT_DETAILS = "vplsTraceResultDetails";

    /**
     * Codes for status: 0 while processing, 1 once finished. setStatus does not enforce them.
     */
    public static final class STATUS_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer PROCESSING = 0;

        public static final Integer FINISHED = 1;

    }

    /**
     * Codes for errorType: 0, 1 and 2 as named. setErrorType accepts any integer.
     */
    public static final class ERROR_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer SUCCESS = 0;

        public static final Integer FAILED = 1;

        public static final Integer ERROR = 2;

    }

    private String testName;

    private Integer status;

    private Integer errorType;

    /**
     * Null until it is set or first appended to.
     */
    private Collection<VplsTraceResultDetail> vplsTraceResultDetails;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Uses the same fields as equals: the parent hash times 31, plus the test name hash, or
        // plus 0 when the name is null.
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
        VplsTraceResult other = (VplsTraceResult) obj;
        // Status, error type and details are not compared, so results sharing a test name are
        // equal at any stage of the test.
        return Objects.equals(testName, other.testName);
    }

    public void addVplsTraceResultDetails(final Collection<VplsTraceResultDetail> vplsTraceResultDetails) {
        // Null or empty input is a no-op, and a list that is still null stays null.
        if (CollectionUtils.isEmpty(vplsTraceResultDetails)) {
            return;
        }
        // Creates a fresh ArrayList only when none is held. A collection stored by the setter is
        // appended to in place and must support addAll.
        if (null == this.vplsTraceResultDetails) {
            this.vplsTraceResultDetails = new ArrayList<>();
        }
        // Keeps duplicates, and adds entries in the order the source collection iterates.
        this.vplsTraceResultDetails.addAll(vplsTraceResultDetails);
    }

    public String getTestName() {
        return testName;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getErrorType() {
        return errorType;
    }

    public Collection<VplsTraceResultDetail> getVplsTraceResultDetails() {
        return vplsTraceResultDetails;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setErrorType(Integer errorType) {
        this.errorType = errorType;
    }

    /**
     * Replaces the list outright, discarding appended entries, and keeps the caller's reference.
     */
    public void setVplsTraceResultDetails(Collection<VplsTraceResultDetail> vplsTraceResultDetails) {
        this.vplsTraceResultDetails = vplsTraceResultDetails;
    }

}
