/*
 * Holds one dual-ended loss measurement record under the Y1731 feature name. It contains a test
 * ID, an index, a record index, an error code, and local and remote loss counts and rates. The
 * counts and rates are stored as Strings, so no arithmetic happens here. equals and hashCode use
 * the superclass result plus testId and testindex only, so index, errorInfo and the loss values
 * never affect identity. ERROR_INFO_ENUM lists the codes 0, 1 and 2 for errorInfo.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 以太网OAM端到端连丢包测试功能,封装MP的DualLmBin双端丢值聚
 * 合信息。
 * 
 * 详细描述:针对丢包测试的测试结果进行统计分析,包含单向远端丢包,单向本端丢包,双向丢包以及丢包率。
 */
public class DualLmData extends VmfMO
{
    /**
     * Codes for errorInfo: VALID is 0, INVALID_LOSS is 1 and INVALID_DELAY is 2. setErrorInfo
     * stores any Integer, so values outside these are not rejected.
     */
    public static final class ERROR_INFO_ENUM
    {
        /**
         * 数据有效
         */
        public static final Integer VALID = 0;
        
        /**
         * 无效-丢包
         */
        public static final Integer INVALID_LOSS = 1;
        
        /**
         * 无效-延时
         */
        public static final Integer INVALID_DELAY = 2;
        
        /**
         * 序列号id
         */
        private static final long serialVersionUID = 1L;
        
    }
    
    private static final long serialVersionUID = 2202511486195998213L;
    
    /** Test id */
    public static final String TEST_ID = "testId";
    
    /** Index */
    public static final String INDEX = "index";
    
    /** Testindex */
    public static final String TESTINDEX = "testindex";
    
    /** Error info */
    public static final String ERROR_INFO = "errorInfo";
    
    /** Dul los lcl */
    public static final String DUL_LOS_LCL = "dulLosLCL";
    
    /** Dul los lcl rat */
    public static final String DUL_LOS_LCLRAT = "dulLosLCLRat";
    
    /** Dul los rmt */
    public static final String DUL_LOS_RMT = "dulLosRMT";
    
    /** Dul los rmt rat */
    public static final String DUL_LOS_RMTRAT = "dulLosRMTRat";
    
    /**
     * 描述: 测试ID
     */
    private Long testId;
    
    /**
     * 描述: 区分是上半部分还是下半部分业务的索引（0上半部分、1下半部分）
     */
    private Long index;
    
    /**
     * 描述: 索引
     */
    private Long testindex;
    
    /**
     * 描述: 丢帧原因
     */
    private Integer errorInfo;
    
    /**
     * 描述: 本端丢包数
     */
    private String dulLosLCL;
    
    /**
     * 描述: 本端丢包率
     */
    private String dulLosLCLRat;
    
    /**
     * 描述: 远端丢包数
     */
    private String dulLosRMT;
    
    /**
     * 描述: 远端丢包率
     */
    private String dulLosRMTRat;
    
    public FeatureName getFeatureName()
    {
        return FeatureName.Y1731;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        
        // index is left out of the hash. For example, a super hash of 0, a testId of 5 and a
        // testindex of 2 give (0*31+5)*31+2 = 157.
        result = prime * result + ((testId == null) ? 0 : testId.hashCode());
        result = prime * result + ((testindex == null) ? 0 : testindex.hashCode());
        
        return result;
    }
    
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
        
        if (getClass() != obj.getClass())
        {
            return false;
        }
        
        DualLmData other = (DualLmData) obj;
        
        // Records with the same testId and testindex compare equal even if index, errorInfo or the
        // loss values differ, so a set of such records keeps only one of them.
        return Objects.equals(testId, other.testId) && Objects.equals(testindex, other.testindex);
    }
    
    /**
     * testId的get方法
     * 
     * @return testId
     */
    public Long getTestId()
    {
        return testId;
    }
    
    /**
     * index的get方法
     * 
     * @return index
     */
    public Long getIndex()
    {
        // Returns the stored index. No range is enforced, so any Long or null can come back.
        return index;
    }
    
    /**
     * testindex的get方法
     * 
     * @return testindex
     */
    public Long getTestindex()
    {
        return testindex;
    }
    
    /**
     * errorInfo的get方法
     * 
     * @return errorInfo
     */
    public Integer getErrorInfo()
    {
        // Compare the result with ERROR_INFO_ENUM constants using equals, since it is a boxed
        // Integer that may be null.
        return errorInfo;
    }
    
    /**
     * dulLosLCL的get方法
     * 
     * @return dulLosLCL
     */
    public String getDulLosLCL()
    {
        // Returned as the stored String; callers must parse it if they need a number.
        return dulLosLCL;
    }
    
    /**
     * dulLosLCLRat的get方法
     * 
     * @return dulLosLCLRat
     */
    public String getDulLosLCLRat()
    {
        // The rate is also a String, and no format is imposed on it here.
        return dulLosLCLRat;
    }
    
    /**
     * dulLosRMT的get方法
     * 
     * @return dulLosRMT
     */
    public String getDulLosRMT()
    {
        return dulLosRMT;
    }
    
    /**
     * dulLosRMTRat的get方法
     * 
     * @return dulLosRMTRat
     */
    public String getDulLosRMTRat()
    {
        return dulLosRMTRat;
    }
    
    /**
     * testId的set方法
     * 
     * @param testId 参数
     */
    public void setTestId(Long testId)
    {
        // testId is part of the key used by equals and hashCode, so set it before storing the
        // object in a hash-based collection.
        this.testId = testId;
    }
    
    /**
     * index的set方法
     * 
     * @param index 参数
     */
    public void setIndex(Long index)
    {
        this.index = index;
    }
    
    /**
     * testindex的set方法
     * 
     * @param testindex 参数
     */
    public void setTestindex(Long testindex)
    {
        // testindex is the second key field and is combined with testId for identity.
        this.testindex = testindex;
    }
    
    /**
     * errorInfo的set方法
     * 
     * @param errorInfo 参数
     */
    public void setErrorInfo(Integer errorInfo)
    {
        // Not checked against the ERROR_INFO_ENUM codes.
        this.errorInfo = errorInfo;
    }
    
    /**
     * dulLosLCL的set方法
     * 
     * @param dulLosLCL 参数
     */
    public void setDulLosLCL(String dulLosLCL)
    {
        // Counts and rates are set independently, and nothing here keeps a count consistent with
        // its rate.
        this.dulLosLCL = dulLosLCL;
    }
    
    /**
     * dulLosLCLRat的set方法
     * 
     * @param dulLosLCLRat 参数
     */
    public void setDulLosLCLRat(String dulLosLCLRat)
    {
        this.dulLosLCLRat = dulLosLCLRat;
    }
    
    /**
     * dulLosRMT的set方法
     * 
     * @param dulLosRMT 参数
     */
    public void setDulLosRMT(String dulLosRMT)
    {
        this.dulLosRMT = dulLosRMT;
    }
    
    /**
     * dulLosRMTRat的set方法
     * 
     * @param dulLosRMTRat 参数
     */
    public void setDulLosRMTRat(String dulLosRMTRat)
    {
        this.dulLosRMTRat = dulLosRMTRat;
    }
    
}
