package com.huawei.vmf.adapter.fservice.diagnose.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Common model of a diagnose test case, identified by its test name.
 */
public class TestCaseMO extends VmfMO {
    /**
     * Subclasses inherit testName directly, since the field and its key constant are protected.
     */
    private static final long serialVersionUID = 3321769634252160111L;

    protected String testName;

    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    /**
     * obtain attribute name in json result
     */
    protected static final String TEST_NAME = "testName";

    /**
     * @return the testName
     */
    public String getTestName() {
        return testName;
    }

    /**
     * @param testName the testName to set
     */
    public void setTestName(String testName) {
        this.testName = testName;
    }
}
