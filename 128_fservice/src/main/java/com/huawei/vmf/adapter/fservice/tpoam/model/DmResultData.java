/*
 * Holds one delay-measurement result: MEG name, index, delay, delay variation, and a composite
 * type that marks one-way or two-way data. equals and hashCode extend the superclass versions with
 * only megName, index and compositeType. Two results that share these three keys therefore compare
 * equal even when their delays differ. The string constants are the property keys for the fields.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.Objects;

/**
 * DM(双向或单向时延)数据
 *
 */
public class DmResultData extends VmfMO {
    private static final long serialVersionUID = 8104110814350323838L;

    /** MEG_NAME **/
    public static final String MEG_NAME = "megName";
    
    /** INDEX **/
    public static final String INDEX = "index";
    
    /** DELAY **/
    public static final String DELAY = "delay";
    
    /** DELAY_VAR **/
    public static final String DELAY_VAR = "delayVar";
    
    /** COMPOSITE_TYPE **/
    public static final String COMPOSITE_TYPE = "compositeType";
    
    private String megName;
    
    private BigInteger index;
    
    private Long delay;
    
    private Long delayVar;
    
    private Integer compositeType;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MPLSTPOAM;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the superclass hash and folds in the three key fields with prime 31, where a
        // null field adds 0. For example, with superclass hash r, null megName, null index and
        // compositeType 1, the result is ((r*31+0)*31+0)*31+1. These are the same fields equals
        // compares, so equal objects hash alike.
        int result = super.hashCode();
        result = prime * result + ((megName == null) ? 0 : megName.hashCode());
        result = prime * result + ((index == null) ? 0 : index.hashCode());
        result = prime * result + ((compositeType == null) ? 0 : compositeType.hashCode());
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass comparison must pass before the key fields are looked at.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires the exact same class, so a subclass instance never equals a plain DmResultData.
        if (getClass() != obj.getClass()) {
            return false;
        }
        DmResultData other = (DmResultData) obj;
        // Objects.equals treats two nulls as equal, so two results with no MEG name match on that
        // field.
        if (!Objects.equals(this.megName, other.megName)) {
            return false;
        }
        if (!Objects.equals(this.index, other.index)) {
            return false;
        }
        if (!Objects.equals(this.compositeType, other.compositeType)) {
            return false;
        }
        return true;
    }

    /**
     * @return the megName
     */
    public String getMegName() {
        return megName;
    }

    /**
     * @return the index
     */
    public BigInteger getIndex() {
        return index;
    }

    /**
     * @return the delay
     */
    public Long getDelay() {
        return delay;
    }

    /**
     * @return the delayVar
     */
    public Long getDelayVar() {
        return delayVar;
    }
    
    /**
     * @return the compositeType
     */
    public Integer getCompositeType() {
        return compositeType;
    }
    
    /**
     * @param megName megName
     */
    public void setMegName(String megName) {
        this.megName = megName;
    }
    
    /**
     * @param index index
     */
    public void setIndex(BigInteger index) {
        // index is part of equality and hashing, so changing it on an object already held in a
        // hash-based set or map makes it unfindable there.
        this.index = index;
    }
    
    /**
     * @param delay delay
     */
    public void setDelay(Long delay) {
        // delay and delayVar play no part in equality or hashing.
        this.delay = delay;
    }

    /**
     * @param delayVar delayVar
     */
    public void setDelayVar(Long delayVar) {
        this.delayVar = delayVar;
    }
    
    /**
     * @param compositeType compositeType
     */
    public void setCompositeType(Integer compositeType) {
        // Takes COMPOSITE_TYPE_ENUM codes: 0 for one-way data and 1 for two-way data. Like index,
        // this value is part of the object's identity.
        this.compositeType = compositeType;
    }
    
    /**
     * COMPOSITE_TYPE 
     */
   public static final class COMPOSITE_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * 单向DM数据
         */
        public static final Integer ONE_WAY_DM_DATA = 0;

        /**
         * 双向DM数据
         */
        public static final Integer TWO_WAY_DM_DATA = 1;

    }
    
}
