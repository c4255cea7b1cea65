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
public class QosIfQos extends VmfMO
{
    /**
     * Per-interface QoS container; identity is the base class plus ifName only, so the child
     * collections never affect equals or hashCode.
     */
    private static final long serialVersionUID = -425127781175430329L;

    public static final String IF_NAME = "ifName";// 子接口名称，不用填

    public static final String QOS_IF_TRUSTS = "qosIfTrusts";

    public static final String QOS_IF_PHBS = "qosIfPhbs";

    public static final String QOS_IF_CARS = "qosIfCars";

    public static final String QOS_DEFAULT_SERVICE_CLASSS = "qosDefaultServiceClasss";

    public static final String QOS_PORT_QUEUES = "qosPortQueues";

    public static final String QOS_POLICY_APPLYS = "qosPolicyApplys";

    public static final String QOS_SHAPINGS = "qosShapings";

    public static final String QOS_PORT_SHAPINGS = "qosPortShapings";

    public static final String QOS_VLL_PIPE = "qosVllPipe";

    public static final String QOS_HARD_PIPES = "qosHardPipes";

    public static final String QOS_LDP_TRAFFICS = "qosLdpTraffics";

    public static final String QOS_PRO_BAS_INS_CFG_NODES = "qosProBasInsCfgNodes";

    public static final String QOS_QOS_QUEUES = "qosQosQueues";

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
    private Collection<QosLdpTraffic> qosLdpTraffics;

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
    private Collection<QosIfTrust> qosIfTrusts;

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
    private Collection<QosIfPhb> qosIfPhbs;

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
    private Collection<QosIfCar> qosIfCars;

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
    private Collection<QosDefaultServiceClass> qosDefaultServiceClasss;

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
    private Collection<QosPortQueue> qosPortQueues;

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
    private Collection<QosPolicyApply> qosPolicyApplys;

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
    private Collection<QosShaping> qosShapings;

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
    private Collection<QosPortShaping> qosPortShapings;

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
    private Collection<QosHardPipe> qosHardPipes;

    /**
     * <pre>
     * 类型: Instance
     * 长度: —
     * 公共类型: 否
     * 可选项: —
     * 是否可读: true
     * 是否可写: false
     * 缺省值: —
     * </pre>
     */
    private QosVllPipe qosVllPipe;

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
    private Collection<QosProBasInsCfgNode> qosProBasInsCfgNodes;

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
    private Collection<QosQosQueue> qosQosQueues;

    /**
     * @param ifName ifName
     */
    public void setIfName(String ifName)
    {
        // Null is normalised to "--" so that hashing and equality by interface name behave the
        // same for unnamed entries.
        if (null == ifName)
        {
            this.ifName = "--";
        }
        else
        {
            this.ifName = ifName;
        }
    }

