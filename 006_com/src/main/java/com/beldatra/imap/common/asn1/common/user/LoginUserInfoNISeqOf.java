/*
 * Declares a list whose elements are raw byte arrays rather than structures, used by
 * LoginUserInfoNI for lstUserGroup.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 登录用户信息NI列表
 */
public class LoginUserInfoNISeqOf extends BaseFStructList <byte[]> {
    private static final long serialVersionUID = 624012634087987734L;

    public LoginUserInfoNISeqOf(){
    }


    public LoginUserInfoNISeqOf ( LoginUserInfoNISeqOf gtsq ) {
        copy((BaseFStructList)gtsq);
    }
}
