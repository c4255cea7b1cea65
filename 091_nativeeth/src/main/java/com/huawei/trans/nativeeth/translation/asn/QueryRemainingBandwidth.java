/*
 * Appends remaining interface bandwidth to the failure descriptions of create and modify static CR
 * tunnel responses. For each result carrying the bandwidth error code, every tunnel whose device
 * ID equals the result's NE ID is examined. Its LSR role decides which interfaces are checked:
 * outgoing for ingress, incoming for egress, and both for transit. The TE links for those
 * interfaces are queried, and the smallest BC0 available bandwidth is formatted with a unit into a
 * localized message that is appended to the result's description. The PWE3 variant does nothing.
 */
package com.huawei.trans.nativeeth.translation.asn;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3Service;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHop;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticCRTunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResultList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticCRTnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyStaticCRTnlRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.service.IQueryRemainingBandwidth;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QueryRemainingBandwidth implements IQueryRemainingBandwidth {

    private static final Logger LOGGER = LoggerFactory.getLogger(QueryRemainingBandwidth.class);

    /**
     * 隧道带宽不足的错误码
     */
    public static final int TE_ERROR_PTN_TUNNEL_BANDWIDTH_ERR = 1090593323;

    /**
     * Values are read as k. The value goes to G when its millions part is at least 10, and to M
     * when its thousands part is at least 10. Example: 25,000,000 gives "25.0G", 50,000 gives
     * "50.0M", and 5,000 gives "5000.0k".
     */
    private static final int UNIT_THRESHOLD = 10;

    /**
     * No-op: PWE3 responses are not enriched.
     */
    @Override
    public void returnTnlRemainingBandwidth(VpwsInstance mo, QAsnPwe3Service asn, IAsnTranslationContext context) {

    }

    @Override
    public void returnPortRemainingBandwidth(QAsnCreateStaticCRTnlRsp rsp, Set<StaticTunnel> tunnels) {
        // Only the failure list is examined; successful results are left as they are.
        if (!rsp.lstFail.isEmpty()) {
            QAsnTunnelKeyResultList resultAsnList = rsp.lstFail;
            for (Object obj : resultAsnList) {
                QAsnTunnelKeyResult resultAsn = (QAsnTunnelKeyResult) obj;
                if (resultAsn.result.errCode == TE_ERROR_PTN_TUNNEL_BANDWIDTH_ERR) {
                    // Each matching tunnel whose lookup finds bandwidth replaces this message, so
                    // the last such tunnel's text is the one appended.
                    String tnlErrMassage = null;
                    for (StaticTunnel tunnel : tunnels) {
                        Long availableBw = null;
                        String ifName = null;
                        String outIfName = null;
                        String inIfName = null;
                        // Tunnels on other NEs leave every interface name null and are skipped by
                        // both branches below.
                        if (resultAsn.oTunnelKey.neID == tunnel.getDevID()) {
                            if (tunnel.getLsrRole().equals(StaticTunnel.LSR_ROLE_ENUM.INGRESS)) {
                                ifName = tunnel.getOutgoingIfName();
                            } else if (tunnel.getLsrRole().equals(StaticTunnel.LSR_ROLE_ENUM.EGRESS)) {
                                ifName = tunnel.getIncomingIfName();
                            } else if (tunnel.getLsrRole().equals(StaticTunnel.LSR_ROLE_ENUM.TRANSIT)) {
                                inIfName = tunnel.getIncomingIfName();
                                outIfName = tunnel.getOutgoingIfName();
                            }

                        }
                        // An ingress or egress tunnel needs one link lookup; a transit tunnel
                        // needs both interface names and takes the smaller of the two links.
                        if (null != ifName) {
                            tnlErrMassage = proIngressOrEgressNode(tnlErrMassage, tunnel, availableBw, ifName);
                        } else if ((null == ifName) && (null != outIfName) && (null != inIfName)) {
                            tnlErrMassage = proTransitNode(tnlErrMassage, tunnel, availableBw, ifName, outIfName,
                                inIfName);
                        }
                    }
                    // The original description is kept and the bandwidth message is appended after
                    // it, then the result is converted back with StringUtil.globalByte.
                    StringBuffer sbf = new StringBuffer();
                    sbf.append(new String(resultAsn.result.strOperDesc));
                    sbf.append(tnlErrMassage);
                    resultAsn.result.strOperDesc = StringUtil.globalByte(sbf.toString());
                }
            }
        }
    }

    /**
     * Queries the TE link keyed by device, VR and interface name and takes the first result's BC0
     * available bandwidth. Callers pass availableBw as null. A DAO failure is logged, and the
     * message passed in is returned unchanged.
     */
    private String proIngressOrEgressNode(String tnlErrMassage, StaticTunnel tunnel, Long availableBw,
        String ifName) {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        TeLink teLink = new TeLink();
        teLink.setDevID(tunnel.getDevID());
        teLink.setVrID(tunnel.getVrID());
        teLink.setInterfaceName(ifName);
        Collection<TeLink> teLinks = new ArrayList<>();
        teLinks.add(teLink);
        try {
            Collection<TeLink> tLinks = dao.queryByKey(TeLink.class, teLinks, true);
            if (!CollectionUtils.isEmpty(tLinks)) {
                availableBw = tLinks.iterator().next().getTeIfBc0AvailableBw();
            }
            // Formatted only when a TE link with a bandwidth was found; otherwise the message passed
            // in is kept.
            if (!Objects.isNull(availableBw)) {
                tnlErrMassage = outInfo(availableBw, ifName);
            }
        } catch (VMFException e) {
            LOGGER.error("CreateStaticCRTnlTask returnPortRemainingBandwidth failed!", e);
        }
        return tnlErrMassage;
    }

    /**
     * Queries the incoming and outgoing TE links in one call and keeps the smaller BC0 bandwidth
     * with its interface name. Example: incoming 40,000 then outgoing 25,000 first takes 40,000;
     * since 40,000 > 25,000 it then switches to 25,000 and the outgoing interface.
     */
    private String proTransitNode(String tnlErrMassage, StaticTunnel tunnel, Long availableBw, String ifName,
        String outIfName, String inIfName) {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        TeLink inTeLink = new TeLink();
        inTeLink.setDevID(tunnel.getDevID());
        inTeLink.setVrID(tunnel.getVrID());
        inTeLink.setInterfaceName(inIfName);
        TeLink outTeLink = new TeLink();
        outTeLink.setDevID(tunnel.getDevID());
        outTeLink.setVrID(tunnel.getVrID());
        outTeLink.setInterfaceName(outIfName);
        Collection<TeLink> teLinks = new ArrayList<>();
        teLinks.add(inTeLink);
        teLinks.add(outTeLink);
        try {
            Collection<TeLink> tLinks = dao.queryByKey(TeLink.class, teLinks, true);
            if (!CollectionUtils.isEmpty(tLinks)) {
                for (TeLink teLink : tLinks) {
                    if (Objects.isNull(teLink)) {
                        continue;
                    }
                    // A link whose bandwidth is null is skipped once a value is held; while
                    // nothing is held, the current link's value is taken even if it is null.
                    if (Objects.isNull(availableBw) || (!Objects.isNull(teLink.getTeIfBc0AvailableBw())
                        && availableBw > teLink.getTeIfBc0AvailableBw())) {
                        availableBw = teLink.getTeIfBc0AvailableBw();
                        ifName = teLink.getInterfaceName();
                    }
                }
            }
            if (!Objects.isNull(availableBw)) {
                tnlErrMassage = outInfo(availableBw, ifName);
            }
        } catch (VMFException e) {
            LOGGER.error("CreateStaticCRTnlTask returnPortRemainingBandwidth failed!", e);
        }
        return tnlErrMassage;
    }

    private String outInfo(Long availableBw, String ifName) {
        String ifAvailableBw = null;
        // Long integer division picks the unit and double division gives the displayed figure, so
        // fractions such as 12.5G are kept.
        if (availableBw / 1000000 >= UNIT_THRESHOLD) {
            ifAvailableBw = ((double) availableBw.longValue()) / 1000000 + "G";
        } else if (((availableBw / 1000000) < UNIT_THRESHOLD) && ((availableBw / 1000) >= UNIT_THRESHOLD)) {
            ifAvailableBw = ((double) availableBw.longValue()) / 1000 + "M";
        } else {
            ifAvailableBw = ((double) availableBw.longValue()) + "k";
        }
        String tnlErrMassage = getErrMessage("MPLS.StaticCr.RemainingBandwidth", ifName, ifAvailableBw);
        return tnlErrMassage;
    }
    
    /**
     * The resource template takes the interface name first and the bandwidth text second.
     */
    private String getErrMessage(String tpl, String ifName, String ifAvailableBw) {
        String errTemplate = VMFResourceManger.getResString(tpl);
        String errMassage = String.format(errTemplate, ifName, ifAvailableBw);
        return errMassage;
    }

    /**
     * Modify variant: walks the LSP hops of every returned tunnel info and enriches each hop whose
     * own result carries the bandwidth error code. Tunnel selection is the same as in the create
     * variant.
     */
    @Override
    public void returnPortRemainingBandwidth(QAsnModifyStaticCRTnlRsp rsp, Collection<StaticTunnel> tunnels) {
        for (Object obj : rsp.lstStaticCRTunnelInfo) {
            QAsnStaticCRTunnelInfo info = (QAsnStaticCRTunnelInfo)obj;
            for (Object object : info.lstLspHop) {
                QAsnLspHop qAsnLspHop = (QAsnLspHop) object;
                // Hops with no result object are skipped rather than dereferenced.
                if ((qAsnLspHop != null && qAsnLspHop.poOperResult != null)
                        && qAsnLspHop.poOperResult.errCode == TE_ERROR_PTN_TUNNEL_BANDWIDTH_ERR) {
                    String tnlErrMassage = null;
                    for (StaticTunnel tunnel : tunnels) {
                        Long availableBw = null;
                        String ifName = null;
                        String outIfName = null;
                        String inIfName = null;
                        if (qAsnLspHop.oTunnelKey.neID == tunnel.getDevID()) {
                            if (tunnel.getLsrRole().equals(StaticTunnel.LSR_ROLE_ENUM.INGRESS)) {
                                ifName = tunnel.getOutgoingIfName();
                            } else if (tunnel.getLsrRole().equals(StaticTunnel.LSR_ROLE_ENUM.EGRESS)) {
                                ifName = tunnel.getIncomingIfName();
                            } else if (tunnel.getLsrRole().equals(StaticTunnel.LSR_ROLE_ENUM.TRANSIT)) {
                                inIfName = tunnel.getIncomingIfName();
                                outIfName = tunnel.getOutgoingIfName();
                            }

                        }
                        if (null != ifName) {
                            tnlErrMassage = proIngressOrEgressNode(tnlErrMassage, tunnel, availableBw, ifName);
                        } else if ((null != outIfName) && (null != inIfName)) {
                            tnlErrMassage = proTransitNode(tnlErrMassage, tunnel, availableBw, ifName, outIfName,
                                    inIfName);
                        }
                    }
                    StringBuilder sbf = new StringBuilder();
                    // A missing description is treated as empty, so only the bandwidth message is
                    // written.
                    String str = qAsnLspHop.poOperResult.strOperDesc != null ? new String(qAsnLspHop.poOperResult.strOperDesc) : "";
                    sbf.append(str);
                    sbf.append(tnlErrMassage);
                    qAsnLspHop.poOperResult.strOperDesc = StringUtil.globalByte(sbf.toString());
                }
            }
        }
    }
}
