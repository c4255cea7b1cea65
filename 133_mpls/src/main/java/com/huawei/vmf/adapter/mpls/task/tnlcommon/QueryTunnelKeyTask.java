/*
 * Lists the FDNs of every RSVP-TE, static and SR-TE tunnel stored for the device IDs given to the
 * constructor. The three DAO queries run first, and then each type is converted by its own FDN
 * parser and appended to tnlKeyList in that order. The response fields are replaced before any
 * query, so the error path still returns a non-null result and key list.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelKeyReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelKeyRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class QueryTunnelKeyTask extends AbstractQTask<QAsnQueryTunnelKeyReq, QAsnQueryTunnelKeyRsp>
{
    /**
     * The devices whose stored tunnels are queried, used for all three tunnel types.
     */
    private Collection<Integer> devIDs;

    public QueryTunnelKeyTask(Collection<Integer> devIDs, QAsnUniResIDList tnlKeyList, QAsnErrInfoReturn oResult)
    {
        this.devIDs = devIDs;
    }

    @Override
    protected void executeTask(QAsnQueryTunnelKeyReq req, QAsnQueryTunnelKeyRsp rsp, Task task)
    {
        // Fresh objects overwrite whatever the response held, giving result 0 and an empty key
        // list until a failure occurs.
        rsp.oResult = new QAsnErrInfoReturn();
        rsp.oResult.errList = new QAsnErrInfoList();
        rsp.oResult.result = 0;
        rsp.tnlKeyList = new QAsnUniResIDList();
        try
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // All three queries finish before any encoding, so a failure in a later query leaves
            // tnlKeyList empty.
            Collection<RsvpTeTunnel> rsvpTeTunnels = dao.queryByNeID(RsvpTeTunnel.class, devIDs, false);
            Collection<StaticTunnel> staticTunnels = dao.queryByNeID(StaticTunnel.class, devIDs, false);
            Collection<SrTeTunnel> srTeTunnels = dao.queryByNeID(SrTeTunnel.class, devIDs, false);
            encodeRsvpTeTunnels(rsp, rsvpTeTunnels);
            encodeStaticTunnels(rsp, staticTunnels);
            encodeSrTeTunnels(rsp, srTeTunnels);
        }
        catch (VMFException e)
        {
            // Keys appended before the exception remain; only the result code reflects the
            // failure.
            rsp.oResult.result = e.getErrorCode();
            getLogger().error("execute QTask error. QueryTunnelKeyTask querydb and encode error", e);
        }
    }


    /**
     * An empty or null collection is logged at error level and adds nothing; the other tunnel
     * types are still encoded.
     */
    private void encodeRsvpTeTunnels(QAsnQueryTunnelKeyRsp rsp, Collection<RsvpTeTunnel> mos)
    {
        if (CollectionUtils.isEmpty(mos))
        {
            getLogger().error("mos is empty.");
            return;
        }

        // The raw cast adapts the parser to the IFdnParser<RsvpTeTunnel> type used below.
        IFdnParser<RsvpTeTunnel> fdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();
        for (RsvpTeTunnel mo : mos)
        {
            rsp.tnlKeyList.add(fdnParser.getUniResID(mo));
        }

    }

    private void encodeStaticTunnels(QAsnQueryTunnelKeyRsp rsp, Collection<StaticTunnel> mos)
    {
        if (CollectionUtils.isEmpty(mos))
        {
            getLogger().error("mos is empty.");
            return;
        }

        IFdnParser<StaticTunnel> fdnParser = (IFdnParser) new StaticTunnelFdnParser();
        for (StaticTunnel mo : mos)
        {
            rsp.tnlKeyList.add(fdnParser.getUniResID(mo));
        }

    }

    private void encodeSrTeTunnels(QAsnQueryTunnelKeyRsp rsp, Collection<SrTeTunnel> mos)
    {
        if (CollectionUtils.isEmpty(mos))
        {
            getLogger().error("mos is empty.");
            return;
        }

        // Unlike the other two types, the SR-TE parser is built with the ROUTER SBI type.
        IFdnParser<SrTeTunnel> fdnParser = new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
        for (SrTeTunnel mo : mos)
        {
            rsp.tnlKeyList.add(fdnParser.getUniResID(mo));
        }

    }
}
