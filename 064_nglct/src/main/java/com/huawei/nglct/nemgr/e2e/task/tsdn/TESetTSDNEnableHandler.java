/*
 * Sets a TSDN enable flag on each network element in a set-NE-info request and reports failures
 * per element in the response. handleRequestImpl walks neInfoList and skips elements that fail
 * checkSendCmdCondition. For each remaining element it builds a one-row request with buildInput,
 * looks up the sub-function for TECMDCODE_SET_TSDN_ENABLE and runs it through TENEExplorerBean.
 * fillOutput then turns a failed reply into entries in rsp.errList, keyed by the element's index.
 * The final result is 0 only if errList is empty after the loop; the method is synchronized, so
 * calls on one handler instance do not interleave.
 */
package com.huawei.nglct.nemgr.e2e.task.tsdn;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfoList;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnSetNEInfoReq;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.explorer.TENEExplorerBean;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TESetTSDNEnableHandler extends TEWNEMgrHandler{

	private static final Logger LOGGER = LoggerFactory
            .getLogger(TESetTSDNEnableHandler.class);
	
	/**
	 * Passed with each neID to TEBeanToAsnInterfaceUtil.getSubFunc to find the sub-function that
	 * performs the set.
	 */
	private static final int TECMDCODE_SET_TSDN_ENABLE = 2181251;
	
	@Override
	protected synchronized int handleRequestImpl(FStruct aReq, FStruct aRsp, TaskMgr tm) {

        QAsnSetNEInfoReq req = (QAsnSetNEInfoReq) aReq;

        QAsnErrInfoReturn rsp = (QAsnErrInfoReturn) aRsp;
        //judge the QAsnSetNEInfoReq config fstruct is not None
        if (req.neInfoList == null || req.neInfoList.isEmpty()) {
            rsp.result = 1107427165;
            return rsp.result;
        }

        // The list is created only when the caller left it null, so entries already in a passed-in
        // list are kept and also count toward the final result.
        if (rsp.errList == null) {
            rsp.errList = new QAsnErrInfoList();
        }

        // Gets the list of network elements for modification
        QAsnNEInfoList reqObjList = req.neInfoList;
        // Gets the number of network elements to be modified
        int len = reqObjList.size();
        QAsnNEInfo reqObj = null;
        int neID = -1;
        // The loop index n, not neID, is the key in every error entry, so entries line up with
        // positions in neInfoList.
        for (int n = 0; n < len; n++) {
            reqObj = (QAsnNEInfo) reqObjList.get(n);
            neID = reqObj.neID;
            // When this returns false the element is skipped and this loop adds no error of its
            // own.
            if (!TEBeanToAsnInterfaceUtil.checkSendCmdCondition(n, neID, rsp,
            		"TESetTSDNEnableHandler")) {
                continue;
            }
            Datainterface inputData = buildInput(reqObj);
            // buildInput returns null only when configState is missing; that element gets an error
            // and no command is sent.
            if (null == inputData) {
            	TEBeanToAsnInterfaceUtil.fillQAsnErrInfoList(n, 1107427165,
                        rsp.errList);
            } else {
            	SubFunc subFunc = TEBeanToAsnInterfaceUtil.getSubFunc(neID,
                		TECMDCODE_SET_TSDN_ENABLE, LOGGER);
                // Without a sub-function the element cannot be configured, so an error is recorded
                // for index n and the loop moves on.
                if (null == subFunc) {
                	TEBeanToAsnInterfaceUtil.fillQAsnErrInfoList(n, 1090613252, rsp.errList);
                } else {
                    Datainterface outputData = new TENEExplorerBean()
                            .performBussinessProcess(neID, subFunc, inputData, null,
                                    null, null);
                    fillOutput(n, outputData, rsp.errList);
                }
            }
        }
        //result
        if (!rsp.errList.isEmpty()) {
            rsp.result = 1090600985;
        } else {
            rsp.result = 0;
        }

        return rsp.result;
	}
	
	/**
	 * Builds a single-row request that carries neid and enabledFlag as strings; for example, neID
	 * 5 with configState 1 gives neid "5" and enabledFlag "1".
	 */
	private Datainterface buildInput(QAsnNEInfo req) {

        int neID = req.neID;
        
        Integer tsdnEnable = req.configState;

        if (tsdnEnable == null) {
            LOGGER.error("Req input error, configState is null");
            return null;
        }
        
        Datainterface dataIntface = new Datainterface();
        BussinessParams busParams = new BussinessParams();
        dataIntface.setBussinessParams(busParams);

        // parameter setting
        RowParams rowParam = new RowParams();
        rowParam.addParam(new Param("neid", String.valueOf(neID)));
        rowParam.addParam(new Param("enabledFlag", String.valueOf(tsdnEnable)));

        // add row to Business
        busParams.addRowParams(rowParam);

        return dataIntface;
    }
	
	/**
	 * A reply whose error code is "0" adds nothing. Otherwise, a reply with no business params
	 * adds one generic error. If there are business params, each row that has row errors adds the
	 * parsed code of its first row error, so one element can produce several entries. If no row
	 * carries an error, one generic error is added instead.
	 */
	private void fillOutput(int objID, Datainterface outputData,
            QAsnErrInfoList errList) {

        BussinessParams outputBussiness = outputData.getBussinessParams();
        ErrorMessage errorMessage = outputData.getErrorMessage();
        // Compares the string "0" against the reply's code, so a null code counts as a failure,
        // not a success.
        if (String.valueOf(0).equals(
                errorMessage.getErrorcode())) {
            return;
        }
        if (outputBussiness == null) {
        	TEBeanToAsnInterfaceUtil.fillQAsnErrInfoList(objID, 1090646019,
                    errList);
        } else {
            int count = outputBussiness.getRowParamsCount();
            boolean rowErrorReported = false;
            for (int i = 0; i < count; ++i) {
                RowParams rowParams = outputBussiness.getRowParams(i);
                if (rowParams.getRowErrorsCount() != 0) {
                    // Only the first row error of each row is reported; any further errors in the
                    // same row are dropped.
                    RowErrors rowerrors = rowParams.getRowErrors(0);
                    TEBeanToAsnInterfaceUtil.fillQAsnErrInfoList(objID,
                            Integer.parseInt(rowerrors.getErrorMessage()
                                    .getErrorcode()), errList);
                    rowErrorReported = true;
                }
            }
            // Guarantees that a failed call leaves at least one entry for this element, even when
            // no row explains the failure.
            if (!rowErrorReported) {
                TEBeanToAsnInterfaceUtil.fillQAsnErrInfoList(objID, 1090646019,
                        errList);
            }
        }
    }

}
