/*
 * Holds one interface queue's QoS settings as a mutable bean built on VmfMO: interface, service
 * class, schedule modes, weight, shaping, the cir/pir/cbs/pbs values and their percentage and
 * weight forms, and a portWredName. Setters store values without checks or defaults, and getters
 * hand them back as is, so any field may be null. Identity rests on ifName and serviceClass on top
 * of VmfMO's own comparison, so equals and hashCode ignore every rate and scheduling field. The
 * string constants spell the property names, and the nested holder classes list the integer codes
 * that several Integer fields take.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 对应UGone入口队列配置表，接口下队列配置
 * 
 */
public class QosPortQueue extends VmfMO {
    
    /**
     * Fixed serialization version for this VmfMO subclass; changing it stops instances serialized
     * under the old value from deserializing into this class.
     */
    private static final long serialVersionUID = -505553621357842937L;
    
    /**
     * Each key constant equals the name of one field below, including LOW_LATENCY, whose value is
     * "lowlatency" to match the all-lower-case field, so renaming a field means changing its key
     * too.
     */
    public static final String IF_NAME = "ifName";
    public static final String PORT_QUEUE_NAME = "portQueueName";
    public static final String SERVICE_CLASS = "serviceClass";
    public static final String QUEUE_SCHEDULE_MODE = "queueScheduleMode";
    public static final String WEIGHT = "weight";
    public static final String SHAPING = "shaping";
    public static final String SHAPING_PERCENTAGE = "shapingPercentage";
    public static final String PBS = "pbs";
    public static final String PORT_WRED_NAME = "portWredName";
    public static final String CIR_SCHEDULE_MODE = "cirScheduleMode";
    public static final String PIR_SCHEDULE_MODE = "pirScheduleMode";
    public static final String CONFIG_TYPE = "configType";
    public static final String LOW_LATENCY = "lowlatency"; 
    public static final String CIR = "cir";
    public static final String CIR_PERCENTAGE = "cirPercentage";
    public static final String CBS = "cbs";
    public static final String CIR_WEIGHT = "cirWeight";
    public static final String PIR = "pir";
    public static final String PIR_PERCENTAGE = "pirPercentage";
    public static final String CIR_PBS = "cirPbs";
    public static final String PIR_WEIGHT = "pirWeight";
    
    private String portQueueName;
    
    private String ifName;
    
    /**
     * Takes a SERVICE_CLASS_ENUM code, and together with ifName it is the only own state that
     * equals and hashCode compare.
     */
    private Integer serviceClass;
    
    /**
     * Takes a QUEUE_SCHEDULE_MODE_ENUM code, where 2 stands for both LPQ and LFQ.
     */
    private Integer queueScheduleMode;
    
    private Integer weight;
    
    /**
     * Held as a Long, unlike the Integer cir and pir, so values above Integer.MAX_VALUE fit here.
     */
    private Long shaping;
    
    private Integer shapingPercentage;
    
    private Integer pbs;
    
    private String portWredName;
    
    private Integer configType;
    
    /**
     * LOWLATENCY_ENUM codes are inverted against a usual flag: the enabled state is 0, not 1.
     */
    private Integer lowlatency;
    
    private Integer cir;
    
    private Integer cirPercentage;
    
    private Integer cbs;
    
    /**
     * CIR_SCHEDULE_MODE_ENUM lists only the PQ code, while pirScheduleMode may also take WFQ or
     * LPQ codes.
     */
    private Integer cirScheduleMode;
    
    private Integer cirWeight;
    
    private Integer pir;
    
    private Integer pirPercentage;
    
    private Integer cirPbs;
    
    private Integer pirScheduleMode;
    
    private Integer pirWeight;
    
    /**
     * Returns the same QOS constant for every instance, whatever its field values.
     */
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Folds super.hashCode() with ifName and then serviceClass, multiplying by 31 at each step; a
     * null adds 0. With super giving h, ifName null and serviceClass 5, the result is
     * 31*(31*h+0)+5 = 961h+5, and overflow wraps silently in int. It hashes exactly the fields
     * that equals compares, so equal objects land in the same bucket.
     */
    @Override
    public int hashCode() {
            final int prime = 31;
            int result = super.hashCode();
            result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
            result = prime * result + ((serviceClass == null) ? 0 : serviceClass.hashCode());
            return result;
    }

