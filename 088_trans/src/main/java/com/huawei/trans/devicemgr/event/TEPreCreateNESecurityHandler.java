/*
 * Synchronous handler run before an NE is created. It reads the AsnCreateNEReq from the event,
 * parses its extended attribute list into a map and checks the CREATE_NE_REASON entry against
 * "Import_Script". Every path returns a new EventResponse with code 0: a non-script reason, a
 * script reason, a missing reason, a missing request and a non-map event all give the same result.
 */
package com.huawei.trans.devicemgr.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.asn.ne.AsnCreateNEReq;
import com.huawei.trans.devicemgr.common.TENECommonUtil;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import java.util.Map;

/**
 * 功能描述：处理"com.huawei.trans.devicemgr.handler.TECreateNEHandler.PRE_CREATE_NE_TOPIC"主题消息.
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.devicemgr.handler.TECreateNEHandler.PRE_CREATE_NE_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TEPreCreateNESecurityHandler implements IEventListener {
    /**
     * The attribute key looked up in the parsed map. The value below is compared with equals, so
     * the match is exact and case-sensitive.
     */
    private static final String CREATE_NE_REASON_NAME = "CREATE_NE_REASON";
    private static final String CREATE_NE_REASON_VALUE_IMPORT_SCRIPT = "Import_Script";

    @Override
    public EventResponse processEvent(IEvent event) {
        if (event instanceof MapEvent) {
            MapEvent preCreateEvent = (MapEvent) event;

            AsnCreateNEReq req = (AsnCreateNEReq) preCreateEvent
                    .getObject("com.huawei.trans.asn.ne.AsnCreateNEReq");

            // A null request or a null attribute list skips parsing and goes to the final
            // response.
            if ((null != req) && (null != req.nExAttribList)) {
                Map<String, String> valMap = TENECommonUtil.parsenExAttribList(req.nExAttribList);

                // Without a reason key, control falls through to the final response.
                if (valMap.containsKey(CREATE_NE_REASON_NAME)) {
                    String strCreateNEReason = valMap.get(CREATE_NE_REASON_NAME);

                    //假如不是脚本纳管，则不进行sm的授权处理
                    if (!(CREATE_NE_REASON_VALUE_IMPORT_SCRIPT.equals(strCreateNEReason))) {
                        // Early return for any reason other than script import, including a null
                        // value stored under the key.
                        EventResponse response = new EventResponse(0);

                        return response;
                    }
                }
            }
        }

        // Reached for script import and for every case that skipped the checks above.
        EventResponse response = new EventResponse(0);

        return response;
    }
}
