/*
 * Models the result of one link-trace test: its name, a status and error code, the rmepMAC
 * destination being checked, and the per-hop LtResultDetail list. Detail batches are appended
 * through addLtResultDetails, which creates the list on first use, while setLtResultDetails
 * replaces the list outright. Identity rests on the inherited state and testName alone, so status,
 * error code and hops never affect equality or hashing.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class LtResult extends VmfMO
{

    private static final long serialVersionUID = 3644824660780947366L;

    public static final String TEST_NAME = "testName";

    public static final String STATUS = "status";

    public static final String ERROR_TYPE = "errorType";

    public static final String LT_RESULT_DETAILS = "ltResultDetails";

    /**
     * 测试任务名称
     */
    private String testName;

    /**
     * LT的结束状态:0:表示测试中
     */
    private Integer status;

    /**
     * LT测试结果的错误原因类型
     */
    private Integer errorType;

    /**
     * 链路追踪测试中，需要检验连续性的目的地址
     */
    private String rmepMAC;

    /**
     * LT结果详细信息列表
     */
    private Collection<LtResultDetail> ltResultDetails;

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.Y1731;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Only testName is folded into the inherited hash, with null adding 0. For example,
        // inherited hash 1 and a null name give 31*1+0 = 31.
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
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
        // Exact class match, so subclass instances never compare equal to an LtResult.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        LtResult other = (LtResult) obj;
        // status, errorType, rmepMAC and the hop list are ignored here, matching hashCode.
        return (Objects.equals(testName, other.testName));
    }

    public void addLtResultDetails(Collection<LtResultDetail> ltResultDetails)
    {
        // Null or empty input does nothing and leaves the list as it was.
        if (CollectionUtils.isEmpty(ltResultDetails))
        {
            return;
        }
        if (null == this.ltResultDetails)
        {
            // The list is created lazily on the first non-empty batch.
            this.ltResultDetails = new ArrayList<LtResultDetail>();
        }
        // Appends in arrival order and keeps duplicates, into whatever collection
        // setLtResultDetails last stored.
        this.ltResultDetails.addAll(ltResultDetails);
    }

    public String getTestName()
    {
        return testName;
    }

    public Integer getStatus()
    {
        return status;
    }

    public Integer getErrorType()
    {
        return errorType;
    }

    public String getRmepMAC()
    {
        return rmepMAC;
    }

    /**
     * Returns the live collection, or null until details are set or added.
     */
    public Collection<LtResultDetail> getLtResultDetails()
    {
        return ltResultDetails;
    }

    public void setTestName(String testName)
    {
        this.testName = testName;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    public void setErrorType(Integer errorType)
    {
        this.errorType = errorType;
    }

    public void setRmepMAC(String rmepMAC)
    {
        this.rmepMAC = rmepMAC;
    }

    /**
     * Stores the given reference and drops any earlier hops; null clears them.
     */
    public void setLtResultDetails(Collection<LtResultDetail> ltResultDetails)
    {
        this.ltResultDetails = ltResultDetails;
    }

    /**
     * <p>
     * status枚举
     * </p>
     */
    public static final class STATUS_ENUM
    {

        private static final long serialVersionUID = 1L;

        /**
         * Status codes: 0 while testing, 1 when finished, 2 when stopped.
         */
        public static final Integer TESTING = 0;

        public static final Integer FINISHED = 1;
        
        public static final Integer STOPPED = 2;

    }

    /**
     * <p>
     * errorType枚举
     * </p>
     */
    public static final class ERROR_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer SUCCESS = 0;

        public static final Integer TIMEOUT = 1;

        public static final Integer FAILED = 2;
        
        /**错误的mac地址**/
        public static final Integer LOCALMAC = 3;
        
        /**未配置对端mep**/
        public static final Integer NOMACFORRMEP = 4;
        
        /**维护域与维护联盟信息不正确**/
        public static final Integer NOMDORMA = 5;
        
        public static final Integer MACOUTIFERR = 6;

        /**
         * OK and SUCCESS share code 0; compare these boxed codes with equals.
         */
        public static final Integer OK = 0;
    }

}
