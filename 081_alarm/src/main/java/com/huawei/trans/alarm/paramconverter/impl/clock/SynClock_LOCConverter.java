/*
 * Decodes a synchronous clock alarm parameter into a readable location: the slot (with the subrack
 * name when there is one), the board type name, an optional sub-board name and the port name. The
 * packed value is split into fields, and the multi-shelf slot is mapped to the slot ID used for
 * every configuration lookup. The NE configuration data then supplies the board type, sub-board
 * and port names.
 */
package com.huawei.trans.alarm.paramconverter.impl.clock;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SynClock_LOCConverter extends AbstractParamConverter
{
    public static final String Label = "SYNCLOCK_LOC_";
    
    private final static Logger logger = LoggerFactory.getLogger(SynClock_LOCConverter.class);
    
    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException
    {
        final Integer[] paramList = getParamList(format);
        // A null first index is rejected along with an empty list, before it can be used as the
        // parameter index.
        if (paramList.length == 0 || paramList[0] == null)
        {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }

        int clockID = getParamIntValue(paramDef, paramList[0], alarm);
        // The upper 16 bits hold the multi-shelf slot, bits 8 to 15 the sub-slot and the low byte
        // the port. Example: 0x00030105 gives multishelfslot 3, subSlotID 1 and portID 5.
        int multishelfslot = (clockID >> 16) & 0xFFFF;
        int subSlotID = (clockID >> 8) & 0xFF;
        int portID = clockID & 0xFF;

        //上报的参数是多framsis再背板槽位ID， 这里转换成原始槽位ID
        int slotID = MultiShelfSlotUtil.getNMBigSlotID(multishelfslot);

        // The board type, subrack, sub-board and port lookups all use the mapped slotID, not the
        // packed multi-shelf value.
        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(alarm.getNeID(), slotID);

        String location = "";

        String subrackName = TEBoardUtil.getSubrackNameForAlarmFromSlot(alarm.getNeID(), slotID);
        // With a subrack name, the location reads name-slot-type, using
        // MultiShelfSlotUtil.getSlotID of the packed value. Without one, it reads slot-type, using
        // the mapped slotID.
        if (subrackName.isEmpty())
        {
            location += String.format("%d-%s", slotID, TECircuitPackDescription.getInstance().getTypeName(cpType));
        }
        else
        {
            location += String.format("%s-%d-%s", subrackName, MultiShelfSlotUtil.getSlotID(multishelfslot), TECircuitPackDescription.getInstance().getTypeName(cpType));
        }
        // Sub-slot values 0 and 0xFF add no sub-board segment; any other value inserts the
        // sub-board name before the port name.
        if (subSlotID != 0xFF && subSlotID != 0x00)
        {
            location = location + "-" + TEConfigurationDataMgr.getInstance().getSubBoardName(alarm.getNeID(), slotID, subSlotID);
        }
        location = location + "-" + TEConfigurationDataMgr.getInstance().getPortName(alarm.getNeID(), slotID, portID);
        return location;
    }

}
