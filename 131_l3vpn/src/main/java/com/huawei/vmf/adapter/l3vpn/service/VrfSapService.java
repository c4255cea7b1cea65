/*
 * Removes interfaces from the VRFs they are bound to, and records the dependent data that goes
 * with them. getVrfBySap turns the interfaces into binding probes and looks up the non-public VRF
 * instance for each interface. deleteVrfDatasByIfm then records, on the caller's Context,
 * deletions of each binding and of the static routes, static FRR entries and MVPN APS entries
 * keyed to that interface and VRF. It mirrors those changes into a second Context, merges the
 * database changes, and publishes the second Context as a notification. Each recording step queues
 * the child deletion before the parent L3vpnInstance modify. deleteVrfDatasByVPNAndIfm and
 * deleteTunnelFormPeer work on one VRF within the caller's Context only. They may add error
 * results instead of deletions.
 */
package com.huawei.vmf.adapter.l3vpn.service;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.l3vpn.service.IVrfSapService;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnAps;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnTunnel;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.l3vpn.dao.L3vpnDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 *
 * eservice 对dservice L3vpnIfs 清除所有的VrfSAP 基类
 *
 */
public class VrfSapService implements IVrfSapService
{
    private static final OssLog logger = OssLogFactory.getLogger(VrfSapService.class);

    /**
     * 映射关键字的连接符
     */
    private static final String LINE = "_";
    
    /**
     * Outgoing interface name written into each static route that processRouteWithDelete selects,
     * just before the route is queued for deletion.
     */
    public static final String DEFAULT_SR_IFNAME = "Invalid0";

    /**
     * 通过接口查询其绑定的Vrf
     *
     * @param mos 所有的接口
     *
     * @return KEY - 接口, V - 接口绑定的L3vpnInstance集合
     */
    public Map<Interface, Collection<L3vpnInstance>> getVrfBySap(Collection<Interface> mos)
    {
        // 返回结果，Map<接口对象, Collection<vpn对象>>
        Map<Interface, Collection<L3vpnInstance>> returnMap = new HashMap<>();
        // 如果Collection为空则直接返回。
        if (CollectionUtils.isEmpty(mos))
        {
            // An empty input returns an empty map rather than null, so deleteVrfDatasByIfm sees
            // isEmpty and stops before touching the database.
            return  returnMap;
        }
        // 用于承载查询L3vpnIf的条件。
        Collection<L3vpnIf> ifNames = new ArrayList<>(mos.size());
        // 循环对象。
        for (Interface ifm : mos)
        {
            // Probes carry only devID, vrID and ifName, with vrfName left unset, so the lookup is
            // meant to find the interface's binding in whatever VRF it belongs to.
            L3vpnIf ifName = new L3vpnIf();
            ifName.setDevID(ifm.getDevID());
            ifName.setVrID(ifm.getVrID());
            ifName.setIfName(ifm.getIfName());
            ifNames.add(ifName);
        }
        // A VMFException from either query is only logged, and the map built up to that point is
        // returned; since every put happens after both queries, that map is empty.
        try
        {
            // 调用d进行条件查询。
            Collection<L3vpnIf> l3vpnIfs = queryBindVrfSaps(ifNames);
            // 判断返回结果。如果查询结果为空，则每个接口返回空集合。
            if (CollectionUtils.isEmpty(l3vpnIfs))
            {
                // No binding rows, or only "_public_" rows that queryBindVrfSaps dropped, still
                // give every input interface an entry with an empty list.
                for (Interface mo : mos)
                {
                    returnMap.put(mo, new ArrayList<L3vpnInstance>());
                }
                return  returnMap;
            }
            // 重新构建一次L3vpnIf组成新的返回结果。中为了重构L3VpnInstance对象。废弃掉的ifName值用不上，也就不用存储。
            // 第一个对象用于查询L3vpnInstance
            Collection<L3vpnInstance> l3vpnIndexs = new ArrayList<>();
            // 第二个Map用于承载L3VpnIf
            Map<String, L3vpnIf> vrfName2vrf = new HashMap<>();
            // Two indexes come from the binding rows: a de-duplicated list of VRF key probes for
            // the instance query, and a map from devID_vrID_ifName to the binding row.
            for (L3vpnIf l3if : l3vpnIfs)
            {
                L3vpnInstance l3vpn = new L3vpnInstance();
                l3vpn.setDevID(l3if.getDevID());
                l3vpn.setVrID(l3if.getVrID());
                l3vpn.setVrfName(l3if.getVrfName());
                // The contains check uses L3vpnInstance.equals, so several interfaces bound to one
                // VRF produce a single probe.
                if (!l3vpnIndexs.contains(l3vpn))
                {
                    l3vpnIndexs.add(l3vpn);
                }
                logger.info("VrfSapService getVrfBySap ifm is exsit in L3vpnIf for "+ l3if.getDevID() + LINE + l3if.getVrID() + LINE + l3if.getVrfName() + l3if.getIfName());
                // The key leaves out the VRF name, so if one interface had several binding rows
                // the last one iterated wins, and each interface ends up with at most one VRF.
                vrfName2vrf.put(l3if.getDevID() + LINE + l3if.getVrID() + LINE + l3if.getIfName(), l3if);
            }
            // 调用d查询对应的L3的对象。
            Collection<L3vpnInstance> l3VpnDatas = queryL3VrfByKey(l3vpnIndexs);
            // 判断对象
            if (CollectionUtils.isEmpty(l3VpnDatas))
            {
                // Same fallback as above, used when none of the referenced VRF instances could be
                // loaded.
                for (Interface mo : mos)
                {
                    returnMap.put(mo, new ArrayList<L3vpnInstance>());
                }
                return  returnMap;
            }
            // 对返回结果进行Map封装构建一个map访问对象。
            Map<String, L3vpnInstance> l3vpnMap = new HashMap<>();
            // Key is devID_vrID_vrfName; for example devID "d1", vrID 0 and vrfName "vpnA" give
            // "d1_0_vpnA". One object per key means interfaces bound to the same VRF later share
            // one L3vpnInstance instance.
            for (L3vpnInstance vpn : l3VpnDatas)
            {
                String key = vpn.getDevID() + LINE + vpn.getVrID() + LINE + vpn.getVrfName();
                l3vpnMap.put(key, vpn);
            }
            // 最终还是返回给调用端一个Interface与L3Vpn的map对象，所以此处遍历这个。
            for (Interface mo : mos)
            {
                // 用于承载L3Vpn的list
                Collection<L3vpnInstance> l3vpnList = new ArrayList<>();
                // 把当前的Interface转化成key进行更新。
                String key = mo.getDevID() + LINE + mo.getVrID() + LINE + mo.getIfName();
                // 通过key进行查询。
                L3vpnIf l3if = vrfName2vrf.get(key);
                // 如果有对应的查询对象
                if (null != l3if)
                {
                    // 构建获取指令
                    String l3vpnKey = l3if.getDevID() + LINE + l3if.getVrID() + LINE + l3if.getVrfName();
                    // A binding whose VRF instance was not loaded leaves this interface's list
                    // empty rather than dropping the interface from the map.
                    L3vpnInstance l3vpn = l3vpnMap.get(l3vpnKey);
                    if (null != l3vpn)
                    {
                        logger.info("VrfSapService getVrfBySap ifm is exsit in " + l3vpnKey + "_" + l3if.getIfName());
                        l3vpnList.add(l3vpn);
                    }
                }
                // Every input interface gets an entry holding zero or one instance. Because
                // instances are shared through l3vpnMap, changes made later to one interface's VRF
                // are visible through every other interface bound to it.
                returnMap.put(mo, l3vpnList);
            }
        }
        catch (VMFException e)
        {
            // The error is swallowed here, and the caller only notices it through the empty
            // result.
            logger.error("VrfSapService getVrfBySap failed", e);
        }
        return  returnMap;
    }

