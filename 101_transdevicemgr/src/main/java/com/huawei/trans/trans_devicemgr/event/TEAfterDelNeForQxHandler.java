/*
 * Closes the QX connection to an NE when the synchronous PRE_DEL_NE_TOPIC event arrives for it.
 * Exceptions are logged, and the handler returns null.
 */
package com.huawei.trans.trans_devicemgr.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.trans_devicemgr.TEServiceCenter;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "com.huawei.trans.devicemgr.handler.PRE_DEL_NE_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TEAfterDelNeForQxHandler implements IEventListener {

	private final Logger logger = LoggerFactory.getLogger(TEAfterDelNeForQxHandler.class);

	@Override
	public EventResponse processEvent(IEvent event) {
		if (event instanceof MapEvent) {
			MapEvent afterDeleteNEEvent = (MapEvent) event;
			try {
				// A new TETransNE is built from the event's NE ID alone, rather than fetched from
				// the NE list as TEAfterCreateNeForCreateConnect does.
				TETransNE neobj = new TETransNE(afterDeleteNEEvent.getNeID());

				TEServiceCenter.getNEQxCommonOperationService().closeQXConectWithNe(neobj);

			} catch (Exception e) {
				logger.error("", e);
			}
		}
		return null;
	}

}
