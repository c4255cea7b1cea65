package com.huawei.vmf.adapter.mpls.service;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.MethodSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.mpls.method.MplsOamPwMethodMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.vpls.fdn.IVplsPwFdnParserExtPoint;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.fservice.vpls.service.IVplsService;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsAsnUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.GetTunnelIfAndIDByDevIDTask;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;

public class MplsService implements IMplsService {
    private static final Logger logger = RunLogger.getLogger(MplsService.class);

    /**
     * 
     * @param vpwsPws
     *            VPWS关联的物理PE链路
     * @return 关联的OAM PW信息
     * @throws VMFException
     *             异常密文
     */
    @Override
    public Collection<MplsOamPw> queryOamPwByVpwsPw(
            Collection<VpwsPw> vpwsPws) throws VMFException {
        // Conditions carry only key fields; the DAO returns the stored rows that match them.
        Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>(
                vpwsPws.size());
        for (VpwsPw vpwsPw : vpwsPws) {
            MplsOamPw pwOam = new MplsOamPw();
            pwOam.setDevID(vpwsPw.getDevID());
            pwOam.setVrID(vpwsPw.getVrID());
            pwOam.setVcId(vpwsPw.getPwId());
            pwOam.setVcType(vpwsPw.getPwType());
            pwOam.setPeerIp(vpwsPw.getPeerIp());
            conditions.add(pwOam);
        }
        return DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByKey(
                        MplsOamPw.class,
                        conditions,
                        true);
    }

    /**
     * 查询oam Pw的信息
     * 
     * @param oamPws
     *            OAM信息
     * @return OAM详细信息
     * @throws VMFException
     *             异常秘文
     * @throws IllegalArgumentException
     *             入参异常
     */
    @Override
    public Collection<MplsOamPw> queryMplsOamPwDetailInfo(
            Collection<MplsOamPw> oamPws) throws VMFException,
            IllegalArgumentException {

        // An empty or null input returns a new empty list without touching the database or device.
        if (CollectionUtils.isEmpty(oamPws)) {
            return new ArrayList<MplsOamPw>();
        }
        Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>(
                oamPws.size());
        for (MplsOamPw oamPw : oamPws) {
            conditions.add(oamPw);
        }
        String[] fieldNames = new String[] { "devID", "vrID", "peerIp", "vcId",
                "vcType" };

        // Rows are matched on the five PW key fields only, so the input's other fields do not
        // narrow the query.
        Collection<MplsOamPw> pws = MplsDao.newInstance().queryByFields(
                MplsOamPw.class,
                fieldNames,
                conditions, false);
        Collection<MplsOamPw> pwOams = MplsDevDao.newInstance()
                .syncPwOamStatus(pws);
        // A null from the device sync yields an empty list rather than the database rows, so
        // callers never see stale status mixed with fresh status.
        if (null == pwOams) {
            return new ArrayList<MplsOamPw>();
        }
        for (MplsOamPw oamPw : oamPws) {
            // Device results come back as new objects without the caller's fdn, so each input is
            // matched by equals and its fdn is copied over; only the first match receives it.
            for (MplsOamPw pw : pwOams) {
                if (pw.equals(oamPw)) {
                    pw.setFdn(oamPw.getFdn());
                    break;
                }
            }
        }

        return pwOams;
    }

    /**
     * 查询oam Pw的信息
     * 
     * @param oamPws
     *            OAM信息
     * @param queryFromDev
     *            是否从设备查询
     * @return OAM详细信息
     * @throws VMFException
     *             异常秘文
     */
    @Override
    public Collection<MplsOamPw> queryMplsOamPwDetailInfo(
            Collection<MplsOamPw> oamPws, Boolean queryFromDev)
            throws VMFException {
        if (CollectionUtils.isEmpty(oamPws)) {
            return new ArrayList<MplsOamPw>();
        }

        Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>(
                oamPws.size());
        for (MplsOamPw oamPw : oamPws) {
            conditions.add(oamPw);
        }
        String[] fieldNames = new String[] { "devID", "vrID", "peerIp", "vcId",
                "vcType" };

        Collection<MplsOamPw> pws = MplsDao.newInstance().queryByFields(
                MplsOamPw.class,
                fieldNames,
                conditions, false);

        // Unboxed directly, so a null queryFromDev throws NullPointerException after the database
        // query has already run.
        if (queryFromDev) {
            Collection<MplsOamPw> pwOams = MplsDevDao.newInstance()
                    .syncPwOamStatus(pws);
            if (null == pwOams) {
                return new ArrayList<MplsOamPw>();
            }

            for (MplsOamPw oamPw : oamPws) {
                for (MplsOamPw pw : pwOams) {
                    if (pw.equals(oamPw)) {
                        pw.setFdn(oamPw.getFdn());
                        break;
                    }
                }
            }

            return pwOams;
        }

        // Only the database path guards a null pws here; the device path passes pws to
        // syncPwOamStatus as is.
        if (null == pws) {
            return new ArrayList<MplsOamPw>();
        }
        for (MplsOamPw oamPw : oamPws) {
            for (MplsOamPw pw : pws) {
                if (pw.equals(oamPw)) {
                    pw.setFdn(oamPw.getFdn());
                    break;
                }
            }
        }
        return pws;

    }

