package com.huawei.trans.common.task;

/**
 * This interface is executing delete process.
 *
 * @param <T>
 *            it indicates the deleted file.
 */
public interface IDeletor<T> {

	/**
	 * Delete file.
	 * 
	 * @param file
	 *            it will be deleted.
	 */
	void delete(T file);
}
