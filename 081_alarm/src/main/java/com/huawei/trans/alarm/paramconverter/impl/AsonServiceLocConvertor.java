/*
 * Builds a service location text from three alarm parameters: source node, sink node and an
 * integer index, for example "Src=a,Dst=b,Index=3".
 */
package com.huawei.trans.alarm.paramconverter.impl;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsonServiceLocConvertor extends AbstractParamConverter
{
    public static final String Label = "ASON_SERVICE_LOC_";
    private static final Logger logger = LoggerFactory.getLogger(AsonServiceLocConvertor.class);
    
    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef,
            AEData alarm) throws NemgrException
    {
        Integer[] paramList = this.getParamList(format);
        // An empty index list logs an error and returns ""; the format must supply three indexes
        // for the reads below.
        if(paramList.length == 0)
        {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }
        
        String srcNodeID = getParamStringValue(paramDef, paramList[0], alarm);
        String sinkNodeID = getParamStringValue(paramDef, paramList[1], alarm);
        // The third value is read as an int and appended in decimal, so an index of 3 ends the
        // text with "Index=3".
        int index = getParamIntValue(paramDef, paramList[2], alarm);

        StringBuffer buf = new StringBuffer();
        buf.append("Src=").append(srcNodeID).append(",")
            .append("Dst=").append(sinkNodeID).append(",")
            .append("Index=").append(index);

        return buf.toString();
    }

}
