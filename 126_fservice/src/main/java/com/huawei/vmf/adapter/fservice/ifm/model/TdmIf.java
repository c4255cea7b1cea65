/*
 * Models one TDM interface record on top of VmfMO, keyed by ifName in addition to whatever the
 * superclass compares. Alongside the name it carries the outcome of a main/backup PW switch test:
 * the test time, the active PW, a failure reason and three Integer samples per PW, plus a fast
 * alarm flag. Each field has a matching public name constant and a plain getter and setter.
 * toString dumps the superclass device and VR ids together with every field, and two nested
 * classes hold the Integer codes for the active PW and the alarm flag.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 *          描述: TdmIf数据表：<br>
 */
public class TdmIf extends VmfMO
{
    /**
     * Fixed stream version for serialization; altering it breaks reading instances written with
     * the old value.
     */
    private static final long serialVersionUID = 1049121323609442078L;

    /**
     * 对应板卡上CES端口名称，表示板卡上的特定CES端口。例如：表示“TDM-1/2/3”类型的端口。
     */
    public static final String IF_NAME = "ifName";

    /**
     * 主备PW切换测试时间。例如：“2001年1月1日”。
     */
    public static final String TEST_TIME = "testTime";

    /**
     * 当前激活的PW。例如：“主PW”。
     */
    public static final String CUR_ACTIVE_PW = "currentActivePw";

    /**
     * 主备PW切换时主PW未通过原因。例如：“保护倒换失败的主PW状态为不通，原因：主PW未建立故障”。
     */
    public static final String MAIN_PW_REASON = "mainPwFailedReason";

    /**
     * 主PW切换阶段测试过程样本1。只能记录4种结果：$TTT$（3次到达）、$TT$（2次到达）、$T$（1次到达）、$X$（未到达）。例如：“$TT$”。
     */
    public static final String MAIN_PW_SAMP1 = "mainPwSample1";

    /**
     * 主PW切换阶段测试过程样本2。只能记录4种结果：$TTT$（3次到达）、$TT$（2次到达）、$T$（1次到达）、$X$（未到达）。例如：“$TT$”。
     */
    public static final String MAIN_PW_SAMP2 = "mainPwSample2";

    /**
     * 主PW切换阶段测试过程样本3。只能记录4种结果：$TTT$（3次到达）、$TT$（2次到达）、$T$（1次到达）、$X$（未到达）。例如：“$TT$”。
     */
    public static final String MAIN_PW_SMP3 = "mainPwSample3";

    /**
     * 主备PW切换时备PW未通过原因。例如：“保护倒换失败的备PW状态为不通，原因：主PW未建立故障”。
     */
    public static final String SEC_PW_REASON = "secPwFailedReson";

    /**
     * 备PW切换阶段测试过程样本1。只能记录4种结果：$TTT$（3次到达）、$TT$（2次到达）、$T$（1次到达）、$X$（未到达）。例如：“$TT$”。
     */
    public static final String SEC_PW_SAMP1 = "secPwSample1";

    /**
     * 备PW切换阶段测试过程样本2。只能记录4种结果：$TTT$（3次到达）、$TT$（2次到达）、$T$（1次到达）、$X$（未到达）。例如：“$TT$”。
     */
    public static final String SEC_PW_SAMP2 = "secPwSample2";

    /**
     * 备PW切换阶段测试过程样本3。只能记录4种结果：$TTT$（3次到达）、$TT$（2次到达）、$T$（1次到达）、$X$（未到达）。例如：“$TT$”。
     */
    public static final String SEC_PW_SAMP3 = "secPwSample3";

    /**
     * 链路快速告警监视标志。当设置为“enable(1)”时使能E1链路快速告警监视。例如：“enable”。
     */
    public static final String FAST_ALARM_FLAG = "fastAlarmFlag";

    /**
     * 对应板卡上CES端口名称，表示板卡上的特定CES端口。例如：表示“TDM-1/2/3”类型的端口。
     */
    private String ifName;

    /**
     * 主备PW切换测试时间。例如：“2001年1月1日”。
     */
    private String testTime;

    /**
     * 当前激活的PW。例如：“主PW”。
     */
    private Integer currentActivePw;

