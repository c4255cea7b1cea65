/*
 * Normalises an LSR role parameter to its numeric code. Known role names, in any letter case, map
 * to "1", "2" or "3", and any other value is returned unchanged.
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
* 说    明：将LSR角色名称转换为对应编号
*/
public class TunnelLspLsrRole_locConverter extends AbstractParamConverter
{
    
    public static final String Label = "TUNNEL_LSPLSRROLE_";
    
    static final int ParamSize = 1;
    
    final static Map<String, String> STR_TO_NUM = new HashMap<String, String>();
    static
    {
        STR_TO_NUM.put("LSPLSR_INGRESS", "1");
        STR_TO_NUM.put("LSPLSR_TRANSIT", "2");
        STR_TO_NUM.put("LSPLSR_EGRESS", "3");
    }
    
    private static final Logger logger = LoggerFactory.getLogger(TunnelLspLsrRole_locConverter.class);
    
    // "Tunnel Lsp Lsr Role{1}"
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException
    {
        Integer[] paramList = getParamList(format);
        
        // Exactly one parameter reference is accepted; otherwise the error is logged and the
        // result is empty.
        if (paramList.length != ParamSize)
        {
            logger.error(String.format("[TunnelLspLsrRole_locConverter]Wrong fromat for param: %s", format));
            return "";
        }
        // 获取lsr role参数值
        String lsrRole = getParamStringValue(paramDef, paramList[0], alarm);
        // E.g. "lsplsr_transit" gives "2", while an already numeric "3" has no entry and passes
        // through as "3".
        String roleNum = STR_TO_NUM.get(lsrRole.toUpperCase());
        String result = "";
        if (roleNum == null)
        {
            result = lsrRole;
        }
        else
        {
            result = roleNum;
        }

        // An empty result is logged but still returned, so the caller gets an empty string rather
        // than an exception.
        if (StringUtil.isEmpty(result))
        {
            logger.error("[TunnelLspLsrRole_locConverter]Not support this LSPLSR ROLE.");
        }
        
        return result;
    }
    
}
