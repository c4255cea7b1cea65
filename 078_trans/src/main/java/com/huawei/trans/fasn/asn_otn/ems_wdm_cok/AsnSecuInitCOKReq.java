/*
 * Request struct that carries userID and missionID as BigInteger together with the EMK entries to
 * act on. Through AsnMultiNEUtil it hands those entries out from getObjList as a new Vector built
 * from emkList.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_cok;

import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnSecuInitCOKReq extends BaseFStruct implements AsnMultiNEUtil{

	public BigInteger userID;
	public BigInteger missionID;
	public AsnEMKList emkList = new AsnEMKList();
	
	public AsnSecuInitCOKReq(){
	}
	
	public AsnSecuInitCOKReq(AsnSecuInitCOKReq instance){
		copy(instance);
	}

	/** Returns a copy of the EMK entries as the per-NE object list. */
    @Override
	public Vector<AsnEMK> getObjList() {
		// The Vector copy constructor copies element references in iteration order, so adding to
		// or removing from the result leaves emkList unchanged while the AsnEMK objects stay
		// shared.
		Vector<AsnEMK> vec = new Vector<AsnEMK>(emkList);
		return vec;
	}
}
