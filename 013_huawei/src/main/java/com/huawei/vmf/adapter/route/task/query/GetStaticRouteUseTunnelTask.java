package com.huawei.vmf.adapter.route.task.query;

/**
 * 获取使用隧道的静态路由列表任务类
 */
public class GetStaticRouteUseTunnelTask
{
}
