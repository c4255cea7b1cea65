/*
 * Carries a login user id, a result and an optional parameter list of AsnPara entries.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 需要返回用户信息的命令，包含参数
 */
@NiClass
public class ResultExtRsp extends BaseFStruct {
    public BigInteger loginUserID;                                         //  1
    public BigInteger result;                                              //  2
    /**
     * Optional index 0; the shape matches ResultRsp, but the list is typed ResultExtRspSeqOf, so
     * the two classes are not interchangeable.
     */
    @Optional(0)
    public ResultExtRspSeqOf paraList;                                     //  3

    public ResultExtRsp(){}

    public ResultExtRsp ( ResultExtRsp gtst ) {
		copy((BaseFStruct)gtst);
	}
}
