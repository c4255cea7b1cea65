package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * This class defines QoS parameters.
 *
 */
@NiClass
public class AsnEmlVrfQosInfo extends BaseFStruct {

	/** Committed information rate */
	public byte[] strCir;
	/** Peak information rate */
	public byte[] strPir;
	/** QoS profile name */
	public byte[] strProfileName;
	
	/**
	 * Rates are kept as byte arrays here, unlike the BigInteger rates in the segregation info; all
	 * three fields start as null.
	 */
	public AsnEmlVrfQosInfo(){
		
	}
	
	public AsnEmlVrfQosInfo(AsnEmlVrfQosInfo other){
		this.copy(other);
	}

	

}
