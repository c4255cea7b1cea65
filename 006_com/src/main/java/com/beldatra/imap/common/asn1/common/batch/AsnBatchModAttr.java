/*
 * Request structure with a BigInteger user ID, null until set, and an AsnBatchModAttrSeqOf in
 * aResInfo that is allocated at construction; the copy constructor delegates to copy(o).
 */
package com.beldatra.imap.common.asn1.common.batch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnBatchModAttr extends BaseFStruct
{
    public BigInteger   iUserID ;
    public AsnBatchModAttrSeqOf aResInfo = new AsnBatchModAttrSeqOf();

    public AsnBatchModAttr()
    {

    }

    public AsnBatchModAttr(AsnBatchModAttr o)
    {
        super();
        copy(o);
    }
}
