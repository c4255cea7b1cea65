/*
 * Models one QoS flow behavior on a device as a VmfMO, identified by its behavior name and
 * carrying a free-text description plus one collection per kind of action. Every action collection
 * starts as null and comes into being in one of two ways: a setter stores the caller's collection
 * as it is, or an add method lazily creates an ArrayList and appends to it. Equality and hashing
 * combine the superclass's notion of identity with behaviorName only, so the description and
 * action contents never affect them. The public string constants spell out the same names as the
 * fields they describe.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Besides the model fields, the class reports its feature as QOS and gives a short toString that
 * prints only location and name.
 */
public class QosBehavior extends VmfMO
{
    /**
     * Fixed serialization version, so serialized instances stay compatible while the field layout
     * stays compatible; changing fields without reviewing this value can break reading stored
     * objects.
     */
    private static final long serialVersionUID = -9142633316548606398L;

    /**
     * behaviorName 索引字段
     */
    public static final String BEHAVIOR_NAME = "behaviorName";
    
    /**
     * 流行为的描述信息
     */
    public static final String DESCRIPTION = "description";
    
    /**
     * qosActFilters 流行为下创建的检测动作信息
     */
    public static final String QOS_ACT_FILTERS = "qosActFilters";
    
    /**
     * qosActPortMirrors 流行为下创建的镜像动作信息
     */
    public static final String QOS_ACT_PORT_MIRRORS = "qosActPortMirrors";
    
    /**
     * qosActCars 流行为下创建的限速动作信息
     */
    public static final String QOS_ACT_CARS = "qosActCars";
    
    /**
     * qosActMirCars 流行为下创建的镜像限速动作信息
     */
    public static final String QOS_ACT_MIR_CARS = "qosActMirCars";

    /**
     * qosActRemarks 流行为下创建的修饰动作信息
     */
    public static final String QOS_ACT_REMARKS = "qosActRemarks";

    /**
     * qosActSrvClss 流行为下创建的质量标识动作信息
     */
    public static final String QOS_ACT_SRV_CLSS = "qosActSrvClss";

    /**
     * qosActUrpfs 流行为下创建的URPF动作信息
     */
    public static final String QOS_ACT_URPFS = "qosActUrpfs";

    /**
     * qosActLoads 流行为下创建的负载分担的动作信息
     */
    public static final String QOS_ACT_LOADS = "qosActLoads";

    /**
     * qosActNsSamplers 流行为下创建的流量捕捉的动作信息
     */
    public static final String QOS_ACT_NS_SAMPLERS = "qosActNsSamplers";

    /**
     * qosActRdrNhps 流行为下创建的设置下一跳动作信息
     */
    public static final String QOS_ACT_RDR_NHPS = "qosActRdrNhps";

    /**
     * qosActRdrMhps 流行为下创建的设置备份下一跳动作信息
     */
    public static final String QOS_ACT_RDR_MHPS = "qosActRdrMhps";

    /**
     * qosActRdrNhp6s 流行为下创建的流量重定向至IPv6下一跳动作信息
     */
    public static final String QOS_ACT_RDR_NHP6S = "qosActRdrNhp6s";

    /**
     * qosActRdrMhp6s 流行为下创建的流量重定向至备份IPv6下一跳动作信息
     */
    public static final String QOS_ACT_RDR_MHP6S = "qosActRdrMhp6s";

    /**
     * qosActRdrVpns 流行为下创建的流量重定向至另一VPN实例动作信息
     */
    public static final String QOS_ACT_RDR_VPNS = "qosActRdrVpns";

    /**
     * qosActRdrLsps 流行为下创建的流量重定向至LSP隧道动作信息
     */
    public static final String QOS_ACT_RDR_LSPS = "qosActRdrLsps";

    /**
     * qosActUserQueues 流行为下创建的用户队列动作信息
     */
    public static final String QOS_ACT_USER_QUEUES = "qosActUserQueues";

    /**
     * qosActL2Suppres 流行为下创建的基于百分比的风暴抑制动作信息
     */
    public static final String QOS_ACT_L2_SUPPRES = "qosActL2Suppres";

