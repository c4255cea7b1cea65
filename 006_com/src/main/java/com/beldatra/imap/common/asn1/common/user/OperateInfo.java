/*
 * Describes one operation: a required CmdAttr code followed by four optional members, indexed 0 to
 * 3 in declaration order.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.view.CmdAttr;

import java.math.BigInteger;

/**
 * 操作信息ID
 */
@SuppressWarnings( {"unused" , "serial"} )
@NiClass
public class OperateInfo extends BaseFStruct {
    // The only required member, created as an empty CmdAttr; the optional members have no
    // initializer and start null.
    public CmdAttr operateCode = new CmdAttr();         //  1
    @Optional(0)
    public byte[] operateName;         //  2
    @Optional(1)
    public BigInteger operateType;               //  3
    @Optional(2)
    public BigInteger operateIsRightCheck;       //  4
    @Optional(3)
    public BigInteger operatePerilLevel;         //  5

    public OperateInfo(){}

    public OperateInfo ( OperateInfo gtst ) {
		copy((BaseFStruct)gtst);
	}
}
