/*
 * List whose elements are plain BigInteger values instead of BaseFStruct subclasses;
 * AsnGetCpMenuRsp exposes it as menuList.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpackresource;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * BigInteger list
 * 
 *
 */
@NiClass
public class AsnNeCpMenuList extends BaseFStructList<BigInteger> {

	private static final long serialVersionUID = 2935136224709283802L;

	public AsnNeCpMenuList() {
	}

	public AsnNeCpMenuList(AsnNeCpMenuList rhs) {
		copy(rhs);
	}
}
