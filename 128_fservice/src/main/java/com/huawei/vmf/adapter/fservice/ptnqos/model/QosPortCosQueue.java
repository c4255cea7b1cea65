/*
 * Models a port class-of-service queue whose identity is the superclass comparison plus policy
 * name and service class. It also carries integer codes for service classes and for switching
 * bandwidth on or off.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import java.util.Objects;

public class QosPortCosQueue extends QosCosQueue
{

    private static final long serialVersionUID = -8688688801574031648L;
    
    public static final class SERVICE_CLASS_ENUM
    {
        public static final Integer CS7  = 1;

        public static final Integer CS6  = 2;

        public static final Integer EF   = 3;

        public static final Integer AF4  = 4;

        public static final Integer AF3  = 5;

        public static final Integer AF2  = 6;

        public static final Integer AF1  = 7;

        public static final Integer BE   = 8;

        public static final Integer NONE = 255;
    }
    /**
     * Here enable is 1 and disable is 0, unlike the share-mode codes in the port policy, where
     * enable is 2.
     */
    public static final class QOS_BAND_WIDTH_ENABLE_ENUM
    {
        public static final Integer ENABLE  = 1;

        public static final Integer DISABLE = 0;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Mixes policy name then service class with factor 31 over the superclass hash, null
        // counting as 0. An equal pair therefore always hashes the same.
        int result = super.hashCode();
        result = prime * result + ((policyName == null) ? 0 : policyName.hashCode());
        result = prime * result + ((serviceClass == null) ? 0 : serviceClass.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        // Requires the exact same class, so a subclass queue never compares equal, and the cast
        // below is only reached after this check.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        QosPortCosQueue other = (QosPortCosQueue)obj;
        return Objects.equals(policyName, other.policyName) && Objects.equals(serviceClass, other.serviceClass);
    }
    
    
}
