/*
 * Pairs a user id with a session id, both BigInteger and null until set; several request
 * structures embed it as a member created up front.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class SessionUserID extends BaseFStruct {
    public BigInteger userID;             //  1
    public BigInteger sessionID;          //  2

    public SessionUserID(){}

    public SessionUserID ( SessionUserID gtst ) {
		copy((BaseFStruct)gtst);
	}
}
