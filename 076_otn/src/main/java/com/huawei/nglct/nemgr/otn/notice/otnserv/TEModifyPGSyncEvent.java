/*
 * Turns an after-modify protection-group event into a parameter-change notification. Only WDM port
 * protection groups in the "pgObj" list are converted, and any other element type is ignored. The
 * list is sent through sendNtf and then sendReliableEvent under the same code.
 */
package com.huawei.nglct.nemgr.otn.notice.otnserv;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPG;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGList;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGParaChangeNtf;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.notice.TEEventSender;
import com.huawei.nglct.nemgr.otn.util.TEMoToQAsnObjConvertor;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "com.huawei.weblct.otn_service.AFTER_MODIFY_PG_EVENT",type = NemgrEventType.SYNC_EVENT)
public class TEModifyPGSyncEvent implements IEventListener {

    private final Logger LOGGER = LoggerFactory.getLogger(TEModifyPGSyncEvent.class);

    /**
     * Parameter-change notification code, next after the delete code.
     */
    private static final int TE_Q_NTF_OTNPG_PARACHG = 2191392;


    /**
     * A non-MapEvent is only logged; every path returns a response with code 0.
     */
    @Override
    public EventResponse processEvent(IEvent event) {
        LOGGER.info("otn_qlayer process event AFTER_MODIFY_PG_EVENT");
        if (event instanceof MapEvent) {
            QAsnOTNPGParaChangeNtf ntf = new QAsnOTNPGParaChangeNtf();
            MapEvent paraChangeEvent = (MapEvent)event;
            // 从event中取出pg对象，转c接口的对象，并进行上报
            ArrayList<? extends Object> res = (ArrayList<?>) paraChangeEvent.getObject("pgObj");
            QAsnOTNPGList pglist = new QAsnOTNPGList();
            // If no element is a WDM port protection group, an empty list is still sent.
            for (Object obj : res){
                if (obj instanceof TEWDMPortProtectionGroup) {
                    TEWDMPortProtectionGroup oppg = (TEWDMPortProtectionGroup) obj;
                    QAsnOTNPG pg;
                    pg = TEMoToQAsnObjConvertor.convertOPPGToAsn(oppg);
                    pglist.add(pg);
                }
            }
            ntf.pgList = pglist;
            // The same notification object and code go to both senders, in this order.
            TEEventSender.sendNtf(ntf, TE_Q_NTF_OTNPG_PARACHG);
            TEEventSender.sendReliableEvent(ntf, TE_Q_NTF_OTNPG_PARACHG);
        }
        return new EventResponse(event, 0);
    }
}
