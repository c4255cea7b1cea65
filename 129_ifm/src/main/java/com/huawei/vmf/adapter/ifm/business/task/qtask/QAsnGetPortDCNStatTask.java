/*
 * Reads the DCN enable state of requested ports from devices and reports it as port detail
 * entries. executeTask first decodes the port FDNs and groups them by device. It then queues one
 * query job per device, asking for ospfEnable when Utils.isPtn() is true and dcnEnable otherwise,
 * polls the jobs together, and collects per-port errors and results. dealQueryResults turns the
 * results into QAsnPortDetailInfo entries, and dealReturnErrInfo sets the overall result from
 * whether any port failed. The neIdList field carries the device IDs from the query step to the
 * result step, so queryDcnInfFromDev must run first.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfoList;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.dcn.model.DCNInterface;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.common.Utils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 通过Port获取DCN信息
 *
 */
public class QAsnGetPortDCNStatTask extends AbstractQTask<QAsnGetPortDetailInfoReq, QAsnGetPortDetailInfoRsp> {
    /**
     * Holds the device IDs of the grouped ports. It stays null when the query step returns before
     * grouping, and dealQueryResults then does nothing.
     */
    private List<Integer> neIdList = null;

    /**
     * One parser both decodes the request's port indexes and rebuilds FDNs for the response, so
     * both directions use the same FDN format.
     */
    private final InterfaceFdnParser parser = new InterfaceFdnParser();

    @Override
    protected void executeTask(QAsnGetPortDetailInfoReq req, QAsnGetPortDetailInfoRsp rsp, Task task){
        // A fresh result object replaces any earlier one, because the later steps only set its
        // fields.
        rsp.result = new QAsnSingleReturn();
        Map<Integer, Collection<DCNInterface>> portDCNStatMap = queryDcnInfFromDev(req, rsp);
        // An empty port list returns null with retCode still 0, so it falls through:
        // dealQueryResults returns at once and dealReturnErrInfo reports success with no ports.
        // Only a null map with a nonzero code stops here as a failure.
        if (portDCNStatMap == null && rsp.result.retCode != 0) {
            rsp.result.isSuccess = false;
            return;
        }
        dealQueryResults(neIdList, rsp, portDCNStatMap);

        // Runs last, so the codes it sets from the collected per-port errors and details override
        // any code set during querying.
        dealReturnErrInfo(rsp);
    }

    private Map<Integer, Collection<DCNInterface>> queryDcnInfFromDev(QAsnGetPortDetailInfoReq req,
            QAsnGetPortDetailInfoRsp rsp) {
        if (CollectionUtils.isEmpty(req.portIndexList)) {
            return null;
        }

        // 按照neID进行Port分组
        Map<Integer, Collection<DCNInterface>> queryPortMap = groupPort4DCNStat(req);
        // Grouping yields null when no index decodes to an Interface. The failure code is set here
        // so that executeTask returns early.
        if (queryPortMap == null) {
            rsp.result.retCode = 1107499878;
            return null;
        }
        neIdList = new ArrayList<>(queryPortMap.keySet());

        Collection<String> queryAttributeNames = new ArrayList<>();
        // Only one attribute is queried, and dealQueryResults reads that same attribute when it
        // fills level.
        if (Utils.isPtn()) {
            queryAttributeNames.add("ospfEnable");
        } else {
            queryAttributeNames.add("dcnEnable");
        }
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = null;
        Iterator<Map.Entry<Integer, Collection<DCNInterface>>> entries = queryPortMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<Integer, Collection<DCNInterface>> entry = entries.next();
            int devID = entry.getKey();
            Collection<DCNInterface> dcnports = entry.getValue();
            // Each device gets its own context holding all of its ports, so poll() runs one job
            // per device rather than one per port.
            queryContext = new QuerySchemaTranslatorContext(devID);
            for (DCNInterface dcnPort : dcnports) {
                queryContext.addQueryAttributes(FeatureName.DCN, dcnPort, queryAttributeNames);
            }
            pollService.addQueryJob(queryContext);
        }

        // A poll failure is logged and recorded in retCode, but the loop below still reads
        // whatever each device context holds.
        try {
            pollService.poll();
        } catch (VMFException e) {
            rsp.result.retCode = 1107499878;
            getLogger().error("Error message->Fail to query DCNInterface mo {}", e);
        }
        HashMap<Integer, Collection<DCNInterface>> queryResults =
                new HashMap<Integer, Collection<DCNInterface>>();
        for (Map.Entry<Integer, Collection<DCNInterface>> entry : queryPortMap.entrySet()) {
            int devId = entry.getKey();
            // Errors are gathered per port before the results are read. Both come from the same
            // pollService, keyed by the MO or by the device ID.
            procDevQueryResult(devId, pollService, entry.getValue(), rsp);

            queryContext = pollService.getQueryContext(devId);
            Collection<DCNInterface> result = queryContext.getQueryResult(DCNInterface.class);
            queryResults.put(devId, result);
        }

