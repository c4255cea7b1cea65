/*
 * Holds neID, plus strFDN and strMOC as raw byte arrays and an optional poSerialNum.
 * AsnPTNGetPortByFdnReq has the same fields.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_if;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPTNGetFdnByPortRsp extends BaseFStruct {
	
	public BigInteger neID;
	public byte[] strFDN;
	public byte[] strMOC;
	
	/**
	 * Only poSerialNum is optional here; strFDN and strMOC carry no annotation.
	 */
	@Optional(tagClass=0, value=4)
	public byte[] poSerialNum;

	public AsnPTNGetFdnByPortRsp() {}
	public AsnPTNGetFdnByPortRsp(AsnPTNGetFdnByPortRsp o) {copy(o);}
	
}
