/*
 * Turns route query replies into rows of destination, mask and gateway, plus fixed protocol,
 * metric and interface fields. getErrorData walks the operations from last to first and removes
 * outputs whose error code is filtered or non-empty, collecting the non-empty ones as error data.
 * It also records a clone of each operation in cloneTL1OperationList and drops operations whose
 * first remaining output has an empty data block. convertToDatainterface then reads the remaining
 * outputs: RTRV-IPROUTE replies go through handleRowData and others through handleReturnRowData.
 * The error count, compared with the number of operations sent, picks the overall error message.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1DataConverter;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

public class TEQueryLanRouteBean extends TETL1NEExplorerBean {

    @Override
    protected Datainterface convertToDatainterface(int neid, SubFunc subfunc, ArrayList tl1OperList,
        ArrayList filterErrorCodeList) {
        // A null filter list is treated as empty.
        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList();
        }

        // Taken before getErrorData, which can remove operations, so the final comparison uses the
        // number originally sent.
        int tl1OperSize = tl1OperList.size();
        ArrayList errorData = getErrorData(neid, subfunc, tl1OperList, filterErrorCodeList);

        TL1Operation tl1Operation = null;

        // With no operations left, or none given, null is returned and no error message is set.
        if (0 == tl1OperList.size()) {
            return null;
        }

        RowParams rowparams = null;
        Datainterface outputData = new Datainterface();
        InMsg input = null;
        OutMsg output = null;
        outputData.setBussinessParams(new BussinessParams());

        int len = tl1OperList.size();

        for (int i = 0; i < len; i++) {
            tl1Operation = (TL1Operation)tl1OperList.get(i);
            input = tl1Operation.getInMsg();
            // Operations not named RTRV-IPROUTE are read field by field with handleReturnRowData.
            if (!tl1Operation.getName().equals("RTRV-IPROUTE")) {
                int size = tl1Operation.getOutMsgCount();
                for (int row = 0; row < size; row++) {
                    output = tl1Operation.getOutMsg(row);
                    // The first output whose DESTIP part has a null value ends this operation's
                    // rows, and the outputs after it are not read.
                    if (null == output.getMsgBlock().getPart("DESTIP").getValue()) {
                        break;
                    }
                    rowparams = new RowParams();

                    handleReturnRowData(neid, subfunc, rowparams, input, output);

                    if ((null != errorData) && (0 != errorData.size())) {
                        rowparams = new RowParams();
                        int sizei = errorData.size();

                        for (int ii = 0; ii < sizei; ii++) {
                            rowparams.addRowErrors((RowErrors)errorData.get(ii));
                        }
                    }
                    outputData.getBussinessParams().addRowParams(rowparams);
                }
            }
            else {

                int size = tl1Operation.getOutMsgCount();
                for (int row = 0; row < size; row++) {
                    output = tl1Operation.getOutMsg(row);
                    rowparams = new RowParams();

                    // A row is kept only when handleRowData returns true.
                    if (handleRowData(neid, subfunc, rowparams, input, output)) {

                        if ((null != errorData) && (0 != errorData.size())) {
                            rowparams = new RowParams();
                            int sizei = errorData.size();

                            for (int ii = 0; ii < sizei; ii++) {
                                rowparams.addRowErrors((RowErrors)errorData.get(ii));
                            }
                        }
                        outputData.getBussinessParams().addRowParams(rowparams);
                    }
                }
            }

        }

        // This placeholder is replaced in every branch below.
        outputData.setErrorMessage(new ErrorMessage());

        // 根据错误数设置错误信息
        if ((null != errorData) && (0 != errorData.size())) {

            // Example: with 3 operations sent, 3 or more errors select code 2, 1 or 2 errors
            // select code 1, and none selects code 0.
            if (errorData.size() >= tl1OperSize) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            }
            else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }
        }
        else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }

        return outputData;
    }

    /**
     * Copies DESTIP, MASK and GATEWAY from the reply and adds protocol STATIC, metric 0 and
     * interface 0 as fixed values. It always returns true.
     */
    protected boolean handleReturnRowData(int neid, SubFunc subfunc, RowParams rowparams, InMsg input, OutMsg output) {
        HashMap partmap = TETL1CommonUtil.getOutMsgPart(output);
        Param param = null;
        param = new Param();
        param.setName("destip");
        param.setValue(((Part)partmap.get("DESTIP")).getValue());
        rowparams.addParam(param);
        param = new Param();
        param.setName("mask");
        param.setValue(((Part)partmap.get("MASK")).getValue());
        rowparams.addParam(param);
        param = new Param();
        param.setName("gateway");
        param.setValue(((Part)partmap.get("GATEWAY")).getValue());
        rowparams.addParam(param);
        param = new Param();
        param.setName("protocol");
        param.setValue("STATIC");
        rowparams.addParam(param);
        param = new Param();
        param.setName("metric");
        param.setValue("0");
        rowparams.addParam(param);
        param = new Param();
        param.setName("interface");
        param.setValue("0");
        rowparams.addParam(param);
        return true;
    }

    private ArrayList getErrorData(int neid, SubFunc subfunc, ArrayList tl1OperationList, ArrayList filterErrorCodeList) {
        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList();
        }

        ArrayList errorDataList = new ArrayList();
        TL1Operation tl1Oper = null;
        OutMsg curOutput = null;
        String errorCode = "OK";

        if ((null != tl1OperationList) && (0 != tl1OperationList.size())) {
            // cloneTL1OperationList is a field of the parent bean. It is cleared here and refilled
            // with a clone of each operation once its error outputs are removed, in reverse
            // operation order.
            cloneTL1OperationList.clear();

            // Both loops run from the end so that removeOutMsg and remove(i) do not shift entries
            // not yet visited. Because each error is inserted at index 0 during this backward
            // walk, the error list ends up in forward order, with operation 0's errors first.
            for (int i = tl1OperationList.size() - 1; i >= 0; i--) {
                tl1Oper = (TL1Operation)tl1OperationList.get(i);

                for (int index = tl1Oper.getOutMsgCount() - 1; index >= 0; index--) {
                    curOutput = tl1Oper.getOutMsg(index);
                    // 数据块为空时跳过该Outmsg
                    if (null != curOutput.getMsgBlock() && 0 == curOutput.getMsgBlock().getDataBlockCount()) {
                        // An output that has a message block with no data blocks stays in place
                        // and is not checked for an error.
                        continue;
                    }
                    // 获取错误码
                    errorCode = curOutput.getFault().getErrCode();

                    // 判断错误码是否为需要处理错误码（即屏蔽过滤错误码）
                    if (filterErrorCodeList.contains(errorCode)) {
                        // 过滤错误码，删除错误单元
                        tl1Oper.removeOutMsg(curOutput);
                        // Outputs with a filtered code are removed without adding any error entry.
                        continue;
                    }
                    // 获取错误码，跳过“”错误信息
                    else if (!"".equals(errorCode)) {
                        // 保存错误信息
                        errorDataList.add(0,
                            TETL1DataConverter.handleErrorData(neid, subfunc, tl1Oper.getInMsg(), curOutput));
                        // 删除错误单元
                        tl1Oper.removeOutMsg(curOutput);
                    }
                }

                cloneTL1OperationList.add(tl1Oper.clone());

                // TL1 获取数据为空时移除该操作
                if ((tl1Oper.getOutMsgCount()) != 0 && tl1Oper.getOutMsg(0).getMsgBlock().getDataBlock().length == 0) {
                    // An operation is dropped only when it still has outputs and the first one's
                    // data block is empty. An operation whose outputs were all removed stays in
                    // the list.
                    tl1OperationList.remove(i);
                }
            }

            int operSize = tl1OperationList.size();

            if (0 == operSize) {
                return errorDataList;
            }
        }

        return errorDataList;
    }

}
