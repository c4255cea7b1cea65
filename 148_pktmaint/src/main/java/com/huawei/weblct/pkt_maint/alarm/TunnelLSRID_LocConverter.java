/*
 * Renders a tunnel's two LSR IDs as "first|second". The egress ID comes first when the LSR role
 * parameter marks this node as egress; otherwise the ingress ID comes first.
 */
package com.huawei.weblct.pkt_maint.alarm;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 说    明：TunnelLSRID_LocConverter转换器
 */
public class TunnelLSRID_LocConverter extends AbstractParamConverter
{
    public static final String Label = "TUNNEL_LSRID_";
    
    static final int ParamSize = 3;
    
    static final int IngressLsrIdPos = 0;
    
    static final int EgressLsrIdPos = 1;
    
    static final int LsrRolePos = 2;
    
    static final String EGRESS = "3";
    
    /**
     * Role names and their numeric codes; only the egress code matters here, and it is looked up
     * after the role is upper-cased.
     */
    final static Map<String, String> STR_TO_NUM = new HashMap<String, String>();
    static
    {
        STR_TO_NUM.put("LSPLSR_INGRESS", "1");
        STR_TO_NUM.put("LSPLSR_TRANSIT", "2");
        STR_TO_NUM.put("LSPLSR_EGRESS", "3");
    }
    
    private static final Logger logger = LoggerFactory.getLogger(TunnelLSRID_LocConverter.class);
    
    // "TUNNEL_LSRID_{1}{2}{3}"
    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException
    {
        Integer[] paramList = getParamList(format);
        
        // The format must reference exactly three parameters, read in order as ingress ID, egress
        // ID and role.
        if (paramList.length != ParamSize)
        {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }
        
        String strIngressLsrId = getParamStringValue(paramDef, paramList[IngressLsrIdPos], alarm);
        String strEgressLsrId = getParamStringValue(paramDef, paramList[EgressLsrIdPos], alarm);
        String strLsrRole = getParamStringValue(paramDef, paramList[LsrRolePos], alarm);
        
        // The role counts as egress when it is "3" itself or a name that maps to "3", in any
        // letter case. E.g. ingress "A", egress "B" and role "lsplsr_egress" give "B|A", while
        // role "1" gives "A|B".
        if (EGRESS.equals(strLsrRole) || EGRESS.equals(STR_TO_NUM.get(strLsrRole.toUpperCase())))
        {
            return strEgressLsrId + "|" + strIngressLsrId;
        }
        
        return strIngressLsrId + "|" + strEgressLsrId;
    }
    
}
