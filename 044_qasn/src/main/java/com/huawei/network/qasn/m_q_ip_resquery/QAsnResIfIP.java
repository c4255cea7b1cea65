/*
 * Holds one interface IPv4 address entry as public fields, and the copy constructor passes the
 * other instance to the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 接口IPv4地址：接口、地址类型、是否主地址、地址、网络地址及掩码
 */
@NiClass
public class QAsnResIfIP extends BaseFStruct {
	public BigInteger iResID;
	public int iDevID;
	public BigInteger iIPAddrType;
	public BigInteger iIsPrimary;
	/**
	 * The three address fields are byte arrays that start null until they are assigned.
	 */
	public byte[] strIPAddr;
	public byte[] strNetAddr;
	public byte[] strSubnetMask;

	public QAsnResIfIP() {
	}

	public QAsnResIfIP(QAsnResIfIP other) {
		copy(other);
	}
}
