/*
 * Carries one request for remote user data, keyed only by loginUserID. That field is a BigInteger
 * that starts null until set, and the copy constructor hands its argument to the inherited copy.
 */
package com.huawei.trans.fasn.asn_imap.ems_imap_nemmldc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 获取远程用户请求消息
 *
 */
@NiClass
public class AsnGetRemoteUserReq extends BaseFStruct {
    /** 登录用户ID */
    public BigInteger loginUserID;

    /** 无参构造 */
    public AsnGetRemoteUserReq() {
    }

    /** 构造函数 
     * @param arg arg
     */
    public AsnGetRemoteUserReq(AsnGetRemoteUserReq arg) {
        copy(arg);
    }

}
