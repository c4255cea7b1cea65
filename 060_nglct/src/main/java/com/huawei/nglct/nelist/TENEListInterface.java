package com.huawei.nglct.nelist;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;

/**
 * Implementations are made by reflection with a no-argument constructor, one instance per request,
 * from the class mapping of the requested sub-function.
 */
public interface TENEListInterface
{
	/**
	 * 处理子功能请求
	 * @param subFunction
	 * @param request
	 * @param ipAddress 
	 * @return
	 */
	public Datainterface subFuncProcessed(SubFunc subFunction, Datainterface request, String ipAddress);
}
