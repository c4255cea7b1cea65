/*
 * Structure pairing an object class name with an access name, both held as byte arrays.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class SECURITYAccess extends BaseFStruct {
	
	public byte[] objectClassName;
	public byte[] accessName;
	
	/**
	 * Fills both fields with fixed default strings, encoded with the platform default charset by
	 * getBytes().
	 */
	public SECURITYAccess() {
		super();
		objectClassName = "4_1".getBytes();
		accessName = "3272777".getBytes();
	}
	
	public SECURITYAccess(SECURITYAccess dto){
		super();
		copy(dto);
	}

}
