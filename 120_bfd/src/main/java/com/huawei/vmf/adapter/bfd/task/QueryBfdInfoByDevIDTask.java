/*
 * Answers a query for the BFD sessions of one device, optionally narrowed to sessions that pair
 * with sessions on a peer device, and fills an ASN response. executeTask loads stored
 * BfdCfgSession records through the DAO, translates each into a QAsnBfdInfo, and records VLL PW
 * sessions (link type 4) in shared maps keyed by an outgoing Interface. postEncodeBfdForVllPw then
 * looks up the VPWS instances behind those interfaces in one batch and writes PWE3 and PW FDNs
 * into the matching ASN objects. Last, entries whose local discriminator is -1 are patched from
 * BfdAllSession records before being copied into the response.
 */
package com.huawei.vmf.adapter.bfd.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindPwe3;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindVllPw;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfo;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdInfoByDevIDReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdInfoByDevIDRsp;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdBindVllPwTranslator;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdInfoTranslator;
import com.huawei.vmf.adapter.bfd.translation.asn.spec.QAsnBfdBindPwe3SpecTranslator;
import com.huawei.vmf.adapter.bfd.util.BfdUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdAllSession;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 获取所有BFD会话信息接口
 */

public class QueryBfdInfoByDevIDTask extends AbstractQTask<QAsnGetBfdInfoByDevIDReq, QAsnGetBfdInfoByDevIDRsp> {

    /**
     * Builds the list in lstBfdRsp and only copies it into rsp.lstBfdInfo after PW enrichment and
     * discriminator patching, so a VMFException from postEncodeBfdForVllPw leaves rsp.lstBfdInfo
     * without these entries.
     */
    @Override
    protected void executeTask(QAsnGetBfdInfoByDevIDReq req, QAsnGetBfdInfoByDevIDRsp rsp, Task task) {
        getLogger().debug("QAsnGetBfdInfoByDevIDReq:{}", req);

        try {
            IAsnTranslationContext context = new AsnTranslationContext();
            // One context object is created per request and passed to every translator call below,
            // so this property is set before any translation runs.
            context.addProperty("isGetBfdInfoByDevID", "true");
            Collection<BfdCfgSession> lstBfdInfoLeft = queryBfdInfoByDevID(req.neID, req.iBindServiceType);
            QAsnBfdInfoList lstBfdRsp = new QAsnBfdInfoList();
            // bfdMap, bfdQAsnMap and ifms are filled together by perBfdForVllPW and the loops that
            // call it, and read together by postEncodeBfdForVllPw; an interface in ifms is
            // expected to map to a session, and that session to its ASN object.
            Map<Interface, BfdCfgSession> bfdMap = new HashMap<Interface, BfdCfgSession>();
            Map<BfdCfgSession, QAsnBfdInfo> bfdQAsnMap = new HashMap<BfdCfgSession, QAsnBfdInfo>();
            Collection<Interface> ifms = new ArrayList<Interface>();
            // A peer NE ID of -1 or 0 means no peer filter, so every session of the requested
            // device is returned.
            if (-1 == req.iPeerNeID || 0 == req.iPeerNeID) {
                if (!CollectionUtils.isEmpty(lstBfdInfoLeft)) {
                    for (BfdCfgSession bfdInfoLeft: lstBfdInfoLeft) {
                        QAsnBfdInfo asn = translateBfdCfgSession(bfdInfoLeft, context);
                        // A session that fails translation is skipped entirely, so it is neither
                        // returned nor considered for PW enrichment.
                        if (null == asn) {
                            continue;
                        }
                        bfdQAsnMap.put(bfdInfoLeft, asn);
                        lstBfdRsp.add(asn);
                        perBfdForVllPW(bfdMap, ifms, bfdInfoLeft);
                    }
                }
            } else {
                // With a real peer, only sessions whose discriminators mirror a session on the
                // peer are kept; if either device yields null or nothing, the response list stays
                // empty.
                Collection<BfdCfgSession> lstBfdInfoRight = queryBfdInfoByDevID(req.iPeerNeID, req.iBindServiceType);
                if (null != lstBfdInfoLeft && !lstBfdInfoLeft.isEmpty() && null != lstBfdInfoRight
                    && !lstBfdInfoRight.isEmpty()) {
                    setPeerIDExistLsp(lstBfdRsp, lstBfdInfoLeft, lstBfdInfoRight, bfdMap, ifms, bfdQAsnMap, context);
                }
            }
            postEncodeBfdForVllPw(context, bfdMap, bfdQAsnMap, ifms);
            QAsnSingleReturn rtn = new QAsnSingleReturn();
            rtn.retCode = 0;
            rtn.isSuccess = true;
            rsp.oResult = rtn;

            if (!CollectionUtils.isEmpty(lstBfdRsp)) {
                getLogger().info("postEncodeBfdForVllPw lstBfdInfo size is " + lstBfdRsp.size());
                for (Object obj: lstBfdRsp) {
                    QAsnBfdInfo bfdInfo = (QAsnBfdInfo)obj;
                    // -1 marks a local discriminator the configuration record did not supply; the
                    // values are taken from the first BfdAllSession with the same device ID and
                    // session name, and a -1 discriminator there is not copied.
                    if (-1 == bfdInfo.iLocalID) {
                        Collection<BfdAllSession> bfdAllSessions = queryBfdAllSessionInfo(bfdInfo);
                        if (!CollectionUtils.isEmpty(bfdAllSessions)) {
                            BfdAllSession bfdAllSession = bfdAllSessions.iterator().next();
                            if (null != bfdAllSession && null != bfdAllSession.getLocalDiscr()
                                && -1 != bfdAllSession.getLocalDiscr()) {
                                bfdInfo.iLocalID = bfdAllSession.getLocalDiscr().intValue();
                            }
                            if (null != bfdAllSession && null != bfdAllSession.getRemoteDiscr()
                                && -1 != bfdAllSession.getRemoteDiscr()) {
                                bfdInfo.iRemoteID = bfdAllSession.getRemoteDiscr().intValue();
                                // The remote discriminator is also carried as decimal text, e.g.
                                // 4097 becomes the UTF-8 bytes of "4097".
                                bfdInfo.postrRemoteID = String.valueOf(bfdAllSession.getRemoteDiscr())
                                    .getBytes(StandardCharsets.UTF_8);
                            }
                        }
                    }
                    rsp.lstBfdInfo.add(bfdInfo);
                }
            }
        } catch (VMFException e) {
            // Only failures that propagate as VMFException reach here; the query and translation
            // helpers catch their own exceptions and return null instead.
            rsp.oResult.isSuccess = false;
            rsp.oResult.retCode = e.getErrorCode();
            rsp.oResult.reason = StringUtil.globalByte(e.getErrorMessage());
            getLogger().error("QueryBfdInfoByDevIDTask.executeTask, mo translate to asn failed", e);
        }
    }

