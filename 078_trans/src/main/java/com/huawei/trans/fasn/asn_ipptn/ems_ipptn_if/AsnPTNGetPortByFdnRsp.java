/*
 * Holds neID and an AsnPTNCommonPort, matching AsnPTNGetFdnByPortReq. The port is created at
 * construction and starts non-null, while neID starts null.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_if;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPTNGetPortByFdnRsp extends BaseFStruct {
	
	public BigInteger neID;
	public AsnPTNCommonPort port = new AsnPTNCommonPort();
	
	public AsnPTNGetPortByFdnRsp() {}
	public AsnPTNGetPortByFdnRsp(AsnPTNGetPortByFdnRsp o) {copy(o);}
	
}
