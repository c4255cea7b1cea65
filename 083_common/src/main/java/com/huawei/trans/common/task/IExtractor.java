package com.huawei.trans.common.task;

/**
 * This interface is executing file extract process.
 *
 * @param <Q>
 *            it indicates extracting from this parameter.
 * @param <R>
 *            it indicates extracted result.
 */
public interface IExtractor<Q, R> {

	/**
	 * Extract the result.
	 * 
	 * @param source
	 *            it will be extracted.
	 * @return extracted result.
	 */
	R extract(Q source);
}
