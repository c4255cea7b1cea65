/*
 * Model object for the VSMHA feature that pairs a name with a service location id. It is one entry
 * of the collection a SerInsGroup holds. The NAME and SERLOCATIONID constants spell the two field
 * names. equals and hashCode extend the base VmfMO ones with both fields, so two instances match
 * only when the base comparison, name and serLocationId all agree.
 */
package com.huawei.vmf.adapter.fservice.vsmha.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 模块VSMHA的数据模型针对：绑定业务位置
 *
 */
public class BindSerLocation extends VmfMO {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = -2052461274141796809L;
    /**
     * 表中字段name 
     */
    public static final String NAME = "name";
    /**
     * 表中字段serLocationId 
     */
    public static final String SERLOCATIONID = "serLocationId";

    /**
     * 字段name
     */
    private String name;
    
    /**
     * 字段serLocationId
     */
    private Integer serLocationId;

    /**
     * 重写mo的特征标识，用于找到对应的feature
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.VSMHA;
    }

    /**
     * 重写hashCode方法
     */
    @Override
    public int hashCode() {
        final Integer prime = 31;
        // Starting from the base hash keeps hashCode consistent with equals, which also requires
        // super.equals; a null field adds 0, and the int arithmetic wraps silently on overflow.
        Integer result = super.hashCode();
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((serLocationId == null) ? 0 : serLocationId.hashCode());
        return result;
    }

    /**
     * 重写equals方法
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class comparison rejects subclass instances, which keeps the cast below valid.
        if (getClass() != obj.getClass()) {
            return false;
        }
        BindSerLocation other = (BindSerLocation)obj;
        
        // Objects.equals treats two nulls as equal, so fields left unset on both sides still
        // match.
        return Objects.equals(serLocationId, other.serLocationId) &&
            Objects.equals(name, other.name);
    }

    /**
     * name 字段Get方法
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * serLocationId 字段get方法
     *
     * @return serLocationId 
     */
    public Integer getSerLocationId() {
        return serLocationId;
    }

    /**
     * name 字段Set方法
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * serLocationId 字段set方法
     */
    public void setSerLocationId(Integer serLocationId) {
        this.serLocationId = serLocationId;
    }
}
