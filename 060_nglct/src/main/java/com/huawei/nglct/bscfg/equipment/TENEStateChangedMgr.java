/*
 * Eagerly built singleton holding two iMAPChangedQueue objects, one for communication state and
 * one for login state. The getters return the same shared queue objects on every call rather than
 * copies.
 */
package com.huawei.nglct.bscfg.equipment;

/**
 * <p/>功能描述: 网元状态管理
 */
public class TENEStateChangedMgr
{
	
	///<单件
	private static TENEStateChangedMgr m_instance = new TENEStateChangedMgr();
	
	/**
	 * 通信状态表
	 */
	private iMAPChangedQueue m_queueCommuState = new iMAPChangedQueue();
	/**
	 * 登录状态表
	 */
	private iMAPChangedQueue m_queueLoginState = new iMAPChangedQueue();
	
	/**
	 * 构造函数
	 */
	private TENEStateChangedMgr()
	{
		
	}
	
	/**
	 * Returns the one instance built when the class loads.
	 */
	public static TENEStateChangedMgr getInstance()
	{
		return m_instance;
	}
	
	/**获取通信状态表
	 * <p/>功能描述：获取通信状态表
	 * <p/>@return 通信状态表
	 */
	public iMAPChangedQueue getQueueCommuState()
	{
		return m_queueCommuState;
	}
	
	/**获取登录状态表
	 * <p/>功能描述：获取登录状态表
	 * <p/>@return 登录状态表
	 */
	public iMAPChangedQueue getQueueLoginState()
	{
		return m_queueLoginState;
	}
}
