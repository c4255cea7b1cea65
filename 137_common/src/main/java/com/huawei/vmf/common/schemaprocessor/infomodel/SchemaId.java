/*
 * Value object that names a schema by device type, device version, name, feature schema type and
 * view type. It also carries a custom name and a device id, which equals and hashCode ignore, so
 * two ids that differ only in customName or devId compare equal. It is Serializable and Cloneable,
 * and its matching equals and hashCode pair lets it serve as a hash key.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

import java.io.Serializable;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SchemaId implements Serializable, Cloneable {
    
    private static final long serialVersionUID = -1391723055726015297L;
    private static final transient Logger LOGGER = LoggerFactory.getLogger(SchemaId.class);

    private String deviceType;
    private String deviceVersion;
    private String name;
    private FeatureSchemaType type;
    private String customName;
    private String devId;
    private String viewType;

    public SchemaId(String deviceType, String deviceVersion, String name, FeatureSchemaType type, String customName,
            String devId, String viewType) {
        this.deviceType = deviceType;
        this.deviceVersion = deviceVersion;
        this.name = name;
        this.type = type;
        this.customName = customName;
        this.devId = devId;
        this.viewType = viewType;
    }

    /**
     * This constructor leaves customName null, and devId comes before type here, unlike in the
     * other constructor.
     */
    public SchemaId(String deviceType, String deviceVersion, String name, String devId,
            FeatureSchemaType type, String viewType) {
        this.deviceType = deviceType;
        this.deviceVersion = deviceVersion;
        this.name = name;
        this.type = type;
        this.devId = devId;
        this.viewType = viewType;
    }

    @Override
    public Object clone() {
        SchemaId newId = null;
        try {
            // The class implements Cloneable, so super.clone() succeeds and already copies every
            // field, customName, devId and viewType included; the assignments below restate four
            // of them.
            newId = (SchemaId) super.clone();
            newId.deviceType = this.deviceType;
            newId.deviceVersion = this.deviceVersion;
            newId.name = this.name;
            newId.type = this.type;
        } catch (CloneNotSupportedException e) {
            // Reached only if cloning were unsupported; the error is logged and null is returned.
            LOGGER.error("SchemaId clone error.", e);
        }
        return newId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Exact class comparison, so a subclass instance is never equal to a SchemaId.
        if (getClass() != obj.getClass()) {
            return false;
        }
        SchemaId other = (SchemaId) obj;
        if (!Objects.equals(type, other.type)) {
            return false;
        }
        // StringUtils.equals is null-safe: two null fields count as equal, while null and non-null
        // do not.
        if (!StringUtils.equals(deviceType, other.deviceType)) {
            return false;
        }
        if (!StringUtils.equals(deviceVersion, other.deviceVersion)) {
            return false;
        }
        if (!StringUtils.equals(name, other.name)) {
            return false;
        }
        if (!StringUtils.equals(viewType, other.viewType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, counting null as 0, so equal ids share
        // a hash code.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((null == deviceType) ? 0 : deviceType.hashCode());
        result = prime * result + ((null == deviceVersion) ? 0 : deviceVersion.hashCode());
        result = prime * result + ((null == name) ? 0 : name.hashCode());
        result = prime * result + ((null == type) ? 0 : type.hashCode());
        result = prime * result + ((null == viewType) ? 0 : viewType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Joins the fields with no separator and prints nulls as "null"; for example a null type
        // with "ne", "v1", "ifm", a null devId and "cfg" gives "nullnev1ifmnullcfg".
        return type + deviceType + deviceVersion + name + devId + viewType;
    }

    public String getCustomName() {
        return customName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getDevId() {
        return devId;
    }

    public String getName() {
        return name;
    }

    public FeatureSchemaType getType() {
        return type;
    }

    public String getViewType() {
        return viewType;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    /**
     * Changing name or viewType changes hashCode, so an id stored as a hash key must not be
     * changed through these setters while stored; setDevId has no such effect.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

}
