/*
 * Reads a board's optical port work modes in two steps and fills both current and supported values
 * into the path-view response. Step one queries the board mode and records whether the first
 * returned row offers any BoardMode option. Step two sends that flag with neid, slotid and port 0,
 * querying either stored data (queryFlag "0") or the device, then turns each row into a port's
 * current work mode and its option list. createInputData replaces inputData before each query.
 * After a device query the client is told to refresh its path view.
 */
package com.huawei.nglct.nemgr.otn.flayer.portattr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGenValue;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGenValueList;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewCurValue;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewCurValueList;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewSupValue;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnPathViewSupValueList;
import com.huawei.nglct.nemgr.ngwdm.workmode.TEGetBoardModeBean;
import com.huawei.nglct.nemgr.otn.flayer.channel.TECPMgrImpl;
import com.huawei.nglct.nemgr.otn.ifcfg.workmode.TEWorkModeGetMgr;
import com.huawei.nglct.nemgr.otn.ifcfg.workmode.TEWorkModeQueryMgr;
import com.huawei.trans.cpportmgr.impl.TETransactionUtil;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortIDList;

import java.math.BigInteger;
import java.util.ArrayList;

public class TEOpticModeAttributeAction extends TEPortAttributeAbstractAction {

    /**
     * Set to "false" by stepOneHandler when the board offers no BoardMode options. Only
     * createInputData(2) reads it, so step one must run first, and the value never returns to
     * "true" for this instance.
     */
    private String isSupportBoardMode = "true";

    public TEOpticModeAttributeAction(AsnGetPathViewValueReq reqtmp, Task task) {
        super(reqtmp, task);
    }

    public TEOpticModeAttributeAction(AsnGetPathViewValueReq reqtmp, Task task, boolean queryFromNE) {
        this(reqtmp, task);
        //查询业务默认从DB查询，
        if (queryFromNE) {
            queryFlag = "1";//查询业务 替换成从NE查询
        }
    }

    /**
     * Replaces the parent's flow and always returns success, because the outcome, errors included,
     * is written into rsp.
     */
    @Override
    public Result<?> getPathViewValue(AsnGetPathViewValueRsp rsp) {
        stepOneHandler(rsp);
        stepTwoHandler(rsp);
        if (queryFlag.equals("1")) {// 从NE查询后通知客户端刷新通道视图
            TETransactionUtil.getInstance().ntfClientToRefreshPathView(userid, neid, slotid, 2);
        }
        return Result.SUCESS();// 直接填充到rsp
    }

    @Override
    protected void stepTwoHandler(AsnGetPathViewValueRsp rsp) {
        createInputData(2);
        Datainterface outputData = new Datainterface();
        // "0" selects the get manager; any other value, such as "1", uses the query manager, each
        // with its own sub-function code.
        if (queryFlag.equals("0")) {
            SubFunc subFunc = TECPMgrImpl.getInstance().createSubFunc(neid, 0x0021274d);
            outputData = new TEWorkModeGetMgr().performBussinessProcess(neid, subFunc, inputData, null,
                    String.valueOf(userid), callerIp);
        } else {
            SubFunc subFunc = TECPMgrImpl.getInstance().createSubFunc(neid, 0x0021274c);
            outputData = new TEWorkModeQueryMgr().performBussinessProcess(neid, subFunc, inputData, null,
                    String.valueOf(userid), callerIp);
        }
        // The response is filled when there is no error, the error code is "0", or business params
        // came back despite an error. Otherwise the error code and text are copied into rsp and no
        // lists are set.
        if (outputData.getErrorMessage() == null || outputData.getErrorMessage().getErrorcode().equals("0")
                || outputData.getBussinessParams() != null) {
            fillErrorToMap(outputData);
            this.fillMessageToRsp(outputData, rsp);
        } else {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(Integer.valueOf(outputData.getErrorMessage().getErrorcode()));
            rsp.result.reason = (outputData.getErrorMessage().getErrorinfo().getBytes());
        }
    }

