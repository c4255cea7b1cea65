/*
 * Carries a result value and a user identifier, both BigInteger and null until set; the copy
 * constructor delegates to the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 通过UserName获取用户Id响应
 */
@NiClass
public class GetUserIDbyNameRsp extends BaseFStruct {
    /**
     * result comes before userID here, the reverse of the order in GetUserAttrRsp.
     */
    public BigInteger result;                                   //  1
    public BigInteger userID;                                   //  2

    public GetUserIDbyNameRsp(){}

    public GetUserIDbyNameRsp ( GetUserIDbyNameRsp gtst ) {
		copy((BaseFStruct)gtst);
	}
}
