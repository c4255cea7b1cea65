/*
 * Sets the APS start flag on LMSP groups as a modify operation. decode translates each request
 * entry into a group, stamps it with the request's proApsState, and records a startFlag change
 * against the stored group's old value in the transaction context. encode builds the response
 * result and error list from two inputs: the groups held as modifies in that context's LmspGroup
 * change record, and the context's operation result.
 */
package com.huawei.trans.ptn.lmsp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnSetLMSPProApsReq;
import com.huawei.trans.ptn.lmsp.common.LmspUtil;
import com.huawei.trans.ptn.lmsp.translation.asn.AsnPTNLmspQAsnLMSPInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspGroup;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspPort;

import java.util.Set;

/**
 * 配置LMSP信息任务处理(配置LMSP保护属性与开始APS协商).
 */
public class SetLmspProApsTask extends AbstractConfigQTask<QAsnSetLMSPProApsReq, QAsnErrInfoReturn>
{
    /**
     * 无参构造方法
     */
    public SetLmspProApsTask()
    {
        // The operation type is fixed to MODIFY, and MO composite services are registered for both
        // groups and ports.
        super(EOperationType.MODIFY);
        addMoCompositeService(LmspGroup.class, new DefaultCompositeService(LmspGroup.class));
        addMoCompositeService(LmspPort.class, new DefaultCompositeService(LmspPort.class));
    }
    
    @SuppressWarnings("unchecked")
	@Override
    protected void decode(QAsnSetLMSPProApsReq req, Task task, IAsnTranslationContext context)
    {
        AsnPTNLmspQAsnLMSPInfoTranslator translator = new AsnPTNLmspQAsnLMSPInfoTranslator();
        LmspGroup lmsp = null;
        LmspGroup oldLmsp = null;
        // The transaction context is cast to Context. Change records are kept there, and encode
        // reads them back.
        Context ctx = (Context)context.getTransactionContext();
        // Each request entry adds one startFlag modify record. An entry that fails to decode or has
        // no stored group is skipped, and decoding goes on with the next entry.
        for (Object asn : req.pgInfoList)
        {          
				try
				{
					QAsnLMSPInfo base = (QAsnLMSPInfo)asn;
					// The translator turns the entry into a group MO through the task's
					// translation context.
					lmsp = (LmspGroup)translator.decode(base, context);									
	                // The same proApsState from the request is applied to every group in the list.
	                lmsp.setStartFlag(req.proApsState);  //组设为开始flag					
	                // The stored group is fetched by the decoded device and group IDs, so that its
	                // old start flag can be recorded beside the new one.
	                oldLmsp = LmspUtil.getLmspMoByKey(lmsp.getDevID(), lmsp.getGroupID(),LmspGroup.class);
	                if (oldLmsp == null)
	                {
	                    getLogger().error("fail to get old Lmsp info!");
	                    continue;
	                }
				}
				catch (VMFException e)
				{
					getLogger().error("decode or get old policy failed!",e);
					continue;
				}
            // 属性变更记录添加
            IMOChangeRecord<LmspGroup> lmspRecord = ctx.addChangeRecord(LmspGroup.class);
            // The property change pairs the new startFlag (first value) with the stored one
            // (second value).
            lmspRecord.addModify(lmsp, new PropertyChangeItem<Integer>("startFlag", lmsp.getStartFlag(), oldLmsp.getStartFlag()));
        }
    }
    
    @Override
    protected void encode(QAsnErrInfoReturn rsp, IAsnTranslationContext context)
    {
        Context ctx = (Context)context.getTransactionContext();
        // addChangeRecord is called again on the transaction context, and its modifies set
        // supplies the groups to report.
        IMOChangeRecord<LmspGroup> record = ctx.addChangeRecord(LmspGroup.class);
        Set<LmspGroup> mos = record.getModifies();
        OperResult operResult = ctx.getOperResult();
        // The response's result code and error list are both copied from what the utility returns
        // for these groups and the operation result.
        QAsnErrInfoReturn ret = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        rsp.errList = ret.errList;
        rsp.result = ret.result;
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnSetLMSPProApsReq req)
    {
        // Best-effort is returned as 1 for every request, whatever its content.
        return 1;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnSetLMSPProApsReq req)
    {
        // No task flag is supplied for any request.
        return null;
    }
}