    /**
     * 查询接口绑定的L3vpnIf
     * @param ifNames
     * @return
     */
    private Collection<L3vpnIf> queryBindVrfSaps(Collection<L3vpnIf> ifNames)
            throws VMFException {
       if(CollectionUtils.isEmpty(ifNames)) {
           return Collections.emptyList();
       }
       // The rows returned by queryBindVrfIf are filtered in place through Iterator.remove below,
       // so the collection must support removal.
       Collection<L3vpnIf> bindIfs = L3vpnDao.newInstance().queryBindVrfIf(ifNames);
       if (CollectionUtils.isEmpty(bindIfs)){
           return Collections.emptyList();
       }
       // 剔除绑定到_public_实例的接口
       Iterator<L3vpnIf> it = bindIfs.iterator();
       // Walks every binding row and removes the ones bound to the public instance.
       while(it.hasNext()){
           L3vpnIf x = it.next();
           // Rows bound to the instance named "_public_" are dropped, so interfaces bound only
           // there look unbound to getVrfBySap and nothing is deleted for them.
           if ("_public_".equals(x.getVrfName())){
               it.remove();
           }
       }
       return bindIfs;
    }

    /**
     * Loads full L3vpnInstance objects for the key-only probes through the default DAO obtained
     * with a null context. Empty input, or no match, yields an immutable empty list that callers
     * only read.
     */
    private Collection<L3vpnInstance> queryL3VrfByKey(
            Collection<L3vpnInstance> indexs)
            throws VMFException {
           if(CollectionUtils.isEmpty(indexs)) {
               return Collections.emptyList();
           }
          IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
          Collection<L3vpnInstance> bindIfs = dao.queryByKey(L3vpnInstance.class, indexs,
                  false);
          if(CollectionUtils.isEmpty(bindIfs)) {
              return Collections.emptyList();
          }
          return bindIfs;
        }
    
    /**
     * ifm 删除vrf域进行删除调用。
     * @param mos
     * @param ctx      
     */
    @Override
    public void deleteVrfDatasByIfm(Collection<Interface> mos,
            Context ctx) {
        // A null context is rejected because every deletion and the final merge are recorded on
        // it.
        if (CollectionUtils.isEmpty(mos) || null == ctx) {
            logger.error("deleteVrfDatasByIfm delIfms is empty or ctx is null");
            return;
        }
        // 查询出对应的VRF对象。
        Map<Interface, Collection<L3vpnInstance>> vpnMap = getVrfBySap(mos);
        // Since getVrfBySap gives every input interface an entry on success, an empty map here
        // means its lookup failed.
        if (vpnMap.isEmpty())
        {
            logger.error("deleteVrfDatasByIfm vpnMap is empty");
            return;
        }
               
        // 用于D的merge更新数据
        IDao dao = null;
        // The changes are gathered twice: ctx receives database change records through
        // addDBChangeRecord, and devCxt (created below) receives matching records through
        // addChangeRecord, used only for publication. The route, FRR and APS maps are each queried
        // once for all interfaces before the loop and then sliced per VRF and interface.
        IMOChangeRecord<?> routeRecord = null;
        IMOChangeRecord<?> vrfRecord = null;
        // 保存变更通知
        Context devCxt = new Context();
        
        // 查询多张表。
        // 所有实例本地路由将更新接口的查询
        Map<String, Collection<SrRoute>> routes = getRouteDatas(mos);
        // 所有实例静态BFD的查询
        Map<String, Collection<StaticFrr>> frrs = getFrrDatas(mos);
        // 所有实例MVPN的查询
        Map<String, Collection<MvpnAps>> apss = getMvpnApsDatas(mos);
        // 循环map取值进行删除。
        for (Map.Entry<Interface, Collection<L3vpnInstance>> entry : vpnMap.entrySet())
        {
            // ifm对象
            Interface ifm = entry.getKey();
            // vpn对象
            Collection<L3vpnInstance> vpnList = entry.getValue();
            // ifm不存在vpn信息
            if (CollectionUtils.isEmpty(vpnList))
            {
                // 继续。 
                continue;
            }
            // 循环ifm存在的vpn对象。
            for (L3vpnInstance vpn : vpnList)
            {
                // 对L3vpnIf进行删除。
                deleteL3vpnIf(ctx, vpn, ifm, devCxt);
                // 对Route进行调整。
                addDeleteRouteDatas(ctx, vpn, ifm, routes, devCxt);
                // 对Frr进行调整。
                addDeleteFrrDatas(ctx, vpn, ifm, frrs, devCxt);
                // 对MvpnAps进行调整
                addDeleteMvpnApsDatas(ctx, vpn, ifm, apss, devCxt);
            }
        }
        // 所有梳理工作完成之后，处理需要从数据库更新的对象。
        if (ctx.getAllDBChanges().isEmpty())
        {
            // This check also sees changes the caller already put on ctx. When it is empty,
            // nothing is merged and devCxt is not published, even if devCxt holds entries.
            logger.error("deleteVrfDatasByIfm ctx.getAllDBChanges() is empty.");
            return;
        }
        // The DAO is bound to ctx, so merge works from the change records accumulated on it.
        dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        try
        {
            // The SrRoute merge runs before the L3vpnInstance merge; the boolean arguments differ
            // between the two calls and their meaning lies in IDao.
            routeRecord = ctx.getDBChangeRecord(SrRoute.class);
            // 判断SrRoute的对象不为空，且这个里边存在有需要更新的数据。
            if (null != routeRecord && routeRecord.hasChanges())
            {
                // Merges the static-route changes first, before the parent VRF instances.
                dao.merge(false, SrRoute.class);
            }
            // 对vrf对象
            vrfRecord = ctx.getDBChangeRecord(L3vpnInstance.class);
            // 判断L3vpnInstance的对象不为空，且这个里边存在有需要更新的数据。
            if (null != vrfRecord && vrfRecord.hasChanges())
            {
                // Merges the VRF instances second, after the routes.
                dao.merge(true, L3vpnInstance.class);
            }
            // Publication happens only after both merges return without an exception; a failed
            // merge jumps to the catch and nothing is published.
            if (!devCxt.getAllChanges().isEmpty())
            {
                // Publishes devCxt only, not ctx, so subscribers see exactly the mirrored
                // deletions and modifies.
                MOChangePublisher.getInstance().notifyChanges(devCxt);
            }
        }
        catch (VMFException e)
        {
            // The exception is logged and not rethrown, so the caller cannot tell that the merge
            // failed.
            logger.error("deleteVrfDatasByIfm merge is error." + e);
        }
    }

