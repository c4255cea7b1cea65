/*
 * Record for a named prefix filter, with its permit and deny counts held as BigInteger.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPrefixFilter extends BaseFStruct {
	public byte[] name;
	public BigInteger permitCnt;
	public BigInteger denyCnt;
	
	public AsnPrefixFilter(){
		super();
	}
	public AsnPrefixFilter(final AsnPrefixFilter rhs) {
		// The fields start null; copy then takes their values from rhs.
		copy(rhs);
	}

}
