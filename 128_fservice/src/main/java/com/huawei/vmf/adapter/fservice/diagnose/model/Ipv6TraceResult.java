/*
 * Represents the summary of one IPv6 trace test, keyed by its test instance name, with a
 * processing status, an outcome code and a collection of per-hop detail rows. The nested constant
 * holders give the status and outcome values. Detail rows can be replaced wholesale through the
 * setter or appended through the add method, which creates the list on first use. Equality and
 * hashing depend on the test name and the parent class only, not on status, outcome or details.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Ipv6TraceResult
 *
 */
public class Ipv6TraceResult extends VmfMO {
    private static final long serialVersionUID = -2980730671847401358L;

    /** 测试名称 */
    public static final String TEST_NAME = "testName";

    /** 状态 */
    public static final String STATUS = "status";

    /** 错误类型 */
    public static final String ERROR_TYPE = "errorType";

    /**
     * Its value is the field name of the detail collection, ipv6TraceResultDetails, in the same
     * way the other constants name their fields.
     */
    public static final String IPV6_TRACE_RESULT_DETAILS = "ipv6TraceResultDetails";

    // 必选 测试实例名
    private String testName;

    // 状态。0:正在处理 1:完成状态
    private Integer status;

    // 测试结果。0:Success 1:Fail 2:Error
    private Integer errorType;

    /**
     * Stays null until the setter or the first non-empty add; the getter returns this same
     * collection object, so changes callers make through it show up here.
     */
    private Collection<Ipv6TraceResultDetail> ipv6TraceResultDetails;

    /**
     * Status values are boxed Integer constants; compare them with the status field through
     * equals, since both sides are Integer objects.
     */
    public static final class STATUS_ENUM {
        private static final long serialVersionUID = 1L;

        // 处理
        public static final Integer PROCESSING = 0;

        // 完成
        public static final Integer FINISHED = 1;
    }

    public static final class ERROR_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        // 成功
        public static final Integer SUCCESS = 0;

        // 失败
        public static final Integer FAILED = 1;

        // 错误
        public static final Integer ERROR = 2;
    }

    /**
     * 获取特性名
     *
     * @return 特性名
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Only testName feeds the hash beyond the parent's value, matching equals, so two results
        // of the same test with different statuses or details hash alike.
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
        Ipv6TraceResult other = (Ipv6TraceResult) obj;
        return Objects.equals(testName, other.testName);
    }

    /**
     * 子孙实体数据保存，不允许修改，只能新建
     * 
     * @param ipv6TraceResultDetails 新增子孙数据
     */
    public void addIpv6TraceResultDetails(Collection<Ipv6TraceResultDetail> ipv6TraceResultDetails) {
        // Null or empty input returns early, so calling with nothing neither creates the list nor
        // changes it.
        if (CollectionUtils.isEmpty(ipv6TraceResultDetails)) {
            return;
        }

        if (null == this.ipv6TraceResultDetails) {
            this.ipv6TraceResultDetails = new ArrayList<Ipv6TraceResultDetail>();
        }
        // Appends in the given order without removing duplicates; adding the same two rows twice
        // leaves four entries.
        this.ipv6TraceResultDetails.addAll(ipv6TraceResultDetails);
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

    public Collection<Ipv6TraceResultDetail> getIpv6TraceResultDetails() {
        return ipv6TraceResultDetails;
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

    public void setIpv6TraceResultDetails(Collection<Ipv6TraceResultDetail> ipv6TraceResultDetails) {
        this.ipv6TraceResultDetails = ipv6TraceResultDetails;
    }
}
