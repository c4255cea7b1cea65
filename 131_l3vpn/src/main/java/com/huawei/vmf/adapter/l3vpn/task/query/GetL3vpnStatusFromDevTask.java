/*
 * Reads the run status of the requested L3VPN instances from the devices and returns it.
 * executeTask parses the keys into index instances and has querySapByVrfs fill two maps of
 * interfaces and instances from the database. It then collects per-object results from
 * parseVrfStatusFromDev into a transaction Context, sets deploy status, encodes the instances into
 * l3vpnList and finally calls updateStatus with the same context. These helpers belong to
 * AbstractQryL3vpnRunStatusTask and share the vrfs set and maps built here.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnStatusFromDevReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnStatusFromDevRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.l3vpn.task.AbstractQryL3vpnRunStatusTask;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnRoutingInstanceTranslator;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GetL3vpnStatusFromDevTask extends
    AbstractQryL3vpnRunStatusTask<QAsnGetL3vpnStatusFromDevReq, QAsnGetL3vpnStatusFromDevRsp> {
    private static final OssLog LOGGER = OssLogFactory.getLogger(GetL3vpnStatusFromDevTask.class);

    @Override
    protected void executeTask(QAsnGetL3vpnStatusFromDevReq req,
        QAsnGetL3vpnStatusFromDevRsp rsp, Task task) {
        // Preset to success; any VMFException in the steps below replaces it with the exception's
        // error code.
        rsp.result.result = 0;
        try {
            L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();
            // A HashSet, so keys that L3vpnInstance treats as equal are processed once.
            Set<L3vpnInstance> vrfs = new HashSet<>();
            for (Object ob : req.l3vpnKeyList) {
                vrfs.add(parser.getIndexMo((QAsnUniResID) ob));
            }
            Map<String, Interface> ifmsFromDB = new HashMap<>();
            Map<String, L3vpnInstance> vrfsFromDB = new HashMap<>();
            querySapByVrfs(vrfs, ifmsFromDB, vrfsFromDB);
            Map<VmfMO, ErrorInfo> moOperResults = new HashMap<>();
            parseVrfStatusFromDev(vrfs, moOperResults);
            Context context = new Context();
            // Copied into the Context before encoding, so the context passed to encode already
            // holds every result from the device read.
            for (Map.Entry<VmfMO, ErrorInfo> entry : moOperResults.entrySet()) {
                context.addMoOperResult(entry.getKey(), entry.getValue());
            }
            setDeployStatus(vrfs, ifmsFromDB, vrfsFromDB);
            // Runs before updateStatus, so if updateStatus throws, l3vpnList stays filled while
            // the result code reports the error.
            encode(vrfs, rsp, context);
            updateStatus(vrfs, context);
        } catch (VMFException e) {
            LOGGER.error("getVrfStatusFromDev failed", e);
            rsp.result.result = e.getErrorCode();
        }
    }

    private void encode(Collection<L3vpnInstance> vrfs, QAsnGetL3vpnStatusFromDevRsp rsp,
        Context context) throws VMFException {
        QAsnRoutingInstanceTranslator translator = new QAsnRoutingInstanceTranslator();
        IAsnTranslationContext translatorContext = new AsnTranslationContext();
        // Uses the GET operation type and the transaction context that holds the device results.
        translatorContext.setOperType(EOperationType.GET);
        translatorContext.setTransactionContext(context);
        rsp.l3vpnList.addAll(translator.encode(vrfs, translatorContext));
    }

}
