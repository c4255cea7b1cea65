/*
 * After the base class fills the common parts, this encodes a two-field text parameter, a node
 * address followed by a hex interface index, into an 8-byte payload.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault;

import com.huawei.uflight.qxprotocol.definitions.Input;

/**
 * OSPF控制链路策略
 * 
 * 
 */
public class AsonOspfControlLinkStrategy extends TEAbstractAsonAlaramSuppressStrategy
{
    /**
     * 构造函数
     * @param objtype 类型
     */
    public AsonOspfControlLinkStrategy(String objtype)
    {
        objType = objtype;
    }
    
    /**
     * 具体实现的抽象
     * @param input 输入信令参数
     * @param textParamArray 数组
     */
    @Override
    protected void handleSpecialParameter(Input input, String[] textParamArray) 
    {
        String ipNodeValue = textParamArray[0].split("=")[1];
        String hexInterfaceIndex = textParamArray[1].split("=")[1];
        String finalNodeValue = TEAsonAlarmSuppressStrategyFactory.converIPStringToHex(ipNodeValue);
        String finalInterfaceIndex = hexInterfaceIndex.replace("0x", "");
        finalInterfaceIndex = TEAsonAlarmSuppressStrategyFactory.fitTo4Bytes(finalInterfaceIndex);
        
        TEAsonAlarmSuppressStrategyFactory.setTextLengthValue(input, "8");
        TEAsonAlarmSuppressStrategyFactory.setTextParamValue(input, finalNodeValue + finalInterfaceIndex);
    }
}
