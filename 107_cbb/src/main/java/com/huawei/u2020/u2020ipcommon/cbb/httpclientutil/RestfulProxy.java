package com.huawei.u2020.u2020ipcommon.cbb.httpclientutil;

/**
 * REST调用代理的基类；RestfulProxyCompatibleMock 在其上为 mock 测试加 X-Mock 请求头
 *
 */
public class RestfulProxy {
}
