/*
 * Performs the same conversion as the asynchronous AFTER_EXC_EVENT handler, but is registered as a
 * synchronous listener and never splits a list. Each present change list yields exactly one
 * reliable notification holding all its converted pairs, whatever the taskFlag. Lists are read in
 * the order delete, create, deactivate, activate. procID defaults to NEMGR_V8TRANS_PROC_ID, and
 * the response code is always 0.
 */
package com.huawei.nglct.nemgr.otn.notice.exc;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.m_q_otnxc.QAsnActiveOTNXCNtf;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOTNXCNtf;
import com.huawei.network.qasn.m_q_otnxc.QAsnDeleteOTNXCNtf;
import com.huawei.nglct.nemgr.otn.handler.exc.TEOtnExcConvert;
import com.huawei.nglct.nemgr.otn.notice.TEEventSender;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "com.huawei.weblct.otn_service.AFTER_EXC_EVENT", type = NemgrEventType.SYNC_EVENT)
public class TEExcSyncEventHandler implements IEventListener {

    private final Logger logger = LoggerFactory.getLogger(TEExcSyncEventHandler.class);

    /**
     * A non-MapEvent input sends nothing and still gets a response with code 0.
     */
    public EventResponse processEvent(IEvent e) {
        logger.info("otn_qlayer process event " + "AFTER_EXC_EVENT sync");

        if (e instanceof MapEvent) {
            MapEvent event = (MapEvent) e;
            Integer procID = (Integer) event.getObject("procID");
            if (null == procID) {
                procID = new Integer(TEEventSender.NEMGR_V8TRANS_PROC_ID);
            }
            String taskFlag = (String) event.getObject("taskFlag");
            // exclist is reused for each of the four keys. The unchecked cast relies on the
            // publisher storing a List of TEWDMEXC under each key.
            List<TEWDMEXC> exclist = null;

            // delete exc
            exclist = (List<TEWDMEXC>) event.getObject("deleteEXC");
            // Only a null list skips the action. An empty list still sends a delete notification
            // whose xcList is empty.
            if (exclist != null) {
                QAsnDeleteOTNXCNtf delntf = new QAsnDeleteOTNXCNtf();
                delntf.procID = procID;
                TEOtnExcConvert.fillToAsn(delntf.xcList, exclist);
                // Without a taskFlag, the notification's taskFlag field keeps whatever value the
                // notification class gives it.
                if (taskFlag != null) {
                    delntf.taskFlag = taskFlag.getBytes();
                }

                // Delete notifications go out under event ID 2191395, and create notifications
                // under 2191394.
                TEEventSender.sendReliableEvent(delntf, 2191395);
            }

            // add exc
            exclist = (List<TEWDMEXC>) event.getObject("createEXC");
            if (exclist != null) {
                QAsnCreateOTNXCNtf addntf = new QAsnCreateOTNXCNtf();
                addntf.procID = procID;
                TEOtnExcConvert.fillToAsn(addntf.xcList, exclist);
                if (taskFlag != null) {
                    addntf.taskFlag = taskFlag.getBytes();
                }
                TEEventSender.sendReliableEvent(addntf, 2191394);
            }

            // deactive exc
            exclist = (List<TEWDMEXC>) event.getObject("deactiveEXC");
            if (exclist != null) {
                QAsnActiveOTNXCNtf deactntf = new QAsnActiveOTNXCNtf();
                // Flag 0 marks deactivation. The activate block sends under the same event ID
                // 2191396 with flag 1.
                deactntf.flag = 0;
                deactntf.procID = procID;
                TEOtnExcConvert.fillToAsn(deactntf.xcList, exclist);
                if (taskFlag != null) {
                    deactntf.taskFlag = taskFlag.getBytes();
                }

                TEEventSender.sendReliableEvent(deactntf, 2191396);
            }

            // active exc
            exclist = (List<TEWDMEXC>) event.getObject("activeEXC");
            if (exclist != null) {
                QAsnActiveOTNXCNtf actntf = new QAsnActiveOTNXCNtf();
                actntf.flag = 1;
                actntf.procID = procID;

                TEOtnExcConvert.fillToAsn(actntf.xcList, exclist);
                if (taskFlag != null) {
                    actntf.taskFlag = taskFlag.getBytes();
                }

                TEEventSender.sendReliableEvent(actntf, 2191396);
            }
        }
        return new EventResponse(e, 0);
    }
}
