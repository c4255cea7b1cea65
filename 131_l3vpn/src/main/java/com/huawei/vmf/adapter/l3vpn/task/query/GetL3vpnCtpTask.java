/*
 * Answers a CTP query by resolving the requested resource IDs to interfaces and passing them
 * through the interface service's SAP processing under a fresh GET translation context. The
 * interfaces that come back are translated into QAsnSAP entries and appended to the response. The
 * result code is set to 0 only after all steps finish; a VMFException anywhere puts the
 * exception's own error code there instead.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnCtpReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnCtpRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.service.localservice.InterfaceService;
import com.huawei.vmf.adapter.l3vpn.Activator;
import com.huawei.vmf.adapter.l3vpn.common.Utility;

import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;

public class GetL3vpnCtpTask extends AbstractQTask<QAsnGetL3vpnCtpReq, QAsnGetL3vpnCtpRsp> {
    private static final OssLog LOGGER = OssLogFactory.getLogger(GetL3vpnCtpTask.class);

    /**
     * Reads the interface service from the bundle Activator, while queryInterfaces reaches it
     * through Utility.INSTANCE.
     */
    public InterfaceService getIfService() {
        return Activator.getInterfaceService();
    }

    @Override
    protected void executeTask(QAsnGetL3vpnCtpReq req, QAsnGetL3vpnCtpRsp rsp, Task task) {
        try {
            AsnTranslationContext context = new AsnTranslationContext();
            // Each call builds its own transaction Context and marks the operation as GET before
            // any lookup runs.
            context.setTransactionContext(new Context());
            context.setOperType(EOperationType.GET);
            Collection<Interface> ifmList = queryInterfaces(req.ctpKeyList);
            Collection<Interface> sapFromDB = getIfService().processSAP(ifmList, context);
            Collection<QAsnSAP> sapList = Utility.INSTANCE.translateInterfaces(sapFromDB);
            // An empty or null translation leaves sapList untouched but still reports success.
            if (CollectionUtils.isNotEmpty(sapList)) {
                rsp.sapList.addAll(sapList);
            }
            rsp.result.result = 0;
        } catch (VMFException e) {
            rsp.result.result = e.getErrorCode();
            LOGGER.error("GetSAPStatus failed!", e);
        }
    }

    private Collection<Interface> queryInterfaces(QAsnUniResIDList ctpKeyList) throws VMFException {
        return Utility.INSTANCE.getIfService().getNeIfUniResIDList(ctpKeyList);
    }
}
