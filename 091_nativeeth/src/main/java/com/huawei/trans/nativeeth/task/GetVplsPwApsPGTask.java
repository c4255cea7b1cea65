/*
 * Answers a request for the PW APS protection groups of one VPLS instance on a device. The task
 * decodes the instance key from the request and polls the device for the live VplsInstance. It
 * then reads PwAps rows for that device from the database and polls the device's VPLS-type MPLS-TP
 * OAM MEGs. encodeRsp joins the three: each protect group's bind id selects its PwAps settings,
 * each member's PW id selects an LDP PW, and that PW's negotiation id plus peer IP selects its
 * MEG. Query failures are only logged and leave null or empty data, so a response is still built.
 */
package com.huawei.trans.nativeeth.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamCCCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMeCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegIndex;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamPWCfg;
import com.huawei.trans.nativeeth.asn.QAsnGetVplsVsiPWPGListReq;
import com.huawei.trans.nativeeth.asn.QAsnGetVplsVsiPWPGListRsp;
import com.huawei.trans.nativeeth.asn.QAsnPwPgEntry;
import com.huawei.trans.nativeeth.asn.QAsnPwPgEntryList;
import com.huawei.trans.nativeeth.asn.QAsnVplsVsiPWPGInfo;
import com.huawei.trans.nativeeth.translation.asn.TEQAsnVsiTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.pwe3.model.PwAps;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.fservice.tpoam.model.PwMe;
import com.huawei.vmf.adapter.fservice.vpls.fdn.VplsPwFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.fdn.VplsVsiFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.ApsBind;
import com.huawei.vmf.adapter.fservice.vpls.model.ApsProtectGroup;
import com.huawei.vmf.adapter.fservice.vpls.model.ApsPwMember;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no per-request state; every lookup map is built inside executeTask and passed down as
 * arguments.
 */
public class GetVplsPwApsPGTask extends AbstractQTask<QAsnGetVplsVsiPWPGListReq, QAsnGetVplsVsiPWPGListRsp> {
    private static final Logger logger = LoggerFactory.getLogger(GetVplsPwApsPGTask.class);

    
    @SuppressWarnings({ "unused", "unchecked", "rawtypes" })
    @Override
    protected void executeTask(QAsnGetVplsVsiPWPGListReq req, QAsnGetVplsVsiPWPGListRsp rsp, Task task) {
        //解析ASN入参
        VplsInstance inst = TEQAsnVsiTranslator.decodeKeyProperties((QAsnUniResID) req.vsiKeyList.firstElement());
        //查询VplsInstance
        VplsInstance vplsInstance = queryVplsInstance(inst);
        //查询PwAps
        Map<Long, PwAps> pwApsMap = getPwAps(inst);
        //查询Meg
        Map<String, Meg> megMap = queryMegs(inst.getDevID());
        //封装返回码
        encodeRsp(rsp, vplsInstance, pwApsMap, megMap);
    }

    /*
     * 查询VplsInstance
     */
    private VplsInstance queryVplsInstance(VplsInstance inst) {
        //适配查询网元
        IMOService pollService = new DefaultMOService();
        //构造查询条件：VplsInstance
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(inst.getDevID());
        // The decoded key object itself serves as the L2VPN query template, so the poll returns
        // instances matching that key.
        queryContext.addQueryAttributes(FeatureName.L2VPN, inst, null);
        pollService.addQueryJob(queryContext);
        try {
            //执行查询
            pollService.poll();

        } catch (VMFException e) {
            // A failed poll is only logged; the context is still read below and may then hold no
            // result.
            logger.error("query VplsInstance from device error");
        }
        //获取查询结果
        queryContext = pollService.getQueryContext(inst.getDevID());
        Collection<VplsInstance> vplsInstance = queryContext.getQueryResult(VplsInstance.class);
        //校验返回数据
        if (null == vplsInstance) {
            return null;
        }
        // Returns the first instance in the result and ignores the rest; an empty collection falls
        // through to null.
        for (Iterator<VplsInstance> iterator = vplsInstance.iterator(); iterator.hasNext();) {
            VplsInstance item = (VplsInstance) iterator.next();
            return item;

        }
        return null;
        
    }

