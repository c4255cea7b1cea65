/*
 * Holds the settings and outcome of one test as a mutable bean on VmfMO, tagged with
 * FeatureName.TESTCONN. Callers fill it through setters and read it through getters, and nothing
 * is validated. Every field is a boxed type or a String, so any field that was never set reads as
 * null. The string constants name each property by its exact field name, and PVC_TYPE_ENUM gives
 * the integer codes for pvcType.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class AtmTestInstance extends VmfMO {
    private static final long serialVersionUID = 2265994171227336130L;

    private String testName;

    private String ifName;

    private Integer pvcType;

    private Integer vpi;

    private Integer vci;

    private String llidValue;

    private Integer status;

    private String errorType;

    private Boolean isSuccess;

    /**
     * Integer codes for pvcType. setPvcType does not check a value against them, so any Integer,
     * including null, is kept as given.
     */
    public static final class PVC_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer PVC = 0;

        public static final Integer PVP = 1;
    }

    public AtmTestInstance() {
        super();
    }

    @Override
    public FeatureName getFeatureName() {
        // Returns the same constant for every instance, whatever the field values are.
        return FeatureName.TESTCONN;
    }

    /**
     * Property-name keys. Each value is spelled exactly like its field, so renaming a field
     * without its key would make the two disagree.
     */
    public static final String TEST_NAME = "testName";

    public static final String IF_NAME = "ifName";

    public static final String PVC_TYPE = "pvcType";

    public static final String VPI = "vpi";

    public static final String VCI = "vci";

    public static final String LLID_VALUE = "llidValue";

    public static final String STATUS = "status";

    public static final String ERROR_TYPE = "errorType";

    public static final String IS_SUCCESS = "isSuccess";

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

    public String getLlidValue() {
        return llidValue;
    }

    public Integer getStatus() {
        return status;
    }

    public String getErrorType() {
        return errorType;
    }

    public Boolean getIsSuccess() {
        return isSuccess;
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

    public void setLlidValue(String llidValue) {
        this.llidValue = llidValue;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
