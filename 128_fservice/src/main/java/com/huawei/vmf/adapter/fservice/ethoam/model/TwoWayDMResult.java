/*
 * Represents one test run's outcome under FeatureName.Y1731: testName, start and stop times, an
 * integer status and error code, and a collection of TwowaydmdetailData rows. The rows can be
 * replaced wholesale through the setter or appended through addTwowaydmdetailDatas, which creates
 * the list lazily. Identity is the VmfMO comparison plus testName. Two results for the same test
 * are equal regardless of status or detail rows.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class TwoWayDMResult extends VmfMO
{
    private static final long serialVersionUID = -6622661857213341826L;
    
    public static final String TEST_NAME = "testName";
    
    public static final String START_TIME = "startTime";
    
    public static final String STATUS = "status";
    
    public static final String STOP_TIME = "stopTime";
    
    public static final String ERROR_TYPE = "errorType";
    
    public static final String TWOWAY_DM_DETAIL_DATAS = "twowaydmdetailDatas";
    
    /**
     * STATUS_ENUM is a holder of Integer codes (0, 1, 2) for the status field, not a Java enum.
     * status itself is a plain Integer and accepts values outside these codes.
     */
    public static final class STATUS_ENUM {
        private static final long serialVersionUID = 1L;
        
        public static final Integer TESTING = 0;
        
        public static final Integer FINISHED = 1;
        
        public static final Integer STOPPED = 2;
    }
    
    /**
     * Only the code 0 is named for errorType here. Any other value is stored without a name.
     */
    public static final class ERROR_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        
        public static final Integer OK = 0;
        
    }
    
    private String testName;
    
    /**
     * Times are kept as Strings, and nothing here parses or checks their format or order.
     */
    private String startTime;
    
    private String stopTime;
    
    private Integer status;
    
    private Integer errorType;
    
    /**
     * Stays null until a setter call or the first non-empty add. The getter returns this same
     * reference, so changes a caller makes to it change this object.
     */
    private Collection<TwowaydmdetailData> twowaydmdetailDatas;
    
    public FeatureName getFeatureName() {
        return FeatureName.Y1731;
    }
    
    /**
     * Uses testName only beyond super.hashCode(), with null adding 0, matching equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((null == testName) ? 0 : testName.hashCode());
        return result;
    }
    
    /**
     * Exact class match plus Objects.equals on testName. The detail rows, status and times are not
     * compared.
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
        TwoWayDMResult other = (TwoWayDMResult) obj;
        return Objects.equals(testName, other.testName);
    }
    
    /**
     * CollectionUtils.isEmpty is true for both null and empty input, so those calls return without
     * creating a list and the field may stay null. Otherwise an ArrayList is created on first use,
     * and addAll appends in iteration order, keeping duplicates. For example, adding [a, b] and
     * then [b] yields [a, b, b]. If the setter stored a collection that rejects addAll, this call
     * throws UnsupportedOperationException.
     */
    public void addTwowaydmdetailDatas(Collection<TwowaydmdetailData> twowaydmdetailDatas) {
        if (CollectionUtils.isEmpty(twowaydmdetailDatas)) {
            return;
        }
        if (null == this.twowaydmdetailDatas) {
            this.twowaydmdetailDatas = new ArrayList<TwowaydmdetailData>();
        }
        this.twowaydmdetailDatas.addAll(twowaydmdetailDatas);
    }
    
    public String getTestName() {
        return testName;
    }
    
    public String getStartTime() {
        return startTime;
    }
    
    public String getStopTime() {
        return stopTime;
    }
    
    public Integer getStatus() {
        return status;
    }
    
    public Integer getErrorType() {
        return errorType;
    }
    
    public Collection<TwowaydmdetailData> getTwowaydmdetailDatas() {
        return twowaydmdetailDatas;
    }
    
    public void setTestName(String testName) {
        this.testName = testName;
    }
    
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    
    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }
    
    public void setStatus(Integer status) {
        this.status = status;
    }
    
    public void setErrorType(Integer errorType) {
        this.errorType = errorType;
    }
    
    /**
     * Stores the caller's collection as given, without copying it, so later adds go into that same
     * collection.
     */
    public void setTwowaydmdetailDatas(Collection<TwowaydmdetailData> twowaydmdetailDatas) {
        this.twowaydmdetailDatas = twowaydmdetailDatas;
    }
    
}
