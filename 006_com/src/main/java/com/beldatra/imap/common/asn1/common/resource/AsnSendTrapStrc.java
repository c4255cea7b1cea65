/*
 * Describes a trap to send: the trap text as bytes, the driver id, the trap type and the receiving
 * module id, all public fields that start null.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 定义发送TRAP结构体
 **/
@NiClass
public class AsnSendTrapStrc extends BaseFStruct {
	public AsnSendTrapStrc() {
		super();
	}

	public AsnSendTrapStrc(AsnSendTrapStrc other) {
		super();
		copy(other);
	}
	/**
	 * 要发送的TRAP字符串
	 */
	public byte[] strTrapPdu;
	/**
	 * 设备驱动id
	 */
	public java.math.BigInteger ulDevID;
	/**
	 * TRAP类型
	 */
	public java.math.BigInteger ucType;
	/**
	 * 接收模块ID
	 */
	public java.math.BigInteger ulRecvModuleID;
}
