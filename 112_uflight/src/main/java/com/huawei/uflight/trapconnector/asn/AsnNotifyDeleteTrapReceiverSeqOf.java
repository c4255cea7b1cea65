/*
 * List structure whose elements are BigInteger IDs, used by AsnNotifyDeleteTrapReceiver. It has
 * the same element type as ASNULList but is a separate class.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNotifyDeleteTrapReceiverSeqOf extends BaseFStructList<BigInteger>
{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -9204032430381242078L;

    public AsnNotifyDeleteTrapReceiverSeqOf()
    {
        super();
    }

    public AsnNotifyDeleteTrapReceiverSeqOf(AsnNotifyDeleteTrapReceiverSeqOf arg)
    {
        super();
        this.copy(arg);
    }

}
