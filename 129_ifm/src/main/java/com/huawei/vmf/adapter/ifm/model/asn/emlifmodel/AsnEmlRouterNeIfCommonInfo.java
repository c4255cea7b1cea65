/*
 * Common description of a router interface. It has a base-info struct built eagerly and a CRC
 * value used for locating the record. It also has five @Optional members tagged 0 to 4: physical
 * layer, link protocol, device capability, extension attributes and memo bytes. The optional
 * members have no initializer, so each stays null until set or copied, and readers must check them
 * for null. The extension-attribute type is the class in the parent asn package, not a same-named
 * one in this package.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilDevCapability;
import com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfBaseInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 以太物理接口
 */
@NiClass
public class AsnEmlRouterNeIfCommonInfo extends BaseFStruct
{
    /**
     * 基础信息
     */
    public AsnEmlNeIfBaseInfo oBaseInfo = new AsnEmlNeIfBaseInfo();
    
    /**
     * 供定位使用的CRC信息
     */
    public BigInteger iCommonInfoCRC;
    
    /**
     * 物理层
     */
    @Optional(0)
    public AsnEmlRouterNeIfCommonPhysicalInfo poIfCommonPhysicalInfo;
    
    /**
     * 报文头信息、链路协议等不同类型接口不一样的属性
     */
    @Optional(1)
    public AsnEmlRouterNeIfCommonLinkProtocolInfo poIfCommonLinkProtocolInfo;
    
    /**
     * 设备能力 dms用 传0
     */
    @Optional(2)
    public AsnDmsUtilDevCapability poDevCapability;
    
    /**
     * 拓展属性
     */
    @Optional(3)
    public com.huawei.vmf.adapter.ifm.model.asn.AsnEmlRouterNeIfPhyExtInfo poPhyExtInfo;
    
    /**
     * 备注信息
     */
    @Optional(4)
    public byte[] postrMemo;
    
    /**
     * 构造函数
     */
    public AsnEmlRouterNeIfCommonInfo()
    {
    }
    
    /**
     * 构造函数
     * @param src
     */
    public AsnEmlRouterNeIfCommonInfo(AsnEmlRouterNeIfCommonInfo src)
    {
        // Delegates filling of the base info, the CRC and the optional members to the inherited
        // copy(src).
        copy(src);
    }

}
