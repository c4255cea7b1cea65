/*
 * Egress class-of-service queue entry that adds no fields of its own to QosCosQueue. It narrows
 * identity to the base equality plus the inherited policyName and serviceClass. It also supplies
 * integer code tables for a bandwidth switch (1 enable, 0 disable) and for service classes. Those
 * service-class codes run from CS7 1 down to BE 8, with NONE 255, which is the reverse of
 * QosDsIngressRel's table where BE is 1, so values from the two tables must not be mixed.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import java.util.Objects;

/***
 * This represents QosEgressCosQueue.
 *
 */
public class QosEgressCosQueue extends QosCosQueue {

    /***
     * for ser/deSer.
     */
    private static final long serialVersionUID = 6265086889213569042L;

    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // An Integer serviceClass hashes to its own value, so for base hash h, policyName null and
        // serviceClass 3 the result is (h*31+0)*31+3.
        result = prime * result + ((policyName == null) ? 0 : policyName.hashCode());
        result = prime * result + ((serviceClass == null) ? 0 : serviceClass.hashCode());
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
        // Because of the exact-class check, an object of any other QosCosQueue subclass never
        // equals this one, even when all fields match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        QosEgressCosQueue other = (QosEgressCosQueue) obj;
        return Objects.equals(policyName, other.policyName) && Objects.equals(serviceClass, other.serviceClass);
    }


    /***
     * This represents the status of QosBandWidthEnable in qos.
     *
     */
    public static final class QOS_BAND_WIDTH_ENABLE_ENUM {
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
     * This represents the status of ServiceClass in qos.
     *
     */
    public static final class SERVICE_CLASS_ENUM {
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

}
