/*
 * Builds an alarm location string from two alarm parameters, a node ID and a TE link ID. The link
 * ID is rendered in hexadecimal, giving Node=<node>,TE LinkID=0x<hex>.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsonTElinkLocConvertor extends AbstractParamConverter {
    public static final String Label = "ASON_TELINK_LOC_";
    private static final Logger logger = LoggerFactory.getLogger(AsonTElinkLocConvertor.class);

    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
        Integer[] paramList = getParamList(format);
        // The format must supply at least two indexes, because paramList[1] is read as well.
        if (paramList.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", new Object[]{format}));
            return "";
        }
        String nodeID = getParamStringValue(paramDef, paramList[0], alarm);
        String linkID = getParamStringValue(paramDef, paramList[1], alarm);
        // The link ID arrives as a decimal string; for example, "4096" becomes "1000", shown as TE
        // LinkID=0x1000. A non-numeric string throws NumberFormatException.
        String hexLinkID = Integer.toHexString(Integer.parseInt(linkID));
        StringBuffer buf = new StringBuffer();
        buf.append("Node=").append(nodeID).append(",").
                append("TE LinkID=0x").append(hexLinkID);

        return buf.toString();
    }
}
