/*
 * Builds a display location for a VC3 path. The VC3 ID comes from the parameter the format names,
 * and the VC4 ID from the parameter numbered one below it. A format that yields no parameter
 * numbers is logged and gives "".
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SDHVC3PATH_LocConverter extends AbstractParamConverter {
    private static final Logger logger = LoggerFactory.getLogger(SDHVC3PATH_LocConverter.class);
    public static final String Label = "SDHVC3PATH_LOC_";

    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {

        Integer[] paramList = getParamList(format);
        if (paramList.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }

        int vc3PathID = getParamIntValue(paramDef, paramList[0], alarm);
        // VC4 comes from the parameter one position before VC3, which ties the result to the
        // trap's parameter order.
        int vc4PathID = getParamIntValue(paramDef, paramList[0] - 1, alarm);

        // For example, VC4 1 and VC3 3 give "VC4:1-VC3:3".
        return String.format("%s%s:%d", getVc4Location(vc4PathID), "VC3", vc3PathID);
    }

    /**
     * The trailing "-" separates the VC4 part from the following VC3 part.
     */
    public String getVc4Location(int vc4PathID) {
        return String.format("%s:%d-", "VC4", vc4PathID);
    }
}
