/*
 * Holds one loopback-detection response for a single VLAN of a tested port, grouped by its
 * TELoopbackRspKeyBean. A new bean starts with result 0, received type and ID -1, and close status
 * 1; TEGetElanLoopbackResultBean shows a received ID of -1 as "/". Equality and hash cover all six
 * fields, which decides whether TEGetLoopbackCache treats two beans as duplicates.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

/**
 * ELAN环回检测测试结果返回对象<br/>
 * 
 *
 */

public class TELoopbackRspBean {

	/**
	 * 成员变量：vlanID
	 */
	private int vlanID;

	/**
	 * 成员变量：存储测试结果
	 */
	private byte result = 0;

	/**
	 * 成员变量：存储测试端口反馈的路由类型，类型UNI/NNI
	 */
	private int receivedInfType = -1;
	
	/**
	 * 成员变量：存储测试端口反馈的路由端口号
	 */
	private int receivedInfID = -1;
	
	/**
	 * 成员变量：本端端口使能情况
	 */
	private byte closeStatus = 1;

	/**
	 * 成员变量：返回关键字对象
	 */
	private TELoopbackRspKeyBean key;
	// 构造函数之一
	public TELoopbackRspBean() {
	}

	// 构造函数之二
	public TELoopbackRspBean(TELoopbackRspKeyBean key, int vlanID) {
		// The no-argument constructor leaves key null, so a key must be set before the bean is
		// hashed, compared or added to the cache, since hashCode and equals call key methods
		// without a null check.
		this.key = key;
		this.vlanID = vlanID;
	}

	/**
	 * 获取vlanID<br/>
	 * 
	 * @return vlanID<br/>
	 */
	public int getVlanID() {
		return vlanID;
	}

	/**
	 * SetVlanID<br/>
	 * 
	 * @param vlanID vlanID<br/>
	 */
	public void setVlanID(int vlanID) {
		this.vlanID = vlanID;
	}

	/**
	 * 获取测试结果状态码<br/>
	 * 
	 * @return 测试结果状态码<br/>
	 */
	public byte getResult() {
		return result;
	}

	/**
	 * 设置测试结果状态码<br/>
	 * 
	 * @param result 测试结果状态码<br/>
	 */
	public void setResult(byte result) {
		this.result = result;
	}

	/**
	 * 获取测试端口数据的路由类型<br/>
	 * 
	 * @return 测试端口路由类型<br/>
	 */
	public int getReceivedInfType() {
		return receivedInfType;
	}

	/**
	 * 设置数据受测端口的路由类型<br/>
	 * 
	 * @param receivedInfType 路由类型<br/>
	 */
	public void setReceivedInfType(int receivedInfType) {
		this.receivedInfType = receivedInfType;
	}

	/**
	 * 获取测试数据路由端口号<br/>
	 * 
	 * @return 测试数据路由端口号<br/>
	 */
	public int getReceivedInfID() {
		return receivedInfID;
	}

	/**
	 * 设置测试数据路由端口号<br/>
	 * 
	 * @param receivedInfID 测试数据路由端口号<br/>
	 */
	public void setReceivedInfID(int receivedInfID) {
		this.receivedInfID = receivedInfID;
	}

	/**
	 * 获取本端端口使能状态<br/>
	 * 
	 * @return  本端端口使能状态<br/>
	 */
	public byte getCloseStatus() {
		return closeStatus;
	}

	/**
	 * 设置本端端口使能状态<br/>
	 * 
	 * @param closeStatus 状态码<br/>
	 */
	public void setCloseStatus(byte closeStatus) {
		this.closeStatus = closeStatus;
	}

	/**
	 * 获取关键字对象<br/>
	 * 
	 * @return 关键字<br/>
	 */
	public TELoopbackRspKeyBean getKey() {
		return key;
	}

	/**
	 * 设置关键字<br/>
	 * 
	 * @param key 关键字<br/>
	 */
	public void setKey(TELoopbackRspKeyBean key) {
		this.key = key;
	}

	/**
	 * Combines the key hash with the five numeric fields; a field changed after the bean is in the
	 * cache changes its hash and equality.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + key.hashCode();
		result = prime * result + vlanID;
		result = prime * result + this.result;
		result = prime * result + receivedInfType;
		result = prime * result + receivedInfID;
		result = prime * result + closeStatus;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		TELoopbackRspBean other = (TELoopbackRspBean) obj;
		// Compared first, so beans of different tests are unequal whatever their VLAN values.
		if (!key.equals(other.getKey())) {
			return false;
		}
		if (vlanID != other.vlanID) {
			return false;
		}
		if (result != other.result) {
			return false;
		}
		if (receivedInfType != other.receivedInfType) {
			return false;
		}
		if (receivedInfID != other.receivedInfID) {
			return false;
		}
		if (closeStatus != other.closeStatus) {
			return false;
		}
		return true;
	}

}
