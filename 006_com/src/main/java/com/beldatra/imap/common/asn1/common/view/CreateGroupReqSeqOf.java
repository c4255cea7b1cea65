/*
 * List of BigInteger groupID values with no logic of its own; the copy constructor hands other to
 * the inherited copy after the implicit no-argument super() has run.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

/**
 * groupID列表
 */
public class CreateGroupReqSeqOf extends BaseFStructList<BigInteger> {

	private static final long serialVersionUID = 6566777670945715409L;

	public CreateGroupReqSeqOf() {
		super();
	}
	
	public CreateGroupReqSeqOf(CreateGroupReqSeqOf other){
		copy(other);
	}	
}