    /**
     * 主备PW切换时主PW未通过原因。例如：“保护倒换失败的主PW状态为不通，原因：主PW未建立故障”。
     */
    private String mainPwFailedReason;

    /**
     * 主PW切换阶段测试过程样本1。只能记录4种结果：$TTT$（3次到达）、$TT$（2次到达）、$T$（1次到达）、$X$（未到达）。例如：“$TT$”。
     */
    private Integer mainPwSample1;

    /**
     * 主PW切换阶段测试过程样本2。只能记录4种结果：$TTT$（3次到达）、$TT$（2次到达）、$T$（1次到达）、$X$（未到达）。例如：“$TT$”。
     */
    private Integer mainPwSample2;

    /**
     * 主PW切换阶段测试过程样本3。只能记录4种结果：$TTT$（3次到达）、$TT$（2次到达）、$T$（1次到达）、$X$（未到达）。例如：“$TT$”。
     */
    private Integer mainPwSample3;

    /**
     * 主备PW切换时备PW未通过原因。例如：“保护倒换失败的备PW状态为不通，原因：主PW未建立故障”。
     */
    private String secPwFailedReson;

    /**
     * 备PW切换阶段测试过程样本1。只能记录4种结果：$TTT$（3次到达）、$TT$（2次到达）、$T$（1次到达）、$X$（未到达）。例如：“$TT$”。
     */
    private Integer secPwSample1;

    /**
     * 备PW切换阶段测试过程样本2。只能记录4种结果：$TTT$（3次到达）、$TT$（2次到达）、$T$（1次到达）、$X$（未到达）。例如：“$TT$”。
     */
    private Integer secPwSample2;

    /**
     * 备PW切换阶段测试过程样本3。只能记录4种结果：$TTT$（3次到达）、$TT$（2次到达）、$T$（1次到达）、$X$（未到达）。例如：“$TT$”。
     */
    private Integer secPwSample3;

    /**
     * 链路快速告警监视标志。当设置为“enable(1)”时使能E1链路快速告警监视。例如：“enable”。
     */
    private Integer fastAlarmFlag;

    /** getter */
    public FeatureName getFeatureName()
    {
        // Same IFMTDM feature as TimedelayTest, whereas StmPort reports DEVM.
        return FeatureName.IFMTDM;
    }

    /**
     * Kept consistent with equals: only the superclass hash and ifName take part, so test results
     * and samples never change the hash.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // A null ifName adds 0; e.g. super hash 5 and null name give 31*5+0 = 155.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj)
    {
        // Identical reference is equal without further checks.
        if (this == obj)
        {
            return true;
        }
        // Superclass equality is checked first; obj reaches getClass() only after super.equals
        // accepted it, so null must be rejected there.
        if (!super.equals(obj))
        {
            return false;
        }
        // Requires the exact same runtime class, so subclasses never compare equal to a plain
        // TdmIf.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TdmIf other = (TdmIf) obj;

        // Null-tolerant comparison: two records with null ifName and equal superclass state are
        // equal, regardless of their differing test results.
        return Objects.equals(ifName, other.ifName);
    }

    @Override
    public String toString()
    {
        // Starts with the superclass device and VR ids, then lists every field in declaration
        // order; StringBuilder prints null values as the text "null", so unset fields appear as
        // e.g. "testTime=null".
        StringBuilder builder = new StringBuilder();
        builder.append("TdmIf [devID=").append(getDevID());
        builder.append(", vrID=").append(getVrID());
        builder.append(", ifName=").append(ifName);
        builder.append(", testTime=").append(testTime);
        builder.append(", currentActivePw=").append(currentActivePw);
        builder.append(", mainPwFailedReason=").append(mainPwFailedReason);
        builder.append(", mainPwSample1=").append(mainPwSample1);
        builder.append(", mainPwSample2=").append(mainPwSample2);
        builder.append(", mainPwSample3=").append(mainPwSample3);
        builder.append(", secPwFailedReson=").append(secPwFailedReson);
        builder.append(", secPwSample1=").append(secPwSample1);
        builder.append(", secPwSample2=").append(secPwSample2);
        builder.append(", secPwSample3=").append(secPwSample3);
        builder.append(", fastAlarmFlag=").append(fastAlarmFlag);
        builder.append("]");
        return builder.toString();
    }

    /** getter */
    public Integer getFastAlarmFlag()
    {
        return this.fastAlarmFlag;
    }

