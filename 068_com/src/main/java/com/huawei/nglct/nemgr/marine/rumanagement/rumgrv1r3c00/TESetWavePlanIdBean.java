/*
 * Sends a wave-plan setting for a marine RU board to a network element, then records it in the RU
 * data file. performBussinessProcess stores its arguments on the bean and builds two commands from
 * the first input row through getOperation: set wave plan first, then start ROADM. It sends both
 * commands. handleMessage converts the reply. On success it reports code 0 and calls
 * updataXMLRuInfo, which writes the line, branch and trunk wave plan numbers through
 * TERUDataFileOperService; otherwise it trims repeated row errors and reports error 2. The
 * inherited fields inputData and outputData carry state between these steps, so handleMessage and
 * updataXMLRuInfo rely on performBussinessProcess having set them first.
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
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanIDPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*
 * 主要功能描述
 *  完成船上单板RU的波长规划设置。
 */
public class TESetWavePlanIdBean extends TENEExplorerBean {
    

    /**
     * Returned by getTimeOut as the command timeout for this bean.
     */
    private static final int TIME_OUT = 60; 

    /* 网元操作相关编码 */ 
    private static final int NSCMD_SLM_SET_ROADM_WAVEPLANID = 0xB1E1;
    
    /*
     * 启动ROADM的命令字
     */
    private static final int NSCMD_SLM_ROADM_START          = 0xB1DD;
    
    // mac地址字符串转换为网管需要的地址时，起始位
    private static final int    ADDRESS_START_INDEX = 2;
    
    // mac地址字符串转换为网管需要的地址时，结束位
    private static final int    ADDRESS_END_INDEX   = 16;
    
    /**
     * One key serves as both the input row parameter name and the command part name in both
     * operations, so the line ID is copied unchanged into each command.
     */
    private static final String LINE_ID_STR         = "lineID";
    
    /**
     * 获取命令超时时间
     * 
     * @return TIME_OUT 返回超时时间
     */
    @Override
    public int getTimeOut() {
        return TIME_OUT;
    }
    
    /**
     * 获取操作信息
     * 
     * @param neid 网元ID
     * @param inputrows  输入参数
     * @return  获取的操作信息,Operation数组
     */
    public ArrayList<Operation> getOperation(int neid, RowParams[] inputrows) {
        Definitions definitions;
        try {

            // Command definitions for this network element; both operations below are looked up
            // from them by command code.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            // An empty list makes performBussinessProcess return an output with error 2 set and no
            // command sent.
            return new ArrayList<Operation>();
        }
        Operation operation = definitions.getOperation(NSCMD_SLM_SET_ROADM_WAVEPLANID);
        Input input = operation.getInput();
        // 填充线路ID
        input.setPartValue(LINE_ID_STR, inputrows[0].getParam(LINE_ID_STR).getValue());
        // 填充单板mac地址
        String macaddr = inputrows[0].getParam("macaddr").getValue();
        // substring drops the first two characters and parses the rest as hex, e.g. "001A" gives
        // "1A" and address 26. A non-hex value, or one beyond int range, throws
        // NumberFormatException, which performBussinessProcess catches and reports as error 2.
        int addressInt = Integer.parseInt(macaddr.substring(ADDRESS_START_INDEX), 16);
        input.setPartValue("address", String.valueOf(addressInt));
        // 填充支路波长规划号
        input.setPartValue("branchWpid", inputrows[0].getParam("branchWP").getValue());
        // 填充干路波长规划号
        input.setPartValue("trunkWpid", inputrows[0].getParam("trunkWP").getValue());
        ArrayList<Operation> tmpOperationList = new ArrayList<Operation>();
        // The filled operation is cloned before the variable is reused, so the list holds the
        // set-wave-plan command first and the ROADM start command second. Only the first input row
        // is read for either command.
        tmpOperationList.add(TENEExplorerBean.cloneOperation(operation));

        // 获取启动ROADM的操作信息
        operation = definitions.getOperation(NSCMD_SLM_ROADM_START);
        // 获取操作信息的入参信息
        input = operation.getInput();
        
        // 填充线路ID
        input.setPartValue(LINE_ID_STR, inputrows[0].getParam(LINE_ID_STR).getValue());
        // testMode goes only into the ROADM start command; it is not written to the RU data file
        // later.
        input.setPartValue("testMode", inputrows[0].getParam("testMode").getValue());
        
        tmpOperationList.add(TENEExplorerBean.cloneOperation(operation));

        return tmpOperationList;
    }
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        try {
            // updataXMLRuInfo reads inputData from this field rather than from a parameter, so
            // these assignments must come before handleMessage. ipAddress is not stored and is
            // only passed to writeLog.
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            this.user = user;
            // 创建返回值
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
    
            // 获取操作信息
            operationList = getOperation(neid, inputrows);
            
            if (null == operationList || operationList.isEmpty()) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                return outputData;
            }
            //发送消息
            int result = sendMessage(neid);
            // A nonzero send result returns before handleMessage, so the reply is not converted
            // and the RU data file is not updated.
            if (result != 0) {
                // 发送失败，设置错误信息
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                return outputData;
            }
            // 获取需要过滤的错误码列表
            ArrayList<Integer> filterErrorCodeList = getFilterErrorCodeList();
            // 处理返回值
            handleMessage(neid, operationList, subFunc, filterErrorCodeList);
    
