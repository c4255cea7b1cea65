/*
 * Answers a query for specific static routes. Each requested FDN is parsed into an SrRoute index
 * and completed with the base topology and an address family taken from the prefix. The routes are
 * then fetched from the database by eight key fields and translated one by one into the response
 * list. A VMFException at any step sets a fixed error code instead.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRoute;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRouteList;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetStaticRouteByVRFReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetStaticRouteByVRFRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.route.fdn.SrRouteFdnParser;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.route.translation.asn.QAsnStaticRouteTranslator;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 获取指定VPN实例下的静态路由信息任务定义类
 */

public class GetStaticRouteByVRFTask extends AbstractQTask<QAsnGetStaticRouteByVRFReq, QAsnGetStaticRouteByVRFRsp>
{
    /**
     * 构造函数
     */
    public GetStaticRouteByVRFTask()
    {
    }

    /**
     * If no routes are found, the method returns before writing the result code.
     */
    @Override
    protected void executeTask(QAsnGetStaticRouteByVRFReq req, QAsnGetStaticRouteByVRFRsp rsp, Task task)
    {
        try
        {
            // 通过查询条件解析出静态路由索引
            SrRouteFdnParser fdnParser = new SrRouteFdnParser();
            // The list is sized to the number of requested keys, one index per key.
            Collection<SrRoute> srRouteIndexs = new ArrayList<SrRoute>(
                req.lstStaticRouteKey.size());
            for (Object asn : req.lstStaticRouteKey)
            {
                QAsnUniResID srRouteResID = (QAsnUniResID)asn;
                SrRoute srRoute =
                    fdnParser.getIndexMo(StringUtil.globalString(srRouteResID.strFDN));
                // The topology is fixed to "base" so the index matches the topologyName field used
                // in the query below.
                srRoute.setTopologyName("base");
                // An IPv6 prefix selects IPV6UNICAST, and any other prefix selects IPV4UNICAST.
                int afType = IpAddressUtil
                    .isIPV6(srRoute.getPrefix()) ? SrRoute.AF_TYPE_ENUM.IPV6UNICAST : SrRoute
                    .AF_TYPE_ENUM.IPV4UNICAST;
                srRoute.setAfType(afType);
                if (StringUtils.hasLength(srRoute.getIfName()))
                {
                    L3vpnIf l3vpnIf = new L3vpnIf();
                    l3vpnIf.setDevID(srRoute.getDevID());
                    l3vpnIf.setVrID(srRoute.getVrID());
                    l3vpnIf.setVrfName("");
                    l3vpnIf.setIfName(srRoute.getIfName());
                }
                srRouteIndexs.add(srRoute);
            }

            // The list can only be empty here when the request carried no keys.
            if (CollectionUtils.isEmpty(srRouteIndexs))
            {
                getLogger().error("GetStaticRouteByVRFTask executeTask error, srRouteMap is empty.");
                return;
            }

            // The DAO is obtained with a null context.
            IDao dao = DaoFactory.getInstance().getDefaultDao(
                DaoFactory.VMF_DB, null);
            // Queries SrRoute records using these eight field names against each index object, so
            // every index contributes devID, vrfName, afType, topologyName, prefix, maskLength,
            // ifName and nexthop.
            Collection<SrRoute> srRoutes =
                dao.queryByFields(SrRoute.class, new String[] { "devID", "vrfName", "afType",
                                                               "topologyName", "prefix", "maskLength",
                                                               "ifName", "nexthop", }, new ArrayList<SrRoute>(srRouteIndexs), false);

            // 未查询到静态路由数据
            if (CollectionUtils.isEmpty(srRoutes))
            {
                getLogger().error("GetStaticRouteByVRFTask executeTask error, srroute is empty.");
                return;
            }

            // 将MO对象编制成ASN对象
            rsp.oResult.result = 0;
            // The list is created only when absent, so any routes already in it are kept and new
            // ones are appended.
            if (null == rsp.lstStaticRoute)
            {
                rsp.lstStaticRoute = new QAsnStaticRouteList();
            }

            // 初始化转换器
            QAsnStaticRouteTranslator translator = new QAsnStaticRouteTranslator();
            for (SrRoute srRoute : srRoutes)
            {
                // Each route is encoded with a new translation context.
                QAsnStaticRoute qasnStaticRoute =
                    (QAsnStaticRoute)translator.encode(srRoute, new AsnTranslationContext());

                // 将静态路由信息记入响应消息中
                rsp.lstStaticRoute.add(qasnStaticRoute);
            }
        }
        catch (VMFException e)
        {
            // This fixed error code replaces a success code that may already have been written
            // above.
            rsp.oResult.result = 0x42031B66;
            getLogger().error("GetStaticRouteByVRFTask executeTask failed!", e);
        }
    }
}
