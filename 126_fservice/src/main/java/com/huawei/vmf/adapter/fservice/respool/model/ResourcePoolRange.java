/*
 * Describes one range entry for a resource pool key. It adds an attribute ID, a value type, a data
 * type and a string value to the inherited key fields. All four added fields take part in equality
 * and hashing, and the key fields come from the parent.
 */
package com.huawei.vmf.adapter.fservice.respool.model;

import java.util.Objects;

public class ResourcePoolRange extends AbstractResourcePoolKey {
    /**
     * Constant strings spelling the four attribute field names.
     */
    public static final String ATTR_ID = "attrId";

    public static final String VALUE_TYPE = "valueType";

    public static final String DATA_TYPE = "dataType";

    public static final String VALUE = "value";

    private static final long serialVersionUID = 1509497917066727063L;

    private Integer attrId;

    private Integer valueType;

    private Integer dataType;

    private String value;

    /**
     * Null or foreign objects fail the instanceof test. The parent then enforces the exact class
     * and the five key fields. Last, the attribute ID, value type, data type and value must all
     * match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourcePoolRange)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ResourcePoolRange that = (ResourcePoolRange) obj;
        return Objects.equals(attrId, that.attrId) && Objects.equals(valueType, that.valueType)
                && Objects.equals(dataType, that.dataType) && Objects.equals(value, that.value);
    }

    /**
     * Combines the parent hash with the four range fields through Objects.hash, matching the
     * fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), attrId, valueType, dataType, value);
    }

    /**
     * Prints the key fields through the protected members, then valueType before attrId, an order
     * that differs from the field declaration order.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ResourcePoolRange [resType=");
        builder.append(resType);
        builder.append(", devTypeName=");
        builder.append(devTypeName);
        builder.append(", devTypeId=");
        builder.append(devTypeId);
        builder.append(", devVerId=");
        builder.append(devVerId);
        builder.append(", version=");
        builder.append(version);
        builder.append(", valueType=");
        builder.append(valueType);
        builder.append(", attrId=");
        builder.append(attrId);
        builder.append(", dataType=");
        builder.append(dataType);
        builder.append(", value=");
        builder.append(value);
        builder.append("]");
        return builder.toString();
    }

    public Integer getAttrId() {
        return attrId;
    }

    public Integer getValueType() {
        return valueType;
    }

    public Integer getDataType() {
        return dataType;
    }

    public String getValue() {
        return value;
    }

    public void setAttrId(Integer attrId) {
        this.attrId = attrId;
    }

    public void setValueType(Integer valueType) {
        this.valueType = valueType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
