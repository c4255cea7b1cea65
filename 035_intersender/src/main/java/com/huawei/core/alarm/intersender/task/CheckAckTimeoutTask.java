/*
 * On each timer tick, adds one to the shared server status's not-received count if the shared send
 * buffer still holds alarms, treating a non-empty buffer as sends that got no answer.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.core.alarm.intersender.almsvrbuffer.AlmSvrBuffer;
import com.huawei.core.alarm.intersender.almsvrstatus.AlarmSvrStatus;

import java.util.TimerTask;

public class CheckAckTimeoutTask extends TimerTask {

	@Override
	public void run() {
//	     调用定时器，判断发起的告警缓存存不存在
		
		if(!AlmSvrBuffer.getInstance().isSendBufferEmpty())
		{
			calculateStatus();
		}
	}
	
	public void calculateStatus()
	{
		//判断超时告警的情况：告警发下去，没有回应的情况
		if (!AlmSvrBuffer.getInstance().isSendBufferEmpty())
		{
			AlarmSvrStatus.getInstance().incNotReceiveCount();
		}
		else
		{
			return;
		}
	}

}
