/*
 * Turns a packed external-time ID from an alarm parameter into a location string of the form
 * <subrack>-<port/2>. The shelf is taken from the top byte and the port from the low byte. The
 * subrack is shown by its configured name, or by its number when the name is empty.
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

public class ExtTime_LOCConverter extends AbstractParamConverter {
    public static final String Label = "EXTTIME_LOC_";
    private static final Logger logger = LoggerFactory.getLogger(ExtTime_LOCConverter.class);

    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
        Integer[] paramList = getParamList(format);
        if (paramList.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", new Object[]{format}));
            return "";
        }
        int clockID = getParamIntValue(paramDef, paramList[0], alarm);
        // Masking after the shift keeps the shelf within 0 to 255 even if the ID is negative;
        // bytes 1 and 2 of the ID are not used.
        int shelfID = (clockID >> 24) & 0xFF;
        int portID = clockID & 0xFF;
        String location = "";
        String subrackName = TEBoardUtil.getSubrackNameForAlarmFromSubrackID(alarm.getNeID(), shelfID);
        if (subrackName.isEmpty()) {
            location = String.format("%d", new Object[]{Integer.valueOf(shelfID)});
        } else {
            location = String.format("%s", new Object[]{subrackName});
        }
        // Integer division maps ports 2n and 2n+1 to the same label n. For example, clockID
        // 0x02000005 gives shelf 2 and port 5, so the result is "2-2" when the subrack has no
        // name.
        location = location + "-" + portID / 2;
        return location;
    }
}
