/*
 * Turns one alarm parameter into a sub-slot suffix for a location text. The integer at the
 * format's first parameter index becomes "-" plus its value and is also put in the task context as
 * "SubSlotID". The value 0xff, or a format with no indices, gives "" instead.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.threadlocal.TaskContext;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubSlotNELocConverter extends AbstractParamConverter {

    public static final String Label = "SUBSLOT_NELOC_";
    private static final Logger logger = LoggerFactory.getLogger(SubSlotNELocConverter.class);

    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
        Integer paramList[] = this.getParamList(format);
        if (0 == paramList.length) {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }
        int subSlotID = this.getParamIntValue(paramDef, paramList[0], alarm);
        // For example, 3 yields "-3", while 255 yields "" and sets nothing in the task context.
        if (subSlotID != 0xff) {
            TaskContext.setObject("SubSlotID", subSlotID);
            return "-" + subSlotID;
        }
        return "";
    }
}
