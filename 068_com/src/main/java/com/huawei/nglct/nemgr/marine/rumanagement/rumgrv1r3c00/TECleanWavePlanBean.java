/*
 * Clears a named wave plan on one line of a remote unit, then sends a start command on that line,
 * and on success removes that plan from the unit's stored record. performBussinessProcess builds
 * two operations from the first input row through getOperation, sends them, and passes the replies
 * to handleMessage. handleMessage converts the replies to output, trims repeated row errors on
 * failure, and on success calls updataXMLRuWavePlansInfo. The wave plan id worked out in
 * getOperation is kept in wpId and read again during the stored-record update, so getOperation
 * must run before handleMessage within the same call.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataFileOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBandWithPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUChannelAttenuationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TECleanWavePlanBean extends TENEExplorerBean {

    /**
     * Returned by getTimeOut as this bean's timeout value.
     */
    private static final int TIME_OUT = 60;

    /**
     * Command id looked up in the parsed definitions for the clear operation; the start command
     * below is sent after it in the same list.
     */
    private static final int NSCMD_SLM_CLEAR_ROADM_WAVEPLAN = 45531;

    private static final int NSCMD_SLM_ROADM_START = 45533;

    private static final int ADDRESS_START_INDEX = 2;

    private static final int ADDRESS_END_INDEX = 16;

    private static final String LINE_ID_STR = "lineID";

    /**
     * Set by getOperation and read later by updataXMLRuWavePlansInfo, where a value of 0 also
     * empties the bandwidth and channel attenuation lists.
     */
    private int wpId;


    @Override
    public int getTimeOut() {
        return TIME_OUT;
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            // inputData is kept on the bean because updataXMLRuWavePlansInfo reads it from there
            // after the replies arrive.
            this.inputData = inputData;
            this.user = user;
            this.outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
            this.operationList = getOperation(neid, inputrows);
            // An empty list means the definitions could not be parsed or the wave plan name gave
            // no id; the output then has empty business params and no error message is set.
            if (operationList == null || operationList.isEmpty()){
                return outputData;
            }
            // Any non-zero send result is reported as generic error code 2, and the replies are
            // not handled, so the stored record stays as it was.
            int result = sendMessage(neid);
            if (result != 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                return outputData;
            }
            ArrayList<Integer> filterErrorCodeList = this.getFilterErrorCodeList();
            // handleMessage replaces outputData, so the operation log below records the converted
            // result.
            this.handleMessage(neid, this.operationList, this.subfunc, filterErrorCodeList);

            if (this.isNeedOperationlog()) {
                this.writeLog(neid, this.subfunc, this.inputData, this.user, ipAddress, this.outputData);
            }

        } catch (Exception ex) {
            // Any exception, such as a bad number in the input, is only logged, and the caller
            // gets whatever outputData held at that point.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", ex);
        }
        return outputData;
    }

    /**
     * Builds the clear and start operations in that order from the first row only, ignoring any
     * other rows. Returns an empty list when the definitions file cannot be parsed or the wave
     * plan name has no id.
     */
    public ArrayList<Operation> getOperation(int neid, RowParams[] inputrows) {
        Definitions definitions = null;
        try {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return new ArrayList<>();
        }

        Operation operation = definitions.getOperation(NSCMD_SLM_CLEAR_ROADM_WAVEPLAN);
        Input input = operation.getInput();
        input.setPartValue("lineID", inputrows[0].getParam("lineID").getValue());
        String macaddr =inputrows[0].getParam("macaddr").getValue();
        // The MAC address is read from index 2 onward as hexadecimal and sent as decimal, so a
        // tail of "1A" after the first two characters is sent as "26".
        int addressInt=Integer.parseInt(macaddr.substring(ADDRESS_START_INDEX), 16);
        input.setPartValue("address", String.valueOf(addressInt));
        String wavePlanName = inputrows[0].getParam("wavePlanName").getValue();
        input.setPartValue("wavePlanName", wavePlanName);
        wpId = TEMarineRUUtil.getWpId(wavePlanName);
        // A result of -1 from getWpId drops both operations, not just the clear one.
        if(wpId == -1){
            TELogFactory.getNormalLogger().error("getOperation fail! wpId is error");
            return new ArrayList<Operation>();
        }
        input.setPartValue("wpID", String.valueOf(wpId));
        ArrayList<Operation> tmpOperationList = new ArrayList<Operation>();
        // The list holds what cloneOperation returns because the variables operation and input are
        // reassigned next for the start command.
        tmpOperationList.add(TENEExplorerBean.cloneOperation(operation));

        operation = definitions.getOperation(NSCMD_SLM_ROADM_START);
        input = operation.getInput();
        input.setPartValue(LINE_ID_STR, inputrows[0].getParam(LINE_ID_STR).getValue());
        input.setPartValue("testMode", inputrows[0].getParam("testMode").getValue());
        tmpOperationList.add(TENEExplorerBean.cloneOperation(operation));
        return tmpOperationList;
    }
    /*更新xml文件中的信息*/
    private void updataXMLRuWavePlansInfo() {
        // Rewrites the stored unit record after a successful clear. It finds the unit by runame
        // and rufpname from the first row, drops the cleared plan, and saves the record. It
        // returns without change when there is no runame parameter.
        List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();
        RowParams row = rowList.get(0);
        Param runame = row.getParam("runame");
        if (runame == null) {
            return;
        }
        TERUDataFileOperService ruDataOperService = new TERUDataFileOperService();
        List<TEMarineRUPO> ruSet = new ArrayList<>();
        int errCode = ruDataOperService.queryRUInfoByName(runame.getValue(), row.getParam("rufpname").getValue(), ruSet);
        TEMarineRUPO ruPO = new TEMarineRUPO();
        // When the query fails or finds nothing, a new TEMarineRUPO is used in its place and still
        // passed to updateRUInfo.
        if (errCode == 0 && !ruSet.isEmpty()) {
            ruPO = ruSet.get(0);
        }
        /*更新波计划列表，去掉已清除的波计划*/
        Set<TEMarineRUWavePlanPO> wavePlanSet = new HashSet<>();
        Set<TEMarineRUWavePlanPO> oldWavePlanList = ruPO.getWavePlanList();
        setWavePlanSet(row, oldWavePlanList, wavePlanSet);
        ruPO.setWavePlanList(wavePlanSet);
        /*清空拉远链路收发端口信息*/
        if (wpId == 0) {
            Set<TEMarineRUBandWithPO> bandWithSet = new HashSet<>();
            ruPO.setBandWithList(bandWithSet);
            Set<TEMarineRUChannelAttenuationPO> channelAttenPOSet = new HashSet<>();
            ruPO.setChannelAttenuList(channelAttenPOSet);
        }
        // A non-zero result is only logged, because the device-side clear has already succeeded
        // and the output still reports success.
        int resultCode = ruDataOperService.updateRUInfo(ruPO);
        if (resultCode != 0) {
            TELogFactory.getNormalLogger().error("updateRUInfo fail! resultCode is {}", resultCode);
        }
    }

    /**
     * Copies every old plan except those of this line whose name equals the cleared plan's name;
     * the comparison is case-sensitive.
     */
    private void setWavePlanSet(RowParams row, Set<TEMarineRUWavePlanPO> oldWavePlanList, Set<TEMarineRUWavePlanPO> wavePlanSet) {
        Param wavePlanName = row.getParam("wavePlanName");
        // lineID must parse as an int, since plan line ids are compared numerically.
        int lineID = Integer.parseInt(row.getParam(LINE_ID_STR).getValue());
        for (TEMarineRUWavePlanPO oldWavePlanPO : oldWavePlanList) {
            if (oldWavePlanPO.getLineId() == lineID && oldWavePlanPO.getWavePlanName().equals(wavePlanName.getValue())) {
                continue;
            }
            wavePlanSet.add(oldWavePlanPO);
        }
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc, ArrayList<Integer> filterErrorCodeList) {
        // outputData is replaced by the converted replies, discarding the BussinessParams set up
        // in performBussinessProcess.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        // Only error code 0 leads to the success message and the stored-record update.
        if (Integer.parseInt(outputData.getErrorMessage().getErrorcode()) == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            this.updataXMLRuWavePlansInfo();
        } else {
            RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(0).getRowErrors();
            // With two or more errors on the first row, the last error is kept first, and earlier
            // errors are kept only when their code differs from the last one's. For example, codes
            // 5, 7, 5 become 5 (the last), then 7.
            if (rowErrors.length > 1) {
                List<RowErrors> errorList = new ArrayList<RowErrors>();
                errorList.add(rowErrors[rowErrors.length - 1]);
                String errorCode = rowErrors[rowErrors.length - 1].getErrorMessage().getErrorcode();
                for (int i = 0; i < rowErrors.length - 1; i++) {
                    RowErrors rowError = rowErrors[i];
                    String tmpErrorCode = rowError.getErrorMessage().getErrorcode();
                    if (!tmpErrorCode.equals(errorCode)) {
                        errorList.add(rowError);
                    }
                }
                RowErrors[] filterRowErrors = new RowErrors[errorList.size()];
                for (int i = 0; i < errorList.size(); i++) {
                    filterRowErrors[i] = errorList.get(i);
                }
                outputData.getBussinessParams().getRowParams(0).setRowErrors(filterRowErrors);
            }
            // Whatever row errors remain, the top-level message is always generic code 2.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
    }
}