    /**
     * qosActRdrSRv6Tes 流行为下创建的重定向至SRv6-TE Policy动作信息
     */
    public static final String QOS_ACT_RDR_SRV6_TES = "qosActRdrSRv6Tes";

    /**
     * behaviorName 该条流行为的名字
     */
    private String behaviorName;

    /**
     * description 该条流行为的描述信息
     */
    private String description;
    
    /**
     * qosActFilters 流行为下的检测动作信息集合
     */
    private Collection<QosActFilter> qosActFilters;
    
    /**
     * qosActPortMirrors 流行为下的镜像动作信息集合
     */
    private Collection<QosActPortMirror> qosActPortMirrors;
    
    /**
     * qosActCars 流行为下的限速动作信息集合
     */
    private Collection<QosActCar> qosActCars;
    
    /**
     * qosActMirCars 流行为下的镜像限速动作信息集合
     */
    private Collection<QosActMirCar> qosActMirCars;

    /**
     * qosActRemarks 流行为下的修饰动作信息集合
     */
    private Collection<QosActRemark> qosActRemarks;

    /**
     * qosActSrvClss 流行为下的质量标识动作信息集合
     */
    private Collection<QosActSrvCls> qosActSrvClss;

    /**
     * qosActUrpfs 流行为下的URPF动作信息集合
     */
    private Collection<QosActUrpf> qosActUrpfs;

    /**
     * qosActLoads 流行为下的负载分担的动作信息集合
     */
    private Collection<QosActLoad> qosActLoads;

    /**
     * qosActNsSamplers 流行为下的流量捕捉的动作信息集合
     */
    private Collection<QosActNsSampler> qosActNsSamplers;

    /**
     * qosActRdrNhps 流行为下的流量重定向至IP下一跳的动作信息集合
     */
    private Collection<QosActRdrNhp> qosActRdrNhps;

    /**
     * qosActRdrMhps 流行为下的流量重定向至备份IP下一跳的动作信息集合
     */
    private Collection<QosActRdrMhp> qosActRdrMhps;

    /**
     * qosActRdrNhp6s 流行为下的流量重定向至IPv6下一跳动作信息集合
     */
    private Collection<QosActRdrNhp6> qosActRdrNhp6s;

    /**
     * qosActRdrMhp6s 流行为下的流量重定向至备份IPv6下一跳动作信息集合
     */
    private Collection<QosActRdrMhp6> qosActRdrMhp6s;

    /**
     * qosActRdrVpns 流行为下的流量重定向至另一VPN实例动作信息集合
     */
    private Collection<QosActRdrVpn> qosActRdrVpns;

    /**
     * qosActRdrLsps 流行为下的流量重定向至LSP通道动作信息集合
     */
    private Collection<QosActRdrLsp> qosActRdrLsps;

    /**
     * qosActUserQueues 流行为下的用户队列动作信息集合
     */
    private Collection<QosActUserQueue> qosActUserQueues;

    /**
     * qosActL2Suppres 流行为下的基于百分比的风暴抑制动作信息集合
     */
    private Collection<QosActL2Suppre> qosActL2Suppres;

    /**
     * qosActRdrSRv6Tes 流行为下的重定向至SRv6-TE Policy动作信息集合
     */
    private Collection<QosActRdrSRv6Te> qosActRdrSRv6Tes;

