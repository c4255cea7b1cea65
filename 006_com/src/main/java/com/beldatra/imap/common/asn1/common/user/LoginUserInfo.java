/*
 * Describes a logged-in session: the session and user pair, a name, description, address and
 * client type as bytes, a DateTimeType and a BigInteger license count; no member is optional.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.view.DateTimeType;

import java.math.BigInteger;

/**
 * 登录用户信息
 */
@NiClass
public class LoginUserInfo extends BaseFStruct {
    /**
     * sessionUserID and datetime start as empty objects, so their nested fields can be set without
     * creating them first; the remaining members start null.
     */
    public SessionUserID sessionUserID = new SessionUserID();      //  1
    public byte[] userName;                         //  2
    public byte[] description;                      //  3
    public DateTimeType datetime = new DateTimeType();                  //  4
    public byte[] address;                          //  5
    public byte[] clientType;                       //  6
    public BigInteger licenseNum;                                         //  7

    public LoginUserInfo(){}

    public LoginUserInfo ( LoginUserInfo gtst ) {
		copy((BaseFStruct)gtst);
	}
}
