/*
 * Fixed English phrases that name an error scene, one for each category: parameter check, internal
 * server, third-party software, service handling, service unavailable, third-party system handling
 * and connection, and database handling and connection. They are plain constants with no logic, so
 * changing a phrase changes every text built from it.
 */
package com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.constant;

/**
 * 定义异常场景描述前缀<br> 
 * 
 */
public interface ExceptionLogPrefix
{
    // 参数校验错误
    public static final String PARAM_ERROR = "Parameter check error";

    // 服务器内部错误
    public static final String INTERNAL_ERROR = "Internal server error";

    // 第三方件错
    public static final String THIRD_SOFTWARE_ERROR = "Third-party software error";

    // 服务处理错
    public static final String SERVICE_HANDLE_ERROR = "Service handle error";

    // 服务不可用异常
    public static final String SERVICE_UNAVAILABLE_ERROR = "Service unavailable error";

    // 第三方系统处理错误
    public static final String THIRD_SYSTEM_HANDLE_ERROR = "Third-party system handle error";

    // 第三方系统连接错误
    public static final String THIRD_SYSTEM_CONNECT_ERROR = "Third-party system connect error";

    // 数据库相关
    public static final String DB_HANDLE_ERROR = "DB handle error";
    public static final String DB_CONNECT_ERROR = "DB connect error";

}
