/*
 * Looks up MPLS tunnel data and the objects tied to it through the framework DAO: static, RSVP-TE,
 * SR-TE and SR-TE AC model tunnels, interfaces, TE links, OAM records, rings, tunnel policies and
 * explicit path constraints. Most methods follow one pattern. They build key objects that hold
 * only the query fields, run queryByKey or queryByFields, index the results in a HashMap under a
 * key composed from devID, vrID and a name, and attach each match to the caller's objects with
 * addKeyRefMo. Several lookups change path when an extension point service such as
 * IStaticTunnelDaoExtPoint or ITeTunnelService is registered. Resolving a tunnel by name tries
 * static, RSVP-TE, SR-TE and then AC model tunnels in that order and stops at the first hit.
 */
package com.huawei.vmf.adapter.mpls.dao;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRTETunnelInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IIsSurIsAvailbleInterfaceExtPoint;
import com.huawei.vmf.adapter.extendpoint.mpls.dao.IStaticTunnelDaoExtPoint;
import com.huawei.vmf.adapter.extendpoint.mpls.service.ITeTunnelService;
import com.huawei.vmf.adapter.framework.dao.CompareOperator;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.framework.dao.SQLHelper;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsOamTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpNexthop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.Ring;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.fservice.tpoam.model.RingMe;
import com.huawei.vmf.adapter.fservice.vpls.fdn.IVplsPwFdnParserExtPoint;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.fservice.vpls.service.IVplsService;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsAsnUtil;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.fdn.MplsOamTunnelExtFdnParser;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.common.util.JsonUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.SessionFactory;
import org.springframework.util.CollectionUtils;

/**
 * Extended DAO on the database chosen by DaoFactory.VMF_DB. Instances come from newInstance. The
 * static helpers take the default DAO from DaoFactory instead of an instance of this class. The
 * class declares no instance fields of its own, only static constants.
 */
public final class MplsDao extends DefaultDao {
    /**
     * Marker searched for in the decoded FDN text by queryVplsPwOAMByQAsnUniResID. Only an FDN
     * that contains it is passed on to the VPLS service; any other FDN leads to an empty query
     * list.
     */
    public static final String EML_PW_EQUAL_STRING = "PW=";

    /**
     * 隧道部署状态
     */
    public static final Integer DEPLOY_STATUS = 1;
    
    /**
     * 接口类型
     */
    public static final Integer EIGHTEEN = 18;
    
    /**
     * 接口类型
     */
    public static final Integer INTERFACE_NUM = 65564;
    
    /**
     * Called by the DAO factory with the session factory and relation metadata; callers normally
     * obtain instances through newInstance rather than this constructor.
     */
    public MplsDao(SessionFactory sf, RelationMetaMgr relationMgr) {
        super(sf, relationMgr);
    }

    /**
     * Builds the DAO on a freshly created Context rather than one supplied by the caller, so work
     * done through it is bound to that new context object.
     */
    public static MplsDao newInstance() {
        return (MplsDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, new Context(), MplsDao.class);
    }

    /**
     * Variant that hands the caller's Context to the factory, for use when the DAO must act within
     * an existing transaction context.
     */
    public static MplsDao newInstance(Context context) {
        return (MplsDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, context, MplsDao.class);
    }

    /**
     * Builds one condition per input tunnel that holds only devID, vrID and tunnelName, and
     * matches on exactly those three fields without cascading. Any other field set on the inputs,
     * such as tunnelId, plays no part. An empty input gives an empty condition list, and what the
     * DAO returns for that decides the result.
     */
    public static Collection<StaticTunnel> queryStaticTunnelByOamTunnelName(Collection<StaticTunnel> tunnels)
        throws VMFException {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        List<StaticTunnel> staticTunnelConditions = new ArrayList<StaticTunnel>(tunnels.size());
        for (StaticTunnel tunnel : tunnels) {
            StaticTunnel staticTunnel = new StaticTunnel();
            staticTunnel.setDevID(tunnel.getDevID());
            staticTunnel.setVrID(tunnel.getVrID());
            staticTunnel.setTunnelName(tunnel.getTunnelName());
            staticTunnelConditions.add(staticTunnel);
        }
        String[] staTnlFieldName = new String[] {"devID", "vrID", "tunnelName"};
        return dao.queryByFields(StaticTunnel.class, staTnlFieldName, staticTunnelConditions, false);
    }

    /**
     * Same condition-copy approach as the static tunnel lookup above, but for static LSPs matched
     * on devID, vrID and lspName without cascading. The input objects are not passed to the DAO
     * directly, so extra fields on them cannot narrow the match.
     */
    public static Collection<StaticLsp> queryStaticLspByFdnKeys(Collection<StaticLsp> staticLsps) throws VMFException {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        List<StaticLsp> staticLspList = new ArrayList<>(staticLsps.size());
        for (StaticLsp staticLsp : staticLsps) {
            StaticLsp lsp = new StaticLsp();
            lsp.setDevID(staticLsp.getDevID());
            lsp.setVrID(staticLsp.getVrID());
            lsp.setLspName(staticLsp.getLspName());
            staticLspList.add(lsp);
        }
        String[] staLspFieldName = new String[] {"devID", "vrID", "lspName"};
        return dao.queryByFields(StaticLsp.class, staLspFieldName, staticLspList, false);
    }

    /**
     * Only the MO's devID is used, together with the given name. Because vrID is not a match
     * field, static tunnels with that name in any vrID of the device are returned.
     */
    public static Collection<StaticTunnel> queryStaticTunnels(MplsOamTunnelExt mo, String tunnelName)
        throws VMFException {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        StaticTunnel staticTunnel = new StaticTunnel();
        staticTunnel.setDevID(mo.getDevID());
        staticTunnel.setTunnelName(tunnelName);
        String[] staTnlFieldName = new String[] {"devID", "tunnelName"};
        return dao.queryByFields(StaticTunnel.class, staTnlFieldName, Arrays.asList(staticTunnel), false);
    }

    /**
     * The input objects themselves serve as key conditions, so their key fields must already be
     * set; cascade is passed through to the DAO unchanged.
     */
    public static Collection<RsvpTeTunnel> queryRsvpTunnelByNames(List<RsvpTeTunnel> teTunnels, boolean cascade)
        throws VMFException {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        return dao.queryByKey(RsvpTeTunnel.class, teTunnels, cascade);
    }

    /**
     * Key lookup of static tunnels; like the RSVP variant, it uses the input objects directly as
     * keys and forwards cascade.
     */
    public static Collection<StaticTunnel> queryStaticTunnelByNames(List<StaticTunnel> tunnels, boolean cascade)
        throws VMFException {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        return dao.queryByKey(StaticTunnel.class, tunnels, cascade);
    }

    /**
     * Key lookup of SR-TE tunnels with the same contract as the static and RSVP variants.
     */
    public static Collection<SrTeTunnel> querySrTeTunnelByNames(List<SrTeTunnel> tunnels, boolean cascade)
        throws VMFException {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        return dao.queryByKey(SrTeTunnel.class, tunnels, cascade);
    }

