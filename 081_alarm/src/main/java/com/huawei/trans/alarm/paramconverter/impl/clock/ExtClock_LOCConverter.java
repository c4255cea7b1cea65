/*
 * Turns an alarm's packed integer clock parameter into a location string of the form shelf-port.
 * The shelf part is the subrack name when the NE has one for that shelf, and the numeric shelf ID
 * otherwise.
 */
package com.huawei.trans.alarm.paramconverter.impl.clock;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExtClock_LOCConverter extends AbstractParamConverter
{
    public final static String Label = "EXTCLOCK_LOC_";
    
    private final static Logger logger = LoggerFactory.getLogger(ExtClock_LOCConverter.class);
    
    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException
    {
        Integer[] paramList = getParamList(format);
        // An empty parameter list means the format named no parameter index, so an empty location
        // is returned instead of reading index 0.
        if (paramList.length == 0)
        {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }

        int clockID = getParamIntValue(paramDef, paramList[0], alarm);
        // The shelf sits in the top byte and the port in the low byte, and the middle two bytes
        // are ignored; masking with 0xFF keeps the shelf in 0 to 255 even when the value is
        // negative. Example: 0x02000005 gives shelf 2 and port 5.
        int shelfID = (clockID >> 24) & 0xFF;
        int portID = clockID & 0xFF;
        String location = "";
        String subrackName = TEBoardUtil.getSubrackNameForAlarmFromSubrackID(alarm.getNeID(), shelfID);
        if (subrackName.isEmpty())
        {
            location = String.format("%d", shelfID);
        }
        else
        {
            location = String.format("%s", subrackName);
        }
        location += "-" + portID;
        return location;
    }
}
