/*
 * Carries a login user id, a result and an optional AsnPara parameter list; its fields match
 * ResultExtRsp one for one apart from the list class.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 不需要返回用户信息的命令，包含参数
 */
@NiClass
public class ResultRsp extends BaseFStruct {
    public BigInteger loginUserID;                                         //  1
    public BigInteger result;                                              //  2
    @Optional(0)
    public ResultRspSeqOf paraList;                                       //  3

    /**
     * Leaves every field, including paraList, null.
     */
    public ResultRsp(){}

    public ResultRsp ( ResultRsp gtst ) {
		copy((BaseFStruct)gtst);
	}
}
