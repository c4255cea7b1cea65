/*
 * Deletes the BUs named by the "buname" parameter of each input row through the BU data operation
 * handler. In integrated status the names are first checked with the E2E utility, and the names it
 * returns are reported as per-BU errors. A successful delete is announced to clients when the
 * system is in integration status. Error output is built in a set order: the delete result sets
 * the overall message, any failure row comes first, and the in-use rows are added after it and can
 * turn a success code into a partial one.
 */
package com.huawei.nglct.nemgr.marine.bumanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEBUASN1Commond;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUE2EUtil;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description: 删除BU业务类
 * </p>
 * 
 */
public class TEDeleteBUBean extends TENEExplorerBean {

    /**
     * 删除BU执行方法
     * 
     * @param inputData
     *            入参数据
     * @param memeryData
     *            当前设定与配置
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Any exception is logged and turned into a null return, which also skips setNeIdParams.
        try {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;

            outputData = new Datainterface();
            TEBUDataOperationInterface buDataOperService = TEMarineBUUtil.getBUDataOperationHandler();
            // 获取被删除的BU列表
            List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();
            List<String> buNameList = getDelBuNameList(rowList);

            List<String> usedBUNameList = null;
            // The in-use check runs only in integrated status; otherwise usedBUNameList stays null
            // and addUsedBUErrMessage does nothing.
            if(TESysManagerBean.getInstance().isIntegratedStatus()) {
                usedBUNameList = TEMarineBUE2EUtil.getBUE2EUtilInstance().filtrateUnUsedBUNameList(buNameList);
            }
            int result = 0;
            // When no names are left, deleteBU is not called and result stays 0.
            if(null != buNameList && !buNameList.isEmpty()) {
                result = buDataOperService.deleteBU(buNameList);
            }
            if (result == 0) {
                // 删除成功后通知拓扑
                sendMessageToTopo(buNameList);
            }
            // 返回数据
            if(0 != result) {
                // A non-zero result builds a failure row before addUsedBUErrMessage runs, so the
                // in-use rows are appended after it.
                handleErrMessage(result);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            // This must follow the message set above, because it only replaces the overall code
            // when that code is 0.
            addUsedBUErrMessage(usedBUNameList, buNameList.isEmpty());
            
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0)
                    .getParam("isLogFlag");
            if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0")) {
                isLogFlag = false;
            }

            if (isLogFlag && isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Marine------Query BU performBussinessProcess fail!", e);
            return null;
        }
        setNeIdParams();
        return outputData;
    }

    /**
     * Replaces the output's business params with one row holding the specific error and this neid,
     * and sets the overall message to code 1.
     */
    private void handleErrMessage(int result) {
        BussinessParams bsparam = new BussinessParams();
        outputData.setBussinessParams(bsparam);
        RowErrors rowError = new RowErrors();
        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        Param param = new Param("neid", String.valueOf(neid));
        rowError.addParam(param);
        RowParams row = new RowParams();
        row.addRowErrors(rowError);
        bsparam.addRowParams(row);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
    }
    
    private void addUsedBUErrMessage(List<String> usedBUNameList, boolean delBULstIsEmpty){
        if(null == usedBUNameList || usedBUNameList.isEmpty()) {
            return;
        }
        
        // Only a success code (0) is replaced: code 2 when no name was left to delete, code 1
        // otherwise. A failure code from handleErrMessage is kept.
        if(0 == Integer.parseInt(outputData.getErrorMessage().getErrorcode())) {
            // Delete part successfully
            int ret = delBULstIsEmpty ? 2 : 1;
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ret));
        }

        BussinessParams bsparam = outputData.getBussinessParams();
        if (null == bsparam) {
            // 不为空，说明真的有删除bu的错误信息，不能将其设置为默认
            bsparam = new BussinessParams();
            outputData.setBussinessParams(bsparam);
        }

        // All in-use names go into one RowParams as separate RowErrors, each with the same fixed
        // error code, the neid and the BU name.
        RowParams row = new RowParams();
        for (String usedBUName : usedBUNameList) {
            RowErrors rowError = new RowErrors();
            rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0x41017732));
            Param param = new Param("neid", String.valueOf(neid));
            rowError.addParam(param);
            param = new Param("buname", usedBUName);
            rowError.addParam(param);
            row.addRowErrors(rowError);
        }
        bsparam.addRowParams(row);
    }

    /**
     * Returns null for a null or empty row list. Rows without "buname" are skipped, and duplicate
     * names are kept.
     */
    private List<String> getDelBuNameList(List<RowParams> rowList) {
        if(null != rowList && !rowList.isEmpty()) {
            List<String> buNameList = new ArrayList<String>();
            for (RowParams row : rowList) {
                if(null != row.getParam("buname")) {
                    buNameList.add(row.getParam("buname").getValue());
                }
            }
            return buNameList;
        }
        
        return null;
    }

    /**
     * <p>Description: 删除成功后抛出删除的BU列表
     * </p>
     * 
     * @param buNameList
     *            需要删除的BU列表
     */
    private void sendMessageToTopo(List<String> buNameList) {
        if(null != buNameList && !buNameList.isEmpty()) {
            // Nothing is sent outside integration status. Names are encoded with getBytes(), which
            // uses the platform's default charset.
            if (TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_INTEGRATION_STATUS) {
                AsnStrList asnBUNameList = new AsnStrList();
                for (String buName : buNameList) {
                    asnBUNameList.add(buName.getBytes());
                }
                TEBUASN1Commond.sendDeleteBUMessageToClient(asnBUNameList);
            }
        }
    }

    /**
     * Description: 根据入参拼接日志中的详细信息
     * 
     * @param rowparams
     *            入参rowparams
     * @return 返回日志详细信息
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // Needs "buname" on the row, since its value is read without a null check; the detail is
        // just the BU name label and that name.
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        Param param = rowparams.getParam("buname");
        String detailStr = res.getString("BU_NAME") + ":" + param.getValue();
        return detailStr;
    }

}
