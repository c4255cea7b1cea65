/*
 * One DS0 rate set of a channelized DS1. It holds its order number, the DS1 type, the resource ID
 * of the related DS1 interface, the active slot speed, the active slot IDs as bytes, and a
 * property-enable flag. Enum members are created eagerly, while the BigInteger and byte-array
 * members start null. Instances are the elements of AsnEmlRouterNeIfDs0ChannelSetList.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfDs1TypeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfPropertyEnableEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfSlotSpeedEnum;

import java.math.BigInteger;

/**
 * DS0通道速率集
 */
@NiClass
public class AsnEmlRouterNeIfDs0ChannelSet extends BaseFStruct 
{
    /**
     * 通道序号
     */
    public BigInteger iOrderID;
    
    /**
     * DS1类型
     */
    public AsnEmlRouterNeIfDs1TypeEnum iDs1Type = new AsnEmlRouterNeIfDs1TypeEnum();
    
    /**
     * DS1接口资源ID
     */
    public BigInteger iRelatedIfResID;
    
    /**
     * 激活的时隙速率
     */
    public AsnEmlRouterNeIfSlotSpeedEnum iSlotSpeed = new AsnEmlRouterNeIfSlotSpeedEnum();
    
    /**
     * 激活的时隙列表
     */
    public byte[] strSlotIDLst;
    
    /**
     * 接口属性使能
     */
    public AsnEmlRouterNeIfPropertyEnableEnum iPropertyEnable = new AsnEmlRouterNeIfPropertyEnableEnum();
    
    /**
     * 构造函数
     */
    public AsnEmlRouterNeIfDs0ChannelSet()
    {
    }
    
    /**
     * 构造函数
     * @param src
     */
    public AsnEmlRouterNeIfDs0ChannelSet(AsnEmlRouterNeIfDs0ChannelSet src)
    {
        // Copy constructor; the six fields are populated by the inherited copy(src).
        copy(src);
    }

}
