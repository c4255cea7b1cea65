/*
 * Pairs a neID with a list of path view objects and an AsnSingleReturn result, so one structure
 * carries both the payload and its outcome.
 */
package com.huawei.trans.asn.serviceview;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnV8BoardPathViewRsp extends BaseFStruct
{
    /**
     * ne ID
     */
    public BigInteger neID;
    
    /**
     * information on path view displayed
     */
    public AsnV8PathViewObjectList pathViewObjectList = new AsnV8PathViewObjectList();
    
    /**
     * result
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    /**
     * Only neID starts null; the list and result come from their field initializers and already
     * exist after construction.
     */
    public AsnV8BoardPathViewRsp()
    {
        
    }
    
    public AsnV8BoardPathViewRsp(AsnV8BoardPathViewRsp other)
    {
        copy(other);
    }
}
