/*
 * Holds the value of one resource pool attribute on a device, as a VmfMO under the SYSTEM feature.
 * It carries a resource type, attribute ID, value type, data type and string value. Beyond the
 * inherited VmfMO part, identity rests on the resource type and attribute ID alone, so two objects
 * that differ only in value compare equal.
 */
package com.huawei.vmf.adapter.fservice.respool.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * ResourcePoolValue的实现类
 *
 */
public class ResourcePoolValue extends VmfMO {
    /**
     * Key strings spelling the field names, the same strings ResourcePoolRange uses for its shared
     * attributes.
     */
    public static final String RES_TYPE = "resType";

    public static final String ATTR_ID = "attrId";

    public static final String VALUE_TYPE = "valueType";

    public static final String DATA_TYPE = "dataType";

    public static final String VALUE = "value";

    private static final long serialVersionUID = 4685160071254854393L;

    private String resType;

    private Integer attrId;

    private Integer valueType;

    private Integer dataType;

    private String value;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.SYSTEM;
    }

    /**
     * VmfMO.equals runs first on the raw argument, before the class check here. After it, an exact
     * class match is required and only resType and attrId are compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ResourcePoolValue other = (ResourcePoolValue) obj;
        return Objects.equals(resType, other.resType) && Objects.equals(attrId, other.attrId);
    }

    /**
     * Folds resType and attrId onto the VmfMO hash with multiplier 31, a null adding 0, so equal
     * objects hash equally even when their values differ.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((resType == null) ? 0 : resType.hashCode());
        result = prime * result + ((attrId == null) ? 0 : attrId.hashCode());
        return result;
    }

    /**
     * Shows devID, vrID, resType and attrId; valueType, dataType and value are not printed.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ResourcePoolValue [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", resType=");
        builder.append(resType);
        builder.append(", attrId=");
        builder.append(attrId);
        builder.append("]");
        return builder.toString();
    }

    public String getResType() {
        return resType;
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

    public void setResType(String resType) {
        this.resType = resType;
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
