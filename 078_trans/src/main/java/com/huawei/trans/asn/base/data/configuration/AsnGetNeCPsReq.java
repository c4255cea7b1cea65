/*
 * Request that carries a user ID and a list of NE IDs. userID starts null while the list starts
 * empty, and copying is delegated to the inherited copy.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

/***
 * 获取网元的单板信息请求
 */
@NiClass
public class AsnGetNeCPsReq extends BaseFStruct
{
	public BigInteger userID;
	public AsnNEIDList neIDList = new AsnNEIDList();
	
	public AsnGetNeCPsReq()
	{
		
	}
	
	public AsnGetNeCPsReq(AsnGetNeCPsReq arg)
	{
		this.copy(arg);
	}

	/**
	 * Returns the same neIDList object held by this request, not a copy.
	 */
	public Vector<Object> getObjList()
	{
		return neIDList;
	}
}
