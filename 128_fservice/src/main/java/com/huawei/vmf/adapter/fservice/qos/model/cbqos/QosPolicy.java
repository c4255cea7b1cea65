package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 策略。
 */
public class QosPolicy extends VmfMO
{

    private static final long serialVersionUID = 338808314884706324L;
    
    /**
     * 策略名。
     * <p>
     * 策略名。<br>
     * 字符串。
     */
    public static final String POLICY_NAME = "policyName";
    
    /**
     * 策略Id。
     * <p>
     * 策略Id。<br>
     * 数值类型,未设置时为-1。
     */
    public static final String POLICY_ID = "policyID";
    
    /**
     * 策略描述。
     * <p>
     * 策略描述。<br>
     * 字符串。
     */
    public static final String DESCRIPTION = "description";
    
    /**
     * 创建对象每次递增值。
     * <p>
     * 创建对象每次递增值。<br>
     * 数值类型。<br>
     */
    public static final String STEP = "step";
    
    /**
     * 策略是否共享标志。
     * <p>
     * 策略是否共享标志。<br>
     * 数值类型,1(ENABLE)和0(DISABLE)去其中一个值。<br>
     * 取值范围：<br>
     *     SHARE_MODE_ENUM.ENABLE = 1<br>
     *     SHARE_MODE_ENUM.DISABLE = 0<br>
     */
    public static final String SHARE_MODE = "shareMode";
    
    /**
     * 使能对接收报文的统计。
     * <p>
     * 使能对接收报文的统计。<br>
     * 数值类型,1(ENABLE)和0(DISABLE)去其中一个值。<br>
     * 取值范围：<br>
     *     STAT_FLAG_ENUM.ENABLE = 1<br>
     *     STAT_FLAG_ENUM.DISABLE = 0<br>
     */
    public static final String STAT_FLAG = "statFlag";
    
    /**
     * 策略节点组。
     * <p>
     * 策略节点组，默认创建时为空。<br>
     * qosPolicyNode对象。
     */
    public static final String QOS_POLICY_NODES = "qosPolicyNodes";
    
    private String policyName;
    
    private Long policyID;
    
    private String description;
    
    private Integer step;
    
    private Integer shareMode;

    private Integer statFlag;
    
    private Collection<QosPolicyNode> qosPolicyNodes;
    
    /**
     * get featureName.
     *
     * @return featureName
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }
    
    /**
     * to string.
     *
     * @return QosPolicy mo
     */
    @Override
    public String toString()
    {
        // The output is limited to device, vrID and name, so node collections are never rendered.
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", policyName=");
        builder.append(getPolicyName());
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * Only policyName is mixed in beyond the superclass hash, the same single field equals checks.
     * ID, step, share mode, stat flag and nodes do not affect identity.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((policyName == null) ? 0 : policyName.hashCode());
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
        QosPolicy other = (QosPolicy)obj;
        // Two policies with null names are equal here if the superclass state matches.
        return Objects.equals(policyName, other.policyName);
    }

    /**
     * set policyID, null is stored as -1.
     *
     * @param policyID policyID
     */
    public void setPolicyID(Long policyID)
    {
        // Null is stored as -1, matching the "-1 when not set" rule documented on POLICY_ID. A
        // policy never passed through this setter still returns null.
        if (null == policyID)
        {
            this.policyID = -1L;
        }
        else
        {
            this.policyID = policyID;
        }
    }
    
    /**
     * add qosPolicyNodes.
     * @param qosPolicyNodes qosPolicyNodes
     */
    public void addQosPolicyNodes(Collection<QosPolicyNode> qosPolicyNodes)
    {
        // An empty or null argument is ignored, so qosPolicyNodes stays null until a non-empty
        // collection is added. This matches the documented default of being empty on creation.
        if (CollectionUtils.isEmpty(qosPolicyNodes))
        {
            return;
        }
        if (null == this.qosPolicyNodes)
        {
            this.qosPolicyNodes = new ArrayList<QosPolicyNode>();
        }
        // Nodes are appended without a duplicate check, and a collection passed in through the
        // setter is modified in place.
        this.qosPolicyNodes.addAll(qosPolicyNodes);
    }

    /**
     * get policyName.
     *
     * @return policyName
     */
    public String getPolicyName()
    {
        return policyName;
    }

    /**
     * get policyID.
     *
     * @return policyID
     */
    public Long getPolicyID()
    {
        return policyID;
    }

    /**
     * get description.
     *
     * @return description
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * get step.
     *
     * @return step
     */
    public Integer getStep()
    {
        return step;
    }

    /**
     * get shareMode.
     *
     * @return shareMode
     */
    public Integer getShareMode()
    {
        return shareMode;
    }

    /**
     * get statFlag.
     *
     * @return statFlag
     */
    public Integer getStatFlag()
    {
        return statFlag;
    }

    /**
     * get qosPolicyNodes.
     *
     * @return qosPolicyNodes
     */
    public Collection<QosPolicyNode> getQosPolicyNodes()
    {
        return qosPolicyNodes;
    }

    /**
     * set policyName.
     *
     * @param policyName policyName
     */
    public void setPolicyName(String policyName)
    {
        this.policyName = policyName;
    }

    /**
     * set description.
     *
     * @param description description
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * set step.
     *
     * @param step step
     */
    public void setStep(Integer step)
    {
        this.step = step;
    }

    /**
     * set shareMode.
     *
     * @param shareMode shareMode
     */
    public void setShareMode(Integer shareMode)
    {
        this.shareMode = shareMode;
    }

    /**
     * set statFlag.
     *
     * @param statFlag statFlag
     */
    public void setStatFlag(Integer statFlag)
    {
        this.statFlag = statFlag;
    }

    /**
     * set qosPolicyNodes.
     *
     * @param qosPolicyNodes qosPolicyNodes
     */
    public void setQosPolicyNodes(Collection<QosPolicyNode> qosPolicyNodes)
    {
        this.qosPolicyNodes = qosPolicyNodes;
    }

    /**
     * 使能对接收报文的统计枚举
     */
    public static final class STAT_FLAG_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * These are boxed constants; compare statFlag with equals, not ==.
         */
        public static final Integer DISABLE = 0;
        
        public static final Integer ENABLE = 1;
    }
    
    /**
     * 策略是否共享标志枚举
     */
    public static final class SHARE_MODE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * As with STAT_FLAG_ENUM, compare shareMode against these values with equals.
         */
        public static final Integer DISABLE = 0;
        
        public static final Integer ENABLE = 1;
    }
}
