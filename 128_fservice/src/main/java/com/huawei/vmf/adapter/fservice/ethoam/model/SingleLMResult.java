/*
 * Holds the result of a single-ended loss measurement test identified by testName: start and stop
 * times as Strings, a status code, an error type, and a collection of SingleLMdetailData rows.
 * Detail rows can be replaced wholesale through the setter, or appended through
 * addSingleLMdetailDatas, which creates the list on first use. Equality adds only testName to the
 * parent's equality, so times, status and rows do not affect it. STATUS_ENUM and ERROR_TYPE_ENUM
 * name the integer codes, and the feature is Y1731.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/** 
 * 丢包检测结果表<br>
 * 
 */
public class SingleLMResult extends VmfMO
{

    /** 
     * serialVersionUID<br>
     */
    private static final long serialVersionUID = 6977797960794530733L;

    /** 
     * 测试名称<br>
     */
    public static final String TEST_NAME = "testName";

    /** 
     * 启动测试的时间<br>
     */
    public static final String START_TIME = "startTime";

    /** 
     * 测试状态0：testing，1：finished，2：stopped<br>
     */
    public static final String STATUS = "status";

    /** 
     * 停止测试的时间（仅当Status为finish和Stopped时，该值有效）<br>
     */
    public static final String STOP_TIME = "stopTime";

    /** 
     * 错误类型<br>
     */
    public static final String ERROR_TYPE = "errorType";

    /** 
     * 单端丢包历史数据<br>
     */
    public static final String SINGLE_LM_DETAIL_DATAS = "singleLMdetailDatas";

    /** 
     * 测试名称<br>
     */
    private String testName;

    /** 
     * 启动测试的时间<br>
     */
    private String startTime;

    /** 
     * 测试状态0：testing，1：finished，2：stopped<br>
     */
    private Integer status;

    /** 
     * 停止测试的时间（仅当Status为finish和Stopped时，该值有效）<br>
     */
    private String stopTime;

    /** 
     * 错误类型<br>
     */
    private Integer errorType;

    /** 
     * 单端丢包历史数据<br>
     */
    private Collection<SingleLMdetailData> singleLMdetailDatas;


    /**  
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.Y1731;
    }

    /**  
     * @return int
     */
    @Override
    public int hashCode()
    {
        // Parent hash times 31, plus testName's hash, or plus 0 when testName is null.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (null == testName ? 0 : testName.hashCode());
        return result;
    }

    /**  
     * @param obj
     * @return boolean
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        // The exact class check means subclasses never compare equal, and the cast below then
        // cannot fail.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        
        SingleLMResult other = (SingleLMResult)obj;
        return Objects.equals(testName, other.testName);
    }

    /**
     * Appends rows rather than replacing them. Starting from a null field, adding [a, b] creates
     * an ArrayList [a, b]; adding an empty or null collection then changes nothing; adding [c]
     * gives [a, b, c]. Duplicates are kept in the list this method creates.
     */
    public void addSingleLMdetailDatas(Collection<SingleLMdetailData> singleLMdetailDatas)
    {
        // CollectionUtils.isEmpty is true for both null and empty input, so either one returns
        // early and a null field stays null.
        if (CollectionUtils.isEmpty(singleLMdetailDatas))
        {
            return;
        }
        // If the field already holds a collection from the setter, addAll writes into that same
        // collection, so whoever passed it in sees the new rows.
        if (null == this.singleLMdetailDatas)
        {
            this.singleLMdetailDatas = new ArrayList<>();
        }
        this.singleLMdetailDatas.addAll(singleLMdetailDatas);
    }

    public String getTestName()
    {
        return testName;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public Integer getStatus()
    {
        return status;
    }

    public String getStopTime()
    {
        return stopTime;
    }

    public Integer getErrorType()
    {
        return errorType;
    }

    public Collection<SingleLMdetailData> getSingleLMdetailDatas()
    {
        return singleLMdetailDatas;
    }

    public void setTestName(String testName)
    {
        this.testName = testName;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    public void setStopTime(String stopTime)
    {
        this.stopTime = stopTime;
    }

    public void setErrorType(Integer errorType)
    {
        this.errorType = errorType;
    }

    public void setSingleLMdetailDatas(Collection<SingleLMdetailData> singleLMdetailDatas)
    {
        this.singleLMdetailDatas = singleLMdetailDatas;
    }

    public static final class STATUS_ENUM
    {
        private static final long serialVersionUID = 1L;

        /** 测试中*/
        public static final Integer TESTING = 0;

        /** 结束*/
        public static final Integer FINISHED = 1;

        /** 停止*/
        public static final Integer STOPPED = 2;

    }

    public static final class ERROR_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /** OK*/
        public static final Integer OK = 0;

    }
}
