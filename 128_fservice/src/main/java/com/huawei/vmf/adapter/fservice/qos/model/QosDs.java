/*
 * Represents a DS domain by name together with its QosBa and QosPhb collections. The add methods
 * grow these collections lazily, while the setters replace them outright. Equals and hashCode look
 * only at the VmfMO base and dsName, never at the collections.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Description: DS domain configuration information.
 */
public class QosDs extends VmfMO {
    private static final long serialVersionUID = 7720418365772242422L;

    // keys
    public static final String DS_NAME = "dsName";

    // parameters
    public static final String QOS_BAS = "qosBas";
    public static final String QOS_PHBS = "qosPhbs";

    // parameters
    private String dsName;
    private Collection<QosBa> qosBas;
    private Collection<QosPhb> qosPhbs;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (null == this.dsName ? 0 : this.dsName.hashCode());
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
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        QosDs other = (QosDs) obj;
        return Objects.equals(this.dsName, other.dsName);
    }

    /**
     * Ignores null or empty input, creates an ArrayList on first use, then appends. Duplicates are
     * kept, and if setQosBas stored a caller's collection, the elements go into that same object.
     */
    public void addQosBas(Collection<QosBa> qosBas) {
        if (CollectionUtils.isEmpty(qosBas)) {
            return;
        }
        if (null == this.qosBas) {
            this.qosBas = new ArrayList<>();
        }
        this.qosBas.addAll(qosBas);
    }

    /**
     * Works like addQosBas for qosPhbs, so that getter stays null until the first non-empty add or
     * a set.
     */
    public void addQosPhbs(Collection<QosPhb> qosPhbs) {
        if (CollectionUtils.isEmpty(qosPhbs)) {
            return;
        }
        if (null == this.qosPhbs) {
            this.qosPhbs = new ArrayList<>();
        }
        this.qosPhbs.addAll(qosPhbs);
    }

    public String getDsName() {
        return dsName;
    }

    /**
     * Returns the live collection rather than a copy, or null if nothing was ever added or set.
     */
    public Collection<QosBa> getQosBas() {
        return qosBas;
    }

    public Collection<QosPhb> getQosPhbs() {
        return qosPhbs;
    }

    public void setDsName(String dsName) {
        this.dsName = dsName;
    }

    public void setQosBas(Collection<QosBa> qosBas) {
        this.qosBas = qosBas;
    }

    public void setQosPhbs(Collection<QosPhb> qosPhbs) {
        this.qosPhbs = qosPhbs;
    }
}
