/*
 * Holds one numbered measurement of a test under FeatureName.Y1731: testId, two distinct index
 * fields, an errorInfo code, and delay and jitter values kept as strings. Identity is the VmfMO
 * comparison plus testId and testindex. The index field, the error code and the measured values
 * take no part in it.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class TwoWayDmData extends VmfMO
{
    private static final long serialVersionUID = -4902171724130680455L;
    
    public static final String TEST_ID = "testId";
    
    /**
     * TEST_INDEX maps to the field "index" and TESTINDEX to the separate field "testindex". The
     * names are easy to confuse, and only testindex counts toward identity.
     */
    public static final String TEST_INDEX = "index";
    
    public static final String TESTINDEX = "testindex";
    
    public static final String ERROR_INFO = "errorInfo";
    
    public static final String TWO_WAY_DELAY = "twoWayDelay";
    
    public static final String TWO_WAY_JITTER = "twoWayJitter";
    
    /**
     * ERROR_INFO_ENUM holds the Integer codes 0, 1 and 2 for errorInfo. The field accepts any
     * Integer.
     */
    public static final class ERROR_INFO_ENUM {
        private static final long serialVersionUID = 1L;
        
        public static final Integer VALID = 0;
        
        public static final Integer INVALID_LOSS = 1;
        
        public static final Integer INVALID_DELAY = 2;
        
    }
    
    private Long testId;
    
    private Long index;
    
    private Long testindex;
    
    private Integer errorInfo;
    
    /**
     * Delay and jitter are stored as text, and nothing in this class parses them into numbers.
     */
    private String twoWayDelay;
    
    private String twoWayJitter;
    
    public FeatureName getFeatureName() {
        return FeatureName.Y1731;
    }
    
    /**
     * Folds testId and then testindex, each as 31 * result + hash with null adding 0, in step with
     * equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((null == testId) ? 0 : testId.hashCode());
        result = prime * result + ((null == testindex) ? 0 : testindex.hashCode());
        return result;
    }
    
    /**
     * Two rows are equal when super.equals holds, their classes match exactly, and testId and
     * testindex are pairwise equal, with null matching null. index is ignored.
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
        TwoWayDmData other = (TwoWayDmData) obj;
        return Objects.equals(testId, other.testId)
                && Objects.equals(testindex, other.testindex);
    }
    
    public Long getTestId() {
        return testId;
    }
    
    public Long getIndex() {
        return index;
    }
    
    public Long getTestindex() {
        return testindex;
    }
    
    public Integer getErrorInfo() {
        return errorInfo;
    }
    
    public String getTwoWayDelay() {
        return twoWayDelay;
    }
    
    public String getTwoWayJitter() {
        return twoWayJitter;
    }
    
    public void setTestId(Long testId) {
        this.testId = testId;
    }
    
    public void setIndex(Long index) {
        this.index = index;
    }
    
    public void setTestindex(Long testindex) {
        this.testindex = testindex;
    }
    
    public void setErrorInfo(Integer errorInfo) {
        this.errorInfo = errorInfo;
    }
    
    public void setTwoWayDelay(String twoWayDelay) {
        this.twoWayDelay = twoWayDelay;
    }
    
    public void setTwoWayJitter(String twoWayJitter) {
        this.twoWayJitter = twoWayJitter;
    }
    
}
