/*
 * Describes a CPOS interface. It has base info built eagerly, a CRC for locating the record, and
 * four @Optional members tagged 0 to 3 for physical attributes, device capability, the occupying
 * trunk and extension attributes. The trunk is described with the same base-info type as the
 * interface itself. Optional members start null. Because there is no import, the extension type
 * resolves to this package's AsnEmlRouterNeIfPhyExtInfo.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilDevCapability;
import com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfBaseInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * CPOS接口信息
 */
@NiClass
public class AsnEmlRouterNeIfCposInfo extends BaseFStruct
{
    /**
     * 基础信息
     */
    public AsnEmlNeIfBaseInfo oBaseInfo = new AsnEmlNeIfBaseInfo();
    
    /**
     * 供定位使用的CRC信息
     */
    public BigInteger iCposInfoCRC;
    
    /**
     * CPOS接口的物理属性
     */
    @Optional(0)
    public AsnEmlRouterNeIfCposPhysicalPtp poPhysicalPtp;
    
    /**
     * 设备能力 ：dms用 传0
     */
    @Optional(1)
    public AsnDmsUtilDevCapability poDevCapability;
    
    /**
     * 占用trunk的信息
     */
    @Optional(2)
    public AsnEmlNeIfBaseInfo poTrunkInfo;
    
    /**
     * 拓展属性
     */
    @Optional(3)
    public AsnEmlRouterNeIfPhyExtInfo poPhyExtInfo;
    
    /**
     * 构造函数
     */
    public AsnEmlRouterNeIfCposInfo()
    {
    }
    
    /**
     * 构造函数
     * @param src
     */
    public AsnEmlRouterNeIfCposInfo(AsnEmlRouterNeIfCposInfo src)
    {
        // Copy constructor; population from src is left to the inherited copy.
        copy(src);
    }

}
