/*
 * Request to delete the entries in psuList for userID; both constructors allocate psuList, the
 * copying one before copy(arg).
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDeleteMarinePSUReq extends BaseFStruct 
{
	public BigInteger userID;

	public AsnMarinePSUList psuList;
	
	public	AsnDeleteMarinePSUReq()
	{
		psuList	= new	AsnMarinePSUList();
	}
	
	public	AsnDeleteMarinePSUReq(AsnDeleteMarinePSUReq arg)
	{
		psuList	= new	AsnMarinePSUList();
		copy(arg);
	}	
}
