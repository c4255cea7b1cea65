/*
 * Turns a request to allow or deny LCT access on a list of devices into modify records for
 * LctUserInterface objects, then reports one result per changed object and writes a device
 * operation log for each. preDecode keeps the task and the requesting user ID in fields because
 * encode receives only the response and the translation context. decode queues the changes in the
 * transaction context's change record, and encode reads them back from that same record, so both
 * must key it by LctUserInterface.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetLctCtrlReq;
import com.huawei.trans.security.common.TENEUserCommonUtil;
import com.huawei.trans.security.common.TENEUserLoginUtil;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.aaa.model.LctUserInterface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Set;

public class SetLctCtrlTask extends AbstractConfigQTask<AsnSetLctCtrlReq, AsnBulkReturn> {
    
    private Task task = null;

    /**
     * Filled from the request in preDecode and read only in encode for the operation log; it stays
     * 0 if preDecode has not run on this instance.
     */
    private int userID = 0;
    
	public SetLctCtrlTask() {
		super(EOperationType.MODIFY);
		addMoCompositeService(LctUserInterface.class, new DefaultCompositeService(LctUserInterface.class));
	}

	@Override
	protected void preDecode(AsnSetLctCtrlReq in, Task task, IAsnTranslationContext ctx) {
        this.task = task;
        userID = in.userId.intValue();
	}
	
	@Override
	protected void decode(AsnSetLctCtrlReq in, Task task, IAsnTranslationContext ctx) {
    	Context context = ctx.getTransactionContext();
    	IMOChangeRecord<LctUserInterface> moChangeRecord = context.addChangeRecord(LctUserInterface.class);

    	int devID = 0;
        LctUserInterface mo = null;
    	int size = in.neIdList.size();
    	for (int i = 0; i < size; i++) {
    	    // Each NE ID becomes a separate object that carries only the device ID and the
    	    // requested flag.
    	    devID = AsnUtil.intValue((BigInteger) in.neIdList.get(i));
            mo = new LctUserInterface();
            mo.setDevID(devID);
            mo.setIsLctEnable(in.isAllow);
            // Only isLctEnable is listed as changed, so the modify touches that single attribute
            // of the device's object.
            moChangeRecord.addModify(mo, Arrays.asList("isLctEnable"));
    	}

	}
	
	@Override
	protected void encode(AsnBulkReturn out, IAsnTranslationContext ctx) {
		Context transactionContext = ctx.getTransactionContext();
        OperResult operResult = transactionContext.getOperResult();
    	// Results follow the iteration order of this set, which need not match the order of
    	// neIdList.
    	Set<LctUserInterface> mos = transactionContext.getChangeRecord(LctUserInterface.class).getAllChanges();
    	
    	AsnOneReturn asn = null;
    	ErrorInfo error = null;
    	for(LctUserInterface mo : mos) {
    		asn = new AsnOneReturn();
    		// Looks up this object's outcome in the shared operation result; the converted return
    		// code is also what gets logged below.
    		error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
    		asn.id = BigInteger.valueOf(mo.getDevID());
    		asn.ret = TENEUserCommonUtil.convertToAsnSingleReturn(error);
			out.add(asn);
			TENEUserLoginUtil.writeDeviceOperLog(userID, mo.getDevID(), task, asn.ret.retCode.intValue(), "");
		}
	}

	@Override
	protected Integer getAsnBestEffort(AsnSetLctCtrlReq cp) {
		// Returns 1 for every request, whatever its content.
		return 1;
	}

	@Override
	protected byte[] getAsnTaskFlag(AsnSetLctCtrlReq cp) {
		return null;
	}
}
