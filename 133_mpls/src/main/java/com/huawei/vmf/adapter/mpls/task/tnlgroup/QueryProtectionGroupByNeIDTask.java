/*
 * Lists protection groups for each requested NE and virtual router pair. For every pair it queries
 * stored PtnTunnelGroup records by device and VR ID, loads their tunnels, encodes them into the
 * response and records a result for that pair. A failure either skips to the next pair or ends the
 * task, depending on the request's best-effort flag.
 */
package com.huawei.vmf.adapter.mpls.task.tnlgroup;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnNeIDResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectionGroupByNeIDReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectionGroupByNeIDRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.aps.QAsnTunnelPGInfoTranslator;

import java.util.Arrays;
import java.util.Collection;

public class QueryProtectionGroupByNeIDTask extends AbstractQTask<QAsnQueryProtectionGroupByNeIDReq,
        QAsnQueryProtectionGroupByNeIDRsp>
{

    @Override
    protected void executeTask(QAsnQueryProtectionGroupByNeIDReq req, QAsnQueryProtectionGroupByNeIDRsp rsp, Task task)
    {
        // Stays 0 unless a pair fails, in which case that error is added to this overall result.
        rsp.oResult.result = 0;
        QAsnTunnelPGInfoTranslator translator = new QAsnTunnelPGInfoTranslator();

        MplsDao dao = MplsDao.newInstance();
        // One translation context, with a new transaction context, is shared by the encoding of
        // every pair.
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setTransactionContext(new Context());

        // These field names are matched against the template built below.
        String[] fieldNames = new String[]{"devID", "vrID"};

        for (Object neIDAndVrIDObj : req.lstNeIDAndVrID)
        {
            QAsnNeIDAndVrID neIDAndVrID = (QAsnNeIDAndVrID) neIDAndVrIDObj;
            QAsnNeIDResult result = new QAsnNeIDResult();
            result.oNeID = neIDAndVrID.iNeID;
            result.poVrID = neIDAndVrID.poVrID;
            try
            {
                // query
                PtnTunnelGroup temp = new PtnTunnelGroup();
                temp.setDevID(neIDAndVrID.iNeID);
                // A missing VR ID is queried as VR 0.
                temp.setVrID((neIDAndVrID.poVrID == null) ? 0 : neIDAndVrID.poVrID);
                Collection<PtnTunnelGroup> tunnelGroups = dao.queryByFields(PtnTunnelGroup.class, fieldNames,
                        Arrays.asList(temp), true);
                // Attaches tunnels to the groups that were found, before they are encoded.
                dao.loadTunnels(tunnelGroups);
                Collection<QAsnTunnelPGInfo> asns = translator.encode(tunnelGroups, context);
                rsp.lstProtectionGroup.addAll(asns);
                result.oResult.errCode = 0;
            }
            catch (VMFException e)
            {
                getLogger().error("QueryProtectionGroupByNeIDTask executeTask error,", e);
                AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
                result.oResult.errCode = e.getErrorCode();
                result.oResult.strOperDesc = AsnUtil.getBytes(e.getMessage());
                // A null flag is handled like 1, and the remaining pairs are still processed. Any
                // other value stops the loop at the first failure.
                if (req.bestEffort == null || req.bestEffort.intValue() == 1)
                {
                    continue;
                }
                else
                {
                    // the result is added in the finally block
                    return;
                }
            }
            finally
            {
                // Runs for both outcomes, so every processed pair gets an entry in lstFail,
                // including successful ones with errCode 0.
                rsp.lstFail.add(result);
            }
        }
    }
}
