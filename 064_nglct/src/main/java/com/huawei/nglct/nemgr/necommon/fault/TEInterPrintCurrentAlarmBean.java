package com.huawei.nglct.nemgr.necommon.fault;

/**
 * print current alarm bean
 */
public class TEInterPrintCurrentAlarmBean
                extends TEInterBrowseCurrentAlarmBean {

}
