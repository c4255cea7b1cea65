/*
 * Modifies SR static adjacency SIDs. decode translates the request's label list into
 * SrStaticAdjSid changes in the transaction. encode builds the result from all recorded changes,
 * then reads each changed entry again from the default DAO so it can return the full stored data.
 * A null or empty label list makes decode return before translating, so no changes are recorded.
 * Lookup keys copy device ID, VR ID, interface name, remote address and adjacency SID from each
 * changed MO. The DAO is rolled back in finally on both the success and the failure path.
 */
package com.huawei.vmf.adapter.mpls.task.telink;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateSRLinkageLabelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateSRLinkageLabelRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.segr.model.SrStaticAdjSid;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSRLinkageLabelTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 修改SR Label的请求(QAsnCreateSRLinkageLabelReq)对应的处理Task
 * 
 */
public class ModifySRLabelTask extends
        AbstractConfigQTask<QAsnCreateSRLinkageLabelReq, QAsnCreateSRLinkageLabelRsp>
{
    
    /**
     * 构造函数,传入操作类型，MODIFY
     */
    public ModifySRLabelTask()
    {
    	super(EOperationType.MODIFY);
    	// SrStaticAdjSid is both the class registered here and the class whose change record
    	// encode reads.
    	addMoCompositeService(SrStaticAdjSid.class, new DefaultCompositeService(SrStaticAdjSid.class));
    }

    @Override
    protected void decode(QAsnCreateSRLinkageLabelReq req, Task task,
            IAsnTranslationContext context)
    {
        getLogger().error("QAsnCreateSRLinkageLabelReq is begin.");
        // Spring's CollectionUtils.isEmpty returns true for null as well as for an empty list, so
        // both cases stop here.
        if (CollectionUtils.isEmpty(req.lstSRLinkageLabel))
        {
        	getLogger().error("createIsisSiteList is empty.");
            return;
        }
    	try
        {
	        QAsnSRLinkageLabelTranslator asnTranslator = new QAsnSRLinkageLabelTranslator();
			// The whole label list is translated in one call. A VMFException is only logged, so no
			// error reaches the response from this step.
			asnTranslator.decode(req.lstSRLinkageLabel, context);
        }
        catch (VMFException e)
        {
            //不能将decode的处理结果传给rsp，因为rsp在这里还没生成
            getLogger().error("decode req error. req = QAsnModifyMplsTeLinkReq", e);
        }
    }

    @Override
    protected void encode(QAsnCreateSRLinkageLabelRsp rsp,
            IAsnTranslationContext asnTranslatorContext) throws VMFException
    {
    	rsp.oResult.result = 0;
        //获取结果
        OperResult operResult = asnTranslatorContext.getTransactionContext().getOperResult();
        //获取所有变更的mo
        Set<SrStaticAdjSid> mos =
                asnTranslatorContext.getTransactionContext().getChangeRecord(SrStaticAdjSid.class)
                        .getAllChanges();
        // Replaces rsp.oResult with error info built from every recorded SrStaticAdjSid change.
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        
        // 从DAO中查询非主键数据使后续翻译能全部填充
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
        	// Unlike the TE link task, the key also includes the remote address and the adjacency
        	// SID, so a stored entry must match all five fields.
        	Collection<SrStaticAdjSid> srStaticAdjSids = new ArrayList<SrStaticAdjSid>(mos.size());
        	for (Iterator<SrStaticAdjSid> iter = mos.iterator(); iter.hasNext();) {
        		SrStaticAdjSid mo = iter.next();
        		SrStaticAdjSid srStaticAdjSid = new SrStaticAdjSid();
        		srStaticAdjSid.setDevID(mo.getDevID());
        		srStaticAdjSid.setVrID(mo.getVrID());
        		srStaticAdjSid.setIfName(mo.getIfName());
        		srStaticAdjSid.setRemoteIpAddr(mo.getRemoteIpAddr());
        		srStaticAdjSid.setAdjSid(mo.getAdjSid());
        		srStaticAdjSids.add(srStaticAdjSid);
        		
        	}
        	// 从DB中取出完整的全部数据用于后续翻译
            Collection<SrStaticAdjSid> srStaticAdjSidCollection = dao.queryByKey(SrStaticAdjSid.class, srStaticAdjSids, true);
        	// Each stored row is encoded with a new translator instance and appended to the
        	// response in the order the DAO returns it.
        	for (Iterator<SrStaticAdjSid> iter = srStaticAdjSidCollection.iterator(); iter.hasNext();) {
        		SrStaticAdjSid srStaticAdjSid = iter.next();
        		QAsnSRLinkageLabelTranslator qAsnSRLinkageLabelTranslator = new QAsnSRLinkageLabelTranslator();
        		rsp.lstSRLinkageLabel.add(qAsnSRLinkageLabelTranslator.encode(srStaticAdjSid, asnTranslatorContext));
			}
        }
        catch (VMFException e)
        {
            getLogger().error("execute", e);
            // On failure the exception's code replaces the result, and labels already added stay
            // in the response.
            rsp.oResult.result = e.getErrorCode();
        }
        finally
        {
            // Rolls back the DAO used for the read on both paths.
            dao.rollback();
        }
    }
    
	@Override
	protected Integer getAsnBestEffort(QAsnCreateSRLinkageLabelReq qAsnCreateSRLinkageLabelReq) {
		return null;
	}

	@Override
	protected byte[] getAsnTaskFlag(QAsnCreateSRLinkageLabelReq qAsnCreateSRLinkageLabelReq) {
		// A new zero-length array is returned here, and the request's strTaskFlag is not read.
		return new byte[0];
	}

}
