/*
 * Builds a display location for a VC12 path. The VC12 ID comes from the parameter the format
 * names, and the VC4 ID from the parameter numbered one below it. An empty parameter list is
 * logged and gives "".
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SDHVC12PATH_LocConverter extends AbstractParamConverter {
    private static final Logger logger = LoggerFactory.getLogger(SDHVC12PATH_LocConverter.class);
    public static final String Label = "SDHVC12PATH_LOC_";

    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {

        Integer[] paramList = getParamList(format);
        if (paramList.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }

        int vc12PathID = getParamIntValue(paramDef, paramList[0], alarm);
        // VC4 is read from the parameter one position before VC12, so the order of the trap
        // parameters matters.
        int vc4PathID = getParamIntValue(paramDef, paramList[0] - 1, alarm);

        // For example, VC4 2 and VC12 17 give "VC4:2-VC12:17".
        return String.format("%s%s:%d", getVc4Location(vc4PathID), "VC12", vc12PathID);
    }

    /**
     * The trailing "-" is the separator before the lower-order path, so callers append directly
     * after it.
     */
    public String getVc4Location(int vc4PathID) {
        return String.format("%s:%d-", "VC4", vc4PathID);
    }

}
