/*
 * Builds the MSI overhead set operations for each input row, sends their results to the MSI
 * callback service, and then hands the successfully set paths to TEQueryMSISetPortEnableBean.
 * getOperation clones two template operations from the sub-function, one for the stmsi values and
 * one for the srmsi values. It fills each clone from one row and converts the path to the NE form
 * on simple-model boards. handleMessage reads each output: on a fault it restores the path, and on
 * success it collects the domain and records the input. writeLog then filters the original rows by
 * the recorded paths. The calls share bdType, inputList and the static WEBFLAG, so they are
 * expected to run in the order getOperation, handleMessage, writeLog on one instance.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.msioverhead;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.TESetMsiEnableBean;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiPathDomain;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service.TEMsiCallbackService;
import com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable.TEQueryMSISetPortEnableBean;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * V8业务
 */
public class TEV8SetMSIOverheadBean extends TESetMsiEnableBean {
    /**
     * Static, so every instance shares it; it holds a shallow copy of the list most recently
     * passed to handleMessage.
     */
    public static ArrayList<Operation> operation = null;

    /**
     * Shared by every instance, and set through isWebOper; both the callback notification and the
     * writeLog processing need it to be true.
     */
    public static boolean WEBFLAG = true;

    /**
     * Read once, when the class loads, so a later change in the integrated status is not seen
     * here.
     */
    private static final boolean ISINTEGRATEDSTATUS = TESysManagerBean.getInstance().isIntegratedStatus();

