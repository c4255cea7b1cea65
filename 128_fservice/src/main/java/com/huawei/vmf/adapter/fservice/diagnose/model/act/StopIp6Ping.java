/*
 * Carries the one input needed to stop an IPv6 ping test, its test name, published under the key
 * TEST_NAME; testName stays null until setTestName is called.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class StopIp6Ping extends VmfMO {

    private static final long serialVersionUID = -3014867143177291299L;

    private String testName;

    /**
     * Returns DGNTL on every call, whatever testName holds.
     */
    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    public static final String TEST_NAME = "testName";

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
