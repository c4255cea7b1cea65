/*
 * Typed list of AsnEmlBfdDiscriminatorIDInfo entries, used as the payload of
 * AsnBfdDiscrmIDListQueryByIDRsp; the copy constructor applies the inherited copy to a new, empty
 * list.
 */
package com.huawei.vmf.adapter.bfd.asn;

public class AsnEmlBfdDiscriminatorIDInfoList
        extends
        com.huawei.u2020.frame.niclass.BaseFStructList<AsnEmlBfdDiscriminatorIDInfo>
{
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 3529885849846448662L;
    
    public AsnEmlBfdDiscriminatorIDInfoList()
    {
    }
    
    public AsnEmlBfdDiscriminatorIDInfoList(AsnEmlBfdDiscriminatorIDInfoList arg)
    {
        this();
        this.copy(arg);
    }
}
