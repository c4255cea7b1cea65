/*
 * Handles a request to disable L3VPN instances. decode turns the request keys into FDN strings and
 * loads the matching VPN instances. For each interface bound to a found VPN, it adds a disable
 * step to the transaction context and links the interface to the VPN. If nothing is found, or the
 * query throws, it stores an error code in the context, keyed by the FDN list. encode reads the
 * same fields and context: it returns that stored code, or else builds one routing-instance entry
 * per VPN, marked by its first failing interface result, plus an overall result for the
 * transaction.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDisableL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDisableL3vpnRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.l3vpn.dao.L3vpnDao;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnRoutingInstanceTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * encode relies on the fields decode sets on this same instance, so the two must run in that order
 * on one object.
 */
public class DisableL3vpnTask extends AbstractConfigQTask<QAsnDisableL3vpnReq, QAsnDisableL3vpnRsp> {
    /**
     * Instances found by decode; when this is empty or null, encode looks for the stored error
     * code instead of building entries.
     */
    private Collection<L3vpnInstance> l3vpnInstanceList;

    /**
     * Also the key of errorCodeMap, and encode looks the code up with this same list, so both
     * calls must see the value decode set.
     */
    private List<String> fdnList;

    /**
     * Context property name under which errorCodeMap is published to encode.
     */
    private static final String VMF_EXCEPTION_ERROR_CODE = "errorCode";

    /**
     * Code recorded when no instance matches any of the requested FDNs.
     */
    private static final Integer VRF_NOT_EXIT_ERROR_CODE = 555799286;

    /**
     * Keyed by the whole FDN list, so each decode adds or replaces exactly one entry for its
     * request.
     */
    private Map<List<String>, Integer> errorCodeMap = new HashMap<>();

    private static final OssLog LOGGER = OssLogFactory.getLogger(DisableL3vpnTask.class);


    public DisableL3vpnTask() {
        super(EOperationType.MODIFY);
        // Registers the composite service for Interface, the object type that disableSap passes to
        // the context.
        addMoCompositeService(Interface.class, new DefaultCompositeService(Interface.class));
    }

    @Override
    protected void decode(QAsnDisableL3vpnReq req, Task task, IAsnTranslationContext asnTranslatorContext) {
        L3vpnDao l3vpnDao = L3vpnDao.newInstance();
        // Sits outside the try, so a failure while parsing keys is not turned into an error code
        // here.
        fdnList = parseFdns(req.l3vpnKeyList);
        try {
            l3vpnInstanceList = l3vpnDao.queryL3vpnInstanceByFdns(fdnList);
            Context context = asnTranslatorContext.getTransactionContext();
            if (CollectionUtils.isEmpty(l3vpnInstanceList)) {
                // Empty result: the code goes into the map and the map into the context, and
                // decode adds no disable steps.
                errorCodeMap.put(fdnList, VRF_NOT_EXIT_ERROR_CODE);
                context.addProperty(VMF_EXCEPTION_ERROR_CODE, errorCodeMap);
                return; // 查不到VRF时不需要sap下电
            }
            // A query failure is logged and its error code is recorded, so encode takes the
            // error-code path.
            disableSap(l3vpnInstanceList, context);
        } catch (VMFException e) {
            LOGGER.error("QAsnDisableL3vpnReq decode failed!", e);
            // The exception's own code replaces the not-found code under the same key, so encode
            // returns it the same way.
            errorCodeMap.put(fdnList, e.getErrorCode());
            asnTranslatorContext.getTransactionContext().addProperty(VMF_EXCEPTION_ERROR_CODE, errorCodeMap);
        }
    }

