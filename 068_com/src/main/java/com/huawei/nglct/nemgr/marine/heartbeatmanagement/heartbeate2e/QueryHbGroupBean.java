/*
 * Queries heartbeat line groups from a network element in two rounds and turns the replies into
 * business rows or error rows. sendMessage sends only the first queued operation. If both the
 * transport code and that command's fault code are 0, it records a lineId-to-planId map from the
 * reply and sends a second batch of per-line commands. It then rebuilds the inherited
 * operationList, which handleMessage reads to build rows, to hold the first operation plus any
 * second-round operations. The map and the flag fields carry state from sendMessage into
 * handleMessage.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 查询心跳光路组
 */
@SuppressWarnings("PMD")
public class QueryHbGroupBean extends TENEExplorerBean {
    /**
     * Fault code that handleMessage skips instead of turning into an error row.
     */
    private static final int NSERR_SLM_IDX_NOTEXIST = 38662;

    /**
     * Returned by getTimeOut, so it applies to both the first and the second sendCommand call.
     */
    private static final int THIS_TIME_OUT = 100;

    /**
     * Length given to every lineId input part built for the second-round commands.
     */
    private static final int QXDATALENTH = 2;

    /**
     * Filled by filtrateErrorCodes; because it is a set, repeated handleMessage calls keep a
     * single entry.
     */
    private final Set<Integer> filtrateErrCodeSet = new HashSet<>();

    private boolean failFlag;

    private boolean successFlag;

    /**
     * lineId to planId, taken from each output of the first command; if a lineId repeats, the
     * later planId wins.
     */
    private final Map<String, String> map = new HashMap<>();

    @Override
    public int getTimeOut() {
        return THIS_TIME_OUT;
    }

    /**
     * The return value is the transport code only; a nonzero fault code in the reply still returns
     * 0 when the transport succeeded.
     */
    @Override
    public int sendMessage(int neid) {
        int retCode = 0;
        List<Operation> firstOperationList = new ArrayList<>();
        firstOperationList.add((Operation) operationList.get(0));
        // A null result leaves retCode at 0, so the fault code alone decides whether the second
        // round runs.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                firstOperationList, getTimeOut());
        if (null != result) {
            retCode = result.retCode;
        }
        String errorCode = firstOperationList.get(0).getOutput(0).getFault(0).getCode();
        if (0 == retCode && 0 == Integer.parseInt(errorCode)) {
            constructLineIdPlanIdMap(firstOperationList);
            sendSecondCmd(neid, firstOperationList);
        } else {
            // Any other queued operations are dropped here, so handleMessage sees only the first
            // operation and its error.
            operationList.clear();
            operationList.addAll(firstOperationList);
        }
        return retCode;
    }

    /**
     * getSecondOpeList must run before operationList is cleared, because addSecondOperation looks
     * up commands 42269, 42271 and 42273 in the current operationList.
     */
    private void sendSecondCmd(int neid, List<Operation> firstOperationList) {
        int retCode = 0;
        List<Operation> secondOperationList = getSecondOpeList(neid, firstOperationList);
        if (secondOperationList.isEmpty()) {
            operationList.clear();
            operationList.addAll(firstOperationList);
        } else {
            retCode = TENECommMgr.getInstance().sendCommand(neid,
                    secondOperationList, getTimeOut()).retCode;
            // The transport code is written into each second-round fault so that handleMessage
            // reports every one of them as an error row.
            if (0 != retCode) {
                for (Operation operation : secondOperationList) {
                    operation.getOutput(0).getFault(0).setCode(String.valueOf(retCode));
                }
            }
            // The first operation is always kept first, so its rows come before the per-line rows.
            operationList.clear();
            operationList.addAll(firstOperationList);
            operationList.addAll(secondOperationList);
        }
    }

    private void constructLineIdPlanIdMap(List<Operation> firstOperationList) {
        for (Operation oper : firstOperationList) {
            Output[] outputs = oper.getOutput();
            for (Output outPut: outputs) {
                String lineId = outPut.getPart("lineId").getValue();
                String planId = outPut.getPart("planId").getValue();
                map.put(lineId, planId);
            }
        }
    }

