package com.huawei.vmf.qat.persistence.vmtdb;

import com.huawei.vmf.adapter.common.exception.VMFException;

/**
 * 配置类数据处理器：把VMT配置的修改合入网管数据库
 */
public interface IVmtConfigDataProcessor extends IVmtDataProcessor {

    /**
     * 把上下文中的修改合入数据库
     */
    void mergeDB(MoDataContext context) throws VMFException;
}
