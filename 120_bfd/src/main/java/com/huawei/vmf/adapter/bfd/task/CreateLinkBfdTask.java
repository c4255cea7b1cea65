/*
 * Handles a request to create one BFD link session. It rejects a missing payload, or a session
 * name already stored for the same device, before anything is sent. It then decodes the request
 * info into a transaction context and pushes the recorded BfdCfgSession changes to the device
 * through a composite create service. On success it copies each configured session into the
 * BfdAllSession table. One Context is shared by all these steps: the translator fills its change
 * record, the create service writes its OperResult, and executeTask reads both afterwards, so
 * decoding must come before creating and both must come before the result check.
 */
package com.huawei.vmf.adapter.bfd.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResultRsp;
import com.huawei.vmf.adapter.bfd.asn.AsnEmlBfdBfdInfo;
import com.huawei.vmf.adapter.bfd.asn.AsnEmlBfdBfdOperReq;
import com.huawei.vmf.adapter.bfd.translation.asn.AsnEmlBfdBfdInfoTranslator;
import com.huawei.vmf.adapter.bfd.util.BfdUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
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
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class CreateLinkBfdTask extends AbstractQTask<AsnEmlBfdBfdOperReq, AsnDmsUtilResultRsp>
{
    
    /** log */
    private static Logger logger = LoggerFactory.getLogger(CreateLinkBfdTask.class);
    
    /**
     * Result code returned when isExistLinkBfd finds a stored session with the same device ID and
     * session name.
     */
    private static int NSERR_PTN_BFD_EXIST = 42715; //  Q口添加BFDLink，Link重复
    
    @Override
    protected void executeTask(AsnEmlBfdBfdOperReq req, AsnDmsUtilResultRsp rsp, Task task)
    {
        
        AsnEmlBfdBfdInfo asnBfdBfdInfo;
        
        // Starts at zero so that the final check can tell whether addBfdAllSessiontoDB has since
        // written a failure code.
        rsp.oResult.poiTotalErrCode = BigInteger.valueOf(0);
        
        // 信息有效性检查
        if (null == req.oBfdInfo)
        {
            logger.error("req.oBfdInfo in CreateLinkBfdTask is null!");
            // A missing payload ends the task before any device or database change.
            rsp.oResult.poiTotalErrCode = BigInteger.valueOf(1107499878L);
            return;
        }
        
        // 判断是否已经存在
        if (isExistLinkBfd(req.oBfdInfo))
        {
            // Duplicates stop here before translation, so the device and the database are left
            // untouched.
            rsp.oResult.poiTotalErrCode = BigInteger.valueOf(NSERR_PTN_BFD_EXIST);
            return;
        }
        
        // The context is marked CREATE and wraps the transaction Context that is read below for
        // change records and the operation result.
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        asnTranslationContext.setOperType(EOperationType.CREATE);
        Context context = new Context();
        asnTranslationContext.setTransactionContext(context);
        
        // 下发资源
        asnBfdBfdInfo = req.oBfdInfo;
        // Returns nothing; its outcome is read back from the shared context.
        addLinkBfdtoDev(asnBfdBfdInfo, asnTranslationContext);
        
        // 获取下发的会话变更记录
        IMOChangeRecord<BfdCfgSession> bfdCfgSessionRecord =
            context.getChangeRecord(BfdCfgSession.class);
        // These are the sessions the translator recorded for the device, and they become the
        // BfdAllSession rows.
        Collection<BfdCfgSession> bfdCfgSessions = bfdCfgSessionRecord.getAllChanges();
        
        // 设置V口错误码
        OperResult operResult = context.getOperResult();
        // On a device failure the error code is taken from the context and no BfdAllSession rows
        // are written.
        if (operResult.hasFailed())
        {
            BfdUtil.encodeLinkBfdErrCode(rsp, context);
            return;
        }
        
        addBfdAllSessiontoDB(bfdCfgSessions, rsp);
        
        // 设置ERROR码
        if (0 == rsp.oResult.poiTotalErrCode.intValue())
        {
            // Runs only while the code is still zero, so a database failure code set by
            // addBfdAllSessiontoDB is kept.
            BfdUtil.encodeLinkBfdErrCode(rsp);
        }
        
    }
    
    /**
     *  判断是否已经存在
     */
    private boolean isExistLinkBfd(AsnEmlBfdBfdInfo bfdInfo)
    {
        // A plain lookup through the default DAO, with no transaction context passed.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // A row matches only when both fields are equal; for example device 5 with session "s1"
        // does not match device 6 with session "s1".
        String fieldNames[] = new String[] {"devID", "sessName"};
        
        List<BfdCfgSession> conditions = new ArrayList<BfdCfgSession>();
        BfdCfgSession bfdCfgSe = new BfdCfgSession();
        
        bfdCfgSe.setDevID(bfdInfo.iDevID.intValue());
        bfdCfgSe.setSessName(AsnUtil.strValue(bfdInfo.postrName));
        conditions.add(bfdCfgSe);
        
        Collection<BfdCfgSession> bfdInfoDB = null;
        
        try
        {
            bfdInfoDB = dao.queryByFields(BfdCfgSession.class, fieldNames, conditions, true);
        }
        catch (VMFException e)
        {
            // After a query failure bfdInfoDB stays null, so the request is treated as a new
            // session and creation goes on.
            logger.error("CreateLinkBfdTask.isExistLinkBfd() fail, reason:{}", e);
        }
        
        // Covers both a null result and an empty result.
        if (CollectionUtils.isEmpty(bfdInfoDB))
        {
            return false;
        }
        
        return true;
    }
    
    /**
     * 添加资源到设备
     */
    private void addLinkBfdtoDev(AsnEmlBfdBfdInfo asnBfdBfdInfo,
        IAsnTranslationContext asnTranslationContext)
    {
        
        AsnEmlBfdBfdInfoTranslator translator = new AsnEmlBfdBfdInfoTranslator();
        try
        {
            // Decoding with the CREATE context fills the transaction context's change records that
            // the create service consumes.
            translator.decode(asnBfdBfdInfo, asnTranslationContext);
        }
        catch (VMFException e)
        {
            logger.error("addLinkBfdtoDev tranlator BfdCfgSession failed,reason:{}", e);
            // If decoding fails, the create service is not run.
            return;
        }
        
        // 设置服务
        ICompositeService createService =
            new CompositeService<BfdCfgSession>(BfdCfgSession.class);
        // The service reads the change record from the transaction context and writes its
        // OperResult back there.
        createService.create(asnTranslationContext.getTransactionContext());
        
    }
    
    /**
     *  添加BfdAllSession到数据库
     */
    private void addBfdAllSessiontoDB(Collection<BfdCfgSession> bfdCfgSessions,
        AsnDmsUtilResultRsp rsp)
    {
        // A separate Context keeps the database change record apart from the device transaction
        // context.
        Context dbContext = new Context();
        
        if (CollectionUtils.isEmpty(bfdCfgSessions))
        {
            // An empty list means nothing was configured, so it is reported as a failure.
            logger.error("Add BfdAllSession in CreateLinkBfdTask is empty.");
            rsp.oResult.poiTotalErrCode = BigInteger.valueOf(1107499878L);
            return;
        }
        
        Collection<BfdAllSession> bfdAllSessionDbs = new ArrayList<>(bfdCfgSessions.size());
        BfdAllSession bfdAllSessionDb;
        for (BfdCfgSession bfdCfgSession : bfdCfgSessions)
        {
            bfdAllSessionDb = new BfdAllSession();
            bfdAllSessionDb.setDevID(bfdCfgSession.getDevID());
            bfdAllSessionDb.setSessName(bfdCfgSession.getSessName());
            // The VR ID is fixed at zero for every mirrored row.
            bfdAllSessionDb.setVrID(0);
            bfdAllSessionDb.setLocalDiscr(bfdCfgSession.getLocalDiscr());
            bfdAllSessionDb.setRemoteDiscr(bfdCfgSession.getRemoteDiscr());
            bfdAllSessionDb.setCreateType(bfdCfgSession.getCreateType());
            bfdAllSessionDb.setTosExp(bfdCfgSession.getTosExp());
            
            bfdAllSessionDbs.add(bfdAllSessionDb);
        }
        // All rows are registered as creates in one change record, so a single merge writes them.
        dbContext.addDBChangeRecord(BfdAllSession.class).addCreate(bfdAllSessionDbs);
        
        try
        {
            // Applies the creates recorded in dbContext for BfdAllSession.
            DaoFactory.getInstance()
                .getDefaultDao(DaoFactory.VMF_DB, dbContext)
                .merge(false, BfdAllSession.class);
        }
        catch (VMFException e)
        {
            logger.error("addBfdAllSessiontoDB in CreateLinkBfdTask is fail, reason:{}", e);
            // A merge failure overrides the zero code, so executeTask skips the success encoding.
            rsp.oResult.poiTotalErrCode = BigInteger.valueOf(1107499878L);
        }
        
    }
    
    /**
     * Gives the default composite service a fixed operation description and a fixed full-sync
     * conflict answer.
     */
    private static class CompositeService<T extends VmfMO> extends DefaultCompositeService<T>
    {
        CompositeService(Class<T> clazz)
        {
            super(clazz);
        }
        
        @Override
        protected String getOperDescription()
        {
            return "CreateBfdTask";
        }
        
        @Override
        protected boolean isConflictWithFullSync()
        {
            return true;
        }
    }
}
