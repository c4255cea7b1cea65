/*
 * Holds a test ID, an interval code and a count for a two-way DM request, and reports
 * FeatureName.Y1731 as its feature. Equality and hashing are not overridden here, so they come
 * from VmfMO.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class TwoWayDM extends VmfMO {
    
    private static final long serialVersionUID = 4252617196862148174L;
    
    public static final String TEST_ID = "testId";
    
    public static final String INTERVAL = "interval";
    
    public static final String COUNT = "count";
    
    /**
     * The test ID and count are Long values, while interval is an Integer code.
     */
    private Long testId;
    
    private Integer interval;
    
    private Long count;
    
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.Y1731;
    }

    public Long getTestId()
    {
        return testId;
    }

    public Integer getInterval()
    {
        return interval;
    }

    public Long getCount()
    {
        return count;
    }

    public void setTestId(Long testId)
    {
        this.testId = testId;
    }

    public void setInterval(Integer interval)
    {
        this.interval = interval;
    }

    public void setCount(Long count)
    {
        this.count = count;
    }

    /**
     * Codes for the interval field: 0 names the 1000 ms interval and 1 the 10000 ms one, so
     * interval holds a code rather than a millisecond count.
     */
    public static final class INTERVAL_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer INTERVAL1000MS = 0;
        public static final Integer INTERVAL10000MS = 1;
    }

}
