/*
 * Turns one alarm parameter into a hexadecimal string such as 0xff, taking the first number in the
 * format as the parameter number.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.impl;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Description: 将整型参数转换为16进制字符串.</p>
 * @programName HexConverter
 */
public class HexConverter extends AbstractParamConverter
{
    /**
     * 16进制标签
     */
    public final static String Label = "HEX_";
    
    /**
     * 日志定义
     */
    private static final Logger logger = LoggerFactory.getLogger(HexConverter.class);
    
    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException
    {
        Integer[] paramList = getParamList(format);
        // An empty array occurs when the format holds only separators, for example "[_]", because
        // split drops trailing empty pieces.
        if (paramList.length == 0)
        {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }
        
        // For the format [3] the parameter number is 3, and the slot it is read from is shifted by
        // the extra slots used by earlier parameters.
        int hexValue = getParamIntValue(paramDef, paramList[0], alarm);
        // Negative values print in two's complement, so -1 becomes 0xffffffff.
        return String.format("0x%x", hexValue);
    }
}
