/*
 * Describes a resource pool. The inherited key fields give the device type, version and resource
 * type, and this class adds the pool name, its MO name, its MO node and a description. Equality
 * and hashing cover the key plus all four pool fields.
 */
package com.huawei.vmf.adapter.fservice.respool.model;

import java.util.Objects;

/**
 * 定义ResourcePoolInfo的类
 *
 */
public class ResourcePoolInfo extends AbstractResourcePoolKey {
    /**
     * Constants spelling the pool field names; RES_POOL_MO_NODEE holds the name resPoolMoNode.
     */
    public static final String RES_POOL_NAME = "resPoolName";

    public static final String RES_POOL_MO_NAME = "resPoolMoName";

    public static final String RES_POOL_MO_NODEE = "resPoolMoNode";

    public static final String DESCRIPTION = "description";

    private static final long serialVersionUID = 4160039062759938895L;

    private String resPoolName;

    private String resPoolMoName;

    private String resPoolMoNode;

    private String description;

    /**
     * The instanceof test rejects null and other types early. The parent's getClass check then
     * demands the exact same class, so a subclass instance never equals a plain ResourcePoolInfo.
     * After that, all four pool fields must match, with nulls matching nulls.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        if (!(obj instanceof ResourcePoolInfo)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ResourcePoolInfo that = (ResourcePoolInfo) obj;
        return Objects.equals(resPoolName, that.resPoolName)
                && Objects.equals(resPoolMoName, that.resPoolMoName)
                && Objects.equals(resPoolMoNode, that.resPoolMoNode)
                && Objects.equals(description, that.description);
    }

    /**
     * Objects.hash seeds with 1 and folds in super.hashCode first, then the four pool fields, with
     * multiplier 31, so every field that equals compares also moves the hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), resPoolName, resPoolMoName, resPoolMoNode, description);

    }

    /**
     * Repeats the parent's key fields through the protected members before the pool fields, so a
     * key field added to the parent must also be added here.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ResourcePoolInfo [resType=");
        builder.append(resType);
        builder.append(", devTypeName=");
        builder.append(devTypeName);
        builder.append(", devTypeId=");
        builder.append(devTypeId);
        builder.append(", devVerId=");
        builder.append(devVerId);
        builder.append(", version=");
        builder.append(version);
        builder.append(", resPoolName=");
        builder.append(resPoolName);
        builder.append(", resPoolMoName=");
        builder.append(resPoolMoName);
        builder.append(", resPoolMoNode=");
        builder.append(resPoolMoNode);
        builder.append(", description=");
        builder.append(description);
        builder.append("]");
        return builder.toString();
    }

    public String getResPoolName() {
        return resPoolName;
    }

    public String getResPoolMoName() {
        return resPoolMoName;
    }

    public String getResPoolMoNode() {
        return resPoolMoNode;
    }

    public String getDescription() {
        return description;
    }

    public void setResPoolName(String resPoolName) {
        this.resPoolName = resPoolName;
    }

    public void setResPoolMoName(String resPoolMoName) {
        this.resPoolMoName = resPoolMoName;
    }

    public void setResPoolMoNode(String resPoolMoNode) {
        this.resPoolMoNode = resPoolMoNode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
