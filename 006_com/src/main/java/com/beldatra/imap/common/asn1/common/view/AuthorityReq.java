/*
 * Authority message with a result code, the session user, end and sno numbers, a user mode and a
 * retry count. It also has seven optional parts indexed 0 to 6: common user attributes, an address
 * control list, operate authority IDs, manageable rights, AsnPara parameters, login user info and
 * manageable group IDs.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.user.SessionUserID;
import com.beldatra.imap.common.asn1.common.user.UserCommonAttr;

import java.math.BigInteger;

/**
 * <p>
 * class for table AuthorityReq.<br>
 * </p>
 */

@NiClass
public class AuthorityReq extends BaseFStruct {

	public BigInteger result;


	/**
	 * This is the only object field created at construction. Every optional part stays null until
	 * it is assigned.
	 */
	public SessionUserID sessionUserID = new SessionUserID();

	public BigInteger end;
	/** 查询结果编号 ***/
	public BigInteger sno;

	public BigInteger userMode;	// 用户模式

	public BigInteger retryNum;

	@Optional(0)
	public UserCommonAttr userCommonAttr;

	@Optional(1)
	public AuthorityReqSeqOf acl;

	@Optional(2)
	public AuthorityReqSeqOf1 authorityList;

	@Optional(3)
	public GeneralManageableRight managableAuthorityList;

	@Optional(4)
	public AuthorityReqSeqOf2 paraList;

	@Optional(5)
	public AuthorityReqSeqOf3 loginUserInfoList;

	@Optional(6)
	public AuthorityReqSeqOf4 manageableGroupList;


	public AuthorityReq() {}


	public AuthorityReq(AuthorityReq that) {
		this.copy(that);
	}

}
