/*
 * Physical-layer data of an interface, both stored as raw byte arrays: the speed and the MAC
 * address. Both start null.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 接口物理层信息
 */
@NiClass
public class AsnEmlRouterNeIfCommonPhysicalInfo extends BaseFStruct
{
    /**
     * 接口速率
     */
    public byte[] iSpeed;
    
    /**
     * 对应接口的MAC地址
     */
    public byte[] strMacAddr;
    
    /**
     * 构造函数
     */
    public AsnEmlRouterNeIfCommonPhysicalInfo()
    {
        
    }
    
    /**
     * 构造函数
     * @param src
     */
    public AsnEmlRouterNeIfCommonPhysicalInfo(AsnEmlRouterNeIfCommonPhysicalInfo src)
    {
        // Copy constructor; the two byte-array fields are filled by the inherited copy(src).
        copy(src);
    }

}
