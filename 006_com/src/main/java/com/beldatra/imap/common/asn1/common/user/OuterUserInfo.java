/*
 * Holds a result and a user id, followed by five optional members indexed 0 to 4 in declaration
 * order: common attributes, an AddressControlList list, a GroupAttr list, an OperateAuthorityID
 * list and a ManagableAuthorityID list. It covers part of what GetUserAttrRsp carries but uses its
 * own list classes, OuterUserInfoSeqOf to OuterUserInfoSeqOf3. No field has an initializer, so
 * every member is null until set.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 外部模块使用，用户全部属性定义
 */
@NiClass
public class OuterUserInfo extends BaseFStruct {
    public BigInteger result;                                                                                //  1
    public BigInteger userID;                                                                                //  2
    @Optional(0)
    public UserCommonAttr userCommonAttr;                                                                    //  3
    @Optional(1)
    public OuterUserInfoSeqOf acl;                                                                        //  4
    @Optional(2)
    public OuterUserInfoSeqOf1 groupList;                                                                    //  5
    @Optional(3)
    public OuterUserInfoSeqOf2 authorityList;                                                        //  6
    @Optional(4)
    public OuterUserInfoSeqOf3 managableAuthorityList;                                                    //  7


    /**
     * Leaves every field null.
     */
    public OuterUserInfo(){}


    public OuterUserInfo ( OuterUserInfo gtst ) {
		copy((BaseFStruct)gtst);
	}
}
