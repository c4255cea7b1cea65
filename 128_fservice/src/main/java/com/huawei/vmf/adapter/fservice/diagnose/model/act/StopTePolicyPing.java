/*
 * Carries the name of the TE policy ping test to stop, read and written through getTestName and
 * setTestName and keyed by TEST_NAME.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class StopTePolicyPing extends VmfMO {

    private static final long serialVersionUID = 1L;

    private String testName;

    /**
     * Overrides the parent's feature lookup with the constant DGNTL for every instance.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    public static final String TEST_NAME = "testName";

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

}
