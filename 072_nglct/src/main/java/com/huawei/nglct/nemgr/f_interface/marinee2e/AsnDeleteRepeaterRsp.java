/*
 * Response to a repeater delete, holding one AsnSingleReturn result that both constructors
 * allocate, the copying one before calling copy(arg).
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDeleteRepeaterRsp extends BaseFStruct 
{
	public AsnSingleReturn result;
	
	public	AsnDeleteRepeaterRsp()
	{
		result		= new	AsnSingleReturn();
	}
	
	 public	AsnDeleteRepeaterRsp(AsnDeleteRepeaterRsp arg)
	{
		result		= new	AsnSingleReturn();
		copy(arg);
	}	
}
