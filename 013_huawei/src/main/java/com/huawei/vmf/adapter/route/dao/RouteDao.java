/*
 * Reads routing configuration records (BGP peer address families and peer groups, route policies,
 * static routes, OSPF and IS-IS sites and circuits, interfaces) from the VMF database by matching
 * selected properties of example objects. Each query names the properties that form its filter and
 * passes them, with the example objects, either to this DAO's inherited query methods or to a
 * default DAO fetched from DaoFactory. The two reflector queries build their SQL through SQLHelper
 * in three steps: gather the condition values, set the field filter, then select all columns.
 * partitionStaticRoute goes further and sorts incoming static routes into per-device change
 * contexts, as modifies or as creates.
 */
package com.huawei.vmf.adapter.route.dao;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIsisSite;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.framework.dao.SQLHelper;
import com.huawei.vmf.adapter.framework.transaction.NoTransactionContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeerGroup;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircMt;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterface;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.SessionFactory;
import org.springframework.util.CollectionUtils;

/**
 * RouteDao.
 */
public final class RouteDao extends DefaultDao
{
    /**
     * Private, so callers obtain instances through create(), which asks DaoFactory for the
     * extended DAO registered under the VMF database.
     */
    private RouteDao(final SessionFactory sf, final RelationMetaMgr relationMgr)
    {
        super(sf, relationMgr);
    }

