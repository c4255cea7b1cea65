/*
 * Queues audit logs and sends them on background workers, as AuditLoggerImpl does. When a send
 * fails, it turns the log into a trail AuditItem and records it through the trail AuditLog instead
 * of a local store. All state is static and shared by every instance. Static initializers run in
 * textual order: the executor is built, APP_NAME is read, the trail log is initialized with it,
 * and only then are the workers started, so no worker records before init.
 */
package com.huawei.bsp.biz.audit.gapi.impl;

import com.huawei.bsp.biz.audit.ann.AuditType;
import com.huawei.bsp.biz.audit.gapi.AuditExecutorServiceFactory;
import com.huawei.bsp.biz.audit.gapi.AuditLogSender;
import com.huawei.bsp.biz.audit.gapi.AuditLogger;
import com.huawei.bsp.biz.audit.gapi.DefaultAuditExecutorServiceFactory;
import com.huawei.bsp.biz.audit.model.AuditLogBase;
import com.huawei.bsp.biz.audit.model.OperationLog;
import com.huawei.bsp.biz.audit.model.SecurityLog;
import com.huawei.bsp.biz.audit.model.SystemLog;
import com.huawei.bsp.biz.trail.AuditItem;
import com.huawei.bsp.biz.trail.AuditLog;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TrailAuditLoggerImpl implements AuditLogger {

    private static final Logger LOGGER = LoggerFactory.getLogger(TrailAuditLoggerImpl.class);

    private static final int MAX_LOG_QUEUE_SIZE = 1000;

    /**
     * Holds at most 1000 entries; once it is full, addAuditLog drops new logs.
     */
    private static final BlockingQueue<AuditLogBase> AUDIT_QUEUE = new ArrayBlockingQueue<>(MAX_LOG_QUEUE_SIZE);

    // 日志发现线程个数
    private static final int LOG_THREAD_SIZE = 4;

    private static final String MODULE = "TrailAuditLog";

    private static final String SCENE = "SendLog";

    private static AuditLogSender sender;

    private static ExecutorService auditExecutor;
    static {
        // A factory class named by the system property is tried first; if it cannot be loaded or
        // instantiated, the default factory is used.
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

    private static String APP_NAME = DefaultEnvUtil.getAppName();

    static {
        AuditLog.init(APP_NAME);

        Runnable sendLogTask = new Runnable() {
            public void run() {
                AuditLogBase log = null;
                while (true) {
                    // The outer catch logs anything that escapes the fallback, such as an unknown
                    // result name, and keeps the worker looping.
                    try {
                        try {
                            // Blocks until a log arrives; an interrupt is logged and the loop
                            // waits again.
                            log = AUDIT_QUEUE.take();
                        } catch (InterruptedException e) {
                            LOGGER.error("get log from queue interupted");
                            continue;
                        }
                        try {
                            // A sender that was never set makes this call throw, which sends the
                            // log to trailLog as with any failed send.
                            sender.send(log);
                        } catch (Exception e) {
                            // 上送日志失败后，记录到本地
                            LOGGER.warn("record log to local");
                            trailLog(log);
                        }
                    } catch (Throwable e) {
                        LOGGER.warn("send log error.", e);
                    }
                }
            }
        };

        // Counts down from 3 to 0, so four copies of the task are submitted, one per thread.
        for (int i = LOG_THREAD_SIZE - 1; i >= 0; i--) {
            auditExecutor.submit(sendLogTask);
        }
    }

    public TrailAuditLoggerImpl() {}

    /**
     * 初始化AuditLogSender
     * 
     * @param sender
     *        AuditLogSender
     */
    public TrailAuditLoggerImpl(AuditLogSender sender) {
        // The first sender passed to a constructor is kept and later ones are ignored; only
        // setSender replaces it.
        if (TrailAuditLoggerImpl.sender == null) {
            TrailAuditLoggerImpl.sender = sender;
        }
    }

    public static void setSender(AuditLogSender sender) {
        TrailAuditLoggerImpl.sender = sender;
    }

    @Override
    public void addAuditLog(AuditLogBase log) {
        if (log != null && !AUDIT_QUEUE.offer(log)){
            LOGGER.warn("offer log failed.");
        }
    }

    /**
     * Only SecurityLog, OperationLog and SystemLog instances are recorded; any other log is
     * dropped without a record. Security and operation items carry user, terminal and target,
     * while system items leave those null.
     */
    private static void trailLog(AuditLogBase log) {
        if (log instanceof SecurityLog) {
            SecurityLog securityLog = (SecurityLog) log;
            AuditItem item = new AuditItem(getResult(securityLog), getSeverity(securityLog),
                    securityLog.getOperation(),
                    securityLog.getDetail(), 
                    null, securityLog.getUserId(), 
                    null, 
                    null, 
                    securityLog.getTerminal(),
                    AuditType.SECURITY.toString(), 
                    securityLog.getTargetObj());
            AuditLog.record(item);
        }
        if (log instanceof OperationLog) {
            OperationLog operationLog = (OperationLog) log;
            AuditItem item = new AuditItem(getResult(operationLog), getSeverity(operationLog),
                    operationLog.getOperation(),
                    operationLog.getDetail(), 
                    null, operationLog.getUserId(),
                    null,null, 
                    operationLog.getTerminal(),
                    AuditType.OPERATION.toString(), 
                    operationLog.getTargetObj());
            AuditLog.record(item);
        }
        if (log instanceof SystemLog) {
            SystemLog systemLog = (SystemLog) log;
            AuditItem item = new AuditItem(getResult(systemLog), getSeverity(systemLog),
                    systemLog.getOperation(),
                    systemLog.getDetail(), 
                    null, null, null, null, null,
                    AuditType.SYSTEM.toString(), 
                    null);
            AuditLog.record(item);
        }
    }

    /**
     * The parameter type is fully qualified because AuditLog in this file names the trail class.
     * "SUCCESSFUL" maps to SUCCESS, and every other name is looked up directly, so a name with no
     * matching constant makes valueOf throw IllegalArgumentException.
     */
    private static AuditItem.AuditResult getResult(com.huawei.bsp.biz.audit.model.AuditLog log) {
        String result = log.getResult().toString();
        return "SUCCESSFUL".equals(result) ? AuditItem.AuditResult.SUCCESS : AuditItem.AuditResult.valueOf(result);
    }

    private static AuditItem.LogSeverity getSeverity(com.huawei.bsp.biz.audit.model.AuditLog log) {
        // Maps the log level to the severity constant with the same name; a level with no match
        // throws IllegalArgumentException.
        return AuditItem.LogSeverity.valueOf(log.getLevel().toString());
    }
}
