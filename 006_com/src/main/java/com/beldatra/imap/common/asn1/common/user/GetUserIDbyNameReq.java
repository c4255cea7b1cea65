/*
 * Carries a request holding a session and user pair plus a user name as raw bytes.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 通过UserName获取用户Id请求
 */
@NiClass
public class GetUserIDbyNameReq extends BaseFStruct {
    /**
     * Starts as an empty SessionUserID rather than null, so callers can set its userID and
     * sessionID directly.
     */
    public SessionUserID sessionUserID = new SessionUserID();          //  1
    /**
     * Raw bytes with no character encoding applied here; null until set.
     */
    public byte[] userName;                             //  2

    public GetUserIDbyNameReq(){}

    public GetUserIDbyNameReq ( GetUserIDbyNameReq gtst ) {
		copy((BaseFStruct)gtst);
	}
}
