/*
 * Records one entity with its class, position, serial number, logical and physical types and
 * operating state, all held as strings. All six fields take part in equality and hashing on top of
 * the base object, so two records match only when every one agrees. The fields are protected, so
 * subclasses can read and set them directly without the accessors. toString lists the six fields
 * but no base data.
 */
package com.huawei.vmf.adapter.fservice.inventory.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class InconsistentEntity extends VmfMO {

    private static final long serialVersionUID = 3743440502699748503L;

    /**
     * Keys spelled like the fields; LOG_TYPE and PHY_TYPE map to logicalType and physicalType.
     */
    public static final String POSITION = "position";

    public static final String ENTITY_CLASS = "entityClass";

    public static final String ENT_OPER_STATE = "entOperState";

    public static final String ENT_SERIAL_NO = "entSerialNo";

    public static final String LOG_TYPE = "logicalType";

    public static final String PHY_TYPE = "physicalType";

    protected String entityClass;

    protected String position;

    protected String entSerialNo;

    protected String logicalType;

    protected String physicalType;

    protected String entOperState;

    /**
     * Tied to the DEVM feature, like the other device models here.
     */
    public FeatureName getFeatureName() {
        return FeatureName.DEVM;
    }

    /**
     * Base fields are not included, so two unequal records can print the same text.
     */
    @Override
    public String toString() {
        return "InconsistentEntity [entOperState=" + entOperState + ", entSerialNo=" + entSerialNo + ", entityClass="
            + entityClass + ", logicalType=" + logicalType + ", physicalType=" + physicalType + ", position="
            + position + "]";
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Folds the six fields in a fixed order over the base hash, each null adding 0. If the
        // base hash is h and all six are null, the result is 31^6 × h = 887503681 × h, with int
        // overflow wrapping.
        int result = super.hashCode();
        result = prime * result + ((entOperState == null) ? 0 : entOperState.hashCode());
        result = prime * result + ((entSerialNo == null) ? 0 : entSerialNo.hashCode());
        result = prime * result + ((entityClass == null) ? 0 : entityClass.hashCode());
        result = prime * result + ((logicalType == null) ? 0 : logicalType.hashCode());
        result = prime * result + ((physicalType == null) ? 0 : physicalType.hashCode());
        result = prime * result + ((position == null) ? 0 : position.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Base equality is checked first, then exact class, so a subclass instance is never equal.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        // Each field follows the same pattern: two nulls match, null against a value fails, and
        // otherwise String.equals decides. A single differing field, such as entOperState, is
        // enough to return false.
        InconsistentEntity other = (InconsistentEntity) obj;
        if (entOperState == null) {
            if (other.entOperState != null) {
                return false;
            }
        } else if (!entOperState.equals(other.entOperState)) {
            return false;
        }
        if (entSerialNo == null) {
            if (other.entSerialNo != null) {
                return false;
            }
        } else if (!entSerialNo.equals(other.entSerialNo)) {
            return false;
        }
        if (entityClass == null) {
            if (other.entityClass != null) {
                return false;
            }
        } else if (!entityClass.equals(other.entityClass)) {
            return false;
        }
        if (logicalType == null) {
            if (other.logicalType != null) {
                return false;
            }
        } else if (!logicalType.equals(other.logicalType)) {
            return false;
        }
        if (physicalType == null) {
            if (other.physicalType != null) {
                return false;
            }
        } else if (!physicalType.equals(other.physicalType)) {
            return false;
        }
        if (position == null) {
            if (other.position != null) {
                return false;
            }
        } else if (!position.equals(other.position)) {
            return false;
        }
        return true;
    }

    public String getEntityClass() {
        return entityClass;
    }

    public String getPosition() {
        return position;
    }

    public String getEntSerialNo() {
        return entSerialNo;
    }

    public String getLogicalType() {
        return logicalType;
    }

    public String getPhysicalType() {
        return physicalType;
    }

    public String getEntOperState() {
        return entOperState;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setEntSerialNo(String entSerialNo) {
        this.entSerialNo = entSerialNo;
    }

    public void setLogicalType(String logicalType) {
        this.logicalType = logicalType;
    }

    public void setPhysicalType(String physicalType) {
        this.physicalType = physicalType;
    }

    public void setEntOperState(String entOperState) {
        this.entOperState = entOperState;
    }
}
