/*
 * Error structure with a BigInteger code lError, a detail list of type ASNULList, and two optional
 * lists of AsniFMSUnionError entries split into successes and errors.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.topo.ASNULList;

import java.math.BigInteger;

@NiClass()
public class AsniFMSError extends BaseFStruct{
	
	public BigInteger lError;
	public ASNULList lDetail = new ASNULList();
	/**
	 * The optional lists have no initializer and stay null until assigned, whereas lDetail starts
	 * as an empty list.
	 */
	@Optional(0)
	public AsniFMSErrorSeqOf successList;
	@Optional(1)
	public AsniFMSErrorSeqOf1 errorList;
	
	public AsniFMSError() {

	}

	public AsniFMSError(AsniFMSError pValue) {
		copy(pValue);
	}
}
