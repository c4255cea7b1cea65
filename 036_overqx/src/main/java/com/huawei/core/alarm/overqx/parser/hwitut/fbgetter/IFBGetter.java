package com.huawei.core.alarm.overqx.parser.hwitut.fbgetter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;

import java.util.List;

/**
 * <p>Description: 功能块获取接口</p>
 * @programName IFBGetter
 */
public interface IFBGetter {
    /**
     * 查询对象列表
     * @param alarm 告警
     * @return List<Integer> 功能块列表
     */
    List<Integer> getFBList(AlarmData alarm);
    
    /**
     * 对象是否支持，如果支持则能获取到
     * @param objType Integer类型的对象类型
     * @return boolean 是否可以支持
     */
    boolean isSupportObject(Integer objType);
}
