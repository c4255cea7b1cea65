/*
 * Carries the settings of a TestSend action for the MPLSTPOAM feature: the megName instance, test
 * type, send switch, exp, rate, interval, block flag, fill pattern and packet length. Four nested
 * classes list the numeric codes expected in testType, exp, interval and pattern. The setters
 * store whatever they receive, so staying within those codes is the caller's job. Every field has
 * a key constant spelled like the field, and all fields are boxed and null until set.
 */
package com.huawei.vmf.adapter.fservice.tpoam.action;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class TestSend extends VmfMO
{
    private static final long serialVersionUID = 2201148033812750626L;

    public final static class TEST_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * Codes for testType are 0 for TEST and 1 for THROUGHPUT.
         */
        public static final Integer TEST = 0;

        public static final Integer THROUGHPUT = 1;
    }

    public final static class EXP_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * Codes for exp run from 0 to 7 consecutively, followed by a separate 255, so values 8 to
         * 254 match no constant.
         */
        public static final Integer EXP0 = 0;

        public static final Integer EXP1 = 1;

        public static final Integer EXP2 = 2;

        public static final Integer EXP3 = 3;

        public static final Integer EXP4 = 4;

        public static final Integer EXP5 = 5;

        public static final Integer EXP6 = 6;

        public static final Integer EXP7 = 7;

        public static final Integer EXP255 = 255;
    }

    /**
     * 支持不同发送间隔的Test/Throughput的检测，支持3.3ms、10ms、100ms、1000ms、10000ms、60000ms和600000ms。
     */
    public final static class INTERVAL_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * Codes run 1 to 7 in the order of the listed intervals, so 3 means 100 ms and 7 means
         * 600000 ms. Code 4 is 1000 ms, as it is in OneWayDm, but code 2 means 10 ms here and 1000
         * ms in StartLb.
         */
        public static final Integer INTERVAL3_3MS = 1;

        public static final Integer INTERVAL10MS = 2;

        public static final Integer INTERVAL100MS = 3;

        public static final Integer INTERVAL1000MS = 4;

        public static final Integer INTERVAL10000MS = 5;

        public static final Integer INTERVAL60000MS = 6;

        public static final Integer INTERVAL600000MS = 7;
    }

    /**
     * 发送Test/Throughput信号的填充方式：空信号或PRBS 2^31-1，带或不带CRC-32。
     */
    public final static class PATTERN_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * Bit 0 of the code marks CRC-32, and bit 1 marks PRBS instead of a null signal. So 3 is
         * PRBS with CRC-32, and 1 is a null signal with CRC-32.
         */
        public static final Integer NULL_SIGNAL_WITHOUT_CRC_32 = 0;

        public static final Integer NULL_SIGNAL_WITH_CRC_32 = 1;

        public static final Integer PRBS_2_31_1_WITHOUT_CRC_32 = 2;

        public static final Integer PRBS_2_31_1_WITH_CRC_32 = 3;
    }

    // 用于区分实例的属性 范围：取值范围为实际部署网元的名称 默认值：无
    public static final String MEG_NAME = "megName";

    public static final String TEST_TYPE = "testType";

    public static final String SEND_ENABLE = "sendEnable";

    public static final String EXP = "exp";

    public static final String RATE = "rate";

    public static final String INTERVAL = "interval";

    public static final String BLOCK_FLAG = "blockFlag";

    public static final String PATTERN = "pattern";

    public static final String PKT_LENGTH = "pktLength";

    private String megName;

    private Integer testType;

    /**
     * This is a boxed Boolean, as is blockFlag, so null means unset and differs from false.
     */
    private Boolean sendEnable;

    private Integer exp;

    /**
     * This is a Long, as is pktLength, while the other numeric settings are Integer codes.
     */
    private Long rate;

    private Integer interval;

    private Boolean blockFlag;

    private Integer pattern;

    private Long pktLength;

    // 返回此MO描述的特性
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    }

    public String getMegName()
    {
        return megName;
    }

    public Integer getTestType()
    {
        return testType;
    }

    public Boolean getSendEnable()
    {
        return sendEnable;
    }

    public Integer getExp()
    {
        return exp;
    }

    public Long getRate()
    {
        return rate;
    }

    public Integer getInterval()
    {
        return interval;
    }

    public Boolean getBlockFlag()
    {
        return blockFlag;
    }

    public Integer getPattern()
    {
        return pattern;
    }

    public Long getPktLength()
    {
        return pktLength;
    }

    public void setMegName(String megName)
    {
        this.megName = megName;
    }

    public void setTestType(Integer testType)
    {
        this.testType = testType;
    }

    public void setSendEnable(Boolean sendEnable)
    {
        this.sendEnable = sendEnable;
    }

    public void setExp(Integer exp)
    {
        this.exp = exp;
    }

    public void setRate(Long rate)
    {
        this.rate = rate;
    }

    public void setInterval(Integer interval)
    {
        this.interval = interval;
    }

    public void setBlockFlag(Boolean blockFlag)
    {
        this.blockFlag = blockFlag;
    }

    public void setPattern(Integer pattern)
    {
        this.pattern = pattern;
    }

    public void setPktLength(Long pktLength)
    {
        this.pktLength = pktLength;
    }

}
