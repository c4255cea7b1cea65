/*
 * Holds a single result string for the CFG feature. Equality and hashing build on VmfMO and add
 * result, so instances with the same inherited state but different results are not equal.
 */
package com.huawei.vmf.adapter.fservice.cfg.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * @ClassName: ConfigInitResult
 * @Description: 配置初始化返回结果
 * 
 */
public class ConfigInitResult extends VmfMO {

	private static final long serialVersionUID = -5366451083074802743L;

	/**
	 * result
	 */
	public static final String RESULT = "result";

	private String result;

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
		ConfigInitResult other = (ConfigInitResult) obj;
		// The comparison handles null: both null is a match, exactly one null is a mismatch, and
		// otherwise String.equals decides.
		if (result == null) {
			if (other.result != null) {
				return false;
			}
		} else if (!result.equals(other.result)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int ret = super.hashCode();
		// Folds result into the inherited hash with multiplier 31, and a null result adds 0; for
		// example, a super hash of 1 with a null result gives 31.
		ret = prime * ret + ((result == null) ? 0 : result.hashCode());
		return ret;
	}

	/**
	 * @Title: setResult
	 * @Description: Setter方法
	 * @param: @param result
	 */
	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * @Title: getResult
	 * @Description: Getter方法
	 * @return: String
	 */
	public String getResult() {
		return result;
	}

}
