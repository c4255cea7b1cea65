/*
 * Request struct that carries userID and neID as BigInteger and userName as raw bytes; unlike the
 * other requests here it does not implement AsnMultiNEUtil.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_cok;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSecuUnlockUserReq extends BaseFStruct{

	public BigInteger userID;
	public BigInteger neID;
	public byte[] userName;
	
	public AsnSecuUnlockUserReq(){}
	
	public AsnSecuUnlockUserReq(AsnSecuUnlockUserReq instance){
		copy(instance);
	}

}