    /**
     * 根据fdn查询StaticTunnel
     * 
     * @param fdns
     *            查询条件
     * @param cascade
     *            是否级联
     * @return StaticTunnel集合
     * @throws VMFException
     *             异常秘文
     */
    @Override
    public Collection<StaticTunnel> queryStaticTunnelByFdn(
            Collection<String> fdns, boolean cascade) throws VMFException {
        return MplsDao.newInstance().queryStaticTunnelByFdn(fdns, cascade);
    }

    /**
     * 根据fdn查询segment routing te隧道
     * 
     * @param fdns
     *            查询条件
     * @param cascade
     *            是否级联
     * @return SrTeTunnel集合
     * @throws VMFException
     *             异常秘文
     */
    @Override
    public Collection<SrTeTunnel> querySrTeTunnelByFdn(
            Collection<String> fdns, boolean cascade) throws VMFException {
        // Filled in place by the parser; sized to the fdn count as an upper bound.
        Collection<SrTeTunnel> fdnTunnels = new ArrayList<SrTeTunnel>(
                fdns.size());
        MplsAsnUtil.parseSrTeTunnelFdns(fdns, fdnTunnels);

        return MplsDao.newInstance().querySrTeTunnels(fdnTunnels);
    }

    /**
     * 根据fdn查询mpls隧道
     * 
     * @param fdns
     *            查询条件
     * @param rsvpTeFdnTunnels
     *            RsvpTeTunnel集合
     * @param staticFdnTunnels
     *            StaticTunnel集合
     * @param cascade
     *            是否级联
     * @throws VMFException
     *             异常秘文
     */
    @Override
    public void queryTunnelByFdn(Collection<String> fdns,
            List<RsvpTeTunnel> rsvpTeFdnTunnels,
            List<StaticTunnel> staticFdnTunnels, boolean cascade)
            throws VMFException {
        /**
         * 解析fdn，填入rsvpTeFdnTunnels和staticFdnTunnels
         */
        MplsAsnUtil.parseTunnelFdns(fdns, rsvpTeFdnTunnels, staticFdnTunnels);
        Collection<StaticTunnel> staticTunnelResults = MplsDao.newInstance()
                .queryStaticTunnelByFdnKeys(
                        staticFdnTunnels,
                        false);
        // The caller's lists are used both as input keys (filled by the parser) and as output;
        // they are cleared and refilled, so any parsed key without a database row disappears.
        staticFdnTunnels.clear();
        staticFdnTunnels.addAll(staticTunnelResults);
        // Raw cast: the DAO return type is not declared as List<RsvpTeTunnel>, so the element type
        // is assumed here.
        List<RsvpTeTunnel> rsvpTeTunnelResults = (List) MplsDao.newInstance()
                .queryRsvpTeTunnels(
                        rsvpTeFdnTunnels);
        rsvpTeFdnTunnels.clear();
        rsvpTeFdnTunnels.addAll(rsvpTeTunnelResults);
    }

    /**
     * 根据tunnel信息查询tunnel
     * 
     * @param fdns
     *            查询条件
     * @param rsvpTeFdnTunnels
     *            RsvpTeTunnel集合
     * @param staticFdnTunnels
     *            StaticTunnel集合
     * @throws VMFException
     *             异常秘文
     */
    @Override
    public void queryTunnelByFdnMO(Collection<RsvpTeTunnel> fdns,
            List<RsvpTeTunnel> rsvpTeFdnTunnels,
            List<StaticTunnel> staticFdnTunnels) throws VMFException {
        queryTunnelByFdnMO(fdns, rsvpTeFdnTunnels, staticFdnTunnels, null);
    }
    
