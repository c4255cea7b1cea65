/*
 * Request with three BigInteger fields, userID, neID and slotID, each null until set. It has no
 * nested structures.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_if;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPTNGetXDSLPortResReq extends BaseFStruct {

	public BigInteger userID;
	public BigInteger neID;
	public BigInteger slotID;
	
	public AsnPTNGetXDSLPortResReq() {}
	public AsnPTNGetXDSLPortResReq(AsnPTNGetXDSLPortResReq o) {copy(o);}
	
}
