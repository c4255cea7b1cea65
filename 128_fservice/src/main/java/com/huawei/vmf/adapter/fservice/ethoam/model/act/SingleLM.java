/*
 * Same shape as OneWayDM: a testId, an interval code and a count under FeatureName.Y1731. Values
 * are stored without checks, and the class does not override equals or hashCode.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class SingleLM extends VmfMO {
    private static final long serialVersionUID = -4614741814595811272L;

    private Long testId;

    private Integer interval;

    private Long count;

    /**
     * A null interval, as after construction, matches neither code. setInterval does not check the
     * value against them.
     */
    public static final class INTERVAL_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer INTERVAL1000MS = 0;

        public static final Integer INTERVAL10000MS = 1;
    }

    public SingleLM() {
        super();
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.Y1731;
    }

    /**
     * Keys identical to OneWayDM's and spelled exactly like the field names.
     */
    public static final String TEST_ID = "testId";

    public static final String INTERVAL = "interval";

    public static final String COUNT = "count";

    public Long getTestId() {
        return testId;
    }

    public Integer getInterval() {
        return interval;
    }

    public Long getCount() {
        return count;
    }

    public void setTestId(Long testId) {
        this.testId = testId;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
