/*
 * Names a service group through a single string property, as a model object for the BRASVAS
 * feature. Equality and hashing add serviceGroupName to the base class comparison. Groups with the
 * same name and the same base state are interchangeable as map keys or set members.
 */
package com.huawei.vmf.adapter.fservice.brasvas.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class ServiceGroup extends VmfMO {
    private static final long serialVersionUID = 8038189834190062360L;


	@Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASVAS;
    }

    public static final String SERVICEGROUPNAME = "serviceGroupName";

    private String serviceGroupName;

    @Override
    public int hashCode() {
		Integer prime = 31;
		Integer result = super.hashCode();
		// A null name adds 0, so the hash becomes 31 times the base value.
		result = prime * result + ((serviceGroupName == null) ? 0 : serviceGroupName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ServiceGroup other = (ServiceGroup) obj;
		return Objects.equals(serviceGroupName, other.serviceGroupName);		
	}

	/**
     * 服务组名称
     */
    public String getServiceGroupName() {
        return serviceGroupName;
    }

    /**
     * 服务组名称
     */
    public void setServiceGroupName(String serviceGroupName) {
        this.serviceGroupName = serviceGroupName;
    }

}
