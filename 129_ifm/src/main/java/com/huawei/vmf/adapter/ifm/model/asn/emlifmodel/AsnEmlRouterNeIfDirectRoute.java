/*
 * Direct-route settings used under a cost-first policy. The detour cost threshold and the
 * delay-time cost are held as byte arrays, and the delay threshold as BigInteger; all start null.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 直连路径配置
 */
@NiClass
public class AsnEmlRouterNeIfDirectRoute extends BaseFStruct
{
    /**
     * 直连路径成本优先策略时，允许绕行的成本阈值
     */
    public byte[] strDRTrackPwCostDeg;
    
    /**
     * 直连路径成本优先策略时，允许的延时时长阈值
     */
    public BigInteger iDelayTime;
    
    /**
     * 直连路径成本优先策略时，允许的延时时长阈值成本
     */
    public byte[] strDelayTimeCost;
    
    /**
     * 构造函数
     */
    public AsnEmlRouterNeIfDirectRoute()
    {
        
    }
    
    /**
     * 构造函数
     * @param src
     */
    public AsnEmlRouterNeIfDirectRoute(AsnEmlRouterNeIfDirectRoute src)
    {
        // Copy constructor; the three fields are filled by the inherited copy(src).
        copy(src);
    }

}
