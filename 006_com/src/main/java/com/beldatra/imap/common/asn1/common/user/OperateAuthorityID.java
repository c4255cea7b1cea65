/*
 * Identifies an operation right by five required BigInteger members and an optional objectType.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 操作权限ID
 */
@SuppressWarnings( {"unused" , "serial"} )
@NiClass
public class OperateAuthorityID extends BaseFStruct {
    public BigInteger guID;              //  1
    public BigInteger objectNumber;      //  2
    public BigInteger mainType;          //  3
    public BigInteger subType;           //  4
    public BigInteger operateCmd;        //  5
    // The sole optional member uses index 2 and tagClass 0, set explicitly, since no optional
    // member comes before it to count from.
    @Optional(value = 2, tagClass = 0)
    public BigInteger objectType;        //  6

    public OperateAuthorityID(){}

    public OperateAuthorityID ( OperateAuthorityID gtst ) {
		copy((BaseFStruct)gtst);
	}
}
