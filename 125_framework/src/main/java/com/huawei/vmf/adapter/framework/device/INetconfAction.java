/*
 * Declares the contract for running a device action from an action translation context, with
 * failures reported as VMFException.
 */
package com.huawei.vmf.adapter.framework.device;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

public interface INetconfAction extends INetconfDeviceAccessor
{
	
	/**
	 * 执行动作操作
	 * 
	 * @param actionContext 动作翻译结果上下文
	 * @throws VMFException 
	 * 
	 */
	public <T extends VmfMO> void execute(ActionSchemaTranslatorContext actionContext) throws VMFException;
}