    /**
     * Queues deletion of the MVPN APS entries whose master interface is ifm within this VRF. It
     * records them on the database context and mirrors them into devCxt.
     */
    private void addDeleteMvpnApsDatas(Context context, L3vpnInstance vrf,
            Interface ifm, Map<String, Collection<MvpnAps>> apss, Context devCxt) {
        // Each argument except apss is dereferenced below, so any null one ends the call without
        // recording anything.
        if (null == ifm || null == vrf || null == context)
        {
            logger.error("addDeleteMvpnApsDatas ifm is null or vrf is null or ctx is null");
            return;
        }
        // 存放MvpnAps的容器
        Collection<MvpnAps> allMvpnAps = new ArrayList<>();
        // MvpnAps已经存在的判断
        if (!CollectionUtils.isEmpty(apss))
        {
            // Matches the key format that getMvpnApsDatas builds from each row; for example devID
            // "d1", vrID 0, VRF "vpnA" and interface "Eth-Trunk1" give "d1_0_vpnA_Eth-Trunk1".
            String key = ifm.getDevID() + LINE + ifm.getVrID() + LINE + vrf.getVrfName() + LINE + ifm.getIfName();
            // Only the slice for this VRF and interface is taken, so rows under other VRFs of the
            // same interface are not deleted here.
            if (apss.containsKey(key))
            {
                // 所有MvpnAps数据添加进去
                allMvpnAps.addAll(apss.get(key));
            }
        }
        
        // vrf中已经存在的MvpnAps（防止不停的删除重复的创建）
        Collection<MvpnAps> existStaticFrrs = vrf.getMvpnApss();
        // 判断删除的MvpnAps集合中去掉vrf中存在的。
        if (!CollectionUtils.isEmpty(allMvpnAps) && !CollectionUtils.isEmpty(existStaticFrrs))
        {
            // 将allMvpnAps中属于vrf中存在的排除，那么这一部分将不进行删除。
            allMvpnAps.removeAll(existStaticFrrs);
        }
        // 如果为空，直接退出。
        if (CollectionUtils.isEmpty(allMvpnAps))
        {
            // Reached when nothing matched, or when every match was already attached to the VRF by
            // an earlier interface in the same loop.
            logger.info("VrfSapService processMvpnApsWithDelete has not aps.");
            return;
        }
        // 把要删除的MvpnAps加入到vpn中。
        vrf.addMvpnApss(allMvpnAps);
        // 要先删除子对象後进行修改,添加变更对象。
        IMOChangeRecord<MvpnAps> subChangeRecord = context.addDBChangeRecord(MvpnAps.class);
        // 调用新增变更文件的删除。
        subChangeRecord.addDelete(allMvpnAps);
        // 再修改父
        IMOChangeRecord<L3vpnInstance> pareChangeRecord = context.addDBChangeRecord(L3vpnInstance.class);
        // The child deletion is queued first, then the parent modify naming the mvpnApss field;
        // this is the child-then-parent order the comments above describe.
        pareChangeRecord.addModify(vrf, Arrays.asList("mvpnApss"));
        // 再存储到对外的变更中去
        IMOChangeRecord<MvpnAps> subDevChangeRecord = devCxt.addChangeRecord(MvpnAps.class);
        // 调用新增变更文件的删除。
        subDevChangeRecord.addDelete(allMvpnAps);
        // 再修改父
        IMOChangeRecord<L3vpnInstance> pareDevChangeRecord = devCxt.addChangeRecord(L3vpnInstance.class);
        // Same pair recorded on devCxt with addChangeRecord, so it feeds the published
        // notification and not the database merge.
        pareDevChangeRecord.addModify(vrf, Arrays.asList("mvpnApss"));
    }

    /**
     * Runs one batch query that finds every MVPN APS entry whose master interface is one of the
     * given interfaces, in any VRF. It groups the results by devID_vrID_vrfName_ifNameMaster, with
     * the VRF name taken from each returned row.
     */
    private Map<String, Collection<MvpnAps>> getMvpnApsDatas(
            Collection<Interface> mos) {
        // 准备好返回结果集合。
        Map<String, Collection<MvpnAps>> allApss = new HashMap<>();
        // 临时变量不存储用于承载MvpnAps的查询相关信息，供查询使用。
        Collection<MvpnAps> ApsIndexs = new ArrayList<>(mos.size());
        // Every interface is probed here, unlike getRouteDatas, which skips physical interfaces.
        for (Interface ifm : mos)
        {
            // 创建临时变量对象
            MvpnAps masterAps = new MvpnAps();
            // 申请关键字对值进行赋值
            masterAps.setDevID(ifm.getDevID());
            masterAps.setVrID(ifm.getVrID());
            masterAps.setIfNameMaster(ifm.getIfName());
            // 添加到查询条件集合中。
            ApsIndexs.add(masterAps);
        }
        // 调用d对象
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // 构建需要进行查询的方法，进行多条件综合查询，非key因子不参与查询，要去除直接的影响
        String[] fieldNames = { "devID", "vrID", "ifNameMaster" };
        try
        {
            // 进行批量查询。
            Collection<MvpnAps> masterList = dao.queryByFields(MvpnAps.class, fieldNames, ApsIndexs, false);
            // 条件过滤后，取出结果对象
            if (!CollectionUtils.isEmpty(masterList))
            {
                // When the same interface has APS entries in two VRFs, they land under two
                // different keys because vrfName comes from the row.
                for (MvpnAps aps : masterList)
                {
                    // 构造map的key
                    String key = aps.getDevID() + LINE + aps.getVrID() + LINE + aps.getVrfName() + LINE + aps.getIfNameMaster();
                    // 判断是否存在。
                    if (allApss.containsKey(key))
                    {
                        // 存在则取出
                        Collection<MvpnAps> datas = allApss.get(key);
                        // 存储到对象中。
                        datas.add(aps);
                    }
                    else
                    {
                        // 否则创建新对象存放。
                        Collection<MvpnAps> datas = new ArrayList<MvpnAps>();
                        datas.add(aps);
                        // Groups are created lazily, so a key appears only when at least one row
                        // exists for it.
                        allApss.put(key, datas);
                    }
                }
            }
        }
        catch (VMFException e)
        {
            // A failed query is logged and leaves the map empty, so no APS deletions are recorded
            // for any interface in this call.
            logger.error("VrfSapService getFrrDatas is fail: " + e);
        }
        // The map is never null, so callers can test containsKey without a null check.
        return  allApss;
    }

