/*
 * Object operation response: a return code plus a result list that starts empty, so results can be
 * added without first creating the list.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 定义其它结构 AsnTopoObjOperRsp
 */
@NiClass
public class AsnTopoObjOperRsp extends BaseFStruct
{
    public AsnTopoObjOperRsp()
    {
    }

    public AsnTopoObjOperRsp(AsnTopoObjOperRsp arg)
    {
        copy(arg);
    }

    public BigInteger iReturnCode;
    public AsnTopoObjOperRspSeqOf lstObjResult = new AsnTopoObjOperRspSeqOf();
}
