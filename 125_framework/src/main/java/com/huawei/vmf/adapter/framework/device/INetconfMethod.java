/*
 * Declares the contract for running translated get or edit-config requests on a device from a
 * method translation context, with failures reported as VMFException.
 */
package com.huawei.vmf.adapter.framework.device;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.schema.MethodSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

public interface INetconfMethod
{
	
	/**
	 * 执行方法操作（GET\edit-config）
	 * 
	 * @param methodContext 方法翻译结果上下文
	 * @throws VMFException 
	 */
	public <T extends VmfMO> void execute(MethodSchemaTranslatorContext methodContext) throws VMFException;
	
}
