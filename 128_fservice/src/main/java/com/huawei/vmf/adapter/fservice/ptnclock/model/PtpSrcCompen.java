/*
 * Holds the delay compensation settings of a PTP clock source for the clock-sync feature. A sign
 * flag and a type choose between a cable-length value and a fixed-time value. A separate sign flag
 * and value carry the transmission-length compensation. Equality and hashing use only the
 * inherited VmfMO part and ptpClkSrcName, so the compensation values can change without affecting
 * lookups keyed on these objects. The nested classes give the codes for the flags and the type.
 */
package com.huawei.vmf.adapter.fservice.ptnclock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * ptp 补偿
 * 
 */
public class PtpSrcCompen extends VmfMO
{
    private static final long serialVersionUID = 3118462180629855800L;
    
    public static final String PTP_CLK_SRC_NAME = "ptpClkSrcName";
    
    public static final String PTP_CHANGE_VALUE_FLAG = "ptpChangeValueFlag";
    
    public static final String PTP_CHANGE_TYPE = "ptpChangeType";
    
    public static final String PTP_LENGTH_CHANGE_VALUE = "ptpLengthChangeValue";
    
    public static final String PTP_TIME_CHANGE_VALUE = "ptpTimeChangeValue";
    
    public static final String PTP_REAL_CHANGE_VALUE_FLAG = "ptpRealChangeValueFlag";
    
    /**
     * This key's text follows the field name ptpRealChangeValue, not the constant's name.
     */
    public static final String PTN_REAL_CHANGE_VALUE = "ptpRealChangeValue";
    
    private String ptpClkSrcName; // 时钟源名称
    
    /**
     * As a worked case, flag 1 with change type 0 and a length of 10 describes a negative
     * cable-length compensation of 10. With flag 2, neither value applies. Both value fields are
     * stored as given, whatever the type says.
     */
    private Integer ptpChangeValueFlag; // 补偿值类型：0（正补偿值）；1（负补偿值）；2（不补偿）
    
    private Integer ptpChangeType; // 补偿类型：0（线缆长度）；1（固定时间）
    
    private Integer ptpLengthChangeValue; // 长度，补偿类型为线缆的时候有效
    
    private Integer ptpTimeChangeValue; // 时间，补偿类型为固定时间的时候有效
    
    private Integer ptpRealChangeValueFlag; // 传输长度补偿值类型：0（正补偿值）；1（负补偿值）；2（不补偿）
    
    private Integer ptpRealChangeValue; // 传输长度补偿值
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.CLOCKSYNC;
    }
    
    /**
     * The hash is 31 times the superclass hash plus the name's hash, with 0 for a null name. For
     * example, a super hash of 3 and a null name give 93.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ptpClkSrcName == null) ? 0 : ptpClkSrcName.hashCode());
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
        // An exact class match is required. After the cast, Objects.equals treats two null names
        // as equal, and null versus a non-null name as unequal.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        // Unlike the PTP port TLV and bits models, this class makes no explicit device or VR check
        // here. Any such comparison comes only from super.equals.
        PtpSrcCompen other = (PtpSrcCompen)obj;
        return Objects.equals(ptpClkSrcName, other.ptpClkSrcName);
    }
    
    public String getPtpClkSrcName()
    {
        return ptpClkSrcName;
    }
    
    public Integer getPtpChangeValueFlag()
    {
        return ptpChangeValueFlag;
    }
    
    public Integer getPtpChangeType()
    {
        return ptpChangeType;
    }
    
    public Integer getPtpLengthChangeValue()
    {
        return ptpLengthChangeValue;
    }
    
    public Integer getPtpTimeChangeValue()
    {
        return ptpTimeChangeValue;
    }
    
    public Integer getPtpRealChangeValueFlag()
    {
        return ptpRealChangeValueFlag;
    }
    
    public Integer getPtpRealChangeValue()
    {
        return ptpRealChangeValue;
    }
    
    public void setPtpClkSrcName(String ptpClkSrcName)
    {
        this.ptpClkSrcName = ptpClkSrcName;
    }
    
    public void setPtpChangeValueFlag(Integer ptpChangeValueFlag)
    {
        this.ptpChangeValueFlag = ptpChangeValueFlag;
    }
    
    public void setPtpChangeType(Integer ptpChangeType)
    {
        this.ptpChangeType = ptpChangeType;
    }
    
    public void setPtpLengthChangeValue(Integer ptpLengthChangeValue)
    {
        this.ptpLengthChangeValue = ptpLengthChangeValue;
    }
    
    public void setPtpTimeChangeValue(Integer ptpTimeChangeValue)
    {
        this.ptpTimeChangeValue = ptpTimeChangeValue;
    }
    
    public void setPtpRealChangeValueFlag(Integer ptpRealChangeValueFlag)
    {
        this.ptpRealChangeValueFlag = ptpRealChangeValueFlag;
    }
    
    public void setPtpRealChangeValue(Integer ptpRealChangeValue)
    {
        this.ptpRealChangeValue = ptpRealChangeValue;
    }
    
    /**
     * 内部类：PTP传输长度补偿值类型枚举
     * 
     */
    public static final class PTP_REAL_CHANGE_VALUE_FLAG_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Both flag enums here use the same codes: 0 for positive, 1 for negative and 2 for no
         * compensation.
         */
        public static final Integer NONE = 2;
        
        public static final Integer NEGATIVE = 1;
        
        public static final Integer POSITIVE = 0;
    }
    
    /**
     * 内部类：PTP补偿类型枚举
     * 
     */
    public static final class PTP_CHANGE_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Selects which value field applies: 0 for ptpLengthChangeValue, 1 for ptpTimeChangeValue.
         */
        public static final Integer LENGTH = 0;
        
        public static final Integer TIME = 1;
    }
    
    /**
     * 内部类：PTP补偿值类型枚举
     * 
     */
    public static final class PTP_CHANGE_VALUE_FLAG_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer NONE = 2;
        
        public static final Integer NEGATIVE = 1;
        
        public static final Integer POSITIVE = 0;
    }
}
