/*
 * Modifies SPRing OAM detection, sending entries in mode 1 (1711) through the inherited framework
 * flow on Ring objects and entries of any other mode to the TP-OAM service. execute keeps a
 * single-mode request whole; a mixed request is split into 1711 and 1731 sub-requests, each is run
 * through executeForOam and the two responses are merged. On the TP-OAM path, switchRingOamToTpOam
 * first switches qualifying rings and deletes their old ring OAM records, then modifyRingY1731
 * applies the change and its error map is copied into the response.
 */
package com.huawei.vmf.adapter.mpls.task.ring;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMInfo;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMInfoList;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingOAMReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingOAMRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKey;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.RingUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.Ring;
import com.huawei.vmf.adapter.fservice.tpoam.service.ITpoamService;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.service.RingService;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingOAMBaseTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingOAMInfoTranslator;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 修改SPRing OAM检测
 */
public class ModifyRingOAMTask extends AbstractConfigQTask<QAsnModifySPRingOAMReq, QAsnModifySPRingOAMRsp>
{
    private static final Logger logger = LoggerFactory.getLogger(ModifyRingOAMTask.class);
    /**
     * OAM基本信息转换工具
     */
    QAsnSPRingOAMBaseTranslator oamTranslator = new QAsnSPRingOAMBaseTranslator();
    
    /**
     * OAM信息转换工具
     */
    QAsnSPRingOAMInfoTranslator oamInfoTranslator = new QAsnSPRingOAMInfoTranslator();

    /**
     * Values of oamInfo.mode: 1 takes the framework flow, 2 goes to the TP-OAM service, and
     * execute logs and drops any other value when modes are mixed.
     */
    private static final int OAM_MODE_1711 = 1;
    
    private static final int OAM_MODE_1731 = 2;
    
    /**
     * Mask passed to AsnTranslatorUtil.isMaskChanged with an entry's poOperMask, used only in the
     * modify (not create) switch check.
     */
    private static final int OAM_MODE_MASK = 4;

    /**
     * Key in the TP-OAM error map whose error code becomes the overall result; that entry is also
     * copied into errList like any other.
     */
    private static final String TOTAL_ERR_CODE = "total.error";
    
    /**
     * When true, every TP-OAM entry gets poCompOperMask 1, and rings are switched by the NE's
     * current OAM type instead of by the operation mask.
     */
    private boolean isCreateRing = false;

    /**
     * 构造方法
     */
    public ModifyRingOAMTask(boolean isCreateRing)
    {
        // Registers RingService for the Ring objects that decode records.
        super(EOperationType.MODIFY);
        this.isCreateRing = isCreateRing;
        //添加复合mo
        addMoCompositeService(Ring.class, new RingService());
    }

