/*
 * Typed list of AsnEmlEntityInvResInfo records, which fills lstEntityInfo in the entity inventory
 * list response.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * ASN.1列表：AsnEmlEntityGetInvResInfoListRspSeqOf
 */
public class AsnEmlEntityGetInvResInfoListRspSeqOf
    extends BaseFStructList<AsnEmlEntityInvResInfo>
{
    /**
     * Explicit serialization ID; changing it breaks reading lists serialized with the old value.
     */
    private static final long serialVersionUID = 3917379054418910519L;
    
    public AsnEmlEntityGetInvResInfoListRspSeqOf()
    {
        super();
    }
    
    public AsnEmlEntityGetInvResInfoListRspSeqOf(AsnEmlEntityGetInvResInfoListRspSeqOf another)
    {
        super();
        copy(another);
    }
    
}
