/*
 * Handles modified Fm objects with the same sequence as AlarmSupressServiceNBI, which is bound to
 * the same Fm class. Changes are collected from the context, wrapped in nested contexts with
 * database updates off, and sent. The result is then filtered by getDevOperSuccessMos and
 * reported.
 */
package com.huawei.vmf.adapter.alarm.service;

import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.fm.model.Fm;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 修改告警级别service
 * 
 * 
 */
public class ModifyAlmLevelService extends DefaultCompositeService<Fm> {
	public ModifyAlmLevelService() {
		super(Fm.class);
	}

	@Override
	public void modify(Context context) {
		// Copies the Fm changes into a new list reused for composing contexts and sending.
		List<Fm> alarmCfgs = new ArrayList<Fm>(context.getChangeRecord(
				Fm.class).getAllChanges());

		List<NestingContext> nestingContexts = this
				.composeModifyNestingContext(alarmCfgs, context);

		for (NestingContext nestCtx : nestingContexts) {
			// Cleared on each context before they are handed to sendConfig.
			nestCtx.setUpdateDB(false);
		}

		List<Fm> successConfObjects = sendConfig(nestingContexts, alarmCfgs,
				EOperationType.MODIFY, context);

		List<Fm> deliverdConfObjects = getDevOperSuccessMos(
				successConfObjects, EOperationType.MODIFY, context);

		reportMoConfigChanges(deliverdConfObjects, context);
	}
}
