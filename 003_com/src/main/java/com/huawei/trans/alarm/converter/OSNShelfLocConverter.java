/*
 * Converts an alarm's shelf ID parameter into a shelf label. The label is the subrack name found
 * for that shelf on the alarm's NE, or the shelf ID as digits when no name is found. An empty
 * parameter list from the format is logged and gives an empty string.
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

public class OSNShelfLocConverter extends AbstractParamConverter {

    public static final String Label = "OSNSHELF_";

    private static final Logger logger = LoggerFactory.getLogger(OSNShelfLocConverter.class);

    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm)
        throws NemgrException {
        Integer[] paramList = this.getParamList(format);
        if (paramList.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }

        int shelfID = getParamIntValue(paramDef, paramList[0], alarm);
        String subrackName = TEBoardUtil.getSubrackNameForAlarmFromSubrackID(alarm.getNeID(), shelfID);
        // For example, shelf 3 with no subrack name returns "3", and with a name returns only the
        // name.
        if (subrackName.isEmpty()) {
            return String.format("%d", shelfID);
        }
        return String.format("%s", subrackName);
    }
}
