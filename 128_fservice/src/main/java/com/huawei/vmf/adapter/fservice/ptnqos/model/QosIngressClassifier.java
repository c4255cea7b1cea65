package com.huawei.vmf.adapter.fservice.ptnqos.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/***
 * This represents QosIngressClassifier.
 *
 */
public class QosIngressClassifier extends QosClassifier {

    /***
     * set field name.
     */
    public static final String QOS_RULES = "qosRules";
    
    /***
     * set field name.
     */
    public static final String QOS_DSCP_REMARK_ENABLE = "qosDscpRemarkEnable";
    
    /***
     * set field name.
     */
    public static final String QOS_DSCP_REMARK_VALUE = "qosDscpRemarkValue";
    
    /***
     * set field name.
     */
    public static final String BAND_WIDTH_ENABLE = "bandWidthEnable";
    
    /***
     * set field name.
     */
    public static final String CIR = "cir";

    /***
     * set field name.
     */
    public static final String PIR = "pir";

    /***
     * set field name.
     */
    public static final String CBS = "cbs";

    /***
     * set field name.
     */
    public static final String PBS = "pbs";

    /***
     * set field name.
     */
    public static final String GREEN_ACTION = "greenAction";

    /***
     * set field name.
     */
    public static final String GREEN_SERVICE_CLASS = "greenServiceClass";

    /***
     * set field name.
     */
    public static final String GREEN_COLOR = "greenColor";

    /***
     * set field name.
     */
    public static final String YELLOW_ACTION = "yellowAction";

    /***
     * set field name.
     */
    public static final String YELLOW_SERVICE_CLASS = "yellowServiceClass";

    /***
     * set field name.
     */
    public static final String YELLOW_COLOR = "yellowColor";

    /***
     * set field name.
     */
    public static final String RED_ACTION = "redAction";

    /***
     * set field name.
     */
    public static final String RED_SERVICE_CLASS = "redServiceClass";

    /***
     * set field name.
     */
    public static final String RED_COLOR = "redColor";

    /***
     * set field name.
     */
    public static final String COLOR_AWARE = "colorAware";
    
    /***
     * for ser/deSer.
     */
    private static final long serialVersionUID = 6443402040773948906L;
    
    /***
     * qosDscpRemarkEnable.
     *
     */
    private Integer qosDscpRemarkEnable;
    /***
     * qosDscpRemarkValue.
     *
     */
    private Integer qosDscpRemarkValue;
    /***
     * bandWidthEnable.
     *
     */
    private Integer bandWidthEnable;

    /***
     * cir.
     */
    private Long cir;

    /***
     * pir.
     */
    private Long pir;

    /***
     * cbs.
     */
    private Long cbs;

    /***
     * pbs.
     */
    private Long pbs;

    /***
     * greenAction.
     */
    private Integer greenAction;

    /***
     * green serviceClass.
     */
    private Integer greenServiceClass;

    /***
     * green Color.
     */
    private Integer greenColor;

    /***
     * yellow action.
     */
    private Integer yellowAction;

    /***
     * yellow serviceClass.
     */
    private Integer yellowServiceClass;

    /***
     * yellow Color.
     */
    private Integer yellowColor;

    /***
     * red action.
     */
    private Integer redAction;

    /***
     * red serviceClass.
     */
    private Integer redServiceClass;

    /***
     * red Color.
     */
    private Integer redColor;

    /***
     * color aware.
     */
    private Integer colorAware;
    
    /***
     * rule list.
     *
     */
    protected Collection<QosIngressRule> qosIngressRules;

    /***
     * add QosIngressRules.
     *
     * @param qosRules
     */
    public void addQosIngressRules(Collection<QosIngressRule> qosRules) {
        // Null or empty input is ignored and does not create the list.
        if (CollectionUtils.isEmpty(qosRules)) {
            return;
        }
        if (null == qosIngressRules) {
            // Created lazily here, so the getter can return null when no rule was ever added.
            qosIngressRules = new ArrayList<>();
        }

        // Appends and keeps duplicates; adding the same rule twice stores it twice.
        qosIngressRules.addAll(qosRules);
    }

