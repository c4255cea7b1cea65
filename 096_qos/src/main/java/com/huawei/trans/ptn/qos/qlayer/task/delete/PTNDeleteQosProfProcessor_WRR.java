/*
 * Delete processor for profile type 15 under the DELETE operation: processProfileToNE sends no
 * command to the device and always returns 0, so deleting this type always reports success.
 */
package com.huawei.trans.ptn.qos.qlayer.task.delete;

import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskMethodAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskProcAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.task.AbstractPTNQosProfProcessor;

/**
 * 
 * 删除WRR模板处理器,底层不用做任何删除命令下发
 * 
 */
@PTNQosTaskProcAutoWired(supportProfileTypes = { 15 }, operationType = QosOperationType.DELETE)
public class PTNDeleteQosProfProcessor_WRR extends AbstractPTNQosProfProcessor {

	@Override
	@PTNQosTaskMethodAutoWired
	public int processProfileToNE(PTNQosProfileEntity inProfileEntity) {
		return 0;
	}

}
