package com.huawei.trans.ptn.vmtcustom.performance;

/**
 * TE本地数据转换接口
 * 
 */
public interface TEResConvert
{
    /**
     * 返回支持的功能片节点名称
     * 
     */
    String supportFuncNodeName();

    /**
     * 转换TE本地数据
     * 
     */
    Object convert(DefaultPerfObjQuery query, Identifier identifier, Context context);
}
