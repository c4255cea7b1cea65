/*
 * Query response holding an error code, a frame total and a frame number alongside a list of
 * result records.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 定义其它结构 AsnSvrToOtherQryResp
 */
@NiClass
public class AsnSvrToOtherQryResp extends BaseFStruct
{
    public AsnSvrToOtherQryResp()
    {
    }

    public AsnSvrToOtherQryResp(AsnSvrToOtherQryResp arg)
    {
        copy(arg);
    }

    public BigInteger ulErrorCode;
    public BigInteger ulFrameTotal;
    public BigInteger ulFrameNo;
    /**
     * Initialised to an empty list, so it is never null unless reassigned.
     */
    public AsnSvrToOtherQryRespResultList lstItem = new AsnSvrToOtherQryRespResultList();
}
