/*
 * Holds one process-wide store shared by the loopback handlers and result beans: a list of
 * response beans and a map of keys whose detection has ended. registerListener hooks
 * TELoopbackRspNoticeHandler and TELoopbackEndNoticeHandler to the two loopback events, and clear
 * empties both stores.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ELAN环回检测测试反馈结果通知数据缓存类
 *
 */

public class TEGetLoopbackCache {
	
	/**
	 * 成员变量：缓存测试情况数据的对象
	 */
	private List<TELoopbackRspBean> cache = new ArrayList<TELoopbackRspBean>();
	/**
	 * 成员变量：缓存检测完成状态的对象
	 */
	private Map<TELoopbackRspKeyBean, Boolean> detectStatusMap = new HashMap<TELoopbackRspKeyBean, Boolean>();
	
	private String QX_DES_PATH_MAIN = "conf" + File.separator + "eventqxdescrib.xml";
	/**
	 * 对象实例变量
	 */
	private static TEGetLoopbackCache instance = null;

	/**
	 * 使用单例模式，将构造函数设置成私有函数
	 */
	private TEGetLoopbackCache() {
	}
	/**
	 * Returns the live map, not a copy, so callers read and write the shared state directly.
	 */
	public Map<TELoopbackRspKeyBean, Boolean> getDetectStatusMap() {
		return detectStatusMap;
	}
	/**
	 * 获取缓存的环回测试的实时反馈情况<br/>
	 * 
	 * @return 测试的实时情况数据 <br/>
	 * 
	 */
	public List<TELoopbackRspBean> getCache() {
		return cache;
	}
	/**
         * 存储环回测试的实时反馈情况<br/>
         * @param testdata 测试的实时情况数据
         */
	public synchronized void addCahce(TELoopbackRspBean testdata) {
		if (testdata == null) {
			return;
		}
		// 判断cache中是否已经存在相同的对象，如果不存在则添加到缓存中
		if (!cache.contains(testdata)) {
			// A bean is added only when no equal one is present. Equality covers key, VLAN,
			// result, received type and ID, and close status, so a changed result for the same
			// VLAN is stored as a second entry.
			cache.add(testdata);
		}
	}
	/**
	 * 对象获取单例模式中使用的函数<br/>
	 * 
	 * @return TEGetLoopbackCache最新数据的实例<br/>
	 * 
	 */
	public static synchronized TEGetLoopbackCache getInstance() {
		// Created on first call; the method is synchronized on the class, so concurrent first
		// calls get the same instance.
		if (instance == null) {
			instance = new TEGetLoopbackCache();
		}
		return instance;
	}
	/**
	 * 对象注册观察者模式的函数<br/>
	 * 对象注册至观察者<br/>
	 * 
	 */
	public void registerListener(){
		TELoopbackRspNoticeHandler rspNotice = new TELoopbackRspNoticeHandler();
		TELoopbackEndNoticeHandler rspEndNotice = new TELoopbackEndNoticeHandler();
		Operation oper;
		try {
			oper = TECreateObjectFactory.getOperation(QX_DES_PATH_MAIN, "NSEVT_ETH_SRV_LOOP_DETECT_RESPONSE");
			TENECommMgr.getInstance().registerListener((Operation)oper.clone(), rspNotice);		
			oper = TECreateObjectFactory.getOperation(QX_DES_PATH_MAIN, "NSEVT_ETH_SRV_LOOP_DETECT_END");
			TENECommMgr.getInstance().registerListener((Operation)oper.clone(), rspEndNotice);		
		} catch (Exception e) {
			// Failures are logged and not rethrown; if the second lookup fails after the first
			// registration, only the response handler stays registered.
			TELogFactory.getNormalLogger().error("TEBitTestCache registerListener error",e);
		}
	
	}
	
	/**
	 *	清空缓存的反馈数据和检测状态<br/>
	 *
	 */
	public void clear(){
		cache.clear();
		detectStatusMap.clear();
	}
}
