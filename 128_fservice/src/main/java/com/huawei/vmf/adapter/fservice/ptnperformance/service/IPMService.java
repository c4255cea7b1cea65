package com.huawei.vmf.adapter.fservice.ptnperformance.service;

/**
 * PTN 性能服务接口（当前性能、网元环境温度等查询），由 PTN 性能部件的 PerformanceService 实现
 *
 */
public interface IPMService {
}
