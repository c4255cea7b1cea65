package com.huawei.trans.common.task;

/**
 * This interface is executing object transformer process.
 *
 * @param <S>
 *            it indicates the transformed object and the result.
 * @param <V>
 *            it indicates the template object.
 */
public interface ITransformer<S, V> {

	/**
	 * Transfer object.
	 * 
	 * @param needTransformed
	 *            it will be transformed.
	 * @param v
	 *            template object.
	 * @return transformed result.
	 */
	S transform(S needTransformed, V v);
}
