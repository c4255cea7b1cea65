package com.huawei.vmf.adapter.framework.device;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

/**
 * 参考目类：AbstractNetconfOperator
 */
public interface INetconfPoller extends INetconfDeviceAccessor
{
	  /**
     * 执行批量查询操作
     * 
     * @param queryContext 查询翻译结果上下文
     * @throws VMFException
     */
    <T extends VmfMO> void query(QuerySchemaTranslatorContext queryContext) throws VMFException;
}
