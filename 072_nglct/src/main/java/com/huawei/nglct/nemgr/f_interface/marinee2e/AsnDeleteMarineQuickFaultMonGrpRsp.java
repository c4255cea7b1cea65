/*
 * Response to a monGrpList delete, with one AsnSingleReturn result that each constructor creates,
 * the copying one before it calls copy(arg).
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDeleteMarineQuickFaultMonGrpRsp extends BaseFStruct 
{
	public AsnSingleReturn result;
	
	public	AsnDeleteMarineQuickFaultMonGrpRsp()
	{
		result		= new	AsnSingleReturn();
	}
	
	 public	AsnDeleteMarineQuickFaultMonGrpRsp(AsnDeleteMarineQuickFaultMonGrpRsp arg)
	{
		result		= new	AsnSingleReturn();
		copy(arg);
	}	
}
