/*
 * Listens asynchronously for the board-type-added topic given in the annotation and acknowledges
 * each event with code 0, without reading the event or changing any state.
 */
package com.huawei.trans.devicemgr.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "com.huawei.nglct.cbb.xmlinterpreter.ADD_NEW_BOARD_TYPE", type = NemgrEventType.ASYNC_EVENT)
public class TEAddBoardTypeEventHandler implements IEventListener {
    private final Logger logger = LoggerFactory.getLogger(TEAddBoardTypeEventHandler.class);

    /**
     * <br>
     * 
     * @see com.huawei.uflight.event.client.IEventListener#processEvent(com.huawei.uflight.event.client.IEvent)
     */
    @Override
    public EventResponse processEvent(IEvent event) {
        // No payload is inspected, so any event that reaches this listener is reported as handled
        // with code 0.
        return new EventResponse(event, 0);
    }
}
