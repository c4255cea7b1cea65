/*
 * Link-protocol part of a common interface record. It holds a network-layer type enum created
 * eagerly, plus optional IP-protocol and traffic-statistics members tagged 1 and 2 that stay null
 * unless set. Both optional types are qualified with the parent asn package, so poStatisticInfo is
 * not the AsnEmlRouterIfStatisticInfo declared in emlifmodel.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlRouterNeIfNetLayerEnum;

/**
 * 以太物理接口
 */
@NiClass
public class AsnEmlRouterNeIfCommonLinkProtocolInfo extends BaseFStruct
{
    /**
     * 网络层类型
     */
    public AsnEmlRouterNeIfNetLayerEnum iPortSwitch = new AsnEmlRouterNeIfNetLayerEnum();
    
    /**
     * ip协议属性
     */
    @Optional(1)
    public com.huawei.vmf.adapter.ifm.model.asn.AsnEmlRouterNeIfIPProtocolInfo poIfIPProtocolInfo;
    
    /**
     * 流量统计
     */
    @Optional(2)
    public com.huawei.vmf.adapter.ifm.model.asn.AsnEmlRouterIfStatisticInfo poStatisticInfo;
    
    /**
     * 构造函数
     */
    public AsnEmlRouterNeIfCommonLinkProtocolInfo()
    {
    }
    
    /**
     * 构造函数
     * @param src
     */
    public AsnEmlRouterNeIfCommonLinkProtocolInfo(AsnEmlRouterNeIfCommonLinkProtocolInfo src)
    {
        // Populates this instance from src through BaseFStruct.copy.
        copy(src);
    }

}
