package com.huawei.bsp.biz.trail.util;

/**
 * <p> Description: 日志公共常量 </p>
 */
public interface LogConst {
    // 日志关键字段长度上限
    int FIELDLIMIT = 1024;

    // 格式错误关键字
    String BADSTRUCT_ERROR = "bad_audit_struct";
}