    /**
     * Returns an empty list without any query when no ITeTunnelService extension is registered.
     * Otherwise it matches on devID and symTunnelName only, so the vrID copied into the conditions
     * does not filter the result.
     */
    public static Collection<SrTeTunnelAcModel> querySrTeTunnelAcModelByNames(List<SrTeTunnelAcModel> tunnels,
        boolean cascade) throws VMFException {
        Object extPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(ITeTunnelService.class);
        if (extPoint == null) {
            return Collections.emptyList();
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        return dao.queryByFields(SrTeTunnelAcModel.class, new String[] {"devID", "symTunnelName"}, tunnels, cascade);
    }

    /**
     * 根据隧道名称查询隧道.依次查询静态隧道,RSVP隧道,SR-TE隧道和SR-TE ACM隧道, 如果遇到重复名字的隧道,本方法只返回第一个,不会抛错
     * 
     * @param devIdAndVrId 设备ID和VRID
     * @param tunnelName 隧道名
     * @param cascade 查询静态隧道时是否级联
     * @return 返回名字为tunnelName的隧道,未找到时返回null
     */
    public static VmfMO queryTunnelByName(VmfMO devIdAndVrId, String tunnelName, boolean cascade) throws VMFException {
        // 查询静态隧道
        StaticTunnel st = new StaticTunnel();
        st.setTunnelName(tunnelName);// 通过tunnelName查询
        AsnTranslatorUtil.copyDevAndVrId(devIdAndVrId, st);
        // Only the static tunnel step honours the cascade argument; the RSVP, SR-TE and AC model
        // steps below always query without cascading.
        Collection<StaticTunnel> sts = queryStaticTunnelByNames(Collections.singletonList(st), cascade);
        // When several records share the name, the first element of the DAO result is returned, so
        // the DAO's iteration order decides which one wins.
        if (!CollectionUtils.isEmpty(sts)) {
            return sts.iterator().next();
        }

        // 查询RSVP隧道
        RsvpTeTunnel teTunnelKey = new RsvpTeTunnel();
        teTunnelKey.setTunnelName(tunnelName);
        AsnTranslatorUtil.copyDevAndVrId(devIdAndVrId, teTunnelKey);
        // Reached only when no static tunnel has this name on the device and vrID, so a name used
        // by both a static and an RSVP tunnel resolves to the static one.
        Collection<RsvpTeTunnel> existTeTunnels = queryRsvpTunnelByNames(Collections.singletonList(teTunnelKey), false);
        if (!CollectionUtils.isEmpty(existTeTunnels)) {
            return existTeTunnels.iterator().next();
        }

        // 查询SR-TE隧道
        SrTeTunnel srTeTunnelKey = new SrTeTunnel();
        srTeTunnelKey.setTunnelName(tunnelName);
        AsnTranslatorUtil.copyDevAndVrId(devIdAndVrId, srTeTunnelKey);
        Collection<SrTeTunnel> existSrTeTunnels =
            querySrTeTunnelByNames(Collections.singletonList(srTeTunnelKey), false);
        if (!CollectionUtils.isEmpty(existSrTeTunnels)) {
            return existSrTeTunnels.iterator().next();
        }

        // 查询SR-TE ACM隧道
        SrTeTunnelAcModel srTeTunnelAcModelKey = new SrTeTunnelAcModel();
        srTeTunnelAcModelKey.setSymTunnelName(tunnelName);
        AsnTranslatorUtil.copyDevAndVrId(devIdAndVrId, srTeTunnelAcModelKey);
        // This call yields an empty list when ITeTunnelService is not registered, so in that case
        // the search ends at the SR-TE step with nothing found.
        Collection<SrTeTunnelAcModel> mos =
            querySrTeTunnelAcModelByNames(Collections.singletonList(srTeTunnelAcModelKey), false);
        if (!CollectionUtils.isEmpty(mos)) {
            return mos.iterator().next();
        }

        // null means none of the four tunnel types has a record with this name for the given devID
        // and vrID.
        return null;
    }

    /**
     * 计算接口的BC0可用带宽
     * 
     * @param ifm 接口
     * @return 接口TeLink
     */
    public TeLink calIfBc0AvailableBw(Interface ifm) {
        // The TE link key takes devID and vrID from the interface and its interfaceName from
        // ifName, so one interface maps to at most one key.
        TeLink link = new TeLink();
        AsnTranslatorUtil.copyDevAndVrId(ifm, link);
        link.setInterfaceName(ifm.getIfName());
        try {
            Collection<TeLink> links = queryByKey(TeLink.class, Arrays.asList(link), false);
            if (!CollectionUtils.isEmpty(links)) {
                return links.iterator().next();
            }
        } catch (VMFException e) {
            getLogger().debug("query Telink error, devID = " + ifm.getDevID() + " and ifName = " + ifm.getIfName());
        }
        getLogger().debug("query Telink is empty, devID = " + ifm.getDevID() + " and ifName = " + ifm.getIfName());
        return null;
    }

    /**
     * Delegates to MplsDevDao on a new instance. Any exception is logged and swallowed, so the
     * caller always continues; whether the TeLink objects are changed depends on MplsDevDao.
     */
    public void updateTeIfBc0AvailableBw(List<TeLink> mos) {
        getLogger().info("updateTeIfBc0AvailableBw entry.");
        try {
            MplsDevDao.newInstance().getTeIfBc0AvailableBw(mos);
        } catch (Exception e) {
            getLogger().error("do MplsDevDao.newInstance().getTeIfBc0AvailableBw(mos) failed.");
        }
        getLogger().info("updateTeIfBc0AvailableBw quit.");
    }

    /**
     * For each OAM tunnel, the MplsOamTunnel objects already attached as its key references, not
     * the tunnel itself, are added as deletions to the context's change record. A tunnel with no
     * loaded references adds nothing. The input collection is returned unchanged.
     */
    public Collection<MplsOamTunnel> deleteOAMTunnelInfo(Collection<MplsOamTunnel> oamTunnels, Context context) {
        // 将关联的OAM隧道记录为删除
        IMOChangeRecord<MplsOamTunnel> ifmChangeRecord = context.addChangeRecord(MplsOamTunnel.class);
        for (MplsOamTunnel mo : oamTunnels) {
            Collection<MplsOamTunnel> ifms = mo.getKeyRefMos(MplsOamTunnel.class);
            if (!CollectionUtils.isEmpty(ifms)) {
                ifmChangeRecord.addDelete(ifms);
            }
        }
        return oamTunnels;
    }

    /**
     * Plain key query without cascading; the translation context and operation type are accepted
     * but not used.
     */
    public Collection<PtnTunnelGroup> getAllMosByTunnelGroupKeys(Collection<PtnTunnelGroup> tunnelGroupKeys,
        IAsnTranslationContext asnTranslatorContext, EOperationType operType) throws VMFException {
        return queryByKey(PtnTunnelGroup.class, tunnelGroupKeys, false);
    }

    /**
     * 判断RSVP隧道是否使能了bypass.
     * 
     * @param tunnel rsvp隧道
     * @return 如果使能了bypass则返回true,否则返回false
     * @throws VMFException VMFException
     */
    public boolean isBypassEnable(RsvpTeTunnel tunnel) throws VMFException {
        // The advanced configuration is looked up by the tunnel's devID, vrID and tunnelName.
        RsvpTeTunnelAdv adv = new RsvpTeTunnelAdv();
        adv.setDevID(tunnel.getDevID());
        adv.setVrID(tunnel.getVrID());
        adv.setTunnelName(tunnel.getTunnelName());
        Collection<RsvpTeTunnelAdv> advs = queryByKey(RsvpTeTunnelAdv.class, Arrays.asList(adv), false);
        if (CollectionUtils.isEmpty(advs)) {
            return false;
        }
        adv = advs.iterator().next();
        // A missing record or a null bypassEnable both yield false; only an explicit true enables
        // bypass. When several records match, the first is used.
        return adv.getBypassEnable() != null && adv.getBypassEnable();
    }

    /**
     * 通过外向索引,加载显式路径对应的RSVP隧道
     * 
     * @param explicitPaths 显式路径对象
     * @throws VMFException vmf exception
     */
    public void loadExplicitPathTunnels(Collection<ExplicitPath> explicitPaths) throws VMFException {
        // An explicit path can back a tunnel in any of four constraint roles: primary, hot
        // standby, ordinary or best effort. For each path, four condition objects are built, one
        // per role, each holding devID, vrID and that role's path name. The four role queries
        // below are merged afterwards.
        if (CollectionUtils.isEmpty(explicitPaths)) {
            return;
        }
        List<RsvpTeTunnelPathConstraint> priCsts = new ArrayList<>(explicitPaths.size());
        List<RsvpTeTunnelPathConstraint> hotCsts = new ArrayList<>(explicitPaths.size());
        List<RsvpTeTunnelPathConstraint> ordCsts = new ArrayList<>(explicitPaths.size());
        List<RsvpTeTunnelPathConstraint> bestCsts = new ArrayList<>(explicitPaths.size());
        for (ExplicitPath explicitPath : explicitPaths) {
            RsvpTeTunnelPathConstraint constraint = new RsvpTeTunnelPathConstraint();
            AsnTranslatorUtil.copyDevAndVrId(explicitPath, constraint);
            constraint.setPrimaryExplicitPathName(explicitPath.getExplicitPathName());
            priCsts.add(constraint);
            constraint = new RsvpTeTunnelPathConstraint();
            AsnTranslatorUtil.copyDevAndVrId(explicitPath, constraint);
            constraint.setHotStandbyExplicitPathName(explicitPath.getExplicitPathName());
            hotCsts.add(constraint);
            constraint = new RsvpTeTunnelPathConstraint();
            AsnTranslatorUtil.copyDevAndVrId(explicitPath, constraint);
            constraint.setOrdinaryExplicitPathName(explicitPath.getExplicitPathName());
            ordCsts.add(constraint);
            constraint = new RsvpTeTunnelPathConstraint();
            AsnTranslatorUtil.copyDevAndVrId(explicitPath, constraint);
            constraint.setBestEffortExplicitPathName(explicitPath.getExplicitPathName());
            bestCsts.add(constraint);
        }
        // Results of the four role queries are merged in a HashSet, so constraints that are equal
        // by their equals method and match in more than one role are kept once.
        Collection<RsvpTeTunnelPathConstraint> constraints = new HashSet<>();
        constraints.addAll(queryConstraintFromDB(priCsts, "primaryExplicitPathName"));
        constraints.addAll(queryConstraintFromDB(hotCsts, "hotStandbyExplicitPathName"));
        constraints.addAll(queryConstraintFromDB(ordCsts, "ordinaryExplicitPathName"));
        constraints.addAll(queryConstraintFromDB(bestCsts, "bestEffortExplicitPathName"));
        // Maps a key composed of devID, vrID and path name to the tunnels whose constraint names
        // that path. If MplsUtil.getTunnelExpathNames yields P1 and P2 for tunnel T1 on device 5,
        // vrID 0, T1 is listed under both (5, 0, P1) and (5, 0, P2).
        Map<String, List<RsvpTeTunnel>> tunnelMap = new HashMap<>();
        for (RsvpTeTunnelPathConstraint constraint : constraints) {
            // Holds only the key fields taken from the constraint, not a stored tunnel record. One
            // object per constraint is shared by every path key it is listed under.
            RsvpTeTunnel tunnel = new RsvpTeTunnel();
            tunnel.setDevID(constraint.getDevID());
            tunnel.setVrID(constraint.getVrID());
            tunnel.setTunnelName(constraint.getTunnelName());
            for (String pathName : MplsUtil.getTunnelExpathNames(constraint)) {
                String key = CommonUtil.composeTmpKey(constraint.getDevID(), constraint.getVrID(), pathName);
                List<RsvpTeTunnel> tunnels = tunnelMap.get(key);
                if (tunnels == null) {
                    tunnels = new ArrayList<>();
                    tunnelMap.put(key, tunnels);
                }
                tunnels.add(tunnel);
            }
        }
        for (ExplicitPath explicitPath : explicitPaths) {
            String key =
                CommonUtil.composeTmpKey(explicitPath.getDevID(), explicitPath.getVrID(),
                    explicitPath.getExplicitPathName());
            List<RsvpTeTunnel> tunnels = tunnelMap.get(key);
            // A path that no constraint names gets null from the map, and that value is passed to
            // addKeyRefMos as it is.
            explicitPath.addKeyRefMos(tunnels);
        }
    }

    /**
     * 通过外向索引,加载静态隧道对应的接口
     * 
     * @param tunnels 静态隧道对象
     * @param cascade 是否级联
     * @throws VMFException vmf exception
     */
    public void loadInterfaceByStaticTunnel(Collection<StaticTunnel> tunnels, boolean cascade) throws VMFException {
        // Turns each static tunnel into an interface key with MplsUtil.translate2Interface,
        // skipping tunnels that produce null, and queries the interfaces. Interfaces are indexed
        // by devID, vrID and ifName and looked up with the tunnel's tunnelName, so a tunnel is
        // linked only when its interface name equals its tunnel name. Unmatched tunnels get no
        // reference.
        if (CollectionUtils.isEmpty(tunnels)) {
            return;
        }
        List<Interface> conditions = new ArrayList<>();
        for (StaticTunnel tnl : tunnels) {
            Interface ifKey = MplsUtil.translate2Interface(tnl);
            if (ifKey != null) {
                conditions.add(ifKey);
            }
        }
        Collection<Interface> ifms = queryByKey(Interface.class, conditions, cascade);
        Map<String, Interface> ifmMap = new HashMap<>();
        for (Interface ifm : ifms) {
            String key = CommonUtil.composeTmpKey(ifm.getDevID(), ifm.getVrID(), ifm.getIfName());
            ifmMap.put(key, ifm);
        }
        for (StaticTunnel tunnel : tunnels) {
            String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
            Interface ifm = ifmMap.get(key);
            if (null != ifm) {
                tunnel.addKeyRefMo(ifm);
            }
        }
    }

    /**
     * 通过外向索引,加载MPLSRING对应的OAM环
     * 
     * @param mplsRings mplsRing对象
     * @throws VMFException vmf exception
     */
    public void loadMplsRingOamInfo(Collection<MplsRing> mplsRings) throws VMFException {
        // Each ring is looked up in two places by devID, vrID and ringId: the OAM Ring records and
        // the TP-OAM RingMe records. Ring takes the id as a BigInteger built from its long value,
        // while RingMe takes the long directly. Every ring is indexed by its composed key so that
        // query results can be routed back to it.
        if (CollectionUtils.isEmpty(mplsRings)) {
            return;
        }
        List<Ring> mplsOamRingConditions = new ArrayList<>(mplsRings.size());
        List<RingMe> tpOamRingConditions = new ArrayList<>(mplsRings.size());
        List<Meg> megRingConditions = new ArrayList<>();
        Map<String, MplsRing> mplsRingMap = new HashMap<>();
        for (MplsRing mplsRing : mplsRings) {
            Ring ring = new Ring();
            AsnTranslatorUtil.copyDevAndVrId(mplsRing, ring);
            ring.setRingId(AsnUtil.bigIntegerValue(Long.valueOf(mplsRing.getRingId().longValue())));
            mplsOamRingConditions.add(ring);

            RingMe ringMe = new RingMe();
            AsnTranslatorUtil.copyDevAndVrId(mplsRing, ringMe);
            ringMe.setRingId(mplsRing.getRingId().longValue());
            tpOamRingConditions.add(ringMe);
            String key = CommonUtil.composeTmpKey(mplsRing.getDevID(), mplsRing.getVrID(), mplsRing.getRingId());
            mplsRingMap.put(key, mplsRing);
        }
        // 查询mplsoam
        String[] mplsOamRingQueryFieldNames = new String[] {"devID", "vrID", "ringId"};
        Collection<Ring> dbMplsOamRings =
            queryByFields(Ring.class, mplsOamRingQueryFieldNames, mplsOamRingConditions, false);
        if (!CollectionUtils.isEmpty(dbMplsOamRings)) {
            for (Ring mplsOamRing : dbMplsOamRings) {
                String key =
                    CommonUtil.composeTmpKey(mplsOamRing.getDevID(), mplsOamRing.getVrID(), mplsOamRing.getRingId());
                MplsRing mplsRing = mplsRingMap.get(key);
                // A ring with an OAM Ring record is marked OAM here. The TP-OAM pass below runs
                // later and may overwrite this with TPOAM.
                mplsRing.setOamType(MplsRing.OAM_TYPE_ENUM.OAM);
                mplsRing.addKeyRefMo(mplsOamRing);
            }
        }

        // 查询tpoam
        String[] tpOamRingQueryFieldNames = new String[] {"devID", "vrID", "ringId"};
        Collection<RingMe> dbTpOamRings =
            queryByFields(RingMe.class, tpOamRingQueryFieldNames, tpOamRingConditions, false);
        if (!CollectionUtils.isEmpty(dbTpOamRings)) {
            for (RingMe tpOamRing : dbTpOamRings) {
                String key =
                    CommonUtil.composeTmpKey(tpOamRing.getDevID(), tpOamRing.getVrID(), tpOamRing.getRingId());
                // For each TP-OAM RingMe, a Meg condition is built from the ring's devID and vrID
                // and the RingMe's megName. The ring is also stored under a (devID, vrID, megName)
                // key in the same map, so Meg results can find it. For example, ring 3 on device 7
                // with MEG "m1" sits under both (7, vrID, 3) and (7, vrID, m1).
                MplsRing mplsRing = mplsRingMap.get(key);
                mplsRing.addKeyRefMo(tpOamRing);
                Meg meg = new Meg();
                AsnTranslatorUtil.copyDevAndVrId(mplsRing, meg);
                meg.setMegName(tpOamRing.getMegName());
                megRingConditions.add(meg);
                String megKey = CommonUtil.composeTmpKey(mplsRing.getDevID(), mplsRing.getVrID(), tpOamRing.getMegName());
                mplsRingMap.put(megKey, mplsRing);
            }
            // 查询meg
            String[] megQueryFieldNames = new String[] {"devID", "vrID", "megName"};
            // MEG records are queried only when some RingMe was found. Only a ring whose MEG
            // exists ends as TPOAM; a ring with a RingMe but no Meg keeps the type set by the OAM
            // pass, if any.
            Collection<Meg> megOamRings = queryByFields(Meg.class, megQueryFieldNames, megRingConditions, false);
            for (Meg megRing : megOamRings) {
                String key = CommonUtil.composeTmpKey(megRing.getDevID(), megRing.getVrID(), megRing.getMegName());
                MplsRing mplsRing = mplsRingMap.get(key);
                mplsRing.addKeyRefMo(megRing);
                mplsRing.setOamType(MplsRing.OAM_TYPE_ENUM.TPOAM);
            }
        }
    }

    /**
     * load sr-te接口
     *
     * @param tunnels sr-te隧道
     * @param cascade 是否级联
     * @throws VMFException 异常
     */
    public void loadSrTeTunnelInterface(Collection<SrTeTunnel> tunnels, boolean cascade) throws VMFException {
        // Interface keys come from MplsUtil.translate2InterfacesSrTeTunnel. Results are indexed by
        // devID, vrID and ifName and matched back with each tunnel's tunnelName, so the interface
        // name must equal the tunnel name for a link to form.
        if (CollectionUtils.isEmpty(tunnels)) {
            return;
        }

        List<Interface> conditions = MplsUtil.translate2InterfacesSrTeTunnel(tunnels);

        Collection<Interface> ifms = queryByKey(Interface.class, conditions, cascade);
        Map<String, Interface> ifmMap = new HashMap<>();
        for (Interface ifm : ifms) {
            String key = CommonUtil.composeTmpKey(ifm.getDevID(), ifm.getVrID(), ifm.getIfName());
            ifmMap.put(key, ifm);
        }
        for (SrTeTunnel tunnel : tunnels) {
            String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
            Interface ifm = ifmMap.get(key);
            tunnel.addKeyRefMo(ifm);
        }
    }

    /**
     * 通过外向索引,加载RSVP隧道对应的接口
     * 
     * @param tunnels RSVP的隧道
     * @param cascade 是否级联
     * @throws VMFException vmf exception
     */
    public void loadRsvpTeTunnelInterface(Collection<RsvpTeTunnel> tunnels, boolean cascade) throws VMFException {
        // Same approach as the SR-TE variant, but the interface keys come from
        // MplsUtil.translate2Interfaces. The result is matched by devID, vrID and an interface
        // name equal to the tunnel name.
        if (CollectionUtils.isEmpty(tunnels)) {
            return;
        }

        List<Interface> conditions = MplsUtil.translate2Interfaces(tunnels);

        Collection<Interface> ifms = queryByKey(Interface.class, conditions, cascade);
        Map<String, Interface> ifmMap = new HashMap<>();
        for (Interface ifm : ifms) {
            String key = CommonUtil.composeTmpKey(ifm.getDevID(), ifm.getVrID(), ifm.getIfName());
            ifmMap.put(key, ifm);
        }
        for (RsvpTeTunnel tunnel : tunnels) {
            String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
            Interface ifm = ifmMap.get(key);
            tunnel.addKeyRefMo(ifm);
        }
    }

    /**
     * Fills in tunnelName on static tunnels identified by devID, vrID, tunnelId, ingress LSR ID
     * and egress LSR ID. An input that lacks any of these is skipped and keeps its name. Input
     * objects are used directly as query conditions.
     */
    public void loadStaticCRTunnelNameById(Collection<StaticTunnel> mos) throws VMFException {
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }
        Collection<StaticTunnel> conditions = new ArrayList<StaticTunnel>(mos.size());
        Map<String, StaticTunnel> tunnelMap = new HashMap<String, StaticTunnel>();
        for (StaticTunnel mo : mos) {
            if (mo == null || mo.getDevID() == null || mo.getVrID() == null || mo.getTunnelId() == null
                || StringUtil.isEmpty(mo.getIngressLsrId()) || StringUtil.isEmpty(mo.getEgressLsrId())) {
                continue;
            }
            String key =
                CommonUtil.composeTmpKey(mo.getDevID(), mo.getVrID(), mo.getTunnelId(), mo.getIngressLsrId(),
                    mo.getEgressLsrId());
            // When two inputs share the same five-part key, the later one replaces the earlier in
            // the map, so only the last of them receives a name.
            tunnelMap.put(key, mo);
            conditions.add(mo);
        }
        String[] fieldNames = new String[] {"devID", "vrID", "tunnelId"};
        Collection<StaticTunnel> dbMos =
            MplsDao.newInstance().queryByFields(StaticTunnel.class, fieldNames, conditions, false);
        for (StaticTunnel dbMo : dbMos) {
            String key =
                CommonUtil.composeTmpKey(dbMo.getDevID(), dbMo.getVrID(), dbMo.getTunnelId(), dbMo.getIngressLsrId(),
                    dbMo.getEgressLsrId());
            StaticTunnel mo = tunnelMap.get(key);
            if (mo != null) {
                mo.setTunnelName(dbMo.getTunnelName());
            }
        }
    }

