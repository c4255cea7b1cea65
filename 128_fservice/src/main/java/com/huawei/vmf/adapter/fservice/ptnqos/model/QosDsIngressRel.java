/*
 * Data holder for one row tagged with the QOS feature, keyed by dsName, baEncapType and baValue,
 * with a serviceClass carried alongside but not part of its identity. The nested constant classes
 * give the integer codes for these fields: service classes BE 1 through CS7 16, and encapsulation
 * types CVLAN 0 through MPLS_EXP 4. Equality and hash start from the VmfMO base and then add the
 * three key fields, so those fields must not change while the object sits in a hash-based
 * collection.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/***
 * This represents describe dsIngressRel table.
 *
 */
public class QosDsIngressRel extends VmfMO {

    /**
     * set field name.
     */
    public static final String DS_NAME = "dsName";
    /**
     * set field name.
     */
    public static final String BA_ENCAP_TYPE = "baEncapType";
    /**
     * set field name.
     */
    public static final String BA_VALUE = "baValue";
    /**
     * set field name.
     */
    public static final String SERVICE_CLASS = "serviceClass";
    /***
     * use for ser/deSer.
     *
     */
    private static final long serialVersionUID = 9020112163005680250L;
    /**
     * the key.
     */
    private String dsName;
    /***
     * the key.
     */
    private Integer baEncapType;
    /***
     * the key.
     */
    private Integer baValue;

    /**
     * Left out of hashCode and equals, so two rows with the same dsName, baEncapType and baValue
     * are equal whatever their service class; values follow SERVICE_CLASS_ENUM.
     */
    private Integer serviceClass;

    /**
     * Returns the same QOS tag as QosDsPlcy, so both kinds are grouped under one feature.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    @Override
    public int hashCode() {
        // Starts from the VmfMO hash and folds in each key field with the multiply-by-31 step,
        // counting null as 0; for base hash h, dsName null, baEncapType 3 and baValue 5 the result
        // is ((h*31+0)*31+3)*31+5, and int overflow wraps silently.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((dsName == null) ? 0 : dsName.hashCode());
        result = prime * result + ((baEncapType == null) ? 0 : baEncapType.hashCode());
        result = prime * result + ((baValue == null) ? 0 : baValue.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Defers first to VmfMO.equals, so base fields must match too; the exact-class test then
        // rejects subclasses before the cast, and the key fields are compared null-safely through
        // Objects.equals.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        QosDsIngressRel other = (QosDsIngressRel) obj;
        return Objects.equals(dsName, other.dsName) && Objects.equals(baEncapType, other.baEncapType)
            && Objects.equals(baValue, other.baValue);
    }

    public String getDsName() {
        return dsName;
    }

    public Integer getBaEncapType() {
        return baEncapType;
    }

    public Integer getBaValue() {
        return baValue;
    }

    public Integer getServiceClass() {
        return serviceClass;
    }

    /**
     * The setters for dsName, baEncapType and baValue change hashCode, so call them before the
     * object goes into a HashSet or becomes a HashMap key, not after.
     */
    public void setDsName(String dsName) {
        this.dsName = dsName;
    }

    public void setBaEncapType(Integer baEncapType) {
        this.baEncapType = baEncapType;
    }

    public void setBaValue(Integer baValue) {
        this.baValue = baValue;
    }

    public void setServiceClass(Integer serviceClass) {
        this.serviceClass = serviceClass;
    }

    /***
     * This represents the status of service class in qos.
     *
     */
    public static final class SERVICE_CLASS_ENUM {
        /***
         * 1.
         */
        public static final Integer BE = 1;
        /***
         * 2.
         */
        public static final Integer AF11 = 2;
        /***
         * 3.
         */
        public static final Integer AF12 = 3;
        /***
         * 4.
         */
        public static final Integer AF13 = 4;
        /***
         * 5.
         */
        public static final Integer AF21 = 5;
        /***
         * 6.
         */
        public static final Integer AF22 = 6;
        /***
         * 7.
         */
        public static final Integer AF23 = 7;
        /***
         * 8.
         */
        public static final Integer AF31 = 8;
        /***
         * 9.
         */
        public static final Integer AF32 = 9;
        /***
         * 10.
         */
        public static final Integer AF33 = 10;
        /***
         * 11.
         */
        public static final Integer AF41 = 11;
        /***
         * 12.
         */
        public static final Integer AF42 = 12;
        /***
         * 13.
         */
        public static final Integer AF43 = 13;
        /***
         * 14.
         */
        public static final Integer EF = 14;
        /***
         * 15.
         */
        public static final Integer CS6 = 15;
        /***
         * 16.
         */
        public static final Integer CS7 = 16;

    }

    /***
     * This represents the status of baEncapType class in qos.
     *
     */
    public static final class BA_ENCAP_TYPE_ENUM {
        /***
         * 0.
         */
        public static final Integer CVLAN = 0;
        /***
         * 1.
         */
        public static final Integer SVLAN = 1;
        /***
         * 2.
         */
        public static final Integer DEISVLAN = 2;
        /***
         * 3.
         */
        public static final Integer IP_DSCP = 3;
        /***
         * 4.
         */
        public static final Integer MPLS_EXP = 4;
    }

}
