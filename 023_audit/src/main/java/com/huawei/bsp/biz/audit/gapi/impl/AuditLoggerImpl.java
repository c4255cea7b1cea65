/*
 * Queues audit logs in memory and sends them on background worker threads through a shared
 * AuditLogSender. When a send fails, the log goes to a LocalAudit store instead. All state is
 * static, so every instance feeds the same bounded queue and the same workers, which start when
 * the class is first loaded. Static blocks run in textual order: the executor is built first, then
 * the local store is set up and the workers are submitted to that executor.
 */
package com.huawei.bsp.biz.audit.gapi.impl;

import com.huawei.bsp.biz.audit.gapi.AuditExecutorServiceFactory;
import com.huawei.bsp.biz.audit.gapi.AuditLogSender;
import com.huawei.bsp.biz.audit.gapi.AuditLogger;
import com.huawei.bsp.biz.audit.gapi.DefaultAuditExecutorServiceFactory;
import com.huawei.bsp.biz.audit.gapi.local.LocalAudit;
import com.huawei.bsp.biz.audit.model.AuditLogBase;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuditLoggerImpl implements AuditLogger {

    private static final Logger LOGGER = LoggerFactory.getLogger(AuditLoggerImpl.class);

    private static final int MAX_LOG_QUEUE_SIZE = 1000;

    /**
     * Holds at most 1000 pending logs; once it is full, addAuditLog drops new ones.
     */
    private static final BlockingQueue<AuditLogBase> AUDIT_QUEUE = new ArrayBlockingQueue<>(MAX_LOG_QUEUE_SIZE);

    // 日志发现线程个数
    private static final int LOG_THREAD_SIZE = 5;

    private static final String MODULE = "AuditLog";

    private static final String SCENE = "SendLog";

    private static ExecutorService auditExecutor;
    static {
        // The system property may name another AuditExecutorServiceFactory class; if that class
        // cannot be loaded or instantiated, the default factory is used.
        String className = System.getProperty("auditLog.executorService.factory", DefaultAuditExecutorServiceFactory.class.getName());
        try{
            Class<?> cls = Class.forName(className);
            AuditExecutorServiceFactory factory = (AuditExecutorServiceFactory) cls.newInstance();
            auditExecutor = factory.createExecutorService(MODULE, SCENE, LOG_THREAD_SIZE);
        }catch (ClassNotFoundException |IllegalAccessException |InstantiationException e){
            LOGGER.error("Create ExecutorService failed.", e);
            DefaultAuditExecutorServiceFactory defaultFactory = new DefaultAuditExecutorServiceFactory();
            auditExecutor = defaultFactory.createExecutorService(MODULE, SCENE, LOG_THREAD_SIZE);
        }

    }
    private static AuditLogSender sender;

    private static LocalAudit localAudit;

    static {
        localAudit = LocalAudit.create("cbbLocalLog");
        // Items stored locally are replayed through a new sender that has no token helper set.
        localAudit.registerConsumer(new AuditLogSenderImpl().getConsumer());
        Runnable sendLogTask = new Runnable() {
            public void run() {
                AuditLogBase auditLog = null;
                while (true) {
                    // The outer catch logs any error, including one from the local store, and
                    // keeps the worker looping.
                    try {
                        try {
                            // take blocks until a log arrives; an interrupt is logged and the loop
                            // waits again.
                            auditLog = AUDIT_QUEUE.take();
                        } catch (InterruptedException e) {
                            LOGGER.error("get log from queue interupted");
                            continue;
                        }
                        try {
                            // If no sender has been set yet, this call throws and the log goes to
                            // the local store like any other failed send.
                            sender.send(auditLog);
                        } catch (Exception e) {
                            LOGGER.error("send log {} fail", auditLog, e);
                            // 上送日志失败后，记录到本地
                            localAudit.record(new LocalAudit.Item(auditLog));
                        }
                    } catch (Throwable e) {
                        LOGGER.error("send log error.", e);
                    }
                }
            }
        };

        // Counts down from 4 to 1, so four copies of the task are submitted.
        for (int i = LOG_THREAD_SIZE - 1; i > 0; i--) {
            auditExecutor.submit(sendLogTask);
        }
    }

    public AuditLoggerImpl() {

    }

    /**
     * 初始化AuditLogSender
     * 
     * @param sender
     *        AuditLogSender
     */
    public AuditLoggerImpl(AuditLogSender sender) {
        // Only the first sender passed to a constructor is kept; setSender replaces it
        // unconditionally.
        if (AuditLoggerImpl.sender == null) {
            AuditLoggerImpl.sender = sender;

        }


    }

    @Override
    public void addAuditLog(AuditLogBase auditLog) {
        // offer does not block: a null log is ignored, and a log that finds the queue full is
        // dropped with a warning.
        if(auditLog != null &&!AUDIT_QUEUE.offer(auditLog)){
            LOGGER.warn("offer log failed.");
        }
    }

    public static void setSender(AuditLogSender sender) {

        AuditLoggerImpl.sender = sender;
    }



}
