package com.huawei.bsp.biz.audit.gapi;

import java.util.concurrent.ExecutorService;

/**
 * 审计线程池工厂; the implementation class is chosen by the system property
 * auditLog.executorService.factory.
 */
public interface AuditExecutorServiceFactory {
    /**
     * 创建线程池
     * @param namespace 模块名
     * @param name 场景名
     * @param threadNumber 线程个数
     * @return 线程池
     */
    ExecutorService createExecutorService(String namespace, String name, int threadNumber);
}
