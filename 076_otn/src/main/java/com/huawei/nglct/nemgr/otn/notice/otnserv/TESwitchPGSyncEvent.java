/*
 * Turns an after-switch protection-group event into an action notification carrying the switch
 * command, the converted WDM port protection group and the switched unit. Unlike the other
 * listeners, "pgObj" holds a single object rather than a list. The notification goes through
 * sendNtf and then sendNoReliableEvent.
 */
package com.huawei.nglct.nemgr.otn.notice.otnserv;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPG;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGActionNtf;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGUnit;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.notice.TEEventSender;
import com.huawei.nglct.nemgr.otn.util.TEMoToQAsnObjConvertor;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "com.huawei.weblct.otn_service.AFTER_SWITCH_PG_EVENT",type = NemgrEventType.SYNC_EVENT)
public class TESwitchPGSyncEvent implements IEventListener {
    private final Logger logger = LoggerFactory.getLogger(TESwitchPGSyncEvent.class);
    
    private static final int TE_Q_NTF_OTNPG_ACTION = 2191393;
    
    /**
     * Unit ID used when the event has no "switchUnit"; in that case a unit is selected only if its
     * unitID is -1.
     */
    private static final int DEFAULT_VALUE = -1;

    /**
     * Only a MapEvent is handled; the response code is 0 in every case.
     */
    @Override
    public EventResponse processEvent(IEvent event) {
        logger.info("otn_qlayer process event AFTER_SWITCH_PG_EVENT");
        if (event instanceof MapEvent) {
            QAsnOTNPGActionNtf ntf = new QAsnOTNPGActionNtf();
            MapEvent switchEvent = (MapEvent)event;
            // 从event中取出pg对象，转c接口的对象，并进行上报
            Object obj = switchEvent.getObject("pgObj");
            // The switch command is copied from the event whatever the type of "pgObj".
            ntf.switchCmd = (Integer)switchEvent.getObject("switchCmd");
            Integer switchUnit = (Integer) switchEvent.getObject("switchUnit");
            // Example: a "switchUnit" of 2 gives unitId 2, and a missing one gives -1.
            int unitId = Objects.isNull(switchUnit) ? DEFAULT_VALUE : switchUnit.intValue();
            // If "pgObj" is not a WDM port protection group, otnPG and switchUnit stay unset, yet
            // the notification is still sent.
            if (obj instanceof TEWDMPortProtectionGroup) {
                TEWDMPortProtectionGroup oppg = (TEWDMPortProtectionGroup) obj;
                QAsnOTNPG pg = TEMoToQAsnObjConvertor.convertOPPGToAsn(oppg);
                ntf.otnPG = pg;
                if (null != pg) {
                    // Every unit is compared, so if several share the ID the last one wins, and
                    // with no match switchUnit stays unset. Example: unitId 2 with units of IDs 1
                    // and 2 selects the second unit.
                    for (Object o : pg.unitList) {
                        QAsnOTNPGUnit unit = (QAsnOTNPGUnit) o;
                        if (unit.unitID == unitId) {
                            ntf.switchUnit = unit;
                        }
                    }
                }
            }
            // The same notification object and code go to sendNtf and then sendNoReliableEvent.
            TEEventSender.sendNtf(ntf, TE_Q_NTF_OTNPG_ACTION);
            TEEventSender.sendNoReliableEvent(ntf, TE_Q_NTF_OTNPG_ACTION);
        }
        return new EventResponse(event, 0);
        
    }
}
