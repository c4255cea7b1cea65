/*
 * Queries RSVP-TE tunnels by their FDN keys through the framework's FDN query task, then
 * post-processes the result. After the query, doExtendedProcAfterQuery recomputes each returned
 * tunnel's FDN and has the DAO load tunnel interface and key references, adding any DAO error to
 * the response result. After encoding, doAfterEncodeRsp sets the overall result. It also adds one
 * error entry, built by getErrorResultObj, for each requested tunnel that did not come back.
 */
package com.huawei.vmf.adapter.mpls.task.dynamictnl;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryRsvpReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryRsvpRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRSVPTunnelInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class QueryRsvpTask 
extends DefaultQueryByFDNTask<QAsnQueryRsvpReq, QAsnQueryRsvpRsp, RsvpTeTunnel> 
{
    /**
     * @param fdns fdns
     * @param queryResults 返回
     * @param operResult 返回
     */
    public QueryRsvpTask(Collection<QAsnUniResID> fdns, QAsnRSVPTunnelInfoList queryResults, QAsnErrInfoReturn operResult) 
    {
        // The caller's result list and error holder are handed to the base task together with the
        // RSVP-TE FDN parser and tunnel translator.
        super(fdns, new RsvpTeTunnelFdnParser(), null, new QAsnRSVPTunnelInfoTranslator(), queryResults, operResult, true, true);
    }

    /**
     * doAfterEncodeRsp{@inheritDoc}
     * 
     * @see com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask#doAfterEncodeRsp(java.lang.Object,
     *      java.lang.Object, com.huawei.vmf.adapter.framework.service.QueryResult)
     */
    @Override
    protected void doAfterEncodeRsp(QAsnQueryRsvpReq req, QAsnQueryRsvpRsp rsp, QueryResult result) {
        // A failed query leaves the response as the base encoding set it, with no per-tunnel error
        // entries added.
        if (EOperResultType.FAILED == result.getOperResult()) {
            getLogger().error("OperResult is FAILED.");
            return;
        }
        Collection<RsvpTeTunnel> queryMOs = result.<RsvpTeTunnel>getQueryResult(RsvpTeTunnel.class);
        Collection<RsvpTeTunnel> notFoundMOs = new ArrayList<RsvpTeTunnel>();
        // Nothing returned: the overall result gets a nonzero failure code, and every requested
        // tunnel from getFilterMos is reported as not found.
        if (CollectionUtils.isEmpty(queryMOs)) {
            getLogger().error("queryMOs is empty.");
            rsp.oResult.result = 1107499878;  // 查询失败
            notFoundMOs = getFilterMos();
        }
        else if (queryMOs.size() >= getFilterMos().size())
        {
            // When at least as many tunnels came back as were requested, everything counts as
            // found; with 3 requested and 3 returned, no error entries are added.
            getLogger().info("DoAfterEncodeRsp QAsnQueryRsvpReq success.");
            rsp.oResult.result = 0; //SUCCESS
            return;
        }
        else {
            getLogger().info("DoAfterEncodeRsp QAsnQueryRsvpReq success.");
            rsp.oResult.result = 0; //SUCCESS
            // Partial result: the overall result stays success, and each requested tunnel that
            // queryMOs does not contain (by equals) is collected; for example, 3 requested and 2
            // returned yields one error entry.
            for (RsvpTeTunnel mo : getFilterMos()) {
                if (!queryMOs.contains(mo)) {
                    notFoundMOs.add(mo);
                }
            }
        }
        
        for (RsvpTeTunnel mo : notFoundMOs) {
            // Each not-found tunnel becomes an error entry appended to rsp.lstRSVPTunnel.
            rsp.lstRSVPTunnel.add(getErrorResultObj(mo));
        }
    }

    /**
     * 查询结束后需要额外处理一些属性. {@inheritDoc}
     * 
     * @see com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask#doExtendedProcAfterQuery(java.lang.Object,
     *      java.lang.Object, com.huawei.vmf.adapter.framework.service.QueryResult)
     */
    @Override
    protected void doExtendedProcAfterQuery(QAsnQueryRsvpReq req, QAsnQueryRsvpRsp rsp, QueryResult result) {
        Collection<RsvpTeTunnel> mos = result.<RsvpTeTunnel>getQueryResult(RsvpTeTunnel.class);
        if (CollectionUtils.isEmpty(mos)) {
            getLogger().error("mos is empty.");
            return;
        }
        // FDNs are recalculated from each returned MO's own fields before the DAO load.
        IFdnParser<RsvpTeTunnel> fdnParser = new RsvpTeTunnelFdnParser();
        for (RsvpTeTunnel mo : mos) {
            mo.setFdn(fdnParser.getFdn(mo));
        }
        try {
            // Loads tunnel interfaces and key references for all returned tunnels in one call; a
            // failure is added to the response result rather than thrown.
            MplsDao.newInstance().loadTunnelIfAndKeyRef(mos, true);
        }
        catch (VMFException vmfException) {
            getLogger().error("QueryRsvpTask MplsDao loadRsvpTeTunnelInterface failed!", vmfException);
            AsnTranslatorUtil.addRspResultError(rsp.oResult, vmfException);
        }
    }
    
    /**
     * Builds an entry for a tunnel that was requested but not found. The entry holds the tunnel
     * key taken from the MO and an error with a fixed code, the FDN as object name and the device
     * ID as object ID.
     */
    private QAsnRSVPTunnelInfo getErrorResultObj(RsvpTeTunnel mo) {
        IFdnParser<RsvpTeTunnel> fdnParser = new RsvpTeTunnelFdnParser();
        QAsnRSVPTunnelInfo asn = new QAsnRSVPTunnelInfo();
        // Defaults are applied before the key and error are written, so those two assignments are
        // not overwritten.
        AsnUtil.setDefaultAsnValue(asn);
        asn.oTunnelBase.oTunnelKey = fdnParser.getUniResID(mo);
        QAsnErrInfo err = new QAsnErrInfo();
        err.errCode = 570425378;
        err.objName = StringUtil.globalByte(mo.getFdn());
        err.objID.add(mo.getDevID());
        asn.oTunnelBase.poOperResult = err;
        return asn;
    }

}
