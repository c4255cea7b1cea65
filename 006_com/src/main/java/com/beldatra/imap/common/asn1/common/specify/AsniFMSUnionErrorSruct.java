/*
 * Combines an AsniFMSError with two further lists of AsniFMSUnionError, successList and errorList,
 * all three created empty on construction.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsniFMSUnionErrorSruct extends BaseFStruct{
	
	/**
	 * errorCode itself has optional successList and errorList fields, so entries can sit at either
	 * level.
	 */
	public AsniFMSError errorCode = new AsniFMSError();
	public AsniFMSUnionErrorSructSeqOf successList = new AsniFMSUnionErrorSructSeqOf();
	public AsniFMSUnionErrorSructSeqOf1 errorList = new AsniFMSUnionErrorSructSeqOf1();
    
	public AsniFMSUnionErrorSruct() {
	}

	public AsniFMSUnionErrorSruct(AsniFMSUnionErrorSruct pValue) {
		copy(pValue);
	}
}