    /**
     * Splits mixed requests because executeForOam picks its path from the first entry's mode only.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void execute(QAsnModifySPRingOAMReq req, QAsnModifySPRingOAMRsp rsp, Task task) 
    {
        if(isSameProtocol(req))
        {
            executeForOam(req, rsp, task);
            return;
        }
        
        QAsnModifySPRingOAMReq req1711 = new QAsnModifySPRingOAMReq();
        QAsnModifySPRingOAMReq req1731 = new QAsnModifySPRingOAMReq();
        req1711.iUserID = req.iUserID;
        req1711.strTaskFlag = req.strTaskFlag;
        req1711.modifyOAMList = new QAsnSPRingOAMInfoList();
        req1731.iUserID = req.iUserID;
        req1731.strTaskFlag = req.strTaskFlag;
        req1731.modifyOAMList = new QAsnSPRingOAMInfoList();
        QAsnModifySPRingOAMRsp rsp1711 = new QAsnModifySPRingOAMRsp();
        QAsnModifySPRingOAMRsp rsp1731 = new QAsnModifySPRingOAMRsp();
        
        // An entry with a mode other than 1 or 2 goes into neither sub-request, so it gets no
        // response entry.
        for (Object object : req.modifyOAMList)
        {
            QAsnSPRingOAMInfo ringOamInfo = (QAsnSPRingOAMInfo) object;
            if(ringOamInfo.oamInfo.mode == OAM_MODE_1711)
            {
                req1711.modifyOAMList.add(ringOamInfo);
            }
            else if (ringOamInfo.oamInfo.mode == OAM_MODE_1731)
            {
                req1731.modifyOAMList.add(ringOamInfo);
            }
            else
            {
                getLogger().error("ringOamInfo.oamInfo.mode is illegal!!");
            }
        }
        
        if(!req1711.modifyOAMList.isEmpty())
        {
            executeForOam(req1711, rsp1711, task);
        }
        if(!req1731.modifyOAMList.isEmpty())
        {
            executeForOam(req1731, rsp1731, task);
        }
        
        rsp.modifyOAMList = rsp1711.modifyOAMList;
        rsp.modifyOAMList.addAll(rsp1731.modifyOAMList);
        // Both sub-results 0 gives the 1711 result; exactly one nonzero gives the fixed code
        // 1107499879 with the failing side's errList; both nonzero gives the 1711 result with the
        // 1731 errors appended. Example: modes [1,2,2] with only the 1731 call failing yields
        // 1107499879 and the 1731 errors.
        if(rsp1711.result.result == 0
                && rsp1731.result.result == 0)
        {
            rsp.result = rsp1711.result;
        }
        else if(rsp1711.result.result != 0
                && rsp1731.result.result == 0)
        {
            QAsnErrInfoReturn resultForOam = new QAsnErrInfoReturn();
            resultForOam.result = 1107499879;
            resultForOam.errList = rsp1711.result.errList;
            rsp.result = resultForOam;
        }
        else if(rsp1711.result.result == 0
                && rsp1731.result.result != 0)
        {
            QAsnErrInfoReturn resultForOam = new QAsnErrInfoReturn();
            resultForOam.result = 1107499879;
            resultForOam.errList = rsp1731.result.errList;
            rsp.result = resultForOam;
        }
        else
        {
            rsp.result = rsp1711.result;
            rsp.result.errList.addAll(rsp1731.result.errList);
        }
    }
    
    /**
     * Any first-entry mode other than 1 takes the TP-OAM path, so callers pass a list whose
     * entries share one mode. Mode 1 goes to the inherited execute; the other path fills rsp
     * itself.
     */
    private void executeForOam(QAsnModifySPRingOAMReq req, QAsnModifySPRingOAMRsp rsp, Task task)
    {
        //mode为1711时，组装修改Mo
        if(((QAsnSPRingOAMInfo) req.modifyOAMList.get(0)).oamInfo.mode == OAM_MODE_1711)
        {
            getLogger().info("mode is OAM_MODE_1711.");
            super.execute(req, rsp, task);
        }
        else
        {
            getLogger().info("mode is not OAM_MODE_1711.");
            if (isCreateRing)
            {
                // During ring creation each entry's poCompOperMask is overwritten with 1 before
                // the switch and the service call.
                int ringState = 1;
                QAsnSPRingOAMInfoList mofidyOamList = req.modifyOAMList;
                for (Object object : mofidyOamList)
                {
                    QAsnSPRingOAMInfo ringOam = (QAsnSPRingOAMInfo) object;
                    ringOam.poCompOperMask =ringState;
                }
            }
            // Runs before modifyRingY1731, so qualifying rings are already switched and their old
            // ring OAM records deleted when the service gets the request.
            switchRingOamToTpOam(req);
            ITpoamService tpoamService = (ITpoamService)Activator.getService(ITpoamService.class);
            try
            {
                HashMap<String, ErrorInfo> errInfos = tpoamService.modifyRingY1731(req.modifyOAMList);
                QAsnErrInfoReturn result = new QAsnErrInfoReturn();
                // Starts as success with an empty errList; a non-empty error map replaces the code
                // with the TOTAL_ERR_CODE entry's code and copies every entry into errList, using
                // the map key as objName.
                result.result = 0;
                result.errList = new QAsnErrInfoList();
                if(!CollectionUtils.isEmpty(errInfos))
                {
                    ErrorInfo total = errInfos.get(TOTAL_ERR_CODE);
                    result.result = total.getErrorCode();
                    for (Map.Entry<String, ErrorInfo> errEntry: errInfos.entrySet())
                    {
                        QAsnErrInfo newQAsnErrInfo = new QAsnErrInfo();
                        newQAsnErrInfo.errCode = errEntry.getValue().getErrorCode();
                        newQAsnErrInfo.objName = AsnUtil.getBytes(errEntry.getKey());
                        newQAsnErrInfo.strOperDesc = AsnUtil.getBytes(errEntry.getValue().getErrorMessage());
                        result.errList.add(newQAsnErrInfo);
                    }
                }
                rsp.result = result;
                // Request entries are reused as response entries; one whose UTF-8 FDN is a key of
                // the error map gets that error as poResult.
                rsp.modifyOAMList = req.modifyOAMList;
                for (Object obj : rsp.modifyOAMList)
                {
                    QAsnSPRingOAMInfo ringOam = (QAsnSPRingOAMInfo) obj;
                    String oamInfofdn = new String(ringOam.sprFDN.strFDN, StandardCharsets.UTF_8);
                    if(errInfos.containsKey(oamInfofdn))
                    {
                        ErrorInfo error = errInfos.get(oamInfofdn);
                        QAsnErrInfo newQAsnErrInfo = new QAsnErrInfo();
                        newQAsnErrInfo.errCode = error.getErrorCode();
                        newQAsnErrInfo.strOperDesc = AsnUtil.getBytes(error.getErrorMessage());
                        newQAsnErrInfo.objName =  AsnUtil.getBytes(oamInfofdn);
                        ringOam.poResult = newQAsnErrInfo;
                    }
                }
            }
            catch (VMFException e)
            {
                // On a service failure the error is added to rsp.result and rsp.modifyOAMList is
                // left unset.
                getLogger().error("ModifyRingOAMTask modifyTpOam failed!", e);
                AsnTranslatorUtil.addRspResultError(rsp.result, e);
            }
        }
    }
    
