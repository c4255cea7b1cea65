/*
 * Answers a query for all MPLS rings on a set of NEs. `executeTask` loads the rings with their OAM
 * info from the database, encodes them and their virtual nodes into the response, and then marks
 * every requested NE as successful. A failure while loading or encoding records the error in the
 * response's overall result and returns before any per-NE result is added.
 */
package com.huawei.vmf.adapter.mpls.task.ring;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnNEOperatorResult;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingByNeIDReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingByNeIDRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingMapVirtualNode;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingVirtualNodeTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class GetSPRingByNeIDTask extends AbstractQTask<QAsnGetSPRingByNeIDReq, QAsnGetSPRingByNeIDRsp>
{

    /**
     * Encoding runs only after both load steps succeed. If the virtual node encoding fails, ring
     * entries already added to `ringList` stay in the response.
     */
    @Override
    protected void executeTask(QAsnGetSPRingByNeIDReq t, QAsnGetSPRingByNeIDRsp rsp, Task task)
    {
        MplsDao dao = MplsDao.newInstance();
        Collection<MplsRing> mplsRings = null;
        try
        {
            mplsRings = dao.queryByNeID(MplsRing.class, t.neIDList, true);
            dao.loadMplsRingOamInfo(mplsRings);
        }
        catch (VMFException e)
        {
            getLogger().error("GetSPRingByNeIDTask query failed!", e);
            AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
            return;
        }

        try
        {
            this.encodeRingList(rsp, mplsRings);
            this.encodeVirtualNodeList(rsp, mplsRings);
        }
        catch (VMFException e)
        {
            getLogger().error("GetSPRingByNeIDTask encode failed!", e);
            AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
            return;
        }
        this.encodeResult(t, rsp);
    }

    /**
     * Each encoder gets its own new transaction context inside a fresh translation context, so the
     * ring and virtual node translations share no context.
     */
    private void encodeRingList(QAsnGetSPRingByNeIDRsp rsp, Collection<MplsRing> mplsRings) throws VMFException
    {
        QAsnSPRingInfoTranslator translator = new QAsnSPRingInfoTranslator();
        IAsnTranslationContext context = new AsnTranslationContext();
        Context ctx = new Context();
        context.setTransactionContext(ctx);
        rsp.ringList.addAll(translator.encode(mplsRings, context));
    }

    /**
     * Gathers the virtual nodes of all rings into one list in ring order, skipping rings whose
     * node collection is null or empty, and translates them in a single call.
     */
    private void encodeVirtualNodeList(QAsnGetSPRingByNeIDRsp rsp, Collection<MplsRing> mplsRings)
        throws VMFException
    {
        List<RingMapVirtualNode> nodes = new ArrayList<RingMapVirtualNode>();
        for (MplsRing mplsRing : mplsRings)
        {
            Collection<RingMapVirtualNode> ringNodes = mplsRing.getRingMapVirtualNodes();
            if(CollectionUtils.isEmpty(ringNodes)){
                continue;
            }
            nodes.addAll(ringNodes);
        }
        QAsnSPRingVirtualNodeTranslator translator = new QAsnSPRingVirtualNodeTranslator();
        IAsnTranslationContext context = new AsnTranslationContext();
        Context ctx = new Context();
        context.setTransactionContext(ctx);
        rsp.virtualNodeList.addAll(translator.encode(nodes, context));
    }

    /**
     * Adds one result with error code 0 for each requested NE ID in request order, including NEs
     * where no ring was found, then sets the overall result to 0. Each list element is cast to
     * `Integer`.
     */
    private void encodeResult(QAsnGetSPRingByNeIDReq t, QAsnGetSPRingByNeIDRsp rsp)
    {
        QAsnNEOperatorResult asnResult;
        for (Object asn : t.neIDList)
        {
            Integer devId = (Integer) asn;
            asnResult = new QAsnNEOperatorResult();
            asnResult.neID = devId;
            asnResult.oResult.errCode = 0;
            rsp.neResultList.add(asnResult);
        }
        rsp.oResult.result = 0;
    }
}
