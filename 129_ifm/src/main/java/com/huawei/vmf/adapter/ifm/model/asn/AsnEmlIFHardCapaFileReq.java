package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * This structure defines the request parameter of downloading
hard capability configuration files.
 *
 */
@NiClass
public class AsnEmlIFHardCapaFileReq extends BaseFStruct {

	/** User ID */
	public BigInteger iUserID;
	/** Device ID */
	public BigInteger iDevID;
	
	/**
	 * Both identifiers start as null until the caller sets them.
	 */
	public AsnEmlIFHardCapaFileReq(){
		
	}
	
	/**
	 * Fills this instance from the other request through the inherited copy.
	 */
	public AsnEmlIFHardCapaFileReq(AsnEmlIFHardCapaFileReq other){
		this.copy(other);
	}

	

}
