package com.huawei.trans.trans_devicemgr.event;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.trans.devicemgr.task.TESyncDevTimeTask;

/**
 * 处理配置需同步事件，触发网元时间同步
 * 
 */
public class TENECfgSynHandler implements IEventHandler {

	/**
	 * 订阅到的事件
	 */
	public static final int NSEVT_CFG_NEED_SYN = 0x9EE102F;

	/**
	 * 处理消息
	 * 
	 * @param event 上报的事件，提供网元ID
	 */
	public void handleEvent(EventData event) {
		// 调用同步网元时间任务
		new TESyncDevTimeTask().doSyncDevTime(event.getNeID());
	}

}
