/*
 * Base class for alarm parameter converters that turn an interface-name parameter into display
 * text. convert reads the parameter indexes from the format and fetches the string value at the
 * first index from the alarm. It then hands that value to the subclass's ParseIfname, whose result
 * is returned as is.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractPortConverter extends AbstractParamConverter {
    private static final Logger logger = LoggerFactory.getLogger(PortLocConverter.class);
    static final String CHASSIS = "chassis";
    static final String SLOT = "slot";
    static final String CARD = "card";
    static final String PORT = "port";
    static final String DESC = "description";

    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
        Integer[] paramList = getParamList(format);
        // A format that yields no indexes logs an error and returns an empty string, so
        // ParseIfname is never called with a missing name.
        if (paramList.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", new Object[]{format}));
            return "";
        }
        String strIfname = getParamStringValue(paramDef, paramList[0], alarm);
        return ParseIfname(alarm, strIfname);


    }

    /**
     * Builds the final text from the alarm and the resolved interface name; any NemgrException it
     * throws propagates out of convert.
     */
    abstract String ParseIfname(AEData alarm, String ifname) throws NemgrException;
}
