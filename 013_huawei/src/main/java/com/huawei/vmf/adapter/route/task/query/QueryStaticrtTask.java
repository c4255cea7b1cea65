/*
 * Answers a northbound static route query by turning each requested entry into an SrRoute filter,
 * looking the routes up through RouteDao and encoding each stored route back into the response
 * list. executeTask drives the flow: it calls queryStaticRoutes, then encodes each result with one
 * translator and one lazily built GET translation context. Both are kept in fields and reused
 * across the loop. When poTaskFlg reads "srtdiffusion", the lookup also filters by prefix;
 * otherwise it filters by device ID and VRF name only.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.baize.web.base.ipaddress.AddressCheckUtils;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnPublicStaticRoute;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnPublicStaticRouteList;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreatePublicStaticRouteReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreatePublicStaticRouteRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.dao.RouteDao;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnPublicStaticRouteTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class QueryStaticrtTask extends AbstractQTask<QAsnCreatePublicStaticRouteReq, QAsnCreatePublicStaticRouteRsp> {
    private static final OssLog LOGGER = OssLogFactory.getLogger(QueryStaticrtTask.class);

    private final QAsnPublicStaticRouteTranslator translator = new QAsnPublicStaticRouteTranslator();

    private IAsnTranslationContext asnTranslationContext;

    @Override
    protected void executeTask(QAsnCreatePublicStaticRouteReq req, QAsnCreatePublicStaticRouteRsp rsp, Task task) {
        LOGGER.warn("entry query static routing CreatePublicStaticRouteReq executeTask.");
        LOGGER.info("CreatePublicStaticRouteReq is : {}", req);

        // An empty or absent request list returns at once, so rsp.result.result is left untouched
        // rather than set to 0.
        if (CollectionUtils.isEmpty(req.staticRouteList)) {
            return;
        }

        // Success is set before querying. An empty query result therefore still answers 0 with an
        // empty route list, and only a VMFException overwrites this value.
        rsp.result.result = 0;

        try {
            Collection<SrRoute> staticRoutes = queryStaticRoutes(req);
            if (CollectionUtils.isEmpty(staticRoutes)) {
                LOGGER.error("staticRoutes is empty.");
                return;
            }

            // 构建响应消息
            for (SrRoute srRoute : staticRoutes) {
                // The current route is registered in the shared context under the SrRoute class
                // name before encode receives that context.
                getContext().addProperty(SrRoute.class.getName(), srRoute);

                QAsnPublicStaticRoute qStaticRoute = new QAsnPublicStaticRoute();
                translator.encode(srRoute, qStaticRoute, getContext());
                rsp.staticRouteList.add(qStaticRoute);
            }
        } catch (VMFException e) {
            LOGGER.error("QueryStaticrtTask executeTask failed.", e);
            // Routes already added before the failure stay in rsp.staticRouteList alongside the
            // error code.
            rsp.result.result = e.getErrorCode();
        }
    }

    /**
     * Builds the GET context on first use and then hands back the same instance to every later
     * call on this task object.
     */
    private IAsnTranslationContext getContext() {
        if (null == asnTranslationContext) {
            asnTranslationContext = TranslatorUtil.getAsnTranslationContext(EOperationType.GET);
        }
        return asnTranslationContext;
    }

    /**
     * 根据是否错文选路批量查询静态路由
     * 
     * @param req 北向请求
     * @return 静态路由
     * @throws VMFException 异常
     */
    private Collection<SrRoute> queryStaticRoutes(QAsnCreatePublicStaticRouteReq req) throws VMFException {
        Collection<SrRoute> srRouteCollection;
        QAsnPublicStaticRouteList qStaticRoutes = req.staticRouteList;
        // Holds one filter per request entry, in request order, sized up front to the request
        // list.
        List<SrRoute> srRoutes = new ArrayList<SrRoute>(qStaticRoutes.size());

        // 1.构造查询条件SrRoute
        for (Object qStaticRoute : qStaticRoutes) {
            // 设备ID、VPN名称、前缀（仅错文选路场景）
            SrRoute srRoute = new SrRoute();
            // Each element is cast directly, so an element of another type fails with
            // ClassCastException, which the VMFException handler does not catch.
            QAsnPublicStaticRoute asn = (QAsnPublicStaticRoute) qStaticRoute;
            srRoute.setDevID(asn.neId);
            srRoute.setVrfName(AsnTranslatorUtil.strValue(asn.vrfName));
            // 错文选路
            if (req.poTaskFlg != null && new String(req.poTaskFlg, StandardCharsets.UTF_8).equals("srtdiffusion")) {
                if (asn.destAddr != null) {
                    srRoute.setPrefix(new String(asn.destAddr, StandardCharsets.UTF_8));
                }
            }
            srRoutes.add(srRoute);
        }

        // 2.根据是否错文选路、查询条件，数据库查询是否存在
        // srtdiffusion:错文选路，否则为非错文选路
        if (req.poTaskFlg != null && new String(req.poTaskFlg, StandardCharsets.UTF_8).equals("srtdiffusion")) {
            // 非IPv4前缀在数据库中查不到时，先转换为非标准格式地址再查询
            for (SrRoute srRoute : srRoutes) {
                // IPv4 prefixes and routes without a prefix skip this check. Any other prefix is
                // first looked up alone with the false flag. Only if nothing is found is it
                // replaced in place by the Utility.getNonstandardIPv46Addr form.
                if (srRoute.getPrefix() != null && !AddressCheckUtils.checkIpv4(srRoute.getPrefix())) {
                    List<SrRoute> queryDbLst = new ArrayList<>();
                    queryDbLst.add(srRoute);
                    Collection<SrRoute> srRouteDb = RouteDao.queryStaticRoutesByPrefix(queryDbLst, false);
                    if (CollectionUtils.isEmpty(srRouteDb)) {
                        srRoute.setPrefix(Utility.getNonstandardIPv46Addr(srRoute.getPrefix()));
                    }
                }
            }
            // The batch query then runs with the true flag over every filter, including any
            // rewritten prefixes.
            srRouteCollection = RouteDao.queryStaticRoutesByPrefix(srRoutes, true);
        } else {
            // Without the flag no prefix was set, so filters hold only device ID and VRF name.
            srRouteCollection = RouteDao.queryStaticRoutes(srRoutes, true);
        }
        return srRouteCollection;
    }

}
