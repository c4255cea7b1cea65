package com.huawei.vmf.adapter.mpls.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.sync.IMplsSyncHandlerExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.device.DeviceAccessorFactory;
import com.huawei.vmf.adapter.framework.device.INetconfPoller;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsTeSite;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.OspfTE;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.P2mpLeafList;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.P2mpTeTemplate;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpInterface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeRemoteTnlLabel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelStatistic;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.AssociateTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.BiStaticCrLspStateInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.IsisTE;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpInstance;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpPeerNStatist;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.Ring;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.service.TargetType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 本文件存放MPLS特性的同步处理实现类
 * 功能描述：处理MPLS特性的全量和增量的DAO回调接口
 */

public class MplsSyncHandler extends AbstractFeatureSyncHandler
{

    /**
     * 日志记录器
     */
    private Logger logger = LoggerFactory.getLogger(MplsSyncHandler.class);
    /**
     * Top-level MO classes for this feature, filled once in the constructor; being a
     * LinkedHashSet, iteration follows the order of the add calls, and getTopMoClasses hands out
     * this same instance rather than a copy.
     */
    private LinkedHashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet();

    /**
     * 构造函数
     */
    public MplsSyncHandler()
    {
        // These eighteen classes are registered on every deployment; only the branch below varies
        // with the application name.
        this.moTypes.add(ExplicitPath.class);
        this.moTypes.add(IsisTE.class);
        this.moTypes.add(LdpInstance.class);
        this.moTypes.add(StaticLsp.class);
        this.moTypes.add(MplsCommonCfg.class);
        this.moTypes.add(MplsInterface.class);
        this.moTypes.add(MplsTeSite.class);
        this.moTypes.add(OspfTE.class);
        this.moTypes.add(RsvpInterface.class);
        this.moTypes.add(ReverseRsvpTeLsp.class);
        this.moTypes.add(RsvpTeTunnel.class);
        this.moTypes.add(TeLink.class);
        this.moTypes.add(BiStaticCrLspStateInfo.class);
        this.moTypes.add(MplsRing.class);
        this.moTypes.add(Ring.class);
        this.moTypes.add(StaticTunnel.class);
        this.moTypes.add(TunnelStatistic.class);

        this.moTypes.add(PtnTunnelGroup.class);

        // The two checks read different sources: the first reads the appName JVM system property,
        // the second the VmfCommonContants.APP_NAME constant. When the property matches, two extra
        // classes are added; otherwise the three classes below are added unless APP_NAME equals
        // the other literal, in which case nothing more is added.
        if ("nemgr_v8ptn".equals(System.getProperty("appName")))
        {
            this.moTypes.add(LdpPeerNStatist.class);
            this.moTypes.add(SrTeRemoteTnlLabel.class);
        }
        else if (!"nemgr_v8trans".equals(VmfCommonContants.APP_NAME))
        {
            this.moTypes.add(AssociateTunnelGroup.class);
            this.moTypes.add(P2mpLeafList.class);
            this.moTypes.add(P2mpTeTemplate.class);
        }

    }

    /**
     * 获取MPLS特性名称
     * 
     * @return 特性名称
     */
    public FeatureName getFeatureName()
    {
        // FeatureName.MPLS is also the feature key this class passes when it adds device query
        // attributes.
        return FeatureName.MPLS;
    }

    /**
     * 从设备查询TE链路，若DB中存在该链路，则扣除DB中未下发静态隧道的CIR后得到BC0可用带宽
     * 
     * @param mo 查询条件TE链路
     * @return 带可用带宽的TE链路，查询不到时返回null
     */
    public TeLink getTeIfBc0AvailableBw(TeLink mo)
    {
        // A null condition yields null before any device or DB work is done.
        if (null == mo)
        {
            return null;
        }
        // A fresh DefaultMOService and query context are built on each call, so separate calls
        // share no poll state.
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(mo.getDevID());
        // The query template carries only devID, vrID and interfaceName, so the device returns the
        // TE link for that one interface rather than reusing the caller's other field values.
        TeLink temp = new TeLink();
        AsnTranslatorUtil.copyDevAndVrId(mo, temp);
        temp.setInterfaceName(mo.getInterfaceName());
        queryContext.addQueryAttributes(FeatureName.MPLS, temp, null);
        pollService.addQueryJob(queryContext);
        try
        {
            // A poll failure is only logged at debug level; execution continues and reads whatever
            // the query context holds, which leads to a null return when nothing was collected.
            pollService.poll();
        } catch (VMFException e)
        {
            logger.debug("MplsDevDao.getTeIfBc0AvailableBw query Telink from device error");
        }
        QuerySchemaTranslatorContext querydContext = pollService.getQueryContext(mo.getDevID());
        Collection<TeLink> teLinks = querydContext.getQueryResult(TeLink.class);

        // No TE link on the device means there is nothing to adjust, so null is returned and
        // callers keep their current value.
        if (CollectionUtils.isEmpty(teLinks))
        {
            return null;
        }
        Collection<TeLink> teLinkFromDB = null;
        try
        {
            // The device results themselves are the keys for the DB lookup; if this query throws,
            // teLinkFromDB stays null and the first device link is returned without any deduction.
            teLinkFromDB = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByKey(TeLink.class, teLinks, true);
        } catch (VMFException e)
        {
            logger.debug("MplsDevDao.getTeIfBc0AvailableBw query TeLink from DB error");
        }
        if (!CollectionUtils.isEmpty(teLinkFromDB))
        {
            // DB中存在该TE链路时，查询经过该接口的静态隧道
            final String[] fieldNames = new String[] { "devID", "vrID", "incomingIfName", "outgoingIfName" };
            // The return at the end of the loop body means only the first link in the device
            // results is adjusted and returned.
            for (final TeLink link : teLinks)
            {
                StaticTunnel staticTunnelIncomingIf = new StaticTunnel();
                AsnTranslatorUtil.copyDevAndVrId(link, staticTunnelIncomingIf);
                staticTunnelIncomingIf.setIncomingIfName(link.getInterfaceName());
                staticTunnelIncomingIf.setOutgoingIfName("--");
                StaticTunnel staticTunnelOutgoingIf = new StaticTunnel();
                AsnTranslatorUtil.copyDevAndVrId(link, staticTunnelOutgoingIf);
                staticTunnelOutgoingIf.setOutgoingIfName(link.getInterfaceName());
                staticTunnelOutgoingIf.setIncomingIfName("--");
                Collection<StaticTunnel> staticTunnels = null;
                try
                {
                    // The last argument passed is false, unlike the DB TE link lookup above, which
                    // passes true.
                    staticTunnels = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByFields(StaticTunnel.class, fieldNames, Arrays.asList(staticTunnelIncomingIf, staticTunnelOutgoingIf), false);
                } catch (VMFException e)
                {
                    logger.debug("MplsDevDao.getTeIfBc0AvailableBw query StaticTunnel from DB error");
                }
                if (!CollectionUtils.isEmpty(staticTunnels))
                {
                    // Deduction example: device available bandwidth 1000, two undeployed tunnels
                    // with CIR 200 and 300, and one deployed tunnel with CIR 400 give 1000 - 200 -
                    // 300 = 500; the deployed tunnel is skipped.
                    for (final StaticTunnel tunnel : staticTunnels)
                    {
                        // 未下发
                        if (!tunnel.isDeployed() && null != link.getTeIfBc0AvailableBw())
                        {
                            long avaliableBw = link.getTeIfBc0AvailableBw();
                            // A tunnel without a CIR still passes the deployment check but
                            // subtracts nothing.
                            if (null != tunnel.getCir())
                            {
                                avaliableBw -= tunnel.getCir();
                            }
                            link.setTeIfBc0AvailableBw(avaliableBw);
                        }
                    }
                }
                // The object returned is the device query result, not the caller's mo; callers
                // copy its teIfBc0AvailableBw onto their own MO.
                return link;
            }
            return mo;
        }
        // The DB has no record of this link, so the device value is returned as reported, with no
        // tunnel deduction.
        return teLinks.iterator().next();
    }

