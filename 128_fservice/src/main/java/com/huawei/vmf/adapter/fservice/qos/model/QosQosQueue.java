/*
 * Holds the QoS queue settings for one service class on one interface as a mutable bean on VmfMO:
 * a priority code, cir and pir as Long values and their percentage forms as Integer. Setters store
 * values unchecked and getters hand them back. Identity comes from ifName and serviceClass on top
 * of VmfMO's own comparison, the same pairing QosPortQueue uses. Priority and the rates are
 * ignored by equals and hashCode.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * qos队列
 */
public class QosQosQueue extends VmfMO {
    
    private static final long serialVersionUID = -6771125434047728888L;
    
    public static final String IF_NAME = "ifName";
    
    public static final String SERVICE_CLASS = "serviceClass";
    
    public static final String PRIORITY = "priority";
    
    public static final String CIR = "cir";
    
    public static final String PIR = "pir";
    
    public static final String CIR_PERCENT = "cirPercent";
    
    public static final String PIR_PERCENT = "pirPercent";
    
    private String ifName;
    
    private Integer serviceClass;
    
    private Integer priority;
    
    /**
     * Long here, whereas QosPortQueue keeps its cir and pir as Integer; copying from there to here
     * only widens, but copying back needs a narrowing cast.
     */
    private Long cir;
    
    private Long pir;
    
    private Integer cirPercent;
    
    private Integer pirPercent;
    
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Only super.hashCode(), ifName and serviceClass feed the hash, matching equals. For example,
     * with super giving h, ifName null and serviceClass EF (5), the result is 961h + 5.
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
     * Equal only when super.equals agrees, the classes are the same, and ifName and serviceClass
     * both match, null matching null.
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
        QosQosQueue other = (QosQosQueue) obj;
        return Objects.equals(ifName, other.ifName) &&
                Objects.equals(serviceClass, other.serviceClass);
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getServiceClass() {
        return serviceClass;
    }

    public Integer getPriority() {
        return priority;
    }

    public Long getCir() {
        return cir;
    }

    public Long getPir() {
        return pir;
    }

    public Integer getCirPercent() {
        return cirPercent;
    }

    public Integer getPirPercent() {
        return pirPercent;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setServiceClass(Integer serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setCir(Long cir) {
        this.cir = cir;
    }

    public void setPir(Long pir) {
        this.pir = pir;
    }

    public void setCirPercent(Integer cirPercent) {
        this.cirPercent = cirPercent;
    }

    public void setPirPercent(Integer pirPercent) {
        this.pirPercent = pirPercent;
    }

    /**
     * Gives the codes for the priority field, the same 0 to 2 that
     * QosPortQueue.QUEUE_SCHEDULE_MODE_ENUM uses for queueScheduleMode.
     */
    public static final class PRIORITY_ENUM {
        /**
         * PQ调度
         */
        public static final Integer PQ = 0;
        /**
         * WFQ调度
         */
        public static final Integer WFQ = 1;
        /**
         * LPQ/LFQ调度
         */
        public static final Integer LPQ = 2;
    }
    
    /**
     * Covers codes 0 to 7 only; the QosPortQueue version adds NOT_CONFIG as 8, which has no named
     * constant here.
     */
    public static final class SERVICE_CLASS_ENUM {
        /**
         * BE/CS0
         */
        public static final Integer BE = 0;
        /**
         * AF1
         */
        public static final Integer AF1 = 1;
        /**
         * AF2
         */
        public static final Integer AF2 = 2;
        /**
         * AF3
         */
        public static final Integer AF3 = 3;
        /**
         * AF4
         */
        public static final Integer AF4 = 4;
        /**
         * EF
         */
        public static final Integer EF = 5;
        /**
         * CS6
         */
        public static final Integer CS6 = 6;
        /**
         * CS7
         */
        public static final Integer CS7 = 7;
    }
    
}
