/*
 * Reports hot-standby protection status and switch reason for a list of RSVP-TE tunnels. The
 * request keys are parsed into RsvpTeTunnel objects and collected in a set that the helpers shrink
 * as they go. getHotstandbyTunnels drops tunnels whose stored advanced settings do not enable hot
 * standby. queryHotStandbyStatusFromDev polls devices for the rest and drops those whose poll
 * returned an error. Each dropped tunnel gets an entry with iBackUpStatus -1 when it is removed,
 * and the tunnels left at the end get entries filled from device values, so each distinct tunnel
 * yields exactly one entry.
 */
package com.huawei.vmf.adapter.mpls.task.tnlgroup;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnQueryProtectStatusAndReason;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnQueryProtectStatusAndReasonList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectStatusAndReasonReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryProtectStatusAndReasonRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class QueryProtectStatusAndReasonTask extends AbstractQTask<QAsnQueryProtectStatusAndReasonReq, QAsnQueryProtectStatusAndReasonRsp>
{

    @Override
    protected void executeTask(QAsnQueryProtectStatusAndReasonReq req, QAsnQueryProtectStatusAndReasonRsp rsp, Task task)
    {
        // Starts as success. Only a VMFException from the helpers changes it, to that exception's
        // error code.
        rsp.oResult.result = 0;

        // Kept as a set, so request keys that parse to equal tunnels collapse into one tunnel and
        // one response entry.
        Set<RsvpTeTunnel> tunnelKeys = new HashSet<RsvpTeTunnel>();

        IFdnParser<RsvpTeTunnel> fdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();
        for (Object tunnelKey : req.lstTunnelKey)
        {
            QAsnUniResID resId = (QAsnUniResID) tunnelKey;
            tunnelKeys.add(fdnParser.getIndexMo(resId));
        }

        try
        {
            // get tunnel hotstandby flag
            getHotstandbyTunnels(tunnelKeys, rsp.lstProtectStatusAndReason);
            // query hotStandby attributes from device
            queryHotStandbyStatusFromDev(tunnelKeys, rsp.lstProtectStatusAndReason);
        }
        catch (VMFException e)
        {
            // Tunnels the helpers had not yet removed stay in the set and still receive entries in
            // the loop below.
            getLogger().error("executeTask failed", e);
            rsp.oResult.result = e.getErrorCode();
        }

        // 1:1, set value
        for (RsvpTeTunnel tunnel : tunnelKeys)
        {
            QAsnQueryProtectStatusAndReason status = new QAsnQueryProtectStatusAndReason();
            AsnUtil.setDefaultAsnValue(status);
            // These values come from the device poll. A tunnel with no matching poll result keeps
            // whatever its parsed key object held.
            status.iBackUpStatus = AsnUtil.intValue(tunnel.getWorkingLspType());
            status.strSwitchReanson = StringUtil.globalByte(tunnel.getHotStandbySwitchReason());
            status.oTnlKey = new RsvpTeTunnelFdnParser().getUniResID(tunnel);
            // Null when the device query step never attached a path constraint, for example when
            // getHotstandbyTunnels threw before it ran.
            if (tunnel.getRsvpTeTunnelPathConstraint() != null)
            {
                status.poiBackUpLspRunStatus = tunnel.getRsvpTeTunnelPathConstraint().getHotStandbyLspState();
            }
            rsp.lstProtectStatusAndReason.add(status);
        }
    }

    /**
     * Builds the entry for a tunnel removed from the working set: iBackUpStatus -1 marks no
     * status. An error block with the code, the tunnel FDN and the message is attached only when
     * err is given; tunnels without hot standby pass null and so carry no error.
     */
    private QAsnQueryProtectStatusAndReason encode(RsvpTeTunnel tunnel, ErrorInfo err)
    {
        QAsnQueryProtectStatusAndReason status = new QAsnQueryProtectStatusAndReason();
        AsnUtil.setDefaultAsnValue(status);
        status.iBackUpStatus = -1;
        status.oTnlKey = new RsvpTeTunnelFdnParser().getUniResID(tunnel);

        if (err != null)
        {
            status.poOperResult = new QAsnErrInfo();
            AsnUtil.setDefaultAsnValue(status.poOperResult);
            status.poOperResult.errCode = err.getErrorCode();
            status.poOperResult.objName = StringUtil.globalByte(tunnel.getFdn());
            status.poOperResult.strOperDesc = StringUtil.globalByte(err.getErrorMessage());
        }

        return status;
    }

    private void getHotstandbyTunnels(Collection<RsvpTeTunnel> keys, QAsnQueryProtectStatusAndReasonList protectStatus)
            throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            // Loads the RsvpTeTunnelAdv children of the keys by parent; the check below reads them
            // through getRsvpTeTunnelAdv.
            dao.queryByParentKey(RsvpTeTunnelAdv.class, RsvpTeTunnel.class, keys);

            Iterator<RsvpTeTunnel> it = keys.iterator();
            while (it.hasNext())
            {
                RsvpTeTunnel tunnel = it.next();
                // A missing advanced record counts the same as hot standby disabled. A null flag
                // also counts as disabled, because only Boolean.TRUE passes.
                if ((tunnel.getRsvpTeTunnelAdv() == null)
                        || !Boolean.TRUE.equals(tunnel.getRsvpTeTunnelAdv().getHotStandbyEnable()))
                {
                    // Removing through the iterator shrinks the set while it is being walked. A
                    // direct remove on the set here would throw ConcurrentModificationException.
                    it.remove();
                    QAsnQueryProtectStatusAndReason status = encode(tunnel, null);
                    protectStatus.add(status);
                }
            }
        }
        finally
        {
            // Runs whether or not the query throws.
            dao.rollback();
        }
    }

    private void queryHotStandbyStatusFromDev(Set<RsvpTeTunnel> tunnelKeys,
            QAsnQueryProtectStatusAndReasonList protectStatus) throws VMFException
    {
        // Reached when every tunnel was filtered out, in which case nothing is polled.
        if (CollectionUtils.isEmpty(tunnelKeys))
        {
            getLogger().error("tunnelKeys is empty.");
            return;
        }
        // Tunnel and path-attribute requests are batched into one query context per device, and
        // all of them are sent by the single poll call below.
        IMOService pollService = new DefaultMOService();
        for (RsvpTeTunnel tunnel : tunnelKeys)
        {
            // The same path-constraint object is attached to both the tunnel and the query copy,
            // so the hotStandbyLspState requested on it is shared by both.
            RsvpTeTunnelPathConstraint pathAttr = new RsvpTeTunnelPathConstraint();
            pathAttr.setDevID(tunnel.getDevID());
            pathAttr.setVrID(tunnel.getVrID());
            pathAttr.setTunnelName(tunnel.getTunnelName());
            tunnel.setRsvpTeTunnelPathConstraint(pathAttr);

            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(tunnel.getDevID());
            if (queryContext == null)
            {
                queryContext = new QuerySchemaTranslatorContext(tunnel.getDevID());
                pollService.addQueryJob(queryContext);
            }
            // The query target is a separate object carrying only the identifying fields and the
            // path constraint, not the tunnel itself.
            RsvpTeTunnel queryTunnel = new RsvpTeTunnel();
            queryTunnel.setDevID(tunnel.getDevID());
            queryTunnel.setVrID(tunnel.getVrID());
            queryTunnel.setTunnelName(tunnel.getTunnelName());
            queryTunnel.setRsvpTeTunnelPathConstraint(tunnel.getRsvpTeTunnelPathConstraint());

            queryContext.addQueryAttributes(tunnel.getFeatureName(), queryTunnel, Arrays.asList("workingLspType",
                    "hotStandbySwitchReason", "rsvpTeTunnelPathConstraint"));

            queryContext.addQueryAttributes(tunnel.getFeatureName(), pathAttr,
                    Arrays.asList("hotStandbyLspState"));
        }
        // All queued device queries run here, after every tunnel has been added.
        pollService.poll();

        // get hotStandbySwitchReason, hotStandbyLspState from device result
        for (RsvpTeTunnel tunnel : tunnelKeys)
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(tunnel.getDevID());
            Collection<RsvpTeTunnel> tunnelResults = queryContext.getQueryResult(RsvpTeTunnel.class);
            if (CollectionUtils.isEmpty(tunnelResults))
            {
                // failed to query, err deal
                continue;
            }
            for (RsvpTeTunnel tunnelResult : tunnelResults)
            {
                // Device results are matched to tunnels by equals. A tunnel with no equal result
                // keeps its previous values.
                if (tunnelResult.equals(tunnel))
                {
                    tunnel.setHotStandbySwitchReason(tunnelResult.getHotStandbySwitchReason());
                    tunnel.setWorkingLspType(tunnelResult.getWorkingLspType());
                    tunnel.getRsvpTeTunnelPathConstraint().setHotStandbyLspState(
                            tunnelResult.getRsvpTeTunnelPathConstraint().getHotStandbyLspState());
                }
            }
        }

        // encode errcode
        Iterator<RsvpTeTunnel> it = tunnelKeys.iterator();
        while (it.hasNext())
        {
            RsvpTeTunnel tunnel = it.next();
            // Errors are looked up per tunnel after polling. An error with code 0 counts as
            // success, and that tunnel stays in the set.
            ErrorInfo err = pollService.getErrorInfo(tunnel);

            if ((err != null) && (0 != err.getErrorCode()))
            {
                it.remove();
                QAsnQueryProtectStatusAndReason status = encode(tunnel, err);
                protectStatus.add(status);
            }
        }
    }
}
