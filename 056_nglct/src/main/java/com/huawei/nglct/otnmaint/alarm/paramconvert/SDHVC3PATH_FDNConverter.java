/*
 * Builds a distinguished-name style location "VC4=<n>,VC3=<m>" for an alarm from its trap
 * parameters. convert takes the VC3 path number from the first parameter index named in the format
 * string. It takes the VC4 number from the parameter one position earlier and joins the two, VC4
 * first.
 */
package com.huawei.nglct.otnmaint.alarm.paramconvert;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SDHVC3PATH_FDNConverter extends AbstractParamConverter {
    private static final Logger logger = LoggerFactory.getLogger(SDHVC3PATH_FDNConverter.class);

    public static final String Label = "SDHVC3PATH_FDN_";

    public String convert(String format, List<TrapDescItemParam> trapDesc, AEData alarm)
    throws NemgrException {

        Integer[] params = this.getParamList(format);
        // An empty index list is logged as a format error and yields an empty location.
        if (params.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }
        int vc3PathID = this.getParamIntValue(trapDesc, params[0], alarm);
        // VC4 is read at index minus one; e.g. index 7 reads VC3 from parameter 7 and VC4 from
        // parameter 6.
        int vc4PathID = this.getParamIntValue(trapDesc, params[0] - 1, alarm);
        
        final String vc4Location = String.format("VC4=%d", vc4PathID);
        final String vc3Location = String.format("VC3=%d", vc3PathID);
        StringBuffer location =  new StringBuffer();
        // E.g. VC4 2 and VC3 3 give "VC4=2,VC3=3".
        location.append(vc4Location).append(",").append(vc3Location);

        return location.toString();
    }

}
