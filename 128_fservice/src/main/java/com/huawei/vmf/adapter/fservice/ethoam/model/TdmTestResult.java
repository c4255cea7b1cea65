/*
 * Carries one result record as a VmfMO tagged with FeatureName.TESTCONN, holding a test name, an
 * interface name, two Integer counters and a Long error value, each stored and returned by its
 * setter and getter with no checks. Equality and hashing use only the superclass state plus
 * testName and recordNum.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class TdmTestResult extends VmfMO {
    private static final long serialVersionUID = -4797627219750603464L;
    /**
     * Each key string equals the name of the field it labels, for example RECORD_NUM is
     * "recordNum".
     */
    public static final String TEST_NAME = "testName";
    public static final String IF_NAME = "ifName";
    public static final String STANDING_TIME = "standingTime";
    public static final String RECORD_NUM = "recordNum";
    public static final String ERROR = "error";


    private String testName;

    private String ifName;

    private Integer standingTime;

    private Integer recordNum;

    private Long error;



    @Override
    public FeatureName getFeatureName() {
        return FeatureName.TESTCONN;
    }
    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // Checks run in order: identity, superclass equality, exact runtime class, then testName
        // and recordNum through Objects.equals, which treats two nulls as equal. ifName,
        // standingTime and error never affect the outcome, so two results that differ only in
        // error are equal.
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TdmTestResult other = (TdmTestResult) obj;
        return Objects.equals(this.testName, other.testName) && Objects.equals(this.recordNum, other.recordNum);
    }
    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Uses the same two fields as equals so that equal results hash alike. A null field adds
        // 0, so with superclass hash h, a null testName and recordNum 5 give 31*(31*h)+5.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        result = prime * result + ((recordNum == null) ? 0 : recordNum.hashCode());
        return result;
    }
    public String getTestName() {
        return testName;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getStandingTime() {
        return standingTime;
    }

    public Integer getRecordNum() {
        return recordNum;
    }

    public Long getError() {
        return error;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setStandingTime(Integer standingTime) {
        this.standingTime = standingTime;
    }

    public void setRecordNum(Integer recordNum) {
        this.recordNum = recordNum;
    }

    public void setError(Long error) {
        this.error = error;
    }

}
