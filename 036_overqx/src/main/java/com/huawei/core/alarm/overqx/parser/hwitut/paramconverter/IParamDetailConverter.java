package com.huawei.core.alarm.overqx.parser.hwitut.paramconverter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;

/**
 * <p>Description: 非通用参数转换器</p>
 * @programName IParamDetailConverter
 */
public interface IParamDetailConverter
{
    /**
     * 获取该参数转换器所处理参数名称；
     * @return 参数转换器处理的参数名称
     */
    String getSpecialParamName();
    
    /**
     * 获取特殊告警参数；
     * @param data 参数
     * @param detailBits 详细告警位
     * @return 转换后的参数
     */
    String convert(AEData data, int detailBits);
}
