/*
 * Registers a new board type name and its macro value in the board description static data
 * whenever an add-new-board-type event arrives asynchronously.
 */
package com.huawei.trans.cpportmgr.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.cpportmgr.model.TEBoardDescriptionStaticDataMgr;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 处理新增单板类型事件<br>
 */

@EventHandlerAnnotation(topic = "com.huawei.nglct.cbb.xmlinterpreter.ADD_NEW_BOARD_TYPE", type = NemgrEventType.ASYNC_EVENT)
public class TEAddBoardTypeEventHandler implements IEventListener {

    private final Logger logger = LoggerFactory
            .getLogger(TEAddBoardTypeEventHandler.class);

    @Override
    public EventResponse processEvent(final IEvent paramIEvent) {
        if (paramIEvent instanceof MapEvent) {
            MapEvent addBoardTypeEvent = (MapEvent) paramIEvent;
            String cpTypeName = (String) addBoardTypeEvent
                    .getObject("cp_type_name");
            // macro_value must be present and an Integer, or the cast and unboxing throw.
            int cptype = (Integer) addBoardTypeEvent
                    .getObject("macro_value");
            logger.debug("TEAddBoardTypeEventHandler.processEvent(): addNewCPTypeName:["
                    + cpTypeName + "," + cptype + "]");
            TEBoardDescriptionStaticDataMgr.getInstance().addNewCPTypeName(
                    cpTypeName, cptype);
        }
        // Answers 0 whether or not the event was a MapEvent it could read.
        return new EventResponse(paramIEvent, 0);
    }
}
