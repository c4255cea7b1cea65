/*
 * Sends line MSP report events through the reliable-event manager. Constructing the handler
 * subscribes it for event ID 11536466, and handleEvent forwards the event's report under the
 * event's own ID, then logs it in ASN.1 text form.
 */
package com.huawei.nglct.nemgr.ptn.logicsys.mooperation;

import com.huawei.network.qasn.m_q_nml_protect.QAsnCreateLMSPRpt;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.core.reliableevent.TEReliableEventHandler;
import com.huawei.nglct.core.reliableevent.TEReliableEventMgr;

/**
 * 线性复用段保护上报写出
 */
public class TECreateLineMspRptHandler extends TEReliableEventHandler {
    /**
     * 注册可靠性事件
     */
    public TECreateLineMspRptHandler() {
        TEReliableEventMgr.getInstance().subscibeEvent(this,
                11536466);
    }

    /**
     * 事件处理，发送上报组包
     *
     * @param event
     *        需要处理的可靠性事件
     */
    @Override
    public void handleEvent(Event event) {
        int eventID = event.getEventID();
        // The context must be a QAsnCreateLMSPRpt, or the cast throws ClassCastException; the
        // delete path also passes one, under a different ID.
        QAsnCreateLMSPRpt rpt = (QAsnCreateLMSPRpt) event.getEventContext();
        TEReliableEventMgr.getInstance().send(eventID, rpt);
        TELogFactory.getNormalLogger().info("Reliable event Handled！");
        TELogFactory.getNormalLogger().info(TEAsn1Util.getAsn1String(rpt));
    }
}
