/*
 * List of BigInteger command set IDs carried as cmdSetIDList in GetSomeCmdSetReq, with no logic
 * beyond its constructors.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class GetSomeCmdSetReqSeqOf extends BaseFStructList<BigInteger> {

	private static final long serialVersionUID = 7348404257344128902L;

	public GetSomeCmdSetReqSeqOf(){
		super();
	}
	
	public GetSomeCmdSetReqSeqOf(final GetSomeCmdSetReqSeqOf other){
		copy(other);
	}
}
