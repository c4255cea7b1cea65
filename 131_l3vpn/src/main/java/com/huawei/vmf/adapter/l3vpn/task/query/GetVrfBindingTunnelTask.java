/*
 * Answers a request for the tunnel bindings of VRFs. The VRF keys are resolved to instances, a DAO
 * query is run for VpnInstAF records using those VRFs as parent keys, and then the VRFs go to
 * QAsnGetVrfBindingTunnelTranslator in GET mode. The translator's output is appended to the
 * response. The DAO query runs before encoding, and the result code stays 0 unless either step
 * throws a VMFException.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVrfBindingTunnelReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetVrfBindingTunnelRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.l3vpn.translation.asn.spec.QAsnGetVrfBindingTunnelTranslator;

import java.util.Collection;
import java.util.LinkedList;

public class GetVrfBindingTunnelTask
        extends AbstractQTask<QAsnGetVrfBindingTunnelReq, QAsnGetVrfBindingTunnelRsp> {

    private static final OssLog LOGGER = OssLogFactory.getLogger(GetVrfBindingTunnelTask.class);

    @Override
    protected void executeTask(QAsnGetVrfBindingTunnelReq req, QAsnGetVrfBindingTunnelRsp rsp, Task task) {

        L3vpnInstanceFdnParser fdnParser = new L3vpnInstanceFdnParser();
        Collection<L3vpnInstance> vrfs = new LinkedList<>();
        for (Object ob : req.vrfKeyList) {
            vrfs.add(fdnParser.getIndexMo((QAsnUniResID) ob));
        }

        // Creates the result holder when absent so that setting the code below cannot hit a null.
        if (null == rsp.result) {
            rsp.result = new QAsnErrInfoReturn();
        }
        rsp.result.result = 0;
        try {
            // Runs first so the VRFs have been queried for their address families before the
            // translator reads them.
            addVrfBindingTunnelPolicy(vrfs);
            encode(vrfs, rsp);
        } catch (VMFException e) {
            LOGGER.error("getVrfStatusFromDev failed {}", e);
            rsp.result.result = e.getErrorCode();
        }

    }

    /**
     * Uses a new translation context per call with the GET operation type and appends the
     * translated entries to the response list.
     */
    private void encode(Collection<L3vpnInstance> vrfs, QAsnGetVrfBindingTunnelRsp rsp)
            throws VMFException {
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setOperType(EOperationType.GET);
        rsp.vrfBindingTunnelList.addAll(new QAsnGetVrfBindingTunnelTranslator().encode(vrfs, context));
    }

    private void addVrfBindingTunnelPolicy(Collection<L3vpnInstance> vrfs) throws VMFException {

        // Looks up VpnInstAF records whose parent is one of the given VRFs; a failure here
        // propagates as a VMFException to executeTask.
        DaoFactory.getInstance().getDefaultVmfDao(null).queryByParentKey(VpnInstAF.class, L3vpnInstance.class, vrfs);
    }
}