    /**
     * 获取MPLS模块顶层MO清单
     * 
     * @return MplsMO顶层List
     */
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses()
    {
        // Returns the live set built in the constructor; any change a caller makes to it is seen
        // by later calls.
        return moTypes;
    }

    /**
     * 全量同步前处理
     * 
     * @param translationContext 翻译上下文
     * @throws VMFException VMF自定义异常
     */
    @Override
    protected void fullSyncPreProcess(final FullSyncTranslationContext translationContext) throws VMFException
    {
        // Order: base pre-processing, then the optional extension point, then TE link bandwidth,
        // then IGP metric clean-up; the extension point therefore sees the change records before
        // this class adjusts them.
        getLogger().warn("mpls full sync pre process begin.");
        super.fullSyncPreProcess(translationContext);
        getLogger().info("mpls full sync pre process fullSyncPreProcess.");
        Context ctx = translationContext.getContext();
        // The extension point service may be absent, in which case the MPLS steps run alone; when
        // it is registered, only its syncPreProcess is called during full sync.
        IMplsSyncHandlerExtPoint mplsSyncExtPoint = (IMplsSyncHandlerExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(IMplsSyncHandlerExtPoint.class);
        if (mplsSyncExtPoint != null)
        {
            mplsSyncExtPoint.syncPreProcess(ctx);
        }
        fullSyncTeLinkPreProcess(ctx);
        // 如果igpMetricType是relative，则删除absoluteIgpMetricValue字段的值，即absoluteIgpMetricValue=null；如果igpMetricType是absolute，则删除relativeIgpMetricValue字段的值，即relativeIgpMetricValue=null
        dealIgpMetricValue(ctx);
        getLogger().warn("mpls full sync pre process end.");
    }

    /**
     * 全量同步TeLink处理
     * 
     * @param context 上下文Context
     * @throws VMFException VMF自定义异常
     */
    private void fullSyncTeLinkPreProcess(final Context context) throws VMFException
    {
        // The TeLink change record is taken from the context so that modifies and creates gathered
        // by the base pre-processing can have their available bandwidth adjusted in place.
        IMOChangeRecord<TeLink> teLinkChangeRecord = context.addChangeRecord(TeLink.class);
        Set<TeLink> teLinkModifys = teLinkChangeRecord.getModifies();
        // Undeployed static tunnels are loaded once for the whole modify set and reused for every
        // link, not queried per link; a VMFException here aborts the full sync pre-processing.
        Collection<StaticTunnel> staticTunnelsForModify = getStaticTunnelFromDB(teLinkModifys);
        for (TeLink teLink : teLinkModifys)
        {
            // Null entries in the modify set are skipped, since both interface matching and
            // addModify need an MO.
            if (null == teLink)
            {
                continue;
            }
            // Only links whose BC0 bandwidth or BC0 available bandwidth changed are recomputed;
            // other modifies keep their values and get no extra property item.
            if (!teLinkChangeRecord.isModified(teLink, "teIfBc0bandwidth") && !teLinkChangeRecord.isModified(teLink, "teIfBc0AvailableBw"))
            {
                continue;
            }
            for (final StaticTunnel tunnel : staticTunnelsForModify)
            {
                if (null == tunnel)
                {
                    continue;
                }
                String interfaceName = teLink.getInterfaceName();
                // A tunnel counts when either its incoming or outgoing interface is this link's
                // interface; a null interface name or a null available bandwidth leaves the link
                // untouched. Example: available 1000, matching tunnels with CIR 100 and 50 give
                // 850.
                if ((null != interfaceName) && (interfaceName.equals(tunnel.getIncomingIfName()) || interfaceName.equals(tunnel.getOutgoingIfName())) && (null != teLink.getTeIfBc0AvailableBw()))
                {
                    teLink.setTeIfBc0AvailableBw(getTeIfBc0AvailableBw(teLink, tunnel));
                }
            }
            // teIfBc0AvailableBw is added to the link's modify items even when no tunnel matched,
            // so the value computed by sync is written out for every link that passed the
            // bandwidth check.
            context.addChangeRecord(TeLink.class).addModify(teLink, new PropertyChangeItem("teIfBc0AvailableBw"));

        }

        Set<TeLink> teLinkCreates = teLinkChangeRecord.getCreates();
        // Created links get their own tunnel query, again built from the devID and vrID of the
        // first link in the set.
        Collection<StaticTunnel> staticTunnelsForCreate = getStaticTunnelFromDB(teLinkCreates);
        for (TeLink teLink : teLinkCreates)
        {
            // Only links the record still reports as created are processed; creates are not given
            // an extra modify item, since the whole MO is written on create.
            if (!teLinkChangeRecord.isCreated(teLink))
            {
                continue;
            }
            for (final StaticTunnel tunnel : staticTunnelsForCreate)
            {
                // The helper checks the interface match itself, so every undeployed tunnel can be
                // passed; non-matching tunnels leave the value as it is.
                teLink.setTeIfBc0AvailableBw(getTeIfBc0AvailableBw(teLink, tunnel));
            }
        }
    }

    /**
     * 隧道经过该TE链路的接口时，从链路可用带宽中扣除隧道的CIR
     * 
     * @param teLink TE链路
     * @param tunnel 静态隧道
     * @return 扣除后的可用带宽
     */
    private Long getTeIfBc0AvailableBw(TeLink teLink, final StaticTunnel tunnel)
    {
        // With a null link there is no bandwidth to deduct from, so null is returned.
        if (null == teLink)
        {
            return null;
        }
        Long avaliableBw = teLink.getTeIfBc0AvailableBw();
        String interfaceName = teLink.getInterfaceName();
        // Objects.equals is used, so a link and a tunnel that both have a null interface name
        // count as a match here; the modify path above excludes null names before calling, the
        // create path does not.
        if ((null != tunnel) && (Objects.equals(interfaceName, tunnel.getIncomingIfName()) || Objects.equals(interfaceName, tunnel.getOutgoingIfName())) && (null != teLink.getTeIfBc0AvailableBw()))
        {
            // Example: available 600 and a matching tunnel with CIR 250 return 350; a null CIR, a
            // non-matching tunnel or a null available value return the link's value unchanged.
            if (null != tunnel.getCir())
            {
                avaliableBw = avaliableBw - tunnel.getCir();
            }
        }
        return avaliableBw;
    }

    /**
     * 增量同步TeLink处理
     * 
     * @param context 上下文Context
     */
    private void incSyncTeLinkPreProcess(final Context context)
    {
        // The TeLink change record is fetched three times in this method through
        // addChangeRecord(TeLink.class); every loop below works on what that call returns.
        IMOChangeRecord<TeLink> teLinkMofigyRecord = context.addChangeRecord(TeLink.class);
        for (TeLink teLink : teLinkMofigyRecord.getModifies())
        {
            // The first chain checks max reservable bandwidth, BC0 bandwidth and BC0 available
            // bandwidth in that order, and at most one of them triggers a device re-query per
            // link.
            if (teLinkMofigyRecord.isModified(teLink, "teIfMaxreservablebandwidth"))
            {
                // Each re-query goes to the device and the DB through getTeIfBc0AvailableBw; when
                // it finds nothing the link keeps its synced value and no modify item is added.
                TeLink link = getTeIfBc0AvailableBw(teLink);
                if (null != link)
                {
                    teLink.setTeIfBc0AvailableBw(link.getTeIfBc0AvailableBw());
                    context.addChangeRecord(TeLink.class).addModify(teLink, new PropertyChangeItem("teIfBc0AvailableBw"));
                }
            }
            else if (teLinkMofigyRecord.isModified(teLink, "teIfBc0bandwidth"))
            {
                TeLink link = getTeIfBc0AvailableBw(teLink);
                if (null != link)
                {
                    teLink.setTeIfBc0AvailableBw(link.getTeIfBc0AvailableBw());
                    context.addChangeRecord(TeLink.class).addModify(teLink, new PropertyChangeItem("teIfBc0AvailableBw"));
                }
            }
            else if (teLinkMofigyRecord.isModified(teLink, "teIfBc0AvailableBw"))
            {
                TeLink link = getTeIfBc0AvailableBw(teLink);
                if (null != link)
                {
                    teLink.setTeIfBc0AvailableBw(link.getTeIfBc0AvailableBw());
                    context.addChangeRecord(TeLink.class).addModify(teLink, new PropertyChangeItem("teIfBc0AvailableBw"));
                }
            }
            // This second chain is independent of the first, so a link whose percentages and
            // bandwidth both changed is re-queried from the device twice, and the second result is
            // the one kept.
            if (teLinkMofigyRecord.isModified(teLink, "teIfDynMaxBwPercent"))
            {
                TeLink link = getTeIfBc0AvailableBw(teLink);
                if (null != link)
                {
                    teLink.setTeIfBc0AvailableBw(link.getTeIfBc0AvailableBw());
                    context.addChangeRecord(TeLink.class).addModify(teLink, new PropertyChangeItem("teIfBc0AvailableBw"));
                }
            }
            else if (teLinkMofigyRecord.isModified(teLink, "teIfDynBc0BwPercent"))
            {
                TeLink link = getTeIfBc0AvailableBw(teLink);
                if (null != link)
                {
                    teLink.setTeIfBc0AvailableBw(link.getTeIfBc0AvailableBw());
                    context.addChangeRecord(TeLink.class).addModify(teLink, new PropertyChangeItem("teIfBc0AvailableBw"));
                }
            }
        }

        IMOChangeRecord<TeLink> teLinkCreateRecord = context.addChangeRecord(TeLink.class);
        for (TeLink teLink : teLinkCreateRecord.getCreates())
        {
            // A created link gets its available bandwidth from the device where found, but no
            // modify item, because the create already carries the whole MO.
            if (teLinkCreateRecord.isCreated(teLink))
            {
                TeLink link = getTeIfBc0AvailableBw(teLink);
                if (null != link)
                {
                    teLink.setTeIfBc0AvailableBw(link.getTeIfBc0AvailableBw());
                }
                // 新增TE链路时，在对应接口上置mplsTEEnable为true
                MplsInterface mpls = new MplsInterface();
                mpls.setDevID(teLink.getDevID());
                mpls.setVrID(teLink.getVrID());
                mpls.setInterfaceName(teLink.getInterfaceName());
                mpls.setMplsTEEnable(true);
                context.addChangeRecord(MplsInterface.class).addModify(mpls, new PropertyChangeItem("mplsTEEnable"));
            }
        }

        IMOChangeRecord<TeLink> teLinkDelRecord = context.addChangeRecord(TeLink.class);
        for (TeLink teLink : teLinkDelRecord.getDeletes())
        {
            // For each TE link still marked deleted, the same key-only interface is recorded with
            // mplsTEEnable false.
            if (teLinkDelRecord.isDeleted(teLink))
            {
                MplsInterface mpls = new MplsInterface();
                mpls.setDevID(teLink.getDevID());
                mpls.setVrID(teLink.getVrID());
                mpls.setInterfaceName(teLink.getInterfaceName());
                mpls.setMplsTEEnable(false);
                context.addChangeRecord(MplsInterface.class).addModify(mpls, new PropertyChangeItem("mplsTEEnable"));
            }
        }

        // 接口删除时，同时删除该接口上的TE链路
        IMOChangeRecord<MplsInterface> mplsInterfaceRec = context.getChangeRecord(MplsInterface.class);

        // The TE link deletes added here come after the delete loop above has run, so they do not
        // produce an mplsTEEnable false modify for the interface being deleted.
        for (MplsInterface mpls : mplsInterfaceRec.getDeletes())
        {
            TeLink link = new TeLink();
            link.setDevID(mpls.getDevID());
            link.setVrID(mpls.getVrID());
            link.setInterfaceName(mpls.getInterfaceName());
            // The delete carries only devID, vrID and interfaceName, which are the fields set on
            // it.
            teLinkCreateRecord.addDelete(link);
        }
    }

    /**
     * 从DB中查询与TE链路同设备、未下发的静态隧道
     * 
     * @param teLinkMos TE链路集合
     * @return Collection<StaticTunnel> 静态隧道集合
     * @throws VMFException VMF自定义异常
     */
    private Collection<StaticTunnel> getStaticTunnelFromDB(final Set<TeLink> teLinkMos) throws VMFException
    {
        // CollectionUtils.isEmpty also covers null, so a null or empty set returns an immutable
        // empty list without touching the DB.
        if (CollectionUtils.isEmpty(teLinkMos))
        {
            return Collections.emptyList();
        }
        // Only the first link's devID and vrID build the condition, so tunnels on other devices in
        // the same set are not returned; callers pass sets taken from one context's change record.
        TeLink teLink = teLinkMos.iterator().next();
        final String[] fieldNames = new String[] { "devID", "vrID", "deployStatus" };
        StaticTunnel condition = new StaticTunnel();
        AsnTranslatorUtil.copyDevAndVrId(teLink, condition);
        // deployStatus equal to 0 is the value matched as the undeployed state; the query matches
        // on devID, vrID and that status, not on interface names, which callers check afterwards.
        condition.setDeployStatus(0);
        return DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByFields(StaticTunnel.class, fieldNames, Arrays.asList(condition), false);
    }

    /**
     * 对增量同步中新建的RSVP TE隧道，从设备查询其运行状态
     * 
     * @param incrSyncContext 增量同步上下文
     * @throws VMFException 自定义异常
     */
    protected void incrSyncDynamicStatus(final IncreaseSyncTranslationContext incrSyncContext) throws VMFException
    {
        IMOChangeRecord<RsvpTeTunnel> changedRecord = incrSyncContext.getContext().getChangeRecord(RsvpTeTunnel.class);
        // Nothing is queried when the record is absent or has no created tunnels, so modified or
        // deleted RSVP TE tunnels never reach the device here.
        if (changedRecord == null || CollectionUtils.isEmpty(changedRecord.getCreates()))
        {
            return;
        }
        QuerySchemaTranslatorContext querySchemaContext = new QuerySchemaTranslatorContext(incrSyncContext.getDevID());
        // One query context for the device collects every created tunnel, each restricted to
        // operStatus and tunnelState, so a single poller call covers them all.
        for (RsvpTeTunnel tunnel : changedRecord.getCreates())
        {
            querySchemaContext.addQueryAttributes(FeatureName.MPLS, tunnel, Arrays.asList("operStatus", "tunnelState"));
        }
        INetconfPoller poller = DeviceAccessorFactory.getNetconfPoller(incrSyncContext.getDevID(), TargetType.RDB);
        // The RDB target poller runs the query against querySchemaContext; nothing in this method
        // reads the results back.
        poller.query(querySchemaContext);
    }

    /**
     * Runs after incremental sync to trim the RSVP TE tunnel and LDP change records. Tunnels are
     * collected first and cancelled in a second loop so the modifies set is not altered while it
     * is being iterated. The LDP instance step runs last, after the tunnel cancels.
     */
    protected void incrSyncPost(final int ret, final Context ctx)
    {
        // mplsTunnelEgressLSRId的值与DB中一致时，取消该属性的修改记录
        IMOChangeRecord<RsvpTeTunnel> tunnelRecord = ctx.addChangeRecord(RsvpTeTunnel.class);
        List<RsvpTeTunnel> toCancelModifies = new ArrayList<RsvpTeTunnel>();
        for (RsvpTeTunnel tunnel : tunnelRecord.getModifies())
        {
            // Tunnels whose modify does not include mplsTunnelEgressLSRId are left alone; the DB
            // is only read for those that do.
            if (!tunnelRecord.isModified(tunnel, "mplsTunnelEgressLSRId"))
            {
                continue;
            }
            // A modify is cancelled only when the DB has the tunnel and holds the same egress LSR
            // ID; a missing row or a failed query keeps it.
            if (!isMplsTunnelEgressLSRIdRealChanged(tunnel))
            {
                toCancelModifies.add(tunnel);
            }
        }
        for (RsvpTeTunnel tunnel : toCancelModifies)
        {
            tunnelRecord.cancelModify(tunnel, "mplsTunnelEgressLSRId");
        }
        // 根据MPLS全局配置的ldpEnable同步vrfName为_public_的LDP实例
        syncMplsLdpInstance(ctx);
    }

    /**
     * 根据MPLS全局配置ldpEnable的变化，新增或删除vrfName为_public_的LDP实例
     * 
     * @param ctx Context上下文
     */
    protected void syncMplsLdpInstance(Context ctx)
    {
        IMOChangeRecord<MplsCommonCfg> record = ctx.getChangeRecord(MplsCommonCfg.class);
        // With no modified MplsCommonCfg there is no ldpEnable change to reflect.
        if (record.getModifies().isEmpty())
        {
            return;
        }
        for (MplsCommonCfg mplsCommonCfg : record.getModifies())
        {
            // Only configurations whose modify includes an ldpEnable item lead to an LDP instance
            // create or delete; other property changes are skipped.
            PropertyChangeItem item = record.getPropertyChangeItem(mplsCommonCfg, "ldpEnable");
            if (item == null)
            {
                continue;
            }
            IMOChangeRecord<LdpInstance> record_ldp = ctx.addChangeRecord(LdpInstance.class);
            // The LDP instance MO is keyed by the configuration's devID and vrID with vrfName
            // "_public_", which is the only LDP instance this method creates or deletes.
            LdpInstance ldpInstanceTmp = new LdpInstance();
            AsnTranslatorUtil.copyDevAndVrId(mplsCommonCfg, ldpInstanceTmp);
            ldpInstanceTmp.setVrfName("_public_");

            // ldpEnable true records a create and false records a delete, so the new flag value
            // decides the direction.
            if (mplsCommonCfg.getLdpEnable())
            {
                record_ldp.addCreate(ldpInstanceTmp);
            }
            else
            {
                record_ldp.addDelete(ldpInstanceTmp);
            }
            try
            {
                // The LdpInstance records are merged once per qualifying configuration, inside the
                // loop; a merge failure is logged and the next configuration is still processed.
                DaoFactory.getInstance().getDefaultDao(ctx).merge(LdpInstance.class, false);
            } catch (VMFException e)
            {
                logger.error("sync ldp instance error");
            }
        }
    }

    /**
     * 增量同步前预处理
     * 
     * @param incrSyncContext 翻译上下文
     * @throws VMFException VMF自定义异常
     */
    @Override
    protected void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext) throws VMFException
    {
        // Unlike full sync, the IGP metric clean-up runs before the extension point here, and both
        // incrSyncPreProcess and syncPreProcess of the extension point are called.
        super.incrSyncPreProcess(incrSyncContext);
        final Context ctx = incrSyncContext.getContext();

        // 如果igpMetricType是relative，则删除absoluteIgpMetricValue字段的值，即absoluteIgpMetricValue=null；如果igpMetricType是absolute，则删除relativeIgpMetricValue字段的值，即relativeIgpMetricValue=null
        dealIgpMetricValue(ctx);
        IMplsSyncHandlerExtPoint mplsSyncExtPoint = (IMplsSyncHandlerExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(IMplsSyncHandlerExtPoint.class);
        if (mplsSyncExtPoint != null)
        {
            mplsSyncExtPoint.incrSyncPreProcess(ctx);
            mplsSyncExtPoint.syncPreProcess(ctx);
        }
        // TE link bandwidth is settled before the static tunnel loop, which may add further TE
        // link modifies when a tunnel's CIR changes.
        incSyncTeLinkPreProcess(ctx);
        IMOChangeRecord<StaticTunnel> staticTunnelRecord = ctx.addChangeRecord(StaticTunnel.class);
        IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
        // Iterates over a copy of the modifies, because dealStaticTunnelType and
        // cancelNoModifyRecord add and cancel items on the same record during the loop.
        Set<StaticTunnel> recordModifies = new HashSet<StaticTunnel>(staticTunnelRecord.getModifies());
        // 过滤掉与DB中相比没有改变的属性
        for (StaticTunnel staticTunnel : recordModifies)
        {
            // Bearer-type clearing runs before the DB comparison so the cleared values are
            // compared too. Example: outBearerType is interface and the DB already holds -1 for
            // enterRingId; after the reset both values are -1 and the enterRingId modify is
            // cancelled.
            dealStaticTunnelType(staticTunnel, staticTunnelRecord);
            try
            {
                // A tunnel absent from the DB keeps all its modify items, since there is nothing
                // to compare against.
                Collection<StaticTunnel> dbTunnel = dao.queryByKey(StaticTunnel.class, Arrays.asList(staticTunnel), false);
                if (!CollectionUtils.isEmpty(dbTunnel))
                {
                    StaticTunnel dbStaticTunnel = dbTunnel.iterator().next();
                    cancelNoModifyRecord(dbStaticTunnel.getBackwardBkpLabel(), staticTunnel.getBackwardBkpLabel(), staticTunnelRecord, staticTunnel, "backwardBkpLabel");
                    cancelNoModifyRecord(dbStaticTunnel.getBackwardInLabel(), staticTunnel.getBackwardInLabel(), staticTunnelRecord, staticTunnel, "backwardInLabel");
                    cancelNoModifyRecord(dbStaticTunnel.getBackwardNextHop(), staticTunnel.getBackwardNextHop(), staticTunnelRecord, staticTunnel, "backwardNextHop");
                    cancelNoModifyRecord(dbStaticTunnel.getBackwardOutLabel(), staticTunnel.getBackwardOutLabel(), staticTunnelRecord, staticTunnel, "backwardOutLabel");
                    cancelNoModifyRecord(dbStaticTunnel.getDirection(), staticTunnel.getDirection(), staticTunnelRecord, staticTunnel, "direction");
                    cancelNoModifyRecord(dbStaticTunnel.getEgressLsrId(), staticTunnel.getEgressLsrId(), staticTunnelRecord, staticTunnel, "egressLsrId");
                    cancelNoModifyRecord(dbStaticTunnel.getEnterRingDirection(), staticTunnel.getEnterRingDirection(), staticTunnelRecord, staticTunnel, "enterRingDirection");
                    cancelNoModifyRecord(dbStaticTunnel.getEnterRingId(), staticTunnel.getEnterRingId(), staticTunnelRecord, staticTunnel, "enterRingId");
                    cancelNoModifyRecord(dbStaticTunnel.getEnterRingSinkNodeId(), staticTunnel.getEnterRingSinkNodeId(), staticTunnelRecord, staticTunnel, "enterRingSinkNodeId");
                    cancelNoModifyRecord(dbStaticTunnel.getForwardBkpLabel(), staticTunnel.getForwardBkpLabel(), staticTunnelRecord, staticTunnel, "forwardBkpLabel");
                    cancelNoModifyRecord(dbStaticTunnel.getForwardInLabel(), staticTunnel.getForwardInLabel(), staticTunnelRecord, staticTunnel, "forwardInLabel");
                    cancelNoModifyRecord(dbStaticTunnel.getForwardOutLabel(), staticTunnel.getForwardOutLabel(), staticTunnelRecord, staticTunnel, "forwardOutLabel");
                    cancelNoModifyRecord(dbStaticTunnel.getLsrRole(), staticTunnel.getLsrRole(), staticTunnelRecord, staticTunnel, "lsrRole");
                    cancelNoModifyRecord(dbStaticTunnel.getForwardNextHop(), staticTunnel.getForwardNextHop(), staticTunnelRecord, staticTunnel, "forwardNextHop");
                    cancelNoModifyRecord(dbStaticTunnel.getIncomingIfName(), staticTunnel.getIncomingIfName(), staticTunnelRecord, staticTunnel, "incomingIfName");
                    cancelNoModifyRecord(dbStaticTunnel.getQuitRingDirection(), staticTunnel.getQuitRingDirection(), staticTunnelRecord, staticTunnel, "quitRingDirection");
                    cancelNoModifyRecord(dbStaticTunnel.getQuitRingId(), staticTunnel.getQuitRingId(), staticTunnelRecord, staticTunnel, "quitRingId");
                    cancelNoModifyRecord(dbStaticTunnel.getQuitRingSrcNodeId(), staticTunnel.getQuitRingSrcNodeId(), staticTunnelRecord, staticTunnel, "quitRingSrcNodeId");
                    cancelNoModifyRecord(dbStaticTunnel.getTrafficEnable(), staticTunnel.getTrafficEnable(), staticTunnelRecord, staticTunnel, "trafficEnable");
                    cancelNoModifyRecord(dbStaticTunnel.getTunnelId(), staticTunnel.getTunnelId(), staticTunnelRecord, staticTunnel, "tunnelId");
                    cancelNoModifyRecord(dbStaticTunnel.getUserLabel(), staticTunnel.getUserLabel(), staticTunnelRecord, staticTunnel, "userLabel");
                    cancelNoModifyRecord(dbStaticTunnel.getIngressLsrId(), staticTunnel.getIngressLsrId(), staticTunnelRecord, staticTunnel, "ingressLsrId");
                    cancelNoModifyRecord(dbStaticTunnel.getOutgoingIfName(), staticTunnel.getOutgoingIfName(), staticTunnelRecord, staticTunnel, "outgoingIfName");
                    // The DB and new tunnelDescription values are compared here, and the property
                    // item that gets cancelled is the one named "tunnelName".
                    cancelNoModifyRecord(dbStaticTunnel.getTunnelDescription(), staticTunnel.getTunnelDescription(), staticTunnelRecord, staticTunnel, "tunnelName");
                    cancelNoModifyRecord(dbStaticTunnel.getCir(), staticTunnel.getCir(), staticTunnelRecord, staticTunnel, "cir");
                    cancelNoModifyRecord(dbStaticTunnel.getCbs(), staticTunnel.getCbs(), staticTunnelRecord, staticTunnel, "cbs");
                    cancelNoModifyRecord(dbStaticTunnel.getPir(), staticTunnel.getPir(), staticTunnelRecord, staticTunnel, "pir");
                    cancelNoModifyRecord(dbStaticTunnel.getPbs(), staticTunnel.getPbs(), staticTunnelRecord, staticTunnel, "pbs");
                    cancelNoModifyRecord(dbStaticTunnel.getInBearerType(), staticTunnel.getInBearerType(), staticTunnelRecord, staticTunnel, "inBearerType");
                    cancelNoModifyRecord(dbStaticTunnel.getOutBearerType(), staticTunnel.getOutBearerType(), staticTunnelRecord, staticTunnel, "outBearerType");
                    cancelNoModifyRecord(dbStaticTunnel.getExpMode(), staticTunnel.getExpMode(), staticTunnelRecord, staticTunnel, "expMode");
                    cancelNoModifyRecord(dbStaticTunnel.getMtu(), staticTunnel.getMtu(), staticTunnelRecord, staticTunnel, "mtu");
                    cancelNoModifyRecord(dbStaticTunnel.getHardPipeEnable(), staticTunnel.getHardPipeEnable(), staticTunnelRecord, staticTunnel, "hardPipeEnable");
                    // Checked after the cancels, so the TE links are recomputed only when the CIR
                    // really differs from the DB; the DB copy's interface names pick which links
                    // are re-queried.
                    if (staticTunnelRecord.isModified(staticTunnel, "cir"))
                    {
                        // CIR变化后，重新计算隧道入/出接口上TE链路的可用带宽
                        syncTeLinkPreProcessAfterCirChange(dbStaticTunnel, ctx);
                    }
                }
            } catch (VMFException e)
            {
                getLogger().error("MplsSyncHandler.incrSyncPreProcess query StaticTunnel error");
            }
        }
        // Deleted tunnels get tunnelId, ingress and egress LSR IDs and lsrRole from the DB row, so
        // the delete record carries these values; a tunnel absent from the DB keeps what it had.
        for (StaticTunnel staticTunnel : staticTunnelRecord.getDeletes())
        {
            try
            {
                Collection<StaticTunnel> dbTunnel = dao.queryByKey(StaticTunnel.class, Arrays.asList(staticTunnel), false);
                if (!CollectionUtils.isEmpty(dbTunnel))
                {
                    StaticTunnel dbStaticTunnel = dbTunnel.iterator().next();
                    staticTunnel.setTunnelId(dbStaticTunnel.getTunnelId());
                    staticTunnel.setIngressLsrId(dbStaticTunnel.getIngressLsrId());
                    staticTunnel.setEgressLsrId(dbStaticTunnel.getEgressLsrId());
                    staticTunnel.setLsrRole(dbStaticTunnel.getLsrRole());
                }
            } catch (VMFException e)
            {
                getLogger().error("MplsSyncHandler.incrSyncPreProcess query delete StaticTunnel error");
            }
        }
        // 新建的静态隧道缺少LSR ID时，从MPLS全局配置中补齐
        for (StaticTunnel staticTunnel : staticTunnelRecord.getCreates())
        {
            // The common configuration is read only when at least one LSR ID is missing.
            if (null == staticTunnel.getIngressLsrId() || null == staticTunnel.getEgressLsrId())
            {
                MplsCommonCfg tempMO = new MplsCommonCfg();
                tempMO.setDevID(staticTunnel.getDevID());
                tempMO.setVrID(staticTunnel.getVrID());
                try
                {
                    Collection<MplsCommonCfg> commonInfos = dao.queryByKey(MplsCommonCfg.class, Arrays.asList(tempMO), false);
                    if (!CollectionUtils.isEmpty(commonInfos))
                    {
                        MplsCommonCfg commonInfo = commonInfos.iterator().next();
                        // Only the end matching the tunnel's role is filled. Example: an ingress
                        // tunnel with null ingress and egress IDs gets the device's mplsLsrID as
                        // ingress only; a tunnel with any other role gets neither.
                        if (Objects.equals(staticTunnel.getLsrRole(), StaticTunnel.LSR_ROLE_ENUM.INGRESS) && null == staticTunnel.getIngressLsrId())
                        {
                            staticTunnel.setIngressLsrId(commonInfo.getMplsLsrID());
                        }
                        if (Objects.equals(staticTunnel.getLsrRole(), StaticTunnel.LSR_ROLE_ENUM.EGRESS) && null == staticTunnel.getEgressLsrId())
                        {
                            staticTunnel.setEgressLsrId(commonInfo.getMplsLsrID());
                        }
                    }
                } catch (VMFException e)
                {
                    getLogger().error("MplsSyncHandler.incrSyncPreProcess query LsrID error");
                }
            }
        }
        IMOChangeRecord<RsvpTeTunnel> rsvpTeTunnelRecord = ctx.addChangeRecord(RsvpTeTunnel.class);
        // A copy is iterated for the same reason as the static tunnel loop: cancelModify changes
        // the record.
        Set<RsvpTeTunnel> rsvpTeTunnelRecordModifies = new HashSet<RsvpTeTunnel>(rsvpTeTunnelRecord.getModifies());
        for (RsvpTeTunnel rsvpTeTunnel : rsvpTeTunnelRecordModifies)
        {
            try
            {
                Collection<RsvpTeTunnel> dbTunnel = dao.queryByKey(RsvpTeTunnel.class, Arrays.asList(rsvpTeTunnel), false);
                if (!CollectionUtils.isEmpty(dbTunnel))
                {
                    RsvpTeTunnel dbRsvpTunnel = dbTunnel.iterator().next();
                    // Only mplsTunnelIndex is compared against the DB; every other RSVP TE tunnel
                    // property modify is kept as synced.
                    cancelNoModifyRecord(dbRsvpTunnel.getMplsTunnelIndex(), rsvpTeTunnel.getMplsTunnelIndex(), rsvpTeTunnelRecord, rsvpTeTunnel, "mplsTunnelIndex");
                }
            } catch (VMFException e)
            {
                getLogger().error("MplsSyncHandler.incrSyncPreProcess query RsvpTeTunnel error");
            }
        }
        // 处理MPLS Ring属性相关的增量同步前处理逻辑
        processMplsRingIncSync(ctx);
        // TeTunnelPathConstraint增量同步前处理逻辑
        processTeTunnelPathConstraintIncSync(ctx);
    }

    /**
     * 根据入/出承载类型清除不适用的接口或环属性
     * 
     * @param staticTunnel 静态隧道
     * @param staticTunnelRecord 静态隧道变化记录
     */
    private void dealStaticTunnelType(StaticTunnel staticTunnel, IMOChangeRecord<StaticTunnel> staticTunnelRecord)
    {
        // 当出接口类型为接口时,删除环上的相关属性
        if (null != staticTunnel.getOutBearerType() && staticTunnel.getOutBearerType().intValue() == StaticTunnel.IN_BEARER_TYPE_ENUM.INTERFACE.intValue())
        {
            // Out bearer type interface: the three ring entry fields are set to -1 and marked
            // modified. Each of the four checks compares against IN_BEARER_TYPE_ENUM, even those
            // reading outBearerType.
            staticTunnel.setEnterRingDirection(-1);
            staticTunnel.setEnterRingId(-1);
            staticTunnel.setEnterRingSinkNodeId(-1);
            staticTunnelRecord.addModify(staticTunnel, Arrays.asList("enterRingId", "enterRingSinkNodeId", "enterRingDirection"));
        }
        // 当出接口类型为环时,需要删除接口和下一跳
        if (null != staticTunnel.getOutBearerType() && staticTunnel.getOutBearerType().intValue() == StaticTunnel.IN_BEARER_TYPE_ENUM.RING.intValue())
        {
            // Out bearer type ring: the outgoing interface and forward next hop become null and
            // are marked modified.
            staticTunnel.setOutgoingIfName(null);
            staticTunnel.setForwardNextHop(null);
            staticTunnelRecord.addModify(staticTunnel, Arrays.asList("outgoingIfName", "forwardNextHop"));
        }
        // 当入接口为接口时，删除环上的屬性
        if (null != staticTunnel.getInBearerType() && staticTunnel.getInBearerType().intValue() == StaticTunnel.IN_BEARER_TYPE_ENUM.INTERFACE.intValue())
        {
            // In bearer type interface: the three ring exit fields are set to -1 and marked
            // modified.
            staticTunnel.setQuitRingId(-1);
            staticTunnel.setQuitRingSrcNodeId(-1);
            staticTunnel.setQuitRingDirection(-1);
            staticTunnelRecord.addModify(staticTunnel, Arrays.asList("quitRingId", "quitRingSrcNodeId", "quitRingDirection"));
        }
        // 当入接口为环时,删除接口和下一跳属性
        if (null != staticTunnel.getInBearerType() && staticTunnel.getInBearerType().intValue() == StaticTunnel.IN_BEARER_TYPE_ENUM.RING.intValue())
        {
            // In bearer type ring: the incoming interface and backward next hop become null and
            // are marked modified; a null bearer type skips the matching pair of checks.
            staticTunnel.setIncomingIfName(null);
            staticTunnel.setBackwardNextHop(null);
            staticTunnelRecord.addModify(staticTunnel, Arrays.asList("incomingIfName", "backwardNextHop"));
        }
    }

    // 和DB中一致则去掉modify
    private void cancelNoModifyRecord(Boolean dbRecord, Boolean record, IMOChangeRecord<MplsRing> moRecord, final MplsRing mo, final String recordName)
    {
        // The modify is cancelled when both values are null or both are non-null and equal; one
        // null and one set counts as a change. Example: DB true and new true cancels, DB null and
        // new false keeps it.
        if ((null != dbRecord && null != record && dbRecord.equals(record)) || (null == dbRecord && null == record))
        {
            moRecord.cancelModify(mo, recordName);
        }
    }

    // 和DB中一致则去掉modify
    private void cancelNoModifyRecord(Boolean dbRecord, Boolean record, IMOChangeRecord<StaticTunnel> staticTunnelRecord, final StaticTunnel staticTunnel, final String recordName)
    {
        // Same rule as the ring overload: both null or equal non-null values cancel the static
        // tunnel property modify.
        if ((null != dbRecord && null != record && dbRecord.equals(record)) || (null == dbRecord && null == record))
        {
            staticTunnelRecord.cancelModify(staticTunnel, recordName);
        }
    }

    // 和DB中一致则去掉modify
    private void cancelNoModifyRecord(Integer dbRecord, Integer record, IMOChangeRecord<MplsRing> mplsRingRecord, final MplsRing ring, final String recordName)
    {
        // Integer values are compared with equals, so 5 and 5 cancel while null and 0 keep the
        // modify.
        if ((null != dbRecord && null != record && dbRecord.equals(record)) || (null == dbRecord && null == record))
        {
            mplsRingRecord.cancelModify(ring, recordName);
        }
    }

    // 和DB中一致则去掉modify
    private void cancelNoModifyRecord(Integer dbRecord, Integer record, IMOChangeRecord<RsvpTeTunnel> rsvpTeTunnelRecord, final RsvpTeTunnel rsvpTeTunnel, final String recordName)
    {
        // Used for the RSVP TE tunnel's mplsTunnelIndex; same null and equality rule as the other
        // overloads.
        if ((null != dbRecord && null != record && dbRecord.equals(record)) || (null == dbRecord && null == record))
        {
            rsvpTeTunnelRecord.cancelModify(rsvpTeTunnel, recordName);
        }
    }

    // 和DB中一致则去掉modify
    private void cancelNoModifyRecord(Integer dbRecord, Integer record, IMOChangeRecord<StaticTunnel> staticTunnelRecord, final StaticTunnel staticTunnel, final String recordName)
    {
        // Integer overload for static tunnel properties, with the same null and equality rule.
        if ((null != dbRecord && null != record && dbRecord.equals(record)) || (null == dbRecord && null == record))
        {
            staticTunnelRecord.cancelModify(staticTunnel, recordName);
        }
    }

    // 和DB中一致则去掉modify
    private void cancelNoModifyRecord(Long dbRecord, Long record, IMOChangeRecord<MplsRing> mplsRingRecord, final MplsRing ring, final String recordName)
    {
        // Unlike the other overloads, both values pass through AsnUtil.intValue and are compared
        // as ints with ==, not with equals.
        if (AsnUtil.intValue(dbRecord) == AsnUtil.intValue(record))
        {
            mplsRingRecord.cancelModify(ring, recordName);
        }
    }

    // 和DB中一致则去掉modify
    private void cancelNoModifyRecord(Long dbRecord, Long record, IMOChangeRecord<StaticTunnel> staticTunnelRecord, final StaticTunnel staticTunnel, final String recordName)
    {
        // Static tunnel Long values also pass through AsnUtil.intValue before the == comparison.
        if (AsnUtil.intValue(dbRecord) == AsnUtil.intValue(record))
        {
            staticTunnelRecord.cancelModify(staticTunnel, recordName);
        }
    }

    // 和DB中一致则去掉modify
    private void cancelNoModifyRecord(String dbRecord, String record, IMOChangeRecord<MplsRing> mplsRingRecord, final MplsRing ring, final String recordName)
    {
        // String values match only by equals or when both are null; an empty string and null count
        // as different.
        if ((null != dbRecord && null != record && dbRecord.equals(record)) || (null == dbRecord && null == record))
        {
            mplsRingRecord.cancelModify(ring, recordName);
        }
    }

    // 和DB中一致则去掉modify
    private void cancelNoModifyRecord(String dbRecord, String record, IMOChangeRecord<StaticTunnel> staticTunnelRecord, final StaticTunnel staticTunnel, final String recordName)
    {
        // Static tunnel String overload with the same rule.
        if ((null != dbRecord && null != record && dbRecord.equals(record)) || (null == dbRecord && null == record))
        {
            staticTunnelRecord.cancelModify(staticTunnel, recordName);
        }
    }

    // 如果igpMetricType是relative，则删除absoluteIgpMetricValue字段的值，即absoluteIgpMetricValue=null；如果igpMetricType是absolute，则删除relativeIgpMetricValue字段的值，即relativeIgpMetricValue=null
    private void dealIgpMetricValue(final Context ctx)
    {
        // Only modifies are cleaned; created and deleted RsvpTeTunnelAdv MOs keep both metric
        // values. The values are nulled on the MOs without adding or cancelling property items.
        IMOChangeRecord<RsvpTeTunnelAdv> advRecord = ctx.addChangeRecord(RsvpTeTunnelAdv.class);
        for (RsvpTeTunnelAdv adv : advRecord.getModifies())
        {
            // Example: type relative keeps relativeIgpMetricValue and nulls the absolute one; a
            // null or any other type nulls both values.
            if (RsvpTeTunnelAdv.IGP_METRIC_TYPE_ENUM.RELATIVE.equals(adv.getIgpMetricType()))
            {
                adv.setAbsoluteIgpMetricValue(null);
            }
            else if (RsvpTeTunnelAdv.IGP_METRIC_TYPE_ENUM.ABSOLUTE.equals(adv.getIgpMetricType()))
            {
                adv.setRelativeIgpMetricValue(null);
            }
            else
            {
                adv.setAbsoluteIgpMetricValue(null);
                adv.setRelativeIgpMetricValue(null);
            }
        }
    }

    /**
     * 判断隧道的MplsTunnelEgressLSRId的值与DB中相比是否真正发生改变
     * 
     * @param tunnel 隧道
     * @return true值发生了变化或无法确认，false值没有改变
     */
    private boolean isMplsTunnelEgressLSRIdRealChanged(RsvpTeTunnel tunnel)
    {
        try
        {
            // Uses its own MplsDao instance instead of the default DAO the other DB lookups use.
            MplsDao dao = MplsDao.newInstance();
            Collection<RsvpTeTunnel> dbTunnels = dao.queryByKey(RsvpTeTunnel.class, CommonUtil.genList(tunnel), false);
            if (CollectionUtils.isEmpty(dbTunnels))
            {
                // 如果在db中不存在，那么认为改变了
                return true;
            }
            RsvpTeTunnel dbTunnel = dbTunnels.iterator().next();
            // Objects.equals treats two null egress LSR IDs as equal, so a null DB value and a
            // null new value yield false and the modify gets cancelled.
            return !Objects.equals(dbTunnel.getMplsTunnelEgressLSRId(), tunnel.getMplsTunnelEgressLSRId());
        } catch (VMFException e)
        {
            // On a query failure the method answers true, so the modify is kept rather than
            // dropped on an unknown DB state.
            getLogger().error("MplsSyncHandler query RsvpTeTunnel=" + tunnel + " failed!", e);
            return true;
        }
    }

    /**
     * TeTunnelPathConstraint增量同步前处理
     * 
     * @param ctx 上下文
     */
    private void processTeTunnelPathConstraintIncSync(Context ctx)
    {
        IMOChangeRecord<RsvpTeTunnelPathConstraint> tunnelPathRecord = ctx.addChangeRecord(RsvpTeTunnelPathConstraint.class);
        IMOChangeRecord<RsvpTeTunnelAdv> tunnelAdvRecord = ctx.addChangeRecord(RsvpTeTunnelAdv.class);
        // Every modified path constraint is compared with every modified tunnel advanced MO,
        // matching on devID, vrID and tunnelName.
        for (RsvpTeTunnelPathConstraint tunnelPath : tunnelPathRecord.getModifies())
        {
            for (RsvpTeTunnelAdv tunnelAdv : tunnelAdvRecord.getModifies())
            {
                if (tunnelAdv.getDevID().equals(tunnelPath.getDevID())
                        && tunnelAdv.getVrID().equals(tunnelPath.getVrID())
                        && tunnelAdv.getTunnelName().equals(tunnelPath.getTunnelName()))
                {
                    // 同一隧道的RsvpTeTunnelAdv也发生变化时，将路径约束的全部属性加入修改记录
                    Collection<String> listNameStrings = new ArrayList<String>();
                    listNameStrings.add("primaryExcludeAny");
                    listNameStrings.add("primaryExplicitPathName");
                    listNameStrings.add("primaryHopLimit");
                    listNameStrings.add("primaryIncludeAll");
                    listNameStrings.add("primaryIncludeAny");
                    listNameStrings.add("bestEffortExplicitPathName");
                    listNameStrings.add("bestEffortHopLimit");
                    listNameStrings.add("bestEffortIncludeAll");
                    listNameStrings.add("bestEffortIncludeAny");
                    listNameStrings.add("bestEffortExcludeAny");
                    listNameStrings.add("hotStandbyExplicitPathName");
                    listNameStrings.add("hotStandbyHopLimit");
                    listNameStrings.add("hotStandbyIncludeAll");
                    listNameStrings.add("hotStandbyIncludeAny");
                    listNameStrings.add("hotStandbyExcludeAny");
                    listNameStrings.add("ordinaryExplicitPathName");
                    listNameStrings.add("ordinaryHopLimit");
                    listNameStrings.add("ordinaryIncludeAll");
                    listNameStrings.add("ordinaryIncludeAny");
                    listNameStrings.add("ordinaryExcludeAny");
                    ctx.addChangeRecord(RsvpTeTunnelPathConstraint.class).addModify(tunnelPath, listNameStrings);
                }
            }
        }
    }

    /**
     * 处理MPLS Ring属性相关的增量同步前处理逻辑
     * 
     * @param ctx 上下文
     */
    private void processMplsRingIncSync(Context ctx)
    {
        IMOChangeRecord<MplsRing> mplsRingRecord = ctx.addChangeRecord(MplsRing.class);
        IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
        // Copied for the same reason as the static tunnel modifies: cancelNoModifyRecord changes
        // the record while the loop runs.
        Set<MplsRing> mplsRingRecordModifies = new HashSet<MplsRing>(mplsRingRecord.getModifies());
        // 过滤掉与DB中相比没有改变的属性
        for (MplsRing mplsRing : mplsRingRecordModifies)
        {
            try
            {
                // A ring missing from the DB keeps all its modify items.
                Collection<MplsRing> dbMplsRings = dao.queryByKey(MplsRing.class, Arrays.asList(mplsRing), false);
                if (!CollectionUtils.isEmpty(dbMplsRings))
                {
                    MplsRing dbMplsRing = dbMplsRings.iterator().next();
                    // Twenty-five ring properties are compared; which overload runs, and so
                    // whether equals or AsnUtil.intValue decides, follows each getter's declared
                    // type.
                    cancelNoModifyRecord(dbMplsRing.getApsEastEnable(), mplsRing.getApsEastEnable(), mplsRingRecord, mplsRing, "apsEastEnable");
                    cancelNoModifyRecord(dbMplsRing.getApsWestEnable(), mplsRing.getApsWestEnable(), mplsRingRecord, mplsRing, "apsWestEnable");
                    cancelNoModifyRecord(dbMplsRing.getEastBwAvailable(), mplsRing.getEastBwAvailable(), mplsRingRecord, mplsRing, "eastBwAvailable");
                    cancelNoModifyRecord(dbMplsRing.getEastNextHop(), mplsRing.getEastNextHop(), mplsRingRecord, mplsRing, "eastNextHop");
                    cancelNoModifyRecord(dbMplsRing.getEastOutIf(), mplsRing.getEastOutIf(), mplsRingRecord, mplsRing, "eastOutIf");
                    cancelNoModifyRecord(dbMplsRing.getEastState(), mplsRing.getEastState(), mplsRingRecord, mplsRing, "eastState");
                    cancelNoModifyRecord(dbMplsRing.getEastSwtichResult(), mplsRing.getEastSwtichResult(), mplsRingRecord, mplsRing, "eastSwtichResult");
                    cancelNoModifyRecord(dbMplsRing.getHoldoffValue(), mplsRing.getHoldoffValue(), mplsRingRecord, mplsRing, "holdoffValue");
                    cancelNoModifyRecord(dbMplsRing.getOamType(), mplsRing.getOamType(), mplsRingRecord, mplsRing, "oamType");
                    cancelNoModifyRecord(dbMplsRing.getRingCbs(), mplsRing.getRingCbs(), mplsRingRecord, mplsRing, "ringCbs");
                    cancelNoModifyRecord(dbMplsRing.getRingCir(), mplsRing.getRingCir(), mplsRingRecord, mplsRing, "ringCir");
                    cancelNoModifyRecord(dbMplsRing.getRingMode(), mplsRing.getRingMode(), mplsRingRecord, mplsRing, "ringMode");
                    cancelNoModifyRecord(dbMplsRing.getRingMtu(), mplsRing.getRingMtu(), mplsRingRecord, mplsRing, "ringMtu");
                    cancelNoModifyRecord(dbMplsRing.getRingName(), mplsRing.getRingName(), mplsRingRecord, mplsRing, "ringName");
                    cancelNoModifyRecord(dbMplsRing.getRingNodeId(), mplsRing.getRingNodeId(), mplsRingRecord, mplsRing, "ringNodeId");
                    cancelNoModifyRecord(dbMplsRing.getRingPbs(), mplsRing.getRingPbs(), mplsRingRecord, mplsRing, "ringPbs");
                    cancelNoModifyRecord(dbMplsRing.getRingPir(), mplsRing.getRingPir(), mplsRingRecord, mplsRing, "ringPir");
                    cancelNoModifyRecord(dbMplsRing.getRingProtectionExp(), mplsRing.getRingProtectionExp(), mplsRingRecord, mplsRing, "ringProtectionExp");
                    cancelNoModifyRecord(dbMplsRing.getRingWorkingExp(), mplsRing.getRingWorkingExp(), mplsRingRecord, mplsRing, "ringWorkingExp");
                    cancelNoModifyRecord(dbMplsRing.getWestBwAvailable(), mplsRing.getWestBwAvailable(), mplsRingRecord, mplsRing, "westBwAvailable");
                    cancelNoModifyRecord(dbMplsRing.getWestOutIf(), mplsRing.getWestOutIf(), mplsRingRecord, mplsRing, "westOutIf");
                    cancelNoModifyRecord(dbMplsRing.getWestNextHop(), mplsRing.getWestNextHop(), mplsRingRecord, mplsRing, "westNextHop");
                    cancelNoModifyRecord(dbMplsRing.getWestState(), mplsRing.getWestState(), mplsRingRecord, mplsRing, "westState");
                    cancelNoModifyRecord(dbMplsRing.getWestSwtichResult(), mplsRing.getWestSwtichResult(), mplsRingRecord, mplsRing, "westSwtichResult");
                    cancelNoModifyRecord(dbMplsRing.getWtrValue(), mplsRing.getWtrValue(), mplsRingRecord, mplsRing, "wtrValue");
                }
            } catch (VMFException e)
            {
                getLogger().error("MplsSyncHandler.incrSyncPreProcess query StaticTunnel error");
            }
        }
    }

    /**
     * 静态隧道CIR变化后，重新获取隧道入接口和出接口上TE链路的BC0可用带宽
     *
     * @param staticTunnel 静态CRLSP隧道
     * @param context 上下文Context
     */
    private void syncTeLinkPreProcessAfterCirChange(final StaticTunnel staticTunnel, final Context context)
    {
        // Incoming and outgoing interfaces are handled separately; an empty or null name skips
        // that side, so a tunnel may refresh zero, one or two TE links.
        if (!StringUtil.isEmpty(staticTunnel.getIncomingIfName()))
        {
            // A key-only TeLink built from the tunnel's devID, vrID and interface name is both the
            // device query condition and the MO put into the modify record.
            TeLink teLink = new TeLink();
            AsnTranslatorUtil.copyDevAndVrId(staticTunnel, teLink);
            teLink.setInterfaceName(staticTunnel.getIncomingIfName());
            // Goes through the device and DB lookup, so the DB tunnel's CIR is deducted again if
            // the tunnel is still undeployed.
            TeLink link = getTeIfBc0AvailableBw(teLink);
            if (null != link)
            {
                teLink.setTeIfBc0AvailableBw(link.getTeIfBc0AvailableBw());
                context.addChangeRecord(TeLink.class).addModify(teLink, new PropertyChangeItem("teIfBc0AvailableBw"));
            }
        }
        if (!StringUtil.isEmpty(staticTunnel.getOutgoingIfName()))
        {
            TeLink teLink = new TeLink();
            AsnTranslatorUtil.copyDevAndVrId(staticTunnel, teLink);
            teLink.setInterfaceName(staticTunnel.getOutgoingIfName());
            TeLink link = getTeIfBc0AvailableBw(teLink);
            if (null != link)
            {
                teLink.setTeIfBc0AvailableBw(link.getTeIfBc0AvailableBw());
                context.addChangeRecord(TeLink.class).addModify(teLink, new PropertyChangeItem("teIfBc0AvailableBw"));
            }
        }
    }

    /**
     * 全量同步后处理
     * 
     * @param ret 全量同步过程中各处理步骤的结果总和
     * @param ctx 上下文Context
     */
    @Override
    protected void fullSyncPost(final int ret, final Context ctx)
    {
        // The base post-processing runs first, then static tunnel modifies whose only change is
        // remainBwCt0 are dropped.
        super.fullSyncPost(ret, ctx);
        IMOChangeRecord<StaticTunnel> tunnelRecord = ctx.addChangeRecord(StaticTunnel.class);
        Iterator<StaticTunnel> it = tunnelRecord.getModifies().iterator();
        while (it.hasNext())
        {
            StaticTunnel tunnel = it.next();
            // The property items are copied so entries can be removed while looping; those
            // removals touch only the copy, not the record's own items.
            Collection<PropertyChangeItem> changeItem = new ArrayList<PropertyChangeItem>(tunnelRecord.getModifyPropertyItems(tunnel));
            if (!CollectionUtils.isEmpty(changeItem))
            {
                // 去掉StaticTunnel的remainBwCt0修改项
                Iterator<PropertyChangeItem> changeIt = changeItem.iterator();
                while (changeIt.hasNext())
                {
                    PropertyChangeItem item = changeIt.next();
                    // A tunnel whose items include remainBwCt0 along with other properties stays
                    // in the modifies; only the copy's emptiness is used below.
                    if ("remainBwCt0".equals(item.getPropertyName()))
                    {
                        logger.info("[MplsSyncHandlerExtPoint]cancel StaticTunnel remainBwCt0 Modify.");
                        changeIt.remove();
                    }
                }
            }
            // Example: items [remainBwCt0] become an empty copy and the tunnel is removed; items
            // [remainBwCt0, cir] leave [cir] and the tunnel stays.
            if (CollectionUtils.isEmpty(changeItem))
            {
                // Removal goes through the iterator of the collection returned by getModifies,
                // which is what lets the tunnel be dropped during the while loop.
                it.remove();
            }
        }
    }

}
