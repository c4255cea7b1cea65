/*
 * Carries the testName, ifName, pvcType, vpi and vci that AtmTestInstance also holds, without its
 * outcome fields, tagged with FeatureName.TESTCONN. It does not override equals or hashCode, so
 * comparison is whatever VmfMO provides.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class DeleteAtmTest extends VmfMO {
    private static final long serialVersionUID = -158706277257426371L;

    private String testName;

    private String ifName;

    private Integer pvcType;

    private Integer vpi;

    private Integer vci;

    /**
     * Integer codes for pvcType, repeated from AtmTestInstance.PVC_TYPE_ENUM. The setter does not
     * check values against them.
     */
    public static final class PVC_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer PVC = 0;

        public static final Integer PVP = 1;
    }

    public DeleteAtmTest() {
        super();
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.TESTCONN;
    }

    /**
     * Keys spelled exactly like their field names and identical to the matching AtmTestInstance
     * keys.
     */
    public static final String TEST_NAME = "testName";

    public static final String IF_NAME = "ifName";

    public static final String PVC_TYPE = "pvcType";

    public static final String VPI = "vpi";

    public static final String VCI = "vci";

    public String getTestName() {
        return testName;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getPvcType() {
        return pvcType;
    }

    public Integer getVpi() {
        return vpi;
    }

    public Integer getVci() {
        return vci;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setPvcType(Integer pvcType) {
        this.pvcType = pvcType;
    }

    public void setVpi(Integer vpi) {
        this.vpi = vpi;
    }

    public void setVci(Integer vci) {
        this.vci = vci;
    }
}
