/*
 * Answers a protection-group key query. It collects the network-element IDs from the request,
 * reads every tunnel group stored for those elements from the default data store, and appends each
 * group's unique resource ID to the response key list. An empty request or a caught lookup failure
 * still returns with a result object and a key list: result 0 or the exception's error code, with
 * an empty or partly filled list.
 */
package com.huawei.vmf.adapter.mpls.task.tnlgroup;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrID;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectionGroupKeyReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectionGroupKeyRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.mpls.fdn.PtnTunnelGroupFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class QueryProtectionGroupKeyTask extends
        AbstractQTask<QAsnQueryProtectionGroupKeyReq, QAsnQueryProtectionGroupKeyRsp>
{

    @Override
    protected void executeTask(QAsnQueryProtectionGroupKeyReq req,
            QAsnQueryProtectionGroupKeyRsp rsp, Task task)
    {
        // 采用HashSet代替req.lstNeIDAndVrID，是因为希望看到的是devID，不关心VRfID
        Set<Integer> devIDSet = new HashSet<Integer>();
        // Only the element ID of each pair is kept, and the set drops repeats, so pairs (5,1),
        // (5,2) and (7,1) become {5, 7} and each element is queried once.
        for (Object neIDAndVrIDObj : req.lstNeIDAndVrID)
        {
            QAsnNeIDAndVrID neIDAndVrID = (QAsnNeIDAndVrID) neIDAndVrIDObj;
            int devID = neIDAndVrID.iNeID;
            devIDSet.add(devID);
        }
        
        // An empty set skips the store entirely, and the defaults further down then supply an
        // empty, successful response.
        if (!CollectionUtils.isEmpty(devIDSet))
        {
            // The result starts as success (0) and only a caught error code overwrites it; the key
            // list must exist before encodeProtectionGroup appends to it.
            rsp.oResult = new QAsnErrInfoReturn();
            rsp.oResult.errList = new QAsnErrInfoList();
            rsp.oResult.result = 0;
            rsp.lstProtectionKey = new QAsnUniResIDList();
            try
            {
                IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

                // Reads the tunnel groups of all collected element IDs in a single call.
                Collection<PtnTunnelGroup> ptnTunnelGroups = dao.queryByNeID(
                        PtnTunnelGroup.class, devIDSet, false);
                encodeProtectionGroup(rsp, ptnTunnelGroups);
            } catch (VMFException e)
            {
                // A failure keeps any keys already appended and reports the exception's code
                // instead of 0.
                rsp.oResult.result = e.getErrorCode();
                this.getLogger().error(
                        "execute QTask error. QueryProtectionGroupKeyTask querydb and encode error",
                        e);
            }
        }

        // These defaults matter on the empty-request path, where nothing above created the fields.
        if (null == rsp.oResult)
        {
            rsp.oResult = new QAsnErrInfoReturn();
            rsp.oResult.errList = new QAsnErrInfoList();
            rsp.oResult.result = 0;
        }
        if (null == rsp.lstProtectionKey)
        {
            rsp.lstProtectionKey = new QAsnUniResIDList();
        }
    }

    /**
     * Converts each stored group into its unique resource ID through the group FDN parser and
     * appends it to a list the caller must already have created; a null or empty collection is
     * only logged and leaves the list untouched.
     */
    private void encodeProtectionGroup(QAsnQueryProtectionGroupKeyRsp rsp,
            Collection<PtnTunnelGroup> mos)
    {
        if (CollectionUtils.isEmpty(mos))
        {
            this.getLogger().error("mos is empty.");
            return;
        }
        IFdnParser<PtnTunnelGroup> fdnParser = 
            (IFdnParser) new PtnTunnelGroupFdnParser();
        for (PtnTunnelGroup mo : mos)
        {
            rsp.lstProtectionKey.add(fdnParser.getUniResID(mo));
        }
    }
}
