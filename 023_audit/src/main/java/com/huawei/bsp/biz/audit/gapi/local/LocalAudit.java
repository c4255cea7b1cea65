/*
 * Routes audit log entries to per-type recorders and hands stored logs to an externally registered
 * consumer. Creating an instance sets up one recorder and one consumer for each of six audit
 * types, then constructs a write-back task given this instance. record serializes an entry to JSON
 * and passes it to the recorder for its type. consume forwards to the registered Consumer, so
 * registerConsumer must be called before anything invokes consume.
 */
package com.huawei.bsp.biz.audit.gapi.local;

import com.huawei.bsp.biz.audit.model.AuditLogBase;
import com.huawei.bsp.biz.util.JsonUtil;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

public class LocalAudit {
    private static final OssLog LOGGER = OssLogFactory.getLogger(LocalAudit.class);

    public static LocalAudit create(String pathCustom) {
        return new LocalAudit(pathCustom);
    }

    private Consumer consumer;

    private Map<AuditType, AuditRecorder> recorderMap = new EnumMap<>(AuditType.class);
    private Map<AuditType, AuditConsumer> consumerMap = new EnumMap<>(AuditType.class);

    /**
     * Only one consumer is held; a later call replaces the earlier one.
     */
    public void registerConsumer(Consumer consumer) {
        this.consumer = consumer;
    }

    public void record(Item item) {
        AuditType auditType = AuditType.getAuditType(item.log);
        // Entries whose log maps to no audit type are dropped without any log message.
        if (auditType != null) {
            // Content is the empty string when JSON serialization failed, and it is still passed
            // to the recorder.
            recorderMap.get(auditType).logger(item.getContent());
        }
    }

    private LocalAudit(String pathCustom) {
        recorderMap.put(AuditType.OPERATION, new AuditRecorder(AuditType.OPERATION, pathCustom));
        recorderMap.put(AuditType.SYSTEM, new AuditRecorder(AuditType.SYSTEM, pathCustom));
        recorderMap.put(AuditType.SECURITY, new AuditRecorder(AuditType.SECURITY, pathCustom));
        recorderMap.put(AuditType.ENTERPRISE_OPERATION, new AuditRecorder(AuditType.ENTERPRISE_OPERATION, pathCustom));
        recorderMap.put(AuditType.ENTERPRISE_SYSTEM, new AuditRecorder(AuditType.ENTERPRISE_SYSTEM, pathCustom));
        recorderMap.put(AuditType.ENTERPRISE_SECURITY, new AuditRecorder(AuditType.ENTERPRISE_SECURITY, pathCustom));


        consumerMap.put(AuditType.OPERATION, new AuditConsumer(this, AuditType.OPERATION, pathCustom));
        consumerMap.put(AuditType.SYSTEM, new AuditConsumer(this, AuditType.SYSTEM, pathCustom));
        consumerMap.put(AuditType.SECURITY, new AuditConsumer(this, AuditType.SECURITY, pathCustom));
        consumerMap.put(AuditType.ENTERPRISE_OPERATION, new AuditConsumer(this, AuditType.ENTERPRISE_OPERATION, pathCustom));
        consumerMap.put(AuditType.ENTERPRISE_SYSTEM, new AuditConsumer(this, AuditType.ENTERPRISE_SYSTEM, pathCustom));
        consumerMap.put(AuditType.ENTERPRISE_SECURITY, new AuditConsumer(this, AuditType.ENTERPRISE_SECURITY, pathCustom));

        // Constructed after both maps are filled; the instance is not kept in a field here.
        new AuditWriteBackTask(this);
    }

    boolean isRecording() {
        // True while at least one recorder reports itself running.
        return recorderMap.values().stream().anyMatch(AuditRecorder::isRunning);
    }

    Map<AuditType, AuditConsumer> getConsumerMap() {
        return consumerMap;
    }

    boolean consume(AuditLogBase log) {
        // Throws NullPointerException if no consumer has been registered.
        return consumer.consume(log);
    }

    public interface Consumer {
        boolean consume(AuditLogBase log);
    }

    public static class Item {
        AuditLogBase log;

        public Item(AuditLogBase log) {
            this.log = log;
        }

        public String getContent() {
            try {
                return JsonUtil.marshal(log);
            } catch (IOException e) {
                LOGGER.error("getJonStr failed.");
            }
            // Empty string on serialization failure rather than null.
            return "";
        }
    }
}
