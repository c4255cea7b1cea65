/*
 * Response to an hbMonGrpList delete, holding a single AsnSingleReturn result that each
 * constructor allocates, the copying one before it calls copy(arg).
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDeleteMarineHBQuickFaultMonGrpRsp extends BaseFStruct 
{
	public AsnSingleReturn result;
	
	public	AsnDeleteMarineHBQuickFaultMonGrpRsp()
	{
		result		= new	AsnSingleReturn();
	}
	
	 public	AsnDeleteMarineHBQuickFaultMonGrpRsp(AsnDeleteMarineHBQuickFaultMonGrpRsp arg)
	{
		result		= new	AsnSingleReturn();
		copy(arg);
	}	
}