    /**
     * Compares each mode with the first and returns false at the first difference; an empty list
     * counts as one protocol. Example: modes [2,2,1] give false at the third entry.
     */
    private boolean isSameProtocol(QAsnModifySPRingOAMReq req)
    {
        int mode = 0;
        if(req.modifyOAMList.isEmpty())
        {
            return true;
        }
        
        Iterator<QAsnSPRingOAMInfo> it = req.modifyOAMList.iterator();
        mode = it.next().oamInfo.mode;
        while(it.hasNext())
        {
            QAsnSPRingOAMInfo ring = it.next();
            if(ring.oamInfo.mode != mode)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds one Ring per entry from device ID, FDN, translated OAM fields and the ring ID parsed
     * from the FDN, and records it as a modify of the eight listed properties. If the stored
     * MplsRing's OAM type is TPOAM and the entry asks for mode 1, error 1091674409 is recorded for
     * that Ring. A VMFException only logs and skips the rest of that entry, so a failure before
     * addModify leaves no change record.
     */
    @Override
    protected void decode(QAsnModifySPRingOAMReq req, Task task, IAsnTranslationContext asnTranslatorContext)
    {
        if(CollectionUtils.isEmpty(req.modifyOAMList))
        {
            getLogger().error("modifyOAMList is empty.");
            return;
        }
        for (int i = 0; i < req.modifyOAMList.size(); i++)
        {
            //SPRing OAM信息实体
            QAsnSPRingOAMInfo asnOamInfo = (QAsnSPRingOAMInfo) req.modifyOAMList.get(i);
            Ring ringOam = new Ring();
            try
            {
                ringOam.setDevID(asnOamInfo.sprFDN.neID);
                ringOam.setFdn(new String(asnOamInfo.sprFDN.strFDN, StandardCharsets.UTF_8));
                // 公共参数Asn转换到内部mo
                oamInfoTranslator.decode(asnOamInfo, ringOam, asnTranslatorContext);
                oamTranslator.decode(asnOamInfo.oamInfo, ringOam, asnTranslatorContext);
                decodeRingFdn(new String(asnOamInfo.sprFDN.strFDN, StandardCharsets.UTF_8), ringOam);

                IMOChangeRecord<Ring> recordRing = asnTranslatorContext.getTransactionContext().addChangeRecord(Ring.class);
                recordRing.addModify(ringOam, Arrays.asList(
                        "detectFrequence",
                        "detectPktType",
                        "oamActiveState",
                        "oamLossSd",
                        "oamLossSf",
                        "ringDirection",
                        "ringId",
                        "ccExp"));
                //a ring already on TP-OAM cannot be configured with 1711 mode, report an error
                MplsRingFdnParser fdnParser = new MplsRingFdnParser();
                MplsRing mplsRing = (MplsRing)fdnParser.getIndexMo(asnOamInfo.sprFDN);
                
                // Only the first stored MplsRing is compared; with none stored the check is
                // skipped.
                Collection<MplsRing> rings = MplsDao.newInstance().queryByKey(MplsRing.class, Arrays.asList(mplsRing), false);
                if(!CollectionUtils.isEmpty(rings))
                {
                    MplsRing dbRing = rings.iterator().next();
                    int oamType = dbRing.getOamType();
                    int configOam = asnOamInfo.oamInfo.mode;
                    if(MplsRing.OAM_TYPE_ENUM.TPOAM.intValue() == oamType
                            && OAM_MODE_1711 == configOam)
                    {
                        OperResult operResult = new OperResult();
                        operResult.addMoOperResult(ringOam, 1091674409);
                        asnTranslatorContext.getTransactionContext().getOperResult().addMoOperResults(operResult);
                    }
                }
            }
            catch (VMFException e)
            {
                getLogger().error("ModifyRingOAMTask decode failed!", e);
            }
        }
    }

    /**
     * The result is computed from all recorded Ring changes before translation, so a Ring that
     * fails to encode still counts in rsp.result but is missing from modifyOAMList, which is
     * cleared and refilled one entry per Ring.
     */
    @Override
    protected void encode(QAsnModifySPRingOAMRsp rsp, IAsnTranslationContext asnTranslatorContext)
    {
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        Set<Ring> mos = context.getChangeRecord(Ring.class).getAllChanges();
        QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        
        rsp.modifyOAMList.clear();
        for(Ring oam : mos)
        {
            QAsnSPRingOAMInfo asnOam = new QAsnSPRingOAMInfo();
            try
            {
                oamInfoTranslator.encode(oam, asnOam, asnTranslatorContext);
                oamTranslator.encode(oam, asnOam.oamInfo, asnTranslatorContext);
                rsp.modifyOAMList.add(asnOam);
            }
            catch (VMFException e)
            {
                logger.error("ModifyRingOAMTask.encode exception.", e);
            }
        }
        rsp.result = oResult;
    }

    /**
     * Every request gets best-effort value 1; the request is not read.
     */
    @Override
    protected Integer getAsnBestEffort(QAsnModifySPRingOAMReq req)
    {
        return 1;
    }

    /**
     * The request's strTaskFlag is ignored; a zero-length flag is returned.
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnModifySPRingOAMReq req)
    {
        return "".getBytes(StandardCharsets.UTF_8);
    }
    /**
     * decode calls this after both translators, so the ring ID parsed from the FDN replaces any
     * ring ID they set.
     */
    public void decodeRingFdn(String strFDN, Ring ring)
    {
        RingUniResIDParser ringRes = new RingUniResIDParser();
        ringRes.deserialize(strFDN);
        ring.setRingId(BigInteger.valueOf(ringRes.getRingID()));
    }
    
    /**
     * Switches a ring only when its entry asks for mode 2 and either, during creation, the NE's
     * current OAM type read from the FDN is 1, or, during modification, poOperMask flags a change
     * under mask 4. Example: create with neOam 1 and mode 2 switches; modify with mode 2 but no
     * flagged change does nothing. Old OAM records are deleted only after a successful switch.
     */
    private void switchRingOamToTpOam(QAsnModifySPRingOAMReq modifyOamReq)
    {
        int len = modifyOamReq.modifyOAMList.size();
        for(int i = 0; i < len; i++)
        {
            QAsnSPRingOAMInfo ringOam = (QAsnSPRingOAMInfo) modifyOamReq.modifyOAMList.get(i);
            int neOam = MplsUtil.getOamType(ringOam.sprFDN);
            int configOam = ringOam.oamInfo.mode;
            if((isCreateRing && ((OAM_MODE_1711 == neOam && OAM_MODE_1731 == configOam))) //当前是1711的oam,配的是1731，上创建ring情况
                    || (!isCreateRing && AsnTranslatorUtil.isMaskChanged(ringOam.oamInfo.poOperMask,OAM_MODE_MASK) && OAM_MODE_1731 == configOam))// 修改ring oam，把1711改成1731的情况
            {
                QAsnTPOamResKey key = new QAsnTPOamResKey();
                key.oResKey = ringOam.sprFDN;
                //切换ring
                ErrorInfo errorInfo = MplsUtil.switchRing(key, ringOam.direction);
                if(isSuccess(errorInfo))
                {
                    deleteOam(key,ringOam.direction);
                }
            }
        }
        
    }
    
    /**
     * Builds a Ring key from the MplsRing parsed from the FDN plus the given direction, deletes
     * matching stored ring OAM records, then sets the stored MplsRing's oamType to TPOAM. Each
     * write uses its own new Context, separate from the task's transaction, and a VMFException is
     * only logged, so the response does not reflect these steps.
     */
    private void deleteOam(QAsnTPOamResKey resKey,int direction)
    {
        MplsRingFdnParser ringfdnParser=new MplsRingFdnParser();
        MplsRing ring = (MplsRing)ringfdnParser.getIndexMo(resKey.oResKey);
        Ring ringOam = new Ring();
        ringOam.setDevID(ring.getDevID());
        ringOam.setVrID(ring.getVrID());
        ringOam.setFdn(ring.getFdn());
        ringOam.setRingId(BigInteger.valueOf(ring.getRingId().intValue()));
        ringOam.setRingDirection(direction);
        Collection<Ring> ringMos = new ArrayList<Ring>();
        ringMos.add(ringOam);
        try
        {
            Collection<Ring> dbRingOAMMos = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByKey(Ring.class, ringMos, false);
            if(!CollectionUtils.isEmpty(dbRingOAMMos))
            {
                Context ctx = new Context();
                IMOChangeRecord<Ring> record = ctx.addChangeRecord(Ring.class);
                record.addDelete(dbRingOAMMos);
                MplsDao.newInstance(ctx).merge(Ring.class,false);
            }
            
            // The MplsRing is marked TPOAM even when no ring OAM record was found to delete.
            Collection<MplsRing>  dbRingMos = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByKey(MplsRing.class, Arrays.asList(ring), false);
            if(!CollectionUtils.isEmpty(dbRingMos))
            {
               MplsRing dbRing = dbRingMos.iterator().next();
               dbRing.setOamType(MplsRing.OAM_TYPE_ENUM.TPOAM);
               Context ctx = new Context();
               IMOChangeRecord<MplsRing> record = ctx.addDBChangeRecord(MplsRing.class);
               record.addModify(dbRing,new PropertyChangeItem("oamType"));
               MplsDao.newInstance(ctx).merge(MplsRing.class, false);
            }
        }
        catch (VMFException e)
        {
            getLogger().error("after switch to 1731 then delete ring Oam failed!", e);
        }
        
    }

}
