/*
 * Describes one named test run on an interface, with a standing time and a growable collection of
 * TdmTestResult entries. It reports FeatureName.TESTCONN rather than the Y1731 feature used by the
 * other records here. Results arrive either through the setter, which replaces the collection, or
 * through addTdmTestResults, which creates a list on first use and appends to it. Equality and
 * hashing use the inherited VmfMO comparison plus testName only.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class TdmTestInstance extends VmfMO {
    

    private static final long serialVersionUID = -6726344820576937317L;
    public static final String TEST_NAME         = "testName";           //Test实例的名字
    /**
     * These strings name the matching fields; TDM_TEST_RESULTS is the property name of the result
     * collection.
     */
    public static final String IF_NAME         = "ifName";
    public static final String STANDING_TIME         = "standingTime";
    public static final String TDM_TEST_RESULTS = "tdmTestResults";
    
    private String testName;
    private String ifName;
    private Integer standingTime;
    private Collection<TdmTestResult> tdmTestResults;
   
    
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.TESTCONN;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        TdmTestInstance other = (TdmTestInstance) obj;
        return Objects.equals(this.testName, other.testName);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // With super.hashCode() at 1 and testName "a" (hash 97), the result is 31 * 1 + 97 = 128.
        // This matches the single field that equals compares.
        result = prime * result + ((testName == null) ? 0: testName.hashCode());
        return result;
    }
    
    /**
     * Null or empty input is ignored without creating the list. Otherwise, elements are appended
     * in order, duplicates included, into the list or into whatever collection the setter
     * installed.
     */
    public void addTdmTestResults(Collection<TdmTestResult> tdmTestResults) {
        if (CollectionUtils.isEmpty(tdmTestResults)) {
            return;
        }

        if (null == this.tdmTestResults) {
            this.tdmTestResults = new ArrayList<TdmTestResult>();
        }

        this.tdmTestResults.addAll(tdmTestResults);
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

    /**
     * Returns the held collection itself, so changes made through it are visible here. It is null
     * until a setter call or a non-empty add.
     */
    public Collection<TdmTestResult> getTdmTestResults() {
        return tdmTestResults;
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

    public void setTdmTestResults(Collection<TdmTestResult> tdmTestResults) {
        this.tdmTestResults = tdmTestResults;
    }

}
