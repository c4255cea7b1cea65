/*
 * Builds an alarm location string from three alarm parameters: a source node ID, a sink node ID
 * and a service index. The text has the form Src=<src>,Dst=<sink>,Index=<index>.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsonServiceLocConvertor extends AbstractParamConverter {
    public static final String Label = "ASON_SERVICE_LOC_";
    private static final Logger logger = LoggerFactory.getLogger(AsonServiceLocConvertor.class);

    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
        Integer[] paramList = getParamList(format);
        // The format must supply at least three indexes, because paramList[0] through paramList[2]
        // are read.
        if (paramList.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", new Object[]{format}));
            return "";
        }
        String srcNodeID = getParamStringValue(paramDef, paramList[0], alarm);
        String sinkNodeID = getParamStringValue(paramDef, paramList[1], alarm);
        // The index is read as an int and appended in decimal. For example, source "1", sink "2"
        // and index 7 give "Src=1,Dst=2,Index=7".
        int index = getParamIntValue(paramDef, paramList[2], alarm);
        StringBuffer buf = new StringBuffer();
        buf.append("Src=").append(srcNodeID).append(",").
                append("Dst=").append(sinkNodeID).append(",").
                append("Index=").append(index);

        return buf.toString();
    }
}
