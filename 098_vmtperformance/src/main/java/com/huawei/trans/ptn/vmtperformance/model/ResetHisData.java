/*
 * Same fields as ResetCurData; only the class tells history apart from current.
 */
package com.huawei.trans.ptn.vmtperformance.model;

/**
 * 复位历史性能数据（与复位当前性能数据同样标识）
 */
public class ResetHisData extends ResetCurData {
    private static final long serialVersionUID = 1L;
}
