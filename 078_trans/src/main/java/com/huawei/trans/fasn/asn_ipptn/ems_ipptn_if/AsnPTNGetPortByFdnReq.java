/*
 * Has the same fields and optional tag as AsnPTNGetFdnByPortRsp: neID, strFDN and strMOC are
 * required, and poSerialNum is optional.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_if;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPTNGetPortByFdnReq extends BaseFStruct {
	
	public BigInteger neID;
	public byte[] strFDN;
	public byte[] strMOC;
	
	/**
	 * Uses tag class 0 and value 4, the same as the poSerialNum field of the response type.
	 */
	@Optional(tagClass=0, value=4)
	public byte[] poSerialNum;

	public AsnPTNGetPortByFdnReq() {}
	public AsnPTNGetPortByFdnReq(AsnPTNGetPortByFdnReq o) {copy(o);}
	
}