    /**
     * @param qosVllPipe 更新引用类型时不会设值为null
     */
    public void setQosVllPipe(QosVllPipe qosVllPipe)
    {
        // A null argument is ignored and leaves the existing value in place, so this setter can
        // never clear qosVllPipe.
        if (null != qosVllPipe)
        {
            this.qosVllPipe = qosVllPipe;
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
        // Only ifName is hashed, matching equals below; adding a child collection here would break
        // that match unless equals changes with it.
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
        // The base class check runs before the cast and is relied on to reject null and foreign
        // types.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        QosIfQos other = (QosIfQos)obj;
        return Objects.equals(ifName, other.ifName);
    }

    /**
     * @param qosIfTrusts Collection<QosIfTrust>
     */
    public void addQosIfTrusts(Collection<QosIfTrust> qosIfTrusts)
    {
        // Empty or null input returns early, so the list is only created when there is something
        // to add.
        if (CollectionUtils.isEmpty(qosIfTrusts))
        {
            return;
        }

        // The list is created lazily; the getters can therefore return null until the first
        // non-empty add or a setter call.
        if (null == this.qosIfTrusts)
        {
            this.qosIfTrusts = new ArrayList<>();
        }

        // Elements are appended with no duplicate check, so adding the same entries twice stores
        // them twice.
        this.qosIfTrusts.addAll(qosIfTrusts);
    }

    /**
     * @param qosIfCars Collection<QosIfCar>
     */
    public void addQosIfCars(Collection<QosIfCar> qosIfCars)
    {
        if (CollectionUtils.isEmpty(qosIfCars))
        {
            return;
        }

        if (null == this.qosIfCars)
        {
            this.qosIfCars = new ArrayList<>();
        }

        this.qosIfCars.addAll(qosIfCars);
    }

    /**
     * @param qosIfPhbs Collection<QosIfPhb>
     */
    public void addQosIfPhbs(Collection<QosIfPhb> qosIfPhbs)
    {
        if (CollectionUtils.isEmpty(qosIfPhbs))
        {
            return;
        }

        if (null == this.qosIfPhbs)
        {
            this.qosIfPhbs = new ArrayList<>();
        }

        this.qosIfPhbs.addAll(qosIfPhbs);
    }

    /**
     * @param qosDefaultServiceClasss Collection<QosDefaultServiceClass>
     */
    public void addQosDefaultServiceClasss(Collection<QosDefaultServiceClass> qosDefaultServiceClasss)
    {
        if (CollectionUtils.isEmpty(qosDefaultServiceClasss))
        {
            return;
        }

        if (null == this.qosDefaultServiceClasss)
        {
            this.qosDefaultServiceClasss = new ArrayList<>();
        }

        this.qosDefaultServiceClasss.addAll(qosDefaultServiceClasss);
    }

    /**
     * @param qosPortQueues Collection<QosPortQueue>
     */
    public void addQosPortQueues(Collection<QosPortQueue> qosPortQueues)
    {
        if (CollectionUtils.isEmpty(qosPortQueues))
        {
            return;
        }

        if (null == this.qosPortQueues)
        {
            this.qosPortQueues = new ArrayList<>();
        }

        this.qosPortQueues.addAll(qosPortQueues);
    }

    /**
     * @param qosPolicyApplys Collection<QosPolicyApply>
     */
    public void addQosPolicyApplys(Collection<QosPolicyApply> qosPolicyApplys)
    {
        if (CollectionUtils.isEmpty(qosPolicyApplys))
        {
            return;
        }

        if (null == this.qosPolicyApplys)
        {
            this.qosPolicyApplys = new ArrayList<>();
        }

        this.qosPolicyApplys.addAll(qosPolicyApplys);
    }

    /**
     * @param qosLdpTraffics Collection<QosLdpTraffic>
     */
    public void addQosLdpTraffics(Collection<QosLdpTraffic> qosLdpTraffics)
    {
        if (CollectionUtils.isEmpty(qosLdpTraffics))
        {
            return;
        }

        if (null == this.qosLdpTraffics)
        {
            this.qosLdpTraffics = new ArrayList<>();
        }

        this.qosLdpTraffics.addAll(qosLdpTraffics);
    }

    /**
     * @param qosShapings Collection<QosShaping>
     */
    public void addQosShapings(Collection<QosShaping> qosShapings)
    {
        if (CollectionUtils.isEmpty(qosShapings))
        {
            return;
        }

        if (null == this.qosShapings)
        {
            this.qosShapings = new ArrayList<>();
        }

        this.qosShapings.addAll(qosShapings);
    }

    /**
     * @param qosPortShapings Collection<QosPortShaping>
     */
    public void addQosPortShapings(Collection<QosPortShaping> qosPortShapings)
    {
        if (CollectionUtils.isEmpty(qosPortShapings))
        {
            return;
        }

        if (null == this.qosPortShapings)
        {
            this.qosPortShapings = new ArrayList<>();
        }

        this.qosPortShapings.addAll(qosPortShapings);
    }

    /**
     * @param qosHardPipes Collection<QosHardPipe>
     */
    public void addQosHardPipes(Collection<QosHardPipe> qosHardPipes)
    {
        if (CollectionUtils.isEmpty(qosHardPipes))
        {
            return;
        }

        if (null == this.qosHardPipes)
        {
            this.qosHardPipes = new ArrayList<>();
        }

        this.qosHardPipes.addAll(qosHardPipes);
    }

    /**
     * @param qosProBasInsCfgNodes Collection<QosProBasInsCfgNode>
     */
    public void addQosProBasInsCfgNodes(Collection<QosProBasInsCfgNode> qosProBasInsCfgNodes)
    {
        if (CollectionUtils.isEmpty(qosProBasInsCfgNodes))
        {
            return;
        }

        if (null == this.qosProBasInsCfgNodes)
        {
            this.qosProBasInsCfgNodes = new ArrayList<>();
        }

        this.qosProBasInsCfgNodes.addAll(qosProBasInsCfgNodes);
    }

    /**
     * @param qosQosQueues Collection<QosQosQueue>
     */
    public void addQosQosQueues(Collection<QosQosQueue> qosQosQueues)
    {
        if (CollectionUtils.isEmpty(qosQosQueues))
        {
            return;
        }

        if (null == this.qosQosQueues)
        {
            this.qosQosQueues = new ArrayList<>();
        }

        this.qosQosQueues.addAll(qosQosQueues);
    }

    /**
     * @return ifName
     */
    public String getIfName()
    {
        return ifName;
    }

    /**
     * @return qosLdpTraffics
     */
    public Collection<QosLdpTraffic> getQosLdpTraffics()
    {
        return qosLdpTraffics;
    }

    /**
     * @return qosIfTrusts
     */
    public Collection<QosIfTrust> getQosIfTrusts()
    {
        return qosIfTrusts;
    }

    /**
     * @return qosIfPhbs
     */
    public Collection<QosIfPhb> getQosIfPhbs()
    {
        return qosIfPhbs;
    }

    /**
     * @return qosIfCars
     */
    public Collection<QosIfCar> getQosIfCars()
    {
        return qosIfCars;
    }

    /**
     * @return qosDefaultServiceClasss
     */
    public Collection<QosDefaultServiceClass> getQosDefaultServiceClasss()
    {
        return qosDefaultServiceClasss;
    }

    /**
     * @return qosPortQueues
     */
    public Collection<QosPortQueue> getQosPortQueues()
    {
        return qosPortQueues;
    }

    /**
     * @return qosPolicyApplys
     */
    public Collection<QosPolicyApply> getQosPolicyApplys()
    {
        return qosPolicyApplys;
    }

    /**
     * @return qosShapings
     */
    public Collection<QosShaping> getQosShapings()
    {
        return qosShapings;
    }

    /**
     * @return qosPortShapings
     */
    public Collection<QosPortShaping> getQosPortShapings()
    {
        return qosPortShapings;
    }

    /**
     * @return qosHardPipes
     */
    public Collection<QosHardPipe> getQosHardPipes()
    {
        return qosHardPipes;
    }

    /**
     * @return qosVllPipe
     */
    public QosVllPipe getQosVllPipe()
    {
        return qosVllPipe;
    }

    /**
     * @return qosProBasInsCfgNodes
     */
    public Collection<QosProBasInsCfgNode> getQosProBasInsCfgNodes()
    {
        return qosProBasInsCfgNodes;
    }

    /**
     * @return qosQosQueues
     */
    public Collection<QosQosQueue> getQosQosQueues()
    {
        return qosQosQueues;
    }

    /**
     * @param qosLdpTraffics Collection<QosLdpTraffic>
     */
    public void setQosLdpTraffics(Collection<QosLdpTraffic> qosLdpTraffics)
    {
        // This replaces the stored collection outright, null included, whereas the add methods
        // only append.
        this.qosLdpTraffics = qosLdpTraffics;
    }

    /**
     * @param qosIfTrusts Collection<QosIfTrust>
     */
    public void setQosIfTrusts(Collection<QosIfTrust> qosIfTrusts)
    {
        this.qosIfTrusts = qosIfTrusts;
    }

    /**
     * @param qosIfPhbs Collection<QosIfPhb>
     */
    public void setQosIfPhbs(Collection<QosIfPhb> qosIfPhbs)
    {
        this.qosIfPhbs = qosIfPhbs;
    }

    /**
     * @param qosIfCars Collection<QosIfCar>
     */
    public void setQosIfCars(Collection<QosIfCar> qosIfCars)
    {
        this.qosIfCars = qosIfCars;
    }

    /**
     * @param qosDefaultServiceClasss Collection<QosDefaultServiceClass>
     */
    public void setQosDefaultServiceClasss(Collection<QosDefaultServiceClass> qosDefaultServiceClasss)
    {
        this.qosDefaultServiceClasss = qosDefaultServiceClasss;
    }

    /**
     * @param qosPortQueues Collection<QosPortQueue>
     */
    public void setQosPortQueues(Collection<QosPortQueue> qosPortQueues)
    {
        this.qosPortQueues = qosPortQueues;
    }

    /**
     * @param qosPolicyApplys Collection<QosPolicyApply>
     */
    public void setQosPolicyApplys(Collection<QosPolicyApply> qosPolicyApplys)
    {
        this.qosPolicyApplys = qosPolicyApplys;
    }

    /**
     * @param qosShapings Collection<QosShaping>
     */
    public void setQosShapings(Collection<QosShaping> qosShapings)
    {
        this.qosShapings = qosShapings;
    }

    /**
     * @param qosPortShapings Collection<QosPortShaping>
     */
    public void setQosPortShapings(Collection<QosPortShaping> qosPortShapings)
    {
        this.qosPortShapings = qosPortShapings;
    }

    /**
     * @param qosHardPipes Collection<QosHardPipe>
     */
    public void setQosHardPipes(Collection<QosHardPipe> qosHardPipes)
    {
        this.qosHardPipes = qosHardPipes;
    }

    /**
     * @param qosProBasInsCfgNodes Collection<QosProBasInsCfgNode>
     */
    public void setQosProBasInsCfgNodes(Collection<QosProBasInsCfgNode> qosProBasInsCfgNodes)
    {
        this.qosProBasInsCfgNodes = qosProBasInsCfgNodes;
    }

    /**
     * @param qosQosQueues Collection<QosQosQueue>
     */
    public void setQosQosQueues(Collection<QosQosQueue> qosQosQueues)
    {
        this.qosQosQueues = qosQosQueues;
    }

}
