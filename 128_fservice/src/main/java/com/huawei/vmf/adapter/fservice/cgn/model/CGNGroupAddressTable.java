package com.huawei.vmf.adapter.fservice.cgn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * VmfMO for CGNGroupAddressTable
 * 
 */
public class CGNGroupAddressTable extends VmfMO {

	/**
	 * Identity is the instanceName and addressGroupName pair; instanceType and the two indexes do
	 * not affect equals or hashCode.
	 */
	private static final long serialVersionUID = 6604850505474880832L;

	// 业务类型
	public static final class INSTANCE_TYPE_ENUM {
		private static final long serialVersionUID = 1L;
		/**
		 * NAT
		 */
		public static final Integer NAT = 0;

	}

	/*
	 * 业务类型， 0:NAT
	 */
	private Integer instanceType;
	// 业务实例索引
	private Integer instanceIndex;
	// Address group的索引
	private Integer addressGroupIndex;
	// 业务实例名称
	private String instanceName;
	// Address group的名称
	private String addressGroupName;

	public static final String INSTANCE_TYPE = "instanceType";
	public static final String INSTANCE_INDEX = "instanceIndex";
	public static final String ADDRESS_GROUP_INDEX = "addressGroupIndex";
	public static final String INSTANCE_NAME = "instanceName";
	public static final String ADDRESS_GROUP_NAME = "addressGroupName";

	/**
	 * @Title: setInstanceType
	 * @Description: Setter方法
	 * @param: @param instanceType
	 */
	public void setInstanceType(Integer instanceType) {
		// A null type is stored as -1, so getInstanceType never returns null after this setter
		// runs.
		if (null == instanceType) {
			this.instanceType = -1;
		} else {
			this.instanceType = instanceType;
		}
	}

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
		// Both name hashes are summed after one multiply by 31, so swapping the two names gives
		// the same hash; equals still tells them apart.
		result = prime * result
				+ ((instanceName == null) ? 0 : instanceName.hashCode())
				+ ((addressGroupName == null) ? 0 : addressGroupName.hashCode());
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

		CGNGroupAddressTable other = (CGNGroupAddressTable) obj;
		// Only the two names are compared, matching the fields used in hashCode.
		return Objects.equals(instanceName, other.instanceName)
				&& Objects.equals(addressGroupName, other.addressGroupName);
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
	 * @Title: getInstanceIndex
	 * @Description: Getter方法
	 * @return: Integer
	 */
	public Integer getInstanceIndex() {
		return instanceIndex;
	}

	/**
	 * @Title: getAddressGroupIndex
	 * @Description: Getter方法
	 * @return: Integer
	 */
	public Integer getAddressGroupIndex() {
		return addressGroupIndex;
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
	 * @Title: getAddressGroupName
	 * @Description: Getter方法
	 * @return: String
	 */
	public String getAddressGroupName() {
		return addressGroupName;
	}

	/**
	 * @Title: setInstanceIndex
	 * @Description: Setter方法
	 * @param: @param instanceIndex
	 */
	public void setInstanceIndex(Integer instanceIndex) {
		this.instanceIndex = instanceIndex;
	}

	/**
	 * @Title: setAddressGroupIndex
	 * @Description: Setter方法
	 * @param: @param addressGroupIndex
	 */
	public void setAddressGroupIndex(Integer addressGroupIndex) {
		this.addressGroupIndex = addressGroupIndex;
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
	 * @Title: setAddressGroupName
	 * @Description: Setter方法
	 * @param: @param addressGroupName
	 */
	public void setAddressGroupName(String addressGroupName) {
		this.addressGroupName = addressGroupName;
	}
}
