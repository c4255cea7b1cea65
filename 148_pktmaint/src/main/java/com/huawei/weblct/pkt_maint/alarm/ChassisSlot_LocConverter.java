/*
 * Converts an alarm's chassis and slot parameters into the type name of the board in that slot. It
 * looks the board up in the configuration data of the alarm's network element and, as a side
 * effect, records the board type on the alarm.
 */
package com.huawei.weblct.pkt_maint.alarm;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
* 说    明：将“Chassis:0 Slot:2”转换为“EA0”对应的单板描述
*/

public class ChassisSlot_LocConverter extends AbstractParamConverter
{

    public static final String Label = "Chassis_Slot_";

    static final int ParamSize = 2;
    
    private static final Logger logger = LoggerFactory.getLogger(ChassisSlot_LocConverter.class);
    
    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException
    {
        Integer[] paramList = getParamList(format);
        
        // ChassisSlot_LocConverter({1}{2})
        if (paramList.length != ParamSize)
        {
            // The format must reference exactly two parameters, read as chassis and then slot;
            // otherwise the error is logged and the result is empty.
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }
        
        int subrackID = getParamIntValue(paramDef, paramList[0], alarm);
        int slotID = getParamIntValue(paramDef, paramList[1], alarm);
        
        // The board key packs the chassis into the upper 16 bits and the slot into the lower bits,
        // e.g. chassis 1, slot 2 gives (1 << 16) | 2 = 65538.
        if (null != TEConfigurationDataMgr.getInstance().getBoard(alarm.getNeID(), (subrackID << 16) | slotID))
        {
            int cpType = TEConfigurationDataMgr.getInstance().getBoardType(alarm.getNeID(), (subrackID << 16) | slotID);
            // The type is stored on the alarm first and then read back for the name lookup, so the
            // alarm carries the board type after conversion.
            alarm.setCpType(cpType);
            return String.format("%s", TECircuitPackDescription.getInstance().getTypeName(alarm.getCpType()));
        }
        else
        {
            // A missing board raises an exception rather than giving an empty result; the message
            // carries the NE ID and the slot number.
            throw new NemgrException("The board not found:" + alarm.getNeID() + "," + slotID);
        }
    }
}
