/*
 * Flexible VLAN settings of an Ethernet interface: template access type, priority type, priority
 * value and Ethernet type as bytes, plus a default flag. All fields start null.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 以太接口灵活VLAN信息
 */
@NiClass
public class AsnEmlRouterNeIfEthFlexibleVlanInfo extends BaseFStruct 
{
    /**
     * 子接口模板类型
     */
    public BigInteger iAccessType;
    
    /**
     * 模板优先级类型
     */
    public BigInteger iPriType;
    
    /**
     * 优先级
     */
    public byte[] strPriValue;
    
    /**
     * 以太类型值
     */
    public byte[] strEthTypeVale;
    
    /**
     * 是否缺省
     */
    public BigInteger isDefault;
    
    /**
     * 构造函数
     */
    public AsnEmlRouterNeIfEthFlexibleVlanInfo()
    {
        
    }
    
    /**
     * 构造函数
     * @param src
     */
    public AsnEmlRouterNeIfEthFlexibleVlanInfo(AsnEmlRouterNeIfEthFlexibleVlanInfo src)
    {
        // Copy constructor; the five fields are populated by the inherited copy(src).
        copy(src);
    }

}
