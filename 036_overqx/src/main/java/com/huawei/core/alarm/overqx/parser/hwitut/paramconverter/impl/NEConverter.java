/*
 * Parameter converter that ignores the format and the parameter definitions and yields the alarm's
 * NE ID in decimal.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.impl;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.IParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

/**
 * <p>Description: NE参数转换器</p>
 * @programName NEConverter
 */
public class NEConverter implements IParamConverter
{
    public final static String Label = "NE";
    
    

    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException
    {
        return String.format("%d", alarm.getNeID());
    }



    @Override
    public boolean isShelfConvert()
    {
        // Reports that no slot information is needed, which matches convert, since convert reads
        // only the NE ID.
        return false;
    }
}
