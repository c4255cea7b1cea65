/*
 * Holds the summary of one IPv4 trace test: the test name, status, error code and a collection of
 * per-hop detail records. Scalars are set directly, and hop batches are merged through
 * addIpv4TraceResultDetails, which creates the collection lazily. equals and hashCode rest on the
 * superclass check plus the test name, so hop contents never affect identity.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Ipv4TraceResult extends VmfMO {
    /** 序列化UID */
    private static final long serialVersionUID = -7122323687142578510L;

    /**
     * Each key string matches the name of the field it pairs with.
     */
    public static final String TEST_NAME = "testName";
    public static final String STATUS = "status";
    public static final String ERROR_TYPE = "errorType";
    public static final String IPV4_TRACE_RESULT_DETAILS = "ipv4TraceResultDetails";

    /** 测试名称 */
    private String testName;

    /** 状态 */
    private Integer status;

    /** 错误信息 */
    private Integer errorType;

    /** 结果列表 */
    private Collection<Ipv4TraceResultDetail> ipv4TraceResultDetails;

    /**
     * 获取Feature名称
     *
     * @return Feature名称
     */
    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Adds the testName hash, or 0 when testName is null, to 31 times the superclass hash; a
        // superclass hash of 1 and a null name give 31.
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
        // The class must match exactly, so subclasses never compare equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Ipv4TraceResult other = (Ipv4TraceResult) obj;
        return Objects.equals(this.testName, other.testName);
    }

    /**
     * A null or empty batch is ignored and the field stays null. Otherwise entries are appended
     * with no sorting, so hops stay in arrival order rather than hopIndex order, and duplicates
     * are kept.
     */
    public void addIpv4TraceResultDetails(Collection<Ipv4TraceResultDetail> ipv4TraceResultDetails) {
        if (CollectionUtils.isEmpty(ipv4TraceResultDetails)) {
            return;
        }
        if (null == this.ipv4TraceResultDetails) {
            this.ipv4TraceResultDetails = new ArrayList<Ipv4TraceResultDetail>();
        }
        this.ipv4TraceResultDetails.addAll(ipv4TraceResultDetails);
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

    public Collection<Ipv4TraceResultDetail> getIpv4TraceResultDetails() {
        return ipv4TraceResultDetails;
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
     * Replaces the collection with the given reference itself, so the caller's collection receives
     * later additions.
     */
    public void setIpv4TraceResultDetails(Collection<Ipv4TraceResultDetail> ipv4TraceResultDetails) {
        this.ipv4TraceResultDetails = ipv4TraceResultDetails;
    }

    public static final class STATUS_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer PROCESSING = 0;

        public static final Integer FINISHED = 1;
    }

    /**
     * Error codes, including a third value beside success and failure.
     */
    public static final class ERROR_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer SUCCESS = 0;

        public static final Integer FAILED = 1;

        public static final Integer ERROR = 2;
    }
}
