package com.huawei.vmf.adapter.fservice.diagnose.model.act.evpn;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Request model for stopping an EVPN VPWS ping; testName is its only field and selects the test.
 */
public class StopEvpnVpwsPing extends VmfMO {

    private static final long serialVersionUID = 1L;

    private String testName;

    /**
     * Routes this request to the DGNTL feature, the same feature as the other EVPN and VPLS test
     * stop and delete requests.
     */
    public FeatureName getFeatureName() {
        return FeatureName.DGNTL;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }
}
