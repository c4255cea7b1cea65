/*
 * Models the result of one loopback test run: packets sent and received, loss ratio, minimum,
 * maximum and average round-trip times, a status and error code, and the per-request
 * LbResultDetail entries. Scalar fields arrive through setters, and detail batches are appended
 * through addLbResultDetails, which creates the list on first use. Identity comes from the
 * inherited state plus testName and testcaseid, so two results with the same test name but
 * different testcaseid values are distinct. status and errorType take their codes from the nested
 * constant classes.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class LbResult extends VmfMO
{

    private static final long serialVersionUID = -5294598293156918847L;

    /**
     * Attribute keys as strings, each equal to the name of the field it stands for, such as
     * packetRecv for packetRecv.
     */
    public static final String TEST_NAME = "testName";

    public static final String PACKET_RECV = "packetRecv";

    public static final String PACKET_SEND = "packetSend";

    public static final String LOSS_RATIO = "lossRatio";

    public static final String RTT_MIN = "rttMin";

    public static final String RTT_MAX = "rttMax";

    public static final String AVERAGE_RTT = "averageRtt";

    public static final String STATUS = "status";

    public static final String ERROR_TYPE = "errorType";

    public static final String LB_RESULT_DETAILS = "lbResultDetails";

    public static final String TESTCASEID = "testcaseid";

    public static final String RMEPMAC = "rmepMAC";

    /**
     * 测试任务名称
     */
    private String testName;

    /**
     * 接收packet包个数
     */
    private Long packetRecv;

    /**
     * 发送packet包个数
     */
    private Long packetSend;

    /**
     * Packet丢包率
     */
    private Integer lossRatio;

    /**
     * RTT的最小时延
     */
    private Long rttMin;

    /**
     * RTT的最大时延
     */
    private Long rttMax;

    /**
     * RTT的平均时延
     */
    private Long averageRtt;

    /**
     * LB测试状态
     */
    private Integer status;

    /**
     * LB测试结果的错误原因类型
     */
    private Integer errorType;

    /**
     * 环回测试次数
     */
    private Integer testcaseid;

    /**
     * RMEPMAC
     */
    private String rmepMAC;

    /**
     * LB环回测试结果详细信息列表
     */
    private Collection<LbResultDetail> lbResultDetails;

    /**
     * Reports the Y1731 feature.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.Y1731;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Starts from the inherited hash, then folds in testName and testcaseid with multiplier
        // 31, a null field adding 0. For example, inherited hash 1, a null testName and testcaseid
        // 2 give 31*(31*1+0)+2 = 963.
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        result = prime * result + ((testcaseid == null) ? 0 : testcaseid.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The inherited state must match first; only then are the class and the two key fields
        // compared.
        if (!super.equals(obj))
        {
            return false;
        }
        // Exact class match, so a subclass instance never equals an LbResult even when its fields
        // match.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        LbResult other = (LbResult) obj;
        // Only testName and testcaseid decide, the same two fields hashCode uses; counts, RTTs,
        // status and details play no part.
        return (Objects.equals(testName, other.testName)) && (Objects.equals(testcaseid, other.testcaseid));
    }

    public void addLbResultDetails(Collection<LbResultDetail> lbResultDetails)
    {
        // Null or empty input does nothing, so the list is never created only to stay empty.
        if (CollectionUtils.isEmpty(lbResultDetails))
        {
            return;
        }
        // Creates an ArrayList on the first non-empty batch; later batches append in order, and
        // duplicates are kept.
        if (null == this.lbResultDetails)
        {
            this.lbResultDetails = new ArrayList<LbResultDetail>();
        }
        // Appends to whatever collection setLbResultDetails last stored, so that collection must
        // support addAll.
        this.lbResultDetails.addAll(lbResultDetails);
    }

    public String getTestName()
    {
        return testName;
    }

    public Long getPacketRecv()
    {
        return packetRecv;
    }

    public Long getPacketSend()
    {
        return packetSend;
    }

    public Integer getLossRatio()
    {
        return lossRatio;
    }

    public Long getRttMin()
    {
        return rttMin;
    }

    public Long getRttMax()
    {
        return rttMax;
    }

    public Long getAverageRtt()
    {
        return averageRtt;
    }

    public Integer getStatus()
    {
        return status;
    }

    public Integer getErrorType()
    {
        return errorType;
    }

    public Integer getTestcaseid()
    {
        return testcaseid;
    }

    public String getRmepMAC()
    {
        return rmepMAC;
    }

    /**
     * Returns the live collection, or null until details are set or added; changes made through it
     * change this result.
     */
    public Collection<LbResultDetail> getLbResultDetails()
    {
        return lbResultDetails;
    }

    public void setTestName(String testName)
    {
        this.testName = testName;
    }

    public void setPacketRecv(Long packetRecv)
    {
        this.packetRecv = packetRecv;
    }

    public void setPacketSend(Long packetSend)
    {
        this.packetSend = packetSend;
    }

    public void setLossRatio(Integer lossRatio)
    {
        this.lossRatio = lossRatio;
    }

    public void setRttMin(Long rttMin)
    {
        this.rttMin = rttMin;
    }

    public void setRttMax(Long rttMax)
    {
        this.rttMax = rttMax;
    }

    public void setAverageRtt(Long averageRtt)
    {
        this.averageRtt = averageRtt;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    public void setErrorType(Integer errorType)
    {
        this.errorType = errorType;
    }

    public void setTestcaseid(Integer testcaseid)
    {
        this.testcaseid = testcaseid;
    }

    public void setRmepMAC(String rmepMAC)
    {
        this.rmepMAC = rmepMAC;
    }

    /**
     * Stores the given reference itself and replaces any earlier details rather than merging with
     * them; null clears them.
     */
    public void setLbResultDetails(Collection<LbResultDetail> lbResultDetails)
    {
        this.lbResultDetails = lbResultDetails;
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
         * OK and SUCCESS share code 0. These are boxed Integers, so compare them with equals.
         */
        public static final Integer OK = 0;
    }

}