    /**
     * Resolves VLL PW sessions to their PWE3 instance and PW: one device-service call maps every
     * collected interface to its VPWS instances, then each interface's session and ASN object are
     * found through bfdMap and bfdQAsnMap.
     */
    private void postEncodeBfdForVllPw(IAsnTranslationContext translationContext,
        Map<Interface, BfdCfgSession> bfdMap, Map<BfdCfgSession, QAsnBfdInfo> bfdQAsnMap, Collection<Interface> ifms)
        throws VMFException {
        // No VLL PW sessions were collected, so the device service is not called at all.
        if (!CollectionUtils.isEmpty(ifms)) {
            getLogger().info("postEncodeBfdForVllPw ifms size is " + ifms.size());
            Map<Interface, Collection<VpwsInstance>> resultMap =
                BfdUtil.getDeviceService().queryVpwInstancesByInterfaces(ifms);
            if (!CollectionUtils.isEmpty(resultMap)) {
                getLogger().info("postEncodeBfdForVllPw resultMap size is " + resultMap.size());
                VpwsInstanceFdnParser pwe3FdnParsernew = new VpwsInstanceFdnParser();
                VpwsPwFdnParser vpwsPwFdnParser = new VpwsPwFdnParser();
                for (Interface ifm: ifms) {
                    // "--" is written as the FDN whenever no instance or no PW with the matching
                    // role is found.
                    String pwe3Fdn = "--";
                    String pwFdn = "--";
                    Collection<VpwsInstance> vpwsInstances = resultMap.get(ifm);
                    BfdCfgSession bfd = bfdMap.get(ifm);
                    QAsnBfdInfo asn = bfdQAsnMap.get(bfd);
                    // The session's secondary flag selects which PW of the instance to use; e.g. a
                    // secondary session looks for a PW whose role is 2.
                    int pwRole = -1;
                    // 2: backup pw, 1: master pw
                    if (bfd.getPwSecondary()) {
                        pwRole = 2;
                    } else {
                        pwRole = 1;
                    }
                    if (!CollectionUtils.isEmpty(vpwsInstances)) {
                        // Only the first VPWS instance bound to the interface is used.
                        VpwsInstance vpws = vpwsInstances.iterator().next();
                        pwe3Fdn = pwe3FdnParsernew.getFdn(vpws);
                        if (!CollectionUtils.isEmpty(vpws.getVpwsPws())) {
                            for (VpwsPw vpwsPw: vpws.getVpwsPws()) {
                                // If several PWs share the wanted role, the last one in iteration
                                // order supplies the FDN.
                                if (pwRole == vpwsPw.getPwRole()) {
                                    pwFdn = vpwsPwFdnParser.getFdn(vpwsPw);
                                }
                            }
                        } else {
                            getLogger().error(
                                    "postEncodeBfdForVllPw vpws is null. devID is {} and bfdName is {}",
                                    bfd.getDevID(), bfd.getSessName());
                        }
                    } else {
                        getLogger().error(
                                "postEncodeBfdForVllPw vpwsInstances is empty. devID is {} and bfdName is {}",
                                bfd.getDevID(), bfd.getSessName());
                    }
                    // The PWE3 bind block is created only when the main translator left it null;
                    // it is then given default values and its pw-role is encoded from the session.
                    if (null == asn.poBfdBindService.poBfdBindPwe3) {
                        asn.poBfdBindService.poBfdBindPwe3 = new QAsnBfdBindPwe3();
                        AsnUtil.setDefaultAsnValue(asn.poBfdBindService.poBfdBindPwe3);
                        // 只能进入bfd-bind-service-pwe3分支，将pw-role赋上相应的值
                        QAsnBfdBindPwe3SpecTranslator qasnBfdBindPwe3SpecTranslator =
                            new QAsnBfdBindPwe3SpecTranslator();
                        qasnBfdBindPwe3SpecTranslator.encodePwRole(bfd, asn.poBfdBindService.poBfdBindPwe3,
                            translationContext);
                    }
                    // The PWE3 FDN is always replaced, using the session's device ID and MOC
                    // "PWE3".
                    asn.poBfdBindService.poBfdBindPwe3.strPwe3Fdn = new QAsnUniResID();
                    asn.poBfdBindService.poBfdBindPwe3.strPwe3Fdn.neID = bfd.getDevID();
                    asn.poBfdBindService.poBfdBindPwe3.strPwe3Fdn.strFDN = pwe3Fdn.getBytes(StandardCharsets.UTF_8);
                    asn.poBfdBindService.poBfdBindPwe3.strPwe3Fdn.strMOC = "PWE3".getBytes(StandardCharsets.UTF_8);
                    // Same pattern for the VLL PW bind block: build and encode it only when
                    // absent, then always overwrite the PW FDN with MOC "PW".
                    if (null == asn.poBfdBindService.poBfdBindVllPw) {
                        asn.poBfdBindService.poBfdBindVllPw = new QAsnBfdBindVllPw();
                        AsnUtil.setDefaultAsnValue(asn.poBfdBindService.poBfdBindVllPw);
                        QAsnBfdBindVllPwTranslator asnBfdBindVllPwTranslator = new QAsnBfdBindVllPwTranslator();
                        asnBfdBindVllPwTranslator.encode(bfd, asn.poBfdBindService.poBfdBindVllPw, translationContext);
                    }
                    asn.poBfdBindService.poBfdBindVllPw.poEdgeVll.poPwFdn = new QAsnUniResID();
                    asn.poBfdBindService.poBfdBindVllPw.poEdgeVll.poPwFdn.neID = bfd.getDevID();
                    asn.poBfdBindService.poBfdBindVllPw.poEdgeVll.poPwFdn.strFDN = pwFdn.getBytes(StandardCharsets.UTF_8);
                    asn.poBfdBindService.poBfdBindVllPw.poEdgeVll.poPwFdn.strMOC = "PW".getBytes(StandardCharsets.UTF_8);
                }
            }
        }
    }

