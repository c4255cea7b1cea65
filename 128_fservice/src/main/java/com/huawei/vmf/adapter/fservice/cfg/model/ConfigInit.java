/*
 * A VmfMO subclass with no fields of its own that reports the CFG feature, so its equality and
 * hashing come wholly from VmfMO.
 */
package com.huawei.vmf.adapter.fservice.cfg.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * @ClassName: ConfigInit
 * @Description: 配置初始化接口
 * 
 */
public class ConfigInit extends VmfMO {

	private static final long serialVersionUID = 1678407658997144828L;

	@Override
	public FeatureName getFeatureName() {
		return FeatureName.CFG;
	}

}
