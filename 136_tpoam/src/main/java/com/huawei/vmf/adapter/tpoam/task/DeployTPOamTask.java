/*
 * Handles a TP OAM modify request in three steps. It first runs a CreateMipTask on the same
 * request and response. It then turns each OAM entry that has MEPs into a Meg queued for creation
 * in a fresh transaction context, and runs the framework service step. Finally it writes per-entry
 * and overall results back into the response. Decode and encode share the fndMegMap field: decode
 * records which FDN each device and MEG name pair came from, and encode uses it to find the
 * response entries to mark failed, then clears it.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnModifyTPOamReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnModifyTPOamRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.tpoam.model.Me;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.tpoam.config.DefalutConfigMeProperty;
import com.huawei.vmf.adapter.tpoam.config.EnumMeType;
import com.huawei.vmf.adapter.tpoam.service.ModifyMegService;
import com.huawei.vmf.adapter.tpoam.translation.asn.QAsnTPOamMegCfgTranslator;
import com.huawei.vmf.adapter.tpoam.util.TPOamUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class DeployTPOamTask extends AbstractConfigQTask<QAsnModifyTPOamReq, QAsnModifyTPOamRsp>
{
    /**
     * Keys are the device ID followed directly by the MEG name, e.g. neID 12 and MEG name "megA"
     * give "12megA", and values are the request FDN. Filled in decode, read and then cleared in
     * encode.
     */
    private final HashMap<String,String> fndMegMap = new HashMap<String,String>();
    
    public DeployTPOamTask()
    {
        // Meg objects recorded in the transaction are registered with the nested
        // MegModifyMegService.
        super(EOperationType.MODIFY);
        super.addMoCompositeService(Meg.class, new MegModifyMegService());
    }

    @Override
    protected void executeTask(QAsnModifyTPOamReq req, QAsnModifyTPOamRsp rsp, Task task)
    {
        // Each run gets its own translation context wrapping a new transaction Context, so change
        // records and operation results of different requests are kept apart.
        IAsnTranslationContext asnTranslatorContext = new AsnTranslationContext();
        Context context = new Context();
        asnTranslatorContext.setTransactionContext(context);
        // Calls the four-argument decode, which also receives rsp so translation failures can be
        // written straight into the response; the three-argument override is empty.
        this.decode(req, rsp, task, asnTranslatorContext);
        this.service(asnTranslatorContext);
        this.encode(rsp, asnTranslatorContext);
    }

    protected void decode(QAsnModifyTPOamReq req, QAsnModifyTPOamRsp rsp, Task task, IAsnTranslationContext asnTranslatorContext)
    {
        this.getLogger().info("Enter into DeployTPOamTask decode().");
        
        // rsp.result is replaced with a new return object before the CreateMipTask runs on the
        // same request and response with no Task. The error handling below and encode later append
        // to its errList and set its result code.
        CreateMipTask addTPOamTask = new CreateMipTask();
        rsp.result = new QAsnErrInfoReturn();
        addTPOamTask.execute(req, rsp, null);
        
        QAsnUniResIDList oResKeyLst = new QAsnUniResIDList();
        for (Object obj : req.lstTPOamInfo) 
        {
            QAsnTPOamInfo oamInfo = (QAsnTPOamInfo) obj;
            oResKeyLst.add(oamInfo.oKey.oResKey);
        }
        for (Object obj : req.lstTPOamInfo) 
        {
            QAsnTPOamInfo oamInfo = (QAsnTPOamInfo) obj;
            // Entries without MEPs are skipped with only a log line: no Meg is queued, no error is
            // added and this method leaves their response entry unchanged.
            if(CollectionUtils.isEmpty(oamInfo.oMeg.lstMep))
            {
                this.getLogger().info("return lstMep is null.");
                continue;
            }
            Meg meg = new Meg();
            IMOChangeRecord<Meg> devRecord = asnTranslatorContext.getTransactionContext().addChangeRecord(Meg.class);
            this.getLogger().info("DeployTPOamTask insert into data and deploy fdn = ." + new String(oamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8));
            final String strMegName = new String(oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8);
            meg.setMegName(strMegName);
            meg.setDevID(oamInfo.oKey.oResKey.neID);
            // The FDN is stored before translation can fail, so encode can map a Meg handled by
            // the service back to its response entry.
            fndMegMap.put(oamInfo.oKey.oResKey.neID + strMegName, new String(oamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8));

            try 
            {
                // The service type selects both the property converter and the base Me; if either
                // is missing the entry is skipped with no error reported and nothing queued.
                int meType = oamInfo.oKey.iSeviceType;
                DefalutConfigMeProperty configMe = EnumMeType.getMeConfigValue(meType);
                if(null == configMe)
                {
                    this.getLogger().error("get getMeConfigValue null ");
                    continue;
                }
                
                // 获取最原始的me
                Me me = EnumMeType.getMeValue(meType);
                if(me == null)
                    continue;
                // 根据不同的业务属性，转化ASN对象到MO设置属性
                configMe.doMeChgProperty(oamInfo, asnTranslatorContext, devRecord, meg, me, null);
                QAsnTPOamMegCfgTranslator megCfgTranslator = new QAsnTPOamMegCfgTranslator();
                megCfgTranslator.decodeAsn2Meg(oamInfo, meg);
                
                this.getLogger().info("DeployTPOamTask insert into megName= ." + strMegName);
                //新增Meg时默认为预配置态
                meg.setDeployStatus(1);
    
                // 根据pw类型转化为集团的业务类型
                meg.setMeType(TPOamUtil.getMeTypeNew(oamInfo.oKey.poPwType, meType));
                
                //标记上属性
                TPOamUtil.getChgedProperties(meg);
                
                // Only a fully translated Meg is queued for creation. If a VMFException is thrown
                // before this line, the entry is logged and reported as failed in the response.
                devRecord.addCreate(meg);
            }
            catch (VMFException e) 
            {
                this.getLogger().error("DeployTPOamTask decode(),error " + e);
                // A VMFException from any translation step adds a per-device error with the fixed
                // code 1107499878, which encode also uses as the overall failure result. The
                // exception message becomes the description, or empty bytes when there is none.
                QAsnErrInfo error = new QAsnErrInfo();
                error.objName = TPOamUtil.getDevNameByID(meg.getDevID()).getBytes(StandardCharsets.UTF_8);
                error.errCode = 1107499878;
                error.strOperDesc = (null == e.getMessage() ? "" : e.getMessage()).getBytes(StandardCharsets.UTF_8);
                if (null == rsp.result.errList)
                {
                    rsp.result.errList = new QAsnErrInfoList();
                }
                rsp.result.errList.add(error);
                final String failedFdn = new String(oamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8);
                // Every response entry whose FDN equals the failed request FDN is marked failed,
                // so duplicates are all updated; an FDN not present changes nothing there.
                int size = rsp.lstTPOamInfo.size();
                for (int i = 0; i < size; i++)
                {
                    QAsnTPOamInfo rspInfo = (QAsnTPOamInfo) rsp.lstTPOamInfo.get(i);
                    if (failedFdn.equals(new String(rspInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8)))
                    {
                        rspInfo.oReturn.isSuccess = false;
                        rspInfo.oReturn.retCode = error.errCode;
                        rspInfo.oReturn.reason = error.strOperDesc;
                    }
                }
            }
        }
    }
    
    @Override
    protected void encode(QAsnModifyTPOamRsp rsp, IAsnTranslationContext asnTranslatorContext)
    {
        // For each Meg the service handled, an unsuccessful per-MO result adds a per-device error
        // and marks the matching response entries failed.
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        
        Set<Meg> mos = context.getChangeRecord(Meg.class).getAllChanges();
        if (null != mos) 
        {
            for (Meg mo : mos) 
            {
                ErrorInfo errorInfo = operResult.getMoOperResult(mo);                
                if (!isSuccess(errorInfo)) 
                {
                    QAsnErrInfo error = new QAsnErrInfo();
                    error.objName = TPOamUtil.getDevNameByID(mo.getDevID()).getBytes(StandardCharsets.UTF_8);
                    error.errCode = errorInfo.getErrorCode();
                    // With no framework message the description stays unset, and the reason
                    // written below falls back to empty bytes.
                    if (null != (errorInfo.getErrorMessage()))
                    {
                        error.strOperDesc = errorInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8);
                    }
    
                    if (null == rsp.result.errList)
                    {
                        rsp.result.errList = new QAsnErrInfoList();
                    }
                    rsp.result.errList.add(error);
                    
                    // 设置rsp返回值
                    String moDevID = mo.getDevID().toString();
                    String moMegName = mo.getMegName();
                    // The key is rebuilt the way decode built it; if no entry exists, moFdn is
                    // null, no response entry matches and only errList records the failure.
                    String moFdn = fndMegMap.get(moDevID + moMegName);
                    int size = rsp.lstTPOamInfo.size();
                    for (int i = 0; i < size; i++) 
                    {
                        QAsnTPOamInfo oamInfo = (QAsnTPOamInfo) rsp.lstTPOamInfo.get(i);
                        final String oamInfoFdn = new String(oamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8);
                        if(oamInfoFdn.equals(moFdn))
                        {
                            oamInfo.oReturn.isSuccess = false;
                            oamInfo.oReturn.retCode = error.errCode;
                            oamInfo.oReturn.reason  = null == error.strOperDesc ? "".getBytes(StandardCharsets.UTF_8) : error.strOperDesc;
                        }
                    }
                }
            }
        }      
        // The overall result is decided after all per-MO results, so decode errors count too: 0
        // with no errors, otherwise the fixed failure code, e.g. one failed Meg among three gives
        // 1107499878.
        if(CollectionUtils.isEmpty(rsp.result.errList))
        {
            rsp.result.result = 0;
        }
        else
        {
            rsp.result.result = 1107499878;
        }
        // Clearing after each encode keeps FDNs of one request from matching in a later run on
        // this instance.
        fndMegMap.clear();
    }

    @Override
    protected Integer getAsnBestEffort(QAsnModifyTPOamReq req)
    {
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyTPOamReq req)
    {
        // Best effort is fixed at 1 for every request, while the task flag is taken as-is from
        // poTaskFlg.
        return req.poTaskFlg;
    }
    
    /**
     * Modify service for Meg that reports its operations as "DeployTPOamTask" and returns true
     * from isConflictWithFullSync.
     */
    private static class MegModifyMegService extends ModifyMegService<Meg> 
    {

        public MegModifyMegService() 
        {
            super(Meg.class);
        }

        protected String getOperDescription() 
        {
            return "DeployTPOamTask";
        }
        
        protected boolean isConflictWithFullSync() 
        {
            return true;
        }
    }

    /**
     * Left empty because executeTask calls the four-argument decode instead.
     */
    @Override
    protected void decode(QAsnModifyTPOamReq req, Task task, IAsnTranslationContext asnTranslatorContext)
    {
        
    }

}
