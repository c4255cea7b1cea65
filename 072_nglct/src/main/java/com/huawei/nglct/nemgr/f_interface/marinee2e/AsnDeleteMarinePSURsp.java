/*
 * Response to a PSU delete with an overall AsnSingleReturn and a delResultList, laid out like the
 * CTB delete response.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDeleteMarinePSURsp extends BaseFStruct 
{
	public AsnSingleReturn   result;
	public AsnMarineReturnList delResultList;
	
	public	AsnDeleteMarinePSURsp()
	{
		result		= new	AsnSingleReturn();
		delResultList = new AsnMarineReturnList();
	}
	
	 public	AsnDeleteMarinePSURsp(AsnDeleteMarinePSURsp arg)
	{
		result		= new	AsnSingleReturn();
		delResultList = new AsnMarineReturnList();
		// Both members exist before copy(arg) runs, as in the no-argument constructor.
		copy(arg);
	}	
}
