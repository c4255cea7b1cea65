/*
 * Writes cable mode and distance settings into the local external clock port table after a batch
 * of operations has been sent to a device. doAfterSendMessage skips failed operations and passes
 * each NSCMD_CFG_SET_PTP_CABLELENGTH operation to the handler with its own error holder. The
 * handler finds the port record by slot, subslot and port among all records stored for the NE. It
 * sets either the R pair or the S pair of cable fields, chosen by trandirection, and then updates
 * the record or creates it if absent. Handler errors are written onto the operation through
 * fillErrorToOperation and are not added to the errRet this method returns.
 */
package com.huawei.nglct.nemgr.sdh.clockptp.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.sdh.clockptp.db.TEPTPExtClockDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.mstp.TEExtClockPortMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.List;

import org.slf4j.Logger;

public class TESetTransDistanceBeanPlugin extends TEBeanPlugin {
    private static final Logger logger = TELogFactory.getNormalLogger();

    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        String operName;
        for (Operation oper : operationList) {
            // Failed operations are dropped before their name is even checked, so only successful
            // ones reach the handler.
            if (!TEBeanPluginUtil.isOperSuccess(oper)) {
                continue;
            }

            operName = oper.getName();
            if ("NSCMD_CFG_SET_PTP_CABLELENGTH".equals(operName)) {
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleNSCMD_CFG_SET_PTP_CABLELENGTH(neid, oper, tempErrRet);
            }

        }

        return errRet;
    }

    /**
     * The handler reads all its values from the operation's input parts. The output array only
     * sets how many times the body runs. Every pass therefore writes the same values, and an
     * operation with zero outputs writes nothing.
     */
    private void handleNSCMD_CFG_SET_PTP_CABLELENGTH(int neID, Operation oper, TEErrInfoReturn errRet) {
        if (!TEBeanPluginUtil.isOperSuccess(oper)) {
            TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
            return;
        }

        Output[] outputArr = oper.getOutput();

        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            // 入库

            int slotid = TEBeanPluginUtil.getInputPartValueInt(oper, "slotid", -1);
            int subslotid = TEBeanPluginUtil.getInputPartValueInt(oper, "subslotid", -1);
            int port = TEBeanPluginUtil.getInputPartValueInt(oper, "port", -1);

            int trandirection = TEBeanPluginUtil.getInputPartValueInt(oper, "trandirection", -1);
            int tranmode = TEBeanPluginUtil.getInputPartValueInt(oper, "tranmode", -1);
            int tranvalue = TEBeanPluginUtil.getInputPartValueInt(oper, "tranvalue", -1);

            // Only slot and port are required. A missing subslotid stays -1 and is matched and
            // stored as -1. Returning here also skips fillErrorToOperation for this operation.
            if ((-1 == slotid) || (-1 == port)) {
                logger.info("slotid or port is invalid! will not set to db!");
                return;
            }

            // Reloads every port record of the NE on each pass and scans them in order, taking the
            // first match. If the read fails, the method returns with the error left in errRet and
            // not copied onto the operation.
            List<TEExtClockPortMOPO> extClockPortMOList = TEPTPExtClockDbMgr.getExtClockPortMOFromDB(neID, errRet);
            if (0 != errRet.getResult()) {
                return;
            }

            TEExtClockPortMOPO clockPortMO = null;
            for (TEExtClockPortMOPO tempMO : extClockPortMOList) {
                if ((slotid == tempMO.getSlotID()) && (subslotid == tempMO.getSubCardID())
                        && (port == tempMO.getPortID())) {
                    clockPortMO = tempMO;
                    break;
                }
            }
            if (null == clockPortMO) {
                clockPortMO = new TEExtClockPortMOPO();
                clockPortMO.setSlotID(slotid);
                clockPortMO.setSubCardID(subslotid);
                clockPortMO.setPortID(port);

                // trandirection 0 selects the R fields, and any other value, including a missing
                // -1, selects the S fields. Example: trandirection=1, tranmode=2, tranvalue=300
                // gives setSCableMode(2) and setSCableDistance(300), with the R fields left at the
                // new object's defaults.
                if (0 == trandirection) {
                    clockPortMO.setRCableMode(tranmode);
                    clockPortMO.setRCableDistance(tranvalue);
                } else {
                    clockPortMO.setSCableMode(tranmode);
                    clockPortMO.setSCableDistance(tranvalue);
                }

                TEPTPExtClockDbMgr.createExtClockPortMOToDB(neID, clockPortMO, errRet);
            } else {
                // On an existing record only the chosen direction's pair changes. The other
                // direction's stored mode and distance are written back unchanged by the update.
                if (0 == trandirection) {
                    clockPortMO.setRCableMode(tranmode);
                    clockPortMO.setRCableDistance(tranvalue);
                } else {
                    clockPortMO.setSCableMode(tranmode);
                    clockPortMO.setSCableDistance(tranvalue);
                }

                TEPTPExtClockDbMgr.updateExtClockPortMOToDB(neID, clockPortMO, errRet);
            }

            // Runs once per pass, so the operation carries the error state of the latest write.
            TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
        }
    }

}
