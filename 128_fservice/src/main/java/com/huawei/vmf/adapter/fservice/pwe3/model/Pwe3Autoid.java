/*
 * Holds one automatically assigned identifier record for the L2VPN feature: an Integer idType,
 * which the class's constants number 1 for PW, 2 for APS and 3 for L3VPN VRF label, and a String
 * strIdValue. Identity rests on devID, vrID and idType together with whatever DeployableMO's
 * equals checks. strIdValue stays outside equals and hashCode, so two records that differ only in
 * their value compare equal.
 */
package com.huawei.vmf.adapter.fservice.pwe3.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Pwe3Autoid
 * 
 */
public class Pwe3Autoid extends DeployableMO {

    private static final long serialVersionUID = 5506129169629963088L;

    /**
     * ID_TYPE
     * 
     */
    public static final String ID_TYPE = "idType";

    /**
     * PWE3_AUTO_IDTYPE_PW
     * 
     */
    public static final Integer PWE3_AUTO_IDTYPE_PW = Integer.valueOf("1");

    /**
     * PWE3_AUTO_IDTYPE_APS
     * 
     */
    public static final Integer PWE3_AUTO_IDTYPE_APS = Integer.valueOf("2");

    /**
     * L3VPN_AUTO_IDTYPE_VRFLABEL
     * 
     */
    public static final Integer L3VPN_AUTO_IDTYPE_VRFLABEL = Integer.valueOf("3");

    /**
     * MAX_PW_APS_ID
     * 
     */
    public static final Integer MAX_PW_APS_ID = 16000;

    /**
     * MAX_PW_APS_ID_79
     * 
     */
    public static final Integer MAX_PW_APS_ID_79 = 65535;

    /**
     * MAX_L3VPN_VRFLABEL_ID
     * 
     */
    public static final Integer MAX_L3VPN_VRFLABEL_ID = 65535;

    /**
     * Ties every instance to FeatureName.L2VPN, whatever its idType.
     */
    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }

    /**
     * STR_ID_VALUE
     * 
     */
    public static final String STR_ID_VALUE = "strIdValue";

    /**
     * AUTO_APS_DEFAULT_VALUE
     * 
     */
    public static final String AUTO_APS_DEFAULT_VALUE = "-1";

    /**
     * ID_TYPE
     * 
     */
    private Integer idType;

    /**
     * STR_ID_VALUE
     * 
     */
    private String strIdValue;

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals a plain Pwe3Autoid, even when all compared fields match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Pwe3Autoid other = (Pwe3Autoid) obj;
        return Objects.equals(getDevID(), other.getDevID())
                && Objects.equals(getVrID(), other.getVrID())
                && Objects.equals(idType, other.idType);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes in the same three fields that equals compares, in the order idType, devID, vrID.
        // With super.hashCode() of 0, idType 2 and null devID and vrID, the result goes 31*0+2 =
        // 2, then 31*2+0 = 62, then 31*62+0 = 1922.
        result = prime * result + ((idType == null) ? 0 : idType.hashCode());
        result = prime * result + ((getDevID() == null) ? 0 : getDevID().hashCode());
        result = prime * result + ((getVrID() == null) ? 0 : getVrID().hashCode());
        return result;
    }

    /**
     * 
     * @return Returns the idType.
     */
    public Integer getIdType() {
        return this.idType;
    }

    /**
     * 
     * @return Returns the strIdValue.
     */
    public String getStrIdValue() {
        return this.strIdValue;
    }

    /**
     * 
     * @param idType
     *            The idType to set.
     */
    public void setIdType(final Integer idType) {
        // idType takes part in equals and hashCode, so changing it on an object already held in a
        // hash-based collection leaves it filed under its old hash.
        this.idType = idType;
    }

    /**
     * 
     * @param strIdValue
     *            The strIdValue to set.
     */
    public void setStrIdValue(final String strIdValue) {
        // strIdValue is not in equals or hashCode, so setting it does not change the object's
        // identity.
        this.strIdValue = strIdValue;
    }
}
