/*
 * Holds one row of single-ended loss detail for a test: the test name, a Long sequence index, and
 * the remote loss count and loss ratio as Strings. Rows are keyed by testName and index on top of
 * the parent's equality, so two rows with the same key but different loss values are equal. It
 * reports Y1731 as its feature, and the constants carry the field names.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/** 
 * 单端丢包检测历史数据表<br>
 * 
 */
public class SingleLMdetailData extends VmfMO
{

    /** 
     * serialVersionUID<br>
     */
    private static final long serialVersionUID = 8845376885155948943L;

    /** 
     * 测试名称<br>
     */
    public static final String TEST_NAME = "testName";

    /** 
     * 序号<br>
     */
    public static final String INDEX = "index";

    /** 
     * 下行丢包<br>
     */
    public static final String SINLOSRMT = "sinLosRMT";

    /** 
     * 下行丢包率<br>
     */
    public static final String SINLOSRMTRAT = "sinLosRMTRat";

    /** 
     * 测试名称<br>
     */
    private String testName;

    /** 
     * 序号<br>
     */
    private Long index;

    /** 
     * 下行丢包<br>
     */
    private String sinLosRMT;

    /** 
     * 下行丢包率<br>
     */
    private String sinLosRMTRat;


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
        // Combines the parent hash, testName and index with multiplier 31, with null giving 0.
        // With parent hash h, testName null and index 3L, the result is 31*(31*h + 0) + 3 = 961*h
        // + 3.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (null == testName ? 0 : testName.hashCode());
        result = prime * result + (null == index ? 0 : index.hashCode());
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
        // The getClass comparison excludes subclasses and keeps the cast below from throwing.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        
        SingleLMdetailData other = (SingleLMdetailData)obj;
        // Both key fields must match. Two null values count as equal, in line with hashCode.
        return Objects.equals(testName, other.testName) && Objects.equals(index, other.index);
    }

    public String getTestName()
    {
        return testName;
    }

    public Long getIndex()
    {
        return index;
    }

    public String getSinLosRMT()
    {
        return sinLosRMT;
    }

    public String getSinLosRMTRat()
    {
        return sinLosRMTRat;
    }

    public void setTestName(String testName)
    {
        this.testName = testName;
    }

    public void setIndex(Long index)
    {
        this.index = index;
    }

    public void setSinLosRMT(String sinLosRMT)
    {
        this.sinLosRMT = sinLosRMT;
    }

    public void setSinLosRMTRat(String sinLosRMTRat)
    {
        this.sinLosRMTRat = sinLosRMTRat;
    }

}
