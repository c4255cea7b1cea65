/*
 * Serves a static routing-table query whose filter arrives as JSON in the poSerialNum field of a
 * QAsnUniResID; the reply goes back as JSON in the same field. The filter is built into a UniAf →
 * Topology → Route tree, registered on the device's poll query context, and polled. The returned
 * Route objects are mapped to RouteTableModel rows. Interface names come from the PTN interface
 * extension point, or, for Tunnel interfaces, from a tunnel FDN looked up through MplsService. A
 * VMFException becomes an error code and message inside the JSON instead of propagating.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.route.model.Route;
import com.huawei.vmf.adapter.fservice.route.model.Topology;
import com.huawei.vmf.adapter.fservice.route.model.UniAf;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.QueryRouteTableReq;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.QueryRouteTableRsp;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.RouteTableModel;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mpls.service.MplsService;
import com.huawei.vmf.adapter.route.Activator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.common.util.JsonUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 查询静态路由表Task
 * 
 */
public class QueryRoutingTableTask extends AbstractQTask<QAsnUniResID, QAsnUniResID> {
    private static final OssLog LOGGER = OssLogFactory.getLogger(QueryRoutingTableTask.class);

    /**
     * Interface names starting with this prefix are sent to the tunnel FDN lookup instead of the
     * interface map.
     */
    private static final String TUNNEL = "Tunnel";