    /**
     * 根据tunnel信息查询tunnel
     * 
     * @param fdns
     *            查询条件
     * @param rsvpTeFdnTunnels
     *            RsvpTeTunnel集合
     * @param staticFdnTunnels
     *            StaticTunnel集合
     * @param srteFdnTunnels
     *            SrTeTunnel集合，为null时不查询
     * @throws VMFException
     *             异常秘文
     */
    @Override
    public void queryTunnelByFdnMO(Collection<RsvpTeTunnel> fdns,
            List<RsvpTeTunnel> rsvpTeFdnTunnels,
            List<StaticTunnel> staticFdnTunnels, List<SrTeTunnel> srteFdnTunnels)
            throws VMFException {
        // Each input tunnel is fanned out into three conditions, one per tunnel kind, because the
        // caller does not know which kind a name belongs to; a name matching several kinds appears
        // in several result lists.
        List<StaticTunnel> stunnels = new ArrayList<StaticTunnel>(fdns.size());
        List<RsvpTeTunnel> ttunnels = new ArrayList<RsvpTeTunnel>(fdns.size());
        List<SrTeTunnel> srTeTunnels = new ArrayList<SrTeTunnel>(fdns.size());
        for (RsvpTeTunnel te : fdns) {
            StaticTunnel stunnel = new StaticTunnel();
            AsnTranslatorUtil.copyDevAndVrId(te, stunnel);
            stunnel.setTunnelName(te.getTunnelName());
            // Static and RSVP-TE conditions also filter on deployStatus 0, while SR-TE conditions
            // do not; keep the field arrays below in step with what is set here.
            stunnel.setDeployStatus(0);
            stunnels.add(stunnel);

            RsvpTeTunnel tTunnel = new RsvpTeTunnel();
            AsnTranslatorUtil.copyDevAndVrId(te, tTunnel);
            tTunnel.setTunnelName(te.getTunnelName());
            tTunnel.setDeployStatus(0);
            ttunnels.add(tTunnel);

            SrTeTunnel srte = new SrTeTunnel();
            AsnTranslatorUtil.copyDevAndVrId(te, srte);
            srte.setTunnelName(te.getTunnelName());
            srTeTunnels.add(srte);
        }

        Collection<StaticTunnel> staticTunnelResults = MplsDao.newInstance()
                .queryByFields(
                        StaticTunnel.class,
                        new String[] { "devID", "vrID", "tunnelName",
                                "deployStatus" }, stunnels, false);
        

        // Results are appended, not replacing the lists' contents, unlike queryTunnelByFdn which
        // clears the caller's lists first.
        staticFdnTunnels.addAll(staticTunnelResults);
        List<RsvpTeTunnel> rsvpTeTunnelResults = (List) MplsDao.newInstance()
                .queryByFields(
                        RsvpTeTunnel.class,
                        new String[] { "devID", "vrID", "tunnelName",
                                "deployStatus" }, ttunnels, false);
        rsvpTeFdnTunnels.addAll(rsvpTeTunnelResults);

        // A null srteFdnTunnels means SR-TE is skipped entirely; the SR-TE conditions are still
        // built but go unused.
        if (null != srteFdnTunnels) {
            List<SrTeTunnel> srteTunnelResults = (List) MplsDao.newInstance()
                    .queryByFields(
                            SrTeTunnel.class,
                            new String[] { "devID", "vrID", "tunnelName" }, srTeTunnels, false);
            srteFdnTunnels.addAll(srteTunnelResults);
        }
    }
    
    /**
     * 重置缓存的tunnel的index和名称的索引
     */
    @Override
    public void resetTunnelIndexAndNameCache() {
        GetTunnelIfAndIDByDevIDTask.resetCache();
    }