    /**
     * Always returns QOS, whatever the behavior contains, so every instance falls under the same
     * feature no matter which actions it holds.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.QOS;
    }
    
    @Override
    public int hashCode()
    {
        // The usual 31 multiplier spreads the superclass hash before the name is folded in.
        final int prime = 31;
        // Seeding from the superclass hash keeps hashCode consistent with equals, which also
        // defers to super.equals first.
        int result = super.hashCode();
        // A null name adds 0. Example: superclass hash h and name "b" (String hash 98) give 31 * h
        // + 98; with a null name the result is 31 * h.
        result = prime * result + (behaviorName == null ? 0 : behaviorName.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        // Identity shortcut, which also skips the superclass comparison when both references are
        // the same object.
        if (this == obj)
        {
            return true;
        }
        // The superclass fields must match before anything local is compared; only if they do does
        // execution reach the class check below.
        if (!super.equals(obj))
        {
            return false;
        }
        // Exact runtime-class comparison, not instanceof, so an instance of a subclass is never
        // equal to a plain QosBehavior, which keeps equals symmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        QosBehavior other = (QosBehavior)obj;
        // Only the name is compared locally; Objects.equals counts two null names as equal, and
        // differing action collections or descriptions do not make two behaviors unequal.
        return Objects.equals(behaviorName, other.behaviorName);
    }

    /**
     * Appends rather than replaces. A null or empty argument is a no-op and leaves the field as it
     * was, possibly still null. Otherwise the field gets a new ArrayList on first use and all
     * elements are appended in iteration order, with duplicates kept. If a setter installed the
     * caller's collection earlier, addAll writes into that same collection, and an unmodifiable
     * one throws UnsupportedOperationException.
     */
    public void addQosActFilters(Collection<QosActFilter> qosActFilters)
    {
        if (CollectionUtils.isEmpty(qosActFilters))
        {
            return;
        }
        if (null == this.qosActFilters)
        {
            this.qosActFilters = new ArrayList<>();
        }
        this.qosActFilters.addAll(qosActFilters);
    }

    /**
     * Same lazy-create-and-append rule as addQosActFilters, applied to the port mirror actions; an
     * empty argument does not create the list.
     */
    public void addQosActPortMirrors(Collection<QosActPortMirror> qosActPortMirrors)
    {
        if (CollectionUtils.isEmpty(qosActPortMirrors))
        {
            return;
        }
        if (null == this.qosActPortMirrors)
        {
            this.qosActPortMirrors = new ArrayList<>();
        }
        this.qosActPortMirrors.addAll(qosActPortMirrors);
    }

    /**
     * Repeated calls accumulate. Example: two cars added to a null field give a new list of size
     * 2; a further call with one car gives size 3.
     */
    public void addQosActCars(Collection<QosActCar> qosActCars)
    {
        if (CollectionUtils.isEmpty(qosActCars))
        {
            return;
        }
        if (null == this.qosActCars)
        {
            this.qosActCars = new ArrayList<>();
        }
        this.qosActCars.addAll(qosActCars);
    }

    /**
     * Independent of addQosActCars: the mirror CAR list and the plain CAR list are separate
     * fields, and filling one never touches the other.
     */
    public void addQosActMirCars(Collection<QosActMirCar> qosActMirCars)
    {
        if (CollectionUtils.isEmpty(qosActMirCars))
        {
            return;
        }
        if (null == this.qosActMirCars)
        {
            this.qosActMirCars = new ArrayList<>();
        }
        this.qosActMirCars.addAll(qosActMirCars);
    }

    /**
     * Follows the same null/empty guard, so calling it with an empty collection cannot turn a null
     * field into an empty list.
     */
    public void addQosActRemarks(Collection<QosActRemark> qosActRemarks)
    {
        if (CollectionUtils.isEmpty(qosActRemarks))
        {
            return;
        }
        if (null == this.qosActRemarks)
        {
            this.qosActRemarks = new ArrayList<>();
        }
        this.qosActRemarks.addAll(qosActRemarks);
    }

    /**
     * Same append pattern; the field stays null until a non-empty collection arrives here or a
     * setter assigns one.
     */
    public void addQosActSrvClss(Collection<QosActSrvCls> qosActSrvClss)
    {
        if (CollectionUtils.isEmpty(qosActSrvClss))
        {
            return;
        }
        if (null == this.qosActSrvClss)
        {
            this.qosActSrvClss = new ArrayList<>();
        }
        this.qosActSrvClss.addAll(qosActSrvClss);
    }

    /**
     * Same append pattern for URPF actions; no check prevents adding the same action object twice.
     */
    public void addQosActUrpfs(Collection<QosActUrpf> qosActUrpfs)
    {
        if (CollectionUtils.isEmpty(qosActUrpfs))
        {
            return;
        }
        if (null == this.qosActUrpfs)
        {
            this.qosActUrpfs = new ArrayList<>();
        }
        this.qosActUrpfs.addAll(qosActUrpfs);
    }

