/*
 * Builds an alarm location string from three alarm parameters: a node ID, an interface index and a
 * remote node. The interface index is shown in hexadecimal, giving Node=<node>,Interface
 * Index=0x<hex>,Remote Node=<remote>.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsonOspfNBLocConvertor extends AbstractParamConverter {
    public static final String Label = "ASON_OSPF_LOC_";
    private static final Logger logger = LoggerFactory.getLogger(AsonOspfNBLocConvertor.class);

    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
        Integer[] paramList = getParamList(format);
        // The format must supply at least three indexes, because paramList[0] through paramList[2]
        // are all read.
        if (paramList.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", new Object[]{format}));
            return "";
        }
        String nodeID = getParamStringValue(paramDef, paramList[0], alarm);
        String index = getParamStringValue(paramDef, paramList[1], alarm);
        // The index arrives as a decimal string; for example, "255" becomes "ff", shown as 0xff. A
        // negative value such as "-1" becomes "ffffffff". A non-numeric string throws
        // NumberFormatException.
        String hexIndex = Integer.toHexString(Integer.parseInt(index));
        String remoteNode = getParamStringValue(paramDef, paramList[2], alarm);
        StringBuffer buf = new StringBuffer();
        buf.append("Node=").append(nodeID).append(",").
                append("Interface Index=0x").append(hexIndex).append(",").
                append("Remote Node=").append(remoteNode);


        return buf.toString();
    }
}
