package com.huawei.core.util.transaction;

import com.huawei.core.util.errorcode.Result;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 事务管理：各模块按上下文类与操作类型（监听器的 TransactionListenerAnnotation）注册监听器，
 * 业务发起 prepare、fire（成功后 commit），失败时 rollback
 */
public final class TransactionMgr {
	private static final Logger LOGGER = LoggerFactory.getLogger(TransactionMgr.class);

	/** 上下文类+操作类型 -> 注册的 (模块名, 监听器类) */
	private static final Map<TransactionContextOperate, List<Object[]>> LISTENERS =
			new LinkedHashMap<TransactionContextOperate, List<Object[]>>();

	private TransactionMgr() {
	}

	public static synchronized void registerListener(String bundleName, Class<?> listenerClass) {
		TransactionListenerAnnotation annotation = listenerClass.getAnnotation(TransactionListenerAnnotation.class);
		if (annotation == null || !ITransactionListener.class.isAssignableFrom(listenerClass)) {
			LOGGER.error("not a transaction listener: {}", listenerClass.getName());
			return;
		}
		TransactionContextOperate key = new TransactionContextOperate(annotation.contextClass(),
				annotation.operateType());
		List<Object[]> list = LISTENERS.get(key);
		if (list == null) {
			list = new ArrayList<Object[]>();
			LISTENERS.put(key, list);
		}
		// Each entry is {bundle name, listener class}. Registering the same class twice makes
		// prepare create two instances.
		list.add(new Object[] {bundleName, listenerClass});
	}

	public static synchronized void unregisterListener(String bundleName) {
		for (List<Object[]> list : LISTENERS.values()) {
			// Lists emptied here stay in the map and just yield no listeners.
			list.removeIf(entry -> entry[0].equals(bundleName));
		}
	}

	public static Result<Object> prepare(CommonTransactionContext context) {
		List<Object[]> registered;
		synchronized (TransactionMgr.class) {
			List<Object[]> list = LISTENERS.get(new TransactionContextOperate(context.getClass(),
					context.getOperateType()));
			// The list is copied under the lock, so creating and preparing listeners runs without
			// holding it and is unaffected by concurrent registration.
			registered = list == null ? new ArrayList<Object[]>() : new ArrayList<Object[]>(list);
		}
		// Re-preparing drops the earlier instances, because every prepare creates fresh listeners.
		context.listeners.clear();
		for (Object[] entry : registered) {
			ITransactionListener listener;
			try {
				listener = (ITransactionListener) ((Class<?>) entry[1]).getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				LOGGER.error("create transaction listener failed: {}", entry[1], e);
				return Result.FAILED();
			}
			// The listener is added before its prepare runs, so rollback also reaches one whose
			// prepare failed. Listeners after a failure are never created.
			context.listeners.add(listener);
			Result<Object> result = listener.prepare(context);
			if (result.isFailed()) {
				return result;
			}
		}
		return Result.SUCESS();
	}

	public static Result<Object> fire(CommonTransactionContext context) {
		for (ITransactionListener listener : context.listeners) {
			Result<Object> result = listener.fire(context);
			if (result.isFailed()) {
				return result;
			}
		}
		// Commit runs only after every fire has succeeded, and its results are ignored. On a
		// failed fire nothing commits.
		for (ITransactionListener listener : context.listeners) {
			listener.commit(context);
		}
		return Result.SUCESS();
	}

	public static Result<Object> rollback(CommonTransactionContext context) {
		Result<Object> ret = Result.SUCESS();
		// Every listener is rolled back even after a failure, and the last failed result is
		// returned.
		for (ITransactionListener listener : context.listeners) {
			Result<Object> result = listener.rollback(context);
			if (result.isFailed()) {
				ret = result;
			}
		}
		return ret;
	}
}