    /***
     * add QosIngressRule.
     *
     * @param qosRule
     */
    public void addQosIngressRule(QosIngressRule qosRule) {
        // A null rule is dropped, so this method never puts a null into the list.
        if (null == qosRule) {
            return;
        }
        if (null == qosIngressRules) {
            qosIngressRules = new ArrayList<>();
        }

        qosIngressRules.add(qosRule);
    }

    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Identity is the parent hash plus policyName and classId; the rates, colours, actions and
        // rules are all left out.
        result = prime * result + ((policyName == null) ? 0 : policyName.hashCode());
        // classId is inherited from the parent; hashCode and equals must keep using the same pair.
        result = prime * result + ((classId == null) ? 0 : classId.hashCode());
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
        QosIngressClassifier other = (QosIngressClassifier) obj;
        // Two classifiers with the same policyName and classId are equal even when their rates or
        // rules differ.
        return Objects.equals(policyName, other.policyName) && Objects.equals(classId, other.classId);
    }

    public Integer getQosDscpRemarkEnable() {
        return qosDscpRemarkEnable;
    }

    public Integer getQosDscpRemarkValue() {
        return qosDscpRemarkValue;
    }

    /**
     * Holds a BAND_WIDTH_ENABLE_ENUM value, where 0 means disable and 1 means enable; null is a
     * separate unset state.
     */
    public Integer getBandWidthEnable() {
        return bandWidthEnable;
    }

    /**
     * cir, pir, cbs and pbs are Long and may be null, so unboxing them without a check throws
     * NullPointerException.
     */
    public Long getCir() {
        return cir;
    }

    public Long getPir() {
        return pir;
    }

    public Long getCbs() {
        return cbs;
    }

    public Long getPbs() {
        return pbs;
    }

    public Integer getGreenAction() {
        return greenAction;
    }

    /**
     * Uses the 1..8 service-class scale with 255 for NONE, where CS7 is 1 and BE is 8; this
     * differs from QosDsIngressRel.SERVICE_CLASS_ENUM, where BE is 1.
     */
    public Integer getGreenServiceClass() {
        return greenServiceClass;
    }

    /**
     * Uses the colour codes RED 1, YELLOW 2 and GREEN 3, with 255 for NONE.
     */
    public Integer getGreenColor() {
        return greenColor;
    }

    public Integer getYellowAction() {
        return yellowAction;
    }

    public Integer getYellowServiceClass() {
        return yellowServiceClass;
    }

    public Integer getYellowColor() {
        return yellowColor;
    }

    public Integer getRedAction() {
        return redAction;
    }

    public Integer getRedServiceClass() {
        return redServiceClass;
    }

    public Integer getRedColor() {
        return redColor;
    }

    /**
     * Holds a COLOR_AWARE_ENUM value, where BLIND is 1 and AWARE is 2; 0 is not one of its values.
     */
    public Integer getColorAware() {
        return colorAware;
    }

    /**
     * Returns the live collection, or null when empty; callers changing it change this object.
     */
    public Collection<QosIngressRule> getQosIngressRules() {
        return qosIngressRules;
    }

    public void setQosDscpRemarkEnable(Integer qosDscpRemarkEnable) {
        this.qosDscpRemarkEnable = qosDscpRemarkEnable;
    }

    public void setQosDscpRemarkValue(Integer qosDscpRemarkValue) {
        this.qosDscpRemarkValue = qosDscpRemarkValue;
    }

    public void setBandWidthEnable(Integer bandWidthEnable) {
        this.bandWidthEnable = bandWidthEnable;
    }

    public void setCir(Long cir) {
        this.cir = cir;
    }

    public void setPir(Long pir) {
        this.pir = pir;
    }

    public void setCbs(Long cbs) {
        this.cbs = cbs;
    }

    public void setPbs(Long pbs) {
        this.pbs = pbs;
    }

    public void setGreenAction(Integer greenAction) {
        this.greenAction = greenAction;
    }

    public void setGreenServiceClass(Integer greenServiceClass) {
        this.greenServiceClass = greenServiceClass;
    }

    public void setGreenColor(Integer greenColor) {
        this.greenColor = greenColor;
    }

    public void setYellowAction(Integer yellowAction) {
        this.yellowAction = yellowAction;
    }

    public void setYellowServiceClass(Integer yellowServiceClass) {
        this.yellowServiceClass = yellowServiceClass;
    }

    public void setYellowColor(Integer yellowColor) {
        this.yellowColor = yellowColor;
    }

    public void setRedAction(Integer redAction) {
        this.redAction = redAction;
    }

    public void setRedServiceClass(Integer redServiceClass) {
        this.redServiceClass = redServiceClass;
    }

    public void setRedColor(Integer redColor) {
        this.redColor = redColor;
    }

    public void setColorAware(Integer colorAware) {
        this.colorAware = colorAware;
    }

    /**
     * Replaces the field as-is, and addQosIngressRule later appends to whatever collection is
     * passed here.
     */
    public void setQosIngressRules(Collection<QosIngressRule> qosIngressRules) {
        this.qosIngressRules = qosIngressRules;
    }

    /***
     * This represents the status of BandWidthEnable in qos.
     *
     */
    public static final class BAND_WIDTH_ENABLE_ENUM {
        /***
         * enable.
         */
        public static final Integer ENABLE = 1;
        /***
         * disable.
         */
        public static final Integer DISABLE = 0;
    }

    /***
     * This represents the status of qos service class in qos.
     *
     */
    public static final class QOS_SERVICE_CLASS_ENUM {
        /***
         *CS7.
         */
        public static final Integer CS7 = 1;
        /***
         *CS6.
         */
        public static final Integer CS6 = 2;
        /***
         *EF.
         */
        public static final Integer EF = 3;
        /***
         * AF4.
         */
        public static final Integer AF4 = 4;
        /***
         *AF3.
         */
        public static final Integer AF3 = 5;
        /***
         *AF2.
         */
        public static final Integer AF2 = 6;
        /***
         *AF1.
         */
        public static final Integer AF1 = 7;
        /***
         * BE.
         */
        public static final Integer BE = 8;
        /***
         *NONE.
         */
        public static final Integer NONE = 255;
    }

    /***
     * This represents the status of green service class in qos.
     *
     */
    public static final class GREEN_SERVICE_CLASS_ENUM {
        /***
         *CS7.
         */
        public static final Integer CS7 = 1;
        /***
         *CS6.
         */
        public static final Integer CS6 = 2;
        /***
         *EF.
         */
        public static final Integer EF = 3;
        /***
         * AF4.
         */
        public static final Integer AF4 = 4;
        /***
         *AF3.
         */
        public static final Integer AF3 = 5;
        /***
         *AF2.
         */
        public static final Integer AF2 = 6;
        /***
         *AF1.
         */
        public static final Integer AF1 = 7;
        /***
         * BE.
         */
        public static final Integer BE = 8;
        /***
         *NONE.
         */
        public static final Integer NONE = 255;
    }


    /***
     * This represents the status of green Action in qos.
     *
     */
    public static final class GREEN_ACTION_ENUM {
        /***
         * pass.
         */
        public static final Integer PASS = 1;
        /***
         * discard.
         */
        public static final Integer DISCARD = 2;
        /***
         * remark.
         */
        public static final Integer REMARK = 3;
    }

    /***
     * This represents the status of green color in qos.
     *
     */
    public static final class GREEN_COLOR_ENUM {
        /***
         *RED.
         */
        public static final Integer RED = 1;
        /***
         *YELLOW.
         */
        public static final Integer YELLOW = 2;
        /***
         *GREEN.
         */
        public static final Integer GREEN = 3;
        /***
         *NONE.
         */
        public static final Integer NONE = 255;
    }

    /***
     * This represents the status of yellow Action in qos.
     *
     */
    public static final class YELLOW_ACTION_ENUM {
        /***
         * pass.
         */
        public static final Integer PASS = 1;
        /***
         * discard.
         */
        public static final Integer DISCARD = 2;
        /***
         * remark.
         */
        public static final Integer REMARK = 3;
    }

    /***
     * This represents the status of yellow color in qos.
     *
     */
    public static final class YELLOW_COLOR_ENUM {
        /***
         *RED.
         */
        public static final Integer RED = 1;
        /***
         *YELLOW.
         */
        public static final Integer YELLOW = 2;
        /***
         *GREEN.
         */
        public static final Integer GREEN = 3;
        /***
         *NONE.
         */
        public static final Integer NONE = 255;
    }

    /***
     * This represents the status of yellow service class in qos.
     *
     */
    public static final class YELLOW_SERVICE_CLASS_ENUM {
        /***
         *CS7.
         */
        public static final Integer CS7 = 1;
        /***
         *CS6.
         */
        public static final Integer CS6 = 2;
        /***
         *EF.
         */
        public static final Integer EF = 3;
        /***
         * AF4.
         */
        public static final Integer AF4 = 4;
        /***
         *AF3.
         */
        public static final Integer AF3 = 5;
        /***
         *AF2.
         */
        public static final Integer AF2 = 6;
        /***
         *AF1.
         */
        public static final Integer AF1 = 7;
        /***
         * BE.
         */
        public static final Integer BE = 8;
        /***
         *NONE.
         */
        public static final Integer NONE = 255;
    }

    /***
     * This represents the status of red Action in qos.
     *
     */
    public static final class RED_ACTION_ENUM {
        /***
         * pass.
         */
        public static final Integer PASS = 1;
        /***
         * discard.
         */
        public static final Integer DISCARD = 2;
        /***
         * remark.
         */
        public static final Integer REMARK = 3;
    }

    /***
     * This represents the status of red service class in qos.
     *
     */
    public static final class RED_SERVICE_CLASS_ENUM {
        /***
         *CS7.
         */
        public static final Integer CS7 = 1;
        /***
         *CS6.
         */
        public static final Integer CS6 = 2;
        /***
         *EF.
         */
        public static final Integer EF = 3;
        /***
         * AF4.
         */
        public static final Integer AF4 = 4;
        /***
         *AF3.
         */
        public static final Integer AF3 = 5;
        /***
         *AF2.
         */
        public static final Integer AF2 = 6;
        /***
         *AF1.
         */
        public static final Integer AF1 = 7;
        /***
         * BE.
         */
        public static final Integer BE = 8;
        /***
         *NONE.
         */
        public static final Integer NONE = 255;
    }

    /***
     * This represents the status of red color in qos.
     *
     */
    public static final class RED_COLOR_ENUM {
        /***
         *RED.
         */
        public static final Integer RED = 1;
        /***
         *YELLOW.
         */
        public static final Integer YELLOW = 2;
        /***
         *GREEN.
         */
        public static final Integer GREEN = 3;
        /***
         *NONE.
         */
        public static final Integer NONE = 255;
    }

    /***
     * This represents the status of color aware in qos.
     *
     */
    public static final class COLOR_AWARE_ENUM {
        /***
         *BLIND.
         */
        public static final Integer BLIND = 1;
        /***
         *AWARE.
         */
        public static final Integer AWARE = 2;
    }

    /***
     * This represents the operator of QosClassifier in qos.
     *
     */
    public static final class OPERATOR_ENUM {
        /***
         *AND.
         */
        public static final Integer AND = 1;
        /***
         *OR.
         */
        public static final Integer OR = 2;
    }

    /***
     * This represents the status of QosDscpRemarkEnable in qos.
     *
     */
    public static final class QOS_DSCP_REMARK_ENABLE_ENUM {
        /***
         * enable.
         */
        public static final Integer ENABLE = 1;
        /***
         * disable.
         */
        public static final Integer DISABLE = 0;
    }

    /***
     * This represents the status of qosAclPermitOrDeny in qos.
     *
     */
    public static final class QOS_ACL_PERMIT_OR_DENY_ENUM {
        /***
         * permit.
         */
        public static final Integer PERMIT = 1;
        /***
         * deny.
         */
        public static final Integer DENY = 2;
    }
}
