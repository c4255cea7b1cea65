/*
 * Response to an electrical-cable delete, holding one AsnSingleReturn result that both
 * constructors create, the copying one doing so before copy(arg).
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDelStnEleCableRsp extends BaseFStruct 
{
	public AsnSingleReturn result;
	
	public	AsnDelStnEleCableRsp()
	{

		result		= new	AsnSingleReturn();
	}
	
	 public	AsnDelStnEleCableRsp(AsnDelStnEleCableRsp arg)
	{
		result		= new	AsnSingleReturn();
		copy(arg);
	}	
}
