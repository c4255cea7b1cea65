/*
 * Holds a group's name and description as raw bytes, a BigInteger maximum session count and an
 * optional level.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 用户组属性
 */
@NiClass
public class GroupCommonAttr extends BaseFStruct {
    public byte[] groupName;                   //  1
    public byte[] description;                 //  2
    public BigInteger maxAllowSession;                    //  3
    /**
     * The only optional member, at index 0; like the three members above, it has no initializer
     * and is null unless set.
     */
    @Optional(0)
    public BigInteger groupLevel;                         //  4

    public GroupCommonAttr(){}

    public GroupCommonAttr ( GroupCommonAttr gtst ) {
		copy((BaseFStruct)gtst);
	}
}
