/*
 * Describes one QoS classifier entry: a VmfMO tagged with the QOS feature that sits under a
 * policy. It carries an operator, a config index, a permit or deny flag, a service class and the
 * name of the CAR it uses. Its identity is the pair of policyName and classId on top of the
 * inherited VmfMO state, and equals and hashCode both use that pair.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosClassifier extends VmfMO
{
    public static final String POLICY_NAME = "policyName";

    public static final String class_ID = "classId";

    public static final String OPERATOR = "operator";

    public static final String CONFIG_INDEX = "configIndex";

    public static final String QOS_ACL_PERMIT_OR_DENY = "qosAclPermitOrDeny";

    public static final String QOS_SERVICE_CLASS = "qosServiceClass";

    public static final String CAR_NAME = "carName";

    public static final String QOS_RULES = "qosRules";

    private static final long serialVersionUID = -6874278115317821455L;

    /**
     * These fields are protected, so subclasses can read and set them directly without the
     * setters.
     */
    protected String policyName;

    protected Integer classId;

    protected Integer operator;

    protected Integer configIndex;

    protected Integer qosAclPermitOrDeny;

    protected Integer qosServiceClass;

    /**
     * Refers to a CAR by name only and is not checked here against any QosCar, whose own identity
     * is also its carName.
     */
    protected String carName;

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }

    /**
     * Folds policyName and then classId into the inherited hash, with nulls counting as 0. With an
     * inherited hash of 1, a null policyName and classId 5 the result is 31*(31*1+0)+5 = 966.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((policyName == null) ? 0 : policyName.hashCode());
        result = prime * result + ((classId == null) ? 0 : classId.hashCode());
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
        QosClassifier other = (QosClassifier)obj;
        // Both parts of the key must match, so the same classId under two policies gives two
        // distinct classifiers.
        return Objects.equals(policyName, other.policyName) && Objects.equals(classId, other.classId);
    }

    public String getPolicyName()
    {
        return policyName;
    }

    public Integer getClassId()
    {
        return classId;
    }

    public Integer getOperator()
    {
        return operator;
    }

    public Integer getConfigIndex()
    {
        return configIndex;
    }

    public Integer getQosAclPermitOrDeny()
    {
        return qosAclPermitOrDeny;
    }

    public Integer getQosServiceClass()
    {
        return qosServiceClass;
    }

    public String getCarName()
    {
        return carName;
    }

    public void setPolicyName(String policyName)
    {
        this.policyName = policyName;
    }

    public void setClassId(Integer classId)
    {
        this.classId = classId;
    }

    public void setOperator(Integer operator)
    {
        this.operator = operator;
    }

    public void setConfigIndex(Integer configIndex)
    {
        this.configIndex = configIndex;
    }

    public void setQosAclPermitOrDeny(Integer qosAclPermitOrDeny)
    {
        this.qosAclPermitOrDeny = qosAclPermitOrDeny;
    }

    public void setQosServiceClass(Integer qosServiceClass)
    {
        this.qosServiceClass = qosServiceClass;
    }

    public void setCarName(String carName)
    {
        this.carName = carName;
    }

}
