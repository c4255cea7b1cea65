/*
 * Converts a tunnel signalling protocol parameter into an output code. The parameter is first read
 * as an integer, and NE values 1, 2 and 3 map to "4", "2" and "1". If none matches, the same
 * parameter is read again as a string and looked up by name. An empty outcome is logged and
 * returned as "".
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TunnelSGNLPTRCL_LocConverter extends AbstractParamConverter {
    public static final String Label = "TUNNEL_SGNLPTRCL_";

    static final int ParamSize = 1;

    /**
     * These are output codes and do not equal the NE values below; for example, CRSTATIC is output
     * 1 but NE value 3.
     */
    static final String CRSTATIC = "1";

    static final String STATIC = "2";

    static final String RSVP = "4";

    static final int NECRSTATIC = 3;

    static final int NESTATIC = 2;

    static final int NERSVP = 1;

    /**
     * A name maps directly to the output code, the same one the numeric path returns. For example
     * "RSVP" yields "4", as NE value 1 does.
     */
    static final Map<String, Integer> STR_TO_NUM = new HashMap<String, Integer>();

    static {
        STR_TO_NUM.put("RSVP", 4);
        STR_TO_NUM.put("STATIC", 2);
        STR_TO_NUM.put("CRSTATIC", 1);
    }

    private static final Logger logger = LoggerFactory.getLogger(TunnelSGNLPTRCL_LocConverter.class);

    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
        Integer paramList[] = this.getParamList(format);
        if (paramList.length != ParamSize) {
            logger.error(String.format("[TunnelSGNLPTRCL_LocConverter]Wrong fromat for param: %s", format));
            return "";
        }

        String result = "";

        int iDevType = this.getParamIntValue(paramDef, paramList[0], alarm);

        // Translate the NE signal type number into its output value
        switch (iDevType) {
            case NERSVP:
                result = RSVP;
                break;
            case NESTATIC:
                result = STATIC;
                break;
            case NECRSTATIC:
                result = CRSTATIC;
                break;
            // Any other integer leaves the result empty, so the name lookup below runs.
            default:
                break;
        }

        // Otherwise the parameter may carry the signal type by name
        if (StringUtil.isEmpty(result)) {
            // This reads the same parameter index as the integer read above, now taken as text.
            String str = this.getParamStringValue(paramDef, paramList[0], alarm);

            // If the integer read gave no match, a text of "crstatic" yields "1"; text that is no
            // known name leaves "" and reaches the error log.
            Integer num = STR_TO_NUM.get(str.toUpperCase(Locale.ENGLISH));
            if (num != null) {
                result = num.toString();
            }
        }

        if (StringUtil.isEmpty(result)) {
            logger.error("[TunnelSGNLPTRCL_LocConverter]Not support this signal type.");
        }
        return result;
    }

}
