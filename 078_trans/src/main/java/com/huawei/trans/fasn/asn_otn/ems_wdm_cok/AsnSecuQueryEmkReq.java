/*
 * Request struct for an EMK query, holding the user and mission ids and the AsnNEIDList of NE ids
 * to query. Its getObjList, required by AsnMultiNEUtil, returns those ids as a new Vector of
 * BigInteger.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_cok;

import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnSecuQueryEmkReq extends BaseFStruct implements AsnMultiNEUtil{

	/**
	 * Unlike AsnSecuInitCOKReq, userID and missionID here are int rather than BigInteger.
	 */
	public int userID;
	public int missionID;
	public AsnNEIDList neIDList = new AsnNEIDList();
	
	public AsnSecuQueryEmkReq(){
	}
	
	public AsnSecuQueryEmkReq(AsnSecuQueryEmkReq instance){
		copy(instance);
	}

	/** Returns a copy of the NE IDs as the per-NE object list. */
    @Override
	public Vector<BigInteger> getObjList() {
		// The Vector constructor takes neIDList as a Collection and copies its references in
		// iteration order, so this compiles only while AsnNEIDList holds BigInteger values.
		Vector<BigInteger> neidList = new Vector<BigInteger>(neIDList);
		return neidList;
	}
}
