/*
 * Handles a batch delete of BFD sessions identified by resource keys. For each key it parses the
 * session name. If a BfdCfgSession row exists for that device and name, it locks any tunnel the
 * session uses, deletes the session from the device through a composite delete service, and then
 * removes the row from the local database. The matching BfdAllSession row is removed while the
 * key's result code is still zero. Each key's result goes into the response list, and keys that do
 * not fail are also kept in a report event and in a list passed to the VRF service at the end. The
 * overall result is success when no key failed, a partial-failure code for the end-to-end task
 * flag when some but not all failed, and a failure code otherwise.
 */
package com.huawei.vmf.adapter.bfd.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfo;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoEx;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnDeleteBfdReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnDeleteBfdRpt;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnDeleteBfdRsp;
import com.huawei.vmf.adapter.bfd.Activator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.BfdKeyParser;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdAllSession;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.service.IVrfService;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class DeleteBfdTask extends AbstractQTask<QAsnDeleteBfdReq, QAsnDeleteBfdRsp>
{
    @Override
    protected void executeTask(QAsnDeleteBfdReq req, QAsnDeleteBfdRsp rsp, Task task)
    {
        // This shared context holds the local database delete records; each device deletion gets
        // its own context from getContext.
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        Context context = new Context();
        asnTranslationContext.setTransactionContext(context);
        
        // Unlike getContext, this sets the flag even when the request carries none.
        context.setTaskFlag(AsnUtil.strValue(req.poTaskFlag));
        
        // 返回结果
        rsp.oResult = new QAsnSingleReturn();
        // A provisional value; the overall result is recomputed from count after the loop.
        rsp.oResult.isSuccess = true;
        // Counts keys whose per-key result ends unsuccessful.
        int count = 0;
        
        // 批量通知
        QAsnDeleteBfdRpt delBfdRpt = new QAsnDeleteBfdRpt();
        // Sessions handed to the VRF service at the end; a key's entry is removed again if that
        // key fails.
        Collection<BfdCfgSession> bfdCfgSessions = new ArrayList<>();

        
        for (Object bfdKey : req.lstBfdKey)
        {
            BfdCfgSession bfdCfgSession = new BfdCfgSession();
            // Every list element is cast, so an element of another type throws ClassCastException.
            QAsnUniResID fdn = (QAsnUniResID)bfdKey;
            
            QAsnBfdInfo asnBfd = new QAsnBfdInfo();
            QAsnBfdInfoEx asnBfdInfoEx = new QAsnBfdInfoEx();
            // Fills the fields that are not reported with -1 or false before the key-specific
            // fields are set.
            initBfdInfo(asnBfd);
            
            BfdKeyParser parser = new BfdKeyParser();
            String strfdn = StringUtil.globalString(fdn.strFDN);
            parser.deserialize(strfdn);
            
            // A key with no parsed name is skipped entirely: it gets no response entry, no report
            // entry and no VRF entry, and it is not counted.
            if(null == parser.getBfdName())
            {
                getLogger().error("DeleteBfdTask.executeTask(), bfdSessName is null");
                continue;
            }
            
            asnBfd.bfdFdn = fdn;
            asnBfd.neID = fdn.neID;
            asnBfd.strName = (null != parser.getBfdName() ? parser.getBfdName().getBytes(StandardCharsets.UTF_8) : "".getBytes(StandardCharsets.UTF_8));
            asnBfd.poOperResult = new QAsnSingleReturn();
            // Each key starts as a success with code 0; the retCode check further down relies on
            // this.
            asnBfd.poOperResult.isSuccess = true;
            asnBfd.poOperResult.retCode = 0;
            
            asnBfdInfoEx.oBfdKey = fdn;
            asnBfdInfoEx.postrBfdName = asnBfd.strName;
            // Copies the -1 set by initBfdInfo, since the local ID is not looked up.
            asnBfdInfoEx.poLocalID = asnBfd.iLocalID;
            // Added before the outcome is known and removed again in either failure path.
            delBfdRpt.lstBfdInfoEx.add(asnBfdInfoEx);
            
            bfdCfgSession.setDevID(fdn.neID);
            bfdCfgSession.setSessName(parser.getBfdName());
            bfdCfgSessions.add(bfdCfgSession);
            
            try
            {
                // If no row exists, the device deletion is skipped and the key goes on to the
                // BfdAllSession cleanup as a success.
                Collection<BfdCfgSession> bfdCfgSess = loadBfdCfgSessionByKey(context, fdn);
               
                if(!CollectionUtils.isEmpty(bfdCfgSess))
                {
                    BfdCfgSession bfdSession = new BfdCfgSession();
                    
                    bfdSession.setDevID(fdn.neID);
                    bfdSession.setSessName(parser.getBfdName());
                    
                    // 加Tnl Lock，再删
                    IAsnTranslationContext bfdContext = getContext(req);
                    // The tunnel lock is decoded into the fresh DELETE context before delFromDev
                    // adds the delete record and runs the service on that same context.
                    setTnlLock(fdn, bfdContext);
                    
                    delFromDev(bfdSession, bfdContext);
                    
                    Context errCtx = bfdContext.getTransactionContext();
                    
                    // check the result of the device deletion
                    OperResult operResult = errCtx.getOperResult();
                    // Reads the result that the delete service wrote into this key's own context.
                    if (operResult.hasFailed())
                    {
                        // Looks up the error recorded for this session's key fields.
                        ErrorInfo error = operResult.getMoOperResult(bfdSession);
                        asnBfd.poOperResult.isSuccess = false;
                        asnBfd.poOperResult.retCode = error.getErrorCode();
                        asnBfd.poOperResult.reason =
                            (null != error.getErrorMessage() ? error.getErrorMessage()
                                .getBytes(StandardCharsets.UTF_8) : "".getBytes(StandardCharsets.UTF_8));
                            
                        // 批量通知
                        delBfdRpt.lstBfdInfoEx.remove(asnBfdInfoEx);
                        // Failed keys are dropped from the report and from the VRF list, so only
                        // keys that did not fail are passed on.
                        bfdCfgSessions.remove(bfdCfgSession);
                        
                    }
                    else
                    {
                        // record deletion in a transaction
                        IMOChangeRecord<BfdCfgSession> record =
                            asnTranslationContext.getTransactionContext()
                                .addDBChangeRecord(BfdCfgSession.class);
                        // The delete is recorded in the shared context, which is the same Context
                        // that the DAO below is bound to.
                        record.addDelete(bfdSession);
                        
                        // merge local DB
                        DaoFactory
                            .getInstance()
                            .getDefaultDao(DaoFactory.VMF_DB, context)
                            .merge(false, BfdCfgSession.class);
                    }
                    
                }
                
                // The code stays 0 unless the device deletion failed, so BfdAllSession cleanup
                // runs after a device success or when no config row existed.
                if(0 == asnBfd.poOperResult.retCode.intValue())
                {
                    // 删除BfdAllSession表
                    
                    Collection<BfdAllSession> bfdAllSess = loadBfdAllSessionByKey(context, fdn);
                    
                    if(!CollectionUtils.isEmpty(bfdAllSess))
                    {
                        BfdAllSession bfdSession = new BfdAllSession();
                        
                        bfdSession.setDevID(fdn.neID);
                        bfdSession.setSessName(parser.getBfdName());
                        
                        // record deletion in a transaction
                        IMOChangeRecord<BfdAllSession> record =
                            asnTranslationContext.getTransactionContext()
                                .addDBChangeRecord(BfdAllSession.class);
                        // The delete is keyed by device ID and session name, the same fields used
                        // by loadBfdAllSessionByKey.
                        record.addDelete(bfdSession);
                        
                        // merge local DB
                        DaoFactory
                            .getInstance()
                            .getDefaultDao(DaoFactory.VMF_DB, context)
                            .merge(false, BfdAllSession.class);
                    }
                    
                }
              }
            catch(VMFException e)
            {
                // Any VMFException from a lookup or a merge marks the key as failed with the
                // exception's code and message.
                asnBfd.poOperResult.isSuccess = false;
                asnBfd.poOperResult.retCode = e.getErrorCode();
                asnBfd.poOperResult.reason = (null != e.getErrorMessage() ? e.getErrorMessage()
                    .getBytes(StandardCharsets.UTF_8) : "".getBytes(StandardCharsets.UTF_8));
                        
                // 批量通知
                delBfdRpt.lstBfdInfoEx.remove(asnBfdInfoEx);
                bfdCfgSessions.remove(bfdCfgSession);
            }
            
            // The exception path sets isSuccess to false directly, and the device-failure path
            // sets it above; both paths are counted here.
            if (!asnBfd.poOperResult.isSuccess)
            {
                count++;
            }
            
            // Every key with a parsed name gets one entry here, whether it succeeded or failed.
            rsp.lstBfdInfo.add(asnBfd);
        }
        
        // 设置整体的返回结果
        delBfdRpt.poTaskFlag = req.poTaskFlag;
        String e2eFlg = StringUtil.globalString(req.poTaskFlag);
        // For example, with 3 entries and 1 failure, the BFDVRRP_E2E flag gives the partial code;
        // the same case without the flag gives the failure code; and 3 failures out of 3 give the
        // failure code even with the flag.
        if (count == 0)
        {
            // success
            rsp.oResult.isSuccess = true;
            rsp.oResult.retCode = 0;
        }
        else if (count > 0 && count < rsp.lstBfdInfo.size() && e2eFlg != null
            && "BFDVRRP_E2E".equals(e2eFlg))
        {
            // partial success
            rsp.oResult.isSuccess = false;
            rsp.oResult.retCode = 1107329313;
        }
        else
        {
            // failure
            rsp.oResult.isSuccess = false;
            rsp.oResult.retCode = 1107499878;
        }
        
        // 上报Event消息给北向
        // 通知不为空的时候才上报
        if (!CollectionUtils.isEmpty(delBfdRpt.lstBfdInfoEx))
        {
            // The event is sent only when at least one key did not fail.
            IMessageSession session = MessageSessionFactory.getSession();
            try
            {
                // A send failure is only logged and does not change the response result.
                session.sendReliableEvent(65664, delBfdRpt);
            }
            catch (VMFException e)
            {
                getLogger().error(
                    "sendReliableEvent:" + delBfdRpt.getClass().getName() + " EventID:"
                        + 65664);
            }
        }
        
        // 通知VRF服务处理已删除的BFD会话
        try {
			// Runs even when the list is empty; it receives sessions that were deleted and
			// sessions that had no config row.
			IVrfService vrfService = Activator.getService(IVrfService.class);
			vrfService.deleteBfdProcessVrf(bfdCfgSessions);
			
        }catch (ServiceNotAvailableException e){
            // A missing VRF service is only logged, and the response result stays as already set.
            getLogger().error("DeleteBfdTask Activator.getService "
            			+ "(IVrfService.class) error.");
        }
         
    }
    
    /**
     * 
     * 初始化bfd info
     * 
     * @param asnBfd
     */
    private void initBfdInfo(QAsnBfdInfo asnBfd)
    {
        // 初始化部分不上报的字段
        asnBfd.iAdminStatus = -1;
        // Each -1 or false marks a field as not reported; only the name, FDN, NE ID and result are
        // filled per key afterwards.
        asnBfd.iBfdDeployStatus = -1;
        asnBfd.iDetectMult = -1;
        asnBfd.iLocalID = -1;
        asnBfd.iMinRxInterval = -1;
        asnBfd.iMinTxInterval = -1;
        asnBfd.iRemoteID = -1;
        asnBfd.isCommit = false;
        asnBfd.iServiceType = -1;
        asnBfd.iSessionStatus = -1;
        asnBfd.iSessionType = -1;
        asnBfd.isProcessIf = -1;
        asnBfd.isProcessPst = false;
        asnBfd.iTosExp = -1;
        asnBfd.iWtr = -1;
        // Every deleted entry carries the same two-underscore description.
        asnBfd.strDescription = "__" .getBytes(StandardCharsets.UTF_8);
    }
    
    /**
     * load session from db
     * @throws VMFException
     */
    private Collection<BfdCfgSession> loadBfdCfgSessionByKey(Context context, QAsnUniResID resKey)
        throws VMFException
    {
        // Parses the FDN again and matches on device ID and session name through a DAO bound to
        // the given context; a VMFException reaches the caller's catch block.
        BfdCfgSession session = new BfdCfgSession();

        session.setDevID(resKey.neID);
        BfdKeyParser parser = new BfdKeyParser();
        String strfdn = StringUtil.globalString(resKey.strFDN);
        parser.deserialize(strfdn);
        session.setSessName(parser.getBfdName());
        
        String[] fieldNames =
        {"devID", "sessName"};
        return DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, context)
            .queryByFields(BfdCfgSession.class, fieldNames, Arrays.asList(session), false);
    }
    
    /**
     * load session from db
     * @throws VMFException
     */
    private Collection<BfdAllSession> loadBfdAllSessionByKey(Context context, QAsnUniResID resKey)
        throws VMFException
    {
        // Same lookup as loadBfdCfgSessionByKey, but against the BfdAllSession table.
        BfdAllSession session = new BfdAllSession();
        
        session.setDevID(resKey.neID);
        BfdKeyParser parser = new BfdKeyParser();
        String strfdn = StringUtil.globalString(resKey.strFDN);
        parser.deserialize(strfdn);
        session.setSessName(parser.getBfdName());
        
        String[] fieldNames =
        {"devID", "sessName"};
        return DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, context)
            .queryByFields(BfdAllSession.class, fieldNames, Arrays.asList(session), false);
    }

    //设置Tnl Lock
    private void setTnlLock(QAsnUniResID fdn, IAsnTranslationContext asnTranslatorContext)
    {
        // Collects the tunnel names of the stored sessions and asks the MPLS service to decode a
        // lock for them into the given context. Every early return leaves the context without a
        // lock, and the device deletion still goes ahead.
        Collection<BfdCfgSession> bfdCfgLst = new ArrayList<>();
        BfdCfgSession bfdCfgMo = new BfdCfgSession();

        BfdKeyParser parser = new BfdKeyParser();
        String strfdn = StringUtil.globalString(fdn.strFDN);
        parser.deserialize(strfdn);

        if(null == parser.getBfdName())
        {
            getLogger().error("setTnlLock, bfdSessName is null");
            return;
        }
        String bfdName = (null != parser.getBfdName() ? parser.getBfdName() : "");
        if(bfdName.isEmpty())
        {
            getLogger().info("setTnlLock, bfdName is null");
            return;
        }
        bfdCfgMo.setDevID(fdn.neID);
        bfdCfgMo.setSessName(bfdName);
        getLogger().info("setTnlLock, key lst neID =" + bfdCfgMo.getDevID() + ", sessName " + bfdCfgMo.getSessName());
        bfdCfgLst.add(bfdCfgMo);

        Collection<BfdCfgSession> bfdCfgSess;
        try
        {
            String[] fieldNames =
            {"devID", "sessName"};
            // Queries through the default VMF DAO with no context, not the task's context.
            bfdCfgSess = DaoFactory.getInstance().getDefaultVmfDao(null)
                    .queryByFields(BfdCfgSession.class, fieldNames, bfdCfgLst, false);
        }
        catch (VMFException e)
        {
            getLogger().error("setTnlLock,query BfdCfgSession failed", e);
            return;
        }
        if(bfdCfgSess.isEmpty())
        {
            getLogger().error("setTnlLock, query BfdCfgSession is null");
            return;
        }
        List<Interface> lstIfm = new ArrayList<>(bfdCfgSess.size());
        for(Object obj : bfdCfgSess)
        {
            BfdCfgSession session = (BfdCfgSession)obj;
            // Sessions without a tunnel name contribute no interface to lock.
            if( null == session.getTunnelName() || session.getTunnelName().isEmpty())
            {
                continue;
            }

            Interface ifm = new Interface();
            ifm.setDevID(session.getDevID());
            // Every interface to lock is placed in VR 0.
            ifm.setVrID(0);
            ifm.setIfName(session.getTunnelName());
            getLogger().info("setTnlLock, set ifm lst neID =" + ifm.getDevID() + ", getTunnelName " + ifm.getIfName());
            lstIfm.add(ifm);
        }

        if(CollectionUtils.isEmpty(lstIfm))
        {
            getLogger().error("setTnlLock, lstIfm " + " is empty.");
            return;
        }

        IMplsService mplsService = Activator.getService(IMplsService.class);
        try
        {
            mplsService.decodeTnlLock(lstIfm, asnTranslatorContext);
        }
        catch (VMFException e)
        {
            // A lock decode failure is only logged; the caller still runs the deletion.
            getLogger().error("setTnlLock mplsService.decodeTnlLock error. ");
        }
    }


    /**
     * 创建删除操作的翻译上下文
     */
    private IAsnTranslationContext getContext(QAsnDeleteBfdReq req)
    {
        // create a translator context
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        // Builds a new Context on each call, so one key's operation result does not carry over to
        // the next key.
        asnTranslationContext.setOperType(EOperationType.DELETE);
        // create a transaction context
        Context context = new Context();
        asnTranslationContext.setTransactionContext(context);
        
        if (null != req.poTaskFlag)
        {
            // The task flag is copied only when the request carries one.
            context.setTaskFlag(StringUtil.globalString(req.poTaskFlag));
        }
        
        return asnTranslationContext;
    }
    
    /**
     * 从设备删除BFD会话
     */
    private void delFromDev(BfdCfgSession bfdSess, IAsnTranslationContext ctx)
    {
        getLogger().info("delFromDev delService.delete,begin ");
        ICompositeService delService = new DelCompositeService();
        // This uses a change record, not a DB change record; the delete service reads it and
        // writes its OperResult into the same transaction context.
        IMOChangeRecord<BfdCfgSession> record =
            ctx.getTransactionContext().addChangeRecord(BfdCfgSession.class);
        record.addDelete(bfdSess);
        delService.delete(ctx.getTransactionContext());
    }
    
    /**
     * Gives the default composite delete a fixed operation description and a fixed full-sync
     * conflict answer.
     */
    private static class DelCompositeService extends DefaultCompositeService<BfdCfgSession>
    {
        public DelCompositeService()
        {
            super(BfdCfgSession.class);
        }
        
        @Override
        protected String getOperDescription()
        {
            return "DeleteBfdTask";
        }
        
        @Override
        protected boolean isConflictWithFullSync()
        {
            return true;
        }
    }
    
}