        return queryResults;
    }

    /**
     * For example, indexes that decode to ports a and b on device 5 and port c on device 7 give
     * {5: [a, b], 7: [c]}, each stored as a DCNInterface copy.
     */
    private Map<Integer, Collection<DCNInterface>> groupPort4DCNStat(QAsnGetPortDetailInfoReq req) {
        if (req == null || CollectionUtils.isEmpty(req.portIndexList)) {
            return null;
        }

        // 对Port进行FDN解码，获得ifName
        Collection<Interface> mos = parser.getIndexMos(req.portIndexList);
        if (CollectionUtils.isEmpty(mos)) {
            return null;
        }

        // 按照neID对Port分组
        HashMap<Integer, Collection<DCNInterface>> queryPortMap =
                new HashMap<Integer, Collection<DCNInterface>>();
        for (Interface mo : mos) {
            if (queryPortMap.containsKey(mo.getDevID())) {
                queryPortMap.get(mo.getDevID()).add(getDcnInfMO(mo));
            } else {
                Collection<DCNInterface> resIDLst = new ArrayList<DCNInterface>();
                resIDLst.add(getDcnInfMO(mo));
                queryPortMap.put(mo.getDevID(), resIDLst);
            }
        }

        return queryPortMap;
    }

    /**
     * Copies devID, fdn and ifName from the decoded port into the DCN model used for the query and
     * for error reporting.
     */
    private DCNInterface getDcnInfMO(Interface port) {
        DCNInterface mo = new DCNInterface();
        mo.setDevID(port.getDevID());
        mo.setFdn(port.getFdn());
        mo.setIfName(port.getIfName());
        return mo;
    }

    /**
     * Builds the Interface the parser needs to rebuild an FDN, taking vrID from the queried
     * result.
     */
    private Interface toInterfaceIndex(DCNInterface dcnPort) {
        if (dcnPort == null) {
            return null;
        }
        Interface inf = new Interface();
        inf.setDevID(dcnPort.getDevID());
        inf.setVrID(dcnPort.getVrID());
        inf.setIfName(dcnPort.getIfName());
        return inf;
    }

    private void dealQueryResults(List<Integer> neIdList,
            QAsnGetPortDetailInfoRsp rsp,
            Map<Integer, Collection<DCNInterface>> portDCNStatMap) {
        // Nothing is added when no devices were grouped or no results came back, and portInfoList
        // is then left untouched.
        if (neIdList == null || neIdList.isEmpty() ||
                (portDCNStatMap == null || portDCNStatMap.isEmpty())) {
            return;
        }

        Collection<DCNInterface> mos = null;
        DCNInterface infMo = null;
        if (rsp.portInfoList == null) {
            rsp.portInfoList = new QAsnPortDetailInfoList();
        }
        // Devices are visited in neIdList order, which is the key order of the grouping map.
        // Devices with no result entry are skipped.
        for (int neId : neIdList) {
            if (!portDCNStatMap.containsKey(neId)) {
                continue;
            }

            mos = portDCNStatMap.get(neId);
            Iterator<DCNInterface> itr = mos.iterator();
            while (itr.hasNext()) {
                infMo = itr.next();

                Interface port = toInterfaceIndex(infMo);
                if (port == null) {
                    continue;
                }

                QAsnUniResID resID = new QAsnUniResID();
                resID.neID = neId;

                // strMOC comes from the interface name, while strFDN is rebuilt through the
                // parser. A null FDN is sent as empty bytes instead of failing.
                resID.strMOC =
                        StringUtil
                                .globalByte(InterfaceUtil.getInterfaceFdnType(infMo.getIfName()));
                String fdn = parser.getFdn(port);
                resID.strFDN =
                        (fdn == null) ? StringUtil.globalByte("")
                                : StringUtil.globalByte(fdn);

                QAsnPortDetailInfo portDetail = new QAsnPortDetailInfo();
                // Defaults are filled in first, so that fields this task does not set still carry
                // values.
                AsnUtil.setDefaultAsnValue(portDetail);
                portDetail.portIndex = resID;
                // The response reuses fields: type holds the NE ID, level holds the queried
                // ospfEnable or dcnEnable value, and portTypeName repeats the FDN bytes.
                portDetail.type = neId;
                portDetail.level = AsnUtil.intValue(Utils.isPtn() ? infMo.getOspfEnable() : infMo.getDcnEnable());
                portDetail.portTypeName = resID.strFDN;
                rsp.portInfoList.add(portDetail);
            }
        }

        return;
    }

    /**
     * Ports whose error code is 0 are skipped. Each failed port adds a QAsnPortResult holding its
     * FDN and MOC as UTF-8 bytes plus the error's code and message, and dealReturnErrInfo later
     * checks these entries.
     */
    private void procDevQueryResult(int devId, IMOService pollService,
                                    Collection<DCNInterface> collection, QAsnGetPortDetailInfoRsp rsp) {
        for (DCNInterface mo : collection) {
            ErrorInfo error = pollService.getErrorInfo(mo);
            if (0 == error.getErrorCode()) {
                continue;
            }

            QAsnUniResID resID = new QAsnUniResID();
            resID.neID = devId;
            resID.strMOC = InterfaceUtil.getFdnTypeByFdn(mo.getFdn())
                    .getBytes(StandardCharsets.UTF_8);
            resID.strFDN =
                    (mo.getFdn() == null) ? "".getBytes(StandardCharsets.UTF_8)
                            : mo.getFdn().getBytes(StandardCharsets.UTF_8);

            QAsnPortResult res = new QAsnPortResult();
            res.portIndex = resID;
            res.result.isSuccess = false;
            res.result.retCode = error.getErrorCode();
            res.result.reason = StringUtil.globalByte(error.getErrorMessage());
            rsp.portResult.add(res);
        }
    }

    /**
     * There are three outcomes. No port errors gives success with code 0; errors alongside at
     * least one detail entry give 1107499879; errors with no details give 1107499878. For example,
     * one failed port while two others produced details yields 1107499879.
     */
    private void dealReturnErrInfo(QAsnGetPortDetailInfoRsp rsp) {
        if (CollectionUtils.isEmpty(rsp.portResult)) {
            rsp.result.isSuccess = true;
            rsp.result.retCode = 0;
        } else if (!CollectionUtils.isEmpty(rsp.portInfoList)) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = 1107499879;
        } else {
            rsp.result.isSuccess = false;
            rsp.result.retCode = 1107499878;
        }
    }
}
