/*
 * Model object for the VSMHA feature, keyed by a service id and holding a collection of
 * X3x8x16location records. Records are either set as a whole or appended through
 * addX3x8x16locations, which skips null or empty input and creates an ArrayList on first use.
 * equals and hashCode combine the base VmfMO comparison with serviceId alone, so the held location
 * records never affect identity.
 */
package com.huawei.vmf.adapter.fservice.vsmha.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 模块VSMHA的数据模型针对：服务位置
 *
 */
public class SerLocation extends VmfMO {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = -3531578448238850741L;

    /**
     * 表中字段serviceId
     */
    public static final String SERVICEID = "serviceId";

    /**
     * 表中x3x8x16位置信息关联 
     */
    public static final String X3X8X16_LOCATION = "x3x8x16locations";
    /**
     * 字段serviceId
     */
    private Integer serviceId;
    
    /**
     * x3x8x16 位置信息
     */
    private Collection<X3x8x16location> x3x8x16locations;
    
    /**
     * 添加x3x8x16位置信息
     * @param x3x8x16locations x3x8x16位置信息列表
     */
    public void addX3x8x16locations(Collection<X3x8x16location> x3x8x16locations) {
    	if(CollectionUtils.isEmpty(x3x8x16locations)) {
    		return;
    	}
    	// The field stays null until the first non-empty batch arrives, so getX3x8x16locations can
    	// return null for a freshly built object.
    	if(null == this.x3x8x16locations) {
    		this.x3x8x16locations = new ArrayList<X3x8x16location>();
    	}
    	// Duplicates are kept: calling this twice with the same list of three records leaves six
    	// entries.
    	this.x3x8x16locations.addAll(x3x8x16locations);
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
        // Only serviceId is mixed in, matching the single field that equals compares; for example,
        // serviceId 7 adds 7 to 31 times the base hash.
        result = prime * result + ((serviceId == null) ? 0 : serviceId.hashCode());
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
        SerLocation other = (SerLocation)obj;
        
        return Objects.equals(serviceId, other.serviceId);
    }

    /**
     * serviceId 字段Get方法
     *
     * @return serviceId
     */
    public Integer getServiceId() {
        return serviceId;
    }

    /**
     * x3x8x16 位置信息 字段get方法
     *
     * @return x3x8x16 位置信息
     */
    public Collection<X3x8x16location> getX3x8x16locations() {
        return x3x8x16locations;
    }

    /**
     * serviceId 字段Set方法
     */
    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * x3x8x16 位置信息 字段set方法
     */
    public void setX3x8x16locations(Collection<X3x8x16location> x3x8x16locations) {
        this.x3x8x16locations = x3x8x16locations;
    }    
}