    @Override
    protected void executeTask(QAsnUniResID reqData, QAsnUniResID rspData, Task task) {
        LOGGER.warn("entry query static routing table info executeTask.");
        // MOC and FDN are blanked and neID is echoed, so the response carries its payload only in
        // poSerialNum.
        rspData.strMOC = "".getBytes(StandardCharsets.UTF_8);
        rspData.strFDN = "".getBytes(StandardCharsets.UTF_8);
        rspData.neID = reqData.neID;

        QueryRouteTableRsp rtRsp = new QueryRouteTableRsp();
        try {
            // 从设备中获取静态路由表信息
            List<Route> staticRtTable = getRouteTableFromDev(reqData);

            // 将结果转换成Model对象
            rtRsp.setRouteTableModelList(getModelConvertRoutes(staticRtTable));
            // The error code is set to 0 only after both the poll and the conversion have
            // succeeded.
            rtRsp.setErrCode(0);
        } catch (VMFException e) {
            getLogger().error("Query static route table failed", e);

            // 设置查询静态路由表信息错误码
            rtRsp.setErrCode(e.getErrorCode());
            rtRsp.setStrOperDesc(e.getErrorMessage());
        }

        // Runs on both paths, so a JSON body is always returned. On failure this method sets only
        // the error code and message on it.
        rspData.poSerialNum = JsonUtil.toJson(rtRsp).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 从设备中查询静态路由表
     */
    private List<Route> getRouteTableFromDev(QAsnUniResID reqData) throws VMFException {
        int neId = reqData.neID;

        // 从轮询服务中获取信息
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(neId);
        // Reuses an existing query context for this NE if the poll service has one. Otherwise a
        // new context is created and registered, so the poll below will run it.
        if (queryContext == null) {
            queryContext = new QuerySchemaTranslatorContext(neId);
            pollService.addQueryJob(queryContext);
        }

        // 根据设备ID与VrName查询对应的静态路由信息
        QueryRouteTableReq rtReq = JsonUtil.fromJson(new String(reqData.poSerialNum, StandardCharsets.UTF_8),
                QueryRouteTableReq.class);
        LOGGER.warn("QueryStaticRouteTableReq req is {}", JsonUtil.toJson(rtReq));
        UniAf filterMo = getFilterMo(rtReq);
        // Only the outer UniAf gets the envelope's neID. The nested Topology and Route keep the
        // neId taken from the JSON body.
        filterMo.setDevID(neId);
        queryContext.addQueryAttributes(FeatureName.RM, filterMo, null);

        // 查询设备静态条目
        pollService.poll();

        // 获取设备静态路由表
        List<Route> staticRtTables = new ArrayList<Route>();
        // Reads the results from the context the service holds for this NE after polling, keeping
        // only the Route objects.
        staticRtTables.addAll(pollService.getQueryContext(neId).getQueryResult(Route.class));

        return staticRtTables;
    }

    /**
     * 构建过滤条件
     */
    private UniAf getFilterMo(QueryRouteTableReq model) {
        // 构建Route
        Route route = new Route();
        route.setDevID(model.getNeId());
        route.setVrfName(model.getVrfName());
        route.setPrefix(model.getPrefix());
        route.setMaskLength(model.getMaskLength());
        route.setVrID(0); // 默认填0
        route.setAfType(model.getAfType());
        route.setNextHop(model.getNextHop());

        // 构建Topology
        UniAf uniAf = new UniAf();
        uniAf.setDevID(model.getNeId());
        uniAf.setVrfName(model.getVrfName());
        uniAf.setAfType(model.getAfType());
        // Each level holds exactly one child, so the filter describes a single route pattern
        // within one VRF and address family.
        Collection<Route> lstRoute = new ArrayList<Route>(1);
        lstRoute.add(route);
        Topology topology = new Topology();
        topology.setDevID(model.getNeId());
        topology.addRoutes(lstRoute);
        Collection<Topology> lstTopology = new ArrayList<Topology>(1);
        lstTopology.add(topology);
        uniAf.addTopologys(lstTopology);
        return uniAf;
    }

    /**
     * MO转换成Model对象
     */
    private List<RouteTableModel> getModelConvertRoutes(List<Route> moData) throws VMFException {
        // 查询接口信息
        List<Interface> interfaces = new ArrayList<>();

        // Builds one Interface object per route, keyed below by its raw name.
        moData.forEach(mo -> {
            Interface inf = new Interface();
            inf.setIfName(mo.getIfName());
            inf.setVrID(mo.getVrID());
            inf.setDevID(mo.getDevID());
            interfaces.add(inf);
        });

        // Routes that share an interface name collapse into one map entry. The later route's
        // Interface replaces the earlier value, while the key stays in the position where it was
        // first inserted.
        Map<String, Interface> ifmMap = new LinkedHashMap<>();
        for (Interface mo : interfaces) {
            ifmMap.put(mo.getIfName(), mo);
        }

        // The lookup further down reads getIfName from these same Interface objects after this
        // call. Any name the extension point sets on them is what ends up in the model's ifName.
        IInterfaceUtilExtPoint interfaceUtilExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(
            IInterfaceUtilExtPoint.class);
        // 拼接PTN接口名称
        interfaceUtilExtPoint.packInterfaceNameForPTN(ifmMap.values());
        LOGGER.warn("Interface ifmMap is {}", JsonUtil.toJson(ifmMap));
        List<RouteTableModel> result = new ArrayList<RouteTableModel>();
        for (Route mo : moData) {
            RouteTableModel model = new RouteTableModel();
            model.setVrfName(mo.getVrfName());
            model.setProtocolId(mo.getProtocolId());
            model.setPrefix(mo.getPrefix());
            model.setMaskLength(mo.getMaskLength());
            // The preference is unboxed with intValue and then widened to long. A null preference
            // would throw NullPointerException, which is not caught here.
            model.setPreference((long) mo.getPreference().intValue());
            model.setFlags(mo.getFlags());
            model.setNextHop(mo.getNextHop());

            String ifName = mo.getIfName();
            LOGGER.warn("current ifName is {}", ifName);
            // For example, a route out of "Tunnel1" gets tnlIfName "Tunnel1" and an ifName set to
            // the tunnel's FDN, or "Tunnel1" again if no FDN is found. Any other name is replaced
            // by the extension point's name for that interface from the map.
            if (Objects.nonNull(ifName) && ifName.startsWith(TUNNEL)) {
                // Tunnel接口处理
                model.setTnlIfName(mo.getIfName());
                model.setIfName(queryTnlServiceName(ifName, mo.getDevID(), mo.getVrID()));
            } else {
                // 添加逻辑接口名称
                model.setIfName(ifmMap.get(mo.getIfName()).getIfName());
            }

            model.setFrrType(mo.getFrrType());
            result.add(model);
        }

        return result;
    }

    /**
     * 当接口名为Tunnel接口时需提交到mplsService下获取隧道命名名称
     *
     * @param ifName 接口名称
     * @return 隧道的配置名称
     */
    private String queryTnlServiceName(String ifName, int devID, int vrID) throws VMFException
    {
        // Tries a static tunnel first and then an SR-TE tunnel, each matched by device ID, tunnel
        // name and VR ID. The first non-null FDN found is returned.
        StaticTunnel staticTunnel = new StaticTunnel();
        staticTunnel.setDevID(devID);
        staticTunnel.setTunnelName(ifName);
        staticTunnel.setVrID(vrID);
        Collection<StaticTunnel> tunnels = new ArrayList<>();
        tunnels.add(staticTunnel);
        MplsService mplsService = Activator.getService(MplsService.class);
        mplsService.loadStaticTunnelFdnByTnlName(tunnels);
        // Each load call receives a one-element collection, and that single element is read back
        // here and checked for an FDN.
        staticTunnel = tunnels.iterator().next();
        if (Objects.nonNull(staticTunnel) && Objects.nonNull(staticTunnel.getFdn()))
        {
            LOGGER.warn("current static tnl fdn: {}", staticTunnel.getFdn());
            return staticTunnel.getFdn();
        }
        SrTeTunnel srTeTunnel = new SrTeTunnel();
        srTeTunnel.setDevID(devID);
        srTeTunnel.setTunnelName(ifName);
        srTeTunnel.setVrID(vrID);
        Collection<SrTeTunnel> teTunnels = new ArrayList<>();
        teTunnels.add(srTeTunnel);
        mplsService.loadSrTETunnelFdnByTnlName(teTunnels);
        srTeTunnel = teTunnels.iterator().next();
        if (Objects.nonNull(srTeTunnel) && Objects.nonNull(srTeTunnel.getFdn()))
        {
            LOGGER.warn("current rsvpTeTunnel fdn: {}", srTeTunnel.getFdn());
            return srTeTunnel.getFdn();
        }
        // Falls back to the raw interface name, so the row still has an ifName when neither tunnel
        // lookup yields an FDN.
        return ifName;
    }

}
