package com.huawei.trans.ptn.vmtperformance.task;

/**
 * Second task class of the performance module, registered with the task dispatcher next to
 * TEPerformanceTask in an integrated deployment. The command codes it serves are not known here, so
 * it declares no TaskDes methods.
 */
public class MainTask {
}
