/*
 * Typed list of AsnErrInfoInv entries, used as lstErrInfo in the optical data refresh and optical
 * power baseline responses.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * ASN.1列表：AsnErrInfoInvList
 */
public class AsnErrInfoInvList extends BaseFStructList<AsnErrInfoInv>
{
    
    private static final long serialVersionUID = -1620156120003759509L;
    
    public AsnErrInfoInvList()
    {
        super();
    }
    
    public AsnErrInfoInvList(AsnErrInfoInvList another)
    {
        super();
        copy(another);
    }
    
}