    /**
     * 静态隧道重选下SINGLE_PW前的PW OAM场景使用PW OAM删除的解决方案 
     * @param pwResKey
     *            VPWS PW的FDN
     * @throws VMFException
     *             VMF Exception
     */
    @Override
    public void switchOamToTpOam(QAsnUniResID pwResKey) throws VMFException {

        VpwsPwFdnParser pwfdnParser = new VpwsPwFdnParser();
        VpwsPw pw = (VpwsPw) pwfdnParser.getIndexMo(pwResKey);
        // Starts as an empty object so the MO build below still runs if the instance lookup fails
        // or no PW matches; in that case peer, VC and VR fields come from an empty VpwsPw.
        VpwsPw vpwspw = new VpwsPw();
        

        IPwe3Service pwe3Service = Activator.getService(IPwe3Service.class);
        try {
            Collection<VpwsInstance> vpwsInst = pwe3Service.getVpwsInstances(pw.getFdn());
            if (CollectionUtils.isEmpty(vpwsInst)) {
                getLogger().error(
                        "pwe3Service.getVpwsInstances: no pwe3 instance record!");
                return;
            }
            // Only the first VPWS instance returned for the FDN is searched.
            Collection<VpwsPw> pwLst = vpwsInst.iterator().next().getVpwsPws();
            if (CollectionUtils.isEmpty(pwLst)) {
                getLogger().error(
                        "pwe3Service.getVpwsInstances: no vpwspw record!");
                return;
            }
            for (VpwsPw pwIndex : pwLst) {
                // A PW is matched on device, PW id and PW type; peer IP is not compared, so the
                // first PW with those three values wins.
                if (pwIndex.getDevID().equals(pw.getDevID())
                        && pwIndex.getPwId().equals(pw.getPwId())
                        && pwIndex.getPwType().equals(pw.getPwType())) {
                    vpwspw = pwIndex;
                    break;
                }
            }
        } catch (VMFException e) {
            getLogger().error("Activator.getService failed!", e);
        }
        
        MplsOamPwMethodMO pwMo = new MplsOamPwMethodMO();
        pwMo.setDevID(pw.getDevID());
        pwMo.setFdn(pw.getFdn());
        pwMo.setMethodName("switchSinglePw");
        pwMo.setPeerIp(vpwspw.getPeerIp());
        // Converted through its string form so the PW id becomes a long whatever its boxed type; a
        // null id yields "null" and a NumberFormatException.
        pwMo.setVcId(Long.parseLong(String.valueOf(vpwspw
                .getPwId())));
        pwMo.setVrID(vpwspw.getVrID());
        pwMo.setVcType(vpwspw.getPwType());

        switchOamToTpOam(pwMo);
    }
    
    private void switchOamToTpOam(MplsOamPwMethodMO pwMo) throws VMFException {
        
        IMOService moService = new DefaultMOService();
        MethodSchemaTranslatorContext methodContext = new MethodSchemaTranslatorContext(
                pwMo.getDevID());
        methodContext.addMethod(FeatureName.MPLSOAM, pwMo);
        moService.addMethodJob(methodContext);

        moService.sendMethod();
        ErrorInfo errorInfo = moService.getErrorInfo(pwMo);

        // A null error record is treated as success; the local PW OAM is deleted only after the
        // device accepted switchSinglePw.
        if (null == errorInfo || 0 == errorInfo.getErrorCode()) {
            this.deletePwOam(pwMo);
        }
    }

    /**
     * 静态隧道重选下SINGLE_PW前的PW OAM场景使用PW OAM删除的解决方案 
     * @param vplsLdpPw vpls pw对象
     * @throws VMFException
     *             VMF Exception
     */
    @Override
    public void switchOamToTpOam(VplsLdpPw vplsLdpPw) throws VMFException {
        if ((null == vplsLdpPw) || (null == vplsLdpPw.getNegotiationPwId())) {
            logger.error("switchOamToTpOam error, vplsLdpPw : {}", vplsLdpPw);
            return;
        }
        MplsOamPwMethodMO pwMo = new MplsOamPwMethodMO();
        pwMo.setDevID(vplsLdpPw.getDevID());
        pwMo.setFdn(vplsLdpPw.getFdn());
        pwMo.setMethodName("switchSinglePw");
        pwMo.setPeerIp(vplsLdpPw.getPeerIp());
        // getNegotiationPwId is checked non-null above, so parsing fails only on a non-numeric
        // value.
        pwMo.setVcId(Long.parseLong(String
                .valueOf(vplsLdpPw.getNegotiationPwId())));
        pwMo.setVrID(vplsLdpPw.getVrID());
        // With no extension point registered, the VC type is derived from the owning VPLS
        // instance's encapsulation type; otherwise the PW's own encapsulation type is used
        // unchanged.
        Object vplsPwFdnParserExtPoit = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IVplsPwFdnParserExtPoint.class);
        if (null == vplsPwFdnParserExtPoit) {

            Collection<VplsInstance> vsiconditions = new ArrayList<>();
            VplsInstance vsi = new VplsInstance();
            AsnTranslatorUtil.copyDevAndVrId(vplsLdpPw, vsi);
            vsi.setInstanceName(vplsLdpPw.getInstanceName());
            vsiconditions.add(vsi);
            IVplsService vplsService = Activator.getService(IVplsService.class);
            Collection<VplsInstance> vsis = vplsService
                    .queryByFields(vsiconditions);
            // Only the first matching instance is used; if none matches, vcType stays unset.
            for (VplsInstance vpls : vsis) {
                pwMo.setVcType(vplsService.convertVctype(vpls
                        .getEncapsulateType()));
                break;
            }
        } else {
            pwMo.setVcType(vplsLdpPw.getEncapsulateType());
        }
        
