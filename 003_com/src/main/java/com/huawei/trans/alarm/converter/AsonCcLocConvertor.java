/*
 * Builds an alarm location string from two alarm parameters, a node ID and a cross-connect ID, in
 * the form Node=<node>,CCID=<cc>.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsonCcLocConvertor extends AbstractParamConverter {
    public static final String Label = "ASON_CC_LOC_";
    private static final Logger logger = LoggerFactory.getLogger(AsonCcLocConvertor.class);

    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
        Integer[] paramList = getParamList(format);
        // Only an empty index list is turned into an empty result; the format must supply at least
        // two indexes, because both paramList[0] and paramList[1] are read.
        if (paramList.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", new Object[]{format}));
            return "";
        }
        String nodeID = getParamStringValue(paramDef, paramList[0], alarm);
        String ccID = getParamStringValue(paramDef, paramList[1], alarm);
        StringBuffer buf = new StringBuffer();
        // For example, node "10" and cross-connect "5" produce "Node=10,CCID=5".
        buf.append("Node=").append(nodeID).append(",").
                append("CCID=").append(ccID);


        return buf.toString();
    }
}