    /**
     * Queues deletion of the static routes that use ifm in this VRF, taken from the pre-grouped
     * map. It records them on the database context and on devCxt.
     */
    private void addDeleteRouteDatas(Context context, L3vpnInstance vrf,
            Interface ifm, Map<String, Collection<SrRoute>> routes, Context devCxt) {
        // Any null argument among ifm, vrf and context ends the call without recording anything.
        if (null == ifm || null == vrf || null == context)
        {
            logger.error("addDeleteRouteDatas ifm is null or vrf is null or ctx is null");
            return;
        }
        // 存放SrRoute的容器
        Collection<SrRoute> routeDatas = new ArrayList<>();
        // 刚查询的所有SrRoute存储容器
        if (!CollectionUtils.isEmpty(routes))
        {
            // Same devID_vrID_vrfName_ifName key format that getRouteDatas builds from each route
            // row.
            String key = ifm.getDevID() + LINE + ifm.getVrID() + LINE + vrf.getVrfName() + LINE + ifm.getIfName();
            // 存在把存在的信息添加进去。
            if (routes.containsKey(key)) {
                // 所有SrRoute数据添加进去
                routeDatas.addAll(routes.get(key));
            }
        }
        // vrf中已经存在的SrRoute对象集合
        Collection<SrRoute> existSrRoutes = vrf.getKeyRefMos(SrRoute.class);
        // 判断删除的SrRoute集合中去掉vrf中存在的。
        if (!CollectionUtils.isEmpty(routeDatas) && !CollectionUtils.isEmpty(existSrRoutes))
        {
            // 将routeDatas中属于vrf中存在的排除，那么这一部分将不进行删除。
            routeDatas.removeAll(existSrRoutes);
        }
        // 如果为空，直接退出。
        if (CollectionUtils.isEmpty(routeDatas))
        {
            // Also reached for physical interfaces, which getRouteDatas never queried.
            logger.info("VrfSapService addDeleteRouteDatas has not route.");
            return;
        }
        // 把要删除的route加入到vpn中。
        vrf.addKeyRefMos(routeDatas);
        // 要先删除子对象後进行修改,添加变更对象。
        IMOChangeRecord<SrRoute> subChangeRecord = context.addDBChangeRecord(SrRoute.class);
        // 调用新增变更文件的删除。
        subChangeRecord.addDelete(routeDatas);
        // 再修改父
        IMOChangeRecord<L3vpnInstance> vrfChangedRcd = context.addDBChangeRecord(L3vpnInstance.class);
        // The modified field is named by the SrRoute class name, which lines up with routes being
        // attached through addKeyRefMos rather than a named field.
        vrfChangedRcd.addModify(vrf, Arrays.asList(SrRoute.class.getName()));
        // 再存储到对外的变更中去
        IMOChangeRecord<SrRoute> subDevChangeRecord = devCxt.addChangeRecord(SrRoute.class);
        // 调用新增变更文件的删除。
        subDevChangeRecord.addDelete(routeDatas);
        // 再修改父
        IMOChangeRecord<L3vpnInstance> vrfDevChangedRcd = devCxt.addChangeRecord( L3vpnInstance.class);
        // Mirrors the route deletion and the VRF modify into devCxt for the notification.
        vrfDevChangedRcd.addModify(vrf, Arrays.asList(SrRoute.class.getName()));
    }

    /**
     * Queues deletion of the static FRR entries that name ifm as master or slave in this VRF. It
     * records them on the database context and on devCxt.
     */
    private void addDeleteFrrDatas(Context context, L3vpnInstance vrf, 
            Interface ifm, Map<String, Collection<StaticFrr>> frrs, Context devCxt) {

        // Any null argument among ifm, vrf and context ends the call without recording anything.
        if (null == ifm || null == vrf || null == context)
        {
            logger.error("addDeleteRouteDatas ifm is null or vrf is null or ctx is null");
            return;
        }
        // 存放StaticFrr的容器
        Collection<StaticFrr> allFrr = new ArrayList<>();
        // 刚查询的所有StaticFrr存储容器
        if (!CollectionUtils.isEmpty(frrs))
        {
            // The frrs map holds rows found through both the master and the slave interface, so an
            // entry naming this interface on either side is picked up.
            String key = ifm.getDevID() + LINE + ifm.getVrID() + LINE + vrf.getVrfName() + LINE + ifm.getIfName();
            // 存在把存在的信息添加进去。
            if (frrs.containsKey(key))
            {
                // 所有StaticFrr数据添加进去
                allFrr.addAll(frrs.get(key));
            }
        }
        // vrf中已经存在的StaticFrr（防止不停的删除重复的创建）
        Collection<StaticFrr> existStaticFrrs = vrf.getStaticFrrs();
        // 判断删除的staticFrr集合中去掉vrf中存在的。
        if (!CollectionUtils.isEmpty(allFrr) && !CollectionUtils.isEmpty(existStaticFrrs))
        {
            // 将allFrr中属于vrf中存在的排除，那么这一部分将不进行删除。
            allFrr.removeAll(existStaticFrrs);
        }
        // 如果为空，直接退出。
        if (CollectionUtils.isEmpty(allFrr))
        {
            // Reached when nothing matched, or when every match was already attached to the VRF by
            // an earlier interface in the same loop.
            logger.info("VrfSapService processFRRWithDelete has not frr.");
            return;
        }
        // 把要删除的frr加入到vpn中。
        vrf.addStaticFrrs(allFrr);
        // 要先删除子对象後进行修改,添加变更对象。
        IMOChangeRecord<StaticFrr> subChangeRecord = context.addDBChangeRecord(StaticFrr.class);
        // 调用新增变更文件的删除。
        subChangeRecord.addDelete(allFrr);
        // 再修改父
        IMOChangeRecord<L3vpnInstance> pareChangeRecord = context.addDBChangeRecord(L3vpnInstance.class);
        // Child deletion first, then the parent modify on the staticFrrs field.
        pareChangeRecord.addModify(vrf, Arrays.asList("staticFrrs"));
        // 再存储到对外的变更中去
        IMOChangeRecord<StaticFrr> subDevChangeRecord = devCxt.addChangeRecord(StaticFrr.class);
        // 调用新增变更文件的删除。
        subDevChangeRecord.addDelete(allFrr);
        // 再修改父
        IMOChangeRecord<L3vpnInstance> pareDevChangeRecord = devCxt.addChangeRecord(L3vpnInstance.class);
        // Mirrors the FRR deletion and the VRF modify into devCxt for the notification.
        pareDevChangeRecord.addModify(vrf, Arrays.asList("staticFrrs"));
    }