        switchOamToTpOam(pwMo);
    }

    /**
     * 对VPWS PW进行OAM实例同步
     * 
     * @param pws
     *            VpwsPw集合
     * @throws VMFException
     *             VMF Exception
     */
    @Override
    public void syncPwOam(Collection<VpwsPw> pws) throws VMFException {
        if (CollectionUtils.isEmpty(pws)) {
            return;
        }
        List<MplsOamPw> pwOamLst = new ArrayList<MplsOamPw>(pws.size());
        for (VpwsPw pw : pws) {
            MplsOamPw pwOam = new MplsOamPw();
            pwOam.setDevID(pw.getDevID());
            pwOam.setVrID(pw.getVrID());
            pwOam.setVcId(pw.getPwId());
            pwOam.setPeerIp(pw.getPeerIp());
            pwOam.setVcType(pw.getPwType());

            pwOamLst.add(pwOam);
        }
        // Always non-empty here since pws was non-empty and every PW adds one entry.
        if (!CollectionUtils.isEmpty(pwOamLst)) {
            MplsDevDao.newInstance().syncPwOam(pwOamLst);
        }
    }

    /**
     * 对vpls ldp pw进行OAM实例同步
     * 
     * @param pws
     *            Vpls pw集合
     * @throws VMFException
     *             VMF Exception
     */
    @Override
    public void syncVplsPwOam(Collection<VplsLdpPw> pws) throws VMFException {
        if (CollectionUtils.isEmpty(pws)) {
            return;
        }
        List<MplsOamPw> pwOamLst = new ArrayList<MplsOamPw>(pws.size());
        for (VplsLdpPw pw : pws) {
            MplsOamPw pwOam = new MplsOamPw();
            pwOam.setDevID(pw.getDevID());
            pwOam.setVrID(pw.getVrID());
            pwOam.setVcId(pw.getNegotiationPwId());
            pwOam.setPeerIp(pw.getPeerIp());
            Object vplsPwFdnParserExtPoit = ExtendPointServiceMgr
                    .getInstance().getExtendPoitService(
                            IVplsPwFdnParserExtPoint.class);
            if (null == vplsPwFdnParserExtPoit) {
                Collection<VplsInstance> vsiconditions = new ArrayList<>();
                VplsInstance vsi = new VplsInstance();
                AsnTranslatorUtil.copyDevAndVrId(pw, vsi);
                vsi.setInstanceName(pw.getInstanceName());
                vsiconditions.add(vsi);
                IVplsService vplsService = Activator
                        .getService(IVplsService.class);
                Collection<VplsInstance> vsis = vplsService
                        .queryByFields(vsiconditions);
                for (VplsInstance vpls : vsis) {
                    pwOam.setVcType(vplsService.convertVctype(vpls
                            .getEncapsulateType()));
                    break;
                }
            }
            else {
                pwOam.setVcType(pw.getEncapsulateType());
            }
            pwOamLst.add(pwOam);
        }
        if (CollectionUtils.isEmpty(pwOamLst)) {
            // The check runs once per PW, but each miss re-syncs the whole pwOamLst, so N PWs
            // absent from the database trigger N full syncs of the same list.
            return;
        }
        Collection<MplsOamPw> oamTunnelFromDB = DaoFactory
                .getInstance()
                .getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByKey(
                        MplsOamPw.class,
                        pwOamLst,
                        false);
        for (MplsOamPw oamPw : pwOamLst) {
            // contains relies on MplsOamPw.equals matching a database row to a condition built
            // from key fields only; fdn and status fields are not set on the condition.
            if (!oamTunnelFromDB.contains(oamPw)) {
                MplsDevDao.newInstance().syncPwOam(pwOamLst);
            }
        }
    }

    /**
     * 添加PW OAM的修改记录：已下发的记录属性修改，未下发的置为已下发并记录创建
     * 
     * @param context
     *            事务
     * @param tpKeyRefMos
     *            PWOAM MO
     * @throws VMFException
     *             VMF Exception
     */
    private void addPwOamModifyRecord(Context context,
            List<MplsOamPw> tpKeyRefMos) throws VMFException {
        if (CollectionUtils.isEmpty(tpKeyRefMos)) {
            return;
        }
        // Two records are kept: a database change record for the deployStatus flip and a general
        // change record for the device-facing create or modify.
        IMOChangeRecord<MplsOamPw> tpMoChangeRecord = context
                .addDBChangeRecord(MplsOamPw.class);
        PropertyChangeItem deployStatusItem = new PropertyChangeItem(
                "deployStatus");
        for (MplsOamPw pwOam : tpKeyRefMos) {
            // Already-deployed OAMs get a modify covering every configurable field; undeployed
            // ones are marked deployed and recorded as a create.
            if (pwOam.isDeployed()) {
                context.addChangeRecord(MplsOamPw.class).addModify(
                        pwOam,
                        Arrays.asList("peerIp", "vcId", "vcType",
                                "remoteLsrId", "remoteVcId", "remoteVcType",
                                "detectPktType", "detectMode",
                                "detectFrequence", "oamActiveState",
                                "oamLossSd", "oamLossSf",
                                "localDetectStatus", "localInvalidTime",
                                "localDefectLocation", "localDefectType",
                                "ccExp"));
            } else {
                // Set before addModify so the database record captures the new value 1.
                pwOam.setDeployStatus(1);
                tpMoChangeRecord.addModify(pwOam, deployStatusItem);
                context.addChangeRecord(MplsOamPw.class).addCreate(pwOam);
            }
        }
    }

    /**
     * 添加PW OAM的创建记录
     * 
     * @param context
     *            事务
     * @param tpKeyRefMos
     *            PWOAM MO
     * @param isConfigDev
     *            设备是否允许下发
     * @throws VMFException
     *             VMF Exception
     */
    private void addPwOamRecord(Context context,
            List<MplsOamPw> tpKeyRefMos, Boolean isConfigDev)
            throws VMFException {
        if (CollectionUtils.isEmpty(tpKeyRefMos)) {
            return;
        }
        IMOChangeRecord<MplsOamPw> tpMoChangeRecord = context
                .addDBChangeRecord(MplsOamPw.class);

        // A null isConfigDev throws NullPointerException on unboxing; deployStatus 1 means sent to
        // the device, 0 means stored only.
        for (MplsOamPw pwOam : tpKeyRefMos) {
            if (isConfigDev) {
                pwOam.setDeployStatus(1);
            } else {
                pwOam.setDeployStatus(0);
            }
            // The same object goes into both records, so later changes to it show in both.
            tpMoChangeRecord.addCreate(pwOam);
            context.addChangeRecord(MplsOamPw.class).addCreate(pwOam);
        }
    }

    /**
     * 更新PW OAM deployStatus为0并记录修改
     * 
     * @param context
     *            事务
     * @param tpKeyRefMos
     *            PWOAM MO
     * @throws VMFException
     *             VMF Exception
     */
    private void addUndeployPwOamModifyRecord(Context context,
            List<MplsOamPw> tpKeyRefMos) throws VMFException {
        if (CollectionUtils.isEmpty(tpKeyRefMos)) {
            return;
        }
        IMOChangeRecord<MplsOamPw> tpMoChangeRecord = context
                .addDBChangeRecord(MplsOamPw.class);

        for (MplsOamPw pwOam : tpKeyRefMos) {
            pwOam.setDeployStatus(0);
            // Recorded explicitly as a change from 1 to 0, whatever status the object held before.
            tpMoChangeRecord.addModify(
                    pwOam,
                    new PropertyChangeItem("deployStatus", 0, 1));
        }
    }
}