    /**
     * Builds one 42267 operation per output line, then one 42276 operation per line, then appends
     * the queued 42269/42271/42273 operations. For example, two returned lines with lineIds 3 and
     * 5 give mode(3), mode(5), device(3), device(5), plus up to three queued operations, so at
     * most seven operations.
     */
    private List<Operation> getSecondOpeList(int neid, List<Operation> firstOperationList) {
        List<Operation> secondOperationList = new ArrayList<>();
        Operation operationInfo = null;
        Part part = null;
        Input inputInfo = null;
        for (Operation oper : firstOperationList) {
            Output[] outputs = oper.getOutput();
            for (Output outPut: outputs) {
                // A fresh operation is created for each output so that each line gets its own
                // input.
                operationInfo = getSecondOperation(neid, "NSCMD_SLM_GET_HBLINE_MODE");
                operationInfo.setCmdid(42267);
                operationInfo.setName("NSCMD_SLM_GET_HBLINE_MODE");
                inputInfo = new Input();
                part = new Part();
                part.setName("lineId");
                part.setValue(outPut.getPart("lineId").getValue());
                part.setLength(QXDATALENTH);
                part.setType("int");
                inputInfo.addPart(part);
                operationInfo.setInput(inputInfo);
                secondOperationList.add(operationInfo);
            }
        }

        // This is a second pass over the same outputs, so all mode queries come before all device
        // queries.
        for (Operation oper : firstOperationList) {
            Output[] outputs = oper.getOutput();
            for (Output outPut: outputs) {
                operationInfo = getSecondOperation(neid, "NSCMD_SLM_GET_HBLINE_DEVICE");
                operationInfo.setCmdid(42276);
                operationInfo.setName("NSCMD_SLM_GET_HBLINE_DEVICE");
                inputInfo = new Input();
                part = new Part();
                part.setName("lineId");
                part.setValue(outPut.getPart("lineId").getValue());
                part.setLength(QXDATALENTH);
                part.setType("int");
                inputInfo.addPart(part);
                operationInfo.setInput(inputInfo);
                secondOperationList.add(operationInfo);
            }
        }
        // addSecondOperation returns null when the command id is absent from operationList; such a
        // null is left out of the list.
        secondOperationList.add(addSecondOperation(42269));
        secondOperationList.add(addSecondOperation(42271));
        secondOperationList.add(addSecondOperation(42273));
        secondOperationList.removeAll(Collections.singleton(null));
        return secondOperationList;
    }

    private Operation getSecondOperation(int neid, String cmdName) {
        return TECreateObjectFactory.getOperation(neid, cmdName);
    }

    /**
     * Returns the first queued operation whose command id matches, or null when none matches.
     */
    private Operation addSecondOperation(final int cmdid) {
        for (Operation operation : (List<Operation>) operationList) {
            Operation oper = operation;
            int cmdcode = oper.getCmdid();
            if (cmdcode == cmdid) {
                return oper;
            }
        }
        return null;
    }

    /**
     * Reads the operationList parameter rather than the field. An operation with fault code 0 adds
     * one row per output. Any other fault code adds one error row unless it is filtered. The
     * overall code is set last from the two flags.
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList,
                              SubFunc subfunc, ArrayList<Integer> filterErrorCodeList) {
        BussinessParams bus = new BussinessParams();
        outputData.setBussinessParams(bus);
        //过滤错误码
        filtrateErrorCodes();
        for (Object obj : operationList) {
            Operation operation = (Operation) obj;
            int cmdCode = operation.getCmdid();
            String errCode = operation.getOutput(0).getFault(0).getCode();
            if (0 == Integer.parseInt(errCode)) {
                successFlag = true;
                for (int j = 0; j < operation.getOutputCount(); j++) {
                    Output out = operation.getOutput(j);
                    RowParams rowData = new RowParams();
                    List<Param> paramList = getOutPutData(cmdCode, out);
                    for (Param value : paramList) {
                        rowData.addParam(value);
                    }
                    // An unrecognized command id gives an empty parameter list, but a row is still
                    // added for that output.
                    outputData.getBussinessParams().addRowParams(rowData);
                }
            } else {
                //需要过滤掉的错误码不生成错误行
                if (!filtrateErrCodeSet.contains(Integer.parseInt(errCode))) {
                    // The error text is the lineId, extended to "lineId-planId" when the map knows
                    // that line. For example, lineId 3 with planId 1 gives "3-1".
                    ErrorMessage errorMessage = new ErrorMessage();
                    errorMessage.setErrorcode(errCode);
                    Input input = operation.getInput();
                    String lineId = input.getPart("lineId").getValue();
                    errorMessage.setErrorinfo(lineId);
                    if (!map.isEmpty()) {
                        String planId = map.get(lineId);
                        if (planId != null) {
                            errorMessage.setErrorinfo(errorMessage.getErrorinfo() + "-" + planId);
                        }
                    }
                    RowErrors rowerror = new RowErrors();
                    rowerror.setErrorMessage(errorMessage);
                    Param param = new Param("cmdCode", String.valueOf(cmdCode));
                    rowerror.addParam(param);
                    param = new Param(String.valueOf(cmdCode), neid + "-" + lineId);
                    rowerror.addParam(param);
                    RowParams row = new RowParams();
                    row.addRowErrors(rowerror);
                    outputData.getBussinessParams().addRowParams(row);
                    failFlag = true;
                }
            }
        }
        // For example, one success plus one unfiltered failure gives 1. If every failure carried
        // 38662, failFlag stays false and the result is 0.
        int err = getOutPutErr(successFlag, failFlag);
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(err));
        outputData.setErrorMessage(errorMessage);
    }

    /**
     * 判定错误码
     */
    private int getOutPutErr(boolean isAllSuccess, boolean isAllFail) {
        // No unfiltered failure gives 0, failures with no success give 2, and a mix gives 1.
        if (!isAllFail) {
            return 0;
        }
        if (!isAllSuccess) {
            return 2;
        }
        return 1;
    }

