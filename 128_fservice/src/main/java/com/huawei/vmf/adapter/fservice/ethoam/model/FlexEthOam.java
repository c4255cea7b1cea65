/*
 * Represents one FlexE channel's OAM record as a value object. It holds String settings for the
 * basic, CV and CS blocks and the error threshold, String status values for defect state, alarm
 * indication, BIP error rate and CS type, and Long counters. Everything is stored as given through
 * getters and setters with no parsing, so interval and frequency settings stay text and any field
 * may be null. Equality and hashing rest on the superclass and the flexeIf channel name alone.
 * getFeatureName tags every instance with FeatureName.FLEXETHCROSS, the same tag that FlexEthOamDm
 * and FlexEthOamInfo return.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * flexe信道开销配置&性能数据&故障状态&告警指示
 *
 */
public class FlexEthOam extends VmfMO
{
    /**
     * The constants from FLEXEIF through ERRTHRESHOLD each spell the name of a field below; for
     * example, CVFREQUENCY is "cvFrequency". The status and counter fields have no such constant,
     * and renaming a field leaves its string here unchanged unless it is edited alongside.
     */
    public static final String FLEXEIF = "flexeIf";
    
    public static final String BASTXENABLE = "basTxEnable";
    
    public static final String BASRXENABLE = "basRxEnable";
    
    public static final String BASINTERVAL = "basInterval";
    
    public static final String CVENABLE = "cvEnable";
    
    public static final String LOCAL_ID = "localId";
    
    public static final String REMOOTE_ID = "remoteId";
    
    public static final String CVFREQUENCY = "cvFrequency";
    
    public static final String CSENABLE = "csEnable";
    
    public static final String CSFREQUENCY = "csFrequency";
    
    public static final String CSFENABLE = "csfEnable";
    
    public static final String ERRTHRESHOLD = "errThreshold";
    
    public static final String BIP8ENALE = "bip8Enable";
    
    /**
     * This is a fixed serial version ID. When fields are added under the same ID, Java
     * deserialization of older forms leaves the new fields null.
     */
    private static final long serialVersionUID = -3293288665347214715L;
    
    /**
     * 通道名称
     */
    private String flexeIf;
    
    /**
     * 基本模块使能
     */
    private String basTxEnable;
    
    /**
     * 基本模块建链
     */
    private String basRxEnable;
    
    /**
     * 基本模块发送间隔
     */
    private String basInterval;
    
    /**
     * CV模块使能
     */
    private String cvEnable;
    
    /**
     * CV模块本地ID
     */
    private String localId;
    
    /**
     * CV模块远端ID
     */
    private String remoteId;
    
    /**
     * CV模块发送频率
     */
    private String cvFrequency;
    
    /**
     * CS模块使能
     */
    private String csEnable;
    
    /**
     * CS模块发送频率
     */
    private String csFrequency;
    
    /**
     * CS模块失效使能
     */
    private String csfEnable;
    
    /**
     * 错误监视误码率门限
     */
    private String errThreshold;
    
    /**
     * 故障状态
     */
    private String defectState;
    
    /**
     * 告警指示
     */
    private String alarmIndicate;
    
    /**
     * BIP误码率
     */
    private String bipErrRate;
    
    /**
     * 模块结合类型
     */
    private String csType;
    
    /**
     * 误码统计
     */
    private Long berCnt;
    
    /**
     * CRC错包统计
     */
    private Long crcErrCnt;
    
    /**
     * BIP校验错误统计
     */
    private Long bipErrCnt;
    
