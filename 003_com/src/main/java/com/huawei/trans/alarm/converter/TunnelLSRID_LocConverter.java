/*
 * Returns two LSR IDs from an alarm as "first|second", read from three parameters: ingress ID,
 * egress ID and LSR role. The egress ID comes first only when the role is egress, given either as
 * "3" or by name.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TunnelLSRID_LocConverter extends AbstractParamConverter {
    public static final String Label = "TUNNEL_LSRID_";

    /**
     * The format must give exactly three parameter indices, read at positions 0, 1 and 2 below;
     * any other count is logged and yields "".
     */
    static final int ParamSize = 3;

    static final int IngressLsrIdPos = 0;

    static final int EgressLsrIdPos = 1;

    static final int LsrRolePos = 2;

    static final String EGRESS = "3";

    /**
     * Lets the role arrive either as its number or as a name, which is mapped to that same number.
     */
    static final Map<String, String> STR_TO_NUM = new HashMap<String, String>();
    static {
        STR_TO_NUM.put("LSPLSR_INGRESS", "1");
        STR_TO_NUM.put("LSPLSR_TRANSIT", "2");
        STR_TO_NUM.put("LSPLSR_EGRESS", "3");
    }

    private static final Logger logger = LoggerFactory.getLogger(TunnelLSRID_LocConverter.class);

    /**
     * Single convert support
     */
    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
        Integer paramList[] = this.getParamList(format);
        if (paramList.length != ParamSize) {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }
        String strIngressLsrId = this.getParamStringValue(paramDef, paramList[IngressLsrIdPos], alarm);
        String strEgressLsrId = this.getParamStringValue(paramDef, paramList[EgressLsrIdPos], alarm);
        String strLsrRole = this.getParamStringValue(paramDef, paramList[LsrRolePos], alarm);

        if ((EGRESS.equals(strLsrRole)) || (EGRESS.equals(STR_TO_NUM.get(strLsrRole.toUpperCase(Locale.ENGLISH))))) {
            return strEgressLsrId + "|" + strIngressLsrId;
        } else {
            return strIngressLsrId + "|" + strEgressLsrId;
        }
    }
}