    /**
     * 按命令码组织返回值
     */
    private List<Param> getOutPutData(int cmdId, Output out) {
        List<Param> paramList = new ArrayList<>();
        // Each case lists the output parts that its command returns; every list starts with a
        // cmdCode param.
        switch (cmdId) {
            case 42263:
                paramList = getHbLineParamList(cmdId, out);
                break;
            case 42267:
                paramList = getHbLineModeParamList(cmdId, out);
                break;
            case 42276:
                paramList = getHbLineDeviceParamList(cmdId, out);
                break;
            case 42269:
                paramList = getHbLineParaParamList(cmdId, out);
                break;
            case 42271:
                paramList = getHbLineStateParamList(cmdId, out);
                break;
            case 42273:
                paramList = getHbLineMemoParamList(cmdId, out);
                break;
            default:
                break;
        }
        return paramList;
    }

    private List<Param> getHbLineParamList(int cmdId, Output out) {
        List<Param> paramList = new ArrayList<>();
        Param param = new Param("cmdCode", String.valueOf(cmdId));
        paramList.add(param);
        param =  new Param("planId", out.getPart("planId").getValue());
        paramList.add(param);
        param =  new Param("lineId", out.getPart("lineId").getValue());
        paramList.add(param);
        param =  new Param("imuSlot", out.getPart("imuSlot").getValue());
        paramList.add(param);
        param =  new Param("iiuSlot", out.getPart("iiuSlot").getValue());
        paramList.add(param);
        return paramList;
    }

    private List<Param> getHbLineModeParamList(int cmdId, Output out) {
        List<Param> paramList = new ArrayList<>();
        Param param = new Param("cmdCode", String.valueOf(cmdId));
        paramList.add(param);
        param = new Param("lineId", out.getPart("lineId").getValue());
        paramList.add(param);
        param = new Param("modeId", out.getPart("modeId").getValue());
        paramList.add(param);
        param =  new Param("masterAddress", out.getPart("masterAddress").getValue());
        paramList.add(param);
        param =  new Param("masterNeId", out.getPart("masterNeId").getValue());
        paramList.add(param);
        return paramList;
    }

    private List<Param> getHbLineDeviceParamList(int cmdId, Output out) {
        List<Param> paramList = new ArrayList<>();
        Param param = new Param("cmdCode", String.valueOf(cmdId));
        paramList.add(param);
        param = new Param("lineId", out.getPart("lineId").getValue());
        paramList.add(param);
        param =  new Param("masterAddress", out.getPart("masterAddress").getValue());
        paramList.add(param);
        param =  new Param("masterNeId", out.getPart("masterNeId").getValue());
        paramList.add(param);
        param =  new Param("branchAddress", out.getPart("branchAddress").getValue());
        paramList.add(param);
        param =  new Param("branchNeId", out.getPart("branchNeId").getValue());
        paramList.add(param);
        return paramList;
    }

    private List<Param> getHbLineParaParamList(int cmdId, Output out) {
        List<Param> paramList = new ArrayList<>();
        Param param = new Param("cmdCode", String.valueOf(cmdId));
        paramList.add(param);
        param =  new Param("lineId", out.getPart("lineId").getValue());
        paramList.add(param);
        param =  new Param("modulationFrequency", out.getPart("modulationFrequency").getValue());
        paramList.add(param);
        param =  new Param("modulationDepth", out.getPart("modulationDepth").getValue());
        paramList.add(param);
        return paramList;
    }


    private List<Param> getHbLineStateParamList(int cmdId, Output out) {
        List<Param> paramList = new ArrayList<>();
        Param param = new Param("cmdCode", String.valueOf(cmdId));
        paramList.add(param);
        param = new Param("lineId", out.getPart("lineId").getValue());
        paramList.add(param);
        param = new Param("lineState", out.getPart("lineState").getValue());
        paramList.add(param);
        return paramList;
    }


    private List<Param> getHbLineMemoParamList(int cmdId, Output out) {
        List<Param> paramList = new ArrayList<>();
        Param param = new Param("cmdCode", String.valueOf(cmdId));
        paramList.add(param);
        param = new Param("lineId", out.getPart("lineId").getValue());
        paramList.add(param);
        // A missing remark is sent as an empty string so that the row always carries a remarksInfo
        // value.
        if (out.getPart("remarksInfo").getValue() == null) {
            param = new Param("remarksInfo", "");
        } else {
            param = new Param("remarksInfo", out.getPart("remarksInfo").getValue());
        }
        paramList.add(param);
        return paramList;
    }

    /**
     * 需要过滤掉的错误码
     */
    private void filtrateErrorCodes() {
        filtrateErrCodeSet.add(NSERR_SLM_IDX_NOTEXIST);
    }
}