    private void stepOneHandler(AsnGetPathViewValueRsp rsp) {
        createInputData(1);
        SubFunc subFunc = TECPMgrImpl.getInstance().createSubFunc(neid, 0x0021423c);
        Datainterface outputData = new TEGetBoardModeBean().performBussinessProcess(neid, subFunc, inputData, null,
                String.valueOf(userid), callerIp);
        // Only the first row is checked; an empty row list leaves board-mode support at "true".
        ArrayList<RowParams> rowParamsList = outputData.getBussinessParams().getRowParamList(); // 获取命令字中得rowParamsList
        if (!rowParamsList.isEmpty()) {
            RowParams rowParams = rowParamsList.get(0);
            if (rowParams.getParam("BoardMode").getOption() == null || rowParams.getParam("BoardMode").getOptionCount() <= 0) {
                isSupportBoardMode = "false";
            }
        }
    }

    /**
     * 填充消息
     */
    private void fillMessageToRsp(Datainterface output, AsnGetPathViewValueRsp rsp) {
        // Rows missing the port, or whose work mode has no options, are skipped.
        ArrayList<RowParams> rowParamsList = output.getBussinessParams().getRowParamList(); // 获取命令字中得rowParamsList
        AsnPathViewCurValueList pathViewCurValueList = new AsnPathViewCurValueList();
        AsnPathViewSupValueList pathViewSupValueList = new AsnPathViewSupValueList();
        if (!rowParamsList.isEmpty()) {
            for (RowParams rowParams : rowParamsList) {
                if (rowParams.getParam("port") == null || rowParams.getParam("portworkmodel") == null || rowParams.getParam("portworkmodel").getOptionCount() <= 0) {
                    continue;
                }
                AsnPathViewCurValue pathViewCurValue = new AsnPathViewCurValue();
                pathViewCurValue.portID = Integer.valueOf(rowParams.getParam("port").getValue());
                AsnGenValue genValue = new AsnGenValue();
                genValue.iValue = Integer.valueOf(rowParams.getParam("portworkmodel").getValue());
                pathViewCurValue.value = genValue;
                pathViewCurValueList.add(pathViewCurValue);
                // Each kept row adds a supported entry limited to its own port, listing every
                // option value in order.
                AsnPathViewSupValue pathViewSupValue = new AsnPathViewSupValue();
                pathViewSupValue.portIDList = new AsnPortIDList();
                pathViewSupValue.portIDList.add(Integer.parseInt(rowParams.getParam("port").getValue()));
                pathViewSupValue.valueList = new AsnGenValueList();
                int size = rowParams.getParam("portworkmodel").getOptionCount();
                for (int i = 0; i < size; i++) {
                    genValue = new AsnGenValue();
                    genValue.iValue = Integer.valueOf(rowParams.getParam("portworkmodel").getOption(i).getValue());
                    pathViewSupValue.valueList.add(genValue);
                }
                // The error key always uses path 0; for example, port 5 gives "5-0".
                String errorKey = String.valueOf(pathViewCurValue.portID) + "-" + 0;
                if (errorMap.containsKey(errorKey)) {
                    pathViewCurValue.ret = errorMap.get(errorKey);
                }
                pathViewSupValueList.add(pathViewSupValue);
            }// for end
        }// if end
        rsp.currentList = pathViewCurValueList;
        rsp.supportList = pathViewSupValueList;
        // Success is set even if every row was skipped.
        rsp.result.isSuccess = true;
    }

    /**
     * 设置下发命令
     */
    @Override
    protected void createInputData(int stepNum) {
        // A new inputData replaces the previous step's, so each step sends only its own params.
        inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        ArrayList<RowParams> rowParamList = new ArrayList<RowParams>();
        RowParams rowParams = new RowParams();
        rowParams.addParam("neid", String.valueOf(neid));
        rowParams.addParam("slotid", String.valueOf(slotid));
        // Step two adds port 0 and the board-mode flag recorded in step one.
        if (stepNum == 2) {
            rowParams.addParam("port", "0");
            rowParams.addParam("supportBoardMode", isSupportBoardMode);
        }
        rowParamList.add(rowParams);
        bussiness.setRowParams(rowParamList);
        inputData.setBussinessParams(bussiness);
    }

}
