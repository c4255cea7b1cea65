/*
 * Registers a new subrack (chassis) type when an asynchronous event carrying a shelf name, a shelf
 * type and an NE type arrives. The raw shelf type is converted with TEBoardUtil.getNMSubrackType
 * using the NE type and looked up through the MO type service. A ChassisType is added only when
 * that lookup returns no object, so a repeated event for a known type only logs. Exceptions raised
 * along this path are logged, and every normal return answers with response code 0.
 */
package com.huawei.trans.adapter.inventory.event;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.ChassisType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <子架类型新增事件订阅>
 * 
 * 
 */
@EventHandlerAnnotation(topic = "com.huawei.nglct.cbb.xmlinterpreter.ADD_NEW_SUBRACK_TYPE", type = NemgrEventType.ASYNC_EVENT)
public class TEAddSubrackTypeEventHandler implements IEventListener {

    private final Logger logger = LoggerFactory.getLogger(TEAddSubrackTypeEventHandler.class);

    @Override
    public EventResponse processEvent(IEvent event) {
        if (event instanceof MapEvent) {
            try {

                MapEvent addBoardTypeEvent = (MapEvent) event;
                String subrackTypeName = (String) addBoardTypeEvent.getObject("shelfName");
                Object typeObj = addBoardTypeEvent.getObject("shelfType");
                // A missing shelf type is logged as an error event, while a present shelf type
                // with a missing neType skips the body without any log line or addition.
                if (typeObj != null) {
                    Object neTypeObj = addBoardTypeEvent.getObject("neType");
                    if (neTypeObj != null) {

                        // These casts unbox Integer values; a payload of any other type throws
                        // ClassCastException, which the catch below logs.
                        int subrackType = (int) typeObj;
                        int netype = (int) neTypeObj;
                        logger.debug("TEAddSubrackTypeEventHandler.processEvent():add new subrack type[" + subrackTypeName + "," + subrackType + "," + netype + "]");

                        // The raw shelf type is overwritten by the value converted with the NE
                        // type, so both the lookup and the new ChassisType use the converted
                        // value.
                        subrackType = TEBoardUtil.getNMSubrackType(netype, subrackType);

                        Result<ChassisType> subrackResult = TEServiceCenter.getMOTypeService().getSubrackType(subrackType);
                        if (subrackResult.getResultObj() == null) {
                            TEServiceCenter.getMOTypeService().addSubrackType(new ChassisType(subrackType, subrackTypeName));
                        } else {
                            logger.info("Subrack is already exist: " + subrackTypeName);
                        }

                    }
                } else {
                    logger.info("Event is error for " + subrackTypeName);
                }
            } catch (Exception e) { // CHECKSTYLE:IGNORE
                logger.error("", e);
            }
        }

        return new EventResponse(event, 0);
    }
}