    /**
     * create.
     * 
     * @return RouteDao
     */
    public static RouteDao create()
    {
        // The cast goes through Object so the factory's result can be narrowed to RouteDao
        // whatever its declared type; if the factory returns another DAO class, this line throws
        // ClassCastException.
        return (RouteDao) (Object) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
                null, RouteDao.class);
    }

    /**
     * query vpnv4反射器场景的vpnv4 PeerAF<br>
     * 
     * @param conditions
     *            查询条件(PeerAF.devID, PeerAF.afType, PeerAF.reflectClient)
     * @return 满足条件的PeerAF集合
     * @throws VMFException
     *             VMFException
     */
    public Collection<PeerAF> queryReflectorVpnv4PeerAF(final Collection<PeerAF> conditions)
            throws VMFException
    {
        // An empty or null condition set returns an empty list without touching the database, so
        // this method never answers null for missing input.
        if (CollectionUtils.isEmpty(conditions))
        {
            return Collections.emptyList();
        }

        final String[] filterNames = { "devID", "afType", "reflectClient" };
        // Values are taken from each condition for the three filter names, in the order of
        // filterNames; the filter and the value matrix passed to initQueryByField must agree on
        // that order.
        final Object[][] values = SQLHelper.getPropertyValues(PeerAF.class, filterNames,
                conditions);
        SQLHelper sql = SQLHelper.query(PeerAF.class, this.getSf());
        // Builds the field conditions from the value matrix, then selectAll asks for every PeerAF
        // column before the query is run.
        sql.initQueryByField(PeerAF.class, filterNames, values);
        sql.selectAll(PeerAF.class);

        return this.executeQuery(PeerAF.class, sql, false, false);
    }

    /**
     * query vpnv4反射器场景的vpnv4 PeerGroupAF<br>
     * 
     * @param conditions
     *            查询条件(PeerGroupAF.devID, PeerGroupAF.afType, PeerGroupAF.reflectClient)
     * @return 满足条件的PeerGroupAF集合
     * @throws VMFException
     *             VMFException
     */
    public Collection<PeerGroupAF> queryReflectorVpnv4PeerGroupAF(
            final Collection<PeerGroupAF> conditions) throws VMFException
    {
        // Same steps as the PeerAF query, applied to peer-group address families; empty input
        // likewise yields an empty list.
        if (CollectionUtils.isEmpty(conditions))
        {
            return Collections.emptyList();
        }

        final String[] filterNames = { "devID", "afType", "reflectClient" };
        final Object[][] values = SQLHelper.getPropertyValues(PeerGroupAF.class, filterNames,
                conditions);
        SQLHelper sql = SQLHelper.query(PeerGroupAF.class, this.getSf());
        sql.initQueryByField(PeerGroupAF.class, filterNames, values);
        sql.selectAll(PeerGroupAF.class);

        return this.executeQuery(PeerGroupAF.class, sql, false, false);
    }

    /**
     * 查询数据库中指定路由策略对象，并将这些对象的属性填充进来。<br>
     * 
     * @param routePolicys
     *            路由策略对象，只需要填入devID、vrID、name这三个属性，以作为查询条件
     * @param cascade
     *            是否刷新级联对象
     * @return 被填充了属性信息的路由策略对象（可能返回多个对象）
     * @throws VMFException
     *             异常
     */
    public static Collection<RoutePolicy> queryRoutePolicys(
            Collection<RoutePolicy> routePolicys, boolean cascade)
            throws VMFException
    {
        // Static helper that uses the default DAO rather than a RouteDao instance; matching on
        // device, virtual router and name can return several policies.
        String[] filterNames = new String[] { "devID", "vrID", "name" };
        return DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByFields(RoutePolicy.class, filterNames, routePolicys, cascade);
    }

    /**
     * 查询数据库中指定静态路由对象，并将这些对象的属性填充进来。<br>
     * 
     * @param srRoutes
     *            静态路由对象，只需要填入devID、vrID、vrfName这三个属性，以作为查询条件
     * @param cascade
     *            是否刷新级联对象
     * @return 被填充了属性信息的静态路由对象（可能返回多个对象）
     * @throws VMFException
     *             VMFException
     */
    public static Collection<SrRoute> queryStaticRoutes(
            Collection<SrRoute> srRoutes, boolean cascade)
            throws VMFException
    {
        // Matches on device, virtual router and VRF name, so every static route of that VRF can
        // come back.
        String[] filterNames = new String[] { "devID", "vrID", "vrfName" };
        return DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByFields(SrRoute.class, filterNames, srRoutes, cascade);
    }
    
    /**
     * 查询数据库中指定静态路由对象，并将这些对象的属性填充进来。<br>
     * 
     * @param srRoutes
     *            静态路由对象，只需要填入devID、vrID、vrfName、prefix这四个属性，以作为查询条件
     * @param cascade
     *            是否刷新级联对象
     * @return 被填充了属性信息的静态路由对象（可能返回多个对象）
     * @throws VMFException
     *             VMFException
     */
    public static Collection<SrRoute> queryStaticRoutesByPrefix(
            Collection<SrRoute> srRoutes, boolean cascade)
            throws VMFException
    {
        // Adding prefix to the filter narrows the match to routes for that destination within the
        // VRF.
        String[] filterNames = new String[] { "devID", "vrID", "vrfName", "prefix" };
        return DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByFields(SrRoute.class, filterNames, srRoutes, cascade);
    }
    
    /**
     * 静态路由的拆分：按["devID", "vrfName", "afType", "nexthop"]查询数据库，
     * 与已存储的静态路由相等的记为修改，其余的记为创建，并按devId分组到各自的context中。
     * 
     * @param mos
     *            原始静态路由的集合，
     * @return key： devId，和 context:变化的图元
     */
    public static Map<Integer, NoTransactionContext> partitionStaticRoute(Collection<SrRoute> mos)
    {
        // The map is created first so every exit, including empty input and a failed query,
        // returns a map rather than null.
        Map<Integer, NoTransactionContext> contextMap = new HashMap<Integer, NoTransactionContext>();
        if (CollectionUtils.isEmpty(mos))
        {
            // Empty input is logged as an error but still yields an empty map.
            getLogger().error("mos is null.");
            return contextMap;
        }

        try
        {
            List<SrRoute> input = new ArrayList<SrRoute>(mos);
            // These thirteen properties are the ones recorded as changed on every modify, while
            // the lookup below filters on only four of them.
            Collection<String> fieldNames = Arrays.asList(new String[] { "devID", "vrfName", "afType",
                "prefix", "maskLength", "nexthop", "label", "preference", "description", "topologyName",
                "ifName", "destVrfName", "isStaticVpnPeer" });

            // Loads stored routes that match the inputs on device, VRF, address family and next
            // hop, without cascade.
            Collection<SrRoute> all = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByFields(SrRoute.class, new String[] { "devID", "vrfName", "afType", "nexthop" },
                    input, false);

            List<SrRoute> modifies = new ArrayList<SrRoute>();
            for (SrRoute store : all)
            {
                for (SrRoute mo : mos)
                {
                    // A route counts as a modify when it equals a stored one under SrRoute.equals;
                    // if it equals two stored rows, it is added to modifies twice and gets two
                    // modify records.
                    if (mo.equals(store))
                    {
                        NoTransactionContext context;
                        // One context per device, created on first need and tagged with the
                        // static-route feature before any change record is added.
                        if (contextMap.get(mo.getDevID()) == null)
                        {
                            context = new NoTransactionContext(mo.getDevID());
                            context.addFeatureMoType(FeatureName.STATICRT, SrRoute.class);
                            contextMap.put(mo.getDevID(), context);
                        }
                        else
                        {
                            context = contextMap.get(mo.getDevID());
                        }
                        modifies.add(mo);
                        context.addChangeRecord(SrRoute.class).addModify(mo, fieldNames);
                    }
                }
            }

            // removeAll drops every input equal to any modify, so only routes with no stored match
            // become creates. Example: inputs A on device 1 and B on device 2, with a stored row
            // equal to A, give {1: modify A, 2: create B}.
            List<SrRoute> createList = new ArrayList<SrRoute>(mos);
            createList.removeAll(modifies);
            for (SrRoute mo : createList)
            {
                NoTransactionContext context;
                if (contextMap.get(mo.getDevID()) == null)
                {
                    context = new NoTransactionContext(mo.getDevID());
                    context.addFeatureMoType(FeatureName.STATICRT, SrRoute.class);
                    contextMap.put(mo.getDevID(), context);
                }
                else
                {
                    context = contextMap.get(mo.getDevID());
                }
                context.addChangeRecord(SrRoute.class).addCreate(mo);
            }

        }
        catch (VMFException e)
        {
            // On a VMFException the error is logged and the map is returned as it stands; it is
            // empty when the stored-route lookup is what failed, since nothing has been added
            // before it.
            getLogger().error("RouteDao query StaticRoute failed!", e);
        }
        return contextMap;
    }

    /**
     * query bgp peer group.
     * 
     * @param mos
     *            原始bgp peer group的集合，
     * @return bgp peer group
     */
    public Collection<BgpPeerGroup> queryBgpPgFromDb(Collection<BgpPeerGroup> mos)
    {
        // Six properties identify a peer group; the query runs on this DAO instance without
        // cascade.
        String[] fieldNames = { "devID", "vrID", "vrfName", "afType", "groupName", "groupType" };
        try
        {
            return queryByFields(BgpPeerGroup.class, fieldNames, mos, false);
        }
        catch (VMFException e)
        {
            getLogger().error("RouteDao query BgpPeerGroup failed!", e);
            // Returns null rather than throwing, so callers must check the result before using it.
            return null;
        }
    }

    /**
     * 
     * query 用于查询ospf 实例.
     * 
     * @param ospf
     *            ospf 实例
     * @param context
     *            context
     * @return ospf 实例
     * @throws VMFException
     *             VMFException
     */
    public Collection<OspfSite> queryOspfSite(OspfSite ospf, Object context)
            throws VMFException
    {
        // Uses the default VMF DAO rather than this instance and refreshes cascaded objects; the
        // single site is wrapped in a list as the only condition.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldName = { "devID", "version", "processId" };
        return dao.queryByFields(OspfSite.class, fieldName, Arrays.asList(ospf), true);
    }

    /**
     * 
     * Collection<IsSite>.
     * 
     * @param site
     *            IsSite
     * @param context
     *            Object
     * @return Collection<IsSite>
     * @throws VMFException
     *             VMFException
     */
    public Collection<IsSite> queryIsSite(IsSite site, Object context) throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // IS-IS instances are matched by device and instance ID only, unlike queryIsSiteFromDb,
        // which also filters on vrID.
        String[] fieldName = { "devID", "instanceId" };
        return dao.queryByFields(IsSite.class, fieldName, Arrays.asList(site), true);
    }
    
    /**
     * query is site.
     * @param sitesMap sitesMap
     * @return isSites
     */
    public Collection<IsSite> queryIsSiteFromDb(Map<IsSite, QAsnIsisSite> sitesMap)
    {
        String[] fieldNames = new String[] { "devID", "vrID", "instanceId" };
        try
        {
            // Only the map's keys serve as conditions; the QAsnIsisSite values play no part. A
            // null map throws NullPointerException, which the VMFException catch does not handle.
            return queryByFields(IsSite.class, fieldNames, sitesMap.keySet(), false);
        }
        catch (VMFException e)
        {
            getLogger().error("RouteDao query IsSite failed!", e);
            // Null on failure, as in queryBgpPgFromDb, so callers must check for it.
            return null;
        }
    }

    /**
     * 
     * Collection<AreaInterface> 用于查询ospf  AreaInterface.
     * 
     * @param areaInterface
     *            AreaInterface
     * @return Collection<AreaInterface>
     * @throws VMFException
     *             VMFException
     */
    public Collection<AreaInterface> queryAreaIfmSite(AreaInterface areaInterface)
            throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // OSPF area interfaces are matched by device and interface name, with cascaded objects
        // refreshed.
        String[] fieldName = { "devID", "ifName" };
        return dao.queryByFields(AreaInterface.class, fieldName, Arrays.asList(areaInterface),
                true);
    }

    /**
     * 
     * query 用于查询 IsCircuit.
     * 
     * @param isCircuit
     *            IsCircuit
     * @return IsCircuit
     * @throws VMFException
     *             VMFException
     */
    public Collection<IsCircuit> queryIsCircuit(IsCircuit isCircuit) throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // IS-IS circuits use the same device and interface-name key as the OSPF area-interface
        // query, again with cascade on.
        String[] fieldName = { "devID", "ifName" };
        return dao.queryByFields(IsCircuit.class, fieldName, Arrays.asList(isCircuit), true);
    }

    /**
     * 
     * query 用于查询IsCircMt.
     * 
     * @param circMt
     *            IsCircMt
     * @return IsCircMt
     * @throws VMFException
     *             VMFException
     */
    public Collection<IsCircMt> queryIsCircMt(IsCircMt circMt) throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // The IS-IS circuit MT lookup shares the circuit's device and interface-name key and also
        // refreshes cascaded objects.
        String[] fieldName = { "devID", "ifName" };
        return dao.queryByFields(IsCircMt.class, fieldName, Arrays.asList(circMt), true);
    }

    /**
     * queryIfInfoByFdn.
     * 
     * @param interfaces interfaces
     * @return Interfaces
     * @throws VMFException VMFException
     */
    public Collection<Interface> queryIfInfoByFdn(List<Interface> interfaces)
            throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // Interfaces are matched by device and FDN; the given list is passed unchanged as the
        // condition set, with cascade on.
        String[] fieldNames = {"devID", "fdn"};
        return dao.queryByFields(Interface.class, fieldNames, interfaces, true);
    }

}
