/*
 * Traffic statistics settings for an interface: an enable value and an interval code. Both are
 * BigInteger and start null.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 接口流量统计信息
 */
@NiClass
public class AsnEmlRouterIfStatisticInfo extends BaseFStruct
{
    /**
     * 流量统计使能
     */
    public BigInteger iStatisticEnable;
    
    /**
     * 具体见“流量统计时间间隔枚举”
     */
    public BigInteger iIntervalTime;
    
    /**
     * 构造函数
     */
    public AsnEmlRouterIfStatisticInfo()
    {
        
    }
    
    /**
     * 构造函数
     * @param src
     */
    public AsnEmlRouterIfStatisticInfo(AsnEmlRouterIfStatisticInfo src)
    {
        // Copy constructor; field population is done by BaseFStruct.copy.
        copy(src);
    }

}
