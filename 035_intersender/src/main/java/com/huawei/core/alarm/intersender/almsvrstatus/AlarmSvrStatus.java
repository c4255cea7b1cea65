/*
 * Tracks the state of the interface to the alarm server and maps it to a batch size for
 * AlmSvrBuffer. That size is 200 entries when normal (a system property can override it), 50 when
 * limited and 1 when stopped. incNotReceiveCount counts missed responses and stops the interface
 * after too many, and setStatus resets that count.
 */
package com.huawei.core.alarm.intersender.almsvrstatus;

import com.huawei.core.alarm.intersender.constant.AlarmConstant;

/**
 * 发往告警服务器的接口状态侦测,默认normal状态
 */
public class AlarmSvrStatus {
	/** 正常状态发送数据包的大小 **/
	static int normalSendPacketSize = 200;
	/** 限制状态发送数据包的大小 **/
	static int limitedSendPacketSize = 50;
	/** 停止发送恢复尝试数据包的大小 **/
	static int retryPacketSize = 1;

	/** 连续未响应告警个数 ***/
	Integer notReceiveCount = 0;

	/** 连续未响应超过这个数，发送接口状态置为停止 **/
	static int RECVTIMEOUT;

	/**
	 * 静态配置
	 * 
	 */
	static {
		// Read once at class load, before INSTANCE is built; a non-numeric value makes
		// Integer.parseInt throw and the class fails to initialise.
		String confValue = System.getProperty(AlarmConstant.sendToSvrPacketSizeConfItem);
		if (confValue != null && !confValue.isEmpty()) {
			normalSendPacketSize = Integer.parseInt(confValue);
		}

		RECVTIMEOUT = 300;
	}

	/** 单例启动 **/
	private static final AlarmSvrStatus INSTANCE = new AlarmSvrStatus();

	/** 告警发送接口状态 ***/
	ALMSVR_STATUS status = ALMSVR_STATUS.NORMAL_STATUS;

	/**
	 * the constructor
	 */
	private AlarmSvrStatus() {

	}

	/**
	 * 对象生成的单例函数
	 * 
	 * 
	 * @return 生成的单例对象。
	 */
	public static AlarmSvrStatus getInstance() {
		return INSTANCE;
	}

	/**
	 * 判断发送状态是否正常
	 * 
	 * 
	 * @return true为正常，否则为false
	 */
	public boolean isStatusNormal() {
		return status == ALMSVR_STATUS.NORMAL_STATUS;
	}

	/**
	 * 设置状态
	 * 
	 * @param status 状态
	 */
	public void setStatus(ALMSVR_STATUS status) {
		// Any explicit state change restarts the miss count from zero, so a stop needs over 300
		// further misses.
		this.notReceiveCount = 0;
		this.status = status;
	}

	/**
	 * 获取告警服务器接受告警的包大小
	 * 
	 * @return 告警服务器接收包大小
	 */
	public int getAlarmSvrReceivePacketSize() {
		int packetSize;
		if (status == ALMSVR_STATUS.STOPPED_STATUS) {
			packetSize = retryPacketSize;
		} else if (status == ALMSVR_STATUS.LIMITED_STATUS) {
			packetSize = limitedSendPacketSize;
		} else {
			packetSize = normalSendPacketSize;
		}

		return packetSize;
	}

	/**
	 * 增加未接受到告警服务器返回，控制数据的个数
	 * 
	 */
	public void incNotReceiveCount() {
		notReceiveCount += 1;
		// Strictly greater: with RECVTIMEOUT at 300, the 301st consecutive miss switches the state
		// to STOPPED_STATUS, which cuts batches to one entry.
		if (notReceiveCount > RECVTIMEOUT) {
			status = ALMSVR_STATUS.STOPPED_STATUS;
		}
	}

	/**
	 * 获取状态
	 * 
	 * @return 状态
	 */
	public ALMSVR_STATUS getStatus() {
		return status;
	}
}