    /**
     * Same lazy-create-and-append rule for load-sharing actions.
     */
    public void addQosActLoads(Collection<QosActLoad> qosActLoads)
    {
        if (CollectionUtils.isEmpty(qosActLoads))
        {
            return;
        }
        if (null == this.qosActLoads)
        {
            this.qosActLoads = new ArrayList<>();
        }
        this.qosActLoads.addAll(qosActLoads);
    }

    /**
     * Same append pattern for sampler actions; element order follows the argument's iteration
     * order.
     */
    public void addQosActNsSamplers(Collection<QosActNsSampler> qosActNsSamplers)
    {
        if (CollectionUtils.isEmpty(qosActNsSamplers))
        {
            return;
        }
        if (null == this.qosActNsSamplers)
        {
            this.qosActNsSamplers = new ArrayList<>();
        }
        this.qosActNsSamplers.addAll(qosActNsSamplers);
    }

    /**
     * Example: with the field null, adding one next-hop action gives a one-element ArrayList, and
     * a later setter call replaces that list entirely.
     */
    public void addQosActRdrNhps(Collection<QosActRdrNhp> qosActRdrNhps)
    {
        if (CollectionUtils.isEmpty(qosActRdrNhps))
        {
            return;
        }
        if (null == this.qosActRdrNhps)
        {
            this.qosActRdrNhps = new ArrayList<>();
        }
        this.qosActRdrNhps.addAll(qosActRdrNhps);
    }

    /**
     * Backup next-hop actions are kept apart from the primary ones in addQosActRdrNhps; each list
     * grows independently.
     */
    public void addQosActRdrMhps(Collection<QosActRdrMhp> qosActRdrMhps)
    {
        if (CollectionUtils.isEmpty(qosActRdrMhps))
        {
            return;
        }
        if (null == this.qosActRdrMhps)
        {
            this.qosActRdrMhps = new ArrayList<>();
        }
        this.qosActRdrMhps.addAll(qosActRdrMhps);
    }

    /**
     * Same pattern for the IPv6 next-hop list, separate from the IPv4 next-hop list.
     */
    public void addQosActRdrNhp6s(Collection<QosActRdrNhp6> qosActRdrNhp6s)
    {
        if (CollectionUtils.isEmpty(qosActRdrNhp6s))
        {
            return;
        }
        if (null == this.qosActRdrNhp6s)
        {
            this.qosActRdrNhp6s = new ArrayList<>();
        }
        this.qosActRdrNhp6s.addAll(qosActRdrNhp6s);
    }

    /**
     * Same pattern for the IPv6 backup next-hop list.
     */
    public void addQosActRdrMhp6s(Collection<QosActRdrMhp6> qosActRdrMhp6s)
    {
        if (CollectionUtils.isEmpty(qosActRdrMhp6s))
        {
            return;
        }
        if (null == this.qosActRdrMhp6s)
        {
            this.qosActRdrMhp6s = new ArrayList<>();
        }
        this.qosActRdrMhp6s.addAll(qosActRdrMhp6s);
    }

    /**
     * Same lazy-create-and-append rule for VPN redirect actions.
     */
    public void addQosActRdrVpns(Collection<QosActRdrVpn> qosActRdrVpns)
    {
        if (CollectionUtils.isEmpty(qosActRdrVpns))
        {
            return;
        }
        if (null == this.qosActRdrVpns)
        {
            this.qosActRdrVpns = new ArrayList<>();
        }
        this.qosActRdrVpns.addAll(qosActRdrVpns);
    }

    /**
     * Same lazy-create-and-append rule for LSP redirect actions.
     */
    public void addQosActRdrLsps(Collection<QosActRdrLsp> qosActRdrLsps)
    {
        if (CollectionUtils.isEmpty(qosActRdrLsps))
        {
            return;
        }
        if (null == this.qosActRdrLsps)
        {
            this.qosActRdrLsps = new ArrayList<>();
        }
        this.qosActRdrLsps.addAll(qosActRdrLsps);
    }

