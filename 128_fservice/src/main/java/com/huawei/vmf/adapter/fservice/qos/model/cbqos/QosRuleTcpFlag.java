/*
 * Holds one TCP-flag match rule of a QoS classifier, mapped to the device table
 * QOS_CLS_RULE_TCPFLAG, as a VmfMO bean whose boxed fields may be null and are set and read
 * through plain accessors. Its equals and hashCode combine the inherited VmfMO identity with all
 * five rule fields, so two rules are equal only when the inherited state and every field match,
 * with null matching null. The nested classes hold the Integer codes used for operator and
 * bitMatchType.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * <p>
 * ClassRule表，对应网元表名：QOS_CLS_RULE_TCPFLAG
 * </p>
 */
public class QosRuleTcpFlag extends VmfMO
{
    
    /**
     * String keys spelled exactly like the matching field names, one key for each rule field.
     */
    public static final String CLASSIFIER_NAME = "classifierName";

    public static final String OPERATOR = "operator";

    public static final String TCP_FLAG = "tcpFlag";

    public static final String BIT_MATCH_TYPE = "bitMatchType";

    public static final String TCP_FLAG_MASK = "tcpFlagMask";
    
    private static final long serialVersionUID = -427701952256488464L;
    
    /**
     * 业务分类名称
     */
    private String classifierName;
    
    /**
     * 匹配逻辑
     */
    private Integer operator;
    
    /**
     * TCP标志位
     */
    private Integer tcpFlag;
    
    /**
     * 匹配类型
     */
    private Integer bitMatchType;
    
    /**
     * TCP标志位比较
     */
    private Integer tcpFlagMask;

    public FeatureName getFeatureName()
    {
        // Fixed feature tag: every instance reports FeatureName.QOS, whatever its field values.
        return FeatureName.QOS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Starts from the inherited hash so the base identity is part of the result, then folds in
        // each field with the multiplier 31, and a null field adds 0. An Integer hashes to its own
        // value, so with super.hashCode() = 1 and only operator = AND (1) set, the steps give 31,
        // 962, 29822, 924482 and 28659142. Larger values overflow int and wrap silently, which
        // does no harm to a hash.
        int result = super.hashCode();
        result = prime * result + ((classifierName == null) ? 0 : classifierName.hashCode());
        result = prime * result + ((operator == null) ? 0 : operator.hashCode());
        result = prime * result + ((tcpFlag == null) ? 0 : tcpFlag.hashCode());
        result = prime * result + ((bitMatchType == null) ? 0 : bitMatchType.hashCode());
        result = prime * result + ((tcpFlagMask == null) ? 0 : tcpFlagMask.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The inherited checks run first, and the exact-class test and field comparisons run only
        // if the base part matches. The getClass() test means a subclass instance is never equal
        // to a plain QosRuleTcpFlag.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        QosRuleTcpFlag other = (QosRuleTcpFlag)obj;
        // Objects.equals treats two nulls as equal, which matches the 0 that hashCode uses for
        // null, so unset fields keep the equals/hashCode contract.
        if (!Objects.equals(classifierName, other.classifierName))
        {
            return false;
        }
        if (!Objects.equals(operator, other.operator))
        {
            return false;
        }
        if (!Objects.equals(tcpFlag, other.tcpFlag))
        {
            return false;
        }
        if (!Objects.equals(bitMatchType, other.bitMatchType))
        {
            return false;
        }
        if (!Objects.equals(tcpFlagMask, other.tcpFlagMask))
        {
            return false;
        }
        if (!Objects.equals(bitMatchType, other.bitMatchType))
        {
            return false;
        }
        if (!Objects.equals(tcpFlagMask, other.tcpFlagMask))
        {
            return false;
        }
        return true;
    }

    /**
     * @return Returns the classifierName.
     */
    public String getClassifierName()
    {
        return classifierName;
    }

    /**
     * @return Returns the operator.
     */
    public Integer getOperator()
    {
        return operator;
    }

    /**
     * @return Returns the tcpFlag.
     */
    public Integer getTcpFlag()
    {
        return tcpFlag;
    }

    /**
     * @return Returns the bitMatchType.
     */
    public Integer getBitMatchType()
    {
        return bitMatchType;
    }

    /**
     * @return Returns the tcpFlagMask.
     */
    public Integer getTcpFlagMask()
    {
        return tcpFlagMask;
    }

    /**
     * @param classifierName The classifierName to set.
     */
    public void setClassifierName(String classifierName)
    {
        this.classifierName = classifierName;
    }

    /**
     * @param operator The operator to set.
     */
    public void setOperator(Integer operator)
    {
        this.operator = operator;
    }

    /**
     * @param tcpFlag The tcpFlag to set.
     */
    public void setTcpFlag(Integer tcpFlag)
    {
        this.tcpFlag = tcpFlag;
    }

    /**
     * @param bitMatchType The bitMatchType to set.
     */
    public void setBitMatchType(Integer bitMatchType)
    {
        this.bitMatchType = bitMatchType;
    }

    /**
     * @param tcpFlagMask The tcpFlagMask to set.
     */
    public void setTcpFlagMask(Integer tcpFlagMask)
    {
        this.tcpFlagMask = tcpFlagMask;
    }
    
    /**
     * Codes for operator: OR = 0, AND = 1. They are boxed Integers, so compare them with equals,
     * as this class does, and not with ==.
     */
    public static final class OPERATOR_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer OR = 0;
        
        public static final Integer AND = 1;
    }
    
    /**
     * Codes for bitMatchType, where NOT_CONFIG = 0 means no bit match. setBitMatchType accepts any
     * Integer and does not check that the value is one of these four.
     */
    public static final class BIT_MATCH_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer NOT_CONFIG = 0;
        
        public static final Integer ESTABLISHED = 1;
        
        public static final Integer FIN = 2;
        
        public static final Integer SYN = 3;
    }
}
