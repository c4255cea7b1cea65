/*
 * Serves system configuration reads by handing them to SystemConfiguration, and turns its validate
 * property into a boolean result.
 */
package com.huawei.vmf.qat.common.business.impl;

import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.common.business.SystemConfigurationInfoMgr;
import com.huawei.vmf.qat.common.rsp.OperResult;

import java.util.Map;

/**
 * 系统配置信息
 * 
 */
public class SystemConfigurationInfoMgrImpl implements
        SystemConfigurationInfoMgr {

    @Override
    public Map<String, String> getSystemConfigurations() {
        // Returns the map that SystemConfiguration gives, and makes no copy of it here.
        Map<String,String> map = SystemConfiguration.getPropertys();
        return map;
    }
    
	/**
	 * 获取token是否要校验的 标志
	 */
    public OperResult<Boolean, Void> getValidateValue() {
		
		String isValidate = SystemConfiguration.getProperty("validate");
		OperResult<Boolean, Void> result = new OperResult<Boolean, Void>();
		// Only the exact value "on" yields true; "ON", "off", an empty string and a missing
		// property (null, which raises no exception because the literal calls equals) all give
		// false.
		if("on".equals(isValidate)){
			result.setReturnObj(true);
		}else{
			result.setReturnObj(false);
		}
		return result;
	}
}
