/*
 * Holds the outcome of one EVPN VPWS trace test: the test name, two CE IDs, a run status, an error
 * code and a collection of per-hop detail records. Callers set the scalar fields through setters.
 * They merge detail batches with addEvpnVpwsTraceResultDetails, which creates the collection on
 * first use. equals and hashCode rest on the superclass check plus the test name, so two results
 * for the same test compare equal whatever their details hold.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class EvpnVpwsTraceResult extends VmfMO {
    /** 序列化UID */
    private static final long serialVersionUID = 7087613299688669641L;

    /**
     * Each key string spells the name of the field it pairs with, from testName through the
     * details collection.
     */
    public static final String TEST_NAME = "testName";
    public static final String LOCAL_CE_ID = "localCeId";
    public static final String REMOTE_CE_ID = "remoteCeId";
    public static final String STATUS = "status";
    public static final String ERROR_TYPE = "errorType";
    public static final String EVPN_VPWS_TRACE_RESULT_DETAILS = "evpnVpwsTraceResultDetails";

    /** 测试名称 配置索引 */
    private String testName;

    /** Ingress CEId */
    private Integer localCeId;

    /** Remote CEId */
    private Integer remoteCeId;

    /** 状态: 0 执行中;1 已完成 */
    private Integer status;

    /** 错误信息 : 0 成功;1 失败 */
    private Integer errorType;

    /** 结果列表 */
    private Collection<EvpnVpwsTraceResultDetail> evpnVpwsTraceResultDetails;

    /**
     * 获取Feature名称
     *
     * @return Feature名称
     */
    public FeatureName getFeatureName() {
        // Returns the same fixed feature constant as the other result and detail classes shown
        // alongside this one.
        return FeatureName.DGNTL;
    }

    /**
     * A null or empty batch returns at once, so the field stays null until a non-empty batch
     * arrives. Otherwise entries are appended after any already held, with order and duplicates
     * kept; two batches of three leave six entries.
     */
    public void addEvpnVpwsTraceResultDetails(Collection<EvpnVpwsTraceResultDetail> evpnVpwsTraceResultDetails) {
        if (CollectionUtils.isEmpty(evpnVpwsTraceResultDetails)) {
            return;
        }
        if (null == this.evpnVpwsTraceResultDetails) {
            this.evpnVpwsTraceResultDetails = new ArrayList<EvpnVpwsTraceResultDetail>();
        }
        this.evpnVpwsTraceResultDetails.addAll(evpnVpwsTraceResultDetails);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeds with the superclass hash and mixes in testName, counting null as 0, which covers
        // the field equals compares. With a superclass hash of 1 and testName null, the result is
        // 31.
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
        // The class must match exactly, so a subclass instance never equals this one even with the
        // same test name.
        if (getClass() != obj.getClass()) {
            return false;
        }
        EvpnVpwsTraceResult other = (EvpnVpwsTraceResult) obj;
        return Objects.equals(this.testName, other.getTestName());
    }

    public String getTestName() {
        return testName;
    }

    public Integer getLocalCeId() {
        return localCeId;
    }

    public Integer getRemoteCeId() {
        return remoteCeId;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getErrorType() {
        return errorType;
    }

    public Collection<EvpnVpwsTraceResultDetail> getEvpnVpwsTraceResultDetails() {
        return evpnVpwsTraceResultDetails;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setLocalCeId(Integer localCeId) {
        this.localCeId = localCeId;
    }

    public void setRemoteCeId(Integer remoteCeId) {
        this.remoteCeId = remoteCeId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setErrorType(Integer errorType) {
        this.errorType = errorType;
    }

    /**
     * Stores the given collection reference itself, so later add calls append into the caller's
     * collection.
     */
    public void setEvpnVpwsTraceResultDetails(Collection<EvpnVpwsTraceResultDetail> evpnVpwsTraceResultDetails) {
        this.evpnVpwsTraceResultDetails = evpnVpwsTraceResultDetails;
    }

    public static final class ERROR_TYPE_ENUM {
        public static final Integer SUCCESS = 0;

        public static final Integer FAILED = 1;
    }

    public static final class STATUS_ENUM {
        public static final Integer PROCESSING = 0;

        public static final Integer FINISHED = 1;
    }
}
