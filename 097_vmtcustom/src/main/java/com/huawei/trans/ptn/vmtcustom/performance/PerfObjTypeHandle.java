package com.huawei.trans.ptn.vmtcustom.performance;

/**
 * 性能对象类型查询接口
 * 
 */
public interface PerfObjTypeHandle
{
    /**
     * 返回支持的性能对象类型
     * 
     */
    PerfObjType supportPerfObjType();

    /**
     * 查询性能对象
     * 
     */
    PerfObjResult query(DefaultPerfObjQuery query, Identifier identifier, Context context);

}
