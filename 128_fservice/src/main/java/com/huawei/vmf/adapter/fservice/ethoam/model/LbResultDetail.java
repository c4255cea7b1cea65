/*
 * Holds one loopback request within a test: the testName and testcaseid that tie it to its
 * LbResult, its index, the measured rtt and a result code. Equality and hashing use the inherited
 * state plus testName, testcaseid and index, so entries of one run differ by index.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class LbResultDetail extends VmfMO
{

    private static final long serialVersionUID = 7834697025911729214L;

    public static final String TEST_NAME = "testName";

    public static final String INDEX = "index";

    public static final String RTT = "rtt";

    public static final String RESULT_TYPE = "resultType";

    public static final String TEST_CASEID = "testcaseid";

    /**
     * 环回测试名称
     */
    private String testName;

    /**
     * 环回序号
     */
    private Long index;

    /**
     * @Fields rtt :用于Rtt的统计
     */
    private Long rtt;

    /**
     * 测试次数
     */
    private Integer testcaseid;

    /**
     * 环回请求结果类型
     */
    private Integer resultType;

    /**
     * 不做任何处理，序号通过setIndex设置
     */
    public void setTestindex(Long testindex)
    {

    }

    /**
     * Read alias for index. A testindex property reads index, while setTestindex discards its
     * argument, so only setIndex changes the value.
     */
    public Long getTestindex()
    {
        return index;
    }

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
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        result = prime * result + ((testcaseid == null) ? 0 : testcaseid.hashCode());
        // Folds index in last, after testName and testcaseid, each null adding 0; these are the
        // same three fields equals checks.
        result = prime * result + ((index == null) ? 0 : index.hashCode());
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
        LbResultDetail other = (LbResultDetail) obj;
        // rtt and resultType play no part in equality.
        return (Objects.equals(testName, other.testName)) && (Objects.equals(testcaseid, other.testcaseid))
                && (Objects.equals(index, other.index));
    }

    public String getTestName()
    {
        return testName;
    }

    public Long getIndex()
    {
        return index;
    }

    public Long getRtt()
    {
        return rtt;
    }

    public Integer getTestcaseid()
    {
        return testcaseid;
    }

    public Integer getResultType()
    {
        return resultType;
    }

    public void setTestName(String testName)
    {
        this.testName = testName;
    }

    public void setIndex(Long index)
    {
        this.index = index;
    }

    public void setRtt(Long rtt)
    {
        this.rtt = rtt;
    }

    public void setTestcaseid(Integer testcaseid)
    {
        this.testcaseid = testcaseid;
    }

    public void setResultType(Integer resultType)
    {
        this.resultType = resultType;
    }

    public static final class RESULT_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer SUCCESS = 0;

        public static final Integer TIMEOUT = 1;

        /**
         * SUCCESS and OK are both 0 and TIMEOUT is 1; compare these boxed codes with equals.
         */
        public static final Integer OK = 0;
    }

}
