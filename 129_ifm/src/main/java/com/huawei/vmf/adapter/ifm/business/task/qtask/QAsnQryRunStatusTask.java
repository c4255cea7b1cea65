/*
 * Reads the operating status of a list of interfaces by polling their devices, and returns a
 * status entry for each interface the poll returns plus error entries for failures. executeTask
 * parses each request key into an Interface index. getRunStatusFormDev groups the indexes into one
 * query job per device, polls, and collects per-MO error infos. Those errors are loaded into a
 * fresh Context, which encodeErr reads to set the overall result and error list.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ipbase.QAsnObjRunStatus;
import com.huawei.network.qasn.m_q_ipbase.QAsnObjRunStatusList;
import com.huawei.network.qasn.m_q_ipbase.QAsnQryRunStatusReq;
import com.huawei.network.qasn.m_q_ipbase.QAsnQryRunStatusRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnQryRunStatusTask extends AbstractQTask<QAsnQryRunStatusReq, QAsnQryRunStatusRsp> {

    private Logger logger = LoggerFactory.getLogger(QAsnQryRunStatusTask.class);

    final InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();

    @Override
    protected void executeTask(QAsnQryRunStatusReq req, QAsnQryRunStatusRsp rsp, Task task) {
        // An empty key list returns result 0 without touching the status list.
        rsp.oResult.result = 0;

        if (CollectionUtils.isEmpty(req.keyList)) {
            logger.info("req.keyList is empty.");
            return;
        }

        Collection<Interface> ifms = new ArrayList<Interface>(req.keyList.size());
        for (Object obj : req.keyList) {
            QAsnUniResID resID = (QAsnUniResID) obj;

            Interface mo = interfaceFdnParser.getIndexMo(resID);
            ifms.add(mo);
        }

        try {
            // Errors gathered by the poll are copied into a new Context because encodeErr reads
            // them through getOperResult.
            Map<VmfMO, ErrorInfo> moOperResults = new HashMap<VmfMO, ErrorInfo>();
            getRunStatusFormDev(ifms, rsp, moOperResults);

            Context context = new Context();
            for (Map.Entry<VmfMO, ErrorInfo> entry : moOperResults.entrySet()) {
                context.addMoOperResult(entry.getKey(), entry.getValue());
            }

            encodeErr(ifms, rsp, context);
        } catch (VMFException e) {
            logger.error("queryFromDB failed.", e);
            // A thrown VMFException replaces the result with its error code; status entries
            // already added stay in the response.
            rsp.oResult.result = e.getErrorCode();
        }
    }

    private void getRunStatusFormDev(Collection<Interface> ifms, QAsnQryRunStatusRsp rsp, Map<VmfMO, ErrorInfo> moOperResults) throws VMFException {
        IMOService pollService = new DefaultMOService();

        // Query jobs are keyed by device. The first interface of a device creates its context and
        // later ones reuse it, so each device is polled with one job requesting only ifOperStatus.
        Set<Integer> devIDs = new HashSet<Integer>();
        for (Interface ifm : ifms) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(ifm.getDevID());
            if (queryContext == null) {
                queryContext = new QuerySchemaTranslatorContext(ifm.getDevID());
                pollService.addQueryJob(queryContext);
            }
            queryContext.addQueryAttributes(FeatureName.IFM, ifm, Collections.singletonList("ifOperStatus"));
            devIDs.add(ifm.getDevID());
        }

        // Results and error infos are read only after poll() returns, so it must come before the
        // reads below.
        pollService.poll();

        moOperResults.putAll(pollService.getAllErrorInfos());

        Collection<Interface> results = new ArrayList<Interface>(ifms.size());
        // Results are gathered once per distinct device ID rather than once per interface.
        for (Integer devID : devIDs) {
            Collection<Interface> queryResults = pollService.getQueryContext(devID).getQueryResult(Interface.class);
            results.addAll(queryResults);
        }

        if (!CollectionUtils.isEmpty(results)) {
            // statusList is replaced only when some result came back; with no results the
            // response's existing list is left as it is.
            rsp.statusList = new QAsnObjRunStatusList();

            for (Interface result : results) {
                QAsnObjRunStatus runStatusInfo = new QAsnObjRunStatus();
                runStatusInfo.objKey = interfaceFdnParser.getUniResID(result);
                // The polled operating status is reported unchanged as the total status.
                runStatusInfo.totalStatus = result.getIfOperStatus();
                rsp.statusList.add(runStatusInfo);
            }
        }
    }

    /**
     * Resets the result to 0 and then takes the aggregate result over all interfaces.
     * Per-interface entries are built only when that aggregate is non-zero, and only for
     * interfaces with a non-zero error code.
     */
    public static void encodeErr(Collection<Interface> ifms, QAsnQryRunStatusRsp rsp, Context context) throws VMFException {
        rsp.oResult.result = 0;
        if (ifms.isEmpty()) {
            return;
        }

        QAsnErrInfoList errList = new QAsnErrInfoList();
        QAsnErrInfoReturn ifResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(ifms, context.getOperResult());
        if (0 != ifResult.result) {
            rsp.oResult.result = ifResult.result;

            for (Interface ifm : ifms) {
                ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(ifm, context.getOperResult());
                if (null != errorInfo && 0 != errorInfo.getErrorCode()) {
                    QAsnErrInfo errInfo = new QAsnErrInfo();
                    String objName = ifm.getIfName();
                    errInfo.objName = StringUtil.globalByte(objName);
                    errInfo.errCode = errorInfo.getErrorCode();
                    // A missing message is sent as an empty byte array, and the device ID is the
                    // only entry in objID.
                    errInfo.strOperDesc = (null == errorInfo.getErrorMessage()) ? "".getBytes(StandardCharsets.UTF_8) : errorInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8);
                    errInfo.objID.add(ifm.getDevID());
                    errList.add(errInfo);
                }
            }
        }

        // New entries are appended to any existing error list rather than replacing it; nothing is
        // added when there are none.
        if (!CollectionUtils.isEmpty(errList)) {
            if (null == rsp.oResult.errList) {
                rsp.oResult.errList = new QAsnErrInfoList();
            }

            rsp.oResult.errList.addAll(errList);
        }
    }
}
