/*
 * Handles modified Fm objects in the same modify sequence as the other alarm services: collect the
 * changes, compose nested contexts, switch off their database update, and send. The objects
 * getDevOperSuccessMos keeps from the send result are then reported with reportMoConfigChanges.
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
 * 北向告警屏蔽
 * 
 */
public class AlarmSupressServiceNBI extends DefaultCompositeService<Fm> {
	public AlarmSupressServiceNBI() {
		super(Fm.class);
	}

	@Override
	public void modify(Context context) {
		// Copies every Fm change from the context into a new list that is reused for composing
		// contexts and for sendConfig.
		List<Fm> alarmCfgs = new ArrayList<Fm>(context.getChangeRecord(
				Fm.class).getAllChanges());

		List<NestingContext> nestingContexts = this
				.composeModifyNestingContext(alarmCfgs, context);

		for (NestingContext nestCtx : nestingContexts) {

			// Cleared for each nested context before sendConfig receives the contexts.
			nestCtx.setUpdateDB(false);

		}

		List<Fm> successConfObjects = sendConfig(nestingContexts, alarmCfgs,
				EOperationType.MODIFY, context);

		List<Fm> deliverdConfObjects = getDevOperSuccessMos(
				successConfObjects, EOperationType.MODIFY, context);

		reportMoConfigChanges(deliverdConfObjects, context);
	}
}
