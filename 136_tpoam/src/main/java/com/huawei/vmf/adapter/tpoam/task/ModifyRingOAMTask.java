/*
 * Converts a ring OAM modify request into Meg change records, runs them through the configuration
 * task framework, and builds the response from the per-MO operation results. Decoding handles
 * three cases per entry: delete the stored OAM record directly, a full modify of every supplied
 * field, or a partial modify gated by bits of an operation mask. A missing MEG name is
 * synchronised from the device before modifying. The request list is stored in the transaction
 * context during decode, so the nested Meg service's conflict check can rebuild ring ME keys from
 * it. Before modifying, that check rejects Megs whose device does not have exactly two matching
 * ring ME records in the database.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMInfo;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingOAMReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingOAMRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegIndex;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.tpoam.service.IExtServic;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.tpoam.fdn.ParserServiceFdn;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.fservice.tpoam.model.RingMe;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;
import com.huawei.vmf.adapter.tpoam.service.ModifyMegService;
import com.huawei.vmf.adapter.tpoam.sync.SyncTpoamDev;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

public class ModifyRingOAMTask extends AbstractConfigQTask<QAsnModifySPRingOAMReq, QAsnModifySPRingOAMRsp>
{
    /**
     * Transaction-context property key shared by decode, which stores the request list, and the
     * conflict check, which reads it.
     */
    private static final String MODIFY_OAM_LIST = "modify_oam_list";

    /**
     * Value of oamInfo.enable that selects deletion of the ring's stored OAM record instead of a
     * Meg modify.
     */
    private static final int DELETE_RING_OAM = 2;
    
    public ModifyRingOAMTask()
    {
        super(EOperationType.MODIFY);
        
        // Meg change records created in decode are handled by the nested service below, which adds
        // the ring ME conflict check.
        super.addMoCompositeService(Meg.class, new MegModifyMegService());
    }
    
    /**
     * Task execute method, do real job here
     *
     * @param req
     *            query request
     * @param rsp
     *            query response
     * @param task
     *            Task
     */
    @Override
    public void execute(QAsnModifySPRingOAMReq req, QAsnModifySPRingOAMRsp rsp, Task task)
    {
        super.execute(req, rsp, task);
        
        // The request list is echoed back unchanged once the framework has finished processing.
        rsp.modifyOAMList = req.modifyOAMList;
    }
    
    @Override
    protected void decode(QAsnModifySPRingOAMReq req, Task task, IAsnTranslationContext asnTranslatorContext)
    {
        // Must run before the modify phase: checkModifyMoConflict reads this list back through the
        // same key, and if it is absent that check returns without flagging anything.
        asnTranslatorContext.getTransactionContext().addProperty(MODIFY_OAM_LIST, req.modifyOAMList);
        
        IMOChangeRecord<Meg> record = asnTranslatorContext.getTransactionContext().addChangeRecord(Meg.class);
        for (Object obj : req.modifyOAMList)
        {
            QAsnSPRingOAMInfo spRingOamInfo = (QAsnSPRingOAMInfo) obj;
            
            Collection<String> propertyNames = new ArrayList<String>();
            
            // Entries with mode 1 produce no change record here. They stay in the stored list, so
            // the conflict check still builds ring ME keys for them.
            if (1 == spRingOamInfo.oamInfo.mode)
            {
                continue;
            }
            
            // Any direction other than 1 maps to 0, so for example a direction of 2 looks up the
            // same MEG name as 0.
            int ringDirection = 0;
            if (1 == spRingOamInfo.direction)
            {
                ringDirection = 1;
            }
            
            String strMegName = TpoamDao.newInstance()
                    .getMegNameByRingFDN(spRingOamInfo.sprFDN, ringDirection);
            
            // Deletion goes straight through the DAO and adds no change record, so encode reports
            // no per-MO result for it; an empty name skips it silently.
            if (DELETE_RING_OAM == spRingOamInfo.oamInfo.enable)
            {
                if (!strMegName.isEmpty())
                {
                    QAsnTPOamMegIndex megIndex = new QAsnTPOamMegIndex();
                    megIndex.strMegName = strMegName.getBytes(StandardCharsets.UTF_8);
                    megIndex.neID = spRingOamInfo.sprFDN.neID;
                    
                    TpoamDao.newInstance()
                            .deleteTPOamInfo(megIndex);
                }
            }
            else if ((null != spRingOamInfo.poCompOperMask) && (1 == spRingOamInfo.poCompOperMask.intValue()))
            {
                Meg meg = new Meg();
                meg.setDevID(spRingOamInfo.sprFDN.neID);
                
                if (strMegName.isEmpty())
                {
                    // If synchronisation fails, the name stays empty and the Meg is still recorded
                    // with that empty name.
                    strMegName = saveRingTPOam(spRingOamInfo);
                }
                
                meg.setMegName(strMegName);
                
                // CC sending is forced on in both modify branches, whatever the request holds.
                meg.setCcSendEnable(true);
                propertyNames.add("ccSendEnable");
                
                if (-1 != spRingOamInfo.oamInfo.exp)
                {
                    meg.setCcExp(spRingOamInfo.oamInfo.exp);
                    propertyNames.add("ccExp");
                }
                
                if (-1 != spRingOamInfo.oamInfo.frequency)
                {
                    meg.setCcInterval(spRingOamInfo.oamInfo.frequency);
                    propertyNames.add("ccInterval");
                }
                
                if (-1 != spRingOamInfo.oamInfo.sd)
                {
                    meg.setOamLmSd(spRingOamInfo.oamInfo.sd);
                    propertyNames.add("oamLmSd");
                }
                
                if (-1 != spRingOamInfo.oamInfo.sf)
                {
                    meg.setOamLmSf(spRingOamInfo.oamInfo.sf);
                    propertyNames.add("oamLmSf");
                }
                
                // Any enable value other than 1 (apart from 2, already handled above) deactivates
                // OAM.
                if (1 == spRingOamInfo.oamInfo.enable)
                {
                    meg.setOamActiveState(Meg.OAM_ACTIVE_STATE_ENUM.ACTIVE);
                }
                else
                {
                    meg.setOamActiveState(Meg.OAM_ACTIVE_STATE_ENUM.DEACTIVE);
                }
                
                propertyNames.add("oamActiveState");
                
                // Only the names in propertyNames are applied to the stored Meg; the other fields
                // of this fresh Meg are not part of the modify.
                record.addModify(meg, propertyNames);
            }
            else
            {
                Meg meg = new Meg();
                meg.setDevID(spRingOamInfo.sprFDN.neID);
                
                if (strMegName.isEmpty())
                {
                    strMegName = saveRingTPOam(spRingOamInfo);
                }
                meg.setMegName(strMegName);
                
                meg.setCcSendEnable(true);
                propertyNames.add("ccSendEnable");
                
                // Partial modify: each field is written only if its value is not -1 and its mask
                // bit is set. For example, mask 0x22 with exp 3 and frequency 4 records ccExp and
                // ccInterval but leaves sd and sf untouched.
                if (null != spRingOamInfo.oamInfo.poOperMask && -1 != spRingOamInfo.oamInfo.exp
                        && (spRingOamInfo.oamInfo.poOperMask & 0x20) > 0)
                {
                    meg.setCcExp(spRingOamInfo.oamInfo.exp);
                    propertyNames.add("ccExp");
                }
                
                if (null != spRingOamInfo.oamInfo.poOperMask && -1 != spRingOamInfo.oamInfo.frequency
                        && (spRingOamInfo.oamInfo.poOperMask & 0x02) > 0)
                {
                    meg.setCcInterval(spRingOamInfo.oamInfo.frequency);
                    propertyNames.add("ccInterval");
                }
                
                if (null != spRingOamInfo.oamInfo.poOperMask && -1 != spRingOamInfo.oamInfo.sd
                        && (spRingOamInfo.oamInfo.poOperMask & 0x10) > 0)
                {
                    meg.setOamLmSd(spRingOamInfo.oamInfo.sd);
                    propertyNames.add("oamLmSd");
                }
                
                if (null != spRingOamInfo.oamInfo.poOperMask && -1 != spRingOamInfo.oamInfo.sf
                        && (spRingOamInfo.oamInfo.poOperMask & 0x08) > 0)
                {
                    meg.setOamLmSf(spRingOamInfo.oamInfo.sf);
                    propertyNames.add("oamLmSf");
                }
                
                // The active state is changed only when an IExtServic extension is registered and
                // mask bit 0x01 is set; otherwise it is omitted from the modify.
                Object extObj = ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IExtServic.class);
                if ((null != extObj) && (null != spRingOamInfo.oamInfo.poOperMask)
                        && ((spRingOamInfo.oamInfo.poOperMask & 0x01) > 0))
                {
                    if (1 == spRingOamInfo.oamInfo.enable)
                    {
                        meg.setOamActiveState(Meg.OAM_ACTIVE_STATE_ENUM.ACTIVE);
                    }
                    else
                    {
                        meg.setOamActiveState(Meg.OAM_ACTIVE_STATE_ENUM.DEACTIVE);
                    }
                    
                    propertyNames.add("oamActiveState");
                }
                
                record.addModify(meg, propertyNames);
            }
        }
    }
    
    /**
     * Asks the device sync component for the ring's MEG name from the device ID, the UTF-8 ring
     * FDN and the normalised direction. Returns an empty string if the sync throws.
     */
    private String saveRingTPOam(QAsnSPRingOAMInfo oamInfo)
    {
        String megName = "";
        int ringDirec = 0;
        if (1 == oamInfo.direction)
        {
            ringDirec = 1;
        }
        
        try
        {
            megName = SyncTpoamDev.newInstance()
                    .syncRingMegName(oamInfo.sprFDN.neID, new String(oamInfo.sprFDN.strFDN, StandardCharsets.UTF_8),
                            ringDirec);
        }
        catch (VMFException e)
        {
            getLogger().error("ModifyRingOAMTask saveRingTPOam() syncRingMegName() error " + e);
        }
        return megName;
    }
    
    @Override
    protected void encode(QAsnModifySPRingOAMRsp rsp, IAsnTranslationContext asnTranslatorContext)
    {
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        // The response error list is built from every Meg change in the record, with outcomes
        // taken from the transaction's operation result.
        Set<Meg> mos = context.getChangeRecord(Meg.class).getAllChanges();
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnModifySPRingOAMReq req)
    {
        // Every request is run in best-effort mode, whatever the request contains.
        return 1;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnModifySPRingOAMReq req)
    {
        return req.strTaskFlag;
    }
    
    private static class MegModifyMegService extends ModifyMegService<Meg>
    {
        public MegModifyMegService()
        {
            super(Meg.class);
        }
        
        protected String getOperDescription()
        {
            return "ModifyRingOAMTask";
        }
        
        /**
         * Marks this modify as conflicting with a full device sync for the framework.
         */
        protected boolean isConflictWithFullSync()
        {
            return true;
        }
        
        @Override
        protected void checkModifyMoConflict(List<Meg> mos, Context context)
        {
            // Only Megs that do not yet have an operation result are checked; if all have one, the
            // database is never queried.
            List<Meg> unhandleMos = getUnHandleMos(mos, context);
            if (CollectionUtils.isEmpty(unhandleMos))
            {
                return;
            }
            
            @SuppressWarnings("unchecked")
            List<QAsnSPRingOAMInfo> oamList = (List<QAsnSPRingOAMInfo>) (context.getProperty(MODIFY_OAM_LIST));
            if (CollectionUtils.isEmpty(oamList))
            {
                return;
            }
            
            // One ring ME key (device ID plus ring ID decoded from the FDN) is built per request
            // entry, including entries that decode skipped.
            Set<RingMe> ringMes = new HashSet<>();
            for (QAsnSPRingOAMInfo spRingOamInfo : oamList)
            {
                RingMe ringMe = new RingMe();
                ringMe.setDevID(spRingOamInfo.sprFDN.neID);
                ParserServiceFdn.decodeRingFdn(new String(spRingOamInfo.sprFDN.strFDN, StandardCharsets.UTF_8), ringMe);
                ringMes.add(ringMe);
            }
            
            String[] fieldNames = { "devID", "ringId" };
            IDao dao = DaoFactory.getInstance()
                    .getDefaultVmfDao(null);
            Collection<RingMe> dbRingMes = null;
            try
            {
                // A query failure is only logged; dbRingMes then stays null and the method returns
                // without flagging any Meg.
                dbRingMes = dao.queryByFields(RingMe.class, fieldNames, ringMes, false);
            }
            catch (VMFException e)
            {
                getLogger().error("check ringMe conflict error.", e);
            }
            
            if (CollectionUtils.isEmpty(dbRingMes))
            {
                return;
            }
     
            // Counts matching ring ME rows per device; only the device ID is grouped, so rows for
            // different rings on one device add up together.
            Map<Integer, Long> meNumbersPerDev = dbRingMes.stream()
                    .collect(Collectors.groupingBy(MO::getDevID, Collectors.counting()));
            
            // A Meg fails with the fixed error code when its device has matching rows but not
            // exactly two. For example, 3 rows on device 5 fails every unhandled Meg on device 5,
            // while a device with no rows is left untouched.
            unhandleMos.stream()
                    .filter(mo -> ((null != meNumbersPerDev.get(mo.getDevID()))
                            && (meNumbersPerDev.get(mo.getDevID()) != 2L)))
                    .forEach(mo -> context.addMoOperResult(mo, 547364879));
        }
    }
}