    @Override
    protected void encode(QAsnDisableL3vpnRsp rsp, IAsnTranslationContext asnTranslatorContext) {
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        QAsnRoutingInstanceTranslator translator = new QAsnRoutingInstanceTranslator();
        try {
            if (CollectionUtils.isEmpty(l3vpnInstanceList)) {
                Map<List<String>, Integer> errorCode = (Map<List<String>, Integer>) context.getProperty(VMF_EXCEPTION_ERROR_CODE);
                // Both the map and this request's entry must be present; otherwise the loop below
                // runs on the list as it stands.
                if (errorCode != null && errorCode.get(fdnList) != null) {
                    rsp.result.result = errorCode.get(fdnList);
                    return;
                }
            }
            // For each VPN, error ends as the first non-zero interface result, or the last result
            // looked up. For example, results 0, 7, 0 stop at 7 and mark the VPN failed. A VPN
            // with no interfaces keeps null and counts as a success.
            for (L3vpnInstance vpn : l3vpnInstanceList) {
                ErrorInfo error = null;
                if (!CollectionUtils.isEmpty(vpn.getL3vpnIfs())) {
                    for (L3vpnIf l3If : vpn.getL3vpnIfs()) {
                        // Rebuilt from the same three keys decode used, so the lookup targets the
                        // interface that received the disable step.
                        Interface fAinterface = translateL3vpnIF2Interface(l3If);
                        error = operResult.getMoOperResult(fAinterface);
                        if (error != null && error.getErrorCode() != 0) {
                            break;
                        }
                    }
                }
                QAsnRoutingInstance routingInstance = (QAsnRoutingInstance) translator.encode(vpn, asnTranslatorContext);
                boolean isSuccess = error == null || error.getErrorCode() == 0;
                routingInstance.poOperResult.isSuccess = isSuccess;
                if (!isSuccess && null != error) {
                    // The failure reason is set only when a non-zero error exists; successful
                    // entries keep whatever the translator produced.
                    routingInstance.poOperResult.reason = StringUtil.globalByte(error.getErrorMessage());
                }
                rsp.l3vpnList.add(routingInstance);
            }
            // The overall result follows the whole transaction, so it can signal failure even when
            // every per-VPN flag is true.
            rsp.result.result = context.getOperResult().hasFailed() ? 1107499878 : 0;
        } catch (VMFException e) {
            // A translation failure replaces the overall result with its own code; entries already
            // added stay in the reply.
            rsp.result.result = e.getErrorCode();
            LOGGER.error("DisableL3vpnTask failed!", e);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDisableL3vpnReq req) {
        return req.poBestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDisableL3vpnReq req) {
        return req.poTaskFlg;
    }

    // 具体下电逻辑参考 DisableL3vpnCtpTask
    private void disableSap(Collection<L3vpnInstance> l3vpnInstanceList, Context context) {
        for (L3vpnInstance vpn : l3vpnInstanceList) {
            if (CollectionUtils.isEmpty(vpn.getL3vpnIfs())) {
                continue;
            }
            for (L3vpnIf l3If : vpn.getL3vpnIfs()) {
                Interface fAinterface = translateL3vpnIF2Interface(l3If);
                // Each interface is handed to DisableL3vpnCtpTask with the shared context, which
                // collects the steps for the whole request.
                DisableL3vpnCtpTask.disableCTP2Context(fAinterface, context);
                // Ties the interface to its VPN instance through addKeyRefMo.
                vpn.addKeyRefMo(fAinterface);
            }
        }
    }

    private List<String> parseFdns(QAsnUniResIDList l3vpnKeyList) {
        List<String> fdnList = new ArrayList<>(l3vpnKeyList.size());
        // Each item is cast to QAsnUniResID, and request order is kept, so the list matches the
        // keys one to one.
        for (Object resIdObj : l3vpnKeyList) {
            String fdn = StringUtil.globalString(((QAsnUniResID) resIdObj).strFDN);
            fdnList.add(fdn);
        }
        return fdnList;
    }

    private Interface translateL3vpnIF2Interface(L3vpnIf l3vpnIf) {
        // Only device ID, VR ID and interface name are copied; every other field of the new
        // Interface keeps its default.
        Interface ifm = new Interface();
        ifm.setDevID(l3vpnIf.getDevID());
        ifm.setVrID(l3vpnIf.getVrID());
        ifm.setIfName(l3vpnIf.getIfName());
        return ifm;
    }


}
