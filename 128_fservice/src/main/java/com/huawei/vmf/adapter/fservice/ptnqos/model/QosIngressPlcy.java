/*
 * Ingress policy extending QosComPlcy that holds a list of ingress classifiers, created on first
 * use, and bases identity on the base equality plus the inherited policyName. Its nested
 * share-mode codes use 2 for enable and 1 for disable, unlike the 1/0 enable codes in the egress
 * and classifier classes.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/***
 * This represents QOS_INGRESS_PLCY table.
 *
 */
public class QosIngressPlcy extends QosComPlcy {
    /***
     * set field name.
     */
    public static final String QOS_CBS = "qosCbs";
    /***
     * for ser/deSer.
     */
    private static final long serialVersionUID = 845614904508612231L;

    /**
     * Stays null until classifiers are added or set; the classifiers play no part in equals or
     * hashCode.
     */
    private Collection<QosIngressClassifier> qosIngressClassifiers;

    /***
     * add QosIngressClassifiers.
     *
     * @param qosIngressClassifiers
     */
    public void addQosIngressClassifiers(Collection<QosIngressClassifier> qosIngressClassifiers) {
        // Null or empty input returns at once, so a field that was never set stays null rather
        // than becoming an empty list.
        if (CollectionUtils.isEmpty(qosIngressClassifiers)) {
            return;
        }
        if (null == this.qosIngressClassifiers) {
            this.qosIngressClassifiers = new ArrayList<>();
        }
        // Appends in the argument's iteration order and keeps duplicates; if the setter supplied
        // the list, the caller's collection receives the new classifiers.
        this.qosIngressClassifiers.addAll(qosIngressClassifiers);
    }

    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((policyName == null) ? 0 : policyName.hashCode());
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
        QosIngressPlcy other = (QosIngressPlcy) obj;
        return Objects.equals(policyName, other.policyName);
    }

    public Collection<QosIngressClassifier> getQosIngressClassifiers() {
        return qosIngressClassifiers;
    }

    /**
     * Stores the given reference directly, and passing null drops every classifier added before.
     */
    public void setQosIngressClassifiers(Collection<QosIngressClassifier> qosIngressClassifiers) {
        this.qosIngressClassifiers = qosIngressClassifiers;
    }

    /***
     * This represents the status of Share_MODE in qos.
     *
     */
    public static final class SHARE_MODE_ENUM {
        /***
         * enable.
         */
        public static final Integer ENABLE = 2;
        /***
         * disable.
         */
        public static final Integer DISABLE = 1;
    }

}
