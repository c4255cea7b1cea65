package com.huawei.core.alarm.overqx.parser.hwitut.paramconverter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

/**
 * <p>Description: 参数转换器定义</p>
 * @programName IParamConverter
 */
public interface IParamConverter
{
    
    /**
     * 转换成字符串
     * @param format 格式
     * @param paramDef 参数额外定义，用于获取其具体编址长度信息
     * @param alarm 告警
     * @return 字符串
     * @throws NemgrException NemgrException
     */
    String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm)  throws NemgrException;
    
    /**
     * 获取该参数转换器是否依赖于槽位信息；
     * @return 是否依赖于槽位信息
     */
    boolean isShelfConvert();
}
