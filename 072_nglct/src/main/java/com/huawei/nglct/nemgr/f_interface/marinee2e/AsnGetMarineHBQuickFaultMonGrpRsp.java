/*
 * Answer to the hbMonGrpID query: result holds the outcome and hbMonGrpList the returned entries.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetMarineHBQuickFaultMonGrpRsp extends BaseFStruct 
{
	public AsnSingleReturn result;
	
	public AsnMarineHBQuickFaultMonGrpList	hbMonGrpList;
	
	public	AsnGetMarineHBQuickFaultMonGrpRsp()
	{
		result		= new	AsnSingleReturn();
		hbMonGrpList	= new	AsnMarineHBQuickFaultMonGrpList();
	}
	
	 public	AsnGetMarineHBQuickFaultMonGrpRsp(AsnGetMarineHBQuickFaultMonGrpRsp arg)
	{
		result		= new	AsnSingleReturn();
		hbMonGrpList	= new	AsnMarineHBQuickFaultMonGrpList();
		// Both members are allocated before copy(arg), so the copy starts from the same non-null
		// shape as a default-built response.
		copy(arg);
	}	
}
