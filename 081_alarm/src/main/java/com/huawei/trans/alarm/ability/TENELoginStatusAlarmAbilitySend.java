/*
 * Pushes the alarm-compression setting when an NE login-status event arrives. The
 * NEMGR_V8TRANS/SupportZipAlarm user setting is read and parsed to an int; it falls back to 0 when
 * absent or unreadable. The push is queued only when status is 0 and the NE is found and
 * configured. An error is logged when the NE list service is missing or status is nonzero.
 */
package com.huawei.trans.alarm.ability;

import com.huawei.commextend.frameutil.CommonDBInfoUtil;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.alarm.service.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 监听网元登录状态，网元登录后下发告警压缩能力
 */
@EventHandlerAnnotation(topic = "NE_LOGIN_STATUS_EVENT", type = NemgrEventType.ASYNC_EVENT)
public class TENELoginStatusAlarmAbilitySend implements IEventListener {
    private final Logger logger = LoggerFactory.getLogger(TENELoginStatusAlarmAbilitySend.class);
    
    @Override
    public EventResponse processEvent(IEvent event) {
    	int errcode = 0;
        if (event instanceof MapEvent) {
            MapEvent loginEvent = (MapEvent) event;
            // The cast unboxes the value, so the event must carry an Integer under "status"; a
            // missing value throws a NullPointerException.
            int status = (Integer) loginEvent.getObject("status");
            int neid = loginEvent.getNeID();

            String SupportZipAlarm = null;
            try {
                SupportZipAlarm = CommonDBInfoUtil.getUserCfgInfo("NEMGR_V8TRANS", "SupportZipAlarm");
            } catch (Exception e) {
                logger.info("getUserCfgInfo failed:" + e);
            }
            
            int iSupState = 0;
            if (null != SupportZipAlarm) {
                // A non-numeric setting throws NumberFormatException from parseInt, which this
                // method does not catch.
                iSupState = Integer.parseInt(SupportZipAlarm);
            }

            boolean getTENEService = false;
            if (status == 0) {
                // When the NE list service is unavailable, no push is attempted and the flag makes
                // the error log below fire.
                if (null == TEServiceCenter.getTENEListIF()) {
                    getTENEService = true;
                } else {
                    TETransNE ne = TEServiceCenter.getTENEListIF().getNE(neid);
                    if (ne != null && ne.isConfiged()) {
                        errcode = AlarmFuctionAbility.SendAbilityToCom(neid,iSupState);
                    }
                }
            }

            // Every nonzero status, not only failures, produces this error log.
            if (getTENEService || errcode != 0 || status != 0) {
                logger.error("SetAlarm Zip Ability, SendAbilityToCom() error, neid:" + neid + ",status:"
                        + status + ",errCode:" + errcode);
            }
        }
        return null;
    }
}
