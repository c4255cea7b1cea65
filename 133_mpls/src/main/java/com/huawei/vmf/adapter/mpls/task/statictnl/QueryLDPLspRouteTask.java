/*
 * For each device ID in the request, looks up LDP LSPs toward the request's destination IP with a
 * 32-bit mask. It discards ingress LSPs and those whose FEC does not match "destination/32",
 * fetches the cross connects of the remaining LSPs, and encodes them as hop info appended to one
 * shared response list. Each device is handled in its own try block, so one device's failure does
 * not stop the others.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPLspHopInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryLDPLspRouteReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryLDPLspRouteRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.CrossConnect;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpLsp;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLDPLspHopInfoTranslator;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class QueryLDPLspRouteTask extends AbstractQTask<QAsnQueryLDPLspRouteReq, QAsnQueryLDPLspRouteRsp> {
    
    /**
     * 掩码分隔符“/”
     */
    private static final String LDP_LSP_FEC_MASK_SLASH = "/";
    
    /**
     * 虚拟隧道的目的IP掩码
     */
    private static final int LDP_VIRTUAL_TUNNEL_DESTIP_MASK = 32;
    
    @Override
    protected void executeTask(QAsnQueryLDPLspRouteReq req, QAsnQueryLDPLspRouteRsp rsp, Task task) {
        MplsDevDao dao = MplsDevDao.newInstance();
        String destinationIp = StringUtil.globalString(req.strDestinationIP);
        String strFilterFec = destinationIp + LDP_LSP_FEC_MASK_SLASH + LDP_VIRTUAL_TUNNEL_DESTIP_MASK;
        // Starts as success; any device that throws below overwrites it, so the response carries
        // the code of the last failing device.
        rsp.oResult.result = 0;
        for (Object obj : req.lstNeID) {
            Integer devID = (Integer) obj;
            try {
                List<LdpLsp> ldpLsps = dao.queryLdpLsp(devID, destinationIp, Long.valueOf(LDP_VIRTUAL_TUNNEL_DESTIP_MASK));
                // Filtering goes through the iterator's remove so the list can shrink while it is
                // being walked.
                Iterator<LdpLsp> iter = ldpLsps.iterator();
                while (iter.hasNext()) {
                    LdpLsp mo = iter.next();
                    if (isNeedRemove(mo, strFilterFec)) {
                        iter.remove();
                    }
                }
                IAsnTranslator<QAsnLDPLspHopInfo, CrossConnect> translator = new QAsnLDPLspHopInfoTranslator();
                Collection<CrossConnect> crossConnects = dao.queryCrossConnectByLdpLsp(devID, ldpLsps);
                Collection<QAsnLDPLspHopInfo> asns = translator.encode(crossConnects, new AsnTranslationContext());
                rsp.lstLDPLspHopInfo.addAll(asns);
            } catch (VMFException e) {
                // Hops already added for earlier devices stay in the response, and the loop goes
                // on to the next device.
                rsp.oResult.result = e.getErrorCode();
                getLogger().error("QueryLDPLspRouteTask failed!", e);
            }
        }
    }
    
    /**
     * LspType为ingress或者Fec不匹配目的IP的Mo，需要删除
     * @param mo 待匹配的CM
     * @param strFilterFec 过滤掩码
     * @return 是否需要删除
     */
    private boolean isNeedRemove(LdpLsp mo, String strFilterFec) {
        boolean needRemove = false;
        if (LdpLsp.LSP_TYPE_ENUM.INGRESS.equals(mo.getLspType())) {
            needRemove = true;
        } else {
            String moLspAddr = mo.getLspAddr() == null ? "" : mo.getLspAddr();
            String moFEC = moLspAddr + LDP_LSP_FEC_MASK_SLASH
                    + (mo.getPrefixLength() == null ? "" : mo.getPrefixLength());
            needRemove = !strFilterFec.equals(moLspAddr) && !strFilterFec.equals(moFEC);
        }
        return needRemove;
    }
}
