/*
 * Query request naming userID and one hbMonGrpID to fetch; both BigInteger fields start null in
 * the no-argument constructor unless set by copy(arg) or assignment.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetMarineHBQuickFaultMonGrpReq extends BaseFStruct
{
	public BigInteger userID;
	public BigInteger hbMonGrpID;
	
	public	AsnGetMarineHBQuickFaultMonGrpReq()
	{
		
	}
	
	public	AsnGetMarineHBQuickFaultMonGrpReq(AsnGetMarineHBQuickFaultMonGrpReq arg)
	{
		copy(arg);
	}	
}
