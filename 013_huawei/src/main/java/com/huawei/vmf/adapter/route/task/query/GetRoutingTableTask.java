/*
 * Fetches the unicast routes for one VRF and destination on a single device. executeTask builds a
 * UniAf > Topology > Route chain keyed by the request's NE ID, VRF name and prefix, queues it as a
 * by-key query, polls, and copies each returned Route into a QAsnRoute. Success sets result 0, and
 * an empty result sets a fixed error code. A VMFException sets its own code and is logged.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetRoutingTableReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetRoutingTableRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnRoute;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnRouteList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.route.model.Route;
import com.huawei.vmf.adapter.fservice.route.model.Topology;
import com.huawei.vmf.adapter.fservice.route.model.UniAf;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;

public class GetRoutingTableTask
    extends AbstractQTask<QAsnGetRoutingTableReq, QAsnGetRoutingTableRsp>
{

    /**
     * Kept per task instance; each call adds a fresh context for the device, polls, and reads that
     * device's context back from this service.
     */
    private IMOService pollService = new DefaultMOService();

    @Override
    protected void executeTask(final QAsnGetRoutingTableReq req, final QAsnGetRoutingTableRsp rsp, final Task task)
    {
        // Topology "base", vr 0 and IPv4 unicast are fixed; only device, VRF name and destination
        // come from the request.
        Route route = new Route();
        route.setDevID(req.neID);
        route.setVrfName(StringUtil.globalString(req.vrfName));
        route.setPrefix(StringUtil.globalString(req.destination));
        route.setTopologyName("base");
        route.setVrID(0);
        route.setAfType(UniAf.AF_TYPE_ENUM.IPV4UNICAST);
        try
        {
            // 查询指定实例下的单播路由表
            UniAf uniAf = new UniAf();
            uniAf.setDevID(route.getDevID());
            uniAf.setVrfName(route.getVrfName());
            uniAf.setAfType(route.getAfType());

            Collection<Route> lstRoute = new ArrayList<Route>(1);
            lstRoute.add(route);

            // Every level of the UniAf > Topology > Route chain carries the device ID, so the
            // whole query targets that one device.
            Topology topology = new Topology();
            topology.setDevID(route.getDevID());
            topology.setTopologyName(route.getTopologyName());
            topology.addRoutes(lstRoute);

            Collection<Topology> lstTopology = new ArrayList<Topology>(1);
            lstTopology.add(topology);
            uniAf.addTopologys(lstTopology);

            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(route.getDevID());

            // No attribute list is passed; the context is instead marked as a by-key query before
            // it is queued.
            queryContext.addQueryAttributes(route.getFeatureName(), uniAf, null);
            queryContext.setQueryByKey(true);
            pollService.addQueryJob(queryContext);
            pollService.poll();

            QuerySchemaTranslatorContext queryResult = (QuerySchemaTranslatorContext) pollService
                .getQueryContext(route.getDevID());
            Collection<Route> routeList = queryResult.getQueryResult(Route.class);

            // Each returned Route is copied field by field: strings become bytes via
            // AsnUtil.getBytes and the VRF name goes through TranslatorUtil.encodeVrfName. The
            // entries are collected first, then appended to the response together.
            if (!CollectionUtils.isEmpty(routeList))
            {
                QAsnRouteList listPath = new QAsnRouteList();
                QAsnRoute asn = null;
                for (Route mo : routeList)
                {
                    asn = new QAsnRoute();
                    asn.vrfName = TranslatorUtil.encodeVrfName(mo.getVrfName());
                    asn.protocolId = mo.getProtocolId();
                    asn.ifName = AsnUtil.getBytes(mo.getIfName());
                    asn.maskLength = mo.getMaskLength();
                    asn.nextHop = AsnUtil.getBytes(mo.getNextHop());
                    asn.prefix = AsnUtil.getBytes(mo.getPrefix());
                    asn.frrType = mo.getFrrType();
                    listPath.add(asn);
                }
                rsp.routelist.addAll(listPath);
                rsp.result.result = 0;
            }
            else
            {
                // A null or empty result is reported with this fixed code instead of as a success
                // with no routes.
                rsp.result.result = 1107499878;
            }
        }
        catch (VMFException e)
        {
            // A query failure keeps the exception's own error code and leaves the response's route
            // list untouched.
            rsp.result.result = e.getErrorCode();
            getLogger().error("Get Routing Table from RM failed", e);
        }
    }
}
