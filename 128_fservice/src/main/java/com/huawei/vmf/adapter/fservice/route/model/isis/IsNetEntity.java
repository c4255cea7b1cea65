/*
 * Models one IS-IS network entity entry, an instance id paired with an entity string, on top of
 * the VmfMO base that supplies device and router ids. Identity, hashing and toString all combine
 * the base state with both fields, so two entries match only when the base matches and both values
 * agree.
 */
package com.huawei.vmf.adapter.fservice.route.model.isis;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 功能：getISIS的实体标识配置信息
 */
public class IsNetEntity extends VmfMO {

    private static final long serialVersionUID = -5152428609759113643L;

    /*
     * 实例标识     返回true
     * 连接变量名：instanceId
     * 类型：Long
     *范围：0～4294967295
    */
    public static final String INSTANCE_ID = "instanceId";

    private Long instanceId;

    /*
     * 实体标识     返回true
     * 连接变量名：netEntity
     * 类型：String
     * 范围：1-64Byte
    */
    public static final String NET_ENTITY = "netEntity";

    /**
     * This field is part of equals and hashCode, so changing it while the object is a key in a
     * hash map or set breaks later lookups.
     */
    private String netEntity;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.ISISCOMM;
    }

    /**
     * [返回对象的哈希值]
     * @return [返回对象的哈希值]
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starting from the superclass hash keeps hashing in line with equals, which also requires
        // super.equals; with both fields null the result is 31 * (31 * h + 0) + 0 = 961 * h, where
        // h is the base hash.
        int result = super.hashCode();
        result = prime * result + ((instanceId == null) ? 0 : instanceId.hashCode());
        result = prime * result + ((netEntity == null) ? 0 : netEntity.hashCode());
        return result;
    }

    /**
     * [重写toString方法]
     * @return [重写toString方法]
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append("[devID=");
        sb.append(getDevID());
        sb.append(", vrID=");
        sb.append(getVrID());
        sb.append(", instanceId=");
        sb.append(instanceId);
        sb.append(", netEntity=");
        sb.append(netEntity);
        sb.append("]");

        return sb.toString();
    }

    /**
     * <判断两个对象是否相等>
     * @param obj <一个对象的引用>
     * @return <如果指定对象和“this”相等，就返回“true>
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!super.equals(obj))
            return false;

        // Comparing getClass values, rather than using instanceof, means an instance of a subclass
        // never equals an IsNetEntity, even with the same field values.
        if (getClass() != obj.getClass())
            return false;

        IsNetEntity other = (IsNetEntity) obj;
        // Objects.equals treats two nulls as equal, so entries with unset fields match when their
        // base state matches.
        return (Objects.equals(instanceId, other.instanceId)) && (Objects.equals(netEntity, other.netEntity));
    }

    /**
     * 获取 实例标识
     * @return 返回 实例标识
     */
    public Long getInstanceId() {
        return instanceId;
    }

    /**
     * 获取 实体标识
     * @return 返回 实体标识
     */
    public String getNetEntity() {
        return netEntity;
    }

    /**
     * 设置 实例标识
     *
     * @param instanceId 实例标识
     */
    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * 设置 实体标识
     *
     * @param netEntity 实体标识
     */
    public void setNetEntity(String netEntity) {
        this.netEntity = netEntity;
    }

}
