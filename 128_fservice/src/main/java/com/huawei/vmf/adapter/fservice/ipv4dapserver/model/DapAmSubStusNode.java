/*
 * A record for one subnet inside a named address pool. It holds the subnet's status flag, client
 * pool name, service type, address count and start and end addresses. It extends VmfMO and reports
 * the IPV4DAPSERVER feature. Identity is the inherited state plus poolName and subnetId, used the
 * same way in equals and hashCode, so other fields can differ between equal objects. The public
 * string constants mirror the field names, and the nested class names the three status codes.
 */
package com.huawei.vmf.adapter.fservice.ipv4dapserver.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class DapAmSubStusNode extends VmfMO {

	private static final long serialVersionUID = 6861422894918669565L;
	
	/**
	 * Each constant's text matches the name of one private field below.
	 */
	public static final String POOL_NAME = "poolName";

	public static final String SUBNET_ID = "subnetId";

	public static final String STATUS_FLAG = "statusFlag";

	public static final String CLIENT_POOL_NAME = "clientPoolName";

	public static final String SERVICE_TYPE = "serviceType";

	public static final String TOTAL_ADDRESS_NUM = "totalAddressNum";

	public static final String START_ADDRESS = "startAddress";

	public static final String END_ADDRESS = "endAddress";
	
	/**
	 * 地址池名称
	 */
	private String poolName;

	/**
	 * 子网ID
	 */
	private Integer subnetId;

	/**
	 * 子网状态标记 0-已使用；1-未使用；2-锁定
	 */
	private Integer statusFlag;

	/**
	 * 接入客户的接入池名称
	 */
	private String clientPoolName;

	/**
	 * 新业务类型
	 */
	private String serviceType;

	/**
	 * 子网中总共地址个数
	 */
	private Integer totalAddressNum;

	/**
	 * 子网开始地址
	 */
	private String startAddress;

	/**
	 * 子网结束地址
	 */
	private String endAddress;
	
	/**
	 * 描 述:子网状态标记<br/>
	 */
	public static final class STATUS_FLAG_ENUM {

		private static final long serialVersionUID = 1L;

		// 已使用
		public static final Integer USED = 0;

		// 未使用
		public static final Integer IDLE= 1;

		// 锁定
		public static final Integer BLOCK= 2;

	}

	/**
	 * Returns the same feature constant as DapAmSubnetInfoNode, which holds collections of these
	 * nodes.
	 */
	@Override
	public FeatureName getFeatureName() {
		return FeatureName.IPV4DAPSERVER;
	}

	@Override
	public int hashCode() {
		// Example: with super.hashCode() 3, poolName null and subnetId 7, the result is 31*3+0 =
		// 93, then 31*93+7 = 2890.
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((poolName == null) ? 0 : poolName.hashCode());
		result = prime * result + ((subnetId == null) ? 0 : subnetId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// VmfMO's equals must succeed first, and the class must match exactly. After that, only
		// poolName and subnetId decide, with nulls on both sides counting as equal.
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		DapAmSubStusNode other = (DapAmSubStusNode) obj;
		return Objects.equals(poolName, other.poolName) && Objects.equals(subnetId, other.subnetId);
	}

	@Override
	public String toString() {
		// Prints devID and vrID through inherited getters, then every field declared here. Null
		// values show as "null".
		StringBuilder builder = new StringBuilder();
		builder.append("DapAmSubStusNode [devID=").
				append(this.getDevID()).
				append(", vrID=").append(this.getVrID()).
				append(", poolName=").append(poolName).
				append(", subnetId=").append(subnetId).
				append(", statusFlag=").append(statusFlag).
				append(", clientPoolName=").append(clientPoolName).
				append(", serviceType=").append(serviceType).
				append(", totalAddressNum=").append(totalAddressNum).
				append(", startAddress=").append(startAddress).
				append(", endAddress=").append(endAddress).append("]");
		return builder.toString();
	}

	public String getPoolName() {
		return poolName;
	}

	public Integer getSubnetId() {
		return subnetId;
	}

	public Integer getStatusFlag() {
		return statusFlag;
	}

	public String getClientPoolName() {
		return clientPoolName;
	}

	public String getServiceType() {
		return serviceType;
	}

	public Integer getTotalAddressNum() {
		return totalAddressNum;
	}

	public String getStartAddress() {
		return startAddress;
	}

	public String getEndAddress() {
		return endAddress;
	}

	public void setPoolName(String poolName) {
		this.poolName = poolName;
	}

	public void setSubnetId(Integer subnetId) {
		this.subnetId = subnetId;
	}

	/**
	 * Takes any Integer, including null or a number outside the codes in STATUS_FLAG_ENUM. No
	 * check is made.
	 */
	public void setStatusFlag(Integer statusFlag) {
		this.statusFlag = statusFlag;
	}

	public void setClientPoolName(String clientPoolName) {
		this.clientPoolName = clientPoolName;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public void setTotalAddressNum(Integer totalAddressNum) {
		this.totalAddressNum = totalAddressNum;
	}

	public void setStartAddress(String startAddress) {
		this.startAddress = startAddress;
	}

	public void setEndAddress(String endAddress) {
		this.endAddress = endAddress;
	}
}
