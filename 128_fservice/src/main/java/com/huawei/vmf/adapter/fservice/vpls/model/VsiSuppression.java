/*
 * Holds one traffic-suppression setting for a VSI: the VSI name, a suppression type code, a
 * direction code, and two BigInteger values, cir and cbs. The nested classes give the integer
 * codes that suppressType and direction are meant to carry. Identity is the superclass identity
 * plus vsiName, suppressType and direction. Two objects that differ only in cir or cbs are
 * therefore equal and hash alike.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.Objects;

/**
 * Class VsiSuppression.
 *
 */
public class VsiSuppression extends DeployableMO {
    /**
     * Constant serialVersionUID.
     */
    private static final long serialVersionUID = -4858820782748887631L;

    /*
	 * tag
	 */
    public static final String VSI_NAME = "vsiName";

    /**
     * Each tag string spells the exact name of the matching private field below.
     */
    public static final String SUPPRESS_TYPE = "suppressType";

    public static final String DIRECTION = "direction";

    public static final String CIR = "cir";

    public static final String CBS = "cbs";

    private String vsiName;

    /**
     * Expected to hold a SUPPRESS_TYPE_ENUM code from 0 to 2, but the setter stores any Integer,
     * including null, unchecked.
     */
    private Integer suppressType;

    /**
     * Expected to hold a DIRECTION_ENUM code, 0 or 1; nothing here enforces that.
     */
    private Integer direction;

    /**
     * cir and cbs are BigInteger, so they are not bounded to the int or long range, and they take
     * no part in equals or hashCode.
     */
    private BigInteger cir;

    private BigInteger cbs;

    /**
     * Class <code>DIRECTION_ENUM</code>.
     * 
     */
    public static final class DIRECTION_ENUM {
        /**
         * Constant serialVersionUID.
         */
        private static final long serialVersionUID = 1L;

        /**
         * uni_inbound.
         */
        public static final Integer UNI_INBOUND = 0;

        /**
         * uni_outbound.
         */
        public static final Integer UNI_OUTBOUND = 1;
    }

    /*
	 * enum
	 */
    public static final class SUPPRESS_TYPE_ENUM {
        /**
         * Constant serialVersionUID.
         */
        private static final long serialVersionUID = 1L;

        public static final Integer BROADCAST = 0;

        public static final Integer MULTICAST = 1;

        public static final Integer UNKNOWN_UNICAST = 2;
    }

    /**
     * Method getFeatureName.
     * 
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        // Every instance reports FeatureName.MAC, whatever its field values.
        return FeatureName.MAC;
    }

    /**
     * 覆盖hashCode
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeding with super.hashCode keeps the hash consistent with equals, which also starts
        // from super.equals; a null field contributes 0.
        int result = super.hashCode();
        result = (prime * result) + ((vsiName == null) ? 0 : vsiName.hashCode());
        result = (prime * result) + ((suppressType == null) ? 0 : suppressType.hashCode());
        result = (prime * result) + ((direction == null) ? 0 : direction.hashCode());
        return result;
    }

    /**
     * 覆盖equals
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class comparison means an instance of a subclass never equals a plain
        // VsiSuppression.
        if (getClass() != obj.getClass()) {
            return false;
        }
        VsiSuppression other = (VsiSuppression) obj;
        // Objects.equals counts two nulls as equal, so two objects with unset vsiName and matching
        // other keys are equal.
        return Objects.equals(vsiName, other.vsiName)
                && Objects.equals(suppressType, other.suppressType) && Objects.equals(direction, other.direction);
    }

    /**
     * get method.
     */
    public String getVsiName() {
        return vsiName;
    }

    /**
     * get method.
     */
    public Integer getSuppressType() {
        return suppressType;
    }

    /**
     * get method.
     */
    public Integer getDirection() {
        return direction;
    }

    public BigInteger getCir() {
        return cir;
    }

    public BigInteger getCbs() {
        return cbs;
    }

    /**
     * set method.
     */
    public void setVsiName(String vsiName) {
        this.vsiName = vsiName;
    }

    /**
     * set method.
     */
    public void setSuppressType(Integer suppressType) {
        this.suppressType = suppressType;
    }

    /**
     * set method.
     */
    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public void setCir(BigInteger cir) {
        this.cir = cir;
    }

    public void setCbs(BigInteger cbs) {
        this.cbs = cbs;
    }

}
