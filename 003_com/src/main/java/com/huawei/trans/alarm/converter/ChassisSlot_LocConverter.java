/*
 * Resolves an alarm's subrack and slot parameters to the type name of the board in that position.
 * It packs the two IDs into one board key and throws if no board is configured there. Otherwise it
 * records the board type on the alarm and returns the name registered for that type.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChassisSlot_LocConverter extends AbstractParamConverter {
    public static final String Label = "Chassis_Slot_";
    static final int ParamSize = 2;
    private static final Logger logger = LoggerFactory.getLogger(ChassisSlot_LocConverter.class);

    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
        Integer[] paramList = getParamList(format);
        // Unlike the sibling converters, this one requires exactly two indexes, subrack then slot;
        // any other count logs an error and returns an empty string.
        if (paramList.length != 2) {
            logger.error(String.format("Wrong fromat for param: %s", new Object[]{format}));
            return "";
        }
        int subrackID = getParamIntValue(paramDef, paramList[0], alarm);
        int slotID = getParamIntValue(paramDef, paramList[1], alarm);
        // The board-existence check uses the same packed subrack-and-slot key as the type lookup
        // below.
        if (TEConfigurationDataMgr.getInstance().getBoard(alarm.getNeID(), subrackID << 16 | slotID) == null) {
            // The message carries the NE ID and the slot ID, but not the subrack ID.
            throw new NemgrException("The board not found:" + alarm.getNeID() + "," + slotID);
        }
        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(alarm.getNeID(), subrackID << 16 | slotID);
        // The board type is stored on the alarm before the name is looked up, and the name lookup
        // reads it back from the alarm.
        alarm.setCpType(cpType);
        return String.format("%s", new Object[]{TECircuitPackDescription.getInstance().getTypeName(alarm.getCpType())});
    }
}
