/*
 * Pairs a BigInteger group identifier with the group's GroupCommonAttr.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class GroupAttr extends BaseFStruct {
    public BigInteger groupID;                                            //  1
    /**
     * Created as an empty GroupCommonAttr, so it is not null after construction, unlike groupID.
     */
    public GroupCommonAttr groupCommonAttr = new GroupCommonAttr();    //  2

    public GroupAttr(){}

    public GroupAttr ( GroupAttr gtst ) {
		copy((BaseFStruct)gtst);
	}
}
