/*
 * Declares prepare, fire, commit and rollback steps, each taking a transaction context and
 * returning a Result of Object.
 */
package com.huawei.core.util.transaction;

import com.huawei.core.util.errorcode.Result;

public interface ITransactionListener {
	Result<Object> prepare(ITransactionContext context);
	Result<Object> fire(ITransactionContext context);
	Result<Object> commit(ITransactionContext context);
	Result<Object> rollback(ITransactionContext context);
}
