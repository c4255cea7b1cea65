/*
 * Typed list of common interface records that adds only constructors to BaseFStructList.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 以太物理接口
 */
public class AsnEmlRouterNeIfCommonInfoList extends BaseFStructList<AsnEmlRouterNeIfCommonInfo>
{

    /**
     * Fixed serialization version for this list type.
     */
    private static final long serialVersionUID = -2173474472091467355L;
    
    public AsnEmlRouterNeIfCommonInfoList()
    {
        
    }
    
    /**
     * Takes over the elements of src through the inherited list copy.
     */
    public AsnEmlRouterNeIfCommonInfoList(AsnEmlRouterNeIfCommonInfoList src)
    {
        copy(src);
    }

}
