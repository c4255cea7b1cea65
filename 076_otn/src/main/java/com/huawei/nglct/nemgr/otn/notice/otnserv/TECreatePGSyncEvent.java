/*
 * Turns an after-create protection-group event into a creation notification. The listener reads
 * the list stored under "pgObj" and converts each SNCP, WDM port protection group and path MN
 * protection group into a QAsnOTNPG. It collects them in one QAsnOTNPGList and sends the result
 * through TEEventSender twice under the same notification code. Path MN groups are first converted
 * without their units; those units are then fetched from the OTN MO service and appended to the
 * converted group.
 */
package com.huawei.nglct.nemgr.otn.notice.otnserv;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPG;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGCreateNtf;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGList;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGUnitList;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.notice.TEEventSender;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpAttrObj;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPG;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPU;
import com.huawei.nglct.nemgr.otn.util.TEMoToQAsnObjConvertor;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The annotation names the after-create PG topic and marks it as a synchronous event.
 */
@EventHandlerAnnotation(topic = "com.huawei.weblct.otn_service.AFTER_CREATE_PG_EVENT",type = NemgrEventType.SYNC_EVENT)
public class TECreatePGSyncEvent implements IEventListener {
    private final Logger logger = LoggerFactory.getLogger(TECreatePGSyncEvent.class);

    /**
     * Notification code used by both sends at the end of processEvent; the delete, modify and
     * switch listeners use the neighbouring codes.
     */
    private static final int TE_Q_NTF_OTNPG_CREATE = 2191390;

    /**
     * Builds and sends the notification only for MapEvent input; any other event is only logged,
     * and both paths return a response with code 0.
     */
    @Override
    public EventResponse processEvent(IEvent event) {
        logger.info("otn_qlayer process event AFTER_CREATE_PG_EVENT");
        if (event instanceof MapEvent) {
            QAsnOTNPGCreateNtf ntf = new QAsnOTNPGCreateNtf();
            MapEvent createEvent = (MapEvent)event;
            // 从event中取出pg对象，转c接口的对象，并进行上报
            ArrayList<? extends Object> res = (ArrayList<?>) createEvent.getObject("pgObj");
            QAsnOTNPGList pglist = new QAsnOTNPGList();
            // Each element is tested against all three types independently, and an element of none
            // of them is skipped. The list may therefore be shorter than the input or empty, and
            // an empty list is still sent.
            for (Object obj : res){
                if (obj instanceof TESncpAttrObj) {
                    TESncpAttrObj sncp = (TESncpAttrObj) obj;
                    QAsnOTNPG pg;
                    pg = TEMoToQAsnObjConvertor.convertSNCPToAsn(sncp);
                    pglist.add(pg);
                }
                if (obj instanceof TEWDMPortProtectionGroup) {
                    TEWDMPortProtectionGroup oppg = (TEWDMPortProtectionGroup) obj;
                    QAsnOTNPG pg;
                    pg = TEMoToQAsnObjConvertor.convertOPPGToAsn(oppg);
                    pglist.add(pg);
                }
                if (obj instanceof TEOTNPathMNPG) {
                    TEOTNPathMNPG pg = (TEOTNPathMNPG)obj;
                    QAsnOTNPG asnPg = TEMoToQAsnObjConvertor.convertMPNProtectionToAsnWithoutPU(pg);
                    // The device ID and PG index together identify the group for the unit lookup
                    // below.
                    int neid = pg.getDevID();
                    int pgid = pg.getIndexPGID();
                    Result<List<TEOTNPathMNPU>> result = TEOtnQLayerServiceCenter.getTEOTNMoServiceIF().getMNPUList(neid, pgid);
                    // If the lookup fails or returns no list, the group is still reported, holding
                    // only what the conversion without units produced.
                    if (result.isSucess() && result.getResultObj() != null) {
                        for (Object o : result.getResultObj()) {
                            TEOTNPathMNPU pu = (TEOTNPathMNPU) o;
                            // The unit list is created on the first unit, so an empty lookup
                            // result adds no list.
                            if (asnPg.unitList == null) {
                                asnPg.unitList = new QAsnOTNPGUnitList();
                            }
                            asnPg.unitList.add(TEMoToQAsnObjConvertor.convertMPNPUToAsn(pu));
                        }
                    }
                    pglist.add(asnPg);
                }
            }
            ntf.pgList = pglist;
            // sendNtf and sendReliableEvent receive the same notification object and code, in this
            // order.
            TEEventSender.sendNtf(ntf, TE_Q_NTF_OTNPG_CREATE);
            TEEventSender.sendReliableEvent(ntf, TE_Q_NTF_OTNPG_CREATE);
        }
        return new EventResponse(event, 0);
    }
}
