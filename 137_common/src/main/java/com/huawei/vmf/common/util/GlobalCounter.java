/*
 * Keeps one shared counter of running data-table threads, plus a map of task IDs to thread names.
 * Each mutating method locks on the singleton and pairs its map change with the counter change.
 * This keeps the count equal to the number of registered thread names: a name is counted once, and
 * uncounted only if it was registered.
 */
package com.huawei.vmf.common.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class GlobalCounter {
    
	/**
	 * 同步开局和下发数据表格正在执行的业务的对象
	 */
	private volatile String key ;	
	/**
	 * 同步开局和下发数据表格正在执行的同步的线程个数
	 */
	private volatile AtomicInteger value ;
	
	/**
	 * The only instance, reached through getCurrentDataTableViewCountInstance because the
	 * constructor is private.
	 */
	private static GlobalCounter instance = new GlobalCounter("OpeningDataTableViewCount");
	
	private volatile ConcurrentHashMap<String,Long> threadInfo = null ;
	/** 同步开局和下发数据表格具体的某个任务 */
	private volatile ConcurrentHashMap<String,String> threadToDeviceAndFeatureFormMap = null ;
	
	private GlobalCounter(String key) {
		this.key = key ;
		this.value = new AtomicInteger(0);
		this.threadInfo = new ConcurrentHashMap<String,Long>(10);
		this.threadToDeviceAndFeatureFormMap = new ConcurrentHashMap<String, String>(20);
	}
	/**
	 * 获取同步开局和下发数据表格线程个数使用的key
	 * 
	 * @return
	 */
	public String getKey(){
		return key;
	}
	/**
	 * 获取同步开局和下发数据表格线程个数的实例
	 * 
	 * @return
	 */
	public static GlobalCounter getCurrentDataTableViewCountInstance() {
		return instance;
	}
	
	/**
	 * 添加同步开局和下发数据表格某个任务的记录
	 * @param taskID
	 * @return
	 */
	public boolean addTaskToMap(String taskID , String threadName){
		synchronized(this) {
			// Check and put run under one lock, so when two callers add the same task only the
			// first gets true.
			if(null == threadToDeviceAndFeatureFormMap.get( taskID )){
				threadToDeviceAndFeatureFormMap.put(taskID , threadName);
				return true ;
			}
		}
		return false ; 
	}
	
	/**
	 * 移除同步开局和下发数据表格某个任务的记录
	 * @param taskID
	 * @return
	 */
	public boolean removeTaskFromMap(String taskID){ 
		synchronized(this) {
			threadToDeviceAndFeatureFormMap.remove(taskID);
		}
		// Returns true whether or not the task was present.
		return true ; 
	}

	/**
	 * 将同步开局和下发数据表格的线程加一
	 * @param threadName
	 * @return 更新后，当前次在数据表格状态(同步开局和下发数据表格展现态)的任务个数
	 */
	public Integer addAndGet(String threadName){
		synchronized(this) {
			// A thread name already present leaves the count unchanged, e.g. calling twice with
			// "t1" returns 1 both times.
			if(null == threadInfo.get(threadName )){
				threadInfo.put(threadName, System.currentTimeMillis());
				return value.incrementAndGet();
			}
		}
		return value.get();
	}
	
	/**
	 * 将同步开局和下发数据表格的线程减一方法
	 * @param threadName
	 * @return 更新后，当前次在数据表格状态(同步开局和下发数据表格展现态)的任务个数
	 */
	public Integer removeAndGet(String threadName){
		synchronized(this) {
			// Decrements only for a registered name, so an unknown name cannot push the count
			// below zero.
			if(null != threadInfo.remove(threadName )){
				return value.decrementAndGet();
			}
		}
		return value.get();
	}
	/**
	 * 获取同步开局和下发数据表格的线程个数
	 * @return 当前次在数据表格状态(同步开局和下发数据表格展现态)的任务个数
	 */
	public Integer getCount(){
		return value.get();
	}
	/**
	 * 获取当前次在数据表格状态(同步开局和下发数据表格展现态)的任务记录信息
	 * @return 当前次在数据表格状态(同步开局和下发数据表格展现态)的任务记录信息
	 */
	public Map<String , Long> getThreadInfo(){
		
		// Returns the internal map itself, so callers see entries added and removed later.
		return threadInfo ;
	}
	
}
