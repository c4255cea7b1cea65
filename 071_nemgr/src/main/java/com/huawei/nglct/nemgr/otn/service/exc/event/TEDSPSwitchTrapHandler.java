/*
 * Logs every incoming event, then, when its ID is the DSP switch reason report, checks its
 * parameter count against PARAM_MIN_SIZE; any other ID is logged as an error.
 */
package com.huawei.nglct.nemgr.otn.service.exc.event;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEDSPSwitchTrapHandler implements IEventHandler {
    private static Logger logger = LoggerFactory.getLogger(TEDSPSwitchTrapHandler.class);

    public static final int NSEVT_CFG_DSP_SWITCH_REASON_REPORT = 166596640;

    public static int PARAM_MIN_SIZE = 4;

    @Override
    public void handleEvent(EventData event) {
        logger.info("receive event" + event.toString());
        if (event.getAEID() == NSEVT_CFG_DSP_SWITCH_REASON_REPORT) {
            // A false result from isParamInvalid is handled as having too few parameters, and the
            // method returns early.
            if (!event.isParamInvalid(PARAM_MIN_SIZE)) {
                logger.error("Event param size less than" + PARAM_MIN_SIZE);
                return;
            }
            
        } else {
            logger.error("eventID error!");
        }
    }

}
