package com.huawei.vmf.adapter.fservice.cgn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * VmfMO for CGNInstanceTable
 * 
 */
public class CGNInstanceTable extends VmfMO {
	/**
	 * Identity is the instanceName and instanceType pair; instId does not affect equals or
	 * hashCode.
	 */
	private static final long serialVersionUID = 9102311115899707465L;

	// Instance Type
	public static final class INSTANCE_TYPE_ENUM {
		/**
		 * NAT
		 */
		public static final Integer NAT = 0;
		/**
		 * DS_LITE
		 */
		public static final Integer DS_LITE = 2;
		/**
		 * NAT64
		 */
		public static final Integer NAT64 = 3;
	}

	private String instanceName;
	private Integer instanceType;
	private Integer instId;

	public static final String INSTANCE_NAME = "instanceName";
	public static final String INSTANCE_TYPE = "instanceType";
	public static final String INST_ID = "instId";

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.huawei.vmf.adapter.fservice.model.VmfMO#getFeatureName()
	 */
	@Override
	public FeatureName getFeatureName() {
		return FeatureName.CGN;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final Integer prime = 31;
		Integer result = super.hashCode();
		// Only instanceName is multiplied by 31; instanceType is added unscaled, so the two fields
		// are weighted differently.
		result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode())
				+ ((instanceType == null) ? 0 : instanceType.hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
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

		CGNInstanceTable other = (CGNInstanceTable) obj;
		// Both fields are compared null-tolerantly, matching the fields used in hashCode.
		return Objects.equals(instanceName, other.instanceName)
				&& Objects.equals(instanceType, other.instanceType);
	}

	/**
	 * @Title: getInstanceName
	 * @Description: Getter方法
	 * @return: String
	 */
	public String getInstanceName() {
		return instanceName;
	}

	/**
	 * @Title: getInstanceType
	 * @Description: Getter方法
	 * @return: Integer
	 */
	public Integer getInstanceType() {
		return instanceType;
	}

	/**
	 * @Title: getInstId
	 * @Description: Getter方法
	 * @return: Integer
	 */
	public Integer getInstId() {
		return instId;
	}

	/**
	 * @Title: setInstanceName
	 * @Description: Setter方法
	 * @param: @param instanceName
	 */
	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	/**
	 * @Title: setInstanceType
	 * @Description: Setter方法
	 * @param: @param instanceType
	 */
	public void setInstanceType(Integer instanceType) {
		this.instanceType = instanceType;
	}

	/**
	 * @Title: setInstId
	 * @Description: Setter方法
	 * @param: @param instId
	 */
	public void setInstId(Integer instId) {
		this.instId = instId;
	}
}
