/*
 * Delete request carrying a userID and the hbMonGrpList of entries to remove.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDeleteMarineHBQuickFaultMonGrpReq extends BaseFStruct
{
	public BigInteger userID;
	
	public AsnMarineHBQuickFaultMonGrpList	hbMonGrpList;
	
	public	AsnDeleteMarineHBQuickFaultMonGrpReq()
	{
		hbMonGrpList	= new	AsnMarineHBQuickFaultMonGrpList();
	}
	
	public	AsnDeleteMarineHBQuickFaultMonGrpReq(AsnDeleteMarineHBQuickFaultMonGrpReq arg)
	{
		hbMonGrpList	= new	AsnMarineHBQuickFaultMonGrpList();
		// hbMonGrpList is created before copy(arg), as in the no-argument constructor, so the copy
		// starts from a non-null list.
		copy(arg);
	}	
}
