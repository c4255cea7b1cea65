package com.huawei.vmf.adapter.alarm.util;

/**
 * 告警模板工具类
 * 
 */
public class TemplateUtils {
}
