/*
 * Typed list of AsnSetPortInfo entries, used as oSetPortInfoLst in the optical power baseline
 * request.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * ASN.1列表：AsnSetPortInfoList
 */
public class AsnSetPortInfoList extends BaseFStructList<AsnSetPortInfo>
{
    
    /**
     * Explicit serialization ID; keep it stable so that previously serialized lists can still be
     * read.
     */
    private static final long serialVersionUID = 6212110325399085223L;
    
    public AsnSetPortInfoList()
    {
        super();
    }
    
    public AsnSetPortInfoList(AsnSetPortInfoList another)
    {
        super();
        copy(another);
    }
    
}
