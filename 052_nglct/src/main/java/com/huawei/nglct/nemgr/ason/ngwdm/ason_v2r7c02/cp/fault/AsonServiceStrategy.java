/*
 * After the base class fills the common parts, this encodes a service's text parameter (source
 * address, destination address and index) into a 10-byte payload.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault;

import com.huawei.uflight.qxprotocol.definitions.Input;

/**
 * 业务告警的处理
 * 
 * 
 */
public class AsonServiceStrategy extends TEAbstractAsonAlaramSuppressStrategy
{
    /**
     * 构造函数
     * @param objtype 对象类型
     */
    public AsonServiceStrategy(String objtype)
    {
        objType = objtype;
    }
    
    /**
     * 抽象的具体实现
     * @param input 输入参数
     * @param textParamArray 参数数组
     */
    @Override
    protected void handleSpecialParameter(Input input, String[] textParamArray)
    {
        // 变量存储
        String srcValue = textParamArray[0].split("=")[1];
        String dstValue = textParamArray[1].split("=")[1];
        // The index digits are padded as given and are not converted from decimal; for example,
        // "12" becomes "0012".
        String indexValue = textParamArray[2].split("=")[1];
        
        // 进行格式转换
        String finalSrcValue = TEAsonAlarmSuppressStrategyFactory.converIPStringToHex(srcValue);
        String finalDstValue = TEAsonAlarmSuppressStrategyFactory.converIPStringToHex(dstValue);
        String finalIndexValue = TEAsonAlarmSuppressStrategyFactory.fitTo2Bytes(indexValue);
        
        // 设置输入参数
        TEAsonAlarmSuppressStrategyFactory.setTextLengthValue(input, "10");
        // A length of 10 counts four bytes for each address plus two for the index.
        TEAsonAlarmSuppressStrategyFactory.setTextParamValue(input, finalSrcValue + finalDstValue + finalIndexValue);
    }
}
