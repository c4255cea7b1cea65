package com.huawei.nglct.nelist.model.alarm;

/**
 * Description:告警页面的属性设置数据类.
 */
public class TEAlarmModel {
}
