package com.huawei.vmf.adapter.fservice.inventory.model.entity;

/**
 * <p>
 * 子卡类型. <br/>
 * 
 */
public class SubCardType implements PhyEntityTypeMapping {

    /**
     * <p>
     * subCardTypeID
     * </p>
     */
    private Integer subCardTypeID;

    /**
     * <p>
     * subCardTypeName
     * </p>
     */
    private String subCardTypeName;

    /**
     * <p>
     * SubCardType
     * </p>
     */
    public SubCardType() {
    }

    /**
     * <p>
     * SubCardType
     * </p>
     *
     * @param subCardTypeID Integer
     * @param subCardTypeName String
     */
    public SubCardType(Integer subCardTypeID, String subCardTypeName) {
        this.subCardTypeID = subCardTypeID;
        this.subCardTypeName = subCardTypeName;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashing use only the type ID; two types with the same ID and different
        // names are equal.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof SubCardType))
            return false;
        SubCardType other = (SubCardType)obj;
        if (subCardTypeID == null) {
            if (other.subCardTypeID != null)
                return false;
        }
        else if (!subCardTypeID.equals(other.subCardTypeID))
            return false;
        return true;
    }

    @Override
    public int getTypeId() {
        // Unboxes the ID, so a null subCardTypeID throws NullPointerException here.
        return this.getSubCardTypeID();
    }

    @Override
    public String getTypeName() {
        return this.subCardTypeName;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null ID hashes as 0, giving 31, consistent with equals treating two null IDs as equal.
        result = prime * result + ((subCardTypeID == null) ? 0 : subCardTypeID.hashCode());
        return result;
    }

    /**
     * <p>
     * getSubCardTypeID
     * </p>
     *
     * @return subCardTypeID Integer
     * @see #subCardTypeID
     */
    public Integer getSubCardTypeID() {
        return subCardTypeID;
    }

    /**
     * <p>
     * getSubCardTypeName
     * </p>
     *
     * @return subCardTypeName String
     * @see #subCardTypeName
     */
    public String getSubCardTypeName() {
        return subCardTypeName;
    }

    /**
     * <p>
     * setSubCardTypeID
     * </p>
     *
     * @param subCardTypeID Integer
     */
    public void setSubCardTypeID(Integer subCardTypeID) {
        this.subCardTypeID = subCardTypeID;
    }

    /**
     * <p>
     * setSubCardTypeName
     * </p>
     *
     * @param subCardTypeName String
     */
    public void setSubCardTypeName(String subCardTypeName) {
        this.subCardTypeName = subCardTypeName;
    }
}
