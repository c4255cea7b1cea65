/*
 * Request for a CP report over the slots listed per NE, tagged with user and mission ids;
 * getObjList hands those per-NE entries to AsnMultiNEUtil callers.
 */
package com.huawei.trans.asn.inventory;

import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnGetCPResInfoReportReq extends BaseFStruct implements AsnMultiNEUtil
{
	public BigInteger userID;
	public BigInteger missionID;
	public AsnNESlotsList neSlotIDList = new AsnNESlotsList();
	
	public AsnGetCPResInfoReportReq()
	{
    }	

	public AsnGetCPResInfoReportReq(AsnGetCPResInfoReportReq pAsnGetCpResInfoReportReq)
	{
			copy(pAsnGetCpResInfoReportReq);
	 }

	@Override
	public Vector<AsnNESlots> getObjList()
	{			
		// A fresh Vector holding the same AsnNESlots objects, so adding or removing on it leaves
		// neSlotIDList unchanged.
		return new Vector<AsnNESlots>(neSlotIDList);		
	}
}
