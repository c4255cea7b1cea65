/*
 * Checks licenses synchronously before boards are created. It pre-calculates the license for each
 * board in the event's list in order, and returns the first nonzero error code, which skips the
 * remaining boards. It returns 0 when all boards pass or when the event is not a MapEvent.
 */
package com.huawei.trans.cpportmgr.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.cpportmgr.util.TECPLicenseMgr;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 处理同步消息的处理器<br/>
 * 
 */

@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.impl.PRE_CREATE_BOARD_TOPIC", 
        type = NemgrEventType.SYNC_EVENT)
public class TEBeforCreateCPSynForCheckVaildEventHandler 
        implements IEventListener {
    private final Logger logger = LoggerFactory
            .getLogger(TEBeforCreateCPSynForCheckVaildEventHandler.class);
    
    @Override
    public EventResponse processEvent(final IEvent event) {
        if (event instanceof MapEvent) {
            MapEvent afterCreateEvent = (MapEvent) event;
            // The list is read under the ArrayList class name key, while the after-create handler
            // uses the List class name.
            List<TETransBoard> boardList = 
                    (List<TETransBoard>) afterCreateEvent
                        .getObject(ArrayList.class.getName());
            
            // 需要对多个槽位依次预计算license，有一个失败则后续所有都忽略不提
            for (TETransBoard board :boardList) {
                // Example: for boards A, B and C where B fails, C is never checked and the
                // response carries B's error code.
                int errCalcLicense = TECPLicenseMgr.getInstance().applyLicense(
                        board, true, 2);
                if (errCalcLicense != 0) {
                    logger.error("TEBeforCreateCPSynForCheckVaildEventHandler:"
                                 + "preCalcLicense board failed "
                                 + "for:" + board.toString());
                    return new EventResponse(event, errCalcLicense);
                }
            }
        }
        // Non-MapEvent events pass the check with 0.
        return new EventResponse(event, 0);
    }
}
