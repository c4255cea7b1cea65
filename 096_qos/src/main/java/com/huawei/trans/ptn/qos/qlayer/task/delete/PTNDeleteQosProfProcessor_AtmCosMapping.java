/*
 * Delete processor for profile type 12 under the DELETE operation: processProfileToNE sends no
 * command to the device and always returns 0, so deleting this type always reports success and any
 * clean-up is left to the caller.
 */
package com.huawei.trans.ptn.qos.qlayer.task.delete;

import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskMethodAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskProcAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.task.AbstractPTNQosProfProcessor;

/**
 * 
 * 删除AtmCosMapping模板时,底层不用做任何删除命令下发,只是需要上层存储时处理对AP的修改和清除.
 *
 */
@PTNQosTaskProcAutoWired(supportProfileTypes = { 12 }, operationType = QosOperationType.DELETE)
public class PTNDeleteQosProfProcessor_AtmCosMapping extends AbstractPTNQosProfProcessor {

	@Override
	@PTNQosTaskMethodAutoWired
	public int processProfileToNE(PTNQosProfileEntity inProfileEntity) {		
		return 0;
	}

}
