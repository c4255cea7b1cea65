/*
 * Answers trap registration with a success result and no other work. synRequest ignores the
 * request and sets the response's ucResult to zero, so resp must be an AsnOtherToFMRegisteResp or
 * the cast throws.
 */
package com.huawei.trans.nglct.impl;

import com.huawei.communicate.core.MSGHead;
import com.huawei.vmf.extendpoint.framework.ITrapRegister;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToFMRegisteResp;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

/**
 *broadcast 无需trap处理
 *
 */
public class TETransTrapRegister implements ITrapRegister{

	/* (non-Javadoc)
	 * @see com.huawei.vmf.extendpoint.framework.ITrapRegister#synRequest
	 * (com.huawei.communicate.core.MSGHead, 
	 * net.quarania.fstru.FStruct, net.quarania.fstru.FStruct, int)
	 */
	@Override
	public void synRequest(MSGHead head, FStruct req, FStruct resp, int timeout) {
		((AsnOtherToFMRegisteResp)resp).ucResult = BigInteger.ZERO;
	
	}
	
	/* (non-Javadoc)
	 * @see com.huawei.vmf.extendpoint.framework.ITrapRegister#isSupportLogOutPut()
	 */
	@Override
	public boolean isSupportLogOutPut() {
		// Tells the framework that this registrar does not produce log output.
		return false;
	}

}
