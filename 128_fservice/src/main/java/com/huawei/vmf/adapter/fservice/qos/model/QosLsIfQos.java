/*
 * Holds the QoS settings of one interface, keyed by its name, together with its port queue
 * entries. Equality and hashing use only ifName and whatever the superclass compares, so the queue
 * contents never change identity. addQosLsPortQueues appends to a list it creates when first
 * needed, while setQosLsPortQueues swaps in the caller's collection.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 接口QoS配置表
 */
public class QosLsIfQos extends VmfMO
{
    private static final long serialVersionUID = -5509140568559904284L;

    public static final String IF_NAME = "ifName";

    public static final String QOS_LS_PORT_QUEUES = "qosLsPortQueues";

    /**
     * <pre>
     * 类型: string
     * 长度: 1--47
     * 公共类型: 否
     * 可选项: —
     * 是否可读: true
     * 是否可写: false
     * 缺省值: —
     * </pre>
     */
    private String ifName;

    /**
     * <pre>
     * 类型: collection
     * 长度: —
     * 公共类型: 否
     * 可选项: —
     * 是否可读: true
     * 是否可写: false
     * 缺省值: —
     * </pre>
     */
    private Collection<QosLsPortQueue> qosLsPortQueues;

    /**
     * @param ifName ifName
     */
    public void setIfName(String ifName)
    {
        if (null == ifName)
        {
            // A null name is stored as "--", so two instances given null names still compare equal
            // by that value.
            this.ifName = "--";
        }
        else
        {
            this.ifName = ifName;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }

    /**
     * 计算实例元素hash值
     * <br>
     * @return 返回hashCode
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // A never-set ifName is still null here and adds 0, giving 31 times the superclass hash.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    /**
     * 比较两个实例是否相同
     * <br>
     * @param obj 对象
     * @return 返回是否相同
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // Comparing exact classes rather than using instanceof means a subclass instance never
        // equals a plain QosLsIfQos.
        if (getClass() != obj.getClass())
            return false;
        QosLsIfQos other = (QosLsIfQos)obj;
        return Objects.equals(ifName, other.ifName);
    }

    /**
     * @param qosLsPortQueues Collection<QosLsPortQueue>
     */
    public void addQosLsPortQueues(Collection<QosLsPortQueue> qosLsPortQueues)
    {
        // Null or empty input returns early, so the field stays null until the first non-empty
        // add.
        if (CollectionUtils.isEmpty(qosLsPortQueues))
        {
            return;
        }

        if (null == this.qosLsPortQueues)
        {
            this.qosLsPortQueues = new ArrayList<>();
        }

        this.qosLsPortQueues.addAll(qosLsPortQueues);
    }

    /**
     * @return ifName
     */
    public String getIfName()
    {
        return ifName;
    }

    /**
     * @return qosLsPortQueues
     */
    public Collection<QosLsPortQueue> getQosLsPortQueues()
    {
        return qosLsPortQueues;
    }

    /**
     * @param qosLsPortQueues Collection<QosLsPortQueue>
     */
    public void setQosLsPortQueues(Collection<QosLsPortQueue> qosLsPortQueues)
    {
        // The caller's collection is kept as is, and later adds go into that same object.
        this.qosLsPortQueues = qosLsPortQueues;
    }

}
