/*
 * Request holding a user id and the AsnPTNMCLAGInfo entries to fetch; getObjList hands those
 * entries out as a Vector.
 */
package com.huawei.trans.asn.lag;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnPTNGetMCLAGReq extends BaseFStruct
{
	public BigInteger userID;
	public AsnPTNMCLAGInfoList mcLagList = new AsnPTNMCLAGInfoList();

	public AsnPTNGetMCLAGReq()
	{
    }

	public AsnPTNGetMCLAGReq(AsnPTNGetMCLAGReq pAsnPTNGetMCLAGReq)
	{
			copy(pAsnPTNGetMCLAGReq);
	 }

	public Vector<AsnPTNMCLAGInfo> getObjList()
	{			
		// A new Vector with shared elements, so adding or removing on it does not reach mcLagList.
		return new Vector<AsnPTNMCLAGInfo>(mcLagList);		
	}
}
