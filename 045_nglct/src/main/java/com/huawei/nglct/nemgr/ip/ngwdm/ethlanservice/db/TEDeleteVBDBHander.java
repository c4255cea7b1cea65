/*
 * Removes the virtual bridges named in a request from the local database and announces the
 * removals. Both delVBFromDB overloads walk the request rows and parse each row's vbid. For each
 * bridge they call TEE2EVBUtil.delVBMOFromDB with a shared list, and on success they also remove
 * that bridge's ELAN OAM data. Failures are written into the output error structure through
 * constructErrCode. The shared list is returned and is the kind of list sendDelVBMessage takes;
 * sendDelVBMessage publishes only while the system is in integrated status.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db;

import com.huawei.network.qasn.m_q_ipservice.QAsnVBDeleteRpt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event.TEE2EDelVBMsg;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event.TEE2EVBMessage;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event.TEE2EVBNoticeMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

public final class TEDeleteVBDBHander {

    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    private TEDeleteVBDBHander() {
    }

    /**
     * Rows without a vbid param are skipped, and a non-numeric vbid throws NumberFormatException.
     * Each failing bridge adds its own row error, and processing continues with the next row.
     */
    public static List<TEEtherBridgeMOPO> delVBFromDB(int neID, int slotID, Datainterface inputData,
        Datainterface outputData) {
        List<TEEtherBridgeMOPO> vbMOList = new ArrayList<TEEtherBridgeMOPO>();

        Param param = null;
        int vbID = -1;

        for (RowParams rowParam : inputData.getBussinessParams().getRowParams()) {
            param = rowParam.getParam("vbid");
            if (null != param) {
                vbID = Integer.parseInt(param.getValue());
                int result = TEE2EVBUtil.delVBMOFromDB(neID, slotID, vbID, vbMOList);
                if (0 != result) {
                    constructErrCode(inputData,outputData,result);
                } else {
                    TEEthServiceOAMUtil.deleteElanOAM(neID, slotID, vbID);
                }
            }
        }

        return vbMOList;
    }

    /**
     * Behaves like the other overload, except that only IDs contained in vbIdList are deleted. For
     * example, rows with vbid 3 and 7 and a vbIdList of {7} touch only bridge 7.
     */
    public static List<TEEtherBridgeMOPO> delVBFromDB(int neID, int slotID, Set<Integer> vbIdList,
        Datainterface inputData, Datainterface outputData) {
        List<TEEtherBridgeMOPO> vbMOList = new ArrayList<TEEtherBridgeMOPO>();

        Param param = null;
        int vbID = -1;

        for (RowParams rowParam : inputData.getBussinessParams().getRowParams()) {
            param = rowParam.getParam("vbid");
            if (null != param) {
                vbID = Integer.parseInt(param.getValue());
                if (vbIdList.contains(vbID)) {
                    int result = TEE2EVBUtil.delVBMOFromDB(neID, slotID, vbID, vbMOList);
                    if (0 != result) {
                        constructErrCode(inputData,outputData,result);
                    } else {
                        TEEthServiceOAMUtil.deleteElanOAM(neID, slotID, vbID);
                    }
                }
            }
        }

        return vbMOList;
    }

    /**
     * The row error always copies the params of the first input row, whichever row failed.
     * outputData must already hold a numeric error code, because it is parsed with
     * Integer.parseInt.
     */
    private static void constructErrCode(Datainterface inputData, Datainterface outputData, int result) {
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(result));
        RowErrors rowErrors = new RowErrors();
        rowErrors.setErrorMessage(errorMessage);
        rowErrors.setParam(inputData.getBussinessParams().getRowParams(0).getParam());
        int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // On the first failure the overall code is still 0, so it is set to 1 and a new row
        // holding the error is inserted at index 0. Later failures are appended to that same row
        // 0.
        if (0 == retCode) {
            errorMessage = outputData.getErrorMessage();
            errorMessage.setErrorcode(String.valueOf(1));
            RowParams rowParam = new RowParams();
            rowParam.addRowErrors(rowErrors);
            outputData.getBussinessParams().addRowParams(0,rowParam);
        } else {
            outputData.getBussinessParams().getRowParams(0).addRowErrors(rowErrors);
        }
    }

    public static void sendDelVBMessage(int neid, int slotID, List<TEEtherBridgeMOPO> delVBMOList) {
        // Sends nothing when no bridge was deleted or when the system is not in integrated status.
        if (delVBMOList.isEmpty() || !isNeedSendDelNtf()) {
            return;
        }

        QAsnVBDeleteRpt content = new QAsnVBDeleteRpt();
        content.vbInfoList = TEE2EVBUtil.convertPOVBToAsnVB(neid, slotID, delVBMOList);

        TEE2EVBMessage e2eVBMsg = new TEE2EDelVBMsg(content);
        e2eLogger.info("sendDelVBMessage: send message.");
        TEE2EVBNoticeMgr.sendDelNtf(e2eVBMsg);
    }

    /**
     * True only when TESysManagerBean reports integrated status.
     */
    public static boolean isNeedSendDelNtf() {
        boolean isNeed = false;
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            isNeed = true;
        }

        return isNeed;
    }
}
