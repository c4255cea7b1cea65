package com.huawei.nglct.nemgr.ngwdm.wdminterface.shelfboardattribute;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TESetWDMInterface;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * WDM board property setting processing class.
 * <p>
 * TEApplyWDMBoardAttribute implements the property setting processing for
 * WDM boards. This class extends
 * the {@link com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean } for
 * general configuration of board property settings.
 *
 * @see com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean
 */

public class TEApplyWDMBoardAttributeBean extends TEGenCfgSetBean {

    /**
     * Perform the property setting business processing for WDM board. The input
     * data is split by slot, each part is applied separately and the results are
     * combined to return.
     *
     * @param neid NE ID
     * @param subFunc sub function ID
     * @param inputData input data object
     * @param memeryData memory data object
     * @param user user name
     * @param ipAddress IP address
     *
     * @return Datainterface processing result
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        outputData = new Datainterface();
        // The rows are grouped by slot first, and each group is then applied through its own
        // TESetWDMInterface call; rows with no slotid are dropped.
        List<Datainterface> classfiedDatas = createSingleBoardInputData(neid, inputData);
        outputData.setBussinessParams(new BussinessParams());
        int successed = 0;
        int failed = 0;
        for (Datainterface currentInputData : classfiedDatas) {
            TESetWDMInterface instance = new TESetWDMInterface();
            Datainterface currentOutputData = instance.performBussinessProcess(neid, subFunc, currentInputData,
                    memeryData, user, ipAddress);
            // Only error codes 0 and 2 are counted; any other code counts as neither success nor
            // failure, which pushes the overall result to code 1.
            if (currentOutputData.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
                successed++;
            } else if (currentOutputData.getErrorMessage().getErrorcode().equals(String.valueOf(2))) {
                failed++;
            }
            // The returned rows of every slot are merged into one output, whether that slot
            // succeeded or failed.
            if (currentOutputData.getBussinessParams() != null) {
                ArrayList<RowParams> currentRowParamsList = currentOutputData.getBussinessParams().getRowParamList();
                for (RowParams currentRowParams : currentRowParamsList) {
                    outputData.getBussinessParams().addRowParams(currentRowParams);
                }
            }
            instance = null;
        }
        // With no usable rows the list is empty, so failed == size (0 == 0) and the overall result
        // is code 2. If some slots fail and others succeed, the result is code 1.
        if (failed == classfiedDatas.size()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        } else if (successed == classfiedDatas.size()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }
        return outputData;
    }

    /**
     * Classify the data by slot
     *
     * @param sourceRowParams source data which will be classifyed
     * @param appliedDataList cache the data which has been classified
     */
    public void classifyRowParams(RowParams sourceRowParams, List<Datainterface> appliedDataList) {
        // A row is added to the first group that already holds a row with the same slotid value.
        // Otherwise it starts a new group, so groups keep the order in which their slots first
        // appear.
        Param sourceSlotParam = sourceRowParams.getParam("slotid");
        for (Datainterface currentData : appliedDataList) {
            for (int index = 0; index < currentData.getBussinessParams().getRowParamsCount(); index++) {
                RowParams currentRowParams = currentData.getBussinessParams().getRowParams(index);
                Param currentSlotParam = currentRowParams.getParam("slotid");
                // The value of the incoming row is not null, because createSingleBoardInputData
                // skips rows without one. The rows already stored in a group came through the same
                // check.
                if (currentSlotParam.getValue().equals(sourceSlotParam.getValue())) {
                    currentData.getBussinessParams().addRowParams(sourceRowParams);
                    return;
                }
            }
        }
        Datainterface currentDataInterface = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        bussiness.addRowParams(sourceRowParams);
        currentDataInterface.setBussinessParams(bussiness);
        appliedDataList.add(currentDataInterface);
    }

    /**
     * Split the input data by slot to keep the data is one slot for reusing
     * the framework applying bean
     *
     * @param neid NEID
     * @param inputData the source inputted data to apply to network element
     * @return the input data split by slot
     */
    public List<Datainterface> createSingleBoardInputData(int neid, Datainterface inputData) {
        List<Datainterface> appliedDataList = new ArrayList<Datainterface>();
        for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++) {
            RowParams currentRowParams = inputData.getBussinessParams().getRowParams(index);
            Param slotParam = currentRowParams.getParam("slotid");
            // Rows with a missing slotid param, or a slotid with a null value, are skipped without
            // any error.
            if (slotParam == null || slotParam.getValue() == null) {
                continue;
            } else {
                classifyRowParams(currentRowParams, appliedDataList);
            }

        }
        return appliedDataList;
    }
}
