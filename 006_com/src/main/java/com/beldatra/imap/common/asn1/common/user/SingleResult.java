/*
 * Pairs an object ID with a result code as one message structure. The copy constructor fills a new
 * instance from another through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * <p>
 * class for table SingleResult.<br>
 * </p>
 */

@NiClass
public class SingleResult extends BaseFStruct {
	public BigInteger iObjID;	// ID

	public BigInteger iResult;


	public SingleResult() {
	}


	public SingleResult(SingleResult that) {
		this.copy(that);
	}

}
