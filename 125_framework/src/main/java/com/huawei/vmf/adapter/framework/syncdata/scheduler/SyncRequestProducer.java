/*
 * Marks a sync job as being in the request stage, then adds it to the shared request queue, so the
 * job already carries the flag once queued.
 */
package com.huawei.vmf.adapter.framework.syncdata.scheduler;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncRequestProducer {

	private static final Logger logger = LoggerFactory.getLogger(SyncRequestProducer.class);

	public static void createSyncRequestTask(DataSyncProcessNode syncNode) throws VMFException {
		logger.info("produce rpc request job:{}", syncNode);
		syncNode.setSyncRequestStage(true);
		SyncDataRequestQueueMgr.getInstance().add(syncNode);
	}

}