    /** getter */
    public String getIfName()
    {
        // The name is the key used by equals and hashCode.
        return this.ifName;
    }

    /** getter */
    public String getTestTime()
    {
        return this.testTime;
    }

    /** getter */
    public Integer getCurrentActivePw()
    {
        return this.currentActivePw;
    }

    /** getter */
    public String getMainPwFailedReason()
    {
        return this.mainPwFailedReason;
    }

    /** getter */
    public Integer getMainPwSample1()
    {
        return this.mainPwSample1;
    }

    /** getter */
    public Integer getMainPwSample2()
    {
        return this.mainPwSample2;
    }

    /** getter */
    public Integer getMainPwSample3()
    {
        return this.mainPwSample3;
    }

    /** getter */
    public String getSecPwFailedReson()
    {
        return this.secPwFailedReson;
    }

    /** getter */
    public Integer getSecPwSample1()
    {
        return this.secPwSample1;
    }

    /** getter */
    public Integer getSecPwSample2()
    {
        return this.secPwSample2;
    }

    /** getter */
    public Integer getSecPwSample3()
    {
        return this.secPwSample3;
    }

    /** setter */
    public void setFastAlarmFlag(Integer fastAlarmFlag)
    {
        // FAST_ALARM_FLAG_ENUM maps 1 to ENABLE and 0 to DISABLE; no validation happens here.
        this.fastAlarmFlag = fastAlarmFlag;
    }

    /** setter */
    public void setIfName(String ifName)
    {
        // Changing ifName changes hashCode, so it must not be altered while the record is a key in
        // a hash-based collection.
        this.ifName = ifName;
    }

    /** setter */
    public void setTestTime(String testTime)
    {
        this.testTime = testTime;
    }

    /** setter */
    public void setCurrentActivePw(Integer currentActivePw)
    {
        // CURRENT_ACTIVE_PW_ENUM defines 1 MAIN and 2 SECOND; 0 has no named code, and the setter
        // stores any Integer including null.
        this.currentActivePw = currentActivePw;
    }

    /** setter */
    public void setMainPwFailedReason(String mainPwFailedReason)
    {
        this.mainPwFailedReason = mainPwFailedReason;
    }

    /** setter */
    public void setMainPwSample1(Integer mainPwSample1)
    {
        // Samples are held as Integer codes, stored exactly as passed in.
        this.mainPwSample1 = mainPwSample1;
    }

    /** setter */
    public void setMainPwSample2(Integer mainPwSample2)
    {
        this.mainPwSample2 = mainPwSample2;
    }

    /** setter */
    public void setMainPwSample3(Integer mainPwSample3)
    {
        this.mainPwSample3 = mainPwSample3;
    }

    /** setter */
    public void setSecPwFailedReson(String secPwFailedReson)
    {
        this.secPwFailedReson = secPwFailedReson;
    }

    /** setter */
    public void setSecPwSample1(Integer secPwSample1)
    {
        this.secPwSample1 = secPwSample1;
    }

    /** setter */
    public void setSecPwSample2(Integer secPwSample2)
    {
        this.secPwSample2 = secPwSample2;
    }

    /** setter */
    public void setSecPwSample3(Integer secPwSample3)
    {
        this.secPwSample3 = secPwSample3;
    }

    /**
     *          描述: CURRENT_ACTIVE_PW_ENUM：<br>
     */
    public static final class CURRENT_ACTIVE_PW_ENUM
    {
        /**
         * MAIN
         */
        public static final Integer MAIN = 1;

        /**
         * SECOND
         */
        public static final Integer SECOND = 2;
    }

    /**
     *          描述: FAST_ALARM_FLAG_ENUM：<br>
     */
    public static final class FAST_ALARM_FLAG_ENUM
    {
        /**
         * ENABLE
         */
        public static final Integer ENABLE = 1;

        /**
         * DISABLE
         */
        public static final Integer DISABLE = 0;
    }
}
