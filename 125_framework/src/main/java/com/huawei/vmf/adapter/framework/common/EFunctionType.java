/*
 * Names two function kinds, the QTask kind and the sync kind.
 */
package com.huawei.vmf.adapter.framework.common;

public enum EFunctionType
{
	Q_TASK, SYNC
}
