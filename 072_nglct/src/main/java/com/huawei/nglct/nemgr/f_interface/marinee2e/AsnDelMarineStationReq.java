/*
 * Holds a delete-stations request: a userID and the IDs of the stations to remove.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDelMarineStationReq extends BaseFStruct 
{
	public BigInteger userID;
	
	public AsnIntList	stationIDList;
	
	public	AsnDelMarineStationReq()
	{
		stationIDList	= new	AsnIntList();
	}
	
	public	AsnDelMarineStationReq(AsnDelMarineStationReq arg)
	{
		stationIDList	= new	AsnIntList();
		// The list is allocated first, so copy(arg) never meets a null field.
		copy(arg);
	}	
}
