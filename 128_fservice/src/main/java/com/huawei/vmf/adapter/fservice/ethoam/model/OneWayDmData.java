/*
 * Represents one sample of a one-way delay measurement: delay and jitter as Strings, an errorInfo
 * status code, and three Long keys. Two instances are equal only when the parent's equality holds,
 * their classes match exactly, and testId and testindex match. Index, errorInfo, delay and jitter
 * play no part in equality, so samples that differ only in those values count as duplicates in
 * hash-based collections. Constants carry the field names, ERROR_INFO_ENUM names the errorInfo
 * codes, and the feature is Y1731.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/** 
 * 单端延时历史数据表<br>
 * 
 */
public class OneWayDmData extends VmfMO
{

    /** 
     * serialVersionUID<br>
     */
    private static final long serialVersionUID = 4406016580459080337L;

    /** 
     * Test Id<br>
     */
    public static final String TEST_ID = "testId";

    /** 
     * 序号<br>
     */
    public static final String INDEX = "index";

    /** 
     * Test Index<br>
     * 关联单端延时历史结果表的索引<br>
     */
    public static final String TESTINDEX = "testindex";

    /** 
     * DM结果状态（0 Normal，1Invalid-Loss，2Invalid-Delay）<br>
     */
    public static final String ERROR_INFO = "errorInfo";

    /** 
     * 单向时延<br>
     */
    public static final String ONE_WAY_DELAY = "oneWayDelay";

    /** 
     * 单向时延抖动<br>
     */
    public static final String ONE_WAY_JITTER = "oneWayJitter";

    /** 
     * Test Id<br>
     */
    private Long testId;

    /** 
     * 序号<br>
     */
    private Long index;

    /** 
     * Test Index<br>
     * 关联单端延时历史结果表的索引<br>
     */
    private Long testindex;

    /** 
     * DM结果状态（0 Normal，1Invalid-Loss，2Invalid-Delay）<br>
     */
    private Integer errorInfo;

    /** 
     * 单向时延<br>
     */
    private String oneWayDelay;

    /** 
     * 单向时延抖动<br>
     */
    private String oneWayJitter;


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
        // Starts from the parent's hash and folds in testId, then testindex, with multiplier 31; a
        // null field adds 0, and int overflow wraps. With parent hash h, testId null and testindex
        // 5L, the result is 31*(31*h + 0) + 5 = 961*h + 5.
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (null == testId ? 0 : testId.hashCode());
        result = prime * result + (null == testindex ? 0 : testindex.hashCode());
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
        // Requires an exact class match rather than instanceof, so a subclass instance is never
        // equal to a OneWayDmData. It also means the cast below cannot throw.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        
        OneWayDmData other = (OneWayDmData)obj;
        // Objects.equals treats two nulls as equal, which matches the 0 that hashCode adds for a
        // null field.
        return Objects.equals(testId, other.testId) && Objects.equals(testindex, other.testindex);
    }

    public Long getTestId()
    {
        return testId;
    }

    public Long getIndex()
    {
        return index;
    }

    public Long getTestindex()
    {
        return testindex;
    }

    public Integer getErrorInfo()
    {
        return errorInfo;
    }

    public String getOneWayDelay()
    {
        return oneWayDelay;
    }

    public String getOneWayJitter()
    {
        return oneWayJitter;
    }

    public void setTestId(Long testId)
    {
        this.testId = testId;
    }

    public void setIndex(Long index)
    {
        this.index = index;
    }

    public void setTestindex(Long testindex)
    {
        this.testindex = testindex;
    }

    /**
     * Any Integer is stored here; nothing checks it against ERROR_INFO_ENUM.
     */
    public void setErrorInfo(Integer errorInfo)
    {
        this.errorInfo = errorInfo;
    }

    public void setOneWayDelay(String oneWayDelay)
    {
        this.oneWayDelay = oneWayDelay;
    }

    public void setOneWayJitter(String oneWayJitter)
    {
        this.oneWayJitter = oneWayJitter;
    }

    public static final class ERROR_INFO_ENUM
    {
        private static final long serialVersionUID = 1L;

        /** 有效*/
        public static final Integer VALID = 0;

        /** 无效丢包*/
        public static final Integer INVALID_LOSS = 1;

        /** 无效时延*/
        public static final Integer INVALID_DELAY = 2;

    }
}
