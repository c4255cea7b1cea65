/*
 * Identifies one loopback test by service index, sending interface type and ID, and test sequence.
 * Response beans carry it, and TELoopbackEndNoticeHandler stores it in the detect-status map.
 * TEGetElanLoopbackResultBean builds an equal one from its input to find both, so equals and
 * hashCode over these four fields decide every match.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

/**
 *  ELAN环回检测结果反馈对象的key
 */

public class TELoopbackRspKeyBean {
	
	/**
	 * 成员变量：返回对象的服务号
	 */
	private String serverIndex;
	
	/**
	 * 成员变量：返回对象的测试端口的路由类型，允许值为：UNI/NNI
	 */
	private int sendInfType;
	
	/**
	 * 成员变量：返回对象的测试端口的路由端口号<br/>
	 */
	private int sendInfID;

	/**
	 * Compared as a string, so "01" and "1" are different sequences.
	 */
	private String sequence; // 测试序列号
	
	/**
	 * 设置服务号、测试端口的路由类型，路由号，测试序列号<br/>
	 * 
	 * @param serverIndex 服务号<br/>
	 * @param sendInfType 返回路由类型<br/>
	 * @param sendInfID 返回路由号<br/>
	 * @param sequence 返回测试序列号<br/>
	 */
	public TELoopbackRspKeyBean(String serverIndex, int sendInfType, int sendInfID,String sequence){
		// Fields are stored as given; null strings are allowed, and equals and hashCode handle
		// them.
		this.serverIndex = serverIndex;
		this.sendInfType = sendInfType;
		this.sendInfID = sendInfID;
		this.sequence = sequence;
	}
	// 无参构造器
	public TELoopbackRspKeyBean(){}

	/**
	 * 获取服务号<br/>
	 * 
	 * @return 服务号<br/>
	 */
	public String getServerIndex() {
		return serverIndex;
	}

	/**
	 * 设置服务号<br/>
	 * 
	 * @param serverIndex 服务号<br/>
	 */
	public void setServerIndex(String serverIndex) {
		this.serverIndex = serverIndex;
	}

	/**
	 * 获取数据发送端口路由类型<br/>
	 * 
	 * @return 发送端口路由类型<br/>
	 */
	public int getSendInfType() {
		return sendInfType;
	}

	/**
	 * 设置数据测试的端口路由类型<br/>
	 * 
	 * @param sendInfType 测试端口路由类型<br/>
	 */
	public void setSendInfType(int sendInfType) {
		this.sendInfType = sendInfType;
	}

	/**
	 * 获取数据发送端口的路由编码<br/>
	 * 
	 * @return 测试端口路由编码<br/>
	 */
	public int getSendInfID() {
		return sendInfID;
	}

	/**
	 * 设置数据测试端口的路由编码<br/>
	 * 
	 * @param sendInfID 测试端口路由编码<br/>
	 */
	public void setSendInfID(int sendInfID) {
		this.sendInfID = sendInfID;
	}

	/**
	 * 获取测试序列号<br/>
	 * 
	 * @return 序列号<br/>
	 */
	public String getSequence() {
		return sequence;
	}

	/**
	 * 设置测试序列号<br/>
	 * 
	 * @param sequence 测试序列号<br/>
	 */
	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	/**
	 * 获取返回对象的哈希码<br/>
	 * 
	 * @return 哈希值<br/>
	 */
	@Override
	public int hashCode() {
		// Uses all four fields, with 0 for a null string, so keys that are equal under equals
		// always hash the same and work as HashMap keys.
		final int prime = 31;
		int result = 1;
		result = prime * result + sendInfID;
		result = prime * result + sendInfType;
		result = prime * result
				+ ((sequence == null) ? 0 : sequence.hashCode());
		result = prime * result
				+ ((serverIndex == null) ? 0 : serverIndex.hashCode());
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
		TELoopbackRspKeyBean other = (TELoopbackRspKeyBean) obj;
		if (sendInfID != other.sendInfID) {
			return false;
		}
		if (sendInfType != other.sendInfType) {
			return false;
		}
		// A null sequence equals only another null sequence, and the same rule holds for the
		// service index below.
		if (sequence == null) {
			if (other.sequence != null) {
				return false;
			}
		} else if (!sequence.equals(other.sequence)) {
			return false;
		}
		if (serverIndex == null) {
			if (other.serverIndex != null) {
				return false;
			}
		} else if (!serverIndex.equals(other.serverIndex)) {
			return false;
		}
		return true;
	}
}
