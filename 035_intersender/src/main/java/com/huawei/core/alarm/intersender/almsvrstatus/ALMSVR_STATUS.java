package com.huawei.core.alarm.intersender.almsvrstatus;

/**
 * 发往告警服务器的接口状态侦测
 */
public enum ALMSVR_STATUS {
	/** 正常状态 **/
	NORMAL_STATUS,
	/** 限制状态，接口软锁 **/
	LIMITED_STATUS,
	/** 停止发送状态，接口硬锁 **/
	STOPPED_STATUS;
}
