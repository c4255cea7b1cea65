/*
 * Pairs a BigInteger user id with a user name held as bytes.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class SMUser extends BaseFStruct {
    public BigInteger userID;                                                                   //  1
    /**
     * Raw bytes with no character encoding applied here; null until set.
     */
    public byte[] strUserName;                                              //  2

    public SMUser(){}

    public SMUser ( SMUser gtst ) {
		copy((BaseFStruct)gtst);
	}
}