    /**
     * 接收REI统计
     */
    private Long reiRxCnt;

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Only the channel name joins the superclass hash, and null counts as 0: with
        // super.hashCode() equal to 1 and a null flexeIf, the result is 31 * 1 + 0 = 31.
        result = prime * result + ((flexeIf == null) ? 0 : flexeIf.hashCode());
        return result;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // super.equals runs before the type test, so it receives any argument, including null or
        // an unrelated type; VmfMO determines how those are handled.
        if (!super.equals(obj))
        {
            return false;
        }
        // instanceof, unlike the getClass test in the EFM classes, lets a subclass instance pass
        // when the superclass also agrees.
        if (!(obj instanceof FlexEthOam))
        {
            return false;
        }
        FlexEthOam other = (FlexEthOam)obj;
        // The name comparison is null-aware and equivalent to Objects.equals: two null names
        // match, and a null name never matches a set one.
        if (flexeIf == null)
        {
            return other.flexeIf == null;
        }
        else
        {
            return flexeIf.equals(other.flexeIf);
        }
    }

    @Override
    public FeatureName getFeatureName()
    {
        // This is the same tag that FlexEthOamDm and FlexEthOamInfo return, so the tag alone does
        // not distinguish these three records.
        return FeatureName.FLEXETHCROSS;
    }
    
    /**
     * flexeIf
     * @return flexeIf
     */
    public String getFlexeIf()
    {
        return flexeIf;
    }
    
    /**
     * basTxEnable
     * @return basTxEnable
     */
    public String getBasTxEnable()
    {
        return basTxEnable;
    }
    
    /**
     * basRxEnable
     * @return basRxEnable
     */
    public String getBasRxEnable()
    {
        return basRxEnable;
    }
    
    /**
     * basInterval
     * @return basInterval
     */
    public String getBasInterval()
    {
        return basInterval;
    }
    
    /**
     * cvEnable
     * @return cvEnable
     */
    public String getCvEnable()
    {
        return cvEnable;
    }
    
    /**
     * localId
     * @return localId
     */
    public String getLocalId()
    {
        return localId;
    }
    
    /**
     * remoteId
     * @return remoteId
     */
    public String getRemoteId()
    {
        return remoteId;
    }
    
    /**
     * cvFrequency
     * @return cvFrequency
     */
    public String getCvFrequency()
    {
        // Frequencies, like the interval, are strings; no unit or numeric range is applied when
        // they are read back.
        return cvFrequency;
    }
    
    /**
     * csEnable
     * @return csEnable
     */
    public String getCsEnable()
    {
        return csEnable;
    }
    
    /**
     * csFrequency
     * @return csFrequency
     */
    public String getCsFrequency()
    {
        return csFrequency;
    }
    
    /**
     * csfEnable
     * @return csfEnable
     */
    public String getCsfEnable()
    {
        return csfEnable;
    }
    
    /**
     * errThreshold
     * @return errThreshold
     */
    public String getErrThreshold()
    {
        return errThreshold;
    }
    
    /**
     * defectState
     * @return defectState
     */
    public String getDefectState()
    {
        // The status fields from defectState on are plain strings with no constants or code
        // holders in this class, and their values pass through unchanged.
        return defectState;
    }
    
    /**
     * alarmIndicate
     * @return alarmIndicate
     */
    public String getAlarmIndicate()
    {
        return alarmIndicate;
    }
    
    /**
     * bipErrRate
     * @return bipErrRate
     */
    public String getBipErrRate()
    {
        return bipErrRate;
    }
    
    /**
     * csType
     * @return csType
     */
    public String getCsType()
    {
        return csType;
    }
    
    /**
     * berCnt
     * @return berCnt
     */
    public Long getBerCnt()
    {
        // Counters are boxed Long, so a counter that was never set reads as null rather than 0.
        return berCnt;
    }
    
    /**
     * crcErrCnt
     * @return crcErrCnt
     */
    public Long getCrcErrCnt()
    {
        return crcErrCnt;
    }
    
    /**
     * bipErrCnt
     * @return bipErrCnt
     */
    public Long getBipErrCnt()
    {
        return bipErrCnt;
    }
    
    /**
     * reiRxCnt
     * @return reiRxCnt
     */
    public Long getReiRxCnt()
    {
        return reiRxCnt;
    }
    
    /**
     * flexeIf
     * @param flexeIf flexeIf
     */
    public void setFlexeIf(String flexeIf)
    {
        // flexeIf is the hash key. Changing it on an object stored in a HashSet, or used as a
        // HashMap key, strands the object under its old hash.
        this.flexeIf = flexeIf;
    }
    
    /**
     * basTxEnable
     * @param basTxEnable basTxEnable
     */
    public void setBasTxEnable(String basTxEnable)
    {
        this.basTxEnable = basTxEnable;
    }
    
    /**
     * basRxEnable
     * @param basRxEnable basRxEnable
     */
    public void setBasRxEnable(String basRxEnable)
    {
        this.basRxEnable = basRxEnable;
    }
    
    /**
     * basInterval
     * @param basInterval basInterval
     */
    public void setBasInterval(String basInterval)
    {
        this.basInterval = basInterval;
    }
    
    /**
     * cvEnable
     * @param cvEnable cvEnable
     */
    public void setCvEnable(String cvEnable)
    {
        this.cvEnable = cvEnable;
    }
    
    /**
     * localId
     * @param localId localId
     */
    public void setLocalId(String localId)
    {
        this.localId = localId;
    }
    
    /**
     * remoteId
     * @param remoteId remoteId
     */
    public void setRemoteId(String remoteId)
    {
        this.remoteId = remoteId;
    }
    
    /**
     * cvFrequency
     * @param cvFrequency cvFrequency
     */
    public void setCvFrequency(String cvFrequency)
    {
        this.cvFrequency = cvFrequency;
    }
    
    /**
     * csEnable
     * @param csEnable csEnable
     */
    public void setCsEnable(String csEnable)
    {
        this.csEnable = csEnable;
    }
    
    /**
     * csFrequency
     * @param csFrequency csFrequency
     */
    public void setCsFrequency(String csFrequency)
    {
        this.csFrequency = csFrequency;
    }
    
    /**
     * csfEnable
     * @param csfEnable csfEnable
     */
    public void setCsfEnable(String csfEnable)
    {
        this.csfEnable = csfEnable;
    }
    
    /**
     * errThreshold
     * @param errThreshold errThreshold
     */
    public void setErrThreshold(String errThreshold)
    {
        // The threshold is kept as text; its format is neither checked nor converted here.
        this.errThreshold = errThreshold;
    }
    
    /**
     * defectState
     * @param defectState defectState
     */
    public void setDefectState(String defectState)
    {
        this.defectState = defectState;
    }
    
    /**
     * alarmIndicate
     * @param alarmIndicate alarmIndicate
     */
    public void setAlarmIndicate(String alarmIndicate)
    {
        this.alarmIndicate = alarmIndicate;
    }
    
    /**
     * bipErrRate
     * @param bipErrRate bipErrRate
     */
    public void setBipErrRate(String bipErrRate)
    {
        this.bipErrRate = bipErrRate;
    }
    
    /**
     * csType
     * @param csType csType
     */
    public void setCsType(String csType)
    {
        this.csType = csType;
    }
    
    /**
     * berCnt
     * @param berCnt berCnt
     */
    public void setBerCnt(Long berCnt)
    {
        this.berCnt = berCnt;
    }
    
    /**
     * crcErrCnt
     * @param crcErrCnt crcErrCnt
     */
    public void setCrcErrCnt(Long crcErrCnt)
    {
        this.crcErrCnt = crcErrCnt;
    }
    
    /**
     * bipErrCnt
     * @param bipErrCnt bipErrCnt
     */
    public void setBipErrCnt(Long bipErrCnt)
    {
        this.bipErrCnt = bipErrCnt;
    }
    
    /**
     * reiRxCnt
     * @param reiRxCnt reiRxCnt
     */
    public void setReiRxCnt(Long reiRxCnt)
    {
        this.reiRxCnt = reiRxCnt;
    }
    
}
