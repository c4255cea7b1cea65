/*
 * Builds a display location "VC4:<n>-VC12:<m>" for an alarm from its trap parameters. convert
 * takes the VC12 path number from the first parameter index in the format string and the VC4
 * number from the parameter just before it. getVc4Location supplies the VC4 prefix, including its
 * trailing hyphen.
 */
package com.huawei.nglct.otnmaint.alarm.paramconvert;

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

    public String convert(String format, List<TrapDescItemParam> trapDesc, AEData alarm) throws NemgrException {
        Integer[] params = this.getParamList(format);
        // With no parameter index in the format, the error is logged and an empty location is
        // returned.
        if (params.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }
        int vc12PathID = this.getParamIntValue(trapDesc, params[0], alarm);
        // The VC4 value is read from the preceding parameter index, so the trap must carry VC4
        // directly before VC12.
        int vc4PathID = this.getParamIntValue(trapDesc, params[0] - 1, alarm);

        // E.g. VC4 3 and VC12 21 give "VC4:3-VC12:21".
        return String.format("%s%s:%d", this.getVc4Location(vc4PathID), "VC12", vc12PathID);
    }

    public String getVc4Location(int vc4PathID) {
        // The trailing hyphen is the separator before the lower-order part appended by convert.
        return String.format("%s:%d-", "VC4", vc4PathID);
    }

}
