/*
 * Represents one sample of single-ended loss measurement: local and remote loss counts and ratios,
 * all as Strings, an errorInfo code, and three Long keys. Equality and hashing use the parent's
 * versions plus testId and testindex only, so index, errorInfo and all four loss values can differ
 * between equal instances. ERROR_INFO_ENUM defines the same three codes as in OneWayDmData.
 * Constants give the field names, and the feature is Y1731.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/** 
 * 单端丢包检测历史数据表<br>
 * 
 */
public class SingleLmData extends VmfMO
{

    /** 
     * serialVersionUID<br>
     */
    private static final long serialVersionUID = 7865573858545894213L;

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
     * 关联单端丢包检测历史结果表的索引<br>
     */
    public static final String TESTINDEX = "testindex";

    /** 
     * DM结果状态（0 Normal，1Invalid-Loss，2Invalid-Delay）<br>
     */
    public static final String ERROR_INFO = "errorInfo";

    /** 
     * 上行丢包<br>
     */
    public static final String SIN_LOS_LCL = "sinLosLCL";

    /** 
     * 上行传输丢包率<br>
     */
    public static final String SIN_LOS_LCLRAT = "sinLosLCLRat";

    /** 
     * 下行丢包<br>
     */
    public static final String SIN_LOS_RMT = "sinLosRMT";

    /** 
     * 下行丢包率<br>
     */
    public static final String SIN_LOS_RMTRAT = "sinLosRMTRat";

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
     * 关联单端丢包检测历史结果表的索引<br>
     */
    private Long testindex;

    /** 
     * DM结果状态（0 Normal，1Invalid-Loss，2Invalid-Delay）<br>
     */
    private Integer errorInfo;

    /** 
     * 上行丢包<br>
     */
    private String sinLosLCL;

    /** 
     * 上行传输丢包率<br>
     */
    private String sinLosLCLRat;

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
        // Takes the parent hash, then testId, then testindex, each step multiplying by 31 and
        // adding the field's hash, or 0 for null. With parent hash h, testId 2L and testindex 9L,
        // the result is 31*(31*h + 2) + 9 = 961*h + 71.
        final int prime = 31;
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
        // The getClass comparison excludes subclasses, which also means the cast below cannot
        // throw.
        if (getClass() != obj.getClass())
        {
            return false;
        }

        SingleLmData other = (SingleLmData)obj;
        // Objects.equals matches two nulls, in step with the 0 that hashCode uses for a null
        // field.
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

    public String getSinLosLCL()
    {
        return sinLosLCL;
    }

    public String getSinLosLCLRat()
    {
        return sinLosLCLRat;
    }

    public String getSinLosRMT()
    {
        return sinLosRMT;
    }

    public String getSinLosRMTRat()
    {
        return sinLosRMTRat;
    }

    public void setTestId(Long testId)
    {
        this.testId = testId;
    }

    /**
     * index is stored but takes no part in equals or hashCode, so samples that differ only in
     * index collide as duplicates in a Set.
     */
    public void setIndex(Long index)
    {
        this.index = index;
    }

    public void setTestindex(Long testindex)
    {
        this.testindex = testindex;
    }

    /**
     * Any Integer is accepted here; nothing checks it against ERROR_INFO_ENUM.
     */
    public void setErrorInfo(Integer errorInfo)
    {
        this.errorInfo = errorInfo;
    }

    public void setSinLosLCL(String sinLosLCL)
    {
        this.sinLosLCL = sinLosLCL;
    }

    public void setSinLosLCLRat(String sinLosLCLRat)
    {
        this.sinLosLCLRat = sinLosLCLRat;
    }

    public void setSinLosRMT(String sinLosRMT)
    {
        this.sinLosRMT = sinLosRMT;
    }

    public void setSinLosRMTRat(String sinLosRMTRat)
    {
        this.sinLosRMTRat = sinLosRMTRat;
    }

    /**
     * Named errorInfo codes: VALID is 0, INVALID_LOSS is 1 and INVALID_DELAY is 2.
     */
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
