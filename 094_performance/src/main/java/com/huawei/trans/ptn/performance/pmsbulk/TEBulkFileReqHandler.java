/*
 * Decides the fate of a bulk file request that arrives while the request buffer is full: it logs a
 * warning naming the network element id and the whole request, then answers Discard so that
 * request is dropped instead of queued.
 */
package com.huawei.trans.ptn.performance.pmsbulk;

import com.huawei.core.alarm.overqx.buffer.BufferFullProcessType;
import com.huawei.core.alarm.overqx.buffer.CommonBufferFullHandler;

import org.slf4j.Logger;

class TEBulkFileReqHandler extends CommonBufferFullHandler<TEBulkFileReq> {
    
    public TEBulkFileReqHandler(Logger logger) {
        super(logger);
    }

    @Override
    public BufferFullProcessType onBufferFull(TEBulkFileReq reqObj) {
        logger.warn(String.format("The queue is full,the data of %d had discard for %s.", reqObj.getNeID(), reqObj.toString()));
        return BufferFullProcessType.Discard;
    }
}
