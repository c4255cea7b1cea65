/*
 * Same request shape as the CP report request, with user id, mission id and per-NE slot lists,
 * here for SFP queries.
 */
package com.huawei.trans.asn.inventory;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnQuerySFPInfoReq extends BaseFStruct 
{
	public BigInteger userID;
	public BigInteger missionID;
	public AsnNESlotsList neSlotIDList = new AsnNESlotsList();
	
	public AsnQuerySFPInfoReq()
	{
    }
	public AsnQuerySFPInfoReq(AsnQuerySFPInfoReq pAsnQuerySFPInfoReq)
	{
			copy(pAsnQuerySFPInfoReq);
	}
	
	public Vector<AsnNESlots> getObjList()
	{
		return new Vector<AsnNESlots>(neSlotIDList);
	}
}
