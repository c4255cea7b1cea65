/*
 * Handles event 8208, whose payload lists NEs that reconnected. For each NE it sends an
 * asynchronous NE_LOGIN_STATUS_EVENT marked as a successful re-login.
 */
package com.huawei.trans.communication.para.event;

import com.huawei.commextend.eventmgr.EventTask;
import com.huawei.trans.communication.para.TEServiceCenter;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.uflight.event.client.MapEvent;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TENEReLoginEventHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(TENEReLoginEventHandler.class);

    /**
     * NE重新连接, 发送重登录消息
     */
    @EventTask(eventID = 8208, handlerID = 1)
    public boolean process(AsnNEIDList neList) {
        for (Object obj : neList) {

            // Each list element is cast to a BigInteger NE id; any other type throws
            // ClassCastException and stops the loop partway.
            int neid = ((BigInteger)obj).intValue();

            MapEvent loginEvent = new MapEvent("NE_LOGIN_STATUS_EVENT", neid);
            loginEvent.setObject("status", 0); // 0-re login success
            TEServiceCenter.getNemgrEventService().sendAsyncEvent(loginEvent);
            LOGGER.info("recevie TEEVENT_COMMU_LOGIN_RESUME neid={}",neid);
          
        }
        // Returns true whatever the list held, including an empty list.
        return true;
    }
}
