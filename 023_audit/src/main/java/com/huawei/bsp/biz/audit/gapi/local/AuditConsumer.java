/*
 * Replays locally stored audit records of one type: a FileObjectReader over the type's directory
 * plus a custom subpath hands over batches of JSON strings. Each string is parsed into the type's
 * model class and passed to LocalAudit.consume. The first record that is rejected or cannot be
 * parsed stops the batch with a ConsumeException carrying how many records of that batch
 * succeeded.
 */
package com.huawei.bsp.biz.audit.gapi.local;

import com.huawei.bsp.biz.audit.model.AuditLogBase;
import com.huawei.bsp.biz.util.JsonUtil;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;

import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * open dir
 * read record,consume
 * delete record
 */
class AuditConsumer {
    private static final OssLog LOGGER = OssLogFactory.getLogger(AuditConsumer.class);

    private AuditType type;
    private LocalAudit audit;
    private FileObjectReader reader;
    AuditConsumer(LocalAudit audit, AuditType type, String pathCustom){
        this.audit = audit;
        this.type = type;
        reader = new FileObjectReader(FileUtils.getFile(type.getPath(), pathCustom));
    }

    void consume() {
        reader.readRecords(f->{
            // Counts successes within this callback invocation only; e.g. if the third record of a
            // batch fails, the exception carries 2.
            int count = 0;
            for (String log : f) {
                try {
                    if(audit.consume((AuditLogBase) JsonUtil.unMarshal(log, type.getType()))){
                        count++;
                    } else{
                        LOGGER.error("reSend log failed");
                        throw new FileObjectReader.ConsumeException("failed" , count);
                    }
                } catch (IOException e) {
                    LOGGER.error("parse json failed", e);
                    throw new FileObjectReader.ConsumeException("failed" , count);
                }
            }
        });
    }

}
