/*
 * Request to delete, for userID and the cable in cableID, the entries whose IDs are in rptIDList.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDeleteRepeaterReq extends BaseFStruct 
{
	public BigInteger userID;
	public BigInteger 			cableID;
	public AsnIntList 	rptIDList;
	
	public	AsnDeleteRepeaterReq()
	{
		rptIDList = new AsnIntList();
	}
	
	public	AsnDeleteRepeaterReq(AsnDeleteRepeaterReq arg)
	{
		rptIDList = new AsnIntList();
		// rptIDList is allocated before copy(arg) runs.
		copy(arg);
	}	
}