    /*
     * 查询Meg
     */
    private Map<String, Meg> queryMegs(Integer devID) {
        // The template sets only the device id and the VPLS ME type, so all VPLS MEGs on the
        // device are fetched, not just those of the requested instance.
        Meg megDO = new Meg();
        megDO.setDevID(devID);
        megDO.setMeType(Meg.ME_TYPE_ENUM.VPLS);
        //适配查询网元
        IMOService pollService = new DefaultMOService();
        //构造查询条件：Meg
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(megDO.getDevID());
        queryContext.addQueryAttributes(FeatureName.MPLSTPOAM, megDO, null);
        pollService.addQueryJob(queryContext);
        try {
            //执行查询
            pollService.poll();

        } catch (VMFException e) {
            logger.error("query Meg from device error");
        }
        //获取查询结果
        queryContext = pollService.getQueryContext(megDO.getDevID());
        Collection<Meg> nativeMeg = queryContext.getQueryResult(Meg.class);
        Map<String, Meg> megMap = new HashMap<String, Meg>();
        //校验返回数据
        if (null == nativeMeg) {
             return megMap; 
        }
        for (Iterator<Meg> iterator = nativeMeg.iterator(); iterator.hasNext();) {
            Meg item = (Meg) iterator.next();
            PwMe me = item.getPwMe();
            // MEGs without a PW ME are dropped here, which is why buildMPLSTPOAMInfo can call
            // getPwMe without a null check.
            if (me == null) {
                continue;
            }
            megMap.put("" + me.getPwVcId() + me.getPwPeerIp(), item);

        }
        return megMap;
    }
    
