/*
 * Returns the static routes behind each VPN fast-reroute entry in the request. Each FRR key is
 * parsed into a StaticFrr index, and its master and slave next hops become two SrRoute conditions
 * on the same device and VRF. The matching routes are encoded as QAsnStaticRoute objects and
 * wrapped, together with the original key, in one QAsnVpnFrrStaticRoute per key. The resulting
 * list is later appended to the response by setQueryResults.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRoute;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrrStaticRoute;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVpnFrrStaticRouteReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVpnFrrStaticRouteRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnStaticFrrFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.route.translation.asn.QAsnStaticRouteTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * 获取VPN快速重路由静态路由类
 */
public class GetVpnFrrStaticRouteTask
    extends
    AbstractQQuerySingleMoTypeTask<QAsnGetVpnFrrStaticRouteReq, QAsnGetVpnFrrStaticRouteRsp, SrRoute>
{
    /**
     * One parser instance is shared by every call of this task object.
     */
    L3vpnStaticFrrFdnParser staticFrrfdnParser = new L3vpnStaticFrrFdnParser();

    /**
     * Passes the static-route translator to the base class; getAsnTranslator in encodeForAsn uses
     * it.
     */
    public GetVpnFrrStaticRouteTask()
    {
        super(new QAsnStaticRouteTranslator());
    }

    /**
     * Names QAsnStaticRoute as the ASN type for each encoded route.
     */
    protected Class<? extends FStruct> getQueryAsnType()
    {
        return QAsnStaticRoute.class;
    }

    /**
     * Error and initial result handling both act on the response's result field.
     */
    @Override
    protected void handleErrorResult(VMFException e, QAsnGetVpnFrrStaticRouteRsp rsp)
    {
        handleErrorResult(e, rsp.result);
    }

    @Override
    protected void initRspResult(QAsnGetVpnFrrStaticRouteRsp rsp)
    {
        initRspResult(rsp.result);
    }

    /**
     * Builds already-encoded wrapper objects rather than raw SrRoute records, one per FRR key that
     * has a device id, VRF name and master next hop, and skips the other keys.
     */
    @Override
    protected Collection<?> queryMoInfo(QAsnGetVpnFrrStaticRouteReq req,
        QAsnGetVpnFrrStaticRouteRsp rsp,
        Task task) throws VMFException
    {
        if (CollectionUtils.isEmpty(req.vpnFrrList))
        {
            getLogger().error("vpnFrrList in GetVpnFrrStaticRouteTask`s size is 0.. return");
            // An empty request yields an empty collection rather than null.
            return new ArrayList<>(1);
        }

        Collection<QAsnVpnFrrStaticRoute> resList =
            new ArrayList<QAsnVpnFrrStaticRoute>(req.vpnFrrList.size());
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        IAsnTranslationContext context = new AsnTranslationContext();

        for (Object object : req.vpnFrrList)
        {
            QAsnUniResID asn = (QAsnUniResID)object;
            // The parser's return value is cast through Object to reach StaticFrr.
            StaticFrr indexSF = (StaticFrr)(Object)staticFrrfdnParser.getIndexMo(asn);

            // The slave next hop is not checked here, so the second condition may carry an empty
            // or null next hop.
            if (null != indexSF.getDevID() && !StringUtils.isEmpty(indexSF.getVrfName())
                && !StringUtils.isEmpty(indexSF.getNextHopMaster()))
            {
                Collection<SrRoute> indexList = new ArrayList<SrRoute>();
                // The two conditions differ only in next hop, so routes through either the master
                // or the slave path are returned together.
                SrRoute indexSrMaseteMo = new SrRoute();
                indexSrMaseteMo.setDevID(indexSF.getDevID());
                indexSrMaseteMo.setVrfName(indexSF.getVrfName());
                indexSrMaseteMo.setNexthop(indexSF.getNextHopMaster());
                indexList.add(indexSrMaseteMo);

                SrRoute indexSrSlaveMo = new SrRoute();
                indexSrSlaveMo.setDevID(indexSF.getDevID());
                indexSrSlaveMo.setVrfName(indexSF.getVrfName());
                indexSrSlaveMo.setNexthop(indexSF.getNextHopSlave());
                indexList.add(indexSrSlaveMo);

                String[] fieldNames = {"devID", "vrfName", "nexthop"};

                QAsnVpnFrrStaticRoute resAsn = new QAsnVpnFrrStaticRoute();
                resAsn.vpnFrrKey = asn;

                // A failed query for one key is logged and leaves that key out of the result,
                // while the remaining keys are still processed.
                try
                {
                    Collection<SrRoute> moList = dao.queryByFields(SrRoute.class, fieldNames, indexList, false);
                    if(!CollectionUtils.isEmpty(moList))
                    {
                        resAsn.staticRouteList.addAll(encodeForAsn(moList, context));
                    }
                    
                    // The wrapper is added even when no route matched, so such a key is returned
                    // with an empty route list.
                    resList.add(resAsn);
                }
                catch (VMFException e)
                {
                    getLogger().error("GetVpnFrrStaticRouteTask queryMoInfo error.", e);
                }
            }
        }

        return resList;
    }

    /**
     * Encodes each SrRoute into a fresh ASN instance through the configured translator. A null or
     * empty input yields an immutable empty list.
     */
    protected Collection<FStruct> encodeForAsn(Collection<SrRoute> mos, IAsnTranslationContext context)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return Collections.emptyList();
        }

        Collection<FStruct> destAsns = new ArrayList<FStruct>(mos.size());
        for (SrRoute mo : mos)
        {
            FStruct asn = createQueryAsnTypeInstance();
            ((IAsnTranslator) getAsnTranslator()).encode(mo, asn, context);
            destAsns.add(asn);
        }

        return destAsns;
    }

    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetVpnFrrStaticRouteRsp rsp)
    {
        // Receives the wrapper list built by queryMoInfo and appends it to any entries already in
        // the response.
        rsp.vpnFrrStaticRouteList.addAll(queryAsns);
    }

}
