/*
 * Describes a logged-in user much like LoginUserInfo, but without sessionUserID or licenseNum, and
 * adds fullName and an optional list of user groups.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.view.DateTimeType;

/**
 * 登录用户信息NI
 */
@NiClass
public class LoginUserInfoNI extends BaseFStruct {
    public byte[] userName;                         //  1
    public byte[] fullName;                         //  2
    public byte[] description;                      //  3
    /**
     * Created as an empty DateTimeType, so it is not null after construction unless reassigned.
     */
    public DateTimeType datetime = new DateTimeType();                  //  4
    public byte[] address;                          //  5
    public byte[] clientType;                       //  6
    /**
     * The only optional member, at index 0; it is a list of raw byte arrays, not of GroupAttr
     * structures.
     */
    @Optional(0)
    public LoginUserInfoNISeqOf lstUserGroup;                           //  7

    public LoginUserInfoNI(){}

    public LoginUserInfoNI ( LoginUserInfoNI gtst ) {
		copy((BaseFStruct)gtst);
	}
}