    /**
     * Same lazy-create-and-append rule for user queue actions.
     */
    public void addQosActUserQueues(Collection<QosActUserQueue> qosActUserQueues)
    {
        if (CollectionUtils.isEmpty(qosActUserQueues))
        {
            return;
        }
        if (null == this.qosActUserQueues)
        {
            this.qosActUserQueues = new ArrayList<>();
        }
        this.qosActUserQueues.addAll(qosActUserQueues);
    }

    /**
     * Same lazy-create-and-append rule for storm suppression actions.
     */
    public void addQosActL2Suppres(Collection<QosActL2Suppre> qosActL2Suppres)
    {
        if (CollectionUtils.isEmpty(qosActL2Suppres))
        {
            return;
        }
        if (null == this.qosActL2Suppres)
        {
            this.qosActL2Suppres = new ArrayList<>();
        }
        this.qosActL2Suppres.addAll(qosActL2Suppres);
    }

    /**
     * Same lazy-create-and-append rule for the last action kind; any new action kind needs its own
     * field, add method, getter and setter in this same shape.
     */
    public void addQosActRdrSRv6Tes(Collection<QosActRdrSRv6Te> qosActRdrSRv6Tes)
    {
        if (CollectionUtils.isEmpty(qosActRdrSRv6Tes))
        {
            return;
        }
        if (null == this.qosActRdrSRv6Tes)
        {
            this.qosActRdrSRv6Tes = new ArrayList<>();
        }
        this.qosActRdrSRv6Tes.addAll(qosActRdrSRv6Tes);
    }
    
    /**
     * Prints only the location and the name, never the description or the actions, so the output
     * reads like "QosBehavior [devID=..., vrID=..., behaviorName=...]".
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // getSimpleName reports the runtime class, so a subclass instance prints its own name
        // here.
        builder.append(getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", behaviorName=");
        builder.append(getBehaviorName());
        builder.append("]");
        return builder.toString();
    }

    public String getBehaviorName()
    {
        return behaviorName;
    }

    public String getDescription()
    {
        return description;
    }

    /**
     * Returns the live field, not a copy: the result may be null if nothing was set or added, and
     * changes made through it change this object.
     */
    public Collection<QosActFilter> getQosActFilters()
    {
        return qosActFilters;
    }

    public Collection<QosActPortMirror> getQosActPortMirrors()
    {
        return qosActPortMirrors;
    }

    public Collection<QosActCar> getQosActCars()
    {
        return qosActCars;
    }

    public Collection<QosActMirCar> getQosActMirCars()
    {
        return qosActMirCars;
    }

    public Collection<QosActRemark> getQosActRemarks()
    {
        return qosActRemarks;
    }

    public Collection<QosActSrvCls> getQosActSrvClss()
    {
        return qosActSrvClss;
    }

    public Collection<QosActUrpf> getQosActUrpfs()
    {
        return qosActUrpfs;
    }

    public Collection<QosActLoad> getQosActLoads()
    {
        return qosActLoads;
    }

    public Collection<QosActNsSampler> getQosActNsSamplers()
    {
        return qosActNsSamplers;
    }

    /**
     * Like every collection getter here, null means no action of this kind was ever set or added;
     * an empty collection can only come from a setter.
     */
    public Collection<QosActRdrNhp> getQosActRdrNhps()
    {
        return qosActRdrNhps;
    }

    public Collection<QosActRdrMhp> getQosActRdrMhps()
    {
        return qosActRdrMhps;
    }

    public Collection<QosActRdrNhp6> getQosActRdrNhp6s()
    {
        return qosActRdrNhp6s;
    }

    public Collection<QosActRdrMhp6> getQosActRdrMhp6s()
    {
        return qosActRdrMhp6s;
    }

    public Collection<QosActRdrVpn> getQosActRdrVpns()
    {
        return qosActRdrVpns;
    }

    public Collection<QosActRdrLsp> getQosActRdrLsps()
    {
        return qosActRdrLsps;
    }