    /**
     * Board type of the last row handled by getOperation, and -1 before that; handleMessage
     * applies this one value to every output it checks.
     */
    private int bdType = -1;
    /**
     * Inputs of the operations that succeeded; entries are added on each handleMessage call on
     * this instance, and writeLog reads them.
     */
    private List<Input> inputList = new ArrayList<Input>();

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        Output output = null;
        operation = new ArrayList<Operation>(operationList);
        // 进行结果消息处理
        List<MsiPathDomain> domains = new ArrayList<>();
        int size = operationList.size();
        for (int op = 0; op < size; op++) {
            Operation oper = operationList.get(op);
            int outputCount = oper.getOutputCount();
            for (int i = 0; i < outputCount; i++) {
                output = oper.getOutput(i);
                // Only the first fault of each output is read, and a code of 0 means success; a
                // code that is not numeric throws NumberFormatException.
                int errCode = Integer.parseInt(output.getFault(0).getCode());
                if (errCode != 0) {
                    // 针对下发配置出错时，特殊处理：将网元路径转换回网管路径

                    if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(bdType)) {
                            // For simple-model boards getOperation replaced the path with the NE
                            // path, so on failure the input is set back to the NM path using the
                            // board grade.
                            String path = oper.getInput().getPartValue("path");
                            int grade = TEOTNModelDataMgr.getInstance().getGradeFromBoard(bdType);
                            path = String.valueOf(TEOTNModelDataMgr.getInstance().getNmPathFromNePath(1, grade, Integer.parseInt(path), bdType));
                            oper.getInput().getPart("path").setValue(String.valueOf(path));
                        }
                } else {
                    // 下发成功，则采集数据
                    domains.add(parseInput(oper.getInput(), neid));
                    inputList.add(oper.getInput());
                }
            }
        }
        // 通知MSI回调服务
        if (!domains.isEmpty() && WEBFLAG&&ISINTEGRATEDSTATUS) {
            TEMsiCallbackService.getInstance().notification(domains);
        }
        // The parent handling runs last, after any failed input has had its path restored.
        super.handleMessage(neid, operationList, subfunc);
    }

    /**
     * Takes the sub-function's QX mappings as templates, using index 0 for stmsi and index 1 for
     * srmsi, and returns an empty list when there are none. Each row gives zero, one or two
     * operations, depending on which of stmsi and srmsi are non-empty.
     */
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData) {
        ArrayList<Operation> operList = new ArrayList<>();
        int len = subFunc.getQxMappingCount();
        for (int i = 0; i < len; i++) {
            operList.add(TECreateObjectFactory.getOperation(subFunc, neid, subFunc.getQxMapping(i).getContent()));
        }
        if (operList.isEmpty()) {
            return (operList);
        }
        ArrayList<Operation> tmpOperList = new ArrayList<>();

        int count = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < count; i++) {
            String slotID = inputData.getBussinessParams().getRowParams(i).getParam("slotid").getValue();
            String portid = inputData.getBussinessParams().getRowParams(i).getParam("portid").getValue();
            String pathid = inputData.getBussinessParams().getRowParams(i).getParam("pathid").getValue();
            String number = inputData.getBussinessParams().getRowParams(i).getParam("msivalue").getValue();
            String timeslots = inputData.getBussinessParams().getRowParams(i).getParam("msitimeslots").getValue();

            String stmsiStr = inputData.getBussinessParams().getRowParams(i).getParam("stmsi").getValue();

            // Overwritten on every row, so after the loop it holds the board type of the last
            // row's slot.
            bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotID));
            if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(bdType)) {
                    pathid = String.valueOf(TEOTNModelDataMgr.getNePath(neid, Integer.parseInt(slotID), Integer.parseInt(pathid)));
            }

            if (!stmsiStr.isEmpty()) {
                // Each row gets its own clone, so filling in its values leaves the template
                // operation unchanged for the next row.
                Operation stOper = (Operation) operList.get(0).clone();
                List<Integer> stmsiList = new ArrayList<>();
                TEStringUtils.strToNumList(stmsiStr, stmsiList);
                Input input = stOper.getInput();
                input.setPartValue("slotid", slotID);
                input.setPartValue("port", portid);
                input.setPartValue("path", pathid);
                input.setPartValue("stmsi_value", number);
                input.setPartValue("stmsi_timeslotsamount", timeslots);
                // The stmsi text is parsed into numbers, and these are written back with
                // intToFormatString using 4 as its second argument.
                input.setPartValue("stmsi_timeslotsnumber", TEStringUtils.intToFormatString(stmsiList, 4));
                tmpOperList.add(stOper);
            }

            String srmsiStr = inputData.getBussinessParams().getRowParams(i).getParam("srmsi").getValue();
            if (!srmsiStr.isEmpty()) {
                Operation srOper = (Operation) operList.get(1).clone();
                List<Integer> srmsiList = new ArrayList<>();
                TEStringUtils.strToNumList(srmsiStr, srmsiList);
                Input input = srOper.getInput();
                input.setPartValue("slotid", slotID);
                input.setPartValue("port", portid);
                input.setPartValue("path", pathid);
                input.setPartValue("srmsi_value", number);
                input.setPartValue("srmsi_timeslotsamount", timeslots);
                input.setPartValue("srmsi_timeslotsnumber", TEStringUtils.intToFormatString(srmsiList, 4));
                tmpOperList.add(srOper);
            }
        }
        return (tmpOperList);
    }

    /**
     * Runs the parent logging first; it then rebuilds the input so that it holds only the rows
     * whose path appears among the recorded successful inputs.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        super.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        if (WEBFLAG&&ISINTEGRATEDSTATUS) {
            // 校验是否有需要下发支持MSI开销配置项
            int len = inputList.size();
            List<Integer> pathList = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                // Takes the path of every recorded input, adding each path to pathList only once.
                int pathId = Integer.parseInt(inputList.get(i).getPart("path").getValue());
                if (!pathList.contains(pathId)) {
                    pathList.add(pathId);
                }
            }
            // 构建一个只包含下发成功路径的inputData数据
            List<RowParams> rowParamsList = inputData.getBussinessParams().getRowParamList();
            ArrayList<RowParams> inputList = new ArrayList<>();
            Datainterface input = new Datainterface();
            input.setBussinessParams(new BussinessParams());
            // setRowParams is called again on every pass with the same growing list, so once the
            // loop ends the input holds every matching row.
            for (RowParams rowParam : rowParamsList) {
                int pathValue = Integer.parseInt(rowParam.getParam("pathid").getValue());
                for (Integer pathId : pathList) {
                    // pathList holds each path once, so a matching row is added once.
                    if (pathId == pathValue) {
                        inputList.add(rowParam);
                    }
                }
                input.getBussinessParams().setRowParams(inputList);
            }
            // 如果没有对应的pathID  则不进行处理
            if(input.getBussinessParams().getRowParamList().isEmpty()){
                return;
            }
            // 只取第一个板卡的slotid
            int slotId = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
            TEQueryMSISetPortEnableBean.setTimeSlotsNumber(neid, slotId, 0, input);
        } else {
            // A false flag therefore skips a single writeLog round, after which web handling is
            // switched back on.
            WEBFLAG = true;
        }
    }

    /**
     * 是否是WEB操作
     *
     * @param webFlag webFlag
     * @return webFlag值
     */
    public boolean isWebOper(boolean webFlag){
        // Sets the static flag, so the choice affects every instance until writeLog resets it.
        WEBFLAG = webFlag;
        return WEBFLAG;
    }
}
