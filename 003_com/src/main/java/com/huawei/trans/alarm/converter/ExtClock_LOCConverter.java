/*
 * Turns a packed external-clock ID from an alarm parameter into a location string of the form
 * <subrack>-<port>. The subrack is taken from the top byte and the port from the low byte. The
 * subrack is shown by the name configured for the alarm's NE, or by its number when no name is
 * returned.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExtClock_LOCConverter extends AbstractParamConverter {
    public static final String Label = "EXTCLOCK_LOC_";
    private static final Logger logger = LoggerFactory.getLogger(ExtClock_LOCConverter.class);

    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
        Integer[] paramList = getParamList(format);
        if (paramList.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", new Object[]{format}));
            return "";
        }
        int clockID = getParamIntValue(paramDef, paramList[0], alarm);
        // Masking after the shift keeps the shelf within 0 to 255 even when the ID is negative and
        // the shift sign-extends; the middle two bytes are ignored.
        int shelfID = (clockID >> 24) & 0xFF;
        int portID = clockID & 0xFF;
        String location = "";
        String subrackName = TEBoardUtil.getSubrackNameForAlarmFromSubrackID(alarm.getNeID(), shelfID);
        // An empty name falls back to the numeric shelf ID. For example, clockID 0x02000005 gives
        // shelf 2 and port 5, so the result is "2-5" with no name, or "<name>-5" when a name is
        // found.
        if (subrackName.isEmpty()) {
            location = String.format("%d", new Object[]{Integer.valueOf(shelfID)});
        } else {
            location = String.format("%s", new Object[]{subrackName});
        }
        location = location + "-" + portID;
        return location;
    }
}
