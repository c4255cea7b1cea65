/*
 * Adds nothing to WebHistoryData, so current records convert identically.
 */
package com.huawei.trans.ptn.vmtperformance.webimpl.model;

public class WebCurrentData extends WebHistoryData {

    // 参数与历史数据完全相同
}
