/*
 * Formats the FDN text of an SDH path alarm parameter, choosing the form by the port domain stored
 * in the TaskContext.
 */
package com.huawei.nglct.otnmaint.alarm.paramconvert;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SDHPATH_FDN_%d=%d
 * @.grammar SDHPATH_FDN_1=2
 * 	输入参数列表: paramDefList.get(0) 路径ID (int)
 *   定位参数列表: %1 = 端口域 (3:OTN)
 */
public class SDHPATH_FDNConverter extends AbstractParamConverter
{
    private static final Logger logger = LoggerFactory.getLogger(SDHPATH_FDNConverter.class);
    /**
     * 处理类标识
     */
    public static final String Label = "SDHPATH_FDN_";
    
    @Override
    public String convert(String format, List<TrapDescItemParam> paramDefList, AEData alarmData) throws NemgrException
    {
        Integer[] paramList = getParamList(format);
        if (0 == paramList.length)
        {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }
        int pathID = getParamIntValue(paramDefList, paramList[0], alarmData);
        
        // Domain 3 is the default when the context has no PortDomain entry.
        int portDomain = 3;
        Object obj = TaskContext.getObject("PortDomain");
        if (obj != null)
        {
            portDomain = (Integer)obj;
        }

        if (portDomain == 3)
        {
            // Path IDs of 1000 and above print as "PATH=<show path>"; smaller ones print as "<FB
            // name>=<path>", for example "X=5" for a block named X and path 5.
            if (BigPathIDUtil.isBigPathID(pathID))
            {
                return String.format("PATH=%s", TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathID));
            }
            return String.format("%s=%d", TEConfigurationDataMgr.getInstance().getFunBlockTypeName(((AlarmData)alarmData).getFbType()), pathID);
        }
        else
        {
            // Any other domain gives a VC4 FDN: path 7 becomes "VC4=7". The string is concatenated
            // before formatting and has no format specifiers, so it passes through unchanged.
            return String.format("VC4=" + pathID);
        }
    }
}