    /**
     * Registers a link-type-4 session under an Interface built from its device and VR IDs plus its
     * outgoing interface name; the same Interface object is added to ifms and used as the bfdMap
     * key.
     */
    private void perBfdForVllPW(Map<Interface, BfdCfgSession> bfdMap, Collection<Interface> ifms, BfdCfgSession bfd) {
        // link type 4: VLL PW
        if (null != bfd.getLinkType() && bfd.getLinkType() == 4) {
            Interface ifm = new Interface();
            AsnTranslatorUtil.copyDevAndVrId(bfd, ifm);
            // Without an outgoing interface name there is no key to look up a VPWS instance, so
            // the session is returned without PW FDNs.
            if (null == bfd.getOutIfName()) {
                getLogger().error(
                        "perBfdForVllPW bfd outIfName is null. devID is {} and bfdName is {}",
                        bfd.getDevID(), bfd.getSessName());
                return;
            }
            ifm.setIfName(bfd.getOutIfName());
            ifms.add(ifm);
            bfdMap.put(ifm, bfd);
        }
    }

    /**
     * Queries BfdAllSession by device ID and session name; returns null on DAO failure, which the
     * caller's CollectionUtils.isEmpty treats the same as no match.
     */
    private Collection<BfdAllSession> queryBfdAllSessionInfo(QAsnBfdInfo bfdDetailInfo) {
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            List<BfdAllSession> conditions = new ArrayList<BfdAllSession>();
            BfdAllSession bfdCfgSe = new BfdAllSession();
            bfdCfgSe.setDevID(bfdDetailInfo.neID);
            bfdCfgSe.setSessName(AsnUtil.strValue(bfdDetailInfo.strName));
            conditions.add(bfdCfgSe);
            String[] fieldNames = {"devID", "sessName" };
            Collection<BfdAllSession> bfdInfo = dao.queryByFields(BfdAllSession.class, fieldNames, conditions, true);
            return bfdInfo;
        } catch (VMFException e) {
            getLogger().error("query BfdAllSession by devID failed", e);
            return null;
        }
    }

    /**
     * Two sessions pair when each one's local discriminator equals the other's remote one, e.g.
     * left local 10/remote 20 with right local 20/remote 10; any null discriminator means no pair.
     */
    private boolean checkIDEqual(BfdCfgSession bfdInfoLeft, BfdCfgSession bfdInfoRight) {
        if (null != bfdInfoLeft.getLocalDiscr() && null != bfdInfoLeft.getRemoteDiscr()
            && null != bfdInfoRight.getLocalDiscr() && null != bfdInfoRight.getRemoteDiscr()) {
            return (bfdInfoLeft.getLocalDiscr().intValue() == bfdInfoRight.getRemoteDiscr().intValue())
                && (bfdInfoLeft.getRemoteDiscr().intValue() == bfdInfoRight.getLocalDiscr().intValue());
        }

        return false;
    }

    /**
     * Removes sessions with a null or empty VRF name, keeping only VRF sessions.
     */
    private void deleteIp(Collection<BfdCfgSession> bfdInfo) {
        List<BfdCfgSession> lstHasIP = new ArrayList<BfdCfgSession>();
        for (BfdCfgSession bfd: bfdInfo) {
            if (bfd.getVrfName() == null || bfd.getVrfName().isEmpty()) {
                lstHasIP.add(bfd);
            }
        }

        // Candidates are collected first and removed afterwards, because removing from the
        // collection while the for-each loop iterates it would throw
        // ConcurrentModificationException.
        for (int i = 0; i < lstHasIP.size(); i++) {
            bfdInfo.remove(lstHasIP.get(i));
        }
    }

    /**
     * Removes sessions that have a non-empty VRF name, keeping only sessions without a VRF.
     */
    private void deleteVrf(Collection<BfdCfgSession> bfdInfo) {
        List<BfdCfgSession> lstHasVrf = new ArrayList<BfdCfgSession>();
        for (BfdCfgSession bfd: bfdInfo) {
            if (bfd.getVrfName() != null && !bfd.getVrfName().isEmpty()) {
                lstHasVrf.add(bfd);
            }
        }
        for (int i = 0; i < lstHasVrf.size(); i++) {
            bfdInfo.remove(lstHasVrf.get(i));
        }
    }

    /**
     * Returns the device's stored sessions, filtered by bind service type unless it is -1; a DAO
     * failure is logged and yields null rather than an exception.
     */
    private Collection<BfdCfgSession> queryBfdInfoByDevID(int devID, int iBindServiceType) throws VMFException {
        try {
            List<Integer> lstDevID = new ArrayList<Integer>();
            lstDevID.add(devID);
            final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // 根据BFD业务类型查询
            if (-1 != iBindServiceType) {
                List<BfdCfgSession> conditions = new ArrayList<BfdCfgSession>();
                BfdCfgSession bfdCfgSe = new BfdCfgSession();
                bfdCfgSe.setDevID(devID);
                // Bind service types 1 and 2 both map to link type 0, so the VRF filter below is
                // what separates them.
                bfdCfgSe.setLinkType(setLinkType(iBindServiceType));
                conditions.add(bfdCfgSe);
                String[] fieldNames = {"devID", "linkType" };
                Collection<BfdCfgSession> bfdInfo = dao.queryByNeID(
                    BfdCfgSession.class, lstDevID, fieldNames, conditions, true);
                // Type 1 keeps sessions without a VRF name and type 2 keeps those with one.
                if (iBindServiceType == 1 && bfdInfo != null
                    && !bfdInfo.isEmpty()) {
                    deleteVrf(bfdInfo);
                }
                if (iBindServiceType == 2 && bfdInfo != null
                    && !bfdInfo.isEmpty()) {
                    deleteIp(bfdInfo);
                }
                return bfdInfo;
                // 查询所有bfd会话
            } else {
                Collection<BfdCfgSession> bfdInfo = dao.queryByNeID(
                    BfdCfgSession.class, lstDevID, true);
                return bfdInfo;
            }
        } catch (VMFException e) {
            getLogger().error("query BfdCfgSession by devID failed", e);
            return null;
        }
    }

    /**
     * Compares every left session with every right session; for each mirrored pair both sides are
     * translated, added to the response and registered for PW enrichment, so a session that pairs
     * with two peers is added twice.
     */
    private void setPeerIDExistLsp(QAsnBfdInfoList lstBfdRsp, Collection<BfdCfgSession> lstBfdInfoLeft,
        Collection<BfdCfgSession> lstBfdInfoRight, Map<Interface, BfdCfgSession> bfdMap,
        Collection<Interface> ifms, Map<BfdCfgSession, QAsnBfdInfo> bfdQAsnMap, IAsnTranslationContext context) {
        for (BfdCfgSession bfdInfoLeft: lstBfdInfoLeft) {
            for (BfdCfgSession bfdInfoRight: lstBfdInfoRight) {
                if (checkIDEqual(bfdInfoLeft, bfdInfoRight)) {
                    QAsnBfdInfo asnLeft = translateBfdCfgSession(bfdInfoLeft, context);
                    if (null != asnLeft) {
                        bfdQAsnMap.put(bfdInfoLeft, asnLeft);
                        lstBfdRsp.add(asnLeft);
                        perBfdForVllPW(bfdMap, ifms, bfdInfoLeft);
                    }

                    QAsnBfdInfo asnRight = translateBfdCfgSession(bfdInfoRight, context);
                    if (null != asnRight) {
                        bfdQAsnMap.put(bfdInfoRight, asnRight);
                        lstBfdRsp.add(asnRight);
                        perBfdForVllPW(bfdMap, ifms, bfdInfoRight);
                    }
                }
            }
        }
    }

    /**
     * Returns null instead of throwing when translation fails, so callers can skip that one
     * session and continue.
     */
    private QAsnBfdInfo translateBfdCfgSession(BfdCfgSession bfdCfgSession, IAsnTranslationContext context) {
        try {
            QAsnBfdInfoTranslator translator = new QAsnBfdInfoTranslator();
            QAsnBfdInfo asn = new QAsnBfdInfo();
            translator.encode(bfdCfgSession, asn, context);
            return asn;
        } catch (VMFException e) {
            getLogger().error("mo(BfdCfgSession) translate to asn(QAsnBfdInfo) failed", e);
            return null;
        }
    }

    // maps the requested bind service type to the stored BFD link type
    private int setLinkType(int iBindServiceType) {
        // Unlisted bind service types fall to link type 0; e.g. bind type 3 gives link type 4, the
        // VLL PW type that perBfdForVllPW checks for.
        int iLinkType = 0;
        switch (iBindServiceType) {
            case 3:
                iLinkType = 4;
                break;
            case 4:
                iLinkType = 3;
                break;
            case 5:
                iLinkType = 2;
                break;
            case 6:
                iLinkType = 5;
                break;
            default:
                iLinkType = 0;
                break;
        }

        return iLinkType;
    }
}
