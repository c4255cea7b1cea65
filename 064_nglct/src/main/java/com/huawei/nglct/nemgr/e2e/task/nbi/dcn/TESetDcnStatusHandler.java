/*
 * Sets the DCN access level on a list of ports. For each port it finds the NE from the port's
 * resource ID, connects to the NE when its log status is not 1, reads the slot and port numbers
 * from the port's FDN, and calls setDcnStatus. A port that fails at any step gets a failed
 * QAsnPortResult added to the response, while a port that succeeds only sets a flag.
 * dealReturnErrInfo then derives the overall result from that flag and the failure list.
 */
package com.huawei.nglct.nemgr.e2e.task.nbi.dcn;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoRsp;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TESetDcnStatusHandler extends TEWNEMgrHandler {
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        e2eLogger.info("handleRequestImpl: handle QAsnSetPortDetailInfoReq begin.");

        QAsnSetPortDetailInfoReq req = (QAsnSetPortDetailInfoReq) qReq;
        QAsnSetPortDetailInfoRsp rsp = (QAsnSetPortDetailInfoRsp) qRsp;
        // Defaults are filled in before the early return, so even a rejected request logs and
        // returns a populated response.
        AsnUtil.setDefaultAsnValue(rsp);
        // A null request, a null port list or an empty port list returns a nonzero code with no
        // per-port results.
        if (null == req || null == req.portInfoList || req.portInfoList.size() <= 0) {
            e2eLogger.info("TEGetDcnStatusHandler req is null!");
            e2eLogger.info(TEAsn1Util.getAsn1String(rsp));
            return 1107427165;
        }
        e2eLogger.info(TEAsn1Util.getAsn1String(req));

        // This flag becomes true once any port's command succeeds; successful ports are not listed
        // in portResultList.
        boolean hasSuccess = false;
        for (int i = 0; i < req.portInfoList.size(); i++) {
            QAsnPortDetailInfo portDetailInfo = (QAsnPortDetailInfo) req.portInfoList.get(i);
            QAsnUniResID portIndex = portDetailInfo.portIndex;
            int neID = portIndex.neID;
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // An unknown NE records a failure with a fixed code and moves on, so the remaining
            // ports are still processed.
            if (null == ne) {
                e2eLogger.error("The neid " + neID + "is not exist!");
                QAsnPortResult res = new QAsnPortResult();
                res.portIndex = portIndex;
                res.result.isSuccess = false;
                res.result.retCode = 1090596385;
                rsp.portResultList.add(res);
                continue;
            }

            // A connect attempt is made only when the log status is not 1; a nonzero connect
            // result is copied into that port's retCode.
            if (1 != ne.getLogStatus()) {
                int colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
                if (colresult != 0) {
                    e2eLogger.error("The neid " + neID + "can not connect!");
                    QAsnPortResult res = new QAsnPortResult();
                    res.portIndex = portIndex;
                    res.result.isSuccess = false;
                    res.result.retCode = colresult;
                    rsp.portResultList.add(res);
                    continue;
                }
            }

            // The slot and port numbers come from parsing the FDN string, and the requested level
            // is sent as the access status.
            String fdn = TEDcnUtil.globalString(portIndex.strFDN);
            int slotid = TEDcnUtil.getInfoFromFdn(fdn, FDNTypeEnum.SLOT);
            int portid = TEDcnUtil.getInfoFromFdn(fdn, FDNTypeEnum.PORT);
            int accesssta = portDetailInfo.level;

            // 0xff is passed as the subslot id, which setDcnStatus writes into both the subslotid
            // and subboardid parameters.
            boolean result = setDcnStatus(neID, slotid, 0xff, portid, accesssta);
            if (!result) {
                QAsnPortResult res = new QAsnPortResult();
                res.portIndex = portIndex;
                res.result.isSuccess = false;
                res.result.retCode = 1107329312;
                rsp.portResultList.add(res);
            } else {
                hasSuccess = true;
            }
        }
        dealReturnErrInfo(hasSuccess, rsp);
        e2eLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    /**
     * Builds one operation for each entry of TEDcnUtil.ALL_ACCESS_TYPE, all with the same slot,
     * subslot, port and access status, and sends them as one batch. It returns false on a failed
     * lookup, a nonzero send result or an exception.
     */
    private boolean setDcnStatus(int neID, int slotid, int subslotid, int portid, int accesssta) {
        try {
            e2eLogger.info("neID " + neID + "slotid " + slotid + "subslotid " + subslotid + "portid " + portid
                    + "accesssta " + accesssta);
            int sfid = 2106170;
            // The NE-specific subfunction is tried first, then the generic description with the
            // same sfid.
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            if (null == subFunc) {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc) {
                    e2eLogger.error("Don't found subfunction(sfid = " + sfid
                            + ") description in Functions description file!");
                    return false;
                }
            }
            String qxname = "";
            // The first Qx mapping whose content contains the DCN interface-enable command name is
            // chosen; if none matches, qxname stays empty.
            for (int i = 0; i < subFunc.getQxMappingCount(); i++) {
                if (subFunc.getQxMapping(i).getContent().indexOf("NSCMD_DCN_SET_DCNIFENABLE") != -1) {
                    qxname = subFunc.getQxMapping(i).getContent();
                    break;
                }
            }
            e2eLogger.info("qxname " + qxname);
            // one operation per access type
            ArrayList<Operation> operList = new ArrayList<Operation>();
            for (int i = 0; i < TEDcnUtil.ALL_ACCESS_TYPE.length; i++) {
                Operation oper = TECreateObjectFactory.getOperation(neID, qxname);
                Input inParams = oper.getInput();
                inParams.setPartValue("slotid", slotid + "");
                inParams.setPartValue("subslotid", subslotid + "");
                inParams.setPartValue("port", portid + "");
                inParams.setPartValue("subboardid", subslotid + "");
                inParams.setPartValue("portid", portid + "");
                inParams.setPartValue("accesstype", TEDcnUtil.ALL_ACCESS_TYPE[i] + "");
                inParams.setPartValue("accesssta", accesssta + "");

                operList.add(TENEExplorerBean.cloneOperation(oper));
            }
            // All the operations go to the NE in a single call rather than one call per access
            // type.
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, 60);
            if (result.retCode != 0) {
                e2eLogger.info("result = " + result.retCode);
                return false;
            }

            // The outputs are read back from the operations in operList. The first operation whose
            // first fault code is "0" makes the whole call succeed; for example, with three access
            // types reporting fail, success, fail, the result is true.
            for (int i = 0; i < operList.size(); i++) {
                Operation tempOper = (Operation) operList.get(i);
                Output output = tempOper.getOutput()[0];
                Fault fault = output.getFault()[0];
                if (fault.getCode().equals("0")) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("setDcnStatus failed");
        }

        return false;
    }

    /**
     * Sets the overall result to 0 when no port failed. It uses one code when some ports failed
     * but at least one succeeded, and another when none succeeded. For example, with one unknown
     * NE and one successful port, the list holds one entry and hasSuccess is true, so the
     * partial-failure code is chosen.
     */
    private void dealReturnErrInfo(Boolean hasSuccess, QAsnSetPortDetailInfoRsp rsp) {
        if (null == rsp.result) {
            rsp.result = new QAsnErrInfoReturn();
        }
        if (!hasSuccess) {
            rsp.result.result = 1090650122;
        }
        // An empty or null failure list takes precedence, so a request in which every port
        // succeeded ends with 0.
        if (null == rsp.portResultList || rsp.portResultList.isEmpty()) {
            rsp.result.result = 0;
        } else if (hasSuccess) {
            rsp.result.result = 1090600984;
        } else {
            rsp.result.result = 1090650122;
        }
    }
}
