package com.huawei.vmf.adapter.framework.transaction;

import com.huawei.vmf.adapter.common.exception.VMFException;

/**
 * Lifecycle of one data source inside a transaction: begin, then commit or rollback, then
 * endTransaction after either outcome.
 */
public interface IDataSource
{
	/**
	 * 开启数据库事务
	 * 
	 */
	public void beginTransaction();
	
	/**
	 * 提交设备数据变更，执行设备配置。
	 * @return 成功或失败
	 * @throws VMFException 
	 */
	public int commit() throws VMFException;
	
	/**
	 * 回滚事务
	 */
	public void rollback();
	
	/**
	 * 事务结束后处理
	 * 
	 */
	public void endTransaction();
}
