/*
 * Turns a map event that reports cross-connection changes into ASN.1 notifications and sends them
 * as reliable events through TEEventSender. The handler is registered for the AFTER_EXC_EVENT
 * topic as an asynchronous listener. TEOtnExcConvert.fillToAsn converts each change list into a
 * QAsnOTNXCPairList. That list is wrapped in a delete, create or activate notification that
 * carries the event's procID and taskFlag, and is sent with a per-action event ID. For NBI tasks
 * the list is split so that each cross-connection gets its own notification. A VMFException during
 * a send is logged inside TEEventSender and not rethrown, so the later actions still go out.
 */
package com.huawei.nglct.nemgr.otn.notice.exc;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.m_q_otnxc.QAsnActiveOTNXCNtf;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOTNXCNtf;
import com.huawei.network.qasn.m_q_otnxc.QAsnDeleteOTNXCNtf;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPair;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPairList;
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

@EventHandlerAnnotation(topic = "com.huawei.weblct.otn_service.AFTER_EXC_EVENT", type = NemgrEventType.ASYNC_EVENT)
public class TEExcEventHandler implements IEventListener {

    private final Logger logger = LoggerFactory.getLogger(TEExcEventHandler.class);

    /**
     * Reads procID, taskFlag and up to four TEWDMEXC lists from a MapEvent, then sends
     * notifications in the order delete, create, deactivate, activate. Any other IEvent type is
     * ignored, and the response code is 0 in every case.
     */
    public EventResponse processEvent(IEvent e) {
        logger.info("otn_qlayer process event " + "AFTER_EXC_EVENT");

        if (e instanceof MapEvent) {
            MapEvent event = (MapEvent) e;
            Integer procID = (Integer) event.getObject("procID");
            // A missing procID falls back to NEMGR_V8TRANS_PROC_ID, so every notification sent
            // below has a procID.
            if (null == procID) {
                procID = new Integer(TEEventSender.NEMGR_V8TRANS_PROC_ID);
            }
            String taskFlag = (String) event.getObject("taskFlag");
            List<TEWDMEXC> exclist = null;

            // delete exc
            exclist = (List<TEWDMEXC>) event.getObject("deleteEXC");
            // A null list means no notification for this action. An empty non-null list still
            // produces a notification, with an empty xcList.
            if (exclist != null) {
                QAsnDeleteOTNXCNtf delntf = new QAsnDeleteOTNXCNtf();
                delntf.procID = procID;
                // The TEWDMEXC entries are converted into ASN.1 pairs in delntf.xcList. The NBI
                // split below works on this converted list, not on exclist.
                TEOtnExcConvert.fillToAsn(delntf.xcList, exclist);
                if (taskFlag != null) {
                    delntf.taskFlag = taskFlag.getBytes();
                }
                // With taskFlag "NBI" and, say, three converted pairs, three notifications are
                // sent, each holding one pair plus the same procID and taskFlag. Otherwise the
                // single delntf with all three pairs goes out. An NBI task whose converted list is
                // empty takes the else branch and sends one empty notification.
                if ("NBI".equals(taskFlag) && !delntf.xcList.isEmpty()) {
                    // for NBI, send one event per cross-connection
                    QAsnOTNXCPairList xcList = delntf.xcList;
                    for (Object xc : xcList) {
                        QAsnOTNXCPair QAsnXC = (QAsnOTNXCPair) xc;
                        QAsnDeleteOTNXCNtf simpleDelNtf = new QAsnDeleteOTNXCNtf();
                        simpleDelNtf.xcList.add(QAsnXC);
                        simpleDelNtf.procID = procID;
                        // taskFlag cannot be null here, because the "NBI" check above passed.
                        simpleDelNtf.taskFlag = taskFlag.getBytes();
                        TEEventSender.sendReliableEvent(simpleDelNtf, 2191395);
                    }
                } else {
                    TEEventSender.sendReliableEvent(delntf, 2191395);
                }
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

                if ("NBI".equals(taskFlag) && !addntf.xcList.isEmpty()) {
                    QAsnOTNXCPairList xcList = addntf.xcList;
                    for (Object xc : xcList) {
                        QAsnOTNXCPair QAsnXC = (QAsnOTNXCPair) xc;
                        QAsnCreateOTNXCNtf simpleCreatNtf = new QAsnCreateOTNXCNtf();
                        simpleCreatNtf.xcList.add(QAsnXC);
                        simpleCreatNtf.procID = procID;
                        simpleCreatNtf.taskFlag = taskFlag.getBytes();
                        TEEventSender.sendReliableEvent(simpleCreatNtf, 2191394);
                    }
                } else {
                    TEEventSender.sendReliableEvent(addntf, 2191394);
                }

            }

            // deactive exc
            exclist = (List<TEWDMEXC>) event.getObject("deactiveEXC");
            if (exclist != null) {
                QAsnActiveOTNXCNtf deactntf = new QAsnActiveOTNXCNtf();
                // Deactivate and activate share event ID 2191396 and differ only in flag, which is
                // 0 here and 1 in the activate block.
                deactntf.flag = 0;
                deactntf.procID = procID;
                TEOtnExcConvert.fillToAsn(deactntf.xcList, exclist);
                if (taskFlag != null) {
                    deactntf.taskFlag = taskFlag.getBytes();
                }
                if ("NBI".equals(taskFlag) && !deactntf.xcList.isEmpty()) {
                    QAsnOTNXCPairList xcList = deactntf.xcList;
                    for (Object xc : xcList) {
                        QAsnOTNXCPair QAsnXC = (QAsnOTNXCPair) xc;
                        QAsnActiveOTNXCNtf simpleDeaNtf = new QAsnActiveOTNXCNtf();
                        simpleDeaNtf.xcList.add(QAsnXC);
                        simpleDeaNtf.flag = 0;
                        simpleDeaNtf.procID = procID;
                        simpleDeaNtf.taskFlag = taskFlag.getBytes();
                        TEEventSender.sendReliableEvent(simpleDeaNtf, 2191396);
                    }
                } else {
                    TEEventSender.sendReliableEvent(deactntf, 2191396);
                }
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
                if ("NBI".equals(taskFlag) && !actntf.xcList.isEmpty()) {

                    QAsnOTNXCPairList xcList = actntf.xcList;
                    for (Object xc : xcList) {
                        QAsnOTNXCPair QAsnXC = (QAsnOTNXCPair) xc;
                        QAsnActiveOTNXCNtf simpleActNtf = new QAsnActiveOTNXCNtf();
                        simpleActNtf.xcList.add(QAsnXC);
                        simpleActNtf.flag = 1;
                        simpleActNtf.procID = procID;
                        simpleActNtf.taskFlag = taskFlag.getBytes();
                        TEEventSender.sendReliableEvent(simpleActNtf, 2191396);
                    }
                } else {
                    TEEventSender.sendReliableEvent(actntf, 2191396);
                }
            }
        }
        return new EventResponse(e, 0);
    }
}
