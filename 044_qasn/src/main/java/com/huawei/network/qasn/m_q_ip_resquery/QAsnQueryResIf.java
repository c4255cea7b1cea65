/*
 * Describes one interface resource: its IDs, name strings, type and status codes, MTU, tunnel ID,
 * IP list, and optional VRF ID and name at indexes 0 and 1; the copy constructor uses the
 * inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 接口资源：索引、名称、类型、状态、IP地址及所属VRF
 */
@NiClass
public class QAsnQueryResIf extends BaseFStruct {
	/**
	 * All BigInteger and byte[] members start null and iDevID starts at 0; only lstIfIP is created
	 * empty.
	 */
	public BigInteger iResID;
	public int iDevID;
	public BigInteger iIfIndex;
	public byte[] strIfName;
	public byte[] strIfDescr;
	public byte[] strIfAlias;
	public BigInteger iIfType;
	public BigInteger iAbstractTypeID;
	public BigInteger iMainType;
	public BigInteger iIfMtu;
	public byte[] strIfSpeed;
	public byte[] strIfPhysAddress;
	public BigInteger iIfAdminStatus;
	public BigInteger iIfOperStatus;
	public BigInteger iIfLayer;
	public BigInteger iTunnelID;
	public QAsnResIfIPLst lstIfIP = new QAsnResIfIPLst();
	@Optional(0) public BigInteger poiVrID;
	@Optional(1) public byte[] postrVrName;

	public QAsnQueryResIf() {
	}

	public QAsnQueryResIf(QAsnQueryResIf other) {
		copy(other);
	}
}