    /**
     * Without an IStaticTunnelDaoExtPoint, the interfaces are attached to the given objects by
     * tunnel name, and those same objects are returned. In that branch the cascade argument is
     * ignored and false is used. With the extension, its query result is returned instead.
     */
    public Collection<StaticTunnel> loadStaticTunnelInterfaceByFdn(List<StaticTunnel> fdnTunnels, boolean cascade)
        throws VMFException {
        IStaticTunnelDaoExtPoint extDao =
            (IStaticTunnelDaoExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IStaticTunnelDaoExtPoint.class);
        if (extDao == null) {
            loadRouterStaticTunnelInterfaceByName(fdnTunnels, false);
            return fdnTunnels;
        }
        return extDao.queryStaticTunnelByFdnKeys(fdnTunnels, cascade);
    }

    /**
     * 通过外向索引,加载路由器静态隧道对应的接口
     * 
     * @param tunnels 路由路静态隧道的隧道
     * @param cascade 是否级联
     * @throws VMFException vmf exception
     */
    private void loadRouterStaticTunnelInterfaceByName(Collection<StaticTunnel> tunnels, boolean cascade)
        throws VMFException {
        if (CollectionUtils.isEmpty(tunnels)) {
            return;
        }
        List<Interface> conditions = MplsUtil.translateStaticTunnels2Interfaces(tunnels);

        Collection<Interface> ifms = queryByKey(Interface.class, conditions, cascade);
        Map<String, Interface> ifmMap = new HashMap<String, Interface>();
        for (Interface ifm : ifms) {
            String key = CommonUtil.composeTmpKey(ifm.getDevID(), ifm.getVrID(), ifm.getIfName());
            ifmMap.put(key, ifm);
        }
        for (StaticTunnel tunnel : tunnels) {
            if (null == tunnel.getTunnelName()) {
                continue;
            }
            String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());

            Interface ifm = ifmMap.get(key);
            if (null != ifm) {
                tunnel.addKeyRefMo(ifm);
            }
        }
    }

    /**
     * Interfaces are loaded first and the reverse LSPs second; each step adds its own key
     * references to the same tunnel objects.
     */
    public void loadTunnelIfAndKeyRef(Collection<RsvpTeTunnel> tunnels, boolean cascade) throws VMFException {
        loadRsvpTeTunnelInterface(tunnels, cascade);
        queryKeyRefMO(tunnels);
    }

    /**
     * 加载隧道策略下的隧道对象
     * 
     * @param tunnelPolicies 隧道策略对象
     * @throws VMFException vmf exception
     */
    public void loadTunnelPolicyTunnels(Collection<TunnelPolicy> tunnelPolicies) throws VMFException {
        // Collects the TpTunnel entries under every next hop of every policy and links each one to
        // the stored tunnel with its name. The search is grouped by device so that each device
        // needs a single name-resolution pass. Entries without a tunnel name are ignored.
        if (CollectionUtils.isEmpty(tunnelPolicies)) {
            return;
        }
        List<TpTunnel> tpTunnels = getTunnelPolicyTpTunnels(tunnelPolicies);
        if (CollectionUtils.isEmpty(tpTunnels)) {
            return;
        }
        Map<Integer, TpTunnel> devIdToTp = new HashMap<>(tpTunnels.size());
        Map<Integer, List<String>> devIdToTunnels = new HashMap<>(tpTunnels.size());
        Map<String, List<TpTunnel>> tpKeyToTps = new HashMap<>(tpTunnels.size());
        for (TpTunnel tpTunnel : tpTunnels) {
            if (StringUtil.isEmpty(tpTunnel.getTunnelName())) {
                continue;
            }
            // The key is devID and tunnel name joined as plain strings, which is the same form
            // queryTunnelByNames uses for its result. For example, device 12 and "Tunnel1" give
            // "12Tunnel1". Every TpTunnel that names the same tunnel on the device is collected
            // under that key.
            tpKeyToTps.computeIfAbsent(tpTunnel.getDevID() + tpTunnel.getTunnelName(), k -> new ArrayList<>());
            tpKeyToTps.get(tpTunnel.getDevID() + tpTunnel.getTunnelName()).add(tpTunnel);

            // Keeps only the last TpTunnel seen per device. It is later used only as the source of
            // devID and vrID, so all names of one device are searched with that single entry's
            // vrID.
            devIdToTp.put(tpTunnel.getDevID(), tpTunnel);

            devIdToTunnels.computeIfAbsent(tpTunnel.getDevID(), k -> new ArrayList<>());
            devIdToTunnels.get(tpTunnel.getDevID()).add(tpTunnel.getTunnelName());
        }
        queryTunnelPolicyTunnels(devIdToTp, devIdToTunnels, tpKeyToTps);
    }

    /**
     * Flattens policies into their TpTunnel entries; policies or next hops without children add
     * nothing, so an empty list is possible.
     */
    private List<TpTunnel> getTunnelPolicyTpTunnels(Collection<TunnelPolicy> tunnelPolicies) {
        List<TpTunnel> tpTunnels = new ArrayList<>();
        for (TunnelPolicy tunnelPolicy : tunnelPolicies) {
            Collection<TpNexthop> tpNexthops = tunnelPolicy.getTpNexthops();
            if (CollectionUtils.isEmpty(tpNexthops)) {
                continue;
            }
            for (TpNexthop tpNexthop : tpNexthops) {
                Collection<TpTunnel> tmpTpTunnels = tpNexthop.getTpTunnels();
                if (CollectionUtils.isEmpty(tmpTpTunnels)) {
                    continue;
                }
                tpTunnels.addAll(tmpTpTunnels);
            }
        }
        return tpTunnels;
    }

    /**
     * Runs one name-resolution pass per device. Each found tunnel is attached to every TpTunnel
     * under the matching devID and name key. Names that resolve to nothing are simply left
     * unlinked.
     */
    private void queryTunnelPolicyTunnels(Map<Integer, TpTunnel> devIdToTp, Map<Integer, List<String>> devIdToTunnels,
        Map<String, List<TpTunnel>> tpKeyToTps) throws VMFException {
        // 根据设备id分开查询
        for (Map.Entry<Integer, List<String>> entry : devIdToTunnels.entrySet()) {
            Map<String, VmfMO> tunnels = queryTunnelByNames(devIdToTp.get(entry.getKey()), entry.getValue());
            for (Map.Entry<String, VmfMO> tunnelEntry : tunnels.entrySet()) {
                if (tunnelEntry.getValue() == null) {
                    continue;
                }
                if (CollectionUtils.isEmpty(tpKeyToTps.get(tunnelEntry.getKey()))) {
                    continue;
                }
                for (TpTunnel tpTunnel : tpKeyToTps.get(tunnelEntry.getKey())) {
                    tpTunnel.addKeyRefMo(tunnelEntry.getValue());
                }
            }
        }
    }

    /**
     * 根据设备id,vrid和隧道名字查询隧道
     */
    private Map<String, VmfMO> queryTunnelByNames(VmfMO devIdAndVrId, List<String> tunnelNames) throws VMFException {
        // existTunnels starts as the requested names, and each typed step removes the names it
        // found, so later steps only query leftovers. The method returns as soon as the set is
        // empty. The result maps devID joined with the name to the first type that had the name:
        // static, then RSVP, then SR-TE.
        if (CollectionUtils.isEmpty(tunnelNames)) {
            return Collections.emptyMap();
        }
        Map<String, VmfMO> result = new HashMap<>(tunnelNames.size());
        // 已找到的隧道名会从集合中移除
        Set<String> existTunnels = new HashSet<>(tunnelNames);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        // 静态隧道
        queryTunnelPolicyStaticTunnel(devIdAndVrId, result, existTunnels, dao);
        if (CollectionUtils.isEmpty(existTunnels)) {
            return result;
        }

        // RSVP隧道
        queryTunnelPolicyRsvpTeTunnel(devIdAndVrId, result, existTunnels, dao);
        if (CollectionUtils.isEmpty(existTunnels)) {
            return result;
        }

        // SR-TE隧道
        queryTunnelPolicyStTeTunnel(devIdAndVrId, result, existTunnels, dao);
        if (CollectionUtils.isEmpty(existTunnels)) {
            return result;
        }

        // SR-TE ACM隧道
        Object extPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(ITeTunnelService.class);
        // The AC model step is tried only when ITeTunnelService is registered; otherwise names
        // still unresolved are absent from the result.
        if (extPoint == null) {
            return result;
        }
        queryTunnelPolicyAcTunnel(devIdAndVrId, result, existTunnels, dao);
        
        return result;
    }

    /**
     * Matches on devID and symTunnelName, so vrID does not filter here. Results are keyed by devID
     * joined with symTunnelName. As the last step it does not update existTunnels.
     */
    private void queryTunnelPolicyAcTunnel(VmfMO devIdAndVrId, Map<String, VmfMO> result, Set<String> existTunnels,
        IDao dao) throws VMFException {
        List<SrTeTunnelAcModel> srTeTunnelAcModelList = new ArrayList<>(existTunnels.size());
        for (String tunnelName : existTunnels) {
            SrTeTunnelAcModel teTunnelKey = new SrTeTunnelAcModel();
            teTunnelKey.setSymTunnelName(tunnelName);
            AsnTranslatorUtil.copyDevAndVrId(devIdAndVrId, teTunnelKey);
            srTeTunnelAcModelList.add(teTunnelKey);
        }
        Collection<SrTeTunnelAcModel> mos =
            dao.queryByFields(SrTeTunnelAcModel.class, new String[] {"devID", "symTunnelName"},
                srTeTunnelAcModelList, false);

        if (CollectionUtils.isEmpty(mos)) {
            return;
        }
        for (SrTeTunnelAcModel tunnel : mos) {
            result.put(tunnel.getDevID() + tunnel.getSymTunnelName(), tunnel);
        }
    }

    /**
     * Queries SR-TE tunnels by key for the names that are still unresolved, removes each found
     * name from existTunnels and stores the tunnel under devID joined with its name.
     */
    private void queryTunnelPolicyStTeTunnel(VmfMO devIdAndVrId, Map<String, VmfMO> result, Set<String> existTunnels,
        IDao dao) throws VMFException {
        List<SrTeTunnel> srTeTunnelList = new ArrayList<>(existTunnels.size());
        for (String tunnelName : existTunnels) {
            SrTeTunnel teTunnelKey = new SrTeTunnel();
            teTunnelKey.setTunnelName(tunnelName);
            AsnTranslatorUtil.copyDevAndVrId(devIdAndVrId, teTunnelKey);
            srTeTunnelList.add(teTunnelKey);
        }
        Collection<SrTeTunnel> existSrTeTunnels = dao.queryByKey(SrTeTunnel.class, srTeTunnelList, false);

        if (CollectionUtils.isEmpty(existSrTeTunnels)) {
            return;
        }
        for (SrTeTunnel tunnel : existSrTeTunnels) {
            existTunnels.remove(tunnel.getTunnelName());
            result.put(tunnel.getDevID() + tunnel.getTunnelName(), tunnel);
        }
    }

    /**
     * RSVP step of the resolution chain. It runs only for names that are not static tunnels, and
     * it removes each found name so that the SR-TE step skips it.
     */
    private void queryTunnelPolicyRsvpTeTunnel(VmfMO devIdAndVrId, Map<String, VmfMO> result, Set<String> existTunnels,
        IDao dao) throws VMFException {
        List<RsvpTeTunnel> rsvpTunnelList = new ArrayList<>(existTunnels.size());
        for (String tunnelName : existTunnels) {
            RsvpTeTunnel teTunnelKey = new RsvpTeTunnel();
            teTunnelKey.setTunnelName(tunnelName);
            AsnTranslatorUtil.copyDevAndVrId(devIdAndVrId, teTunnelKey);
            rsvpTunnelList.add(teTunnelKey);
        }
        Collection<RsvpTeTunnel> existTeTunnels = dao.queryByKey(RsvpTeTunnel.class, rsvpTunnelList, false);

        if (CollectionUtils.isEmpty(existTeTunnels)) {
            return;
        }
        for (RsvpTeTunnel tunnel : existTeTunnels) {
            existTunnels.remove(tunnel.getTunnelName());
            result.put(tunnel.getDevID() + tunnel.getTunnelName(), tunnel);
        }
    }

    /**
     * First step of the chain. Names found here are removed from existTunnels, so no later type is
     * queried for them, which gives static tunnels priority.
     */
    private void queryTunnelPolicyStaticTunnel(VmfMO devIdAndVrId, Map<String, VmfMO> result, Set<String> existTunnels,
        IDao dao) throws VMFException {
        List<StaticTunnel> staticTunnelList = new ArrayList<>(existTunnels.size());
        for (String tunnelName : existTunnels) {
            StaticTunnel staticTunnelKey = new StaticTunnel();
            staticTunnelKey.setTunnelName(tunnelName);
            AsnTranslatorUtil.copyDevAndVrId(devIdAndVrId, staticTunnelKey);
            staticTunnelList.add(staticTunnelKey);
        }
        Collection<StaticTunnel> existStaticTunnels = dao.queryByKey(StaticTunnel.class, staticTunnelList, false);

        if (CollectionUtils.isEmpty(existStaticTunnels)) {
            return;
        }
        for (StaticTunnel tunnel : existStaticTunnels) {
            existTunnels.remove(tunnel.getTunnelName());
            result.put(tunnel.getDevID() + tunnel.getTunnelName(), tunnel);
        }
    }

    /**
     * A tunnel group names a work tunnel and an optional protect tunnel, and either may be a
     * static or an RSVP tunnel. So every non-empty name gets both a static and an RSVP key
     * condition. A type query is skipped when its condition list is empty.
     */
    public void loadTunnels(Collection<PtnTunnelGroup> tunnelGroups) throws VMFException {
        if (CollectionUtils.isEmpty(tunnelGroups)) {
            return;
        }

        Collection<StaticTunnel> staticTunnelConditions = new ArrayList<>(tunnelGroups.size());
        Collection<RsvpTeTunnel> rsvpTeConditions = new ArrayList<>(tunnelGroups.size());

        for (PtnTunnelGroup tunnelGroup : tunnelGroups) {
            for (String tunnelName : new String[] {tunnelGroup.getWorkTnlName(), tunnelGroup.getProtTnlName()}) {
                if (!StringUtil.isEmpty(tunnelName)) {
                    StaticTunnel tunnel = new StaticTunnel();
                    AsnTranslatorUtil.copyDevAndVrId(tunnelGroup, tunnel);
                    tunnel.setTunnelName(tunnelName);
                    staticTunnelConditions.add(tunnel);

                    RsvpTeTunnel rsvpTeTunnel = new RsvpTeTunnel();
                    AsnTranslatorUtil.copyDevAndVrId(tunnelGroup, rsvpTeTunnel);
                    rsvpTeTunnel.setTunnelName(tunnelName);
                    rsvpTeConditions.add(rsvpTeTunnel);
                }
            }
        }

        Collection<StaticTunnel> dbStaticTunnels =
            CollectionUtils.isEmpty(staticTunnelConditions) ? Collections.EMPTY_LIST : queryByKey(StaticTunnel.class,
                staticTunnelConditions, false);

        Collection<RsvpTeTunnel> dbRsvpTeTunnels =
            CollectionUtils.isEmpty(rsvpTeConditions) ? Collections.EMPTY_LIST : queryByKey(RsvpTeTunnel.class,
                rsvpTeConditions, false);
        // Reverse LSPs are attached to the found RSVP tunnels before they are linked to the
        // groups, so each group sees tunnels that already carry those references.
        queryKeyRefMO(dbRsvpTeTunnels);

        Map<String, StaticTunnel> dbStaticTunnelMap = new HashMap<>();
        for (StaticTunnel tunnel : dbStaticTunnels) {
            dbStaticTunnelMap.put(
                CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName()), tunnel);
        }
        Map<String, RsvpTeTunnel> dbRsvpTeTunnelMap = new HashMap<>();
        for (RsvpTeTunnel tunnel : dbRsvpTeTunnels) {
            dbRsvpTeTunnelMap.put(
                CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName()), tunnel);
        }

        for (PtnTunnelGroup tunnelGroup : tunnelGroups) {
            for (String tunnelName : new String[] {tunnelGroup.getWorkTnlName(), tunnelGroup.getProtTnlName()}) {
                if (!StringUtil.isEmpty(tunnelName)) {
                    String key = CommonUtil.composeTmpKey(tunnelGroup.getDevID(), tunnelGroup.getVrID(), tunnelName);
                    // Both typed maps are consulted for each name. A name found in neither yields
                    // null from both lookups, and those values are passed to addKeyRefMo as they
                    // are.
                    tunnelGroup.addKeyRefMo(dbStaticTunnelMap.get(key));

                    tunnelGroup.addKeyRefMo(dbRsvpTeTunnelMap.get(key));
                }
            }
        }
    }

    /**
     * 根据lsrId查询设备ID
     * 
     * @param lsrIds lsrIds
     * @return Map<String, Collection<Integer>> lsrId与dev的对应关系
     * @throws VMFException vmf exception
     */
    public Map<String, Collection<Integer>> queryDevIDByLsrID(Collection<String> lsrIds) throws VMFException {
        Map<String, Collection<Integer>> result = new HashMap<String, Collection<Integer>>();
        if (CollectionUtils.isEmpty(lsrIds)) {
            return null;
        }
        Collection<MplsCommonCfg> conditions = new ArrayList<>(lsrIds.size());
        for (String lsrId : lsrIds) {
            MplsCommonCfg mplsCommonCfg = new MplsCommonCfg();
            mplsCommonCfg.setMplsLsrID(lsrId);
            conditions.add(mplsCommonCfg);
        }
        String[] fieldNames = new String[] {"mplsLsrID"};
        Collection<MplsCommonCfg> mplsCommonCfgs = queryByFields(MplsCommonCfg.class, fieldNames, conditions, false);

        if (!CollectionUtils.isEmpty(mplsCommonCfgs)) {
            for (MplsCommonCfg mplsCommonCfg : mplsCommonCfgs) {
                // The first record for an LSR ID creates its device list, and later records with
                // the same LSR ID append to it.
                if (!CollectionUtils.isEmpty(result.get(mplsCommonCfg.getMplsLsrID()))) {
                    result.get(mplsCommonCfg.getMplsLsrID()).add(mplsCommonCfg.getDevID());
                } else {
                    Collection<Integer> devs = new ArrayList<Integer>();
                    devs.add(mplsCommonCfg.getDevID());
                    result.put(mplsCommonCfg.getMplsLsrID(), devs);
                }
            }
            return result;
        }
        return null;
    }

    /**
     * 根据lsrId查询设备ID
     * 
     * @param lsrId lsrId
     * @return 设备ID,未找到时返回-1
     * @throws VMFException vmf exception
     */
    public Integer queryDevIDByLsrID(String lsrId) throws VMFException {
        // Returns -1 both for an empty LSR ID and when no configuration matches. When several
        // devices share the LSR ID, only the first record's devID is returned.
        if (StringUtil.isEmpty(lsrId)) {
            return -1;
        }
        MplsCommonCfg mplsCommonCfg = new MplsCommonCfg();
        mplsCommonCfg.setMplsLsrID(lsrId);
        String[] fieldNames = new String[] {"mplsLsrID"};
        List<MplsCommonCfg> conditions = Arrays.asList(mplsCommonCfg);
        Collection<MplsCommonCfg> mplsCommonCfgs = queryByFields(MplsCommonCfg.class, fieldNames, conditions, false);

        if (!CollectionUtils.isEmpty(mplsCommonCfgs)) {
            return mplsCommonCfgs.iterator().next().getDevID();
        }
        return -1;
    }

    /**
     * 加载RSVP隧道对应的反向LSP
     * 
     * @param tunnels RSVP隧道
     * @throws VMFException vmf exception
     */
    public void queryKeyRefMO(Collection<RsvpTeTunnel> tunnels) throws VMFException {
        // Builds one reverse LSP key per tunnel from devID, vrID and tunnelName and queries with
        // cascading. Each key object is remembered against its tunnel.
        if (CollectionUtils.isEmpty(tunnels)) {
            return;
        }
        Collection<ReverseRsvpTeLsp> reverseLspKey = new ArrayList<>(tunnels.size());
        Map<ReverseRsvpTeLsp, RsvpTeTunnel> reverseLspKey2Tunnel = new HashMap<>();
        for (RsvpTeTunnel tunnel : tunnels) {
            ReverseRsvpTeLsp lsp = new ReverseRsvpTeLsp();
            lsp.setDevID(tunnel.getDevID());
            lsp.setVrID(tunnel.getVrID());
            lsp.setTunnelName(tunnel.getTunnelName());
            reverseLspKey.add(lsp);
            reverseLspKey2Tunnel.put(lsp, tunnel);
        }
        Collection<ReverseRsvpTeLsp> reverseLsp = queryByKey(ReverseRsvpTeLsp.class, reverseLspKey, true);
        if (CollectionUtils.isEmpty(reverseLsp)) {
            return;
        }
        for (ReverseRsvpTeLsp lsp : reverseLsp) {
            // A returned LSP finds its tunnel only when it is equal, by equals and hashCode, to
            // one of the key objects. LSPs that match no key are ignored.
            RsvpTeTunnel tunnel = reverseLspKey2Tunnel.get(lsp);
            if (tunnel != null) {
                tunnel.addKeyRefMo(lsp);
            }
        }
    }

    /**
     * 根据设备ID查询lsrId
     * 
     * @param devID 设备ID
     * @return lsrId,未找到时返回null
     * @throws VMFException vmf exception
     */
    public String queryLsrIDByDevID(Integer devID) throws VMFException {
        // Matches on devID alone, across all vrIDs, and returns the first record's LSR ID, or null
        // when the device has no MPLS configuration.
        MplsCommonCfg mplsCommonCfg = new MplsCommonCfg();
        mplsCommonCfg.setDevID(devID);
        String[] fieldNames = new String[] {"devID"};
        List<MplsCommonCfg> conditions = Arrays.asList(mplsCommonCfg);
        Collection<MplsCommonCfg> mplsCommonCfgs = queryByFields(MplsCommonCfg.class, fieldNames, conditions, false);

        if (!CollectionUtils.isEmpty(mplsCommonCfgs)) {
            return mplsCommonCfgs.iterator().next().getMplsLsrID();
        }
        return null;
    }

    /**
     * 查询支持MPLS接口
     * 
     * @param devIdList 设备id列表
     * @return 接口集合
     * @throws VMFException vmfException
     */
    public Collection<Interface> queryMplsAbleInterfaces(List<Integer> devIdList) throws VMFException {
        // Selects a fixed column list for interfaces on the given devices whose iQIfType is not in
        // the listed set. Columns left out of the select list are not filled in the returned
        // objects.
        SQLHelper sqlHelper =
            SQLHelper
                .query(Interface.class, getSf())
                .select(
                    Interface.class,
                    new String[] {"devID", "vrID", "ifName", "iQIfType", "ifAdminStatus", "ifOperStatus", "ifDescr"})
                .whereIn(Interface.class, "devID", devIdList).where(CompareOperator.AND)
                .whereNotIn(Interface.class, "iQIfType",
                    Arrays.asList(128, 2049, 65547, 65562, EIGHTEEN, 65563, INTERFACE_NUM, 65543, 2050, 2051, 2049, 65535));
        IIsSurIsAvailbleInterfaceExtPoint extPoint =
            (IIsSurIsAvailbleInterfaceExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(IIsSurIsAvailbleInterfaceExtPoint.class);
        // When IIsSurIsAvailbleInterfaceExtPoint is registered, the query is rebuilt with the same
        // filters and isAvailable added to the columns, so that flag is loaded only in this case.
        if (extPoint != null) {
            sqlHelper = SQLHelper.query(Interface.class, getSf()).select(
                Interface.class,
                new String[] {"devID", "vrID", "ifName", "iQIfType", "ifAdminStatus", "ifOperStatus", "isAvailable",
                    "ifDescr"}).whereIn(Interface.class, "devID", devIdList).where(CompareOperator.AND)
                .whereNotIn(Interface.class, "iQIfType",
                    Arrays.asList(128, 2049, 65547, 65562, EIGHTEEN, 65563, INTERFACE_NUM, 65543, 2050, 2051, 2049, 65535));
        }

        Collection<Interface> interfaces = executeQuery(Interface.class, sqlHelper, true, false);

        // The device list and the full result are serialized to JSON for the log on every call, so
        // a large result makes a large log entry.
        getLogger().error("queryMplsAbleInterfaces,devIdList: {}, result: {}", JsonUtil.toJson(devIdList),
            JsonUtil.toJson(interfaces));

        return interfaces;
    }

    /**
     * Parses the FDN into an MplsOamTunnel index to get devID, vrID and tunnel name, then queries
     * OAM tunnels with cascading. Matching uses devID and tunnelName only, so the vrID copied onto
     * the key does not filter the result.
     */
    public Collection<MplsOamTunnel> queryOAMByQAsnUniResID(QAsnUniResID qAsnUniResIDInfo) throws VMFException {
        List<MplsOamTunnel> oamTunnels = new ArrayList<MplsOamTunnel>();
        MplsOamTunnel oamTunnelKeyInfo = new MplsOamTunnel();
        IFdnParser<MplsOamTunnel> fdnParser = (IFdnParser) new MplsOamTunnelFdnParser();

        MplsOamTunnel mo = fdnParser.getIndexMo(qAsnUniResIDInfo);
        oamTunnelKeyInfo.setDevID(mo.getDevID());
        oamTunnelKeyInfo.setVrID(mo.getVrID());
        // 扩展点要求反算且fdn中无隧道名时,根据fdn反算隧道名
        IStaticTunnelDaoExtPoint extPoint =
            (IStaticTunnelDaoExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IStaticTunnelDaoExtPoint.class);
        // The name is calculated only when the extension exists, asks for it, and the parsed name
        // equals the empty string; a null name does not trigger the calculation. The calculated
        // name is built by MplsUtil.calStaticTunnelName from the static tunnel FDN's ingress LSR
        // ID, tunnel ID, egress LSR ID and LSR role.
        if (null != extPoint && extPoint.isNeedCalTunnelName() && "".equals(mo.getTunnelName())) {
            // 根据fdn算出静态隧道名
            IFdnParser<StaticTunnel> tunnelFdnParser = MplsUtil.getStaticTunnelFdnParser();
            StaticTunnel tunnel = tunnelFdnParser.getIndexMo(qAsnUniResIDInfo);
            oamTunnelKeyInfo.setTunnelName(MplsUtil.calStaticTunnelName(tunnel.getIngressLsrId(), tunnel.getTunnelId(),
                tunnel.getEgressLsrId(), tunnel.getLsrRole()));
        } else {
            oamTunnelKeyInfo.setTunnelName(mo.getTunnelName());
        }
        oamTunnels.add(oamTunnelKeyInfo);
        return queryByFields(MplsOamTunnel.class, new String[] {"devID", "tunnelName"}, oamTunnels, true);
    }

    /**
     * Extension-record counterpart of queryOAMByQAsnUniResID. Here the FDN text from strFDN is
     * parsed into a new object by MplsOamTunnelExtFdnParser. Name calculation follows the same
     * rule: the extension must require it and the parsed name must be empty.
     */
    public Collection<MplsOamTunnelExt> queryOAMExtByQAsnUniResID(QAsnUniResID qAsnUniResIDInfo) throws VMFException {
        List<MplsOamTunnelExt> oamTunnels = new ArrayList<MplsOamTunnelExt>();
        MplsOamTunnelExt oamTunnelKeyInfo = new MplsOamTunnelExt();
        MplsOamTunnelExtFdnParser fdnParser = new MplsOamTunnelExtFdnParser();
        MplsOamTunnelExt mo = new MplsOamTunnelExt();
        fdnParser.getIndexMo(AsnUtil.strValue(qAsnUniResIDInfo.strFDN), null, mo);
        oamTunnelKeyInfo.setDevID(mo.getDevID());
        oamTunnelKeyInfo.setVrID(mo.getVrID());
        IStaticTunnelDaoExtPoint extPoint =
            (IStaticTunnelDaoExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IStaticTunnelDaoExtPoint.class);
        if (null != extPoint && extPoint.isNeedCalTunnelName() && "".equals(mo.getTunnelName())) {
            // 根据fdn算出静态隧道名
            IFdnParser<StaticTunnel> tunnelFdnParser = MplsUtil.getStaticTunnelFdnParser();
            StaticTunnel tunnel = tunnelFdnParser.getIndexMo(qAsnUniResIDInfo);
            oamTunnelKeyInfo.setTunnelName(MplsUtil.calStaticTunnelName(tunnel.getIngressLsrId(), tunnel.getTunnelId(),
                tunnel.getEgressLsrId(), tunnel.getLsrRole()));
        } else {
            oamTunnelKeyInfo.setTunnelName(mo.getTunnelName());
        }
        // tunnelId is set to 0 on the key but is not one of the match fields, which remain devID
        // and tunnelName.
        oamTunnelKeyInfo.setTunnelId(0);
        oamTunnels.add(oamTunnelKeyInfo);
        return queryByFields(MplsOamTunnelExt.class, new String[] {"devID", "tunnelName"}, oamTunnels, true);
    }

    /**
     * Parses a VPWS PW FDN and maps pwId to vcId and pwType to vcType. peerIp joins the match
     * fields only when it is non-empty. Otherwise the match uses devID, vrID, vcId and vcType, so
     * OAM records for any peer with that VC are returned.
     */
    public Collection<MplsOamPw> queryPwOAMByQAsnUniResID(QAsnUniResID qAsnUniResIDInfo) throws VMFException {
        List<MplsOamPw> oamPws = new ArrayList<MplsOamPw>();
        MplsOamPw oamPwKeyInfo = new MplsOamPw();
        IFdnParser<VpwsPw> fdnParser = (IFdnParser) new VpwsPwFdnParser();
        VpwsPw mo = fdnParser.getIndexMo(qAsnUniResIDInfo);
        oamPwKeyInfo.setDevID(mo.getDevID());
        oamPwKeyInfo.setVrID(mo.getVrID());
        oamPwKeyInfo.setPeerIp(mo.getPeerIp());
        oamPwKeyInfo.setVcId(mo.getPwId());
        oamPwKeyInfo.setVcType(mo.getPwType());

        oamPws.add(oamPwKeyInfo);
        if (StringUtil.isEmpty(mo.getPeerIp())) {
            return queryByFields(MplsOamPw.class, new String[] {"devID", "vrID", "vcId", "vcType"}, oamPws, true);
        }
        return queryByFields(MplsOamPw.class, new String[] {"devID", "vrID", "vcId", "peerIp", "vcType"}, oamPws, true);
    }

    public Collection<MplsOamPw> queryVplsPwOAMByQAsnUniResID(QAsnUniResID qAsnUniResIDInfo) throws VMFException {
        MplsOamPw oamPwKeyInfo = new MplsOamPw();
        ArrayList<String> vplsfdnList = new ArrayList<String>();
        // The raw FDN bytes are decoded as UTF-8 before the marker check.
        String strFdn = new String(qAsnUniResIDInfo.strFDN, StandardCharsets.UTF_8);
        if (strFdn.indexOf(EML_PW_EQUAL_STRING) >= 0) {
            vplsfdnList.add(strFdn);
        }
        IVplsService vplsService = (IVplsService) Activator.getService(IVplsService.class);
        // With no matching FDN the list passed is empty, and no PW lookup by FDN is requested.
        Collection<VplsLdpPw> vplsPws = vplsService.queryVplsPws(vplsfdnList, true);
        List<MplsOamPw> oamPws = new ArrayList<MplsOamPw>(vplsPws.size());
        java.util.Iterator iterator = vplsPws.iterator();
        // Only the first VPLS PW returned is used to build the OAM key; vcId comes from its
        // negotiated PW ID.
        if (iterator.hasNext()) {
            VplsLdpPw vplsPw = (VplsLdpPw) iterator.next();
            oamPwKeyInfo.setDevID(vplsPw.getDevID());
            oamPwKeyInfo.setVrID(vplsPw.getVrID());
            oamPwKeyInfo.setPeerIp(vplsPw.getPeerIp());
            oamPwKeyInfo.setVcId(vplsPw.getNegotiationPwId());

            Object vplsPwFdnParserExtPoit =
                ExtendPointServiceMgr.getInstance().getExtendPoitService(IVplsPwFdnParserExtPoint.class);
            // 无扩展点时,从VPLS实例中查询封装类型
            if (null == vplsPwFdnParserExtPoit) {
                Collection<VplsInstance> vsiconditions = new ArrayList<>();
                VplsInstance vsi = new VplsInstance();
                AsnTranslatorUtil.copyDevAndVrId(vplsPw, vsi);
                vsi.setInstanceName(vplsPw.getInstanceName());
                vsiconditions.add(vsi);

                Collection<VplsInstance> vsis = vplsService.queryByFields(vsiconditions);
                java.util.Iterator iterator1 = vsis.iterator();
                if (iterator1.hasNext()) {
                    VplsInstance vpls = (VplsInstance) iterator1.next();
                    oamPwKeyInfo.setVcType(vplsService.convertVctype(vpls.getEncapsulateType()));
                }
            } else {
                // With the extension registered, the PW's own encapsulation type is used as vcType
                // directly, with no conversion.
                oamPwKeyInfo.setVcType(vplsPw.getEncapsulateType());
            }

            oamPws.add(oamPwKeyInfo);
            // As in the VPWS case, peerIp is a match field only when the PW has one.
            if (StringUtil.isEmpty(vplsPw.getPeerIp())) {
                return queryByFields(MplsOamPw.class, new String[] {"devID", "vrID", "vcId", "vcType"}, oamPws, true);
            }
            return queryByFields(MplsOamPw.class, new String[] {"devID", "vrID", "peerIp", "vcId", "vcType"}, oamPws,
                true);
        }
        // Reached only when no VPLS PW was found, so the result is an empty list.
        return oamPws;
    }

    /**
     * 通过键级联查询SrTe Tunnel
     * 
     * @param fdnTunnels 隧道
     * @return SrTe隧道集合
     * @throws VMFException VMFException
     */
    public Collection<SrTeTunnel> querySrTeTunnels(Collection<SrTeTunnel> fdnTunnels) throws VMFException {
        // The empty-input guard returns an empty list without a database call; found tunnels are
        // loaded with cascading.
        if (CollectionUtils.isEmpty(fdnTunnels)) {
            return Collections.emptyList();
        }
        Collection<SrTeTunnel> tunnels = queryByKey(SrTeTunnel.class, fdnTunnels, true);
        return tunnels;
    }

    /**
     * 通过键级联查询RSVP Tunnel
     * 
     * @param fdnTunnels 隧道
     * @return RSVP隧道集合
     * @throws VMFException VMFException
     */
    public Collection<RsvpTeTunnel> queryRsvpTeTunnels(Collection<RsvpTeTunnel> fdnTunnels) throws VMFException {
        // Same contract as querySrTeTunnels: no query for empty input, otherwise a cascaded key
        // lookup.
        if (CollectionUtils.isEmpty(fdnTunnels)) {
            return Collections.emptyList();
        }
        Collection<RsvpTeTunnel> tunnels = queryByKey(RsvpTeTunnel.class, fdnTunnels, true);
        return tunnels;
    }

    /**
     * @param staticLsps static lsp
     * @return StaticLsp集合
     * @throws VMFException VMFException
     */
    public Collection<StaticLsp> queryStaticLsps(Collection<StaticLsp> staticLsps) throws VMFException {
        // Cascaded key lookup of static LSPs, with an empty list returned directly for empty
        // input.
        if (CollectionUtils.isEmpty(staticLsps)) {
            return Collections.emptyList();
        }
        Collection<StaticLsp> staticLspCollection = queryByKey(StaticLsp.class, staticLsps, true);
        return staticLspCollection;
    }

    /**
     * Parses each FDN into a static tunnel key, skipping empty FDNs with an error log and FDNs the
     * parser cannot turn into a key. An empty list is returned when no key remains.
     */
    public Collection<StaticTunnel> queryStaticTunnelByFdn(Collection<String> fdns, boolean cascade)
        throws VMFException {
        if (CollectionUtils.isEmpty(fdns)) {
            return Collections.emptyList();
        }
        IFdnParser<StaticTunnel> fdnParser = MplsUtil.getStaticTunnelFdnParser();
        Collection<StaticTunnel> conditions = new ArrayList<>();
        for (String fdn : fdns) {
            if (StringUtil.isEmpty(fdn)) {
                getLogger().error("MplsDao queryStaticTunnelByFdn fdn is empty");
                continue;
            }
            StaticTunnel staticTunnelKey = fdnParser.getIndexMo(fdn);
            if (staticTunnelKey != null) {
                conditions.add(fdnParser.getIndexMo(fdn));
            }
        }
        if (CollectionUtils.isEmpty(conditions)) {
            getLogger().error("MplsDao queryStaticTunnelByFdn conditions is empty");
            return Collections.emptyList();
        }
        // 查询底层静态隧道
        String[] fieldNames = null;
        IStaticTunnelDaoExtPoint extPoint =
            (IStaticTunnelDaoExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IStaticTunnelDaoExtPoint.class);
        // The extension point decides which fields to match on; the default is devID, vrID and
        // tunnelName. The conditions must carry values for whichever fields are chosen.
        if (null != extPoint) {
            fieldNames = extPoint.getFiterFieldNames();
        } else {
            fieldNames = new String[] {"devID", "vrID", "tunnelName"};
        }
        Collection<StaticTunnel> tunnels =
            newInstance().queryByFields(StaticTunnel.class, fieldNames, conditions, cascade);
        // Each returned tunnel gets its FDN rebuilt from its own fields by the same parser, not
        // copied from the input string.
        for (StaticTunnel tunnel : tunnels) {
            String tunnelFdn = fdnParser.getFdn(tunnel);
            tunnel.setFdn(tunnelFdn);
        }
        return tunnels;
    }

    /**
     * The extension point, when registered, fully replaces the plain key lookup; otherwise the
     * keys are used with queryByKey and the given cascade.
     */
    public Collection<StaticTunnel> queryStaticTunnelByFdnKeys(Collection<StaticTunnel> fdnTunnels, boolean cascade)
        throws VMFException {
        IStaticTunnelDaoExtPoint dao =
            (IStaticTunnelDaoExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IStaticTunnelDaoExtPoint.class);
        if (dao != null) {
            return dao.queryStaticTunnelByFdnKeys(fdnTunnels, cascade);
        }
        return queryByKey(StaticTunnel.class, fdnTunnels, cascade);
    }

    public Collection<Interface> querySupportMplsInterfaces(List<Integer> devIds, boolean cascade)
        throws VMFException {
        // Loads every interface of the devices through queryByNeID on a new DAO instance.
        Collection<Interface> ifms = newInstance().queryByNeID(Interface.class, devIds, cascade);

        if (CollectionUtils.isEmpty(ifms)) {
            return Collections.emptyList();
        }

        // 去除不支持的接口
        Iterator<Interface> iter = ifms.iterator();
        while (iter.hasNext()) {
            Interface ifm = iter.next();
            if (!MplsUtil.isSupportMplsInterface(ifm.getIfName())) {
                iter.remove();
            }
        }
        return ifms;
    }

    /**
     * Finds the TpTunnel entries that name the given SR-TE tunnels and groups them by policy. The
     * map is keyed by devID, vrID and policy name. Each TunnelPolicy is a new object holding only
     * those three values plus references to the caller's own tunnel objects.
     */
    public Map<String, TunnelPolicy> queryTnlPolicyBySrTeTunnel(Collection<SrTeTunnel> tunnels) throws VMFException {
        if (CollectionUtils.isEmpty(tunnels)) {
            return Collections.emptyMap();
        }
        List<TpTunnel> conditions = new ArrayList<>();
        for (SrTeTunnel tunnel : tunnels) {
            TpTunnel tpTunnel = new TpTunnel();
            AsnTranslatorUtil.copyDevAndVrId(tunnel, tpTunnel);
            tpTunnel.setTunnelName(tunnel.getTunnelName());
            conditions.add(tpTunnel);
        }
        String[] fieldNames = new String[] {"devID", "vrID", "tunnelName"};
        Collection<TpTunnel> tpTunnels = queryByFields(TpTunnel.class, fieldNames, conditions, false);
        if (CollectionUtils.isEmpty(tpTunnels)) {
            return Collections.emptyMap();
        }
        Map<String, SrTeTunnel> tunnelMap = new HashMap<>();
        for (SrTeTunnel tunnel : tunnels) {
            String key =
                CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
            tunnelMap.put(key, tunnel);
        }
        Map<String, TunnelPolicy> tunnelPolicyMap = new HashMap<>();
        for (TpTunnel tpTunnel : tpTunnels) {
            String key =
                CommonUtil.composeTmpKey(tpTunnel.getDevID(), tpTunnel.getVrID(), tpTunnel.getTnlPolicyName());
            // The first entry seen for a policy creates its object, and later entries add to it.
            // If T1 and T2 on device 4, vrID 0, both appear in policy P, one entry for P
            // references both; a tunnel listed in two policies appears under each.
            TunnelPolicy tunnelPolicy = tunnelPolicyMap.get(key);
            if (tunnelPolicy == null) {
                tunnelPolicy = new TunnelPolicy();
                AsnTranslatorUtil.copyDevAndVrId(tpTunnel, tunnelPolicy);
                tunnelPolicy.setTnlPolicyName(tpTunnel.getTnlPolicyName());
                tunnelPolicyMap.put(key, tunnelPolicy);
            }
            String tunnelKey =
                CommonUtil.composeTmpKey(tpTunnel.getDevID(), tpTunnel.getVrID(), tpTunnel.getTunnelName());
            SrTeTunnel tunnel = tunnelMap.get(tunnelKey);
            tunnelPolicy.addKeyRefMo(tunnel);
        }
        return tunnelPolicyMap;
    }

    /**
     * RSVP counterpart of queryTnlPolicyBySrTeTunnel with the same grouping. Returns an empty map
     * for empty input or when no policy names the tunnels.
     */
    public Map<String, TunnelPolicy> queryTnlPolicyByTunnel(Collection<RsvpTeTunnel> tunnels) throws VMFException {
        if (CollectionUtils.isEmpty(tunnels)) {
            return Collections.emptyMap();
        }
        List<TpTunnel> conditions = new ArrayList<TpTunnel>(tunnels.size());
        for (RsvpTeTunnel tunnel : tunnels) {
            TpTunnel tpTunnel = new TpTunnel();
            AsnTranslatorUtil.copyDevAndVrId(tunnel, tpTunnel);
            tpTunnel.setTunnelName(tunnel.getTunnelName());
            conditions.add(tpTunnel);
        }
        String[] fieldNames = new String[] {"devID", "vrID", "tunnelName"};
        Collection<TpTunnel> tpTunnels = queryByFields(TpTunnel.class, fieldNames, conditions, false);
        if (CollectionUtils.isEmpty(tpTunnels)) {
            return Collections.emptyMap();
        }
        Map<String, RsvpTeTunnel> tunnelMap = new HashMap<String, RsvpTeTunnel>();
        for (RsvpTeTunnel tunnel : tunnels) {
            String key =
                CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
            tunnelMap.put(key, tunnel);
        }
        Map<String, TunnelPolicy> tunnelPolicyMap = new HashMap<String, TunnelPolicy>();
        for (TpTunnel tpTunnel : tpTunnels) {
            String key =
                CommonUtil.composeTmpKey(tpTunnel.getDevID(), tpTunnel.getVrID(), tpTunnel.getTnlPolicyName());
            TunnelPolicy tunnelPolicy = tunnelPolicyMap.get(key);
            if (tunnelPolicy == null) {
                tunnelPolicy = new TunnelPolicy();
                AsnTranslatorUtil.copyDevAndVrId(tpTunnel, tunnelPolicy);
                tunnelPolicy.setTnlPolicyName(tpTunnel.getTnlPolicyName());
                tunnelPolicyMap.put(key, tunnelPolicy);
            }
            String tunnelKey =
                CommonUtil.composeTmpKey(tpTunnel.getDevID(), tpTunnel.getVrID(), tpTunnel.getTunnelName());
            // The caller's tunnel object, indexed by devID, vrID and name, is the one attached,
            // not a newly loaded record.
            RsvpTeTunnel tunnel = tunnelMap.get(tunnelKey);
            tunnelPolicy.addKeyRefMo(tunnel);
        }
        return tunnelPolicyMap;
    }

    /**
     * Static tunnel counterpart of the policy grouping. Each policy is built once per devID, vrID
     * and policy name, and the matching input tunnels are attached to it.
     */
    public Map<String, TunnelPolicy> queryTnlPolicyByStaticTunnel(Collection<StaticTunnel> tunnels)
        throws VMFException {
        if (CollectionUtils.isEmpty(tunnels)) {
            return Collections.emptyMap();
        }
        List<TpTunnel> conditions = new ArrayList<>(tunnels.size());
        for (StaticTunnel tunnel : tunnels) {
            TpTunnel tpTunnel = new TpTunnel();
            AsnTranslatorUtil.copyDevAndVrId(tunnel, tpTunnel);
            tpTunnel.setTunnelName(tunnel.getTunnelName());
            conditions.add(tpTunnel);
        }
        String[] fieldNames = new String[] {"devID", "vrID", "tunnelName"};
        Collection<TpTunnel> tpTunnels = queryByFields(TpTunnel.class, fieldNames, conditions, false);
        if (CollectionUtils.isEmpty(tpTunnels)) {
            return Collections.emptyMap();
        }
        Map<String, StaticTunnel> tunnelMap = new HashMap<String, StaticTunnel>();
        for (StaticTunnel tunnel : tunnels) {
            String key =
                CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
            tunnelMap.put(key, tunnel);
        }
        Map<String, TunnelPolicy> tunnelPolicyMap = new HashMap<String, TunnelPolicy>();
        for (TpTunnel tpTunnel : tpTunnels) {
            String key =
                CommonUtil.composeTmpKey(tpTunnel.getDevID(), tpTunnel.getVrID(), tpTunnel.getTnlPolicyName());
            TunnelPolicy tunnelPolicy = tunnelPolicyMap.get(key);
            if (tunnelPolicy == null) {
                tunnelPolicy = new TunnelPolicy();
                AsnTranslatorUtil.copyDevAndVrId(tpTunnel, tunnelPolicy);
                tunnelPolicy.setTnlPolicyName(tpTunnel.getTnlPolicyName());
                tunnelPolicyMap.put(key, tunnelPolicy);
            }
            String tunnelKey =
                CommonUtil.composeTmpKey(tpTunnel.getDevID(), tpTunnel.getVrID(), tpTunnel.getTunnelName());
            StaticTunnel tunnel = tunnelMap.get(tunnelKey);
            tunnelPolicy.addKeyRefMo(tunnel);
        }
        return tunnelPolicyMap;
    }

    /**
     * Uses the MplsOamTunnel FDN parser to get devID, vrID and tunnel name, then looks up RSVP
     * tunnels by devID and tunnelName with cascading; vrID is not a match field.
     */
    public Collection<RsvpTeTunnel> queryTunnelByQAsnUniResID(QAsnUniResID qAsnUniResIDInfo) throws VMFException {
        List<RsvpTeTunnel> tunnels = new ArrayList<RsvpTeTunnel>();
        RsvpTeTunnel tunnelKeyInfo = new RsvpTeTunnel();

        IFdnParser<MplsOamTunnel> fdnParser = (IFdnParser) new MplsOamTunnelFdnParser();
        MplsOamTunnel mo = fdnParser.getIndexMo(qAsnUniResIDInfo);
        tunnelKeyInfo.setDevID(mo.getDevID());
        tunnelKeyInfo.setVrID(mo.getVrID());
        tunnelKeyInfo.setTunnelName(mo.getTunnelName());
        tunnels.add(tunnelKeyInfo);
        return queryByFields(RsvpTeTunnel.class, new String[] {"devID", "tunnelName"}, tunnels, true);
    }

    /**
     * The work tunnel name is always added as a condition, even when empty, while the protect
     * tunnel is added only when named. Matching uses devID and tunnelName with cascading.
     */
    public Collection<RsvpTeTunnel> queryTunnelKey(Collection<PtnTunnelGroup> TunnelGroupResults) throws VMFException {
        if (TunnelGroupResults.isEmpty()) {
            return Collections.emptyList();
        }
        List<RsvpTeTunnel> tunnels = new ArrayList<RsvpTeTunnel>(TunnelGroupResults.size());
        for (PtnTunnelGroup tempTunnelGroup : TunnelGroupResults) {
            RsvpTeTunnel tunnelKeyInfo = new RsvpTeTunnel();

            tunnelKeyInfo.setDevID(tempTunnelGroup.getDevID());
            tunnelKeyInfo.setVrID(tempTunnelGroup.getVrID());

            tunnelKeyInfo.setTunnelName(tempTunnelGroup.getWorkTnlName());
            tunnels.add(tunnelKeyInfo);

            String protectTunnelName = tempTunnelGroup.getProtTnlName();
            if (!StringUtil.isEmpty(protectTunnelName)) {
                RsvpTeTunnel backupTunnelKeyInfo = new RsvpTeTunnel();
                backupTunnelKeyInfo.setDevID(tempTunnelGroup.getDevID());
                backupTunnelKeyInfo.setVrID(tempTunnelGroup.getVrID());
                backupTunnelKeyInfo.setTunnelName(protectTunnelName);
                tunnels.add(backupTunnelKeyInfo);
            }
        }
        return queryByFields(RsvpTeTunnel.class, new String[] {"devID", "tunnelName"}, tunnels, true);
    }

    /**
     * 根据策略查询隧道
     * 
     * @param tunnelPolicy 隧道策略mo
     * @return 隧道名
     * @throws VMFException VMFException
     */
    public List<RsvpTeTunnel> queryTunnelsByTunnelPolicy(final TunnelPolicy tunnelPolicy) throws VMFException {
        // Finds the policy's TpTunnel entries by devID, vrID and policy name.
        TpTunnel tpTunnel = new TpTunnel();
        tpTunnel.setDevID(tunnelPolicy.getDevID());
        tpTunnel.setVrID(tunnelPolicy.getVrID());
        tpTunnel.setTnlPolicyName(tunnelPolicy.getTnlPolicyName());
        String[] fieldNames = new String[] {"devID", "vrID", "tnlPolicyName"};
        Collection<TpTunnel> tpTunnels = queryByFields(TpTunnel.class, fieldNames, Arrays.asList(tpTunnel), true);
        if (CollectionUtils.isEmpty(tpTunnels)) {
            return new ArrayList<RsvpTeTunnel>(1);
        }
        // Returns key-only RsvpTeTunnel objects built from the entry names, whatever type the
        // named tunnels really are; no tunnel record is queried. An empty list is returned when
        // the policy has no entries.
        List<RsvpTeTunnel> tunnels = new ArrayList<RsvpTeTunnel>(tpTunnels.size());
        for (TpTunnel mo : tpTunnels) {
            RsvpTeTunnel tunnel = new RsvpTeTunnel();
            tunnel.setDevID(mo.getDevID());
            tunnel.setVrID(mo.getVrID());
            tunnel.setTunnelName(mo.getTunnelName());
            tunnels.add(tunnel);
        }
        return tunnels;
    }

    /**
     * 根据隧道策略查询隧道
     * 
     * @param tunnelPolicy TunnelPolicy
     * @param pw VpwsPw
     * @throws VMFException 异常
     */
    public void loadTunnelsByTunnelPolicy(TunnelPolicy tunnelPolicy, VpwsPw pw) throws VMFException {
        // 根据索引查询
        Collection<TpTunnel> tpTunnels = null;
        TpTunnel tpTunnel = new TpTunnel();
        tpTunnel.setDevID(tunnelPolicy.getDevID());
        tpTunnel.setVrID(tunnelPolicy.getVrID());
        tpTunnel.setTnlPolicyName(tunnelPolicy.getTnlPolicyName());
        String[] fieldNames = new String[] {"devID", "vrID", "tnlPolicyName"};
        tpTunnels = queryByFields(TpTunnel.class, fieldNames, Arrays.asList(tpTunnel), false);
        if (CollectionUtils.isEmpty(tpTunnels)) {
            return;
        }
        for (TpTunnel mo : tpTunnels) {
            // 根据隧道名和dev id查询隧道
            VmfMO tunnel = queryTunnelByName(tunnelPolicy, mo.getTunnelName(), false);
            if (null != tunnel) {
                pw.addKeyRefMo(tunnel);
            }
        }
    }

    /**
     * The role field name is appended to devID and vrID as the third match field. It must name the
     * same property that was set on the conditions.
     */
    private Collection<RsvpTeTunnelPathConstraint> queryConstraintFromDB(
        Collection<RsvpTeTunnelPathConstraint> constraints, String constraintType) throws VMFException {
        String[] fieldNames = new String[] {"devID", "vrID", constraintType};
        Collection<RsvpTeTunnelPathConstraint> constraintsFromDB =
            queryByFields(RsvpTeTunnelPathConstraint.class, fieldNames, constraints, false);
        return constraintsFromDB;
    }
    
    /**
     * SR-TE counterpart of queryConstraintFromDB with the same three-field match built from the
     * role name.
     */
    private Collection<SrTeTunnelPathConstraint> querySrTeConstraintFromDB(
        Collection<SrTeTunnelPathConstraint> constraints, String constraintType) throws VMFException {
        String[] fieldNames = new String[] {"devID", "vrID", constraintType};
        Collection<SrTeTunnelPathConstraint> constraintsFromDB =
            queryByFields(SrTeTunnelPathConstraint.class, fieldNames, constraints, false);
        return constraintsFromDB;
    }

    /**
     * 查询使用某些接口的隧道
     * 
     * @param infs 接口
     * @param cascade 是否级联
     * @return 有该接口创建的隧道
     * @throws VMFException vmf exception
     */
    public Collection<RsvpTeTunnel> queryTunnelsByInterface(Collection<Interface> infs, boolean cascade)
        throws VMFException {
        // MplsUtil.toRsvpTeTunnelIndexs turns the interfaces into RSVP tunnel keys, and those keys
        // are looked up directly.
        if (CollectionUtils.isEmpty(infs)) {
            return Collections.emptyList();
        }
        return queryByKey(RsvpTeTunnel.class, MplsUtil.toRsvpTeTunnelIndexs(infs), cascade);
    }

    /**
     * Static tunnel counterpart: the interfaces are turned into static tunnel keys by
     * MplsUtil.toStaticTunnelIndexs and looked up by key with the given cascade.
     */
    public Collection<StaticTunnel> queryStaticTunnelsByInterface(Collection<Interface> infs, boolean cascade)
        throws VMFException {
        if (CollectionUtils.isEmpty(infs)) {
            return Collections.emptyList();
        }
        return queryByKey(StaticTunnel.class, MplsUtil.toStaticTunnelIndexs(infs), cascade);
    }

    /**
     * 根据隧道查询配置在隧道上的VplsLdpPw.
     * 
     * @param resultTunnels 隧道集合
     * @return 返回配置在隧道上的VplsLdpPw.
     * @throws VMFException vmf exception
     */
    public Collection<VplsLdpPw> queryVplsLdpPwByTunnelName(Collection<RsvpTeTunnel> resultTunnels)
        throws VMFException {
        // Returns null, not an empty collection, for empty input. Otherwise it matches VPLS LDP
        // PWs on devID, vrID and tunnelName through a default DAO created with a new Context.
        if (CollectionUtils.isEmpty(resultTunnels)) {
            return null;
        }
        Collection<VplsLdpPw> vsiPws = new ArrayList<>(resultTunnels.size());
        Iterator<RsvpTeTunnel> iterator = resultTunnels.iterator();
        while (iterator.hasNext()) {
            RsvpTeTunnel obj = iterator.next();
            VplsLdpPw pw = new VplsLdpPw();
            pw.setDevID(obj.getDevID());
            pw.setVrID(obj.getVrID());
            pw.setTunnelName(obj.getTunnelName());
            vsiPws.add(pw);
        }
        Collection<VplsLdpPw> vsiPwdbs = null;
        com.huawei.vmf.adapter.framework.dao.IDao dao =
            DaoFactory.getInstance().getDefaultDao(com.huawei.vmf.adapter.framework.dao.DaoFactory.VMF_DB,
                new com.huawei.vmf.adapter.framework.transaction.Context());
        vsiPwdbs =
            dao.queryByFields(VplsLdpPw.class, new String[] {"devID", "vrID", "tunnelName"}, vsiPws, false);
        return vsiPwdbs;
    }

    /**
     * For each device, one condition holds its devID and DEPLOY_STATUS, so only tunnels with that
     * deploy status are matched. Only the six listed fields are requested for the returned
     * objects.
     */
    public Collection<StaticTunnel> queryStaticTunnelByDevId(Collection<Integer> devIds) throws VMFException {
        if (CollectionUtils.isEmpty(devIds)) {
            return Collections.emptyList();
        }
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);

        Collection<StaticTunnel> staticTunnels = new ArrayList<>(devIds.size());
        for (Integer devID : devIds) {
            StaticTunnel staticTunnel = new StaticTunnel();
            staticTunnel.setDevID(devID);
            staticTunnel.setDeployStatus(DEPLOY_STATUS);
            staticTunnels.add(staticTunnel);
        }
        String[] conditionFields = new String[] {"devID", "deployStatus"};
        String[] specFields =
            new String[] {"devID", "vrID", "tunnelName", "direction", "incomingIfName", "outgoingIfName"};
        return dao.querySpecFieldsByConditionFileds(StaticTunnel.class, conditionFields, staticTunnels, specFields,
            false);
    }

    /**
     * 锁住RSVP隧道
     * 
     * @param decodeAsns RSVP隧道ASN对象
     * @param context 转换上下文
     * @throws VMFException vmf exception
     */
    public static void getLockRsvpTeTunnels(Collection<QAsnRSVPTunnelInfo> decodeAsns,
        IAsnTranslationContext context) throws VMFException {
        QAsnUniResIDList tunnelKeys = new QAsnUniResIDList();
        for (QAsnRSVPTunnelInfo decodeAsn : decodeAsns) {
            // Decodes whose operation mask reports a change of this bit are skipped, and their
            // keys are never considered for locking.
            if (AsnTranslatorUtil.isMaskChanged(decodeAsn.oTunnelBase.poOperMask, 0x00010000)) {
                continue;
            }
            tunnelKeys.add(decodeAsn.oTunnelBase.oTunnelKey);
        }

        if (CollectionUtils.isEmpty(tunnelKeys)) {
            return;
        }

        // 过滤fdn
        List<RsvpTeTunnel> rsvpTeFdnTunnels = new ArrayList<>();
        List<StaticTunnel> staticFdnTunnels = new ArrayList<>();
        List<SrTeTunnel> srTeFdnTunnels = new ArrayList<>();
        // The keys are split by tunnel type, but only the RSVP-TE keys go on to locking here;
        // static and SR-TE keys are ignored.
        MplsAsnUtil.parseAllTunnelKeys(tunnelKeys, rsvpTeFdnTunnels, staticFdnTunnels, srTeFdnTunnels);

        addLockRsvpTeTunnels(rsvpTeFdnTunnels, context);
    }

    /**
     * 锁住RSVP隧道
     * 
     * @param rsvpTunnels RSVP隧道
     * @param context 转换上下文
     * @throws VMFException vmf exception
     */
    public static void addLockRsvpTeTunnels(List<RsvpTeTunnel> rsvpTunnels, IAsnTranslationContext context)
        throws VMFException {
        if (CollectionUtils.isEmpty(rsvpTunnels)) {
            return;
        }

        Collection<RsvpTeTunnel> dbRsvpTes = newInstance().queryRsvpTeTunnels(rsvpTunnels);

        // 无
        if (CollectionUtils.isEmpty(dbRsvpTes)) {
            return;
        }

        // 加锁
        Context cxt = context.getTransactionContext();
        for (RsvpTeTunnel rsvpTe : dbRsvpTes) {
            if (Boolean.TRUE.equals(rsvpTe.getIsTnlLocked())) {
                @SuppressWarnings("unchecked")
                List<RsvpTeTunnel> locks = (List<RsvpTeTunnel>) cxt.getProperty("RsvpTnlLock");
                if (null == locks) {
                    locks = new ArrayList<RsvpTeTunnel>();
                    cxt.addProperty("RsvpTnlLock", locks);
                }
                getLogger().info("lock rsvp te tunnel fdn: {}", rsvpTe.getFdn());
                locks.add(rsvpTe);
            }
        }

        // Reads the property again only for logging; it stays null when no locked tunnel has ever
        // been added in this context.
        @SuppressWarnings("unchecked")
        List<RsvpTeTunnel> locks = (List<RsvpTeTunnel>) cxt.getProperty("RsvpTnlLock");

        getLogger()
            .info("lock rsvp te tunnel, size: {}", locks == null ? "null" : locks.size());
    }

    /**
     * 锁住SRTE 隧道
     *
     * @param decodeAsns SRTE隧道
     * @param context 转换上下文
     * @throws VMFException vmf exception
     */
    public static void getLockSrTeTunnels(Collection<QAsnSRTETunnelInfo> decodeAsns,
        IAsnTranslationContext context) throws VMFException {
        QAsnUniResIDList tunnelKeys = new QAsnUniResIDList();
        for (QAsnSRTETunnelInfo decodeAsn : decodeAsns) {
            // Same skip rule as the RSVP variant: decodes with this mask bit changed contribute no
            // key.
            if (AsnTranslatorUtil.isMaskChanged(decodeAsn.oTunnelBase.poOperMask, 0x00010000)) {
                continue;
            }
            tunnelKeys.add(decodeAsn.oTunnelBase.oTunnelKey);
        }

        if (CollectionUtils.isEmpty(tunnelKeys)) {
            return;
        }

        // 过滤fdn
        List<RsvpTeTunnel> rsvpTeFdnTunnels = new ArrayList<>();
        List<StaticTunnel> staticFdnTunnels = new ArrayList<>();
        List<SrTeTunnel> srTeFdnTunnels = new ArrayList<>();
        MplsAsnUtil.parseAllTunnelKeys(tunnelKeys, rsvpTeFdnTunnels, staticFdnTunnels, srTeFdnTunnels);

        // Only the SR-TE keys from the split are locked; RSVP and static keys are dropped.
        addLockSrTeTunnels(srTeFdnTunnels, context);
    }

    /**
     * 锁住SRTE隧道
     *
     * @param srTeTunnels SRTE 隧道
     * @param context 转换上下文
     * @throws VMFException vmf exception
     */
    public static void addLockSrTeTunnels(List<SrTeTunnel> srTeTunnels, IAsnTranslationContext context)
        throws VMFException {
        if (CollectionUtils.isEmpty(srTeTunnels)) {
            return;
        }

        Collection<SrTeTunnel> dbSrTes = newInstance().querySrTeTunnels(srTeTunnels);

        // 无
        if (CollectionUtils.isEmpty(dbSrTes)) {
            return;
        }

        // 加锁
        Context cxt = context.getTransactionContext();
        for (SrTeTunnel srte : dbSrTes) {
            if (Boolean.TRUE.equals(srte.getIsTnlLocked())) {
                @SuppressWarnings("unchecked")
                List<SrTeTunnel> locks = (List<SrTeTunnel>) cxt.getProperty("SrTeLock");
                if (null == locks) {
                    locks = new ArrayList<>();
                    cxt.addProperty("SrTeLock", locks);
                }
                locks.add(srte);
            }
        }
    }

    /**
     * 根据约束路径查询RSVP隧道
     * 
     * @param explicitPaths 约束路径
     * @param rsvpTunnels 返回RSVP隧道集合
     */
    public void getRsvpTunnelByExpPath(Collection<ExplicitPath> explicitPaths, List<RsvpTeTunnel> rsvpTunnels)
        throws VMFException {
        if (CollectionUtils.isEmpty(explicitPaths)) {
            return;
        }
        List<RsvpTeTunnelPathConstraint> priCsts = new ArrayList<>(explicitPaths.size());
        List<RsvpTeTunnelPathConstraint> hotCsts = new ArrayList<>(explicitPaths.size());
        List<RsvpTeTunnelPathConstraint> ordCsts = new ArrayList<>(explicitPaths.size());
        List<RsvpTeTunnelPathConstraint> bestCsts = new ArrayList<>(explicitPaths.size());
        for (ExplicitPath explicitPath : explicitPaths) {
            RsvpTeTunnelPathConstraint constraint = new RsvpTeTunnelPathConstraint();
            AsnTranslatorUtil.copyDevAndVrId(explicitPath, constraint);
            constraint.setPrimaryExplicitPathName(explicitPath.getExplicitPathName());
            priCsts.add(constraint);
            constraint = new RsvpTeTunnelPathConstraint();
            AsnTranslatorUtil.copyDevAndVrId(explicitPath, constraint);
            constraint.setHotStandbyExplicitPathName(explicitPath.getExplicitPathName());
            hotCsts.add(constraint);
            constraint = new RsvpTeTunnelPathConstraint();
            AsnTranslatorUtil.copyDevAndVrId(explicitPath, constraint);
            constraint.setOrdinaryExplicitPathName(explicitPath.getExplicitPathName());
            ordCsts.add(constraint);
            constraint = new RsvpTeTunnelPathConstraint();
            AsnTranslatorUtil.copyDevAndVrId(explicitPath, constraint);
            constraint.setBestEffortExplicitPathName(explicitPath.getExplicitPathName());
            bestCsts.add(constraint);
        }
        // 查询数据
        Collection<RsvpTeTunnelPathConstraint> constraints = new HashSet<>();
        constraints.addAll(queryConstraintFromDB(priCsts, "primaryExplicitPathName"));
        constraints.addAll(queryConstraintFromDB(hotCsts, "hotStandbyExplicitPathName"));
        constraints.addAll(queryConstraintFromDB(ordCsts, "ordinaryExplicitPathName"));
        constraints.addAll(queryConstraintFromDB(bestCsts, "bestEffortExplicitPathName"));

        // Each constraint produces a new tunnel holding only devID, vrID and tunnelName, so the
        // contains check relies on RsvpTeTunnel equality over those values to avoid duplicates.
        for (RsvpTeTunnelPathConstraint constraint : constraints) {
            RsvpTeTunnel tunnel = new RsvpTeTunnel();
            tunnel.setDevID(constraint.getDevID());
            tunnel.setVrID(constraint.getVrID());
            tunnel.setTunnelName(constraint.getTunnelName());
            if (!rsvpTunnels.contains(tunnel)) {
                rsvpTunnels.add(tunnel);
            }
        }
    }

    /**
     * 根据约束路径查询SrTE隧道
     *
     * @param explicitPaths 约束路径
     * @param srTeTunnels 返回SrTe隧道集合
     * @throws VMFException VMFException
     */
    public void getSrTeTunnelByExpPath(Collection<ExplicitPath> explicitPaths, List<SrTeTunnel> srTeTunnels)
        throws VMFException {
        if (CollectionUtils.isEmpty(explicitPaths)) {
            return;
        }
        List<SrTeTunnelPathConstraint> priCsts = new ArrayList<>(explicitPaths.size());
        List<SrTeTunnelPathConstraint> hotCsts = new ArrayList<>(explicitPaths.size());
        List<SrTeTunnelPathConstraint> ordCsts = new ArrayList<>(explicitPaths.size());
        List<SrTeTunnelPathConstraint> bestCsts = new ArrayList<>(explicitPaths.size());
        for (ExplicitPath explicitPath : explicitPaths) {
            SrTeTunnelPathConstraint constraint = new SrTeTunnelPathConstraint();
            AsnTranslatorUtil.copyDevAndVrId(explicitPath, constraint);
            constraint.setPrimaryExplicitPathName(explicitPath.getExplicitPathName());
            priCsts.add(constraint);
            constraint = new SrTeTunnelPathConstraint();
            AsnTranslatorUtil.copyDevAndVrId(explicitPath, constraint);
            constraint.setHotStandbyExplicitPathName(explicitPath.getExplicitPathName());
            hotCsts.add(constraint);
            constraint = new SrTeTunnelPathConstraint();
            AsnTranslatorUtil.copyDevAndVrId(explicitPath, constraint);
            constraint.setOrdinaryExplicitPathName(explicitPath.getExplicitPathName());
            ordCsts.add(constraint);
            constraint = new SrTeTunnelPathConstraint();
            AsnTranslatorUtil.copyDevAndVrId(explicitPath, constraint);
            constraint.setBestEffortExplicitPathName(explicitPath.getExplicitPathName());
            bestCsts.add(constraint);
        }
        // 查询数据
        Collection<SrTeTunnelPathConstraint> constraints = new HashSet<>();
        constraints.addAll(querySrTeConstraintFromDB(priCsts, "primaryExplicitPathName"));
        constraints.addAll(querySrTeConstraintFromDB(hotCsts, "hotStandbyExplicitPathName"));
        constraints.addAll(querySrTeConstraintFromDB(ordCsts, "ordinaryExplicitPathName"));
        constraints.addAll(querySrTeConstraintFromDB(bestCsts, "bestEffortExplicitPathName"));

        Map<String, List<SrTeTunnel>> tunnelMap = new HashMap<>();
        for (SrTeTunnelPathConstraint constraint : constraints) {
            SrTeTunnel tunnel = new SrTeTunnel();
            tunnel.setDevID(constraint.getDevID());
            tunnel.setVrID(constraint.getVrID());
            tunnel.setTunnelName(constraint.getTunnelName());
            // The same key-only tunnel object is put in the caller's list and in the path map, so
            // changes to it show up in both.
            if (!srTeTunnels.contains(tunnel)) {
                srTeTunnels.add(tunnel);
            }
            for (String pathName : MplsUtil.getTunnelExpathNames(constraint)) {
                String key = CommonUtil.composeTmpKey(constraint.getDevID(), constraint.getVrID(), pathName);
                List<SrTeTunnel> tunnels = tunnelMap.get(key);
                if (tunnels == null) {
                    tunnels = new ArrayList<>();
                    tunnelMap.put(key, tunnels);
                }
                tunnels.add(tunnel);
            }
        }
        for (ExplicitPath explicitPath : explicitPaths) {
            String key =
                CommonUtil.composeTmpKey(explicitPath.getDevID(), explicitPath.getVrID(),
                    explicitPath.getExplicitPathName());
            List<SrTeTunnel> tunnels = tunnelMap.get(key);
            // Paths that no constraint names receive null from the map, passed as is.
            explicitPath.addKeyRefMos(tunnels);
        }
    }
    
    /**
     * 根据设备id,vrid和隧道名字查询部署成功的隧道
     */
    public static VmfMO queryDeployTunnelByName(TpTunnel tpTunnel, String tunnelName, boolean cascade)
        throws VMFException {
        // Resolves tpTunnel's own tunnel name through the priority chain. Only an RSVP result with
        // deployStatus 0 changes the outcome; any other result, including null, is returned
        // unchanged.
        Boolean isNeedQuerySrte = false;
        VmfMO tunnel = queryTunnelByName(tpTunnel, tpTunnel.getTunnelName(), false);
        if (tunnel instanceof RsvpTeTunnel) {
            RsvpTeTunnel rsvpTeTunnel = (RsvpTeTunnel) tunnel;
            if (0 == rsvpTeTunnel.getDeployStatus()) {
                isNeedQuerySrte = true;
            }
        }
        if (isNeedQuerySrte) {
            // The fallback looks up an SR-TE tunnel by the tunnelName argument, with tpTunnel's
            // devID and vrID and the given cascade. For example, if "T9" resolves to an RSVP
            // tunnel with deployStatus 0, the SR-TE tunnel with the passed name is returned, or
            // null when none exists.
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

            // 查询SR-TE隧道
            SrTeTunnel teTunnelKey = new SrTeTunnel();
            teTunnelKey.setTunnelName(tunnelName);
            AsnTranslatorUtil.copyDevAndVrId(tpTunnel, teTunnelKey);
            Collection<SrTeTunnel> existTeTunnels =
                dao.queryByKey(SrTeTunnel.class, Arrays.asList(teTunnelKey), cascade);
            if (!CollectionUtils.isEmpty(existTeTunnels)) {
                return existTeTunnels.iterator().next();
            }

        } else {
            return tunnel;
        }
        // Reached only when the RSVP tunnel was undeployed and no SR-TE tunnel matched, so the
        // undeployed RSVP tunnel is not returned.
        return null;
    }
}
