package com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.constant;

/**
 * u2020 异常框架异常类型入参<br>
 * 框架所需的错误类型整理在此
 * 
 */
public class ExceptionType {

    /**
     * ROA异常
     */
    public static final String ROA_EXFRAME_EXCEPTION = "ROA_EXFRAME_EXCEPTION";

    /**
     * 框架内部异常
     */
    public static final String SERVICE_EXCEPTION = "SERVICE_EXCEPTION";

    /**
     * 参数校验异常
     */
    public static final String PARAMETER_INVALID = "PARAMETER_INVALID";

    /**
     * 可重试异常
     */
    public static final String ACCEPT_RETRY = "ACCEPT_RETRY";

    /**
     * 内部服务严重故障
     */
    public static final String INTERNAL_EXCEPTION = "INTERNAL_EXCEPTION";

    /**
     * 数据库服务异常
     */
    public static final String DB_EXCEPTION = "DB_EXCEPTION";

    /**
     * 第三方软件异常
     */
    public static final String THIRD_SYS_EXCEPTION = "THIRD_SYS_EXCEPTION";

}
