/*
 * Turns an after-delete protection-group event into a deletion notification. It converts the
 * "pgObj" list the same way as the create listener: SNCP and WDM port protection groups are
 * converted directly, and path MN protection groups get their units from the OTN MO service. It
 * differs in two ways. An SNCP lacking either its working or its protection EXC is left out, and
 * the notification is sent once, through sendReliableEvent only.
 */
package com.huawei.nglct.nemgr.otn.notice.otnserv;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPG;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGDeleteNtf;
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
 * The annotation names the after-delete PG topic and marks it as a synchronous event.
 */
@EventHandlerAnnotation(topic = "com.huawei.weblct.otn_service.AFTER_DELETE_PG_EVENT",type = NemgrEventType.SYNC_EVENT)
public class TEDeletePGSyncEvent implements IEventListener {
    private final Logger logger = LoggerFactory.getLogger(TEDeletePGSyncEvent.class);
    
    /**
     * Notification code for deletion, one above the create code.
     */
    private static final int TE_Q_NTF_OTNPG_DELETE = 2191391; 

    /**
     * Only a MapEvent produces a notification; any other event is logged and answered with code 0
     * like the rest.
     */
    @Override
    public EventResponse processEvent(IEvent event) {
        logger.info("otn_qlayer process event AFTER_DELETE_PG_EVENT");
        if (event instanceof MapEvent) {
            QAsnOTNPGDeleteNtf ntf = new QAsnOTNPGDeleteNtf();
            MapEvent createEvent = (MapEvent)event;
            // 从event中取出pg对象，转c接口的对象，并进行上报
            ArrayList<? extends Object> res = (ArrayList<?>) createEvent.getObject("pgObj");
            QAsnOTNPGList pglist = new QAsnOTNPGList();
            // Elements that match none of the three types, or SNCPs skipped below, add nothing,
            // but the possibly empty list is still sent.
            for (Object obj : res){
                if (obj instanceof TESncpAttrObj) {
                    TESncpAttrObj sncp = (TESncpAttrObj) obj;
                    /**
                     * ntf将删除slatt事件，包含删除exc事件，如果存在的话，忽略。这样的exc不包含在delete事件中上报
                     */
                    if(sncp.getWorkEXC() == null || sncp.getPctEXC()==null)
                    {
                        continue;
                    }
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
                    int neid = pg.getDevID();
                    int pgid = pg.getIndexPGID();
                    // Units are looked up by device ID and PG index while handling the delete
                    // event; a failed or null result leaves the group reported without added
                    // units.
                    Result<List<TEOTNPathMNPU>> result = TEOtnQLayerServiceCenter.getTEOTNMoServiceIF().getMNPUList(neid, pgid);
                    if (result.isSucess() && result.getResultObj() != null) {
                        for (Object o : result.getResultObj()) {
                            TEOTNPathMNPU pu = (TEOTNPathMNPU) o;
                            // The unit list is created only when the first unit arrives, so an
                            // empty lookup result adds no list.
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
            // Unlike the create and modify listeners, there is no sendNtf call here.
            TEEventSender.sendReliableEvent(ntf, TE_Q_NTF_OTNPG_DELETE);
        }
        // The response code is 0 whether or not anything was sent.
        return new EventResponse(event, 0);
    }
}
