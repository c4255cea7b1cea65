/*
 * Response to the level query: an error structure and a numeric level count.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSError;

import java.math.BigInteger;

/**
 * 定义其它结构 AsnToFaultDmQryAlmEventLevelRsp
 */
@NiClass
public class AsnToFaultDmQryAlmEventLevelRsp extends BaseFStruct
{
    public AsnToFaultDmQryAlmEventLevelRsp()
    {
    }

    public AsnToFaultDmQryAlmEventLevelRsp(AsnToFaultDmQryAlmEventLevelRsp arg)
    {
        copy(arg);
    }

    /**
     * Created eagerly so it is never null unless reassigned; ucLevelNum, by contrast, stays null
     * until assigned.
     */
    public AsniFMSError           errMsg = new AsniFMSError();
    public BigInteger             ucLevelNum;
}
