package com.huawei.vmf.qat.persistence.vmtdb;

/**
 * 网管数据库缓存的数据处理器，按MO类与操作类型登记到VmtDataProcessFactory
 */
public interface IVmtDataProcessor {
}
