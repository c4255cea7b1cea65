/*
 * Normalizes an LSP LSR role parameter to its numeric code. The single parameter is read as a
 * string. A known role name, in any letter case, becomes "1", "2" or "3", and any other value is
 * returned unchanged.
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

public class TunnelLspLsrRole_locConverter extends AbstractParamConverter {
    public static final String Label = "TUNNEL_LSPLSRROLE_";

    static final int ParamSize = 1;

    /**
     * Role names are stored in upper case because the input is upper-cased before the lookup.
     */
    static final Map<String, String> STR_TO_NUM = new HashMap<String, String>();

    static {
        STR_TO_NUM.put("LSPLSR_INGRESS", "1");
        STR_TO_NUM.put("LSPLSR_TRANSIT", "2");
        STR_TO_NUM.put("LSPLSR_EGRESS", "3");
    }

    private static final Logger logger = LoggerFactory.getLogger(TunnelLspLsrRole_locConverter.class);

    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
        Integer[] paramList = this.getParamList(format);
        // Exactly one parameter index is required; otherwise the error is logged and "" is
        // returned.
        if (paramList.length != ParamSize) {
            logger.error(String.format("[TunnelLspLsrRole_locConverter]Wrong fromat for param: %s", format));
            return "";
        }

        String str = this.getParamStringValue(paramDef, paramList[0], alarm);

        // A role given by name is mapped to its number; other values pass through unchanged
        String num = STR_TO_NUM.get(str.toUpperCase(Locale.ENGLISH));
        String result = "";
        if (num == null) {
            result = str;
        } else {
            result = num;
        }

        // An empty result is only logged, not replaced: "lsplsr_transit" gives "2", "2" stays "2",
        // and "" is logged and returned as "".
        if (StringUtil.isEmpty(result)) {
            logger.error("[TunnelLspLsrRole_locConverter]Not support this LSPLSR ROLE.");
        }
        return result;
    }
}
