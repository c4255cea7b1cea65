/*
 * Handles the synchronous event raised after an NE is created. It loads the NE, opens a QX
 * connection to it, fills its communication parameters and tells topology whether the connection
 * succeeded. Any exception is logged, and the handler still returns null.
 */
package com.huawei.trans.trans_devicemgr.event;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.devicemgr.notify.TENotifyTopoDevUtil;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.trans_devicemgr.TEServiceCenter;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "com.huawei.trans.devicemgr.handler.TECreateNEHandler.AFTER_CREATE_NE_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TEAfterCreateNeForCreateConnect implements IEventListener {

	/**
	 * Status values passed to TENotifyTopoDevUtil.notifyTopoNEStatus: 1 for a successful
	 * connection and 0 for a failed one.
	 */
	public static final int NORMAL = 1;
	public static final int ABNORMAL = 0;
	
	private final Logger logger = LoggerFactory.getLogger(TEAfterCreateNeForCreateConnect.class);

	@Override
	public EventResponse processEvent(IEvent event) {
		if (event instanceof MapEvent) {
			MapEvent afterCreateNEEvent = (MapEvent) event;
			try {
				TETransNE neobj = TEServiceFactory.getTENEListIF().getNE(afterCreateNEEvent.getNeID());

				Result<Object> result = TEServiceCenter.getNEQxCommonOperationService().createQXConnectWithNe(neobj);

				// This runs before the result check, so communication parameters are filled
				// whether or not the connection was created.
				TEServiceCenter.getTECommuParaService().filledTranseNEForCommuPara(neobj);
				if (result.isSucess()) {
					TENotifyTopoDevUtil.notifyTopoNEStatus(neobj.getNEID(), NORMAL);
				} else {
					TENotifyTopoDevUtil.notifyTopoNEStatus(neobj.getNEID(), ABNORMAL);
				}
			} catch (Exception e) {
				// The error is logged with an empty message. An exception in an earlier step skips
				// the later ones, so topology may receive no status at all.
				logger.error("", e);
			}
		}
		return null;
	}

}
