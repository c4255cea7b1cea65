/*
 * Response to a CTB delete, carrying one overall AsnSingleReturn and an AsnMarineReturnList in
 * delResultList.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDeleteMarineCTBRsp extends BaseFStruct 
{
	public AsnSingleReturn  result;
	public AsnMarineReturnList delResultList;
	
	public	AsnDeleteMarineCTBRsp()
	{
		result		= new	AsnSingleReturn();
		delResultList	= new AsnMarineReturnList();
	}
	
	 public	AsnDeleteMarineCTBRsp(AsnDeleteMarineCTBRsp arg)
	{
		result		= new	AsnSingleReturn();
		delResultList	= new AsnMarineReturnList();
		// Both members are allocated before copy(arg), matching the no-argument constructor, so
		// neither is null when it runs.
		copy(arg);
	}	
}
