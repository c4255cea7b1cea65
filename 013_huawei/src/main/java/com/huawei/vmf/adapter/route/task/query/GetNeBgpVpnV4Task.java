/*
 * Returns, for each requested network element, the IPv4 VPN address-family settings of BGP peers
 * and peer groups in the public VRF. It builds one PeerAF and one PeerGroupAF condition per NE,
 * all with VR 0, VRF "_public_" and type IPV4VPN, and queries both kinds by the same four fields.
 * Each peer group AF is copied into a PeerAF, encoded, and tagged with the group name. The peer
 * AFs are then encoded and appended, so in the response list all group entries come before all
 * peer entries. On a VMFException the result takes the exception's error code, and the DAO is
 * always rolled back.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpVpnV4Info;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnGetNeBgpVpnV4Req;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnGetNeBgpVpnV4Rsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpVpnV4InfoTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 根据NeID查询对应网元下的所有VPN实例上作用绑定的IPv4 VPN地址族的属性信息
 *
 */
public class GetNeBgpVpnV4Task extends AbstractQTask<QAsnGetNeBgpVpnV4Req, QAsnGetNeBgpVpnV4Rsp>{

    /**
     * One translator instance is reused for each peer group entry, while the peer list below is
     * encoded by a new instance.
     */
    private QAsnBgpVpnV4InfoTranslator bgpVpnV4InfoTranslator = new QAsnBgpVpnV4InfoTranslator();
    private OssLog logger = OssLogFactory.getLogger(GetNeBgpVpnV4Task.class);
    @Override
    protected void executeTask(QAsnGetNeBgpVpnV4Req req, QAsnGetNeBgpVpnV4Rsp rsp, Task task) {
        rsp.result.result = 0;

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try {
            // These four field names are passed to each queryByFields call, and every condition
            // sets exactly these four fields.
            String[] fieldNames = new String[] {"devID", "vrID", "vrfName", "afType"};
            //填充查询所需的条件或建立条件列表
            Collection<PeerAF> conditions = new ArrayList<PeerAF>(req.neIDList.size());
            Collection<PeerGroupAF> groupAFConditions = new ArrayList<PeerGroupAF>(req.neIDList.size());
            // NE IDs are cast to Integer, so an element of another type throws ClassCastException,
            // which the catch below does not handle.
            for (Object neId : req.neIDList) {
                PeerAF peerAF = new PeerAF();
                peerAF.setDevID((Integer) neId);
                peerAF.setVrID(0);
                peerAF.setVrfName("_public_");
                peerAF.setAfType(BgpVrfAF.AF_TYPE_ENUM.IPV4VPN);
                conditions.add(peerAF);

                PeerGroupAF peerGpAF = new PeerGroupAF();
                peerGpAF.setDevID((Integer) neId);
                peerGpAF.setVrID(0);
                peerGpAF.setVrfName("_public_");
                peerGpAF.setAfType(BgpVrfAF.AF_TYPE_ENUM.IPV4VPN);
                groupAFConditions.add(peerGpAF);
            }

            //批量查询peeraf
            Collection<PeerAF> peerAFs = dao.queryByFields(PeerAF.class, fieldNames, conditions, false);
            
            //批量查询peergroup并转换
            Collection<PeerGroupAF> peerGpAFs = dao.queryByFields(PeerGroupAF.class, fieldNames, groupAFConditions, false);
            if (CollectionUtils.isEmpty(peerGpAFs) == false) {
                for (Object obj : peerGpAFs) {
                    PeerGroupAF peerGpAF = (PeerGroupAF) obj;
                    // The copy carries the device, VR 0, VRF and five group attributes but no
                    // afType, so it is encoded from those values only.
                    PeerAF peerAF = new PeerAF();
                    peerAF.setDevID(peerGpAF.getDevID());
                    peerAF.setVrID(0);
                    peerAF.setVrfName("_public_");
                    peerAF.setPreferredValue(peerGpAF.getPreferredValue());
                    peerAF.setImportRtPolicyName(peerGpAF.getImportRtPolicyName());
                    peerAF.setExportRtPolicyName(peerGpAF.getExportRtPolicyName());
                    peerAF.setReflectClient(peerGpAF.getReflectClient());
                    peerAF.setNextHopConfigure(peerGpAF.getNextHopConfigure());
                    QAsnBgpVpnV4Info bgpVpnV4 = bgpVpnV4InfoTranslator.encode(peerAF, new AsnTranslationContext());
                    // The group name is set after encoding, so it replaces whatever the translator
                    // put in poPeerGrpName; it is written as UTF-8 bytes.
                    bgpVpnV4.poPeerGrpName = peerGpAF.getGroupName().getBytes(StandardCharsets.UTF_8);
                    rsp.bgpVpnV4List.add(bgpVpnV4);
                }
            }

            // Peer entries are added after all group entries; if the peer query returned nothing,
            // only the group entries remain.
            rsp.bgpVpnV4List.addAll(new QAsnBgpVpnV4InfoTranslator().encode(peerAFs, new AsnTranslationContext()));
        } catch (VMFException e) {
            // 需要打印错误日志
            logger.error("execute", e);
            rsp.result.result = e.getErrorCode();
        } finally {
            // The rollback runs whether or not an exception was thrown, ending the DAO's
            // transaction after these reads.
            dao.rollback();
        }
    }
    
}
