package com.huawei.nglct.otdr.report;

import java.io.File;

/**
 * Description: 
 * OTDR报告常量类
 */
public class TESLMReportConstance
{
    // 属性文件路径
    public static final String REPORT_PROPERTY_FILE_PATH = "conf" + File.separator + "otdr" + File.separator + "reportproperty.xml";

    // 属性文件根路径
    public static final String OTDR_ROOT_PATH = "conf" + File.separator + "otdr";

    // 在线模式
    public static final int IN_SER_MODE = 1;

    // 离线模式
    public static final int OUT_SER_MODE = 2;

    // 中继器报告类型
    public static final int REPEATER_REPORT_TYPE = 1;

    // 事件报告类型
    public static final int EVENT_REPORT_TYPE = 2;

}