    /**
     * Two queues match only when VmfMO's equals agrees, their runtime classes are identical (so a
     * subclass never equals this class), and ifName and serviceClass match, null matching null.
     * Weight, rates and schedule modes take no part, so a HashSet keeps just one queue per
     * interface and service class.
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
        QosPortQueue other = (QosPortQueue) obj;
        return Objects.equals(ifName, other.ifName) &&
                Objects.equals(serviceClass, other.serviceClass);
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

    public Integer getQueueScheduleMode() {
        return queueScheduleMode;
    }

    public Integer getWeight() {
        return weight;
    }

    public Long getShaping() {
        return shaping;
    }

    public Integer getShapingPercentage() {
        return shapingPercentage;
    }

    public Integer getPbs() {
        return pbs;
    }

    public String getPortWredName() {
        return portWredName;
    }

    public Integer getConfigType() {
        return configType;
    }

    public Integer getLowlatency() {
        return lowlatency;
    }

    public Integer getCir() {
        return cir;
    }

    public Integer getCirPercentage() {
        return cirPercentage;
    }

    public Integer getCbs() {
        return cbs;
    }

    public Integer getCirScheduleMode() {
        return cirScheduleMode;
    }

    public Integer getCirWeight() {
        return cirWeight;
    }

    public Integer getPir() {
        return pir;
    }

    public Integer getPirPercentage() {
        return pirPercentage;
    }

    public Integer getCirPbs() {
        return cirPbs;
    }

    public Integer getPirScheduleMode() {
        return pirScheduleMode;
    }

    public Integer getPirWeight() {
        return pirWeight;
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

    public void setQueueScheduleMode(Integer queueScheduleMode) {
        this.queueScheduleMode = queueScheduleMode;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public void setShaping(Long shaping) {
        this.shaping = shaping;
    }

    public void setShapingPercentage(Integer shapingPercentage) {
        this.shapingPercentage = shapingPercentage;
    }

    public void setPbs(Integer pbs) {
        this.pbs = pbs;
    }

    public void setPortWredName(String portWredName) {
        this.portWredName = portWredName;
    }

    public void setConfigType(Integer configType) {
        this.configType = configType;
    }

    public void setLowlatency(Integer lowlatency) {
        this.lowlatency = lowlatency;
    }

    public void setCir(Integer cir) {
        this.cir = cir;
    }

    public void setCirPercentage(Integer cirPercentage) {
        this.cirPercentage = cirPercentage;
    }

    public void setCbs(Integer cbs) {
        this.cbs = cbs;
    }

    public void setCirScheduleMode(Integer cirScheduleMode) {
        this.cirScheduleMode = cirScheduleMode;
    }

    public void setCirWeight(Integer cirWeight) {
        this.cirWeight = cirWeight;
    }

    public void setPir(Integer pir) {
        this.pir = pir;
    }

    public void setPirPercentage(Integer pirPercentage) {
        this.pirPercentage = pirPercentage;
    }

    public void setCirPbs(Integer cirPbs) {
        this.cirPbs = cirPbs;
    }

    public void setPirScheduleMode(Integer pirScheduleMode) {
        this.pirScheduleMode = pirScheduleMode;
    }

    public void setPirWeight(Integer pirWeight) {
        this.pirWeight = pirWeight;
    }

    /**
     * The holder classes carry boxed Integer codes; compare them with equals or Objects.equals
     * against the Integer fields, since == on Integer objects tests identity.
     */
    public static final class LOWLATENCY_ENUM {
        private static final long serialVersionUID = 1L;
        
        /**
         * 0：enable
         */
        public static final Integer ENABLE = 0;
        
        /**
         * 1：disable
         */
        public static final Integer DISABLE = 1;
    }
    
    public static final class CONFIG_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        
        /**
         * 0：整形模式
         */
        public static final Integer SHAPING_TYPE = 0;
        
        /**
         * 1：Cir模式
         */
        public static final Integer CIR_TYPE = 1;
    }
    
    public static final class PIR_SCHEDULE_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        
        /**
         * 0：PQ调度
         */
        public static final Integer PQ = 0;
        
        /**
         * 1：WFQ调度
         */
        public static final Integer WFQ = 1;
        
        /**
         * 2：LPQ调度
         */
        public static final Integer LPQ = 2;
    }
    
    public static final class CIR_SCHEDULE_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        
        /**
         * 0：PQ调度
         */
        public static final Integer PQ = 0;
    }
    
    public static final class QUEUE_SCHEDULE_MODE_ENUM {
        private static final long serialVersionUID = 1L;
        
        /**
         * 0：PQ调度
         */
        public static final Integer PQ = 0;
        
        /**
         * 1：WFQ调度
         */
        public static final Integer WFQ = 1;
        
        /**
         * 2：LPQ/LFQ调度
         */
        public static final Integer LPQ = 2;
        /**
         * Alias of LPQ: both are 2, so a stored mode of 2 cannot tell LPQ from LFQ.
         */
        public static final Integer LFQ = 2;
    }
    
    /**
     * NOT_CONFIG (8) adds a code beyond the classes 0 to 7; the SERVICE_CLASS_ENUM in QosQosQueue
     * has no such constant.
     */
    public static final class SERVICE_CLASS_ENUM {
        private static final long serialVersionUID = 1L;
        
        /**
         * 0：BE/CS0
         */
        public static final Integer BE = 0;
        
        /**
         * 1：AF1
         */
        public static final Integer AF1 = 1;
        
        /**
         * 2：AF2
         */
        public static final Integer AF2 = 2;
        
        /**
         * 3：AF3
         */
        public static final Integer AF3 = 3;
        
        /**
         * 4：AF4
         */
        public static final Integer AF4 = 4;
        
        /**
         * 5：EF
         */
        public static final Integer EF = 5;
        
        /**
         * 6：CS6
         */
        public static final Integer CS6 = 6;
        
        /**
         * 7：CS7
         */
        public static final Integer CS7 = 7;
        
        /**
         * 8：not configure
         */
        public static final Integer NOT_CONFIG = 8;
    }
}
