/*
 * Tracks one sent EQX frame and decides, once per timer tick, whether to resend it or give it up.
 * Counts are kept in timer ticks.
 */
package com.huawei.uflight.qxprotocol.eqx.channel;

import com.huawei.uflight.qxprotocol.eqx.constants.EQXRetransmitStrategy;

/**
 * 可(重)发送的EQX消息<br>
 */
class RetransmitEQXMSG {
    // 超时状态，即不可再重传
	static final int TIMEOUT = -1;
	
	// 重传状态，即可重传
	static final int RETRANSMIT = 1;
	
	// 等待重传条件状态，即未到重传时间
	static final int NOT_RETRANSMIT = 0;
	
	// 等待时间计数器
	private int timer;
	
	// 重传次数计数器
	private int retransmitTimes;
	
	// 超时时间
	private final int timeout;
	
	// 初始发送消息内容
	private final byte[] msg;
	
	RetransmitEQXMSG(byte[] msg, int timeout) {
		this.msg = msg;
		this.timeout = timeout;
	}
	
	// 判断当前消息是否可以重传
	int isReTransmit() {
		// Each call is one tick. After 12 resends, or more ticks than timeout, the frame is
		// reported as timed out. Version 2 frames other than SYN use the data schedule, and all
		// others use the SYN schedule. A resend happens once the tick count reaches the schedule
		// entry for the current resend count.
		timer++;
		if ((retransmitTimes >= 12) ||
			(timer > timeout)) {
			return TIMEOUT;
		}
		int[] retransmitStrategy = EQXRetransmitStrategy.getSynRetransmitStrategy();
		// 版本2且非SYN消息时使用数据重传策略
		if (2 == msg[0]) {
			if (1 != msg[2]) {
				retransmitStrategy = EQXRetransmitStrategy.getDataRetransmitStrategy();
			}
		}
		if (timer >= retransmitStrategy[retransmitTimes]) {
			retransmitTimes++;
			return RETRANSMIT;
		}
		return NOT_RETRANSMIT;
	}

	public byte[] getMsg() {
		return msg;
	}
	
	
	
}
