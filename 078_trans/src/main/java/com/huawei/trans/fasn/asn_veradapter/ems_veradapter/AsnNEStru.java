/*
 * One NE entry made of an NE ID plus an optional list of BigInteger board values; AsnNEStruList
 * collects these and AsnGetOpObjRsp carries that list.
 */
package com.huawei.trans.fasn.asn_veradapter.ems_veradapter;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnNEStru extends BaseFStruct{
	public BigInteger neID;

	/**
	 * Without an initializer boardList is null until assigned, so readers must check it first.
	 */
	@Optional(value=16,tagClass=0)
	public AsnBoardStruList boardList;

	public AsnNEStru() {
		
	}

	public AsnNEStru(AsnNEStru arg) {
		copy(arg);
	}
}
