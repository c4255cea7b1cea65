/*
 * Request to delete marine CTB entries for the user in userID, listed in ctbList.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDeleteMarineCTBReq extends BaseFStruct 
{
	public BigInteger userID;
	
	public AsnMarineCTBList	ctbList;
	
	public	AsnDeleteMarineCTBReq()
	{
		ctbList = new	AsnMarineCTBList();
	}
	
	public	AsnDeleteMarineCTBReq(AsnDeleteMarineCTBReq arg)
	{
		ctbList = new	AsnMarineCTBList();
		// ctbList is already allocated when copy(arg) runs.
		copy(arg);
	}	
}
