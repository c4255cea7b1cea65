/*
 * Process-wide single queue of bulk file requests, created when the class loads and reached
 * through getInstance. It is built with the argument 2000 and a TEBulkFileReqHandler that decides
 * what happens to a request arriving when the buffer is full.
 */
package com.huawei.trans.ptn.performance.pmsbulk;

import com.huawei.core.alarm.overqx.buffer.BlockingBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEBulkFileReqBuffer extends BlockingBuffer<TEBulkFileReq>{
	private static final Logger logger = LoggerFactory.getLogger(TEBulkFileReqBuffer.class);
	private static final TEBulkFileReqBuffer INSTANCE = new TEBulkFileReqBuffer();
	private TEBulkFileReqBuffer() {
		super(2000, new TEBulkFileReqHandler(logger), logger);
	}
	public static TEBulkFileReqBuffer getInstance(){
		return INSTANCE;
	}
}
