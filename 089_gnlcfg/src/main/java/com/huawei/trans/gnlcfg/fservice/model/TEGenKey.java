package com.huawei.trans.gnlcfg.fservice.model;

import com.huawei.core.basemo.model.BaseMO;

import java.util.Objects;

/**
 * Key of one general configuration value: the object it is bound to and the attribute name. Two keys
 * are equal when object and attribute name are equal.
 */
public class TEGenKey {
    private BaseMO genAttrObject;

    private String attrName;

    public TEGenKey(BaseMO genAttrObject, String attrName) {
        this.genAttrObject = genAttrObject;
        this.attrName = attrName;
    }

    public BaseMO getGenAttrObject() {
        return genAttrObject;
    }

    public String getAttrName() {
        return attrName;
    }

    /**
     * The name takes part in equals and hashCode; renaming a key held in a hash set or map makes
     * it unfindable there.
     */
    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TEGenKey)) {
            return false;
        }
        TEGenKey other = (TEGenKey) obj;
        // The bound object is compared by its own equals; null equals null on either side.
        return Objects.equals(genAttrObject, other.genAttrObject) && Objects.equals(attrName, other.attrName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(genAttrObject, attrName);
    }
}
