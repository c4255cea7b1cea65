/*
 * Adds no members, so it carries ResetCurData's fields and feature name unchanged.
 */
package com.huawei.vmf.adapter.fservice.ptnperformance.model;

/**
 * 业务实体类：复位历史性能数据（与复位当前性能数据同样按任务、实例类型、实例及指标名标识）
 *
 */
public class ResetHisData extends ResetCurData {

    private static final long serialVersionUID = 4403532290611618235L;
}
