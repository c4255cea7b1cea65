package com.huawei.vmf.adapter.mpls.service;

import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnCharacterArgDesc;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnGetStaticDevArgDescReq;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnGetStaticDevArgDescRsp;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnStaticDevArgDesc;
import com.huawei.network.qasn.m_q_dev_character_op.QAsnStaticDevArgDescList;
import com.huawei.network.qasn.m_um_q_dev_character_op.QAsnGetDeviceAdaptLabelReq;
import com.huawei.network.qasn.m_um_q_dev_character_op.QAsnGetDeviceAdaptLabelRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.dao.ITunnelGroupDaoExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.fdn.IVplsPwFdnParserExtPoint;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.fservice.vpls.service.IVplsService;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsConstant;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.fdn.MplsOamTunnelExtFdnParser;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;

public class MplsService implements IMplsService
{
    private static final Logger logger = RunLogger.getLogger(MplsService.class);

    @Override
    public Map<Integer, Integer> getDevSupportMplsOamInfo(Collection<Integer> neIds)
    {
        Map<Integer, Integer> result = new HashMap<Integer, Integer>();
        int reCode = 0;
        // Each NE is queried on its own. A failure is recorded as the nonzero return code for that
        // NE and does not stop the loop.
        for (Integer neId : neIds)
        {
            // 设备能力描述方式是先要通过QGetDeviceAdaptLabelTask获得设备适配标识，然后利用设备适配标识去查询该设备的设备属性描述信息。
            QAsnGetDeviceAdaptLabelReq getAdaptLabelReq = new QAsnGetDeviceAdaptLabelReq();
            getAdaptLabelReq.lstNeID.add(neId);
            QAsnGetDeviceAdaptLabelRsp getAdaptLabelRsp = new QAsnGetDeviceAdaptLabelRsp();
            // Step one: fetch the device adaptation label. It is the input required by the
            // static-argument query below.
            reCode = MplsMsgService.getInstance().sendMessage(11535704,
                                                              neId,
                                                              getAdaptLabelReq,
                                                              getAdaptLabelRsp);
            if (0 != reCode)
            {
                getLogger().info("checkDevSupportTpOam() getAdaptLabel semdMessage() error, ErrorCode = "
                        + reCode);
                result.put(neId, reCode);
                continue;// 找NE1的适配标识失败，不影响找NE2的适配标识
            }

            QAsnGetStaticDevArgDescReq getReq = new QAsnGetStaticDevArgDescReq();
            getReq.devAdaptLabelList = getAdaptLabelRsp.devAdaptLabelList;
            getReq.characterList = new QAsnStrList();
            // Only the OAM characteristic group is requested. This keeps the response limited to
            // the names checked below.
            getReq.characterList.add("OAM".getBytes(StandardCharsets.UTF_8));

            QAsnGetStaticDevArgDescRsp getRsp = new QAsnGetStaticDevArgDescRsp();
            reCode = MplsMsgService.getInstance().sendMessage(11535707,
                                                              neId,
                                                              getReq,
                                                              getRsp);
            if (0 != reCode)
            {
                getLogger().info("checkDevSupportTpOam() QGetStaticDevArgDescTask semdMessage() error, "
                        + "ErrorCode = " + reCode);
                result.put(neId, reCode);
                continue;
            }

            QAsnStaticDevArgDescList descList = getRsp.staticArgDescList;
            // An NE with no "OAM.Tnl" entry gets no map entry at all, so callers must treat a
            // missing key as unsupported. The break exits only the inner loop, so later
            // descriptors are still scanned but cannot change the value.
            for (Object arg : descList)
            {
                QAsnStaticDevArgDesc argDesc = (QAsnStaticDevArgDesc) arg;
                for (Object object : argDesc.charArgDescList)
                {
                    QAsnCharacterArgDesc describe = (QAsnCharacterArgDesc) object;
                    String name = new String(describe.characterName, StandardCharsets.UTF_8);
                    if ("OAM.Tnl".equals(name))
                    {
                        result.put(neId, MplsConstant.OAM_ENUM_MPLS_OAM);
                        break;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public Map<String, Collection<MplsRing>> getIfmMplsRingInfo(Collection<String> ifmFdns)
            throws VMFException
    {
        if (CollectionUtils.isEmpty(ifmFdns))
        {
            return Collections.emptyMap();
        }

        IFdnParser<Interface> ifmFdnParser = (IFdnParser) new InterfaceFdnParser();
        Collection<MplsRing> eastIfmRingCondition = new ArrayList<>(ifmFdns.size());
        Collection<MplsRing> westIfmRingCondition = new ArrayList<>(ifmFdns.size());
        for (String ifmFdn : ifmFdns)
        {
            Interface ifm = ifmFdnParser.getIndexMo(ifmFdn);
            // An FDN that parses to no interface name would produce a condition matching every
            // ring on the device, so it is skipped.
            if (StringUtil.isEmpty(ifm.getIfName()))
            {
                continue;
            }

            MplsRing eastIfmRing = new MplsRing();
            AsnTranslatorUtil.copyDevAndVrId(ifm, eastIfmRing);
            eastIfmRing.setEastOutIf(ifm.getIfName());
            eastIfmRingCondition.add(eastIfmRing);

            MplsRing westIfmRing = new MplsRing();
            AsnTranslatorUtil.copyDevAndVrId(ifm, westIfmRing);
            westIfmRing.setWestOutIf(ifm.getIfName());
            westIfmRingCondition.add(westIfmRing);
        }

        List<MplsRing> mplsRings = new ArrayList<>();
        MplsDao dao = MplsDao.newInstance();
        // The query runs once per direction because a ring stores the interface either as east or
        // as west outgoing interface. One combined condition would require both fields to match.
        String[] eastIfmFieldNames = new String[] { "devID", "vrID", "eastOutIf" };
        Collection<MplsRing> inIfmRings = dao.queryByFields(MplsRing.class,
                                                            eastIfmFieldNames,
                                                            eastIfmRingCondition,
                                                            false);
        mplsRings.addAll(inIfmRings);

        String[] westIfmFieldNames = new String[] { "devID", "vrID", "westOutIf" };
        Collection<MplsRing> outIfmRings = dao.queryByFields(MplsRing.class,
                                                             westIfmFieldNames,
                                                             westIfmRingCondition,
                                                             false);
        mplsRings.addAll(outIfmRings);

        Map<String, Collection<MplsRing>> resultMap = new HashMap<>();
        for (MplsRing mplsRing : mplsRings)
        {
            String[] ifmNames = new String[] { mplsRing.getEastOutIf(), mplsRing.getWestOutIf() };
            for (String ifmName : ifmNames)
            {
                if (StringUtil.isEmpty(ifmName))
                {
                    continue;
                }
                Interface ifm = new Interface();
                AsnTranslatorUtil.copyDevAndVrId(mplsRing, ifm);
                ifm.setIfName(ifmName);
                // The result key is rebuilt from the DB row rather than taken from the input. It
                // matches the caller's FDN only if the parser formats devID, vrID and ifName the
                // same way it parsed them.
                String ifmFdn = ifmFdnParser.getFdn(ifm);

                Collection<MplsRing> mplsRingFdns = resultMap.get(ifmFdn);
                if (mplsRingFdns == null)
                {
                    // A set, because a ring whose east and west interfaces are both requested
                    // comes back from both queries. This relies on MplsRing equality to collapse
                    // the duplicates.
                    mplsRingFdns = new HashSet<>();
                    resultMap.put(ifmFdn, mplsRingFdns);
                }
                mplsRingFdns.add(mplsRing);
            }
        }

        return resultMap;
    }

    @Override
    public Map<String, Collection<? extends VmfMO>> getIfmTunnelInfo(Collection<String> ifmFdns)
            throws VMFException
    {
        if (CollectionUtils.isEmpty(ifmFdns))
        {
            return Collections.emptyMap();
        }

        IFdnParser<Interface> ifmFdnParser = (IFdnParser) new InterfaceFdnParser();
        Collection<StaticTunnel> inIfmTunnelCondition = new ArrayList<>(ifmFdns.size());
        Collection<StaticTunnel> outIfmTunnelCondition = new ArrayList<>(ifmFdns.size());
        for (String ifmFdn : ifmFdns)
        {
            Interface ifm = ifmFdnParser.getIndexMo(ifmFdn);
            // An FDN without an interface name is skipped so it cannot widen the query to every
            // tunnel on the device.
            if (StringUtil.isEmpty(ifm.getIfName()))
            {
                continue;
            }
            StaticTunnel inIfmTunnel = new StaticTunnel();
            AsnTranslatorUtil.copyDevAndVrId(ifm, inIfmTunnel);
            inIfmTunnel.setIncomingIfName(ifm.getIfName());
            inIfmTunnelCondition.add(inIfmTunnel);

            StaticTunnel outIfmTunnel = new StaticTunnel();
            AsnTranslatorUtil.copyDevAndVrId(ifm, outIfmTunnel);
            outIfmTunnel.setOutgoingIfName(ifm.getIfName());
            outIfmTunnelCondition.add(outIfmTunnel);
        }

        List<StaticTunnel> tunnels = new ArrayList<>();
        MplsDao dao = MplsDao.newInstance();
        // Incoming and outgoing interfaces are queried separately. A tunnel matches if either side
        // uses the interface.
        String[] inIfmFieldNames = new String[] { "devID", "vrID", "incomingIfName" };
        Collection<StaticTunnel> inIfmTunnels = dao.queryByFields(StaticTunnel.class,
                                                                  inIfmFieldNames,
                                                                  inIfmTunnelCondition,
                                                                  false);
        tunnels.addAll(inIfmTunnels);

        String[] outIfmFieldNames = new String[] { "devID", "vrID", "outgoingIfName" };
        Collection<StaticTunnel> outIfmTunnels = dao.queryByFields(StaticTunnel.class,
                                                                   outIfmFieldNames,
                                                                   outIfmTunnelCondition,
                                                                   false);
        tunnels.addAll(outIfmTunnels);

        Map<String, Collection<? extends VmfMO>> resultMap = new HashMap<>();
        for (StaticTunnel tunnel : tunnels)
        {
            String[] ifmNames = new String[] { tunnel.getIncomingIfName(), tunnel.getOutgoingIfName() };
            for (String ifmName : ifmNames)
            {
                if (StringUtil.isEmpty(ifmName))
                {
                    continue;
                }

                Interface ifm = new Interface();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, ifm);
                ifm.setIfName(ifmName);
                // The key is regenerated from the row, so it must round-trip with the caller's
                // input FDN to be found by the caller.
                String ifmFdn = ifmFdnParser.getFdn(ifm);

                @SuppressWarnings("unchecked")
                Collection<VmfMO> resultTtunnels = (Collection<VmfMO>) resultMap.get(ifmFdn);
                if (resultTtunnels == null)
                {
                    // A set, because a tunnel whose incoming and outgoing interfaces are both
                    // requested comes back from both queries.
                    resultTtunnels = new HashSet<>();
                    resultMap.put(ifmFdn, resultTtunnels);
                }
                resultTtunnels.add(tunnel);
            }
        }

        return resultMap;
    }

    @Override
    public Map<String, Collection<? extends VmfMO>> getMplsRingTunnelInfo(Collection<String> mplsRingFdns)
            throws VMFException
    {
        if (CollectionUtils.isEmpty(mplsRingFdns))
        {
            return Collections.emptyMap();
        }

        Map<String, String> ringFdnMap = new HashMap<>();
        MplsRingFdnParser mplsRingFdnParser = new MplsRingFdnParser();
        Collection<StaticTunnel> enterConditions = new ArrayList<>(mplsRingFdns.size());
        Collection<StaticTunnel> quitConditions = new ArrayList<>(mplsRingFdns.size());
        for (String fdn : mplsRingFdns)
        {
            MplsRing mplsRing = mplsRingFdnParser.getIndexMo(fdn);

            StaticTunnel enterTunnel = new StaticTunnel();
            AsnTranslatorUtil.copyDevAndVrId(mplsRing, enterTunnel);
            enterTunnel.setEnterRingId(mplsRing.getRingId());
            enterConditions.add(enterTunnel);

            StaticTunnel quitTunnel = new StaticTunnel();
            AsnTranslatorUtil.copyDevAndVrId(mplsRing, quitTunnel);
            quitTunnel.setQuitRingId(mplsRing.getRingId());
            quitConditions.add(quitTunnel);

            // The key uses the same devID, vrID and ringId composition as the lookup below. Both
            // sides must build it in the same field order or no tunnel maps back to its ring FDN.
            String key = CommonUtil.composeTmpKey(new Object[] { mplsRing.getDevID(),
                                                                 mplsRing.getVrID(),
                                                                 mplsRing.getRingId() });
            ringFdnMap.put(key, fdn);
        }

        MplsDao dao = MplsDao.newInstance();
        Collection<StaticTunnel> tunnels = new ArrayList<>();
        // A tunnel is looked up both as entering and as quitting a ring. Each query matches on
        // only one of the two ring ids.
        String[] enterFieldNames = new String[] { "devID", "vrID", "enterRingId" };
        Collection<StaticTunnel> enterTunnels = dao.queryByFields(StaticTunnel.class,
                                                                  enterFieldNames,
                                                                  enterConditions,
                                                                  false);
        tunnels.addAll(enterTunnels);

        String[] quitFieldNames = new String[] { "devID", "vrID", "quitRingId" };
        Collection<StaticTunnel> quitTunnels = dao.queryByFields(StaticTunnel.class,
                                                                 quitFieldNames,
                                                                 quitConditions,
                                                                 false);
        tunnels.addAll(quitTunnels);

        Map<String, Collection<? extends VmfMO>> resultMap = new HashMap<>();
        for (StaticTunnel tunnel : tunnels)
        {
            Integer[] ringIds = new Integer[] { tunnel.getEnterRingId(), tunnel.getQuitRingId() };
            for (Integer ringId : ringIds)
            {
                if (ringId == null)
                {
                    continue;
                }
                String key = CommonUtil.composeTmpKey(new Object[] { tunnel.getDevID(), tunnel.getVrID(), ringId });
                // A tunnel found through one ring may also carry the other ring id, which was
                // never requested. Its key is then missing from ringFdnMap, so ringFdn is null and
                // the tunnel is grouped under a null key.
                String ringFdn = ringFdnMap.get(key);

                @SuppressWarnings("unchecked")
                Collection<VmfMO> resultTunnels = (Collection<VmfMO>) resultMap.get(ringFdn);
                if (resultTunnels == null)
                {
                    // A list, unlike the HashSet used in the other methods, so a tunnel whose
                    // enter and quit ring are both requested is added twice, once from each query.
                    resultTunnels = new ArrayList<>();
                    resultMap.put(ringFdn, resultTunnels);
                }
                resultTunnels.add(tunnel);
            }
        }

        return resultMap;
    }

    @Override
    public Map<MplsOamPw, Integer> getPWBindMplsOamInfo(Collection<MplsOamPw> oamPws)
            throws VMFException
    {
        // 返回参数
        Map<MplsOamPw, Integer> result = new HashMap<>();
        // 查询Oam信息
        Collection<MplsOamPw> pws = queryMplsOamPwDetailInfo(oamPws);
        // Every PW returned by the detail query is marked as bound to MPLS OAM. Input PWs with no
        // OAM row are absent from the map.
        if (CollectionUtils.isEmpty(pws))
        {
            return result;
        }
        for (MplsOamPw pw : pws)
        {
            result.put(pw, MplsConstant.OAM_ENUM_MPLS_OAM);
        }
        return result;
    }

    @Override
    public Collection<MplsOamPw> getPwe3PwOamFromDB(Collection<VpwsInstance> vpns)
    {
        Collection<MplsOamPw> oamPws = new ArrayList<>();
        // Each VPWS instance is queried separately. A DB error on one instance is logged and
        // skipped, so the result may be partial without the caller knowing.
        for (VpwsInstance vpwsInstance : vpns)
        {
            if (CollectionUtils.isEmpty(vpwsInstance.getVpwsPws()))
            {
                continue;
            }
            Collection<MplsOamPw> conditions = new ArrayList<>(vpwsInstance.getVpwsPws().size());
            Collection<VpwsPw> pws = vpwsInstance.getVpwsPws();
            for (VpwsPw pw : pws)
            {
                MplsOamPw pwOam = new MplsOamPw();
                pwOam.setDevID(pw.getDevID());
                pwOam.setVrID(pw.getVrID());
                pwOam.setVcId(pw.getPwId());
                pwOam.setVcType(pw.getPwType());
                pwOam.setPeerIp(pw.getPeerIp());
                conditions.add(pwOam);
            }
            try
            {
                // The third argument is true here but false in the VPLS query. The two methods
                // differ in that flag for the same MplsOamPw key query.
                Collection<MplsOamPw> oamPwFromDB = (Collection<MplsOamPw>) DaoFactory.getInstance()
                        .getDefaultDao(DaoFactory.VMF_DB, null)
                        .queryByKey(MplsOamPw.class, conditions, true);
                if (!CollectionUtils.isEmpty(oamPwFromDB))
                {
                    oamPws.addAll(oamPwFromDB);
                }
            }
            catch (VMFException e)
            {
                logger.error("MplsService.getVplsPwOamFromDB queryOam error");
            }
        }
        return oamPws;
    }

    @Override
    public Collection<MplsOamPw> queryVplsPwOamFromDB(Collection<VplsInstance> vpns)
    {
        if (org.springframework.util.CollectionUtils.isEmpty(vpns))
        {
            return Collections.emptyList();
        }
        try
        {
            // 生成临时VMFMO
            Collection<MplsOamPw> conditions = new ArrayList<>();
            for (VplsInstance vplsInstance : vpns)
            {
                // An instance with no LDP instance or no PWs adds no conditions. It is logged and
                // skipped.
                if (null == vplsInstance.getVplsLdpInst()
                        || CollectionUtils.isEmpty(vplsInstance.getVplsLdpInst().getVplsLdpPws()))
                {
                    logger.error("queryVplsPwOamFromDB error, queryVplsPwOamFromDB : {}", vplsInstance);
                    continue;
                }

                Collection<VplsLdpPw> pws = vplsInstance.getVplsLdpInst().getVplsLdpPws();
                for (VplsLdpPw pw : pws)
                {
                    MplsOamPw pwOam = new MplsOamPw();
                    pwOam.setDevID(pw.getDevID());
                    pwOam.setVrID(pw.getVrID());
                    pwOam.setVcId(pw.getNegotiationPwId());

                    // When no VPLS PW FDN parser extension is registered, the vcType is converted
                    // from the instance's encapsulation type. Otherwise the PW's own encapsulation
                    // type is used as is.
                    Object vplsPwFdnParserExtPoit = ExtendPointServiceMgr.getInstance()
                            .getExtendPoitService(IVplsPwFdnParserExtPoint.class);
                    if (null == vplsPwFdnParserExtPoit)
                    {
                        IVplsService vplsService = Activator.getService(IVplsService.class);
                        pwOam.setVcType(vplsService.convertVctype(vplsInstance.getEncapsulateType()));
                    }
                    else
                    {
                        pwOam.setVcType(pw.getEncapsulateType());
                    }

                    pwOam.setPeerIp(pw.getPeerIp());
                    conditions.add(pwOam);
                }
            }

            // All instances go into one query, so a single DB error gives an empty list for every
            // instance.
            Collection<MplsOamPw> oamPwFromDB = (Collection<MplsOamPw>) DaoFactory.getInstance()
                    .getDefaultDao(DaoFactory.VMF_DB, null)
                    .queryByKey(MplsOamPw.class, conditions, false);
            if (!CollectionUtils.isEmpty(oamPwFromDB))
            {
                return oamPwFromDB;
            }
        }
        catch (VMFException e)
        {
            logger.error("MplsService.getVplsPwOamFromDB queryOam error");
        }
        return Collections.emptyList();
    }

    @Override
    public Map<String, Integer> getTunnelBindMplsOamInfo(Collection<String> tunnelFdns) throws VMFException
    {
        if (CollectionUtils.isEmpty(tunnelFdns))
        {
            return Collections.emptyMap();
        }

        Map<MplsOamTunnelExt, String> tunnelOamFdnMap = new HashMap<>();
        MplsOamTunnelExtFdnParser parser = new MplsOamTunnelExtFdnParser();
        // 通过fdn生成mo对象用于查询
        for (String fdn : tunnelFdns)
        {
            try
            {
                // Only the error code 1107499886 is skipped: that FDN is left out of the query, so
                // it is simply absent from the result. Any other parse failure propagates and
                // aborts the whole call.
                tunnelOamFdnMap.put(parser.getIndexMo(fdn, null), fdn);
            }
            catch (VMFException e)
            {
                // 参数不合法，不作处理，后面查不出来liststr认为该参数未绑定MPLS OAM
                if (e.getErrorCode() == 1107499886)
                {
                    continue;
                }
                else
                {
                    throw e;
                }
            }
        }

        // 查询vmfdb，返回vmf中的tnloam
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // Unparseable FDNs were excluded above. If every FDN failed parsing, the key set is empty.
        Collection<MplsOamTunnelExt> existTnlOams = dao.queryByKey(MplsOamTunnelExt.class,
                                                                   tunnelOamFdnMap.keySet(),
                                                                   false);
        if (CollectionUtils.isEmpty(existTnlOams))
        {
            return Collections.emptyMap();
        }
        Map<String, Integer> fdnTnlOamMap = new HashMap<>();
        // 取出vmfmo
        // 返回其对应的fdn
        for (MplsOamTunnelExt existTnlOam : existTnlOams)
        {
            // The lookup relies on MplsOamTunnelExt equality and hashing over the fields set by
            // the parser, so a DB row matches the query key built from the FDN. If those fields
            // differ, the FDN is silently dropped.
            String fdn = tunnelOamFdnMap.get(existTnlOam);
            if (fdn != null)
            {
                fdnTnlOamMap.put(fdn, MplsConstant.OAM_ENUM_MPLS_OAM);
            }
        }

        return fdnTnlOamMap;
    }

    @Override
    public Map<String, Collection<? extends VmfMO>> getTunnelTpInfo(Collection<String> tunnelFdns)
            throws VMFException
    {
        if (CollectionUtils.isEmpty(tunnelFdns))
        {
            return Collections.emptyMap();
        }

        // 扩展点
        ITunnelGroupDaoExtPoint ext = (ITunnelGroupDaoExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(ITunnelGroupDaoExtPoint.class);
        // Tunnel termination point data exists only through the tunnel group extension point.
        // Without it, an empty map is returned, never an error.
        if (ext != null)
        {
            return ext.getTunnelTpInfo(tunnelFdns);
        }

        return Collections.emptyMap();
    }

}
