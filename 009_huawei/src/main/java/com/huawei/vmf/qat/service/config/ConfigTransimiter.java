/*
 * Declares one export call that builds modify commands from a TransParaStruct.
 */
package com.huawei.vmf.qat.service.config;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.modify.TransParaStruct;

public interface ConfigTransimiter {
	
	/**
	 * 用户选择所搜索到的需要传输的DES设备，根据界面的选择情况，组装修改指令
	 * @param data
	 */
	public OperResult<String, Void> export(TransParaStruct data);
 
}
