/*
 * Holds a user-attribute response as a @NiClass structure built on BaseFStruct. Four BigInteger
 * values come first, then nine members each marked @Optional, with indexes 0 to 8 in declaration
 * order. No field has an initializer, so every member is null until set. The optional members are
 * one UserCommonAttr, five list classes from this package, two GeneralManageableRight values and a
 * DateTimeType.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.view.DateTimeType;
import com.beldatra.imap.common.asn1.common.view.GeneralManageableRight;

import java.math.BigInteger;

/**
 * 获取用户属性响应
 */
@NiClass
public class GetUserAttrRsp extends BaseFStruct {
    public BigInteger userID;                                                                                                                                 //   1
    public BigInteger result;                                                                                                                                 //   2
    public BigInteger end;                                                                                                                                    //   3
    public BigInteger sno;                                                                                                                                    //   4
    @Optional(0)
    public UserCommonAttr userCommonAttr;                                                                                                                     //   5
    /**
     * manageableGroup and groupList both hold GroupAttr elements, but through the distinct list
     * classes GetUserAttrRspSeqOf and GetUserAttrRspSeqOf2.
     */
    @Optional(1)
    public GetUserAttrRspSeqOf manageableGroup;                                                                                                               //   6
    @Optional(2)
    public GetUserAttrRspSeqOf1 acl;                                                                                                                          //   7
    @Optional(3)
    public GetUserAttrRspSeqOf2 groupList;                                                                                                                    //   8
    /**
     * Both GeneralManageableRight members share one type but sit at different optional indexes, 4
     * and 5.
     */
    @Optional(4)
    public GeneralManageableRight manageableAuthorityList;                                                                                                    //   9
    @Optional(5)
    public GeneralManageableRight groupManagableAuthorityList;                                                                                                //  10
    /**
     * authorityList and groupAuthorityList both hold OperateAuthorityID elements, through
     * GetUserAttrRspSeqOf3 and GetUserAttrRspSeqOf4.
     */
    @Optional(6)
    public GetUserAttrRspSeqOf3 authorityList;                                                                                                                //  11
    @Optional(7)
    public GetUserAttrRspSeqOf4 groupAuthorityList;                                                                                                           //  12
    @Optional(8)
    public DateTimeType unLockDate;                                                                                                                           //  13

    /**
     * Leaves every field null.
     */
    public GetUserAttrRsp(){}

    /**
     * Hands the source to the inherited copy; how deep that copy goes is decided by BaseFStruct.
     */
    public GetUserAttrRsp ( GetUserAttrRsp gtst ) {
		copy((BaseFStruct)gtst);
	}
}
