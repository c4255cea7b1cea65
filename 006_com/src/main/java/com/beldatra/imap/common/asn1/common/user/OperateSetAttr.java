/*
 * Pairs an operation set id with its OperateSetCommonAttr and an optional level.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 操作组属性
 */
@SuppressWarnings( {"unused" , "serial"} )
@NiClass
public class OperateSetAttr extends BaseFStruct {
    public BigInteger operateSetID;                                      //  1
    // Created as an empty OperateSetCommonAttr, so it is not null after construction.
    public OperateSetCommonAttr operateSetCommonAttr = new OperateSetCommonAttr();      //  2
    // Optional index 0; it has no initializer and is null unless set.
    @Optional(0)
    public BigInteger operSetLevel;                                      //  3

    public OperateSetAttr(){}

    public OperateSetAttr ( OperateSetAttr gtst ) {
		copy((BaseFStruct)gtst);
	}

}
