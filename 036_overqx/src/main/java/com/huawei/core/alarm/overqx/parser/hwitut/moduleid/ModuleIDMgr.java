package com.huawei.core.alarm.overqx.parser.hwitut.moduleid;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;

/**
 * <p>Description: 模块管理器</p>
 * @programName ModuleIDMgr
 */
public class ModuleIDMgr
{    
    private static IModuleIDGetter getter = null;
    
    /**
     * 注册模块ID获取器
     * @param g 模块ID获取器 
     */
    public static void registerParamConverter(IModuleIDGetter g)
    {
        getter = g;
    }
    
    /**
     * 获取模块ID
     * @param alarm 告警
     * @return 模块ID，未注册获取器时返回"0"
     */
    public static String getModuleID(AlarmData alarm) {
        if (getter != null)
        {
            return getter.getModuleID(alarm);
        }
        // Without a registered getter every alarm gets module ID "0"; registering again replaces
        // the previous getter.
        return "0";
    }
}
