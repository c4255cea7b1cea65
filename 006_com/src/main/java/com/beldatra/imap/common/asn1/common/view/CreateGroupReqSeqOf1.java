/*
 * Same shape as the groupID list but documented as holding operateRight values: a BigInteger list
 * whose constructors add nothing beyond the inherited list base.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

/**
 * operateRight列表
 */
public class CreateGroupReqSeqOf1 extends BaseFStructList<BigInteger> {

	private static final long serialVersionUID = -8254780747095719878L;

	public CreateGroupReqSeqOf1() {
		super();
	}
	
	public CreateGroupReqSeqOf1(CreateGroupReqSeqOf1 other){
		copy(other);
	}	
}
