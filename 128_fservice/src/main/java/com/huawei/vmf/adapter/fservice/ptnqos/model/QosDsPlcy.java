/*
 * Aggregate for one named policy tagged with the QOS feature, owning three child lists: ingress
 * relations, egress relations and apply ports, each starting as null. The add methods create a
 * list on first use and append to it, while the setters swap in a caller's collection as is, and
 * the getters hand back that same live collection. Identity rests on the VmfMO base plus dsName
 * only, so two policies with the same name but different children are equal.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/***
 * This represents QosDsPlcy.
 *
 */
public class QosDsPlcy extends VmfMO {
    /***
     * set field name.
     */
    public static final String DS_NAME = "dsName";

    /***
     * set field name.
     */
    public static final String DS_DESCRIPTION = "dsDescription";

    /***
     * set field name.
     */
    public static final String QOS_BAS = "qosBas";

    /***
     * set field name.
     */
    public static final String QOS_PHBS = "qosPhbs";

    /***
     * set field name.
     */
    public static final String QOS_DS_APPLYS = "qosDsApplys";

    /***
     * for ser/deSer.
     */
    private static final long serialVersionUID = -7108837560795405175L;

    /***
     * id.
     *
     */
    private String dsName;

    /***
     * description.
     *
     */
    private String dsDescription;

    /**
     * Stays null until the first non-empty add or a setter call, so callers of the getter must
     * treat null as having no ingress relations.
     */
    private Collection<QosDsIngressRel> qosDsIngressRels;

    private Collection<QosDsEgressRel> qosDsEgressRels;

    private Collection<QosDsApplyPort> qosDsApplyPorts;

    /***
     * add qosDsIngressRels
     *
     * @param qosDsIngressRels
     */
    public void addQosDsIngressRels(Collection<QosDsIngressRel> qosDsIngressRels) {
        // CollectionUtils.isEmpty is true for both null and empty input, so such calls leave the
        // field untouched, and a field that is still null stays null.
        if (CollectionUtils.isEmpty(qosDsIngressRels)) {
            return;
        }
        if (null == this.qosDsIngressRels) {
            this.qosDsIngressRels = new ArrayList<>();
        }
        // Appends in iteration order without removing duplicates, so equal QosDsIngressRel
        // entries, such as two differing only in serviceClass, both stay. If a setter installed a
        // collection, addAll writes into that caller-owned collection, which must therefore accept
        // additions.
        this.qosDsIngressRels.addAll(qosDsIngressRels);
    }

    /***
     * add qosDsEgressRels
     *
     * @param qosDsEgressRels
     */
    public void addQosDsEgressRels(Collection<QosDsEgressRel> qosDsEgressRels) {
        if (CollectionUtils.isEmpty(qosDsEgressRels)) {
            return;
        }
        if (null == this.qosDsEgressRels) {
            this.qosDsEgressRels = new ArrayList<>();
        }
        this.qosDsEgressRels.addAll(qosDsEgressRels);
    }

    /***
     * add qosApplyPorts
     *
     * @param qosDsApplyPorts
     */
    public void addQosDsApplyPorts(Collection<QosDsApplyPort> qosDsApplyPorts) {
        if (CollectionUtils.isEmpty(qosDsApplyPorts)) {
            return;
        }
        if (null == this.qosDsApplyPorts) {
            this.qosDsApplyPorts = new ArrayList<>();
        }
        this.qosDsApplyPorts.addAll(qosDsApplyPorts);
    }

    /***
     * add qosApplyPort
     *
     * @param qosDsApplyPort
     */
    public void addQosDsApplyPort(QosDsApplyPort qosDsApplyPort) {
        // Single-item variant: a null port is skipped rather than stored, and the list is created
        // on first use, as in addQosDsApplyPorts.
        if (null == qosDsApplyPort) {
            return;
        }
        if (null == qosDsApplyPorts) {
            qosDsApplyPorts = new ArrayList<>();
        }
        qosDsApplyPorts.add(qosDsApplyPort);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * The hash covers only the base hash and dsName, matching equals, so changing the description
     * or any child list never moves the object within a hash set.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((dsName == null) ? 0 : dsName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        QosDsPlcy other = (QosDsPlcy) obj;
        return Objects.equals(dsName, other.dsName);
    }

    public String getDsName() {
        return dsName;
    }

    public String getDsDescription() {
        return dsDescription;
    }

    public Collection<QosDsIngressRel> getQosDsIngressRels() {
        return qosDsIngressRels;
    }

    public Collection<QosDsEgressRel> getQosDsEgressRels() {
        return qosDsEgressRels;
    }

    public Collection<QosDsApplyPort> getQosDsApplyPorts() {
        return qosDsApplyPorts;
    }

    public void setDsName(String dsName) {
        this.dsName = dsName;
    }

    public void setDsDescription(String dsDescription) {
        this.dsDescription = dsDescription;
    }

    public void setQosDsIngressRels(Collection<QosDsIngressRel> qosDsIngressRels) {
        this.qosDsIngressRels = qosDsIngressRels;
    }

    public void setQosDsEgressRels(Collection<QosDsEgressRel> qosDsEgressRels) {
        this.qosDsEgressRels = qosDsEgressRels;
    }

    /**
     * Setters store the reference itself, so later changes to the passed collection show through
     * this object, and passing null discards anything added earlier.
     */
    public void setQosDsApplyPorts(Collection<QosDsApplyPort> qosDsApplyPorts) {
        this.qosDsApplyPorts = qosDsApplyPorts;
    }
}
