package com.huawei.trans.common.task;

/**
 * This interface is executing generate process.
 *
 * @param <R>
 *            it indicates the generated object.
 */
public interface IGenerator<R> {

	/**
	 * Generate object.
	 * 
	 * @return generated object.
	 */
	R generate();
}
