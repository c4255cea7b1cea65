/*
 * Handles a TP OAM disable request by turning each disable entry into modifications that set one
 * loss or delay measurement enable flag to false. The changes are grouped under TestInstance
 * objects, then the framework service runs and the response is built from the TestInstance
 * results. decodeOam resolves the MEG name through TpoamDao, adds the entry's key to
 * rsp.lstKeyResult and dispatches on iOamType and iSubType to one of four helpers. The helpers
 * share a per-request map keyed by device ID and MEG name, so several entries for the same MEG
 * update one TestInstance, while each helper also records its sub-object under its own class.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnDisableTPOamReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnDisableTPOamRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnTPOamDisableConf;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.tpoam.model.OneWayDmRcv;
import com.huawei.vmf.adapter.fservice.tpoam.model.OneWayDmSend;
import com.huawei.vmf.adapter.fservice.tpoam.model.TestInstance;
import com.huawei.vmf.adapter.fservice.tpoam.model.TwoWayDmSend;
import com.huawei.vmf.adapter.fservice.tpoam.model.lm.DualLmEnable;
import com.huawei.vmf.adapter.fservice.tpoam.model.lm.SingleLmRcv;
import com.huawei.vmf.adapter.fservice.tpoam.model.lm.SingleLmSend;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;
import com.huawei.vmf.adapter.tpoam.service.TPOamDevOnlyService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class DisableTPOamTask extends AbstractConfigQTask<QAsnDisableTPOamReq, QAsnDisableTPOamRsp> 
{

    public DisableTPOamTask()
    {
        // The only composite service registered is for TestInstance, and encode reads results only
        // for TestInstance objects.
        super(EOperationType.MODIFY);
        super.addMoCompositeService(TestInstance.class, new TPOamDevOnlyService<TestInstance>(TestInstance.class));
    }

    @Override
    protected void executeTask(QAsnDisableTPOamReq req, QAsnDisableTPOamRsp rsp, Task task) 
    {
        // A new translation and transaction context per call keeps change records of different
        // requests apart; decodeOam is used in place of the base decode, which is left empty.
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        Context context = new Context();
        asnTranslationContext.setTransactionContext(context);
        decodeOam(req, rsp, asnTranslationContext);
        service(asnTranslationContext);
        encode(rsp, asnTranslationContext);
    }

    private void decodeOam(QAsnDisableTPOamReq req, QAsnDisableTPOamRsp rsp, IAsnTranslationContext asnTranslatorContext) 
    {
        // An empty or null list returns before anything is recorded, leaving rsp.lstKeyResult
        // untouched; service and encode still run afterwards.
        if(CollectionUtils.isEmpty(req.lstOamInfo))
        {
            getLogger()
                .info("DisableTPOamTask decodeOam() req.lstOamInfo is empty.");
            return;
        }
        
        // A null poIsContinue counts as 0; only the value 1 lets disableSingleLM record a change
        // for the sending end.
        int isContinue = null == req.poIsContinue ? 0 : req.poIsContinue.intValue();
        QAsnTPOamDisableConf disConf = null;
        int iDevID = -1;
        // Maps "devID,megName", e.g. "12,megA", to the TestInstance built for it, so entries for
        // the same MEG on one device share one object; it lives only for this call.
        Map<String, TestInstance> mapTestInstance = new HashMap<String, TestInstance>();
        for (Object obj : req.lstOamInfo)
        {
            disConf = (QAsnTPOamDisableConf) obj;
            iDevID = disConf.oamInfo.oMeg.oIndex.neID;
            ErrorInfo error = new ErrorInfo();
            // The MEG name used from here on is the one TpoamDao returns for the request name,
            // service type and resource key, not the raw request name.
            String strMegName = TpoamDao.newInstance()
            .queryMegName(new String(disConf.oamInfo.oMeg.oIndex.strMegName,StandardCharsets.UTF_8), disConf.oamInfo.oKey.iSeviceType, 
                    disConf.oamInfo.oKey.oResKey,error);
            
            // An empty name skips the entry before its key is added to the response, so it gets no
            // result entry at all.
            if(strMegName.equals(""))
            {
                getLogger().info("DisableTPOamTask : The megName is empty,can't  disable ." + iDevID);
                continue;
            }
            
            //设置返回值对象
            rsp.lstKeyResult.add(disConf.oamInfo.oKey);
            
            // Only iDisableType 1 is handled. The (iOamType, iSubType) pairs (1,1), (1,2), (2,1)
            // and (2,2) go to disableSingleLM, disableDualLM, disableOneWayDM and disableTwoWayDM
            // in that order.
            if(1 == disConf.iDisableType)
            {
                if(1 == disConf.iOamType && 1 == disConf.iSubType)
                {
                    disableSingleLM(disConf, isContinue, strMegName, asnTranslatorContext, mapTestInstance);
                }
                else if(1 == disConf.iOamType && 2 == disConf.iSubType)
                {
                    disableDualLM(disConf, strMegName, asnTranslatorContext, mapTestInstance);
                }
                else if(2 == disConf.iOamType && 1 == disConf.iSubType)
                {
                    disableOneWayDM(disConf, strMegName, disConf.iEnd, asnTranslatorContext, mapTestInstance);
                }
                else if(2 == disConf.iOamType && 2 == disConf.iSubType)
                {
                    disableTwoWayDM(disConf, strMegName, disConf.iEnd, asnTranslatorContext, mapTestInstance);
                }
                else
                {
                    // An unknown pair ends the whole loop, so later entries are not processed,
                    // while this entry's key is already in rsp.lstKeyResult; an unknown
                    // iDisableType instead logs and moves on to the next entry.
                    getLogger().error("DisableTPOamTask decodeOam() disConf.iOamType is error.");
                    return;
                }
            }
            else
            {
                getLogger().error(String.format("DisableTPOamTask Info error. iDisableType=%s, iDevID=%s, strMegName=%s", 
                        disConf.iDisableType, iDevID, strMegName));
                continue;
            }
        }
    }

    /**
     * Turns off dlmEnable on a new DualLmEnable for the device and MEG for any iEnd. It records
     * the change on the DualLmEnable itself and also as a DualLmEnable change on the shared
     * TestInstance.
     */
    private void disableDualLM(QAsnTPOamDisableConf disConf, String strMegName, IAsnTranslationContext asnTranslatorContext, Map<String, TestInstance> mapTestInstance) 
    {
        IMOChangeRecord<TestInstance> record = asnTranslatorContext.getTransactionContext().addChangeRecord(TestInstance.class);
        IMOChangeRecord<DualLmEnable> recordDualeLm  = asnTranslatorContext.getTransactionContext().addChangeRecord(DualLmEnable.class);
        int iDevID = disConf.oamInfo.oMeg.oIndex.neID;
        String strKey = iDevID + "," + strMegName;
        TestInstance testInstance = mapTestInstance.get(strKey);
        // Get-or-create on the shared map: the device ID, MEG name and FDN stored are those of the
        // first entry seen for this key, and later entries for the same key reuse that object.
        if(null == testInstance)
        {
            testInstance = new TestInstance();
            testInstance.setDevID(iDevID);
            testInstance.setFdn(new String(disConf.oamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8));
            testInstance.setMegName(strMegName);
            mapTestInstance.put(strKey, testInstance);
        }
        
        DualLmEnable dualSend = new DualLmEnable();
        dualSend.setDevID(iDevID);
        dualSend.setMegName(strMegName);
        
        dualSend.setDlmEnable(false);
        
        testInstance.setDualLmEnable(dualSend);
        // The sub-object modify names only dlmEnable, while the TestInstance modify is named after
        // the DualLmEnable class, the same naming the other helpers use for their sub-objects.
        recordDualeLm.addModify(dualSend, new PropertyChangeItem("dlmEnable"));  
        record.addModify(testInstance, new PropertyChangeItem(DualLmEnable.class.getName()));
    }

    /**
     * iEnd 1 handles the sending side and iEnd 2 the receiving side. Any other value only logs,
     * though the TestInstance has by then been placed in the map with no change recorded for it.
     */
    private void disableSingleLM(QAsnTPOamDisableConf disConf, int isContinue, String strMegName, 
            IAsnTranslationContext asnTranslatorContext, Map<String, TestInstance> mapTestInstance) 
    {
        IMOChangeRecord<TestInstance> record = asnTranslatorContext.getTransactionContext().addChangeRecord(TestInstance.class);
        
        int iDevID = disConf.oamInfo.oMeg.oIndex.neID;
        String strKey = iDevID + "," + strMegName;
        TestInstance testInstance = mapTestInstance.get(strKey);
        if(null == testInstance)
        {
            testInstance = new TestInstance();
            testInstance.setDevID(iDevID);
            testInstance.setFdn(new String(disConf.oamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8));
            testInstance.setMegName(strMegName);
            mapTestInstance.put(strKey, testInstance);
        }

        if(1 == disConf.iEnd)
        {
            SingleLmSend lmSend = new SingleLmSend();
            lmSend.setDevID(iDevID);
            lmSend.setMegName(strMegName);
            // The SingleLmSend is attached to the TestInstance even when isContinue is not 1; in
            // that case its enable flag is left unset and no change is recorded for this entry.
            testInstance.setSingleLmSend(lmSend);
            
            if(1 == isContinue)
            {
                lmSend.setSlmSendEnable(false);
                IMOChangeRecord<SingleLmSend> recordSingleLm  = asnTranslatorContext.getTransactionContext().addChangeRecord(SingleLmSend.class);
                recordSingleLm.addModify(lmSend, new PropertyChangeItem("slmSendEnable"));
                record.addModify(testInstance, new PropertyChangeItem(SingleLmSend.class.getName()));
            }
        }
        else if(2 == disConf.iEnd)
        {
            SingleLmRcv lmRcv = new SingleLmRcv();
            lmRcv.setDevID(iDevID);
            lmRcv.setMegName(strMegName);
            
            // The receiving side is disabled whatever isContinue holds.
            lmRcv.setSlmRcvEnable(false);
            testInstance.setSingleLmRcv(lmRcv);
            IMOChangeRecord<SingleLmRcv> recordLmRcv  = asnTranslatorContext.getTransactionContext().addChangeRecord(SingleLmRcv.class);
            recordLmRcv.addModify(lmRcv, new PropertyChangeItem("slmRcvEnable"));
            record.addModify(testInstance, new PropertyChangeItem(SingleLmRcv.class.getName()));
        }
        else
        {
            getLogger().info("disableSingleLM the iEnd is invalid, iEnd is " + disConf.iEnd);
        }        
    }

    @Override
    protected void encode(QAsnDisableTPOamRsp rsp, IAsnTranslationContext asnTranslatorContext) 
    {
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        Set<TestInstance> testInstances = context.getChangeRecord(TestInstance.class).getAllChanges();
        // Per-MO outcomes are read only for TestInstance objects, so a failed entry shows up
        // through the TestInstance holding its sub-object; AsnTranslatorUtil builds the whole
        // result from that set and the operation result.
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(testInstances, operResult);
    }
    
 
    /**
     * Follows the same pattern as disableSingleLM but without the isContinue check: iEnd 1
     * disables oneDmSendEnable on a OneWayDmSend, iEnd 2 disables oneDmRcvEnable on a OneWayDmRcv,
     * and other values only log. The sub-object changes are recorded with a collection of property
     * names rather than a PropertyChangeItem.
     */
    private void disableOneWayDM(QAsnTPOamDisableConf disConf, String megName, int iEnd, IAsnTranslationContext asnTranslatorContext, Map<String, TestInstance> mapTestInstance)
    {
        IMOChangeRecord<TestInstance> record = asnTranslatorContext.getTransactionContext().addChangeRecord(TestInstance.class);
        
        int devID = disConf.oamInfo.oMeg.oIndex.neID;
        String strKey = devID + "," + megName;
        TestInstance testInstance = mapTestInstance.get(strKey);
        if(null == testInstance)
        {
            testInstance = new TestInstance();
            testInstance.setDevID(devID);
            testInstance.setFdn(new String(disConf.oamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8));
            testInstance.setMegName(megName);
            mapTestInstance.put(strKey, testInstance);
        }
        
        // The first test reads the iEnd parameter and the second disConf.iEnd; decodeOam passes
        // disConf.iEnd, so both see the same value.
        if(1 == iEnd)
        {
            IMOChangeRecord<OneWayDmSend> recordOneWayDm  = asnTranslatorContext.getTransactionContext().addChangeRecord(OneWayDmSend.class);
            Collection<String> propertyNames = new ArrayList<String>();
            OneWayDmSend dm = new OneWayDmSend();
            dm.setDevID(devID);
            dm.setMegName(megName);
            
            dm.setOneDmSendEnable(false);
            propertyNames.add("oneDmSendEnable");
            testInstance.setOneWayDmSend(dm);
            recordOneWayDm.addModify(dm, propertyNames);  
            record.addModify(testInstance, new PropertyChangeItem(OneWayDmSend.class.getName()));
        }
        else if(2 == disConf.iEnd)
        {
            IMOChangeRecord<OneWayDmRcv> recordOneWayDm  = asnTranslatorContext.getTransactionContext().addChangeRecord(OneWayDmRcv.class);
            Collection<String> propertyNames = new ArrayList<String>();
            OneWayDmRcv dm = new OneWayDmRcv();
            dm.setDevID(devID);
            dm.setMegName(megName);
            
            dm.setOneDmRcvEnable(false);
            propertyNames.add("oneDmRcvEnable");
            testInstance.setOneWayDmRcv(dm);
            recordOneWayDm.addModify(dm, propertyNames);  
            record.addModify(testInstance, new PropertyChangeItem(OneWayDmRcv.class.getName()));
        }
        else
        {
            getLogger().info("disableOneWayDM the iEnd is invalid, iEnd is " + disConf.iEnd);
        }
    }
    
    /**
     * Disables twoDmSendEnable on a new TwoWayDmSend and attaches it to the shared TestInstance;
     * the change recorded is the same for any iEnd value.
     */
    private void disableTwoWayDM(QAsnTPOamDisableConf disConf, String megName, int iEnd, IAsnTranslationContext asnTranslatorContext, Map<String, TestInstance> mapTestInstance)
    {
        IMOChangeRecord<TestInstance> record = asnTranslatorContext.getTransactionContext().addChangeRecord(TestInstance.class);
        IMOChangeRecord<TwoWayDmSend> recordOneWayDm  = asnTranslatorContext.getTransactionContext().addChangeRecord(TwoWayDmSend.class);
        
        int devID = disConf.oamInfo.oMeg.oIndex.neID;
        String strKey = devID + "," + megName;
        TestInstance testInstance = mapTestInstance.get(strKey);
        if(null == testInstance)
        {
            testInstance = new TestInstance();
            testInstance.setDevID(devID);
            testInstance.setFdn(new String(disConf.oamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8));
            testInstance.setMegName(megName);
            mapTestInstance.put(strKey, testInstance);
        }

        TwoWayDmSend twoWaySendMo = new TwoWayDmSend();
        twoWaySendMo.setDevID(devID);
        twoWaySendMo.setMegName(megName);
        
        twoWaySendMo.setTwoDmSendEnable(false);

        Collection<String> propertyNames = new ArrayList<String>();
        propertyNames.add("twoDmSendEnable");
        
        recordOneWayDm.addModify(twoWaySendMo, propertyNames);  
        testInstance.setTwoWayDmSend(twoWaySendMo);
        record.addModify(testInstance, new PropertyChangeItem(TwoWayDmSend.class.getName()));
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDisableTPOamReq req) 
    {
        // Best effort is fixed at 1 for every request.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDisableTPOamReq req) 
    {
        // The task flag is a zero-length byte array rather than a value taken from the request.
        return "".getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Left empty because executeTask calls decodeOam instead.
     */
    @Override
    protected void decode(QAsnDisableTPOamReq req, Task task, IAsnTranslationContext asnTranslatorContext) 
    {
        
    }

}
