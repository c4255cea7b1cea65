/*
 * Integer result codes shared by callers: 0 for success, -1 for failure.
 */
package com.huawei.vmf.adapter.framework.trapadmin.pkgsupport;

/** 错误码 */
public class ERRORCODE {

    public static final int SUCCESS = 0;
    /** 失败 */
    public static final int ERROR = -1;

}
