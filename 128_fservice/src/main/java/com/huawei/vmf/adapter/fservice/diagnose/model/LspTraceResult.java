/*
 * Summarizes one LSP trace test: its test instance name, a processing status, an outcome code and
 * a collection of per-hop detail rows. Nested constant holders list the status and outcome codes.
 * Hop rows are appended through the add method, which builds the list on first use, or replaced
 * through the setter. Equality and hashing consider only the parent class and the test name.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * LspTraceResult
 *
 */
public class LspTraceResult extends VmfMO {
    private static final long serialVersionUID = -6070214155601970776L;

    /** 测试名称 */
    public static final String TEST_NAME = "testName";

    /** 状态 */
    public static final String STATUS = "status";

    /** 错误类型 */
    public static final String ERROR_TYPE = "errorType";

    /**
     * Its value is the detail collection's field name, lspTraceResultDetails, like the other
     * constants.
     */
    public static final String LSP_TRACE_RESULT_DETAILS = "lspTraceResultDetails";

    // 必选 测试实例名
    private String testName;

    // 状态。0:正在处理 1:完成状态
    private Integer status;

    // 测试结果。0:Success 1:Fail 2:Error
    private Integer errorType;

    /**
     * Null until set or first appended to; the getter returns this same object, so changes made
     * through it affect this result.
     */
    private Collection<LspTraceResultDetail> lspTraceResultDetails;

    /**
     * Integer constants for status; compare them with equals, since status is also an Integer.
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
        // Only testName joins the parent's hash, matching equals, so a differing status or
        // different details do not change the hash.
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
        LspTraceResult other = (LspTraceResult) obj;
        return Objects.equals(testName, other.testName);
    }

    /**
     * 子孙实体数据保存，不允许修改，只能新建
     *
     * @param lspTraceResultDetails lsp跟踪结果详细信息
     */
    public void addLspTraceResultDetails(Collection<LspTraceResultDetail> lspTraceResultDetails) {
        // Returns without touching the list when given null or an empty collection.
        if (CollectionUtils.isEmpty(lspTraceResultDetails)) {
            return;
        }

        if (null == this.lspTraceResultDetails) {
            this.lspTraceResultDetails = new ArrayList<LspTraceResultDetail>();
        }
        // Appends in order without de-duplicating, so the same hop added twice appears twice.
        this.lspTraceResultDetails.addAll(lspTraceResultDetails);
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

    public Collection<LspTraceResultDetail> getLspTraceResultDetails() {
        return lspTraceResultDetails;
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

    public void setLspTraceResultDetails(Collection<LspTraceResultDetail> lspTraceResultDetails) {
        this.lspTraceResultDetails = lspTraceResultDetails;
    }

}
