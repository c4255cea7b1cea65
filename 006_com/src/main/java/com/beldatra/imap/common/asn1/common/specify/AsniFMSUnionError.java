/*
 * Single error entry with serial number, session ID, error code and operation type, plus two
 * optional byte arrays; the error lists of AsniFMSError and AsniFMSUnionErrorSruct hold it.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass()
public class AsniFMSUnionError extends BaseFStruct{
	
    public BigInteger lSerialNo;
    public BigInteger lSessionID;
    public BigInteger lErrorCode;
    public BigInteger ucOPType;
    /**
     * The optional byte arrays strDetail and strReserved have no initializer and stay null when
     * not assigned.
     */
    @Optional(0)
    public byte[] strDetail;
    @Optional(1)
    public byte[] strReserved;
 	
	public AsniFMSUnionError() {
	}

	public AsniFMSUnionError(AsniFMSUnionError pValue) {
		copy(pValue);
	}
}
