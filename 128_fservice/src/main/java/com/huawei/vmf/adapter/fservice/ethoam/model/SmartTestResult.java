/*
 * Holds one named test's outcome under FeatureName.Y1731: a status code, an error code, a single
 * total record, and two growable collections of per-item brief and detail records. Callers build
 * it through setters or through the add methods, which create each list on first use and append
 * batches to it. Identity rests on the inherited VmfMO comparison plus testName only, so results
 * with the same name compare equal whatever their status or collected data. The string constants
 * spell the field names, so code that refers to properties by name can use them.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class SmartTestResult extends VmfMO {
    
    private static final long serialVersionUID = -9185561700776663790L;
    
    /**
     * Each constant's value equals the name of its field below. This includes
     * SMART_TEST_RESULT_BRIEF_DATAS, whose value uses the Drief spelling of the field.
     */
    public static final String TEST_NAME                        = "testName";
    public static final String STATUS                           = "status";
    public static final String ERRORTYPE                        = "errorType";
    public static final String SMART_TEST_RESULT_TOTALDATA      = "smartTestResultTotalData";
    public static final String SMART_TEST_RESULT_BRIEF_DATAS    = "smartTestResultDriefDatas";
    public static final String SMART_TEST_RESULT_DETAIL_DATAS   = "smartTestResultDetailDatas";
    
    private String testName;
    private Integer status;
    private Integer errorType;
    private SmartTestResultTotalData smartTestResultTotalData;
    private Collection<SmartTestResultDriefData> smartTestResultDriefDatas;
    private Collection<SmartTestResultDetailData> smartTestResultDetailDatas;
    
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.Y1731;
    }
    
    /**
     * Appends a batch to the brief list. Null or empty input returns at once without creating the
     * list. Otherwise an ArrayList is created if none is held, and all elements are added in order
     * with duplicates kept. After setSmartTestResultDriefDatas, additions go into the caller's
     * collection itself.
     */
    public void addSmartTestResultDriefDatas(Collection<SmartTestResultDriefData> smartTestResultDriefDatas){
        if (CollectionUtils.isEmpty(smartTestResultDriefDatas)) {
            return;
        }

        if (null == this.smartTestResultDriefDatas) {
            this.smartTestResultDriefDatas = new ArrayList<SmartTestResultDriefData>();
        }

        this.smartTestResultDriefDatas.addAll(smartTestResultDriefDatas);
    }
    
    /**
     * Follows the same pattern as the brief variant, for detail records: two calls with batches of
     * 2 and 3 leave 5 entries, and a null or empty batch changes nothing.
     */
    public void addSmartTestResultDetailDatas(Collection<SmartTestResultDetailData> smartTestResultDetailDatas){
        if (CollectionUtils.isEmpty(smartTestResultDetailDatas)) {
            return;
        }

        if (null == this.smartTestResultDetailDatas) {
            this.smartTestResultDetailDatas = new ArrayList<SmartTestResultDetailData>();
        }

        this.smartTestResultDetailDatas.addAll(smartTestResultDetailDatas);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // With super.hashCode() at 1 and testName "a" (hash 97), the result is 31 * 1 + 97 = 128;
        // a null name adds 0. It uses only the field that equals compares, keeping the two
        // consistent.
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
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
        // Compares exact classes, so a subclass instance never equals a SmartTestResult.
        if (getClass() != obj.getClass())
            return false;
        SmartTestResult other = (SmartTestResult) obj;
        return Objects.equals(this.testName, other.testName);
    }

    public String getTestName() {
        return testName;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getErrorType() {
        return errorType;
    }

    public SmartTestResultTotalData getSmartTestResultTotalData() {
        return smartTestResultTotalData;
    }

    public Collection<SmartTestResultDriefData> getSmartTestResultDriefDatas() {
        return smartTestResultDriefDatas;
    }
    
    public Collection<SmartTestResultDetailData> getSmartTestResultDetailDatas() {
        return smartTestResultDetailDatas;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setErrorType(Integer errorType) {
        this.errorType = errorType;
    }

    public void setSmartTestResultTotalData(SmartTestResultTotalData smartTestResultTotalData) {
        this.smartTestResultTotalData = smartTestResultTotalData;
    }

    public void setSmartTestResultDriefDatas(Collection<SmartTestResultDriefData> smartTestResultDriefDatas) {
        this.smartTestResultDriefDatas = smartTestResultDriefDatas;
    }

    public void setSmartTestResultDetailDatas(Collection<SmartTestResultDetailData> smartTestResultDetailDatas) {
        this.smartTestResultDetailDatas = smartTestResultDetailDatas;
    }

    /**
     * Integer codes for status. Compare them with equals, since they are boxed Integer objects.
     */
    public static final class STATUS_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer TESTING     = 0;    //正在测试
        public static final Integer FINISHED    = 1;    //正常结束
        public static final Integer STOPPED     = 2;    //用户停止
    }

    
    public static final class ERROR_TYPE_ENUM{
        private static final long serialVersionUID = 1L;
        
        public static final Integer OK          = 0;    //正常
    }
}