            // 记录网元日志
            if (isNeedOperationlog()) {
                // Only paths that reach this point are logged; the early error-2 returns above
                // skip the log.
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception ex) {
            // A failure here is logged and reported as error 2; the caller still gets outputData,
            // which may be partly filled.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", ex);
            if (outputData != null) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
        }
        // outputData is returned on every path, and its error message tells the caller whether the
        // setting succeeded.
        return outputData;
    }
    
    /**
     * 将设置后的波长规划更新到RU数据文件中
     */
    private void updataXMLRuInfo() {
        // 获取行参数
        List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();
        RowParams row = rowList.get(0);
        // 获取ru名称
        Param runame = row.getParam("runame");
        // Without a runame parameter the data file is left unchanged, even though the device has
        // already accepted the setting.
        if (runame == null) {
            return;
        }
        TERUDataFileOperService ruDataOperService = new TERUDataFileOperService();
        // 存放本次查询到ru信息集合
        List<TEMarineRUPO> ruSet = new ArrayList<>();
        // 查询ru数据
        int errCode = ruDataOperService.queryRUInfoByName(runame.getValue(),
            row.getParam("rufpname").getValue(), ruSet);
        TEMarineRUPO ruPO = new TEMarineRUPO();
        // If the query fails or finds nothing, the fresh TEMarineRUPO made above is passed to
        // updateRUInfo instead. The update still runs, but the object carries only the wave plan.
        if (errCode == 0 && !ruSet.isEmpty()) {
            ruPO = ruSet.get(0);
        }
        // 波长规划
        Set<TEMarineRUWavePlanIDPO> wavePlanIDSet = new HashSet<>();
        setWavePlanIDSet(row, wavePlanIDSet);
        // Replaces the RU's whole wave plan list with a set holding just the one entry built from
        // this row.
        ruPO.setWavePlanIDList(wavePlanIDSet);
        // 更新ru信息
        int resultCode = ruDataOperService.updateRUInfo(ruPO);
        // An update failure is only logged; outputData keeps the success message that
        // handleMessage set before calling this method.
        if (resultCode != 0) {
            TELogFactory.getNormalLogger().error("updateRUInfo fail! resultCode is {}", resultCode);
        }
    }
    
    private void setWavePlanIDSet(RowParams row, Set<TEMarineRUWavePlanIDPO> wavePlanIDSet) {
        // 获取波长规划号构造set集合
        Param lineId = row.getParam(LINE_ID_STR);
        // lineID, branchWP and trunkWP must all be decimal integers. A NumberFormatException here
        // propagates through handleMessage to the catch in performBussinessProcess, which replaces
        // the success message with error 2.
        int lineIdValue = Integer.parseInt(lineId.getValue());
        Param branchWP = row.getParam("branchWP");
        Param trunkWP = row.getParam("trunkWP");
        TEMarineRUWavePlanIDPO wavePlanIdPO = new TEMarineRUWavePlanIDPO();
        wavePlanIdPO.setLineId(lineIdValue);
        wavePlanIdPO.setBranchWPValue(Integer.parseInt(branchWP.getValue()));
        wavePlanIdPO.setTrunkWPValue(Integer.parseInt(trunkWP.getValue()));
        wavePlanIDSet.add(wavePlanIdPO);
    }
    
    /**
     * 处理从网元取到的返回信息，根据网元设备返回信息进行一定的处理，最终得到界面上需要的数据 子类可以重写该方法以完成不同的过滤错误码的功能
     * 
     * @param neid 网元ID
     * @param operationList 操作信息
     * @param subfunc 功能信息
     * @param filterErrorCodeList 错误码列表
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,
        ArrayList<Integer> filterErrorCodeList) {
        // 将OSE消息转换回GTE的格式
        outputData =
            TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        
        // 根据错误码判断结果       
        if (Integer.parseInt(outputData.getErrorMessage().getErrorcode()) == Integer.parseInt("0")) {
            // 操作成功
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            // 更新xml数据
            updataXMLRuInfo();
            
        }
        else {
            // 操作失败: 保留最后一条错误，以及错误码与之不同的其他错误
            RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(0).getRowErrors();
            // Filtering runs only when row 0 has two or more errors. The last error goes first,
            // followed by each earlier error whose code differs from it. For example, codes 5, 7,
            // 5 become 5, 7, and codes 7, 7, 5 become 5, 7, 7, because earlier errors are not
            // compared with each other.
            if (rowErrors.length > 1) {
                List<RowErrors> errorList = new ArrayList<>();
                errorList.add(rowErrors[rowErrors.length - 1]);
                String errorCode = rowErrors[rowErrors.length - 1].getErrorMessage().getErrorcode();
                for (int i = 0; i < rowErrors.length - 1; i++) {
                    RowErrors rowError = rowErrors[i];
                    String tmpErrorCode = rowError.getErrorMessage().getErrorcode();
                    if (!tmpErrorCode.equals(errorCode)) {
                        errorList.add(rowError);
                    }
                }
                // Copies the kept errors into an array in list order, so the last reported error
                // stays at index 0.
                RowErrors[] filterRowErrors = new RowErrors[errorList.size()];
                for (int i = 0; i < errorList.size(); i++) {
                    filterRowErrors[i] = errorList.get(i);
                }
                outputData.getBussinessParams().getRowParams(0).setRowErrors(filterRowErrors);
            }
            // The overall result is error 2 whatever the filtered row errors contain, including
            // when row 0 had only one error and was left as it was.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
    }
}
