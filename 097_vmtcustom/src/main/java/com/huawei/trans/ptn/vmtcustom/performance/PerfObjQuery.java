package com.huawei.trans.ptn.vmtcustom.performance;

/**
 * 性能查询接口
 * 
 */
public interface PerfObjQuery
{
    /**
     * 返回支持的功能片节点名称
     * 
     */
    String supportFuncNodeName();

    /**
     * 查询性能对象
     * 
     */
    PerfObjResult query(Identifier identifier, Context context);
}
