/*
 * Deletes an ATM global service, which the request names as a traffic descriptor. decode builds a
 * key from the request's NE ID, VR 0 and the decoded name, queries the default DAO by that key,
 * and records every match as a delete on the transaction context. When nothing matches, it records
 * an error code against the key object instead. encode turns the AtmGlobalService change record
 * and the operation result into the response result.
 */
package com.huawei.vmf.adapter.ifm.business.task.atm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnDelTrafficDescriptorReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnDelTrafficDescriptorRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmGlobalService;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnDeleteTrafficDescTask
        extends AbstractConfigQTask<QAsnDelTrafficDescriptorReq, QAsnDelTrafficDescriptorRsp>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnDeleteTrafficDescTask.class);

    /**
     * The lookup key always uses VR 0; the request carries no VR.
     */
    private static final int DEFAULT_VRID = 0;

    public QAsnDeleteTrafficDescTask()
    {
        super(EOperationType.DELETE);
        // A plain composite service is registered for AtmGlobalService, with no overrides.
        addMoCompositeService(AtmGlobalService.class, new DefaultCompositeService(AtmGlobalService.class));
    }

    //Asn解析到数据模型转换
    @Override
    protected void decode(QAsnDelTrafficDescriptorReq req, Task task,
            IAsnTranslationContext asnTranslatorContext)
            throws VMFException
    {
        // With no index or no name, decode logs and returns without recording anything, so encode
        // finds no changes.
        if ((null == req.tdIndex)||(null == req.tdIndex.poTrafficDescriptorName))
        {
            LOGGER.error("req.tdIndex or req.tdIndex.poTrafficDescriptorName is null.");
            return;
        }

        AtmGlobalService atmService = new AtmGlobalService();
        atmService.setDevID(req.tdIndex.neID);
        atmService.setVrID(DEFAULT_VRID);
        String atmServiceName = StringUtil.globalString(req.tdIndex.poTrafficDescriptorName);
        atmService.setAtmServiceName(atmServiceName);
        Collection<AtmGlobalService> fiterIndexs = null;
        try
        {
            fiterIndexs = new ArrayList<>();
            fiterIndexs.add(atmService);
            // The default DAO is fetched with a null argument for each decode call.
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // The query key is a one-element list holding the device, VR and name set above.
            Collection<AtmGlobalService> atmServices = dao.queryByKey(AtmGlobalService.class,
                    fiterIndexs, false);
            // 删除对象的增量登记
            Context context = asnTranslatorContext.getTransactionContext();
            if (!CollectionUtils.isEmpty(atmServices))
            {
                IMOChangeRecord<AtmGlobalService> atmRec = context.addChangeRecord(AtmGlobalService.class);
                atmRec.addDelete(atmServices);
            }
            else
            {
                // When nothing matches, the error code is stored against the unsaved key object
                // and no change record is created.
                context.getOperResult().addMoOperResult(atmService, 1107499886);
                LOGGER.info("The AtmGlobalService does not exist.");
            }
        }
        catch (VMFException vmfException)
        {
            // A failed query is logged and passed on to the caller.
            LOGGER.error("query failed!", vmfException);
            // The exception is rethrown after logging, so the caller decides how the task fails.
            throw vmfException;
        }
    }

    //数据模型到Asn响应包转换
    @Override
    protected void encode(QAsnDelTrafficDescriptorRsp rsp, IAsnTranslationContext asnTranslatorContext)
            throws VMFException
    {
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        Set<AtmGlobalService> atmServices = context.getChangeRecord(AtmGlobalService.class)
                .getAllChanges();
        // Only the overall result is set here; no per-object error list is built.
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(atmServices, operResult);
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDelTrafficDescriptorReq req)
    {
        // Best-effort mode is always requested as 1.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDelTrafficDescriptorReq req)
    {
        // An empty task flag is returned; the request's own flag is not read.
        return new byte[0];
    }
}
