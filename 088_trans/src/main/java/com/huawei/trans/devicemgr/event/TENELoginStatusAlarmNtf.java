/*
 * Registers as an asynchronous listener for the NE_LOGIN_STATUS_EVENT that the connect-for-login
 * handler raises.
 */
package com.huawei.trans.devicemgr.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "NE_LOGIN_STATUS_EVENT",
type = NemgrEventType.ASYNC_EVENT)
public class TENELoginStatusAlarmNtf implements IEventListener {
	private final Logger logger = LoggerFactory
	.getLogger(TENELoginStatusAlarmNtf.class);

	@Override
	public EventResponse processEvent(IEvent event) {
		// Returns null for every event and has no other effect.
		return null;
	}
}
