/*
 * Handles the synchronous add-new-board-type event. From a MapEvent it reads a board type name and
 * a numeric macro value. If the MO type service has no board type for that value, it adds one
 * whose name is prefixed with "TN". Failures are logged, never thrown.
 */
package com.huawei.trans.basemoadapter.event;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.basemoadapter.impl.inte.TEMOTypeServiceImpl;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 动态添加boardtype事件。
 */
@EventHandlerAnnotation(topic = "com.huawei.nglct.cbb.xmlinterpreter.ADD_NEW_BOARD_TYPE", type = NemgrEventType.SYNC_EVENT)
public class TEAddBoardTypeEventHandler implements IEventListener {

    /**
     * logger.
     */
    private final Logger logger = LoggerFactory.getLogger(TEAddBoardTypeEventHandler.class);

    /**
     * 处理事件。
     * @param paramIEvent paramIEvent
     * @return EventResponse
     */
    public EventResponse processEvent(IEvent paramIEvent) {

        if (paramIEvent instanceof MapEvent) {
            try {
                MapEvent addBoardTypeEvent = (MapEvent) paramIEvent;
                String cpTypeName = (String) addBoardTypeEvent.getObject("cp_type_name");
                // Unboxing a missing or non-Integer macro_value throws; the catch below logs it
                // and nothing is added.
                int cptype = (Integer) addBoardTypeEvent.getObject("macro_value");
                logger.debug("com.huawei.trans.devicemgr.event.TEAddBoardTypeEventHandler.processEvent(): addNewCPTypeName:["
                        + cpTypeName + "," + cptype + "]");

                Result<BoardType> ret = TEMOTypeServiceImpl.getInstance().getBoardType(cptype);
                // A type is added only when the lookup holds no BoardType, and an existing one is
                // left untouched. For example, cp_type_name "ABC" with macro_value 100 and no
                // existing type gives BoardType(100, "TNABC").
                if (ret.getResultObj() == null) {
                    BoardType temptype = ret.getResultObj();
                    cpTypeName = "TN" + cpTypeName;
                    temptype = new BoardType(cptype, cpTypeName);
                    Result<?> addret = TEMOTypeServiceImpl.getInstance().addBoardType(temptype);
                    if (addret.isFailed()) {
                        logger.error("add board type failed " + addret.toString());

                    }
                }
            }
            catch (Exception e) {
                logger.error("com.huawei.trans.devicemgr.event.TEAddBoardTypeEventHandler.processEvent() add board type failed", e);
            }
        }
        // The response code is 0 on every path, including non-MapEvent input and failed adds, so
        // the caller cannot tell outcomes apart from it.
        return new EventResponse(paramIEvent, 0);
    }
}
