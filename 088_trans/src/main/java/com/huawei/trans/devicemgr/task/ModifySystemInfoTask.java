/*
 * Handles a request to set NE attributes for a DevSysInfo through the framework's single-MO
 * configuration task. executeTask first checks whether the requested name is already used by an
 * NE. A duplicate raised by the install wizard, marked by isManConfig set to 1 in the first
 * extended attribute, is answered with result 0 and nothing sent. Any other duplicate is answered
 * with an error code and the NE's current name. Otherwise the superclass runs the task; encode is
 * the one method here that fills rsp.result from the transaction's change record, and it merges
 * the data to the database when that result is 0. After the superclass returns, a zero result with
 * a name updates the device cache and the NE record.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.asn.common.AsnErrInfo;
import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.trans.asn.base.data.configuration.AsnSetNEAttribReq;
import com.huawei.trans.asn.common.AsnNameAndValueString;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.util.TEAllNeUtil;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.devicemgr.translator.asn.SystemInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModifySystemInfoTask extends
        AbstractSingleMoConfigQTask<AsnSetNEAttribReq, AsnErrInfoReturn, AsnSetNEAttribReq, AsnSetNEAttribReq, DevSysInfo>
{
    /**
     * Compared against the name of the first extended attribute only.
     */
    private static final String MAN_CONFIG_FLAG = "isManConfig";
    
    private final Logger logger = LoggerFactory.getLogger(ModifySystemInfoTask.class);
    public ModifySystemInfoTask()
    {
        // The same translator class is passed twice, as two separate instances.
        super(DevSysInfo.class, EOperationType.MODIFY, new SystemInfoTranslator(), new SystemInfoTranslator());
    }
    @Override
    protected Collection<AsnSetNEAttribReq> getDecodeAsns(AsnSetNEAttribReq req)
    {
        // The request itself is the only ASN to decode, wrapped in a one-element list.
        return Arrays.asList(req);
    }

    @Override
    protected void executeTask(AsnSetNEAttribReq req, AsnErrInfoReturn rsp, Task task)
    {
        // 判断名字是否重复
        if(req.name != null && TEAllNeUtil.isExsitNeName(new String(req.name)))
        {
             // For the wizard case the superclass is never called, so the NE is not changed and
             // errList gets no entry.
             if(isConfigWizard(req)){
                 //名字重复 ，如是安装向导触发的，则忽略
                 rsp.result = BigInteger.valueOf(0);
                
             }else{
                 //名字重复 ，如是手动配置，则向网管返回错误码
                 rsp.result = BigInteger.valueOf(1090593045L);
                 AsnErrInfo asnErr = new AsnErrInfo();
                 asnErr.errCode = BigInteger.valueOf(1090593045L);
                 
                 //获取原始名字
                 DevSysInfo dev = TEDaoUtility.doQueryNeInfo(req.neID.intValue(), true);
                 if (dev != null) {
                     asnErr.strObjName = AsnUtil.getBytes(dev.getDevName());
                 }
                 // The description is sent as empty bytes rather than left unset.
                 asnErr.strOperDesc = AsnUtil.getBytes("");
                 rsp.errList.add(asnErr);
             }
             
        }else{
            // Only a name that is null or not already used reaches the normal configuration path.
            super.executeTask(req, rsp, task);

            // 下发成功则更新网元缓存和网元信息
            if(rsp.result.intValue() == 0 && req.name != null)
            {
                //update cache
                DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(req.neID.intValue());
                // The cached device is renamed and put back into the cache, then updateDevInfo is
                // given the same object to update the NE information.
                devInfo.setDevName(new String(req.name));
                TEDeviceCache.getInstance().addDevice(devInfo);
                
                //更新网元信息
                BaseOper.updateDevInfo(devInfo);
            }
        }
    }
    
    @Override
    protected void encode(AsnErrInfoReturn rsp, IAsnTranslationContext asnTrasnslatorContext)
    {
        // Both the change record and the operation result come from the transaction context behind
        // the translation context.
        Context context = asnTrasnslatorContext.getTransactionContext();
        IMOChangeRecord<DevSysInfo> sysInfoChangeRecord = context.getChangeRecord(getMoClazz());
        OperResult operResult = context.getOperResult();
        // The helper folds every change and the operation result into one error return, and its
        // integer result becomes rsp.result.
        QAsnErrInfoReturn errInfo = AsnTranslatorUtil.getMosQAsnErrInfoReturn(sysInfoChangeRecord.getAllChanges(), operResult);
        int errCode = errInfo.result;
        rsp.result = BigInteger.valueOf(errCode);
        if(0 != errCode) {

            String errMessage = "";
            // The name of the first changed record is used for every error entry, so a non-zero
            // result expects at least one change.
            String devName = sysInfoChangeRecord.getAllChanges().iterator().next().getDevName();
            // One AsnErrInfo is added per error. errMessage is declared outside the loop, so an
            // error with a null description reuses the previous error's text, or an empty string
            // for the first.
            for(Object obj : errInfo.errList)
            {
                QAsnErrInfo err= (QAsnErrInfo)obj;
                if (err.strOperDesc != null)
                {
                    errMessage = new String(err.strOperDesc);
                }
                AsnErrInfo asnErr = new AsnErrInfo();
                asnErr.errCode = BigInteger.valueOf(errCode);
                asnErr.strObjName = AsnUtil.getBytes(devName);
                asnErr.strOperDesc = AsnUtil.getBytes(errMessage);
                rsp.errList.add(asnErr);
            }
        }
        //提交修改的数据到数据库
        if(0 == errCode)
        {
            // On success the DevSysInfo changes are merged. A VMFException rolls the transaction
            // back, and the finally block ends the transaction in every case.
            Context ctx = asnTrasnslatorContext.getTransactionContext();
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            try {
                dao.merge(DevSysInfo.class, false);
            } catch (VMFException e) {
                logger.error("Modify NeProperty Failed:" + e );
                ctx.rollback();
            }finally{
                ctx.endTransaction();
            }
        }
    }

    /**
     * Left empty, so nothing from the encoded ASNs is copied into rsp.
     */
    @Override
    protected void setEncodeAsns(Collection<AsnSetNEAttribReq> encodeAsns, AsnErrInfoReturn rsp,
            IAsnTranslationContext context)
    {
    }
    @Override
    protected Integer getAsnBestEffort(AsnSetNEAttribReq req)
    {
        // Returns null, so this task supplies no best-effort value for the request.
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(AsnSetNEAttribReq req)
    {
        // Returns null, so this task supplies no task flag for the request.
        return null;
    }
    
    /**
     * Returns true only when the extended attribute list is non-empty and its first element has
     * the name isManConfig and the value 1. For example, [(isManConfig, 1)] gives true, while [(x,
     * y), (isManConfig, 1)] gives false because only position 0 is read.
     */
    private boolean isConfigWizard(AsnSetNEAttribReq req)
    {
        boolean isWizard = false;
        // 判断是否为安装向导触发，安装向导触发时第一个扩展属性为isManConfig：1
        if (null != req.nExAttribList && !req.nExAttribList.isEmpty())
        {
            AsnNameAndValueString manConfigAttr  = (AsnNameAndValueString) req.nExAttribList.get(0);
            if(new String(manConfigAttr.name).equals(MAN_CONFIG_FLAG)&&new String(manConfigAttr.value).equals("1")){
                isWizard = true;
            }
        }
        return isWizard;
    }
}
