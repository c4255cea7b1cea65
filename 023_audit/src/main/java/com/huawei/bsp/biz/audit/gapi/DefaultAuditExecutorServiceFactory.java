/*
 * Creates a fixed-size thread pool for audit work, with threads named namespace-name-n through
 * Guava's ThreadFactoryBuilder.
 */
package com.huawei.bsp.biz.audit.gapi;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 默认的审计线程池工厂类
 *
 */
public class DefaultAuditExecutorServiceFactory implements AuditExecutorServiceFactory {

    @Override
    public ExecutorService createExecutorService(String namespace, String name, int threadNumber) {

        ThreadFactory factory = new ThreadFactoryBuilder().setNameFormat(namespace + "-" + name + "-%d").build();
        // Tasks beyond threadNumber wait in an unbounded queue instead of being rejected; a
        // threadNumber of zero or less makes the JDK throw IllegalArgumentException.
        return Executors.newFixedThreadPool(threadNumber, factory);
    }
}
