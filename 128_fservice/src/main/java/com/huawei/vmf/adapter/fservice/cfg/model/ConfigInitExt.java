/*
 * Carries one initType string as a CFG-feature VmfMO. Its equals and hashCode extend the VmfMO
 * versions with that field, so two instances match only when both the inherited state and initType
 * match.
 */
package com.huawei.vmf.adapter.fservice.cfg.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * @ClassName: ConfigInitExt
 * @Description: 配置初始化接口扩展
 * 
 */
public class ConfigInitExt extends VmfMO {

	private static final long serialVersionUID = 1605461908252482190L;

	/**
	 * init type
	 */
	public static final String INIT_TYPE = "initType";

	private String initType;

	@Override
	public FeatureName getFeatureName() {
		return FeatureName.CFG;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		ConfigInitExt other = (ConfigInitExt) obj;
		// Two null initType values count as equal, while a null on only one side makes the objects
		// unequal.
		if (initType == null) {
			if (other.initType != null) {
				return false;
			}
		} else if (!initType.equals(other.initType)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int ret = super.hashCode();
		// A null initType adds 0, which keeps hashCode consistent with equals treating two nulls
		// as equal.
		ret = prime * ret + ((initType == null) ? 0 : initType.hashCode());
		return ret;
	}

	/**
	 * @Title: getInitType
	 * @Description: Getter方法
	 * @return: String
	 */
	public String getInitType() {
		return initType;
	}

	/**
	 * @Title: setInitType
	 * @Description: Setter方法
	 * @param: @param initType
	 */
	public void setInitType(String initType) {
		this.initType = initType;
	}
}
