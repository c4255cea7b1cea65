/*
 * Holds neID and an AsnPTNCommonPort created at construction. It has the same shape as
 * AsnPTNGetPortByFdnRsp.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_if;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPTNGetFdnByPortReq extends BaseFStruct {
	
	public BigInteger neID;
	public AsnPTNCommonPort port = new AsnPTNCommonPort();
	
	public AsnPTNGetFdnByPortReq() {}
	public AsnPTNGetFdnByPortReq(AsnPTNGetFdnByPortReq o) {copy(o);}
	
}