    /*
     * 获取PwAps
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private Map<Long, PwAps> getPwAps(VplsInstance inst) {
        try {
            // PwAps data comes from the local database through the DAO rather than from a device
            // poll.
            IDao dao = DaoFactory.getInstance().getDefaultDao(null);
            List<Integer> devIDs = new ArrayList<Integer>();
            devIDs.add(inst.getDevID());
            Collection<PwAps> pwApss = dao.queryByNeID(PwAps.class, devIDs, false);
            Map<Long, PwAps> pwApsMap = new HashMap<Long, PwAps>();
            for (PwAps pwAps : pwApss) {
                // Keyed by PwAps id; if two rows share an id, the later row wins.
                pwApsMap.put(pwAps.getPwApsId(), pwAps);
            }
            return pwApsMap;
        } catch (VMFException e) {
            logger.error("query PwAps from DB failed ", e);

        }

        // Any DAO failure yields an empty map, so no protect group then gets APS settings.
        return new HashMap<Long, PwAps>();
    }
    
    /*
     * 封装返回码
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void encodeRsp(QAsnGetVplsVsiPWPGListRsp rsp, VplsInstance vplsInstance, Map<Long, PwAps> pwApsMap,
            Map<String, Meg> megMap) {
        // Success is set first; only a missing instance or a missing LDP instance changes it.
        rsp.result.result = 0;
        if (vplsInstance == null || vplsInstance.getVplsLdpInst() == null) {
            // Returns a nonzero result code and no entries when the device gave no instance or the
            // instance has no LDP part.
            rsp.result.result = 1107499878;
            return;
        }
        Map<Integer, VplsLdpPw> vplsLdpPwMap = new HashMap<Integer, VplsLdpPw>();
        Collection<VplsLdpPw> vplsLdpPws = vplsInstance.getVplsLdpInst().getVplsLdpPws();
        if (vplsLdpPws != null) {
            for (Iterator<VplsLdpPw> iterator = vplsLdpPws.iterator(); iterator.hasNext();) {
                VplsLdpPw item = (VplsLdpPw) iterator.next();
                // Keyed by the negotiation PW id narrowed to int, the id that protect group
                // members are looked up by.
                vplsLdpPwMap.put(Integer.valueOf(item.getNegotiationPwId().intValue()), item);

            }
        }
        Collection<ApsProtectGroup> apsProtectGroups = vplsInstance.getVplsLdpInst().getApsProtectGroups();
        // With no protect groups the result stays 0 and the response list stays empty.
        if (apsProtectGroups == null) {
            return;
        }
        for (Iterator<ApsProtectGroup> iterator = apsProtectGroups.iterator(); iterator.hasNext();) {
            ApsProtectGroup apsProtectGroup = (ApsProtectGroup) iterator.next();
            // Each protect group becomes its own info record holding a one-entry list. An instance
            // with three groups therefore yields three records that share the same vsiKey.
            QAsnVplsVsiPWPGInfo qAsnVplsVsiPWPGInfo = new QAsnVplsVsiPWPGInfo();
            VplsVsiFdnParser fdnParser = new VplsVsiFdnParser();
            qAsnVplsVsiPWPGInfo.vsiKey = fdnParser.getUniResID(vplsInstance);
            QAsnPwPgEntry qAsnPwPgEntry = buildQAsnPwPgEntry(apsProtectGroup, pwApsMap, vplsLdpPwMap, megMap);
            QAsnPwPgEntryList qAsnPwPgEntryList = new QAsnPwPgEntryList();
            qAsnPwPgEntryList.add(qAsnPwPgEntry);
            qAsnVplsVsiPWPGInfo.pwPgList = qAsnPwPgEntryList;
            rsp.vplsVsiPwPgList.add(qAsnVplsVsiPWPGInfo);

        }
    }
    
    /*
     * 编码QAsnPwPgEntry
     */
    private QAsnPwPgEntry buildQAsnPwPgEntry(ApsProtectGroup apsProtectGroup, Map<Long, PwAps> pwApsMap,
            Map<Integer, VplsLdpPw> vplsLdpPwMap, Map<String, Meg> megMap) {
        QAsnPwPgEntry qAsnPwPgEntry = new QAsnPwPgEntry();
        ApsBind apsBind = apsProtectGroup.getApsBind();
        // The bind id is widened to long to match the Long keys of pwApsMap; e.g. apsId 5 finds
        // the row whose pwApsId is 5L.
        PwAps pwAps = pwApsMap.get(apsBind.getApsId().longValue());
        qAsnPwPgEntry.pgId = apsBind.getApsId();
        qAsnPwPgEntry.result = 0;
        // With no matching PwAps row the entry is still sent with pgId and result 0, but its APS
        // fields keep their defaults.
        if (pwAps != null) {

            qAsnPwPgEntry.apsEnable = pwAps.getAdminStatus();
            qAsnPwPgEntry.rvtMode = pwAps.getOperationType();
            qAsnPwPgEntry.holdOffTime = pwAps.getHoldoff().intValue();
            qAsnPwPgEntry.rvtTime = pwAps.getWtr().intValue();
            qAsnPwPgEntry.protectType = pwAps.getProtectType();
        }

        // Both PW slots start null and stay null unless a member with that role resolves to a
        // known LDP PW.
        qAsnPwPgEntry.poWorkPw = null;
        qAsnPwPgEntry.poProtectPw = null;

        if (apsProtectGroup.getApsPwMembers() == null) {
            return qAsnPwPgEntry;
        }
        for (Iterator<ApsPwMember> iterator = apsProtectGroup.getApsPwMembers().iterator(); iterator.hasNext();) {
            ApsPwMember apsPwMember = iterator.next();
            VplsLdpPw vplsLdpPw = vplsLdpPwMap.get(apsPwMember.getPwId());
            // A PRIMARY member fills the work PW slot; if several PRIMARY members resolve, the
            // last one wins.
            if ((ApsPwMember.PW_ROLE_ENUM.PRIMARY).equals(apsPwMember.getPwRole()) && vplsLdpPw != null) {
                qAsnPwPgEntry.poWorkPw = getQAsnPwInfo(vplsLdpPw);
                Meg meg = megMap.get(vplsLdpPw.getNegotiationPwId().toString() + vplsLdpPw.getPeerIp());
                if (meg == null) {
                    // continue only skips the OAM data for this member; the PW info assigned just
                    // above is kept.
                    continue;
                }
                buildMPLSTPOAMInfo(qAsnPwPgEntry.poWorkPw, meg);
            }
            // Mirrors the PRIMARY branch for BACKUP members, filling the protect PW slot.
            if ((ApsPwMember.PW_ROLE_ENUM.BACKUP).equals(apsPwMember.getPwRole()) && vplsLdpPw != null) {
                qAsnPwPgEntry.poProtectPw = getQAsnPwInfo(vplsLdpPw);
                Meg meg = megMap.get(vplsLdpPw.getNegotiationPwId().toString() + vplsLdpPw.getPeerIp());
                if (meg == null) {
                    continue;
                }
                buildMPLSTPOAMInfo(qAsnPwPgEntry.poProtectPw, meg);
            }
        }
        return qAsnPwPgEntry;
    }
    