    /**
     * Runs one batch query for static routes whose outgoing interface is one of the given
     * non-physical interfaces. It groups the rows by devID_vrID_vrfName_ifName.
     */
    private Map<String, Collection<SrRoute>> getRouteDatas(
            Collection<Interface> mos) {
        // 准备好返回结果集合。
        Map<String, Collection<SrRoute>> allRoute = new HashMap<>();
        // 临时变量不存储用于承载SrRoute的查询相关信息，供查询使用。
        Collection<SrRoute> routeIndexs = new ArrayList<>(mos.size());
        // Builds one route probe per interface, except for the physical interfaces skipped below.
        for (Interface ifm : mos)
        {
            // 跳过物理接口
            int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifm.getIfName());
            // The interface type is derived from the name alone; physical types get no probe, so
            // their routes never reach addDeleteRouteDatas.
            if (U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(type)){
                continue;
            }
            // 创建临时变量对象
            SrRoute route = new SrRoute();
            // 申请关键字对值进行赋值
            route.setDevID(ifm.getDevID());
            route.setVrID(ifm.getVrID());
            // Only devID, vrID and ifName are set; the query below restricts matching to exactly
            // these fields, so routes in every VRF are returned.
            route.setIfName(ifm.getIfName());
            // 添加到查询条件集合中。
            routeIndexs.add(route);
        }
        // 调用d对象
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // 构建需要进行查询的方法，进行多条件综合查询，非key因子不参与查询，要去除直接的影响
        String[] fieldNames = { "devID", "vrID", "ifName" };
        // A query failure is caught and logged below, so this method still returns a usable map.
        try
        {
            // 进行批量查询。
            Collection<SrRoute> masterList = dao.queryByFields(SrRoute.class, fieldNames, routeIndexs, false);
            // 条件过滤后，取出结果对象
            if (!CollectionUtils.isEmpty(masterList))
            {
                // Rows are grouped by their own VRF name, so callers can take the slice for one
                // VRF.
                for (SrRoute route : masterList)
                {
                    // 构造map的key
                    String key = route.getDevID() + LINE + route.getVrID() + LINE + route.getVrfName() + LINE + route.getIfName();
                    // 判断是否存在。
                    if (allRoute.containsKey(key))
                    {
                        // 存在则取出
                        Collection<SrRoute> datas = allRoute.get(key);
                        // 存储到对象中。
                        datas.add(route);
                    }
                    else
                    {
                        // 否则创建新对象存放。
                        Collection<SrRoute> datas = new ArrayList<SrRoute>();
                        datas.add(route);
                        // Groups are created lazily, so a key exists only when at least one route
                        // matched.
                        allRoute.put(key, datas);
                    }
                }
            }
        }
        catch (VMFException e)
        {
            // On failure the map stays empty and no route deletions are recorded for the whole
            // call.
            logger.error("VrfSapService getRouteDatas is fail: " + e);
        }
        // The map is never null, so callers can test containsKey without a null check.
        return  allRoute;
    }

    /**
     * Queries static FRR entries twice, first with the interfaces as master and then as slave, and
     * merges both results into one map keyed by VRF and interface name.
     */
    private Map<String, Collection<StaticFrr>> getFrrDatas(
            Collection<Interface> mos) {
        // 准备好返回结果集合。
        Map<String, Collection<StaticFrr>> allFrr = new HashMap<>();
        // 临时变量不存储用于承载StaticFrr的查询相关信息，供查询使用。
        Collection<StaticFrr> frrIndexs = new ArrayList<>(mos.size());
        // Builds the master-side probes, one per interface.
        for (Interface ifm : mos)
        {
            // 创建临时变量对象
            StaticFrr masterFrr = new StaticFrr();
            // 申请关键字对值进行赋值
            masterFrr.setDevID(ifm.getDevID());
            masterFrr.setVrID(ifm.getVrID());
            // Master-side probe: only the master interface name is set for matching.
            masterFrr.setIfNameMaster(ifm.getIfName());
            // 添加到查询条件集合中。
            frrIndexs.add(masterFrr);
        }
        // 调用d对象
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // 构建需要进行查询的方法，进行多条件综合查询，非key因子不参与查询，要去除直接的影响
        String[] fieldNames = { "devID", "vrID", "ifNameMaster" };
        // A failure here is logged, and the slave query below still runs.
        try
        {
            // 进行批量查询。
            Collection<StaticFrr> masterList = dao.queryByFields(StaticFrr.class, fieldNames, frrIndexs, false);
            // 条件过滤后，取出结果对象
            if (!CollectionUtils.isEmpty(masterList))
            {
                // Master rows are keyed by ifNameMaster. An entry with master "GE1" and slave
                // "GE2" therefore appears under the GE1 key here and under the GE2 key in the
                // slave pass.
                for (StaticFrr frr : masterList)
                {
                    // 构造map的key
                    String key = frr.getDevID() + LINE + frr.getVrID() + LINE + frr.getVrfName() + LINE + frr.getIfNameMaster();
                    // 判断是否存在。
                    if (allFrr.containsKey(key))
                    {
                        // 存在则取出
                        Collection<StaticFrr> datas = allFrr.get(key);
                        // 存储到对象中。
                        datas.add(frr);
                    }
                    else
                    {
                        // 否则创建新对象存放。
                        Collection<StaticFrr> datas = new ArrayList<StaticFrr>();
                        datas.add(frr);
                        allFrr.put(key, datas);
                    }
                }
            }
        }
        catch (VMFException e)
        {
            // A failed master query leaves only slave-side results in the map.
            logger.error("VrfSapService getFrrDatas is fail: " + e);
        }
        // 临时变量不存储用于承载StaticFrr的查询相关信息，供查询使用。
        Collection<StaticFrr> frrIndexLists = new ArrayList<>(mos.size());
        // Builds the slave-side probes, again one per interface.
        for (Interface ifm : mos)
        {
            // 创建临时变量对象
            StaticFrr slaveFrr = new StaticFrr();
            // 申请关键字对值进行赋值
            slaveFrr.setDevID(ifm.getDevID());
            slaveFrr.setVrID(ifm.getVrID());
            // Slave-side probe: the same interfaces are matched against ifNameSlave instead.
            slaveFrr.setIfNameSlave(ifm.getIfName());
            // 添加到查询条件集合中。
            frrIndexLists.add(slaveFrr);
        }
        // 构建需要进行查询的方法，进行多条件综合查询，非key因子不参与查询，要去除直接的影响
        fieldNames = new String[]{ "devID", "vrID", "ifNameSlave" };
        // Second query, against the slave interface field; a failure is logged in the catch below.
        try
        {
            // 进行批量查询。
            Collection<StaticFrr> slaveList = dao.queryByFields(StaticFrr.class, fieldNames, frrIndexLists, false);
            // 条件过滤后，取出结果对象
            if (!CollectionUtils.isEmpty(slaveList))
            {
                // Slave rows go into the same map, so a key may hold a mix of master-side and
                // slave-side rows.
                for (StaticFrr frr : slaveList)
                {
                    // 构造map的key
                    String key = frr.getDevID() + LINE + frr.getVrID() + LINE + frr.getVrfName() + LINE + frr.getIfNameSlave();
                    // 判断是否存在。
                    if (allFrr.containsKey(key))
                    {
                        // 存在则取出
                        Collection<StaticFrr> datas = allFrr.get(key);
                        // 存储到对象中。
                        datas.add(frr);
                    }
                    else
                    {
                        // 否则创建新对象存放。
                        Collection<StaticFrr> datas = new ArrayList<StaticFrr>();
                        datas.add(frr);
                        // Groups are created lazily, so a key exists only when at least one FRR
                        // entry matched on either side.
                        allFrr.put(key, datas);
                    }
                }
            }
        }
        catch (VMFException e)
        {
            // A failed slave query keeps whatever the master pass collected.
            logger.error("VrfSapService getFrrDatas is fail: " + e);
        }

        // The map is never null, so callers can test containsKey without a null check.
        return  allFrr;
    }

    /**
     * Builds a key-only binding row from ifm and the VRF name instead of loading it, then queues
     * it for deletion on both contexts.
     */
    private void deleteL3vpnIf(Context context, L3vpnInstance vrf,
            Interface ifm, Context devCxt) {
        
        // 构建一个L3vpnIf的集合。
        Collection<L3vpnIf> ifs = new ArrayList<>();
        // 构建L3vpnIf对象
        L3vpnIf vpnIf = new L3vpnIf();
        // 通过ifm对该L3vpnIf进行赋值操作。
        vpnIf.setDevID(ifm.getDevID());
        vpnIf.setVrID(ifm.getVrID());
        vpnIf.setVrfName(vrf.getVrfName());
        vpnIf.setIfName(ifm.getIfName());
        // The row holds only the four key fields, which is enough to identify the binding for
        // deletion.
        ifs.add(vpnIf);
        // 把ifm删除进去。
        vrf.addKeyRefMo(ifm);
        // The interface is attached as a key reference and the binding row is attached under
        // l3vpnIfs before the modify that names that field is recorded.
        vrf.addL3vpnIfs(ifs);
        // 要先删除子对象後进行修改,添加变更对象。
        IMOChangeRecord<L3vpnIf> subChangeRecord = context.addDBChangeRecord(L3vpnIf.class);
        // 调用新增变更文件的删除。
        subChangeRecord.addDelete(vpnIf);
        // 再修改父
        IMOChangeRecord<L3vpnInstance> pareChangeRecord = context.addDBChangeRecord(L3vpnInstance.class);
        // 调用修改方法把要删除的加入变更文件后改变可以
        pareChangeRecord.addModify(vrf, Arrays.asList("l3vpnIfs"));
        
        // 再存储到对外的变更中去
        // 要先删除子对象後进行修改,添加变更对象。
        IMOChangeRecord<L3vpnIf> subDevChangeRecord = devCxt.addChangeRecord(L3vpnIf.class);
        // 调用新增变更文件的删除。
        subDevChangeRecord.addDelete(vpnIf);
        // 再修改父
        IMOChangeRecord<L3vpnInstance> pareDevChangeRecord = devCxt.addChangeRecord(L3vpnInstance.class);
        // 调用修改方法把要删除的加入变更文件后改变可以
        pareDevChangeRecord.addModify(vrf, Arrays.asList("l3vpnIfs"));
    }

    /**
     * 根据<ifm,l3vpninstance>从dbd清理数据
     * @param context
     * @param vrf
     * @param ifm
     */
    @Override
    public void deleteVrfDatasByVPNAndIfm(Context context, L3vpnInstance vrf, Interface ifm) {
        // Unlike deleteVrfDatasByIfm, this path records only on the caller's context: it does no
        // merge, keeps no second context and publishes nothing.
        if (null == ifm || null == vrf || null == context)
        {
            // Any null argument stops the whole path before any query runs.
            logger.error("deleteVrfDatasByIfm ifm is null or vrf is null or ctx is null");
            return;
        }
        // 对静态路由表里用该接口的路由此删除接口
        processRouteWithDelete(context, vrf, ifm);
        // 对静态路由BFD表里用该接口的删除BFD配置。
        processFRRWithDelete(context, vrf, ifm);
        // 不是一键业务送过来的才去处理MvpnAps
        if(!"nemgr_webtrans".equals(System.getProperty("appName"))){
            // Skipped only when the system property appName equals "nemgr_webtrans"; an absent
            // property reads as null, fails the equality test, and the APS step runs.
            processMvpnApsWithDelete(context, vrf, ifm);
       }

    }

    /**
     * 判断组播VPN中是否存在该聚合接口
     * 
     * @param context
     * @param vrf
     * @param ifm
     */
    private void processMvpnApsWithDelete(Context context, L3vpnInstance vrf, Interface ifm) {
        // 创建临时数据库查询依赖
        Collection<MvpnAps> apsIndexs = new ArrayList<>();
        // Unlike getMvpnApsDatas, the probe also sets vrfName, and the query includes it, so only
        // this VRF's entries are returned.
        MvpnAps masterAps = new MvpnAps();
        masterAps.setDevID(ifm.getDevID());
        masterAps.setVrID(ifm.getVrID());
        masterAps.setVrfName(vrf.getVrfName());
        masterAps.setIfNameMaster(ifm.getIfName());
        apsIndexs.add(masterAps);
        // 调用d进行查询
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // 构建需要进行查询的方法，进行多条件综合查询，非key因子不参与查询，要去除直接的影响
        String[] fieldNames = { "devID", "vrID", "vrfName", "ifNameMaster" };
        // 创建返回结果集
        Collection<MvpnAps> allAps = new ArrayList<>();
        // A query failure is logged and leaves allAps empty, so the method then returns without
        // recording anything.
        try {
            // 进行批量查询。
            Collection<MvpnAps> masterList = dao.queryByFields(MvpnAps.class, fieldNames, apsIndexs, false);
            // 条件过滤后，取出结果对象
            if (!CollectionUtils.isEmpty(masterList)) {
                allAps.addAll(masterList);
            }
        } catch (VMFException e) {
            logger.error("VrfSapService processFRRWithDelete is fail: " + e);
        }
        // Entries already attached to this VRF are excluded, so calling again for the same VRF
        // object does not queue them twice.
        Collection<MvpnAps> existMvpnApss = vrf.getMvpnApss();
        if (!CollectionUtils.isEmpty(allAps) && !CollectionUtils.isEmpty(existMvpnApss)) {
            // 将allAps中属于vrf中存在的排除，那么这一部分将不进行删除。
            allAps.removeAll(existMvpnApss);
        }
        // 如果为空，直接退出。
        if (CollectionUtils.isEmpty(allAps)) {
            // Nothing to delete; the context is left unchanged.
            logger.info("VrfSapService processMvpnApsWithDelete has not aps.");
            return;
        }
        // 把要删除的MvpnAps加入到vpn中。
        vrf.addMvpnApss(allAps);
        // 要先删除子对象後进行修改,添加变更对象。
        IMOChangeRecord<MvpnAps> subChangeRecord = context.addDBChangeRecord(MvpnAps.class);
        // 调用新增变更文件的删除。
        subChangeRecord.addDelete(allAps);
        // 再修改父
        IMOChangeRecord<L3vpnInstance> pareChangeRecord = context.addDBChangeRecord(L3vpnInstance.class);
        // 调用修改方法把要删除的加入变更文件后改变可以
        pareChangeRecord.addModify(vrf, Arrays.asList("mvpnApss"));
    }

    /**
     * 判断静态路由表里是否存在该接口，LoopBack接口存在静态路由时记录错误结果并返回
     * @param context
     * @param vrf
     * @param ifm
     */
    private void processRouteWithDelete(Context context, L3vpnInstance vrf, Interface ifm) {
        // 创建临时数据库查询依赖
        Collection<SrRoute> routeIndexs = new ArrayList<>();
        // 赋值key
        SrRoute route = new SrRoute();
        // The probe carries VRF and interface, so only routes of this VRF that leave through ifm
        // are matched.
        route.setDevID(ifm.getDevID());
        route.setVrID(ifm.getVrID());
        route.setVrfName(vrf.getVrfName());
        route.setIfName(ifm.getIfName());
        // 添加到集合中。
        routeIndexs.add(route);

        // 调用d进行查询
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // 构建需要进行查询的方法，进行多条件综合查询
        String[] fieldNames = { "devID", "vrID", "vrfName", "ifName" };
        // 创建返回结果集
        Collection<SrRoute> allRoute = new ArrayList<>();
        // A query failure is logged and leaves allRoute empty, so the method then returns without
        // recording anything.
        try {
            // 进行批量查询。
            Collection<SrRoute> masterList = dao.queryByFields(SrRoute.class, fieldNames, routeIndexs, false);
            // 条件过滤后，取出结果对象
            if (!CollectionUtils.isEmpty(masterList)) {
                // 处理环回线接口，有则直接返回，错误为VPN和静态路由的接口同时配置是冲突的
                if (!StringUtil.isEmpty(ifm.getIfName()) && ifm.getIfName().startsWith("LoopBack")) {
                    // For a name starting with "LoopBack", any matching route makes the method add
                    // an error result for the VRF and return before any deletion is queued.
                    ErrorInfo errorInfo = new ErrorInfo();
                    errorInfo.setErrorCode(603980423);
                    context.addMoOperResult(vrf, errorInfo);
                    return;
                }
                // Every other interface has its matching routes collected for deletion.
                allRoute.addAll(masterList);
            }
        } catch (VMFException e) {
            logger.error("VrfSapService processRouteWithDelete is fail: " + e);
        }
        // Routes already attached to the VRF are removed from the batch; this comparison runs
        // before the interface name is rewritten below.
        Collection<SrRoute> existSrRoutes = vrf.getKeyRefMos(SrRoute.class);
        // 判断删除的SrRoute集合中去掉vrf中存在的
        if (!CollectionUtils.isEmpty(allRoute) && !CollectionUtils.isEmpty(existSrRoutes)) {
            // 将allRoute中属于vrf中存在的排除
            allRoute.removeAll(existSrRoutes);
        }
        // 如果为空，直接退出。
        if (CollectionUtils.isEmpty(allRoute)) {
            // Nothing to delete; the context is left unchanged.
            logger.info("VrfSapService processRouteWithDelete has not route.");
            return;
        }
        // 将路由的出接口置为无效接口
        for (SrRoute staticRoute : allRoute) {
            // The loaded route objects are changed in place, so the objects queued for deletion,
            // and attached to the VRF, carry this name instead of ifm's name.
            staticRoute.setIfName(DEFAULT_SR_IFNAME);
        }
        // 把要删除的route加入到vpn中。
        vrf.addKeyRefMos(allRoute);
        // 先删除子对象
        IMOChangeRecord<SrRoute> subChangeRecord = context.addDBChangeRecord(SrRoute.class);
        // 调用新增变更文件的删除。
        subChangeRecord.addDelete(allRoute);
        // 再修改父
        IMOChangeRecord<L3vpnInstance> vrfChangedRcd = context.addDBChangeRecord(L3vpnInstance.class);
        // The parent modify again names the field by the SrRoute class name, matching the
        // addKeyRefMos attachment.
        vrfChangedRcd.addModify(vrf, Arrays.asList(SrRoute.class.getName()));

    }

    /**
     * Checks whether any static FRR entry in this VRF names ifm as its master or slave interface.
     * If one does, it adds an error result for the VRF to the context and deletes nothing.
     */
    private void processFRRWithDelete(Context context, L3vpnInstance vrf, Interface ifm) {
        // 创建临时，准备数据库查询依赖
        Collection<StaticFrr> frrIndexs = new ArrayList<>();
        // 创建临时变量对象,主
        StaticFrr masterFrr = new StaticFrr();
        // 申请关键字对值进行赋值
        masterFrr.setDevID(ifm.getDevID());
        masterFrr.setVrID(ifm.getVrID());
        masterFrr.setVrfName(vrf.getVrfName());
        // Master-side probe, limited to this VRF.
        masterFrr.setIfNameMaster(ifm.getIfName());
        // 添加到集合中。
        frrIndexs.add(masterFrr);
        // 调用d进行查询
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // 构建需要进行查询的方法，进行多条件综合查询
        String[] fieldNames = { "devID", "vrID", "vrfName", "ifNameMaster" };
        // 创建返回结果集,主从模式
        Collection<StaticFrr> allFrr = new ArrayList<>();
        // A failure is logged, and the slave query still runs.
        try {
            // 进行批量查询。
            Collection<StaticFrr> masterList = dao.queryByFields(StaticFrr.class, fieldNames, frrIndexs, false);
            // 条件过滤后，取出结果对象
            if (!CollectionUtils.isEmpty(masterList)) {
                // Master-side matches are collected first.
                allFrr.addAll(masterList);
            }
        } catch (VMFException e) {
            // The exception is passed as an argument to the log call.
            logger.error("VrfSapService processFRRWithDelete is fail: {}", e);// NOSONAR
        }
        // 创建临时变量,从接口
        // 创建临时，准备数据库查询依赖
        Collection<StaticFrr> frrIndexLists = new ArrayList<>();
        // 创建临时变量对象
        StaticFrr slaveFrr = new StaticFrr();
        // 申请关键字对值进行赋值
        slaveFrr.setDevID(ifm.getDevID());
        slaveFrr.setVrID(ifm.getVrID());
        slaveFrr.setVrfName(vrf.getVrfName());
        // Slave-side probe for the same VRF and interface.
        slaveFrr.setIfNameSlave(ifm.getIfName());
        // 添加到集合中。
        frrIndexLists.add(slaveFrr);
        // 构建需要进行查询的方法，进行多条件综合查询
        fieldNames = new String[] { "devID", "vrID", "vrfName", "ifNameSlave" };
        // The slave query runs even if the master query failed.
        try {
            // 进行批量查询。
            Collection<StaticFrr> slaveList = dao.queryByFields(StaticFrr.class, fieldNames, frrIndexLists, false);
            // 条件过滤后，取出结果对象
            if (!CollectionUtils.isEmpty(slaveList)) {
                // An entry naming ifm as both master and slave is added twice here; removeAll
                // below drops every copy if it is already attached.
                allFrr.addAll(slaveList);
            }
        } catch (VMFException e) {
            logger.error("VrfSapService processFRRWithDelete is fail: {}", e);// NOSONAR
        }
        // 获取vrf中已经存在的静态bfd
        Collection<StaticFrr> existStaticFrrs = vrf.getStaticFrrs();
        // 判断删除的staticFrr集合中去掉vrf中存在的
        if (!CollectionUtils.isEmpty(allFrr) && !CollectionUtils.isEmpty(existStaticFrrs)) {
            // 将allFrr中属于vrf中存在的排除，那么这一部分将不进行删除
            allFrr.removeAll(existStaticFrrs);
        }
        // 如果为空，直接退出。
        if (CollectionUtils.isEmpty(allFrr)) {
            // No dependent FRR entry, so the interface does not block the operation.
            logger.info("VrfSapService processFRRWithDelete has not frr.");
            return;
        }
        // 存在静态BFD对接口有依赖不能删除
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.setErrorCode(603980445);
        // The error result is attached to the VRF object in the context; callers read it from
        // there, since this method returns normally.
        context.addMoOperResult(vrf, errorInfo);
    }

    /**
     *   要删除的vpn tunnel存在静态BFD依赖时先删除静态BFD
     *   再走正常流程
     * @param context
     * @param vrf
     */
    public void deleteTunnelFormPeer(Context context,  L3vpnInstance vrf){
        // Both arguments are used below, so either one being null ends the call.
        if(null == vrf || null == context){
           logger.error("deleteTunnelFormPeer vrf is null or ctx is null");
           return;
        }	
	
	      //获取所有删除的tunnel
        IMOChangeRecord<?> tunnelRecord =  context.getChangeRecord(VpnTunnel.class);
        // The deleted tunnels are read from the context's VpnTunnel change record, so this has to
        // run after those deletions are recorded on the same context.
        Set<?>  delTunnel =  tunnelRecord.getDeletes();
        // No deleted tunnels means there is nothing to check for FRR dependencies.
        if(CollectionUtils.isEmpty(delTunnel)){
          	return;
        }
       
        // The HashSet removes tunnels that are equal under VpnTunnel.equals before the probes are
        // built.
        Set<VpnTunnel> delTunnels = new HashSet<>();
        VpnTunnel vpnTunnel = null;
        // Keeps only VpnTunnel entries that have a VRF name and a device ID and that match this
        // VRF's name and device; vrID is not compared.
        for(Object obj : delTunnel){
          	if(!(obj instanceof VpnTunnel)){
          	    continue;
          	}
          	vpnTunnel = (VpnTunnel)obj;
          	if(StringUtil.isEmpty(vpnTunnel.getVrfName())){
          	    continue;
          	}
          	// devID is null-checked before equals; the VRF name was already checked for emptiness
          	// above.
          	if((null == vpnTunnel.getDevID()) || !vpnTunnel.getVrfName().equals(vrf.getVrfName()) 
          	                || !vpnTunnel.getDevID().equals(vrf.getDevID())){
          	    continue;
          	}
          	delTunnels.add(vpnTunnel);
        }
	
          //没有需要删除的tunnel
        if(CollectionUtils.isEmpty(delTunnels)){
          	// None of the deleted tunnels belong to this VRF on this device.
          	return;
        }
        
        // 创建临时，准备数据库查询依赖 主备接口
        Collection<StaticFrr> frrIndexs = new ArrayList<>(delTunnels.size());
        // 创建临时变量对象,主
        for(VpnTunnel  vpnTunnelElse : delTunnels){
          	// The same filter is repeated, with one more rule: tunnels without a name are skipped,
          	// because the name is used as the FRR interface name.
          	if(StringUtil.isEmpty(vpnTunnelElse.getVrfName())){
          	    continue;
          	}
          	if(StringUtil.isEmpty(vpnTunnelElse.getTunnelName())){
          	    continue;
          	}
          	if((null == vpnTunnelElse.getDevID()) || !vpnTunnelElse.getVrfName().equals(vrf.getVrfName()) 
          	                || !vpnTunnelElse.getDevID().equals(vrf.getDevID())){
          	    continue;
          	}
          	
          	StaticFrr masterFrr = new StaticFrr();
          	// 申请关键字对值进行赋值
          	masterFrr.setDevID(vpnTunnelElse.getDevID());
          	masterFrr.setVrID(vpnTunnelElse.getVrID());
          	masterFrr.setVrfName(vpnTunnelElse.getVrfName());
          	// The tunnel name is matched against the FRR master interface.
          	masterFrr.setIfNameMaster(vpnTunnelElse.getTunnelName());
          	// 添加到集合中。
          	frrIndexs.add(masterFrr);
        }
      	
        // 调用d进行查询
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // 构建需要进行查询的方法，进行多条件综合查询
        String[] fieldNames = { "devID", "vrID", "vrfName", "ifNameMaster" };
        // 创建返回结果集,主从模式
        Collection<StaticFrr> allFrr = new ArrayList<>();
        // A master-side failure is logged, and the slave pass still runs.
        try {
            // 进行批量查询。
            Collection<StaticFrr> masterList = dao.queryByFields(StaticFrr.class, fieldNames, frrIndexs, false);
            // 条件过滤后，取出结果对象
            if (!CollectionUtils.isEmpty(masterList)) {
                // Master-side matches are collected first.
                allFrr.addAll(masterList);
            }
        } catch (VMFException e) {
            // The exception is logged, and allFrr keeps whatever was collected.
            logger.error("VrfSapService deleteTunnelFormPeer is fail: " + e);
        }
        
        // 创建临时变量,从接口
        // 创建临时，准备数据库查询依赖
        Collection<StaticFrr> frrIndexLists = new ArrayList<>(delTunnels.size());
        // 创建临时变量对象
        for(VpnTunnel  vpnTunnelElse : delTunnels){
            // Second pass over the same tunnels with the same filter, this time building
            // slave-side probes.
            if(StringUtil.isEmpty(vpnTunnelElse.getVrfName())){
                continue;
            }
            if(StringUtil.isEmpty(vpnTunnelElse.getTunnelName())){
                continue;
            }
            if((null == vpnTunnelElse.getDevID()) || !vpnTunnelElse.getVrfName().equals(vrf.getVrfName()) 
                            || !vpnTunnelElse.getDevID().equals(vrf.getDevID())){
                continue;
            }
          	
            StaticFrr slaveFrr = new StaticFrr();
            // 申请关键字对值进行赋值
            slaveFrr.setDevID(vpnTunnelElse.getDevID());
            slaveFrr.setVrID(vpnTunnelElse.getVrID());
            slaveFrr.setVrfName(vpnTunnelElse.getVrfName());
            // The tunnel name is matched against the FRR slave interface.
            slaveFrr.setIfNameSlave(vpnTunnelElse.getTunnelName());
            // 添加到集合中。
            frrIndexLists.add(slaveFrr);
        }
      	    
        // 构建需要进行查询的方法，进行多条件综合查询
        fieldNames = new String[] { "devID", "vrID", "vrfName", "ifNameSlave" };
        // The slave query runs even if the master query failed.
        try {
            // 进行批量查询。
            Collection<StaticFrr> slaveList = dao.queryByFields(StaticFrr.class, fieldNames, frrIndexLists, false);
            // 条件过滤后，取出结果对象
            if (!CollectionUtils.isEmpty(slaveList)) {
                // Entries found on both sides appear twice; removeAll below treats duplicates
                // alike.
                allFrr.addAll(slaveList);
            }
        } catch (VMFException e) {
            // The exception is logged, and allFrr keeps whatever was collected.
            logger.error("VrfSapService deleteTunnelFormPeer is fail: " + e);
        }
        // 获取vrf中已经存在的静态bfd
        Collection<StaticFrr> existStaticFrrs = vrf.getStaticFrrs();
        // 判断删除的staticFrr集合中去掉vrf中存在的
        if (!CollectionUtils.isEmpty(allFrr) && !CollectionUtils.isEmpty(existStaticFrrs)) {
            // 将allFrr中属于vrf中存在的排除，那么这一部分将不进行删除
            allFrr.removeAll(existStaticFrrs);
        }
        // 如果为空，直接退出。
        if (CollectionUtils.isEmpty(allFrr)) {
            // The VRF object is appended to the log text through its string form.
            logger.info("VrfSapService deleteTunnelFormPeer has not frr. vpn : " + vrf);
            // No FRR entry depends on the deleted tunnels, so nothing is queued.
            return;
        }
        // 存在静态BFD对接口有依赖需要先删除静态BFD，再走正常流程
        vrf.addStaticFrrs(allFrr);
        // 先删除静态BFD
        IMOChangeRecord<StaticFrr> subChangeRecord = context.addDBChangeRecord(StaticFrr.class);
        // 调用新增变更文件的删除。
        subChangeRecord.addDelete(allFrr);
        // 再修改父
        IMOChangeRecord<L3vpnInstance> pareChangeRecord = context.addDBChangeRecord(L3vpnInstance.class);
        // Unlike processFRRWithDelete, the entries found are queued for deletion instead of
        // raising an error. The deletion and the staticFrrs modify go only to the database change
        // records of the caller's context.
        pareChangeRecord.addModify(vrf, Arrays.asList("staticFrrs"));
    }
}
