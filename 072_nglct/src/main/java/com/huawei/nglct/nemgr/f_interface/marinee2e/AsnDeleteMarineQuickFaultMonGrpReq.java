/*
 * Delete request carrying a userID and the monGrpList of quick-fault entries to remove, the non-HB
 * counterpart of the hbMonGrpList request.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDeleteMarineQuickFaultMonGrpReq extends BaseFStruct
{
	public BigInteger userID;
	
	public AsnMarineQuickFaultMonGrpList	monGrpList;
	
	public	AsnDeleteMarineQuickFaultMonGrpReq()
	{
		monGrpList	= new	AsnMarineQuickFaultMonGrpList();
	}
	
	public	AsnDeleteMarineQuickFaultMonGrpReq(AsnDeleteMarineQuickFaultMonGrpReq arg)
	{
		monGrpList	= new	AsnMarineQuickFaultMonGrpList();
		// monGrpList exists before copy(arg) runs.
		copy(arg);
	}	
}
