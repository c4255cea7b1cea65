package com.huawei.core.alarm.overqx.parser.hwitut.moduleid;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;

/**
 * <p>Description: 模块ID获取接口</p>
 *
 * @programName IModuleIDGetter
 */
public interface IModuleIDGetter
{
    /**
     * 获取模块ID
     * @param alarmData 告警数据结构
     * @return 模块ID
     */
    String getModuleID(AlarmData alarmData);
}
