/*
 * Handles the MODIFY operation for profile type 15 by returning 0 without building or dispatching
 * any request, so the change is reported as successful.
 */
package com.huawei.trans.ptn.qos.qlayer.task.modify;

import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskMethodAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskProcAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.task.AbstractPTNQosProfProcessor;

@PTNQosTaskProcAutoWired(supportProfileTypes={15},operationType=QosOperationType.MODIFY)
public class PTNModifyQosProfProcessor_WRR extends AbstractPTNQosProfProcessor{

	/**
	 * 不向设备下发,直接返回成功
	 */
	@Override
	@PTNQosTaskMethodAutoWired
	public int processProfileToNE(PTNQosProfileEntity inProfileEntity) {
		return 0;
	}
}
