/*
 * Builds a distinguished-name style location "VC4=<n>,VC12=<m>" for an alarm from its trap
 * parameters. convert reads the first index from the format string and takes the VC12 path number
 * from that trap parameter. It takes the VC4 path number from the parameter just before it, so the
 * two values must sit next to each other in the trap.
 */
package com.huawei.nglct.otnmaint.alarm.paramconvert;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SDHVC12PATH_FDNConverter extends AbstractParamConverter {
    private static final Logger logger = LoggerFactory.getLogger(SDHVC12PATH_FDNConverter.class);

    public static final String Label = "SDHVC12PATH_FDN_";

    public  String convert(String format, List<TrapDescItemParam> trapDesc, AEData alarm) throws NemgrException {
        Integer[] params = this.getParamList(format);
        // An empty index list means the format named no parameter, so the error is logged and an
        // empty location is returned.
        if (params.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }
        int vc12PathID = this.getParamIntValue(trapDesc, params[0], alarm);
        // The VC4 number comes from the parameter one position earlier; e.g. index 5 reads VC12
        // from parameter 5 and VC4 from parameter 4.
        int vc4PathID = this.getParamIntValue(trapDesc, params[0] - 1, alarm);
        
        final String vc4Location = String.format("VC4=%d", vc4PathID);
        final String vc12Location = String.format("VC12=%d", vc12PathID);
        StringBuffer location =  new StringBuffer();
        // VC4 comes first, then VC12, separated by a comma; e.g. VC4 3 and VC12 21 give
        // "VC4=3,VC12=21".
        location.append(vc4Location).append(",").append(vc12Location);

        return location.toString();
    }


}
