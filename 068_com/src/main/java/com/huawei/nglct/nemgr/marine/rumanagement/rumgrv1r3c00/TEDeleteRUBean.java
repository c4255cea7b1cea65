/*
 * Deletes every RU named in the input rows through a single deleteRU call, then sets either a
 * success message or an error row, and may write an operation log. setDelParams fills two parallel
 * instance lists, and performBussinessProcess calls the service only when both lists have at least
 * one entry. A nonzero result is turned into an error row by handleErrMessage.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUE2EUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataFileOperService;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes RUs named by runame and fpname across all business rows. The two lists are passed
 * separately; rows lacking either param are skipped so the lists stay aligned.
 */
public class TEDeleteRUBean extends TENEExplorerBean {

    /**
     * Parallel lists: index i of each comes from the same input row. They stay null until
     * setDelParams first sees a non-empty row list.
     */
    private List<String> ruNameList;
    private List<String> fpNameList;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {

        try {
            // 获取参数
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            TERUDataFileOperService ruDataOperService = new TERUDataFileOperService();
            // A null inputData or missing business params throws here and ends in the catch block.
            List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();
            setDelParams(rowList);
            int result = 0;
            // If no row has both names, the service is not called and result stays 0, so the
            // success message is returned.
            if (ruNameList != null && !ruNameList.isEmpty() && fpNameList != null && !fpNameList.isEmpty()) {
                //删除操作
                result = ruDataOperService.deleteRU(this.ruNameList, this.fpNameList);
            }

            if (0 != result) {
                handleErrMessage(result);
            }
            else {
                // 构建返回信息
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            // 获取业务参数列表
            Param logFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            if (logFlagParam != null && "0".equals(logFlagParam.getValue())) {
                isLogFlag = false;
            }
            if (isLogFlag && this.isNeedOperationlog()) {
                super.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e) {
            // The exception is only logged; outputData is returned with whatever it held when the
            // exception was thrown.
            TELogFactory.getNormalLogger().error("Marine------Query BU performBussinessProcess fail!", e);
        }
        this.setNeIdParams();
        return outputData;
    }

    /**
     * 构建删除失败时的返回信息
     * @param result 错误码
     */
    private void handleErrMessage(int result) {
        // The error is reported twice: the specific message and the neid go on a single error row,
        // and the top-level message uses code 1.
        BussinessParams bsparam = new BussinessParams();
        this.outputData.setBussinessParams(bsparam);
        RowErrors rowError = new RowErrors();
        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        Param param;
        param = new Param("neid", String.valueOf(neid));
        rowError.addParam(param);
        RowParams row = new RowParams();
        row.addRowErrors(rowError);
        bsparam.addRowParams(row);
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
    }

    /**
     * 从业务参数中收集待删除的runame和fpname
     * @param rowList
     */
    private void setDelParams(List<RowParams> rowList) {
        // Names are added in row order, so the service receives pairs in the order the rows were
        // sent.
        if (rowList == null || rowList.isEmpty()) {
            return;
        }
        this.ruNameList = new ArrayList<String>();
        this.fpNameList = new ArrayList<String>();

        for (RowParams row : rowList) {
            if (null != row.getParam("runame") && null != row.getParam("fpname")) {
                this.ruNameList.add(row.getParam("runame").getValue());
                this.fpNameList.add(row.getParam("fpname").getValue());
            }
        }
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        Param param = rowparams.getParam("runame");
        // Only the name from the row passed in appears in the log text, with no error detail.
        return res.getString("BU_NAME") + ":" + param.getValue();
    }

}
