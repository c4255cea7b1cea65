/*
 * Builds a display location "VC4:<n>-VC3:<m>" for an alarm from its trap parameters. convert reads
 * VC3 from the first parameter index in the format string and VC4 from the parameter just before
 * it. getVc4Location supplies the "VC4:<n>-" prefix.
 */
package com.huawei.nglct.otnmaint.alarm.paramconvert;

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

    public String convert(String format, List<TrapDescItemParam> trapDesc, AEData alarm)
            throws NemgrException {
        Integer[] params = this.getParamList(format);
        // No parameter index in the format means the error is logged and an empty location is
        // returned.
        if (params.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }
        int vc3PathID = this.getParamIntValue(trapDesc, params[0], alarm);
        // Relies on the trap carrying the VC4 number directly before the VC3 number.
        int vc4PathID = this.getParamIntValue(trapDesc, params[0] - 1, alarm);

        // E.g. VC4 2 and VC3 3 give "VC4:2-VC3:3".
        return String.format("%s%s:%d", this.getVc4Location(vc4PathID), "VC3", vc3PathID);
    }

    public String getVc4Location(int vc4PathID) {
        // Ends with a hyphen so convert can append the VC3 part directly.
        return String.format("%s:%d-", "VC4", vc4PathID);
    }

}
