/*
 * Looks up MPLS rings by their FDN keys through the shared query-by-FDN task, which translates
 * them into the given ring info list, and then loads OAM details onto the rings that were found.
 */
package com.huawei.vmf.adapter.mpls.task.ring;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingInfoList;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingByKeyReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetSPRingByKeyRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingInfoTranslator;

import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class GetSPRingByKeyTask extends DefaultQueryByFDNTask<QAsnGetSPRingByKeyReq, QAsnGetSPRingByKeyRsp, MplsRing>
{
    public GetSPRingByKeyTask(Collection<QAsnUniResID> fdns, QAsnSPRingInfoList mapObjectList, QAsnErrInfoReturn errInfo)
    {
        // The parser is cast to the raw `IFdnParser` type to fit the superclass parameter.
        super(fdns, (IFdnParser) new MplsRingFdnParser(), null, new QAsnSPRingInfoTranslator(), mapObjectList, errInfo, true, true);
    }

    /**
     * Runs after the query. An empty result is logged and left alone, and a failure while loading
     * OAM info is only logged, so the query result still stands.
     */
    @Override
    protected void doExtendedProcAfterQuery(QAsnGetSPRingByKeyReq t, QAsnGetSPRingByKeyRsp rsp, QueryResult result)
    {
        Collection<MplsRing> mplsRings = result.getQueryResult(MplsRing.class);
        if (CollectionUtils.isEmpty(mplsRings))
        {
            getLogger().error("mplsRings is empty.");
            return;
        }
        try
        {
            MplsDao.newInstance().loadMplsRingOamInfo(mplsRings);
        }
        catch (VMFException e)
        {
            getLogger().error("GetSPRingByKeyTask loadMplsRingOamInfo failed!", e);
        }
    }
}
