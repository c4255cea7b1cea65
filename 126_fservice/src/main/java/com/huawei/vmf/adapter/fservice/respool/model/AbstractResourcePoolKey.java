/*
 * Base key shared by resource pool records, made of a resource type, a device type name, a type
 * ID, a version ID and a version string. Every field is protected so subclasses can print it
 * directly. Equality compares all five fields and demands the exact same class. Subclasses add
 * their own fields by building on this equals and hashCode.
 */
package com.huawei.vmf.adapter.fservice.respool.model;

import java.io.Serializable;
import java.util.Objects;

public abstract class AbstractResourcePoolKey implements Serializable {
    /**
     * These constants spell the names of the fields below, one per field.
     */
    public static final String DEV_TYPE_NAME = "devTypeName";

    public static final String DEV_TYPE_ID = "devTypeId";

    public static final String DEV_VER_ID = "devVerId";

    public static final String VERSION = "version";

    public static final String RES_TYPE = "resType";

    private static final long serialVersionUID = 8454791953077654962L;

    protected String devTypeName;

    protected Integer devTypeId;

    protected Integer devVerId;

    protected String version;

    protected String resType;

    /**
     * Uses getClass rather than instanceof, so a ResourcePoolInfo never equals a ResourcePoolRange
     * even when all five key fields match; null fields compare equal to null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        AbstractResourcePoolKey other = (AbstractResourcePoolKey) obj;
        return Objects.equals(resType, other.resType) && Objects.equals(devTypeName, other.devTypeName)
                && Objects.equals(devTypeId, other.devTypeId) && Objects.equals(devVerId, other.devVerId)
                && Objects.equals(version, other.version);
    }

    /**
     * Starts from 1 and folds in the five fields in a fixed order with multiplier 31, a null
     * adding 0. With every field null the steps run 31, 961, 29791, 923521 and end at 28629151.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((resType == null) ? 0 : resType.hashCode());
        result = prime * result + ((devTypeName == null) ? 0 : devTypeName.hashCode());
        result = prime * result + ((devTypeId == null) ? 0 : devTypeId.hashCode());
        result = prime * result + ((devVerId == null) ? 0 : devVerId.hashCode());
        result = prime * result + ((version == null) ? 0 : version.hashCode());
        return result;
    }

    /**
     * Lists all five key fields. ResourcePoolInfo and ResourcePoolRange build their own strings
     * instead of calling this one.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AbstractResourcePoolKey [resType=");
        builder.append(resType);
        builder.append(", devTypeName=");
        builder.append(devTypeName);
        builder.append(", devTypeId=");
        builder.append(devTypeId);
        builder.append(", devVerId=");
        builder.append(devVerId);
        builder.append(", version=");
        builder.append(version);
        builder.append("]");
        return builder.toString();
    }

    public String getDevTypeName() {
        return devTypeName;
    }

    public Integer getDevTypeId() {
        return devTypeId;
    }

    public Integer getDevVerId() {
        return devVerId;
    }

    public String getVersion() {
        return version;
    }

    public String getResType() {
        return resType;
    }

    public void setDevTypeName(String devTypeName) {
        this.devTypeName = devTypeName;
    }

    public void setDevTypeId(Integer devTypeId) {
        this.devTypeId = devTypeId;
    }

    public void setDevVerId(Integer devVerId) {
        this.devVerId = devVerId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }

}
