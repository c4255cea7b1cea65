package com.huawei.core.util.transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事务上下文基类：操作类型、子上下文，以及 prepare 时为本次事务创建的监听器实例
 */
public class CommonTransactionContext implements ITransactionContext {
	private TransactionOperateType operateType;

	/**
	 * There is one sub-context per key. Adding under an existing key replaces the old one, and
	 * getContext returns null for unknown keys.
	 */
	private final Map<String, ITransactionContext> contexts = new HashMap<String, ITransactionContext>();

	/** prepare 时创建，fire/commit/rollback 用同一批实例 */
	final List<ITransactionListener> listeners = new ArrayList<ITransactionListener>();

	/**
	 * Together with the context's runtime class, this selects which listeners
	 * TransactionMgr.prepare creates.
	 */
	public TransactionOperateType getOperateType() {
		return operateType;
	}

	public void setOperateType(TransactionOperateType operateType) {
		this.operateType = operateType;
	}

	public void addContext(String key, ITransactionContext context) {
		contexts.put(key, context);
	}

	public ITransactionContext getContext(String key) {
		return contexts.get(key);
	}
}
