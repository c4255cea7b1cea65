/*
 * Holds one detail row of a test, under FeatureName.Y1731: a testName, a Long index, and delay and
 * jitter as strings. These rows are what TwoWayDMResult collects. Identity is the VmfMO comparison
 * plus the pair (testName, index), so each index within a test names one row.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class TwowaydmdetailData extends VmfMO
{
    private static final long serialVersionUID = -5778297240755965150L;
    
    public static final String TEST_NAME = "testName";
    
    public static final String INDEX = "index";
    
    public static final String TWOWAYDELAY = "twoWayDelay";
    
    public static final String TWOWAYJITTER = "twoWayJitter";
    
    private String testName;
    
    private Long index;
    
    /**
     * Delay and jitter are kept as unparsed strings and do not affect equality.
     */
    private String twoWayDelay;
    
    private String twoWayJitter;
    
    public FeatureName getFeatureName() {
        return FeatureName.Y1731;
    }
    
    /**
     * Folds testName and then index, each as 31 * result + hash with null adding 0, matching the
     * fields equals compares.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((null == testName) ? 0 : testName.hashCode());
        result = prime * result + ((null == index) ? 0 : index.hashCode());
        return result;
    }
    
    /**
     * Equal when super.equals holds, the classes match exactly, and both testName and index match
     * null-tolerantly. For example, ("t1", 3) equals ("t1", 3) even with different delays.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TwowaydmdetailData other = (TwowaydmdetailData) obj;
        return Objects.equals(testName, other.testName) && Objects.equals(index, other.index);
    }
    
    public String getTestName() {
        return testName;
    }
    
    public Long getIndex() {
        return index;
    }
    
    public String getTwoWayDelay() {
        return twoWayDelay;
    }
    
    public String getTwoWayJitter() {
        return twoWayJitter;
    }
    
    public void setTestName(String testName) {
        this.testName = testName;
    }
    
    public void setIndex(Long index) {
        this.index = index;
    }
    
    public void setTwoWayDelay(String twoWayDelay) {
        this.twoWayDelay = twoWayDelay;
    }
    
    public void setTwoWayJitter(String twoWayJitter) {
        this.twoWayJitter = twoWayJitter;
    }
    
}