    public Collection<QosActUserQueue> getQosActUserQueues()
    {
        return qosActUserQueues;
    }

    public Collection<QosActL2Suppre> getQosActL2Suppres()
    {
        return qosActL2Suppres;
    }

    /**
     * Returns the live collection or null, under the same rules as the other getters.
     */
    public Collection<QosActRdrSRv6Te> getQosActRdrSRv6Tes()
    {
        return qosActRdrSRv6Tes;
    }

    /**
     * Changing the name changes equals and hashCode, so renaming an instance held in a HashSet or
     * used as a HashMap key leaves it stored under the old hash.
     */
    public void setBehaviorName(String behaviorName)
    {
        this.behaviorName = behaviorName;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * Stores the caller's reference without copying, replacing anything added before; passing null
     * resets the field so the next add call starts a fresh ArrayList.
     */
    public void setQosActFilters(Collection<QosActFilter> qosActFilters)
    {
        this.qosActFilters = qosActFilters;
    }

    public void setQosActPortMirrors(Collection<QosActPortMirror> qosActPortMirrors)
    {
        this.qosActPortMirrors = qosActPortMirrors;
    }

    public void setQosActCars(Collection<QosActCar> qosActCars)
    {
        this.qosActCars = qosActCars;
    }

    public void setQosActMirCars(Collection<QosActMirCar> qosActMirCars)
    {
        this.qosActMirCars = qosActMirCars;
    }

    public void setQosActRemarks(Collection<QosActRemark> qosActRemarks)
    {
        this.qosActRemarks = qosActRemarks;
    }

    public void setQosActSrvClss(Collection<QosActSrvCls> qosActSrvClss)
    {
        this.qosActSrvClss = qosActSrvClss;
    }

    public void setQosActUrpfs(Collection<QosActUrpf> qosActUrpfs)
    {
        this.qosActUrpfs = qosActUrpfs;
    }

    public void setQosActLoads(Collection<QosActLoad> qosActLoads)
    {
        this.qosActLoads = qosActLoads;
    }

    public void setQosActNsSamplers(Collection<QosActNsSampler> qosActNsSamplers)
    {
        this.qosActNsSamplers = qosActNsSamplers;
    }

    /**
     * Same replace-by-reference rule; a later addQosActRdrNhps call appends into whatever
     * collection was passed here.
     */
    public void setQosActRdrNhps(Collection<QosActRdrNhp> qosActRdrNhps)
    {
        this.qosActRdrNhps = qosActRdrNhps;
    }

    public void setQosActRdrMhps(Collection<QosActRdrMhp> qosActRdrMhps)
    {
        this.qosActRdrMhps = qosActRdrMhps;
    }

    public void setQosActRdrNhp6s(Collection<QosActRdrNhp6> qosActRdrNhp6s)
    {
        this.qosActRdrNhp6s = qosActRdrNhp6s;
    }

    public void setQosActRdrMhp6s(Collection<QosActRdrMhp6> qosActRdrMhp6s)
    {
        this.qosActRdrMhp6s = qosActRdrMhp6s;
    }

    public void setQosActRdrVpns(Collection<QosActRdrVpn> qosActRdrVpns)
    {
        this.qosActRdrVpns = qosActRdrVpns;
    }

    public void setQosActRdrLsps(Collection<QosActRdrLsp> qosActRdrLsps)
    {
        this.qosActRdrLsps = qosActRdrLsps;
    }

    public void setQosActUserQueues(Collection<QosActUserQueue> qosActUserQueues)
    {
        this.qosActUserQueues = qosActUserQueues;
    }

    public void setQosActL2Suppres(Collection<QosActL2Suppre> qosActL2Suppres)
    {
        this.qosActL2Suppres = qosActL2Suppres;
    }

    /**
     * Replaces the reference as the other setters do; there is no validation of the elements.
     */
    public void setQosActRdrSRv6Tes(Collection<QosActRdrSRv6Te> qosActRdrSRv6Tes)
    {
        this.qosActRdrSRv6Tes = qosActRdrSRv6Tes;
    }
}
