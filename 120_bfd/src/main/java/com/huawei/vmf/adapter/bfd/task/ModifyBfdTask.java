/*
 * Handles a request to modify BFD sessions. decode turns each request entry into property changes
 * on the transaction's BfdCfgSession change record, and encode builds the response from that
 * record and the context's operation result. For each entry, the current session is fetched by
 * device ID and by the name taken from its FDN. A missing session, or a null or non-positive
 * operation mask, drops that entry; otherwise setModifyItem copies each field a mask bit selects
 * onto the fetched session. decode also stores the request's task flag in e2eFlg, which encode
 * reads, so both must run on the same instance. decoEveryMoModifyForTunnel is a public variant
 * that can also create or delete a session.
 */
package com.huawei.vmf.adapter.bfd.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfo;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdKeyList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnModifyBfdReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnModifyBfdRsp;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdInfoTranslator;
import com.huawei.vmf.adapter.bfd.util.BfdUtil;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.BfdKeyParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

/**
 * 修改BFD信息Task
 */
public class ModifyBfdTask
    extends AbstractSingleMoConfigQTask<QAsnModifyBfdReq, QAsnModifyBfdRsp, QAsnBfdInfo, QAsnBfdInfo, BfdCfgSession>
{
    
    
    /**
     * Held per task instance; set from the request decoded by this task.
     */
    private String e2eFlg = null;
    
    /**
     * 构造方法
     */
    public ModifyBfdTask()
    {
        // One translator type is used in both directions; the anonymous composite service
        // overrides only the operation description and the full-sync conflict flag, which is true
        // here.
        super(BfdCfgSession.class, EOperationType.MODIFY, new QAsnBfdInfoTranslator(), new QAsnBfdInfoTranslator(),
            new DefaultCompositeService<BfdCfgSession>(BfdCfgSession.class)
            {
                @Override
                protected String getOperDescription()
                {
                    return "ModifyBfdTask";
                }
                
                @Override
                protected boolean isConflictWithFullSync()
                {
                    return true;
                }
            });
    }
    
    /**
     * 重写方法
     * @param req req
     * @param task task
     * @param asnTrasnslatorContext asnTrasnslatorContext
     */
    @Override
    protected void decode(QAsnModifyBfdReq req, Task task, IAsnTranslationContext asnTrasnslatorContext)
    {
        // 创建update记录
        IMOChangeRecord<BfdCfgSession> record =
            asnTrasnslatorContext.getTransactionContext().addChangeRecord(BfdCfgSession.class);
        // Kept in a field because encode has no access to the request and needs this flag to pick
        // the partial-failure return code.
        setE2eFlg(StringUtil.globalString(req.poTaskFlag));
        for (Object obj : req.lstBfdDetailInfo)
        {
            // Elements are cast directly, so every element of lstBfdDetailInfo must be a
            // QAsnBfdInfo or a ClassCastException leaves decode.
            QAsnBfdInfo bfdInfo = (QAsnBfdInfo)obj;
            // 解析每一个前台传过来的数据
            decoEveryMoModify(bfdInfo, record, asnTrasnslatorContext);
        }
    }
    
    private void setE2eFlg(String newE2eFlg)
    {
        this.e2eFlg = newE2eFlg;
    }
    
    @Override
    protected void encode(QAsnModifyBfdRsp rsp, IAsnTranslationContext asnTrasnslatorContext)
    {
        Context context = asnTrasnslatorContext.getTransactionContext();
        // Only sessions recorded as changes are listed; entries that decode rejected early added
        // nothing to the record and so get no response item.
        IMOChangeRecord<BfdCfgSession> bfdCfgSessionRecord = context.getChangeRecord(getMoClazz());
        // The overall return code is 0 unless the operation result reports a failure, and the
        // end-to-end partial-failure check below may still replace it.
        OperResult operResult = context.getOperResult();
        // 设置总结果
        rsp.oResult.retCode =
            operResult.hasFailed() ? 1107499878 : 0;
        Collection<BfdCfgSession> bfdCfgSessions = bfdCfgSessionRecord.getAllChanges();
        // totalRes turns false on any untranslatable or unsuccessful session; count counts only
        // failed sessions that also have an ErrorInfo, so it can be lower than the number of
        // failures.
        boolean totalRes = true;
        int count = 0;
        for (BfdCfgSession bfdSee : bfdCfgSessions)
        {
            ErrorInfo errorInfo = operResult.getMoOperResult(bfdSee);
            QAsnBfdInfo asnBfd = translateBfdCfgSession(bfdSee, asnTrasnslatorContext);
            // A session that cannot be encoded is left out of the response list but still makes
            // the overall result unsuccessful.
            if (null == asnBfd)
            {
                totalRes = false;
                continue;
            }
            // Per-session success comes from the translation context; errorInfo only supplies the
            // code and message, and without it the item is flagged as failed by nothing but
            // totalRes.
            if (!AsnTranslatorUtil.getQAsnSingleReturn(bfdSee, asnTrasnslatorContext).isSuccess)
            {
                totalRes = false;
                if (null == asnBfd.poOperResult)
                {
                    asnBfd.poOperResult = new QAsnSingleReturn();
                }
                if (null != errorInfo)
                {
                    asnBfd.poOperResult.isSuccess = false;
                    asnBfd.poOperResult.retCode = errorInfo.getErrorCode();
                    // The message goes out as UTF-8 bytes; a null message leaves reason null.
                    asnBfd.poOperResult.reason =
                        null != errorInfo.getErrorMessage() ? errorInfo.getErrorMessage().getBytes(
                            StandardCharsets.UTF_8) : null;
                    count++;
                }
            }
            rsp.lstBfdDetailInfo.add(asnBfd);
        }
        rsp.oResult.isSuccess = totalRes;
        
        // Partial failure means some, but not all, listed items failed with an ErrorInfo: with 3
        // items listed, a count of 1 or 2 qualifies, while 0 or 3 keeps the earlier code. Only a
        // task flag of "BFDVRRP_E2E" then switches retCode.
        if (count > 0 && count < rsp.lstBfdDetailInfo.size())
        {
            if (e2eFlg != null && "BFDVRRP_E2E".equals(e2eFlg))
            {
                rsp.oResult.retCode = 1107329313;
            }
        }
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnModifyBfdReq req)
    {
        // 无需实现
        return null;
    }
    
    /**
     * The same raw bytes that decode turns into e2eFlg.
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyBfdReq req)
    {
        return req.poTaskFlag;
    }
    
    @Override
    protected Collection<QAsnBfdInfo> getDecodeAsns(QAsnModifyBfdReq req)
    {
        return req.lstBfdDetailInfo;
    }
    
    /**
     * 重写方法
     * @param encodeAsns 编码后的结果
     * @param rsp rsp
     * @param context 解码的上下文，用于传递各种转换所需上下文数据
     */
    @Override
    protected void setEncodeAsns(Collection<QAsnBfdInfo> encodeAsns, QAsnModifyBfdRsp rsp,
        IAsnTranslationContext context)
    {
    }
    
    // 解析每个前台传过来的实体对象
    private void decoEveryMoModify(QAsnBfdInfo bfdInfo, IMOChangeRecord<BfdCfgSession> record,
        IAsnTranslationContext context)
    {
        try
        {
            // This object only carries the lookup key, the device ID plus the session name BfdUtil
            // extracts from the FDN string; it is never recorded.
            BfdCfgSession bfdSessMo = new BfdCfgSession();
            bfdSessMo.setDevID(bfdInfo.neID);
            bfdSessMo.setSessName(BfdUtil.getBfdName(AsnUtil.strValue(bfdInfo.bfdFdn.strFDN)));
            // 构造查询bfd对象key
            BfdKeyParser keyPar = new BfdKeyParser(bfdSessMo.getDevID(), bfdSessMo.getSessName());
            GetBfdInfoByKeyTask queryTask = new GetBfdInfoByKeyTask();
            QAsnBfdKeyList keyList = new QAsnBfdKeyList();
            QAsnUniResID ursid = new QAsnUniResID();
            ursid.neID = bfdSessMo.getDevID();
            // The key list holds one entry whose FDN is the serialized device-and-name key in
            // UTF-8.
            ursid.strFDN = keyPar.serialize().getBytes(StandardCharsets.UTF_8);
            keyList.add(ursid);
            Collection<BfdCfgSession> bfdQuery = queryTask.queryBfdInfo(keyList);
            // 判断bfd信息是否存在，不存在则修改失败
            if (null == bfdQuery || bfdQuery.isEmpty())
            {
                getLogger().error("bfd {} not exist", bfdSessMo.getSessName());
                setOperResult(bfdInfo, 1107498867, bfdSessMo);
                return;
            }
            
            // Only the first match is used; the fetched instance itself is edited and recorded as
            // modified, with its create type forced to 0 first.
            BfdCfgSession bfdOld = bfdQuery.iterator().next();
            bfdOld.setCreateType(0);
            // A null or non-positive mask selects no field. A negative mask is rejected even if
            // other bits are set, while a positive mask such as 4 passes but records nothing,
            // since setModifyItem tests no such bit.
            if (null == bfdInfo.poOperMask || 0 >= bfdInfo.poOperMask)
            {
                getLogger().error("bfd poOperMask not exist", bfdSessMo.getSessName());
                setOperResult(bfdInfo, 1107499878, bfdSessMo);
                return;
            }
            setModifyItem(bfdInfo, bfdOld, record);
            
        }
        catch (VMFException e)
        {
            // The exception is logged and the entry skipped, so one bad entry does not stop the
            // remaining ones in decode's loop.
            getLogger().error("decode modify bfd error", e);
        }
    }
    
    /**
     * 处理Tunnel Bfd修改的逻辑
     * @param bfdInfo 待处理的Bfd信息
     * @param context 转换上下文
     * @return 返回MO
     */
    public BfdCfgSession decoEveryMoModifyForTunnel(QAsnBfdInfo bfdInfo, IAsnTranslationContext context)
    {
        // Returns the session acted on: a newly decoded one when none exists, the existing one on
        // delete or modify, or whatever bfdSessMo held when a VMFException was caught.
        BfdCfgSession bfdSessMo = new BfdCfgSession();
        try
        {
            // Unlike decoEveryMoModify, this method gets the change record from the context itself
            // instead of receiving it.
            IMOChangeRecord<BfdCfgSession> record =
                context.getTransactionContext().addChangeRecord(BfdCfgSession.class);
            bfdSessMo.setDevID(bfdInfo.neID);
            bfdSessMo.setSessName(BfdUtil.getBfdName(AsnUtil.strValue(bfdInfo.bfdFdn.strFDN)));
            // 构造查询bfd对象key
            BfdKeyParser keyPar = new BfdKeyParser(bfdSessMo.getDevID(), bfdSessMo.getSessName());
            GetBfdInfoByKeyTask queryTask = new GetBfdInfoByKeyTask();
            QAsnBfdKeyList keyList = new QAsnBfdKeyList();
            QAsnUniResID ursid = new QAsnUniResID();
            ursid.neID = bfdSessMo.getDevID();
            ursid.strFDN = keyPar.serialize().getBytes(StandardCharsets.UTF_8);
            keyList.add(ursid);
            Collection<BfdCfgSession> bfdQuery = queryTask.queryBfdInfo(keyList);
            // 判断bfd信息是否存在
            if (null == bfdQuery || bfdQuery.isEmpty())
            {
                // 创建场景
                IAsnTranslator<QAsnBfdInfo, BfdCfgSession> qasnBfdInfoTranslator = new QAsnBfdInfoTranslator();
                // Creation starts from a fresh object, so the key-only fields set above are
                // discarded before the translator decodes the whole entry and it is recorded as a
                // create.
                bfdSessMo = new BfdCfgSession();
                qasnBfdInfoTranslator.decode(bfdInfo, bfdSessMo, context);
                record.addCreate(bfdSessMo);
                return bfdSessMo;
            }
            // 删除场景
            if (null == bfdInfo.strName || bfdInfo.strName.length == 0)
            {
                // An existing session is deleted when the request gives a null or empty name,
                // whatever the mask says.
                bfdSessMo = bfdQuery.iterator().next();
                record.addDelete(bfdSessMo);
                return bfdSessMo;
            }
            // 修改场景
            BfdCfgSession bfdOld = bfdQuery.iterator().next();
            bfdSessMo = bfdOld;
            bfdSessMo.setCreateType(0);
            // Unlike decoEveryMoModify, a rejected mask still returns the fetched session to the
            // caller.
            if (null == bfdInfo.poOperMask || 0 >= bfdInfo.poOperMask)
            {
                getLogger().error("bfd poOperMask not exist", bfdSessMo.getSessName());
                setOperResult(bfdInfo, 1107499878, bfdSessMo);
                return bfdSessMo;
            }
            setModifyItem(bfdInfo, bfdOld, record);
        }
        catch (VMFException e)
        {
            getLogger().error("decode modify bfd error", e);
        }
        
        return bfdSessMo;
    }
    
    private void setModifyItem(QAsnBfdInfo bfdInfo, BfdCfgSession bfdOld, IMOChangeRecord<BfdCfgSession> record)
    {
        // 开始处理mask
        int iMask = bfdInfo.poOperMask;
        // Each bit selects one field: 1 description, 2 admin status, 8 min TX, 0x10 min RX, 0x20
        // detect multiplier, 0x40 TOS/EXP, 0x80 WTR, 0x100 process-interface flags, 0x200
        // process-PST. Each selected field is set and recorded as a new/old pair even if
        // unchanged; mask 0x19 updates description, min TX and min RX.
        if ((iMask & 1) != 0)
        {
            String strOldDescription = bfdOld.getDescription();
            String strNewDescription = AsnUtil.strValue(bfdInfo.strDescription);
            bfdOld.setDescription(strNewDescription);
            record.addModify(bfdOld, new PropertyChangeItem("description", strNewDescription, strOldDescription));
        }
        
        if ((iMask & 2) != 0)
        {
            Boolean isOldAdminDown = bfdOld.getAdminDown();
            // Only status 2 means admin down; any other value stores false.
            Boolean isNewAdminDown = (bfdInfo.iAdminStatus == 2);
            bfdOld.setAdminDown(isNewAdminDown);
            record.addModify(bfdOld, new PropertyChangeItem("adminDown", isNewAdminDown, isOldAdminDown));
        }
        
        if ((iMask & 0x10) != 0)
        {
            Integer iOldMinRxInterval = bfdOld.getMinRxInt();
            int iNewMinRxInterval = bfdInfo.iMinRxInterval;
            // A request value of -1 clears the stored field to null, yet the change item records
            // the raw -1 as the new value; the same holds for the other numeric fields below.
            bfdOld.setMinRxInt(iNewMinRxInterval == -1 ? null : iNewMinRxInterval);
            record.addModify(bfdOld, new PropertyChangeItem("minRxInt", iNewMinRxInterval, iOldMinRxInterval));
            
        }
        if ((iMask & 8) != 0)
        {
            Integer iOldMinTxInterval = bfdOld.getMinTxInt();
            int iNewMinTxInterval = bfdInfo.iMinTxInterval;
            bfdOld.setMinTxInt(iNewMinTxInterval == -1 ? null : iNewMinTxInterval);
            record.addModify(bfdOld, new PropertyChangeItem("minTxInt", iNewMinTxInterval, iOldMinTxInterval));
        }
        if ((iMask & 0x80) != 0)
        {
            Integer iOldWtrTimerInt = bfdOld.getWtrTimerInt();
            int iNewWtrTimerInt = bfdInfo.iWtr;
            bfdOld.setWtrTimerInt(iNewWtrTimerInt == -1 ? null : iNewWtrTimerInt);
            record.addModify(bfdOld, new PropertyChangeItem("wtrTimerInt", bfdInfo.iWtr, iOldWtrTimerInt));
        }
        if ((iMask & 0x40) != 0)
        {
            Integer iOldTosExp = bfdOld.getTosExp();
            int iNewTosExp = bfdInfo.iTosExp;
            bfdOld.setTosExp(iNewTosExp == -1 ? null : iNewTosExp);
            record.addModify(bfdOld, new PropertyChangeItem("tosExp", iNewTosExp, iOldTosExp));
        }
        if ((iMask & 0x20) != 0)
        {
            Integer iOldDetectMulti = bfdOld.getDetectMulti();
            int iNewDetectMulti = bfdInfo.iDetectMult;
            bfdOld.setDetectMulti(iNewDetectMulti == -1 ? null : iNewDetectMulti);
            record.addModify(bfdOld, new PropertyChangeItem("detectMulti", iNewDetectMulti, iOldDetectMulti));
        }
        if ((iMask & 0x100) != 0)
        {
            Boolean isOldPis = bfdOld.getPis();
            Boolean isOldPisSubIf = bfdOld.getPisSubIf();
            // isProcessIf 1 sets pis and 3 sets pisSubIf; any other value clears both, so the two
            // flags are never both true.
            Boolean isNewPis = (1 == bfdInfo.isProcessIf);
            Boolean isNewPisSubIfs = (3 == bfdInfo.isProcessIf);
            bfdOld.setPis(isNewPis);
            bfdOld.setPisSubIf(isNewPisSubIfs);
            record.addModify(bfdOld, new PropertyChangeItem("pis", isNewPis, isOldPis));
            record.addModify(bfdOld, new PropertyChangeItem("pisSubIf", isNewPisSubIfs, isOldPisSubIf));
        }
        
        if ((iMask & 0x200) != 0)
        {
            Boolean isOldProcessPst = bfdOld.getProcessPst();
            Boolean isNewProcessPst = bfdInfo.isProcessPst;
            bfdOld.setProcessPst(isNewProcessPst);
            record.addModify(bfdOld, new PropertyChangeItem("processPst", isNewProcessPst, isOldProcessPst));
        }
    }
    
    private void setOperResult(QAsnBfdInfo bfdinfo, int err, VmfMO mo)
    {
        // TODO 设置操作各个结果
    }
    
    /**
     * Returns null when encoding throws, which encode counts as a failed session and leaves out of
     * the response.
     */
    private QAsnBfdInfo translateBfdCfgSession(BfdCfgSession bfdCfgSession, IAsnTranslationContext context)
    {
        try
        {
            QAsnBfdInfoTranslator translator = new QAsnBfdInfoTranslator();
            QAsnBfdInfo asn = new QAsnBfdInfo();
            translator.encode(bfdCfgSession, asn, context);
            return asn;
        }
        catch (VMFException e)
        {
            getLogger().error("mo(BfdCfgSession) translate to asn(QAsnBfdInfo) failed", e);
            return null;
        }
    }
    
}
