/*
 * Registers McLag as the one top-level MO class synced under FeatureName.MCLAG. All full and
 * incremental sync behaviour comes unchanged from AbstractFeatureSyncHandler.
 */
package com.huawei.trans.devicemgr.sync;

import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.fservice.ifm.model.McLag;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.LinkedHashSet;

public class McLagSyncHandler extends AbstractFeatureSyncHandler {
	/**
	 * Filled once in the constructor and returned as is by getTopMoClasses.
	 */
	private LinkedHashSet<Class<? extends VmfMO>> moTypeSet = new LinkedHashSet<Class<? extends VmfMO>>();

	public McLagSyncHandler() {
		moTypeSet.add(McLag.class);
	}

	@Override
	public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
		return moTypeSet;
	}

	@Override
	public FeatureName getFeatureName() {
		return FeatureName.MCLAG;
	}
}
