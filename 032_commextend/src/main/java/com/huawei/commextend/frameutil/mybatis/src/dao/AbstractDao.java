package com.huawei.commextend.frameutil.mybatis.src.dao;

import com.huawei.commextend.impl.frameutil.mybatis.src.MapperMgr;

/**
 * DAO抽象类，一般被DAO实现子类继承，主要用于获取mapper实例
 */
public abstract class AbstractDao
{
	/**
	 * 数据库名称
	 */
	protected String dbName;
	
	/**
	 * 
	 * 获取DAO对应的mapper实例
	 * 
	 * @param client mapper接口类型
	 * @return mapper实例
	 */
	public <T> T getMapper(Class<T> client)
	{
		// The mapper is built per call from the client interface and this DAO's dbName, so
		// subclasses must pass the intended database name to the constructor.
		return (T)MapperMgr.createMapper(client, dbName);
	}
	
	/**
	 * 
	 * 构造方法
	 * 
	 * @param dbName 数据库名称
	 */
	public AbstractDao(String dbName)
	{
		this.dbName = dbName;
	}
}
