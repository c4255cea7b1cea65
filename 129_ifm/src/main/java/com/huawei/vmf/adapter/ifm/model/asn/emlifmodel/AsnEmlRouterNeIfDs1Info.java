/*
 * DS1 (E1/T1) interface record. It has base info built eagerly plus three @Optional members tagged
 * 0 to 2 for physical attributes, device capability and extension attributes, each null until set.
 * It is the element type of the DS1 list that CPOS physical attributes carry.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilDevCapability;
import com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfBaseInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * DS1接口信息
 */
@NiClass
public class AsnEmlRouterNeIfDs1Info extends BaseFStruct
{
    /**
     * 基础信息
     */
    public AsnEmlNeIfBaseInfo oBaseInfo = new AsnEmlNeIfBaseInfo();
    
    /**
     * DS1接口的物理属性
     */
    @Optional(0)
    public AsnEmlRouterNeIfDs1PhysicalPtp poPhysicalPtp;
    
    /**
     * 设备能力 ：dms用 传0
     */
    @Optional(1)
    public AsnDmsUtilDevCapability poDevCapability;
    
    /**
     * 拓展属性
     */
    @Optional(2)
    public AsnEmlRouterNeIfPhyExtInfo poPhyExtInfo;
    /**
     * 构造函数
     */
    public AsnEmlRouterNeIfDs1Info()
    {
    }
    
    /**
     * 构造函数
     * @param src
     */
    public AsnEmlRouterNeIfDs1Info(AsnEmlRouterNeIfDs1Info src)
    {
        // Copy constructor; filling from src is left to BaseFStruct.copy.
        copy(src);
    }

}
