/*
 * Switches DCN or OSPF on or off for the ports in a request, deploying per device and reporting
 * which ports failed. executeTask picks the field to drive from the command code. The ports are
 * then grouped by the device ID held in each port's type field, each group becomes a nested deploy
 * job of DCNInterface creates and deletes, and all jobs are deployed in one call. Afterwards the
 * error info of each port is read from the same service to fill the failed-port list, and
 * dealReturnErrInfo sets the overall result from whether any port failed and any succeeded.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoRsp;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResultList;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.dcn.model.DCNInterface;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class QAsnSetPortDCNStatTask extends AbstractQTask<QAsnSetPortDetailInfoReq, QAsnSetPortDetailInfoRsp> {

    private final InterfaceFdnParser parser = new InterfaceFdnParser();

    @Override
    protected void executeTask(QAsnSetPortDetailInfoReq req, QAsnSetPortDetailInfoRsp rsp, Task task) {
        // Only command code 11546020 drives the dcnEnable field from the request level; any other
        // code drives ospfEnable instead.
        boolean isNbiForDcnEnable = (task.getMsg().getCmdCode() == 11546020);
        //只判断一个设备，只要有一个成功，就认为部署成功
        Boolean hasSuccess = setDcnInftoDev(req, rsp, isNbiForDcnEnable);

        // 处理DCN微服务返回的错误码
        dealReturnErrInfo(hasSuccess, rsp);
    }

    private Boolean setDcnInftoDev(QAsnSetPortDetailInfoReq req, QAsnSetPortDetailInfoRsp rsp,
            boolean isNbiForDcnEnable) {
        // An empty request deploys nothing; with no failed ports recorded, dealReturnErrInfo still
        // ends with result 0.
        if (CollectionUtils.isEmpty(req.portInfoList)) {
            return false;
        }

        int devID = 0;
        IMOService deployservice = new DefaultMOService();
        NestingContext context = null;
        IMOChangeRecord<DCNInterface> recorder;
        // 遍历资源设备列表
        Map<Integer, Collection<DCNInterface>> queryPortMap = groupPort4DCNStat(req, isNbiForDcnEnable);
        for (Iterator<Map.Entry<Integer, Collection<DCNInterface>>> entries = queryPortMap.entrySet().iterator(); entries
                .hasNext();) {
            Map.Entry<Integer, Collection<DCNInterface>> entry = entries.next();
            devID = entry.getKey();
            Collection<DCNInterface> dcnports = entry.getValue();
            // Each device gets its own nested context marked as MODIFY and its own DCNInterface
            // change record, so one job is added per device.
            context = new NestingContext(devID, false);
            context.addProperty(EOperationType.class.getName(), EOperationType.MODIFY);
            recorder = context.addChangeRecord(DCNInterface.class);
            for (DCNInterface dcnPort : dcnports) {
                if (isNbiForDcnEnable) {
                    getLogger().error("isNbiForDcnEnable = true");
                    // A true flag is recorded as a create and a false one as a delete, so enabling
                    // and disabling map onto creating and removing the DCNInterface.
                    if (dcnPort.getDcnEnable())
                        recorder.addCreate(dcnPort);
                    else
                        recorder.addDelete(dcnPort);
                    continue;
                }
                if (dcnPort.getOspfEnable())
                    recorder.addCreate(dcnPort);
                else
                    recorder.addDelete(dcnPort);
            }
            context.addFeatureMoType(FeatureName.DCN, DCNInterface.class);
            deployservice.addDeployJob(context);
        }
        try {
            // All device jobs are deployed together; a failure sets the response result and is
            // logged, but per-port results are still gathered below, and dealReturnErrInfo later
            // overwrites this result.
            deployservice.deploy();
        } catch (VMFException e) {
            if (rsp.result == null) {
                rsp.result = new QAsnErrInfoReturn();
            }
            // 设置set接口的错误码
            rsp.result.result = 1107499878;
            getLogger().error("Error message->Fail to set DCNInterface mo", e);
        }
        // 获得所查询资源的状态
        Boolean hasSuccess = false;
        // Success on any device counts, so one successful device is enough.
        for (Map.Entry<Integer, Collection<DCNInterface>> entry : queryPortMap.entrySet()) {
            devID = entry.getKey();
            // The call comes before the OR so every device's ports are examined even after one
            // success has been found.
            hasSuccess = procDevQueryResult(devID, deployservice, entry.getValue(), rsp) || hasSuccess;
        }
        return hasSuccess;
    }

    private Map<Integer, Collection<DCNInterface>> groupPort4DCNStat(QAsnSetPortDetailInfoReq req,
            boolean isNbiForDcnEnable) {
        if (req == null || CollectionUtils.isEmpty(req.portInfoList)) {
            return null;
        }
        Map<Integer, Collection<DCNInterface>> queryPortMap = new HashMap<Integer, Collection<DCNInterface>>();
        QAsnPortDetailInfo port;
        for (Object object : req.portInfoList) {
            port = (QAsnPortDetailInfo) object;
            String strFdn = StringUtil.globalString(port.portIndex.strFDN);
            // Ports with an empty FDN are left out of every group, so they are neither deployed
            // nor reported.
            if (strFdn.isEmpty()) {//$NON-NLS-N$
                continue;
            }
            Collection<DCNInterface> resIDLst;
            // The port's type field is used as the device ID, and ports of one device are
            // collected into one list in request order.
            int devID = port.type;
            if (queryPortMap.containsKey(devID)) {
                queryPortMap.get(devID).add(getDcnInfMO(port, isNbiForDcnEnable));
            } else {
                resIDLst = new ArrayList<DCNInterface>();
                resIDLst.add(getDcnInfMO(port, isNbiForDcnEnable));
                queryPortMap.put(devID, resIDLst);
            }
        }
        return queryPortMap;
    }

    private DCNInterface getDcnInfMO(QAsnPortDetailInfo port, boolean isNbiForDcnEnable) {
        Interface ifm = parser.getIndexMo(port.portIndex);
        DCNInterface mo = new DCNInterface();
        mo.setDevID(port.type);
        // With the DCN command the level must equal exactly 1 to enable; otherwise the level goes
        // through AsnUtil.parseBoolean into ospfEnable. Example: level 2 under the DCN command
        // gives dcnEnable false.
        if (isNbiForDcnEnable) {
            mo.setDcnEnable(port.level == 1);
        } else {
            mo.setOspfEnable(AsnUtil.parseBoolean(port.level));
        }
        // Only the interface name is taken from the resolved interface; the device ID comes from
        // the port's type field.
        mo.setIfName(ifm.getIfName());
        return mo;
    }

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

    /**
     * Returns true when at least one port of the device has error code 0. Each port with a
     * non-zero code becomes a failed entry in portResultList with the device ID, an MOC string
     * derived from the interface name, the FDN, and the error code and message; successful ports
     * add no entry.
     */
    private Boolean procDevQueryResult(int devId, IMOService pollService, Collection<DCNInterface> collection,
            QAsnSetPortDetailInfoRsp rsp) {
        Boolean hasSuccess = false;
        if (rsp.portResultList == null) {
            rsp.portResultList = new QAsnPortResultList();
            return hasSuccess;
        }
        for (Iterator<DCNInterface> iter = collection.iterator(); iter.hasNext();) {
            DCNInterface mo = iter.next();
            ErrorInfo error = pollService.getErrorInfo(mo);
            if (error.getErrorCode() != 0) {
                Interface port = toInterfaceIndex(mo);
                if (port == null) {
                    continue;
                }
                QAsnUniResID resID = new QAsnUniResID();
                resID.neID = devId;
                resID.strMOC = InterfaceUtil.getInterfaceFdnType(mo.getIfName()).getBytes(StandardCharsets.UTF_8);
                resID.strFDN = parser.getFdn(port).getBytes(StandardCharsets.UTF_8);
                QAsnPortResult res = new QAsnPortResult();
                res.portIndex = resID;
                res.result.isSuccess = false;
                res.result.retCode = error.getErrorCode();
                res.result.reason = StringUtil.globalByte(error.getErrorMessage());
                rsp.portResultList.add(res);
            } else {
                hasSuccess = true;
            }
        }
        return hasSuccess;
    }

    /**
     * 处理微服务返回的错误码
     */
    private void dealReturnErrInfo(Boolean hasSuccess, QAsnSetPortDetailInfoRsp rsp) {
        // The final result depends only on the failed-port list and the success flag, replacing
        // any code set earlier. Example: three ports with one failure give 1107499879, three
        // failures give 1107499878, and no failures give 0.
        if (rsp.result == null) {
            rsp.result = new QAsnErrInfoReturn();
        }

        if (!hasSuccess) {
            //所有接口都没成功
            rsp.result.result = 1107499878;
        }

        // 没有失败的接口时返回0，部分失败与全部失败分别返回不同错误码
        if (CollectionUtils.isEmpty(rsp.portResultList)) {
            rsp.result.result = 0;
        } else if (hasSuccess) {
            rsp.result.result = 1107499879;
        } else {
            rsp.result.result = 1107499878;
        }
    }
}
