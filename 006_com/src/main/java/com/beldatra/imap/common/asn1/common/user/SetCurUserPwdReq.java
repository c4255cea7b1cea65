/*
 * Carries a session and user pair with the old and new passwords as raw bytes.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置当前用户密码请求
 */
@NiClass
public class SetCurUserPwdReq extends BaseFStruct {
    /**
     * Created up front so the session fields can be set directly; both password arrays start null.
     */
    public SessionUserID sessionUserID = new SessionUserID();          //  1
    public byte[] oldPassword;              //  2
    public byte[] newPassword;              //  3

    public SetCurUserPwdReq(){}

    public SetCurUserPwdReq ( SetCurUserPwdReq gtst ) {
		copy((BaseFStruct)gtst);
	}
}
