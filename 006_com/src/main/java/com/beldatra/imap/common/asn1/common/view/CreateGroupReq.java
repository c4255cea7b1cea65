/*
 * Request to create a group. It carries the session user and the group's common attributes, both
 * built non-null at construction, plus two optional lists at indexes 0 and 1 for manager IDs and
 * user IDs.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.user.GroupCommonAttr;
import com.beldatra.imap.common.asn1.common.user.SessionUserID;

/**
 * <p>
 * class for table CreateGroupReq.<br>
 * </p>
 */

@NiClass
public class CreateGroupReq extends BaseFStruct {
	public SessionUserID sessionUserID = new SessionUserID();
	public GroupCommonAttr groupCommonAttr = new GroupCommonAttr();

	/**
	 * Both optional lists have no initializer and remain null unless the caller assigns them.
	 */
	@Optional(0)
	public CreateGroupReqSeqOf managerIDList;

	@Optional(1)
	public CreateGroupReqSeqOf1 userIDList;


	public CreateGroupReq() {}


	public CreateGroupReq(CreateGroupReq that) {
		this.copy(that);
	}

}