    private QAsnPwInfo getQAsnPwInfo(VplsLdpPw vplsLdpPw) {
        QAsnPwInfo qAsnPwInfo = new QAsnPwInfo();
        VplsPwFdnParser vplsPwFdnParser = new VplsPwFdnParser();
        qAsnPwInfo.pwKey = vplsPwFdnParser.getUniResID(vplsLdpPw);
        // The peer IP is sent as the bytes of its string form.
        qAsnPwInfo.peerIP = vplsLdpPw.getPeerIp().getBytes();
        qAsnPwInfo.pwIfID = vplsLdpPw.getNegotiationPwId().intValue();
        // Set to -1 when the PW type is null, otherwise to its int value.
        qAsnPwInfo.poStaticFlowLabel = vplsLdpPw.getPwType() == null ? -1 : vplsLdpPw.getPwType().intValue();
        qAsnPwInfo.pwType = vplsLdpPw.getEncapsulateType();
        qAsnPwInfo.trstLbl = vplsLdpPw.getTransmitLabel();
        qAsnPwInfo.rcvLbl = vplsLdpPw.getReceiveLabel();
        if (VplsLdpPw.CTRL_WORD_ENUM.DISABLE.equals(vplsLdpPw.getCtrlWord())) {
            qAsnPwInfo.ctrlWord = VplsLdpPw.CTRL_WORD_ENUM.PREFER;
        } else if (VplsLdpPw.CTRL_WORD_ENUM.ENABLE.equals(vplsLdpPw.getCtrlWord())) {
            qAsnPwInfo.ctrlWord = VplsLdpPw.CTRL_WORD_ENUM.DISABLE;
        } else if (VplsLdpPw.CTRL_WORD_ENUM.PREFER.equals(vplsLdpPw.getCtrlWord())) {
            qAsnPwInfo.ctrlWord = VplsLdpPw.CTRL_WORD_ENUM.ENABLE;
        }
        qAsnPwInfo.ctrlWord = vplsLdpPw.getCtrlWord();
        qAsnPwInfo.sigType = vplsLdpPw.getPwSignalType();
        // Tunnel policy and PW template are sent as empty byte arrays.
        qAsnPwInfo.tnlPolicy = new byte[0];
        qAsnPwInfo.pwTemplate = new byte[0];
        return qAsnPwInfo;
    }

    /*
     * 塞 mpls-tp oam 信息
     */
    private void buildMPLSTPOAMInfo(QAsnPwInfo qAsnPwInfo, Meg meg) {
        // Creates a fresh MEG config on every call, replacing any config already set on this PW
        // info.
        qAsnPwInfo.poTPOam = new QAsnTPOamMegCfg();
        qAsnPwInfo.poTPOam.oIndex = new QAsnTPOamMegIndex();
        qAsnPwInfo.poTPOam.oIndex.neID = meg.getDevID();
        qAsnPwInfo.poTPOam.oIndex.strMegName = meg.getMegName().getBytes();
        qAsnPwInfo.poTPOam.poCheckWay = meg.getDetectMode();
        // getPwMe is non-null here because queryMegs only keeps MEGs that have a PW ME.
        qAsnPwInfo.poTPOam.poPwGalEnable = BigInteger.valueOf(meg.getPwMe().getPwGalMode().intValue());
        QAsnTPOamMeCfg qAsnTPOamMeCfg = new QAsnTPOamMeCfg();
        qAsnTPOamMeCfg.poPwCfg = new QAsnTPOamPWCfg();
        qAsnTPOamMeCfg.poPwCfg.poIRemotePwID = meg.getPwMe().getRemoteVcId().intValue();
        qAsnTPOamMeCfg.poPwCfg.poStrRemotePeerIP = meg.getPwMe().getRemotePeerIp().getBytes();
        // Adds a single ME entry that describes the remote end by its VC id and peer IP.
        qAsnPwInfo.poTPOam.lstMep.add(qAsnTPOamMeCfg);
        qAsnPwInfo.poTPOam.poCCCfg = new QAsnTPOamCCCfg();
        // The CC interval is copied unchanged from the MEG.
        qAsnPwInfo.poTPOam.poCCCfg.iInterval = meg.getCcInterval();
    }

    
}
