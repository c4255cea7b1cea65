/*
 * Handles a BFD session delete request in two phases. decode translates the request's BFD info
 * into a BfdCfgSession and records it as a delete in the transaction context. encode later reads
 * that same change record from the context, so it depends on decode having run first. If the
 * operation failed, encode reports the error. Otherwise it deletes the matching BfdAllSession rows
 * from the VMF database and reports success only if that delete raised no error.
 */
package com.huawei.vmf.adapter.bfd.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResultRsp;
import com.huawei.vmf.adapter.bfd.asn.AsnEmlBfdBfdOperReq;
import com.huawei.vmf.adapter.bfd.translation.asn.AsnEmlBfdBfdInfoTranslator;
import com.huawei.vmf.adapter.bfd.util.BfdUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdAllSession;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class DeleteLinkBfdTask extends AbstractConfigQTask<AsnEmlBfdBfdOperReq, AsnDmsUtilResultRsp>
{
    private static final Logger logger = LoggerFactory.getLogger(DeleteLinkBfdTask.class);
    
    public DeleteLinkBfdTask()
    {
        // Marks the task as a delete operation and registers a default composite service for
        // BfdCfgSession, the only MO type that decode records changes for.
        super(EOperationType.DELETE);
        this.addMoCompositeService(BfdCfgSession.class, new DefaultCompositeService(BfdCfgSession.class));
    }
    
    @Override
    protected void decode(AsnEmlBfdBfdOperReq asnReq, Task asnTask,
            IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        // Without BFD info, no change record is added, so this request deletes nothing.
        if(null == asnReq.oBfdInfo)
        {
            logger.info("req.oBfdInfo is empty!");
            return;
        }
        AsnEmlBfdBfdInfoTranslator translator = new AsnEmlBfdBfdInfoTranslator();
        BfdCfgSession bfdCfgSession;
        try
        {
            bfdCfgSession = (BfdCfgSession) translator.decode(asnReq.oBfdInfo, asnTranslatorContext);
        }
        catch(VMFException e)
        {
            // A translation failure is logged and passed on to the caller, so no delete is
            // recorded for this request.
            logger.error("DeleteLinkBfdTask tranlator BfdCfgSession failed,reason:{}", e);
            throw e;
        }
        // The record is created on the transaction context, and encode fetches the same record
        // back with getChangeRecord.
        IMOChangeRecord<BfdCfgSession> instanceRecord = asnTranslatorContext.getTransactionContext()
                .addChangeRecord(BfdCfgSession.class);
        instanceRecord.addDelete(bfdCfgSession);
    }
    
    @Override
    protected void encode(AsnDmsUtilResultRsp asnRsp,
            IAsnTranslationContext asnTranslationContext)
        throws VMFException
    {
        // The total error code starts at 0. delBfdAllSessiontoDB may overwrite it, and the check
        // after that call reads it.
        asnRsp.oResult.poiTotalErrCode = BigInteger.valueOf(0);
        Context context = asnTranslationContext.getTransactionContext();
        IMOChangeRecord<BfdCfgSession> bfdCfgSessionRecord = context.getChangeRecord(BfdCfgSession.class);
        Collection<BfdCfgSession> bfdCfgSessions = bfdCfgSessionRecord.getAllChanges();
        OperResult operResult = context.getOperResult();
        
        // On failure, the context-aware error encoding is used and the BfdAllSession cleanup is
        // skipped entirely.
        if(operResult.hasFailed())
        {
            BfdUtil.encodeLinkBfdErrCode(     asnRsp, context);
            return;
        }
        delBfdAllSessiontoDB(bfdCfgSessions,asnRsp);
        // The success form is encoded only when the database delete left the error code at 0.
        if(0 == asnRsp.oResult.poiTotalErrCode.intValue())
        	BfdUtil.encodeLinkBfdErrCode(asnRsp);
    }
    
    /**
     * Builds one BfdAllSession delete per deleted config session and merges them into the VMF
     * database. For example, sessions "a" and "b" on device 5 become delete records (5, "a", VR 0)
     * and (5, "b", VR 0).
     */
    private void delBfdAllSessiontoDB(
			Collection<BfdCfgSession> bfdCfgSessions, AsnDmsUtilResultRsp rsp) {

		// A fresh Context, separate from the transaction context, so the merge applies only the
		// BfdAllSession deletes recorded here.
		Context context = new Context();
		// A null or empty collection only logs and returns, leaving the error code at 0, so encode
		// still reports success.
		if (CollectionUtils.isEmpty(bfdCfgSessions)) {
			logger.error("Delete BfdAllSession in DeleteLinkBfdTask is empty.");
			return;
		}
		Collection<BfdAllSession> bfdAllSessionDbs = new ArrayList<BfdAllSession>(
				bfdCfgSessions.size());
		for (BfdCfgSession bfdCfgSession : bfdCfgSessions) {
			BfdAllSession bfdAllSessionDb = new BfdAllSession();
			bfdAllSessionDb.setDevID(bfdCfgSession.getDevID());
			bfdAllSessionDb.setSessName(bfdCfgSession.getSessName());
			// Every delete record carries VR ID 0, whatever VR the config session belonged to.
			bfdAllSessionDb.setVrID(0);
			bfdAllSessionDbs.add(bfdAllSessionDb);
		}

		try {
			context.addDBChangeRecord(BfdAllSession.class).addDelete(bfdAllSessionDbs);
			// The merge is limited to the BfdAllSession class, so only the deletes added just
			// above are written.
			DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, context)
					.merge(false, new Class<?>[] { BfdAllSession.class });
		} catch (VMFException e) {
			logger.error(
					"delBfdAllSessiontoDB in DeleteLinkBfdTask is fail, reason:{}",
					e);
			// error code reported when the database delete fails
     		rsp.oResult.poiTotalErrCode = BigInteger
    				.valueOf(1107499878L);
		}

	}

	@Override
    protected byte[] getAsnTaskFlag(AsnEmlBfdBfdOperReq asnReq)
    {
        return new byte[0];
    }
    
    @Override
    protected Integer getAsnBestEffort(AsnEmlBfdBfdOperReq asnReq)
    {
        return null;
    }
    
}
