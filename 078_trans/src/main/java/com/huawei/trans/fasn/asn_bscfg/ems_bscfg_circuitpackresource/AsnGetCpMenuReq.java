/*
 * Request made of four BigInteger keys, neID, neType, cpType and slotID, all null until set; it
 * has no nested structures, and its copy constructor delegates to the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpackresource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * struct AsnGetCpMenuReq
 * 
 *
 */
@NiClass
public class AsnGetCpMenuReq extends BaseFStruct {

	public BigInteger neID;
	public BigInteger neType;
	public BigInteger cpType;
	public BigInteger slotID;

	public AsnGetCpMenuReq() {
	}

	public AsnGetCpMenuReq(AsnGetCpMenuReq rhs) {
		copy(rhs);
	}
}
