/*
 * Makes sure a newly created NE has at least one subrack. On the after-create-NE event it loads
 * the NE's subracks and returns null at once if any exist. Otherwise it creates subrack 0 for the
 * NE, with a type derived from the default shelf of the NE type's equipment record and a memo
 * taken from a resource string. It then adds that subrack through the MO service. A missing NE or
 * any exception yields response code 1090646019; every other path returns null.
 */
package com.huawei.trans.cpportmgr.event;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.bscfg.equipment.TEEquipmentRecord;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.nemgr.TESubrackFactory;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.trans.cpportmgr.util.TECPPortResourceMgr;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "com.huawei.trans.devicemgr.handler.TECreateNEHandler.AFTER_CREATE_NE_TOPIC",
        type = NemgrEventType.SYNC_EVENT)
public class TESubrackSyncHandler implements IEventListener{
    private final Logger logger = LoggerFactory.getLogger(TESubrackSyncHandler.class);

    @Override
    public EventResponse processEvent(IEvent event) {
        
        if (event instanceof MapEvent) {
            MapEvent openEvent = (MapEvent) event;
            
            int neid = openEvent.getNeID();
            try {
                // A null subrack list is treated like an empty one.
                List<TETransSubrack> subrackList = TEServiceCenter.getTEMOService().getSubrackByNe(neid);
                Vector<TESubrack> subrackVector = new Vector<TESubrack>();
                
                if (subrackList != null){
                    for(TETransSubrack subrack:subrackList){
                        // Each stored subrack is built into a TESubrack. The vector is then only
                        // tested for emptiness.
                        subrackVector.add(TESubrackFactory.getInstance().buildSubrack(
                                subrack.getNeid(),
                                subrack.getSubrackid(),
                                subrack.getType(),
                                subrack.getName()));
                    }
                }
                // Existing subracks mean there is nothing to create.
                if (!subrackVector.isEmpty()) {
                    return null;
                }
                TETransNE neobj = TEServiceCenter.getTENEListIF().getNE(neid);
                if (neobj != null){
                    // The default subrack always gets id 0 on this NE.
                    TETransSubrack subrack = new TETransSubrack(neid, 0);
                    TEEquipmentRecord record = TEEquipmentDescription.getInstance()
                            .getNERecord(neobj.getNeType());
                    // Without an equipment record, the subrack keeps the type set by its
                    // constructor.
                    if (record !=null){
                        subrack.setType(TEBoardUtil.getNMSubrackType(neobj.getNeType(), record.getM_DefaultShelf()));
                    }
                    subrack.setMemo(TECPPortResourceMgr.getInstance().getSubrackRes("mainsubtrack"));
                    // A failed add is not reported: the vector stays empty, and the handler still
                    // returns null.
                    Result<?> result = TEServiceCenter.getTEMOService().addSubrack(subrack);
                    if (result.isSucess()) {
                        subrackVector.add(TESubrackFactory.getInstance().buildSubrack(neid, 0, neobj.getNeType(), ""));
                    }
                } else {
                    return new EventResponse(1090646019);
                }
            }
            catch (Exception e) {
                // Any exception while loading or adding subracks is logged and answered with the
                // same error code as a missing NE.
                logger.error("TEPortSyncOnOpenExploreHandler.processEvent()", e);
                return new EventResponse(1090646019);
            }
        } 
        return null;
    }

}
