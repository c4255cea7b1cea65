/*
 * A context that reports its operation type and holds nested contexts keyed by strings.
 */
package com.huawei.core.util.transaction;

public interface ITransactionContext {
	TransactionOperateType getOperateType();

	void addContext(String Key,ITransactionContext context);

	ITransactionContext getContext(String gui);
}
