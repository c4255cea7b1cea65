/*
 * Builds an alarm location string for an EFI parameter. It reads the first indexed parameter as an
 * int and prefixes it with the fixed label CSK, giving CSK:<efiID>.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EFI_LOCConverter extends AbstractParamConverter {
    public static final String Label = "EFI_LOC_";
    private static final Logger logger = LoggerFactory.getLogger(EFI_LOCConverter.class);

    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
        Integer[] paramList = getParamList(format);
        if (paramList.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", new Object[]{format}));
            return "";
        }
        int efiID = getParamIntValue(paramDef, paramList[0], alarm);
        // For example, an EFI ID of 3 yields "CSK:3"; a format with no indexes instead logs an
        // error and returns an empty string.
        return String.format("%s:%d", new Object[]{"CSK", Integer.valueOf(efiID)});
    }
}
