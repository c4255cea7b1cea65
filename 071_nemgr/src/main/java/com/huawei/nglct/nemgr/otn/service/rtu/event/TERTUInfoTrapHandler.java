/*
 * Turns a received trap event into a TERTU record and hands it to the TERTUEvtProcQueue singleton.
 * handleEvent logs the event and applies a parameter-size check. It then calls handleTrap inside a
 * catch-all, so a bad event only produces an error log. handleTrap looks up the NE by ID and fills
 * the record from numbered event parameters.
 */
package com.huawei.nglct.nemgr.otn.service.rtu.event;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.rtu.model.TERTU;
import com.huawei.trans.basemoadapter.mo.TETransNE;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 橡皮管单板事件处理
 *
 */
public class TERTUInfoTrapHandler implements IEventHandler {

    public static final int NSEVT_RTU_INFO = 166596659;

    static final int PARAM_MIN_SIZE = 12;

    private static final Logger LOGGER = LoggerFactory.getLogger(TERTUInfoTrapHandler.class);

    /**
     * 事件处理
     * 
     * @param event 事件
     */
    public void handleEvent(final EventData event) {
        LOGGER.info("otn_service recieve trap eventID=" + event.getAEID() + " neID=" + event.getNeID() + " SN="
                + event.getEqSerial());
        // For events whose ID equals NSEVT_RTU_INFO, processing stops unless
        // isParamInvalid(PARAM_MIN_SIZE) returns true; events with any other ID skip this check.
        if ((event.getAEID() == NSEVT_RTU_INFO) && !event.isParamInvalid(PARAM_MIN_SIZE)) {
            LOGGER.error("Event param size less than " + PARAM_MIN_SIZE);
            return;
        }

        try {
            handleTrap(event);
        }
        catch (Exception e) {
            LOGGER.error("NSEVT_RTU_INFO trap handler failed.", e);
        }
    }

    private void handleTrap(final EventData event) {
        int neID = event.getNeID();
        int slot = event.getParamInt(3);
        // If the NE list holds no NE with this ID the report is dropped, since the record needs
        // the NE's physical ID, which the queue uses for grouping.
        TETransNE ne = TEOtnServiceCenter.getTENEListIF().getNE(neID);
        if(ne == null) {
            LOGGER.info("ne is null. neID:{}", neID);
            return;
        }
        
        TERTU rtu = new TERTU();
        rtu.setLogicID(neID);
        rtu.setPhyID(ne.getPhyId());
        rtu.setSlotID(slot);
        rtu.setBoardSN(event.getParamString(1));
        rtu.setPortID(event.getParamInt(9));
        rtu.setRtuType(event.getParamInt(6));
        rtu.setConsumeNum(event.getParamInt(7));
        rtu.setUnconsumeNum(event.getParamInt(8));
        rtu.setRtuGroup(event.getParamInt(10));
        rtu.setNmsID(event.getParamString(11));
        
        TERTUEvtProcQueue.getInstance().addDataToQueue(rtu);
    }
}
