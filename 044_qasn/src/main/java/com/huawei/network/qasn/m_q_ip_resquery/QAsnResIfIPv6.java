/*
 * Holds one interface IPv6 address entry as public fields, and the copy constructor passes the
 * other instance to the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 接口IPv6地址：接口、地址、前缀长度、类型、任播标志及状态
 */
@NiClass
public class QAsnResIfIPv6 extends BaseFStruct {
	public BigInteger iResID;
	public int iDevID;
	/**
	 * The address starts null, the BigInteger fields start null, and iDevID starts at 0 until
	 * assigned.
	 */
	public byte[] strIPv6Addr;
	public BigInteger iIPv6AddrPfxLength;
	public BigInteger iIPv6AddrType;
	public BigInteger iIPv6AddrAnycastFlag;
	public BigInteger iIPv6AddrStatus;

	public QAsnResIfIPv6() {
	}

	public QAsnResIfIPv6(QAsnResIfIPv6 other) {
		copy(other);
	}
}
