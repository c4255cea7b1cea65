/*
 * Holds the test name for a delete request and reports FeatureName.DGNTL as its feature. It does
 * not override equals or hashCode, so VmfMO's versions apply.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class DeleteLspPing extends VmfMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -3123521508196232457L;

    /**
     * Equals the name of the testName field, so this key matches that property.
     */
    public static final String TEST_NAME = "testName";

    /**
     * Null or any string is stored unchecked by the setter.
     */
    private String testName;

    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(final String testName) {
        this.testName = testName;
    }
}
