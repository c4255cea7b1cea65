/*
 * DS0 channel data of a DS1 interface: a list of channel rate sets and a property-enable flag.
 * Both are created by their initializers, so a new instance holds a list object and an enum object
 * rather than nulls.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfPropertyEnableEnum;

/**
 * DS0通道信息
 */
@NiClass
public class AsnEmlRouterNeIfDs0ChannelInfo extends BaseFStruct 
{
    /**
     * DS0通道下发的速率集列表
     */
    public AsnEmlRouterNeIfDs0ChannelSetList lstDs0ChannelSetList = new AsnEmlRouterNeIfDs0ChannelSetList();
    
    /**
     * 接口属性使能
     */
    public AsnEmlRouterNeIfPropertyEnableEnum iPropertyEnable = new AsnEmlRouterNeIfPropertyEnableEnum();
    
    /**
     * 构造函数
     */
    public AsnEmlRouterNeIfDs0ChannelInfo()
    {
    }
    
    /**
     * 构造函数
     * @param src
     */
    public AsnEmlRouterNeIfDs0ChannelInfo(AsnEmlRouterNeIfDs0ChannelInfo src)
    {
        // Copies src through BaseFStruct.copy, after the initializers have already created the
        // list and enum objects.
        copy(src);
    }

}
