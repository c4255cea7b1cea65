/*
 * Holds one auto-clear setting as a VmfMO, with three nullable Integer fields for its type, status
 * and time, each with a plain getter and setter and no range checks. Two nested classes group the
 * integer codes: OPT_ALS_STATUS_ENUM for disabled (0) or enabled (1), and AUTO_CLEAR_TYPE_ENUM for
 * the type codes. Identity builds on the inherited VmfMO equality and hash, extended with
 * autoClearType alone, so status and time never affect whether two instances match. getFeatureName
 * ties every instance to FeatureName.DEVM.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * AutoClear NBI MO.
 */
public class AutoClear extends VmfMO {
    
    /**
     * serial version uid
     */
    private static final long serialVersionUID = -5238190824381002265L;
    
    /**
     * auto clear type.
     */
    public static final String CLEAR_TYPE = "autoClearType";
    
    /**
     * auto clear status.
     */
    public static final String CLEAR_STATUS = "autoClearStatus";
    
    /**
     * auto clear time.
     */
    public static final String CLEAR_TIME = "autoClearTime";
    
    /**
     * Named by the CLEAR_TYPE string; null is allowed, and this is the only one of the three
     * fields that takes part in equals and hashCode.
     */
    private Integer autoClearType;
    
    /**
     * Not checked against OPT_ALS_STATUS_ENUM; the setter stores any Integer, or null, as given.
     */
    private Integer autoClearStatus;
    
    private Integer autoClearTime;
    
    /**
     * Plain holder of Integer codes, not a Java enum, so a status is matched by comparing the
     * field against these values with equals.
     */
    public static final class OPT_ALS_STATUS_ENUM {
        
        private static final long       serialVersionUID        = 1L;
        
        /**
         * DISABLED
         */
        public static final Integer DISABLED = 0;
        
        /**
         * ENABLED
         */
        public static final Integer ENABLED = 1;
        
    }
    
    /**
     * Auto clear type values.
     */
    public static final class AUTO_CLEAR_TYPE_ENUM {
        private static final long       serialVersionUID        = 1L;
        
        /** 
         * port loop. 
         */
        public static final int PORTLOOP = 0;
        
        /** 
         * ALSAU4LOOP. 
         */
        public static final int AU4_LOOP = 1;
        
        /** 
         * ALSVC3LOOP. 
         */
        public static final int VC3_LOOP = 2;
        
        /** 
         * ALSETHPORT. 
         */
        public static final int ETHPORT = 3;
        
        /** 
         * ALSEFMPORT. 
         */
        public static final int EFMPORT = 4;
        
        /** 
         * ALSATMPORT. 
         */
        public static final int ATMPORT = 5;
        
        /** 
         * ALSODUMUTE. 
         */
        public static final int ODUMUTE = 6;
        
        /** 
         * ALSLSRCLOSE. 
         */
        public static final int LSRCLOSE = 7;
        
        /** 
         * ALSVC12LOOP. 
         */
        public static final int VC12_LOOP = 8;
        
        /** 
         * ALSVC11LOOP. 
         */
        public static final int VC11_LOOP = 9;
        
        /** 
         * ALSTUNNELLOOP. 
         */
        public static final int TUNNELLOOP = 10;
        
        /** 
         * ALSE1AIS. 
         */
        public static final int E1_AIS = 11;
        
        /** 
         * ALSVC12AIS. 
         */
        public static final int VC12_AIS = 12;
        
        /**
         * ALSODULOOPBACKTYPE.
         */
        public static final int ODU_LOOPBACK_TYPE = 14;
        
        /**
         * ALSUNILOOP.
         */
        public static final int UNI_LOOP = 15;

        /**
         * ALSPHYSICALMODE.
         */
        public static final int PHYSICALMODE = 16;

    }
    
    /**
     * Starts from the VmfMO hash and mixes in autoClearType; Integer.hashCode is the value itself,
     * so with a parent hash of 3 and type 2 the result is 31*3+2 = 95, and a null type adds 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result
                + ((autoClearType == null) ? 0 : autoClearType.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent comparison runs first, so both objects must already match on the inherited
        // state before autoClearType is looked at.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match keeps subclasses from comparing equal and guarantees the cast below
        // succeeds.
        if (getClass() != obj.getClass()) {
            return false;
        }
        AutoClear other = (AutoClear) obj;
        // Two null types count as equal; status and time are never compared.
        if (autoClearType == null) {
            if (other.autoClearType != null) {
                return false;
            }
        } else if (!autoClearType.equals(other.autoClearType)) {
            return false;
        }
        return true;
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }
    
    
    
    public Integer getAutoClearType() {
        return autoClearType;
    }

    public Integer getAutoClearStatus() {
        return autoClearStatus;
    }

    public Integer getAutoClearTime() {
        return autoClearTime;
    }

    public void setAutoClearType(Integer autoClearType) {
        this.autoClearType = autoClearType;
    }

    public void setAutoClearStatus(Integer autoClearStatus) {
        this.autoClearStatus = autoClearStatus;
    }

    public void setAutoClearTime(Integer autoClearTime) {
        this.autoClearTime = autoClearTime;
    }
    
}
