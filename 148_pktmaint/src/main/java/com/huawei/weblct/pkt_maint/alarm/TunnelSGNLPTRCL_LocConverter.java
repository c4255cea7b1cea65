/*
 * Maps a tunnel signalling-protocol parameter to a protocol code. It first reads the parameter as
 * a device integer and translates it through the NE constants. If that gives nothing, it reads the
 * same parameter as text and looks the upper-cased name up in STR_TO_NUM.
 */
package com.huawei.weblct.pkt_maint.alarm;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 说    明：TunnelSGNLPTRCL_LocConverter转换器
 */
public class TunnelSGNLPTRCL_LocConverter extends AbstractParamConverter
{
    public static final String Label = "TUNNEL_SGNLPTRCL_";
    
    
    static final int ParamSize = 1;
    
    static final String CRSTATIC = "1";
    
    static final String STATIC = "2";
    
    static final String RSVP = "4";
    
    static final int NECRSTATIC = 3;
    
    static final int NESTATIC = 2;
    
    static final int NERSVP = 1;
    
    /**
     * Name lookup table: "RSVP" gives 4, "STATIC" gives 2 (NESTATIC) and "CRSTATIC" gives 1 (the
     * value of NERSVP).
     */
    final static Map<String, Integer> STR_TO_NUM = new HashMap<String, Integer>();
    static
    {
        STR_TO_NUM.put("RSVP", 4);
        STR_TO_NUM.put("STATIC", NESTATIC);
        STR_TO_NUM.put("CRSTATIC", NERSVP);
    }
    
    private static final Logger logger = LoggerFactory.getLogger(TunnelSGNLPTRCL_LocConverter.class);
    
    // Tunnel Signal Protocol{1}
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException
    {
        Integer[] paramList = getParamList(format);
        if (paramList.length != ParamSize)
        {
            logger.error(String.format("[TunnelSGNLPTRCL_LocConverter]Wrong fromat for param: %s", format));
            return "";
        }
        String result = "";
        int iDevType = getParamIntValue(paramDef, paramList[0], alarm);
        // Device codes are translated, not copied: 1 becomes "4", 2 stays "2" and 3 becomes "1";
        // any other integer leaves the result empty.
        switch (iDevType)
        {
        case NERSVP:
            result = RSVP;
            break;
        case NESTATIC:
            result = STATIC;
            break;
        case NECRSTATIC:
            result = CRSTATIC;
            break;
        default:
            break;
        }

        // Fallback for a parameter whose integer reading matched no case, e.g. a text value "rsvp"
        // then yields "4".
        if (StringUtil.isEmpty(result))
        {
            String strSignalType = getParamStringValue(paramDef, paramList[0], alarm);
            Integer signalNum = STR_TO_NUM.get(strSignalType.toUpperCase());
            if (signalNum != null)
            {
               result = signalNum.toString();
            }
        }
        
        // A value matched by neither path is logged and returned as an empty string.
        if (StringUtil.isEmpty(result))
        {
            logger.error("[TunnelSGNLPTRCL_LocConverter]Not support this signal type.");
        }
        return result;
    }
}
