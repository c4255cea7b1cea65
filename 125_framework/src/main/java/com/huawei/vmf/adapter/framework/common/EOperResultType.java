package com.huawei.vmf.adapter.framework.common;

public enum EOperResultType
{
	/**
	 * Result of an operation, from full failure to full success.
	 */
	FAILED, // 失败
	PARTLY_SUCCESS, // 部分成功
	SUCCESS; // 成功
}
