/*
 * Struct for one EMK entry, holding an int neID, a name as raw bytes and an AsnSingleReturn
 * result.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_cok;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEMK extends BaseFStruct{

	public int neID;
	public byte[] name;
	/**
	 * Built at declaration, so result is never null on a newly built entry.
	 */
	public AsnSingleReturn result = new AsnSingleReturn();
	
	public AsnEMK(){
	}
	
	public AsnEMK(AsnEMK instance){
		copy(instance);
	}

}
