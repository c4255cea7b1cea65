/*
 * Holds an operation set's name and description as raw bytes, with a BigInteger main type and
 * subtype; none of the four members is optional and all start null.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 操作组的其他属性
 */
@NiClass
public class OperateSetCommonAttr extends BaseFStruct {
    public byte[] operateSetName;                        //  1
    public BigInteger mainType;                                    //  2
    public BigInteger subType;                                     //  3
    public byte[] description;                           //  4

    public OperateSetCommonAttr(){}

    public OperateSetCommonAttr ( OperateSetCommonAttr gtst ) {
		copy((BaseFStruct)gtst);
	}
}
