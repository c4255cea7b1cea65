/*
 * Request to delete one station electrical cable, named by stationID, eleCableID and the
 * byte-array eleCableName; the no-argument constructor leaves all four fields null.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class 	AsnDelStnEleCableReq extends BaseFStruct 
{
	public BigInteger userID;
	public BigInteger stationID;
	public BigInteger eleCableID;
	public byte[] eleCableName;
	
	public	AsnDelStnEleCableReq()
	{
	}
	
	public	AsnDelStnEleCableReq(AsnDelStnEleCableReq arg)
	{
		copy(arg);
	}	
}
