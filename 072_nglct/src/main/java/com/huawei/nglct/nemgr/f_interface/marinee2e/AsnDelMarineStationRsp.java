/*
 * Response to a delete-stations request, carrying one AsnSingleReturn result; both constructors
 * allocate it, and the copying one does so before calling copy(arg).
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDelMarineStationRsp extends BaseFStruct 
{
	public AsnSingleReturn result;
	
	public	AsnDelMarineStationRsp()
	{
		result		= new	AsnSingleReturn();
	}
	
	 public	AsnDelMarineStationRsp(AsnDelMarineStationRsp arg)
	{
		result		= new	AsnSingleReturn();
		copy(arg);
	}	
}
