/*
 * Holds the settings of one port queue in the QOS feature. The interface name and service class
 * identify the queue. The other fields carry a schedule mode, a buffer time and two rate blocks,
 * each with a mode, a value and a percent. The public string constants give the property name of
 * each field, and the nested classes hold the integer codes the fields take. Two queues are equal
 * when the base-class comparison agrees and their interface name and service class match.
 * resetDefault rewrites the tunable settings from the current service class, so serviceClass
 * should be set before it is called.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosLsPortQueue extends VmfMO {

    private static final long serialVersionUID = -3147011302765412295L;

    /**
     * Property-name keys: each string equals the name of the field it labels, so renaming a field
     * means changing its key as well.
     */
    public static final String IF_NAME = "ifName";

    public static final String PORT_QUEUE_NAME = "portQueueName";

    public static final String SERVICE_CLASS = "serviceClass";

    public static final String OPER_TYPE = "operType";

    public static final String MAX_BUFFER_TIME = "maxBufferTime";

    public static final String SCHEDULE_MODE = "scheduleMode";

    public static final String CIR_MODE = "cirMode";

    public static final String CIR_PARA_VALUE = "cirParaValue";

    public static final String CIR_PARA_PERCENT = "cirParaPercent";

    public static final String PIR_MODE = "pirMode";

    public static final String PIR_PARA_VALUE = "pirParaValue";

    public static final String PIR_PARA_PERCENT = "pirParaPercent";

    /**
     * Codes for operType, held as boxed Integer constants rather than a Java enum, so nothing
     * stops the field from taking any other integer.
     */
    public static final class OPER_TYPE_ENUM {

        public static final Integer NEW_CONFIGURE = 0;

        public static final Integer RESET_SHAPING = 1;

        public static final Integer RESET_QUEUELIMIT = 2;
    }

    /**
     * Codes for scheduleMode: resetDefault picks WFQ for BE and AF1 to AF4, and PQ for every other
     * class.
     */
    public static final class SCHEDULE_MODE_ENUM {

        public static final Integer PQ = 0;

        public static final Integer WFQ = 1;
    }

    // 0x00~0x07 (BE~CS7)
    public static final class SERVICE_CLASS_ENUM {

        public static final Integer BE = 0;

        public static final Integer AF1 = 1;

        public static final Integer AF2 = 2;

        public static final Integer AF3 = 3;

        public static final Integer AF4 = 4;

        public static final Integer EF = 5;

        public static final Integer CS6 = 6;

        public static final Integer CS7 = 7;

        /**
         * NOT_CONFIG is 8, one past CS7, so it lies outside the 0 to 7 range noted above;
         * resetDefault treats it like EF, CS6 and CS7.
         */
        public static final Integer NOT_CONFIG = 8;
    }

    /**
     * Codes for cirMode: resetDefault sets CIR_PERCENT, zeros cirParaValue and fills
     * cirParaPercent from the service class.
     */
    public static final class CIR_MODE_ENUM {

        public static final Integer CIR_VALUE = 0;

        public static final Integer CIR_PERCENT = 1;

        public static final Integer NOT_CONFIG = 2;
    }

    /**
     * Codes for pirMode: resetDefault sets PIR_PERCENT with pirParaPercent 100 and pirParaValue 0,
     * whatever the class.
     */
    public static final class PIR_MODE_ENUM {

        public static final Integer PIR_VALUE = 0;

        public static final Integer PIR_PERCENT = 1;

        public static final Integer NOT_CONFIG = 2;

    }

    /**
     * Outside equals and hashCode, and left untouched by resetDefault.
     */
    private String portQueueName;

    /**
     * First of the two identity fields: equals and hashCode use it together with serviceClass.
     */
    private String ifName;

    /**
     * Expected to hold a SERVICE_CLASS_ENUM code; it chooses the branch in resetDefault and is the
     * second identity field.
     */
    private Integer serviceClass;

    /**
     * Holds an OPER_TYPE_ENUM code; resetDefault does not change it.
     */
    private Integer operType;

    /**
     * resetDefault sets this to 50 for every service class.
     */
    private Integer maxBufferTime;

    private Integer scheduleMode;

    private Integer cirMode;

    private Integer cirParaPercent;

    private Integer cirParaValue;

    private Integer pirMode;

    private Integer pirParaPercent;

    private Integer pirParaValue;

    /**
     * Every instance reports the QOS feature.
     */
    @Override
    public FeatureName getFeatureName() {

        return FeatureName.QOS;
    }

    /**
     * Starts from the base-class hash and folds in ifName, then serviceClass, with the
     * multiply-by-31 step and 0 for a null field. These are exactly the fields equals compares, so
     * the two methods must change together.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
        result = prime * result
                + ((this.serviceClass == null) ? 0 : this.serviceClass.hashCode());
        return result;
    }

    /**
     * Checks base-class equality first, then requires the exact same runtime class, so a subclass
     * instance never equals a QosLsPortQueue. It then compares ifName and serviceClass
     * null-safely.
     */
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
        QosLsPortQueue other = (QosLsPortQueue) obj;
        return (Objects.equals(ifName, other.ifName))
                && (Objects.equals(serviceClass, other.serviceClass));
    }

    /**
     * Overwrites maxBufferTime, both modes, both values and both percents. The CIR percent and
     * schedule mode follow serviceClass: AF2 gives WFQ and 20, AF3 gives WFQ and 25, EF gives PQ
     * and 0. The identity fields, portQueueName and operType are kept.
     */
    public void resetDefault() {
        this.maxBufferTime = 50;
        this.cirMode = CIR_MODE_ENUM.CIR_PERCENT;
        this.pirMode = PIR_MODE_ENUM.PIR_PERCENT;
        this.cirParaValue = 0;
        this.pirParaValue = 0;
        this.pirParaPercent = 100;
        // Each comparison calls equals on the constant, so a null serviceClass does not throw and
        // falls through to the PQ branch.
        if (SERVICE_CLASS_ENUM.BE.equals(this.getServiceClass())
                || SERVICE_CLASS_ENUM.AF1.equals(this.getServiceClass())) {
            this.scheduleMode = SCHEDULE_MODE_ENUM.WFQ;
            this.cirParaPercent = 15;
        } else if (SERVICE_CLASS_ENUM.AF2.equals(this.getServiceClass())) {
            this.scheduleMode = SCHEDULE_MODE_ENUM.WFQ;
            this.cirParaPercent = 20;
        } else if (SERVICE_CLASS_ENUM.AF3.equals(this.getServiceClass())
                || SERVICE_CLASS_ENUM.AF4.equals(this.getServiceClass())) {
            this.scheduleMode = SCHEDULE_MODE_ENUM.WFQ;
            this.cirParaPercent = 25;
        } else {
            // EF, CS6, CS7, NOT_CONFIG, null and any unknown code all end here, with PQ and a CIR
            // percent of 0.
            this.scheduleMode = SCHEDULE_MODE_ENUM.PQ;
            this.cirParaPercent = 0;
        }
    }

    public String getPortQueueName() {
        return portQueueName;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getServiceClass() {
        return serviceClass;
    }

    public Integer getOperType() {
        return operType;
    }

    public Integer getMaxBufferTime() {
        return maxBufferTime;
    }

    public Integer getScheduleMode() {
        return scheduleMode;
    }

    public Integer getCirMode() {
        return cirMode;
    }

    public Integer getCirParaPercent() {
        return cirParaPercent;
    }

    public Integer getCirParaValue() {
        return cirParaValue;
    }

    public Integer getPirMode() {
        return pirMode;
    }

    public Integer getPirParaPercent() {
        return pirParaPercent;
    }

    public Integer getPirParaValue() {
        return pirParaValue;
    }

    public void setPortQueueName(String portQueueName) {
        this.portQueueName = portQueueName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setServiceClass(Integer serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void setOperType(Integer operType) {
        this.operType = operType;
    }

    public void setMaxBufferTime(Integer maxBufferTime) {
        this.maxBufferTime = maxBufferTime;
    }

    public void setScheduleMode(Integer scheduleMode) {
        this.scheduleMode = scheduleMode;
    }

    public void setCirMode(Integer cirMode) {
        this.cirMode = cirMode;
    }

    public void setCirParaPercent(Integer cirParaPercent) {
        this.cirParaPercent = cirParaPercent;
    }

    public void setCirParaValue(Integer cirParaValue) {
        this.cirParaValue = cirParaValue;
    }

    public void setPirMode(Integer pirMode) {
        this.pirMode = pirMode;
    }

    public void setPirParaPercent(Integer pirParaPercent) {
        this.pirParaPercent = pirParaPercent;
    }

    public void setPirParaValue(Integer pirParaValue) {
        this.pirParaValue = pirParaValue;
    }

}
