/*
 * Request structure carrying only a user id; its copy constructor fills the new instance from
 * another through the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 定义其它结构 AsnToFaultDmQryAlmEventLevelReq
 */
@NiClass
public class AsnToFaultDmQryAlmEventLevelReq extends BaseFStruct
{
    public AsnToFaultDmQryAlmEventLevelReq()
    {
    }

    public AsnToFaultDmQryAlmEventLevelReq(AsnToFaultDmQryAlmEventLevelReq arg)
    {
        copy(arg);
    }

    public BigInteger uUserID;
}
