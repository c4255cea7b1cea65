/*
 * Contract for reading all system configuration properties and the token validation flag.
 */
package com.huawei.vmf.qat.common.business;

import com.huawei.vmf.qat.common.rsp.OperResult;

import java.util.Map;

public interface SystemConfigurationInfoMgr {

	 public Map<String,String> getSystemConfigurations();
	 
	 public OperResult<Boolean, Void> getValidateValue() ;
}
