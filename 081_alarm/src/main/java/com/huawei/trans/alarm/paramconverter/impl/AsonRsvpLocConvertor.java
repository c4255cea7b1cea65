/*
 * Builds the text "Node=<node>,Remote Node=<remote>" from the values at the first two parameter
 * indexes in the format, for example "Node=n1,Remote Node=n2".
 */
package com.huawei.trans.alarm.paramconverter.impl;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsonRsvpLocConvertor extends AbstractParamConverter
{
    public static final String Label = "ASON_RSVP_LOC_"; 
    private static final Logger logger = LoggerFactory.getLogger(AsonRsvpLocConvertor.class);
    
    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef,
            AEData alarm) throws NemgrException
    {
        Integer[] paramList = this.getParamList(format);
        // Only an empty index list is caught here: it logs an error and returns "". A single index
        // passes, and then the read of paramList[1] throws ArrayIndexOutOfBoundsException.
        if(paramList.length == 0)
        {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }
        
        // Both values are read as strings and appended unchanged, with no conversion.
        String nodeID = getParamStringValue(paramDef, paramList[0], alarm);
        String remoteNode = getParamStringValue(paramDef, paramList[1], alarm);

        StringBuffer buf = new StringBuffer();
        buf.append("Node=").append(nodeID).append(",")
            .append("Remote Node=").append(remoteNode);
        
        return buf.toString();
    }

}
