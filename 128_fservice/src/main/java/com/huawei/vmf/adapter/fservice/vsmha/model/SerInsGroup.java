/*
 * Model object for the VSMHA feature describing a service instance group: a name plus a collection
 * of BindSerLocation entries. The entries can be replaced all at once through the setter or
 * appended in batches through addBindSerLocations, which creates the list on first use. Identity
 * covers only the base VmfMO comparison and the name. The bound locations take no part in equals
 * or hashCode, so two groups with the same name but different locations compare equal.
 */
package com.huawei.vmf.adapter.fservice.vsmha.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 模块VSMHA的数据模型针对：服务实例组
 *
 */
public class SerInsGroup extends VmfMO {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = -1567862805682423304L;

    /**
     * 表中字段name 
     */
    public static final String NAME = "name";
    /**
     * 表中绑定业务位置关联 
     */
    public static final String BIND_SER_LOCATION = "bindSerLocations";
    
    /**
     * 字段name
     */
    private String name;
    
    /**
     * 绑定业务位置
     */
    private Collection<BindSerLocation> bindSerLocations;
    
    /**
     * 添加绑定业务位置
     * @param bindSerLocations 绑定业务位置列表
     */
    public void addBindSerLocations(Collection<BindSerLocation> bindSerLocations) {
    	// Spring's CollectionUtils.isEmpty is true for null as well as for an empty collection, so
    	// either input leaves the field untouched, including leaving it null.
    	if(CollectionUtils.isEmpty(bindSerLocations)) {
    		return;
    	}
    	if(null == this.bindSerLocations) {
    		this.bindSerLocations = new ArrayList<BindSerLocation>();
    	}
    	// Appends without removing duplicates into whatever collection is held; after
    	// setBindSerLocations that is the caller's own collection, so that caller sees the
    	// additions too.
    	this.bindSerLocations.addAll(bindSerLocations);
    }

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
        Integer result = super.hashCode();
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        SerInsGroup other = (SerInsGroup)obj;
        
        return Objects.equals(name, other.name);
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
     * 绑定业务位置 字段get方法
     *
     * @return 绑定业务位置
     */
    public Collection<BindSerLocation> getBindSerLocations() {
        return bindSerLocations;
    }

    /**
     * name 字段Set方法
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 绑定业务位置 字段set方法
     */
    public void setBindSerLocations(Collection<BindSerLocation> bindSerLocations) {
        this.bindSerLocations = bindSerLocations;
    }      
}
