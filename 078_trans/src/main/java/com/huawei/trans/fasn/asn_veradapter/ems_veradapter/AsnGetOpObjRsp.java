/*
 * Response structure carrying a result, package counters, a minimum level and a list of AsnNEStru
 * entries, each holding an NE ID and an optional board list.
 */
package com.huawei.trans.fasn.asn_veradapter.ems_veradapter;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetOpObjRsp extends BaseFStruct {
	public AsnSingleReturn result = new AsnSingleReturn();
	
	/**
	 * Both package counters start at zero rather than null, so a freshly built response reads as
	 * package 0 of 0.
	 */
	public BigInteger curPackage = BigInteger.ZERO;
	public BigInteger totalPackage = BigInteger.ZERO;
	
	/**
	 * minLevel has no initializer and stays null until assigned.
	 */
	public BigInteger minLevel;
	
	public AsnNEStruList neList = new AsnNEStruList();

	public AsnGetOpObjRsp() {
		
	}
    public AsnGetOpObjRsp(AsnGetOpObjRsp arg) {
	    copy(arg);
    }
}
