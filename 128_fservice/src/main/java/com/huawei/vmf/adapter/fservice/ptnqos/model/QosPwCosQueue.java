/*
 * Extends the parent CoS queue model with identity rules keyed on the inherited policyName and
 * serviceClass fields, and adds integer code tables for service classes and a bandwidth enable
 * flag. equals first defers to the parent's equals, then requires the exact same runtime class,
 * then compares the two fields. hashCode mixes the same two fields into the parent's hash, so
 * equal objects get equal hashes.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import java.util.Objects;

public class QosPwCosQueue extends QosCosQueue {

    private static final long serialVersionUID = 4498787448922249317L;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null field contributes 0, in line with Objects.equals in equals treating two nulls as
        // equal.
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
        // This runs only after super.equals has accepted obj, so the cast below happens only for
        // objects of exactly this class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        QosPwCosQueue other = (QosPwCosQueue)obj;
        return Objects.equals(policyName, other.policyName) && Objects.equals(serviceClass, other.serviceClass);
    }

    /**
     * Integer codes for serviceClass: CS7 through BE run from 1 to 8, and NONE is 0xff, or 255,
     * outside that run.
     */
    public static final class SERVICE_CLASS_ENUM {
        public static final Integer CS7 = 0x01;
        
        public static final Integer CS6 = 0x02;

        public static final Integer EF = 0x03;

        public static final Integer AF4 = 0x04;

        public static final Integer AF3 = 0x05;

        public static final Integer AF2 = 0x06;

        public static final Integer AF1 = 0x07;

        public static final Integer BE = 0x08;
        
        public static final Integer NONE = 0xff;
    }

    /**
     * Plain 1/0 flag codes, held as boxed Integer like the other tables, so compare them with
     * equals.
     */
    public static final class QOS_BAND_WIDTH_ENABLE_ENUM {

        public static final Integer ENABLE = 1;
        public static final Integer DISABLE = 0;
    }
}
