/*
 * Turns query replies into rows of TID, IP address and mode, with the NE name as a page parameter.
 * getErrorData walks the operations from last to first and removes outputs whose error code is
 * filtered or non-empty, collecting the non-empty ones in forward order. It then drops operations
 * left with no outputs. If no operations remain, the output holds only one row of all errors, or
 * no row, plus a message chosen by the error count. Otherwise each remaining output becomes one
 * row through handleReturnRowData, followed by one row of all errors when there are any.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.PageParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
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

public class TEQueryTIDIPBean extends TETL1NEExplorerBean {

    @Override
    protected Datainterface convertToDatainterface(int neid, SubFunc subfunc, ArrayList tl1OperList,
        ArrayList filterErrorCodeList) {
        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList();
        }

        // Taken before getErrorData can remove operations, so it is the number originally sent.
        int tl1OperSize = tl1OperList.size();

        RowParams rowparams = null;
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        ArrayList errorData = getErrorData(neid, subfunc, tl1OperList, filterErrorCodeList);

        PageParams pageParams = new PageParams();
        Param param = new Param();
        param.setName("nename");
        // The NE name goes into the page params on every path, including the early return below.
        param.setValue(TENEListUtils.getNEObj(neid).getNEName());
        pageParams.addParam(param);
        outputData.setPageParams(pageParams);
        TL1Operation tl1Operation = null;

        // Reached when every operation lost all its outputs to filtering or errors, or when none
        // was given.
        if (0 == tl1OperList.size()) {
            // 没有错误
            if (0 == errorData.size()) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            // 全部命令出错
            else if (errorData.size() >= tl1OperSize) {
                // Example: 2 operations that both fail give 2 errors and code 2. If one
                // operation's only code was filtered and the other failed, both are removed and
                // the 1 error gives code 1.
                rowparams = new RowParams();
                int sizei = errorData.size();

                for (int ii = 0; ii < sizei; ii++) {
                    rowparams.addRowErrors((RowErrors)errorData.get(ii));
                }

                outputData.getBussinessParams().addRowParams(rowparams);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            }
            // 部分命令出错
            else {
                rowparams = new RowParams();
                int sizei = errorData.size();

                for (int ii = 0; ii < sizei; ii++) {
                    rowparams.addRowErrors((RowErrors)errorData.get(ii));
                }

                outputData.getBussinessParams().addRowParams(rowparams);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }

            return outputData;
        }

        InMsg input = null;
        OutMsg output = null;

        int len = tl1OperList.size();

        for (int i = 0; i < len; i++) {
            tl1Operation = (TL1Operation)tl1OperList.get(i);
            input = tl1Operation.getInMsg();
            int size = tl1Operation.getOutMsgCount();

            for (int row = 0; row < size; row++) {
                output = tl1Operation.getOutMsg(row);
                rowparams = new RowParams();

                // Every remaining output becomes a row, because handleReturnRowData always returns
                // true.
                if (handleReturnRowData(neid, subfunc, rowparams, input, output)) {
                    outputData.getBussinessParams().addRowParams(rowparams);
                }
            }
        }

        if (0 != errorData.size()) {
            // All errors are gathered into one extra row after the data rows.
            rowparams = new RowParams();
            int sizei = errorData.size();

            for (int ii = 0; ii < sizei; ii++) {
                rowparams.addRowErrors((RowErrors)errorData.get(ii));
            }

            outputData.getBussinessParams().addRowParams(rowparams);
        }

        // This placeholder is replaced in every branch below.
        outputData.setErrorMessage(new ErrorMessage());

        // 根据错误数设置错误信息
        if (0 == errorData.size()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        // 全部命令出错
        else if (errorData.size() >= tl1OperSize && tl1OperList.isEmpty()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }
        // 部分命令出错
        else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }

        return outputData;
    }

    /**
     * Copies the TID, IPADDR and MODE parts of one reply into the tid, ipaddr and mode params.
     */
    protected boolean handleReturnRowData(int neid, SubFunc subfunc, RowParams rowparams, InMsg input, OutMsg output) {
        HashMap partmap = TETL1CommonUtil.getOutMsgPart(output);
        Param param = null;
        param = new Param();
        param.setName("tid");
        param.setValue(((Part)partmap.get("TID")).getValue());
        rowparams.addParam(param);
        param = new Param();
        param.setName("ipaddr");
        param.setValue(((Part)partmap.get("IPADDR")).getValue());
        rowparams.addParam(param);
        param = new Param();
        param.setName("mode");
        param.setValue(((Part)partmap.get("MODE")).getValue());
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
            // not yet visited. Inserting each error at index 0 leaves the list in forward
            // operation order.
            for (int i = tl1OperationList.size() - 1; i >= 0; i--) {
                tl1Oper = (TL1Operation)tl1OperationList.get(i);

                for (int index = tl1Oper.getOutMsgCount() - 1; index >= 0; index--) {
                    // Every output is checked here, including ones whose message block has no data
                    // blocks.
                    curOutput = tl1Oper.getOutMsg(index);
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

                // 没有剩余输出时移除该操作
                if ((tl1Oper.getOutMsgCount()) == 0) {
                    // An operation is dropped only when no output is left, so one that kept any
                    // output with an empty code stays.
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
