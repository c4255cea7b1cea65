/*
 * Returns the remote tunnel labels stored for a list of network element IDs. executeTask copies
 * the requested IDs into a list and queries SrTeRemoteTnlLabel records by neID through the MPLS
 * DAO in one call. It encodes them as a batch with the remote label translator and appends them to
 * the response. An empty ID list or a query exception ends the task with a reason set.
 */
package com.huawei.vmf.adapter.mpls.task.tnllabel;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRemoteTnlLabelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryRemoteTnlLabelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryRemoteTnlLabelRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeRemoteTnlLabel;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRemoteTnlLabelInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * 查询远程标签任务
 *
 */
public class QueryRemoteTnlLabelTask extends AbstractQTask<QAsnQueryRemoteTnlLabelReq, QAsnQueryRemoteTnlLabelRsp>{
    @Override
    public void executeTask(QAsnQueryRemoteTnlLabelReq req,QAsnQueryRemoteTnlLabelRsp rsp, Task task) {
        
        // The reason is set and the method returns before isSuccess and retCode are assigned, so
        // the success flag is never set to true on this path.
        if(CollectionUtils.isEmpty(req.neIDList)) {
            getLogger().error("lstRemoteLabelKey is empty.");
            rsp.oResult.reason = StringUtil.globalByte("neID list is empty.");
            return;
        }
        
        rsp.oResult.isSuccess = true;
        rsp.oResult.retCode = 0;
        
        List<Integer> remoteTnlLabels = new ArrayList<Integer>();
        for(Object obj : req.neIDList) {
            remoteTnlLabels.add((Integer)obj);
        }
        try {
            // One query covers all requested IDs. If no record is found, the list stays empty and
            // the response remains a success.
            Collection<SrTeRemoteTnlLabel> dbRemoteTnlLabels = MplsDao.newInstance().queryByNeID(SrTeRemoteTnlLabel.class, remoteTnlLabels, false);
            if(!CollectionUtils.isEmpty(dbRemoteTnlLabels)) {
                QAsnRemoteTnlLabelInfoTranslator srteRemoteTnlLabeltranslator = new QAsnRemoteTnlLabelInfoTranslator();
                // The batch encode uses a new translation context, with no transaction context set
                // on it.
                Collection<QAsnRemoteTnlLabelInfo> teLinkInfoList = srteRemoteTnlLabeltranslator.encode(dbRemoteTnlLabels, new AsnTranslationContext());
                rsp.remoteTnlLabelList.addAll(teLinkInfoList);
            }
        } catch (VMFException e) {
            // A new QAsnSingleReturn replaces the earlier success result, and the fixed code
            // 1107499878 is reported in place of the exception's own code.
            rsp.oResult = new QAsnSingleReturn();
            rsp.oResult.isSuccess = false;
            rsp.oResult.retCode = 1107499878;
            rsp.oResult.reason = StringUtil.globalByte("query remote label failed.");
            getLogger().error("QueryRemoteTnlLabelTask query failed",e);
        }
    }
}
