/*
 * Builds the location for an external time alarm in the same way as ExtClock_LOCConverter: the
 * subrack name, or the numeric shelf ID from the top byte when no name is found, then a dash and a
 * port number. Here the port number is halved before it is appended.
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

public class ExtTime_LOCConverter extends AbstractParamConverter
{
    public final static String Label = "EXTTIME_LOC_";
    
    private final static Logger logger = LoggerFactory.getLogger(ExtTime_LOCConverter.class);
    
    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException
    {
        Integer[] paramList = getParamList(format);
        // When the format yields no parameter index, the error is logged and an empty location is
        // returned.
        if (paramList.length == 0)
        {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }

        int clockID = getParamIntValue(paramDef, paramList[0], alarm);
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
        // Integer division halves the low-byte port, so ports 4 and 5 both give 2. For example,
        // clockID 0x02000005 with no subrack name gives "2-2".
        location += "-" + portID/2;
        return location;
    }

}
