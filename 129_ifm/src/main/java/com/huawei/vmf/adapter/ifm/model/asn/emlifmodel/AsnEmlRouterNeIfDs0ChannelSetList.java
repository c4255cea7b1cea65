/*
 * Typed list of DS0 rate sets, held by the DS0 channel data of a DS1 interface; it adds only
 * constructors to BaseFStructList.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * DS0通道速率集列表
 */
public class AsnEmlRouterNeIfDs0ChannelSetList extends BaseFStructList<AsnEmlRouterNeIfDs0ChannelSet> 
{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 2331952680736372454L;
    
    /**
     * 构造函数
     */
    public AsnEmlRouterNeIfDs0ChannelSetList() 
    {

    }
    
    /**
     * 构造函数
     * @param src
     */
    public AsnEmlRouterNeIfDs0ChannelSetList(AsnEmlRouterNeIfDs0ChannelSetList src)
    {
        // Takes over the elements of src through the inherited list copy.
        copy(src);
    }

}
