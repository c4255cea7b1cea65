/*
 * Pushes the alarm-compression setting when an NE configuration-state change event reports state
 * "2". It reads the NEMGR_V8TRANS/SupportZipAlarm setting, which defaults to 0 when absent or
 * unreadable, and queues it for the event's NE id through AlarmFuctionAbility. Unlike the
 * login-status handler, it does not check whether the NE is configured.
 */
package com.huawei.trans.alarm.ability;

import com.huawei.commextend.frameutil.CommonDBInfoUtil;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 监听网元配置状态变化，上载完成时下发告警压缩能力
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.datamgr.NE_CONFIG_STATUS_CHANGE", type = NemgrEventType.ASYNC_EVENT)
public class TENEUploadFinishedSendAbility implements IEventListener {

    private final Logger logger = LoggerFactory.getLogger(TENEUploadFinishedSendAbility.class);

    /**
     * Receive the event and process it
     *
     * @param event event
     * @return event result
     */
    public EventResponse processEvent(IEvent event) {
    	int errcode = 0;
        if (event instanceof MapEvent) {
            MapEvent configEvent = (MapEvent) event;
            // The state arrives as a String and is compared with "2". A null or any other value,
            // for example "1", skips the push.
            String status = (String) configEvent.getObject("cConfigState");

            // The NE id is read as an Integer and unboxed when passed to SendAbilityToCom, so a
            // missing "neID" throws a NullPointerException there.
            Integer neid = (Integer) configEvent.getObject("neID");
            if (status != null && status.equals(String.valueOf(2))) {
                String SupportZipAlarm = null;
                try {
                    SupportZipAlarm = CommonDBInfoUtil.getUserCfgInfo("NEMGR_V8TRANS", "SupportZipAlarm");
                } catch (Exception e) {
                    logger.info("getUserCfgInfo failed:" + e);
                }
                
                int iSupState = 0;
                if (null != SupportZipAlarm) {
                    iSupState = Integer.parseInt(SupportZipAlarm);
                }
                
                errcode = AlarmFuctionAbility.SendAbilityToCom(neid,iSupState);
                
                // SendAbilityToCom returns 0 as soon as it queues the job, so this log reports
                // only a nonzero return.
                if (errcode != 0) {
                
                	logger.error("Upload Finish SetAlarm Zip Ability, SendAbilityToCom() error, neid:" + neid + ",status:"
                        + status + ",errCode:" + errcode);
                }
            }
        }
        return null;
    }

}
