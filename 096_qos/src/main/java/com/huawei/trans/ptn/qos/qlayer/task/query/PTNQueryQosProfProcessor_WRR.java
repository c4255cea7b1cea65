/*
 * Answers a WRR profile query with success without building a request, contacting a network
 * element or changing the entity.
 */
package com.huawei.trans.ptn.qos.qlayer.task.query;

import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskMethodAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskProcAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.task.AbstractPTNQosProfProcessor;

@PTNQosTaskProcAutoWired(supportProfileTypes = 15, operationType=QosOperationType.QUERY)
public class PTNQueryQosProfProcessor_WRR extends
		AbstractPTNQosProfProcessor {

	@Override
	@PTNQosTaskMethodAutoWired
	public int processProfileToNE(PTNQosProfileEntity inProfileEntity) {
		
		// Zero is the code the other query processors use for success, so callers see the profile
		// unchanged.
		return 0;
	}

}
