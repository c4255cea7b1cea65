package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * This structure defines the response parameter of downloading
hard capability configuration files.
 *
 */
@NiClass
public class AsnEmlIFHardCapaFileResp extends BaseFStruct {

	/**
	 * User ID
	 */
	public BigInteger iUserID;
	/**
	 * Device ID
	 */
	public BigInteger iDevID;
	/**
	 * File name
	 */
	public byte[] strHardCapaFileName;
	/**
	 * Error code returned
	 */
	public BigInteger iErrCode;
	
	/**
	 * All four fields start as null; the file name is a raw byte array with no charset fixed here.
	 */
	public AsnEmlIFHardCapaFileResp(){
		
	}
	/**
	 * Fills this response from the other one through the inherited copy, including the error code.
	 */
	public AsnEmlIFHardCapaFileResp(AsnEmlIFHardCapaFileResp other){
		this.copy(other);
	}


}
