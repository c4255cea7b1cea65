/*
 * Filters an incremental PWE3 sync by dropping every pending create, delete and modify of a
 * VpwsInstance whose instance type is set and differs from 2. Instances with a null type and
 * instances of type 2 keep their changes.
 */
package com.huawei.trans.nativeeth.extpointimpl;

import com.huawei.vmf.adapter.extendpoint.pwe3.sync.IPwe3SyncHandlerExtPointForVRP;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;

import java.util.Set;

public class Pwe3SyncHandlerExtPointForVRPImpl implements
		IPwe3SyncHandlerExtPointForVRP {

	@Override
	public void filter(IncreaseSyncTranslationContext incrSyncContext) {
		// drop changes of instances whose type is set and is not 2

		Context context = incrSyncContext.getContext();

		Set<VpwsInstance> vpwsInstances = context
				.getChangeRecord(VpwsInstance.class).getAllChanges();
		IMOChangeRecord<VpwsInstance> record = context
				.getChangeRecord(VpwsInstance.class);

		for (VpwsInstance vpwsInstance : vpwsInstances) {
			if (null != vpwsInstance.getInstanceType()
					&& 2 != vpwsInstance.getInstanceType()) {
				// All three cancels are issued because the instance may be pending in any one of
				// the create, delete or modify sets.
				record.cancelCreate(vpwsInstance);
				record.cancelDelete(vpwsInstance);
				record.cancelModify(vpwsInstance);
			}
		}
	}
}
