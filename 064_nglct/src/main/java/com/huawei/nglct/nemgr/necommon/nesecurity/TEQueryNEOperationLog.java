/*
 * Queries a network element's operation log and turns each returned record into a table row.
 * performBussinessProcess first rewrites the input start and end times to UTC. It may then return
 * cached memoryData. Otherwise it builds operations through the inherited getOperation, sends
 * them, parses the reply and writes an operation-log entry. handleReturnData slices each record's
 * fixed-layout operobject string into display fields. The TimeProccessor field is set at the start
 * of performBussinessProcess and used by getOperTime, so parsing must follow that call.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * * <br/>
 * <p>
 * Description : QueryNEOperationLog <br/>
 */
public class TEQueryNEOperationLog extends TENEExplorerBean
{
    /** 超时时间设置 */
    private static final int TIME_OUT = 360;

    /** 正确响应码 */
    private final static String SUCCESSCODE = "0";

    /** 标记所有网元都操作是否成功 */
    private boolean allSuccess = true;

    /** 标记所有网元都操作是否失败 */
    private boolean allFail = true;

    /** 时区时间转换器 */
    private TimeZoneDateBean TimeProccessor = null;

    /**
     * The start and end times are rewritten to UTC before the cache check, so the inputData later
     * passed to getOperation and writeLog carries the UTC values.
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData, Datainterface memoryData, String user, String ipAddress) {
        this.neid = neID;
        this.subfunc = subFunc;
        this.inputData = inputData;
        TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        // 调用TimeZoneDateBean.strToUTC()进行时间格式转换
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        // This parsing sits outside the try block, so a missing parameter or a non-numeric flag
        // throws straight to the caller.
        int flag = Integer.parseInt(rowParams[0].getParam("flag").getValue());
        String startTime = rowParams[0].getParam("starttime").getValue();
        rowParams[0].getParam("starttime").setValue(TimeProccessor.strToUTC(startTime));
        String endTime = rowParams[0].getParam("endtime").getValue();
        rowParams[0].getParam("endtime").setValue(TimeProccessor.strToUTC(endTime));

        // The cache is used only when flag is 0 and the cached result's error code is exactly "0";
        // any other case sends a fresh query.
        if (flag == 0 && memoryData != null) {
            // flag为0且缓存数据执行成功时使用缓存数据
            if (SUCCESSCODE.equals(memoryData.getErrorMessage().getErrorcode())) {
                return memoryData;
            }
        }
        Datainterface speDataInterface = new Datainterface();
        try {
            this.operationList = getOperation(neid, subFunc, inputData, memeryData);
            // A null or empty operation list is answered with generic code 0 in the inherited
            // outputData, without sending a command or writing a log.
            if (null == operationList || operationList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            // 发送命令
            TELogFactory.getNormalLogger().info("bengin to send command ：NSCMD_SM_QUERY_OPERLOG!");
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT);
            TELogFactory.getNormalLogger().info("end to recevied command NSCMD_SM_QUERY_OPERLOG, the result: " + result.retCode);
            // 获取返回的错误码
            if (result.retCode != 0) {
                // 失败
                speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
            } else {
                // 成功
                speDataInterface = handleReturnData(operationList, neID);
            }

            // writeLog receives the final result, whether the send succeeded or failed.
            if (isNeedOperationlog()) {
                // 写操作日志
                writeLog(neID, subFunc, inputData, user, ipAddress, speDataInterface);
            }

        } catch (Exception e) {
            // Any exception, including a parse or slicing error in handleReturnData, replaces the
            // result with a fixed error code; because writeLog is inside the try, no log entry is
            // written then.
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090650120));
        }
        return speDataInterface;
    }

    private Datainterface handleReturnData(ArrayList<Operation> operationList, int neID) {
        Datainterface speDataInterface = new Datainterface();
        Operation operation = operationList.get(0);
        TEDataConverter.handleSpecialStr(operation);
        Output[] outputArr = operation.getOutput();

        BussinessParams businessParam = new BussinessParams();

        String nename = TENEListMgr.getInstance().getNE(neID).getNEName();

        int size = outputArr.length;
        for (int j = 0; j < size; j++) {
            Output output = outputArr[j];

            RowParams row = new RowParams();

            int retCode = Integer.parseInt(output.getFault()[0].getCode());
            // Any nonzero fault code on any output ends parsing and returns only that output's
            // error message, discarding rows already built.
            if (retCode != 0) {
                speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, retCode));
                return speDataInterface;
            }

            allFail = false;
            String sn = output.getPartValue("sn");
            String oprationtime = TEStringUtils.delInvalidSeq(output.getPartValue("oprationtime"));
            String username = TEStringUtils.delInvalidSeq(output.getPartValue("username"));
            String operationtype = TEStringUtils.delInvalidSeq(output.getPartValue("operationtype"));
            // The object field takes objectlength*2 characters of operobject.
            int operlen = Integer.parseInt(output.getPartValue("objectlength"));
            String operobjectStr = output.getPartValue("operobject");

            // operobject is sliced by byte offset in the platform default charset: object
            // (objectlength*2), result 14, terminal 6, access address 8, NMS IP 30, MAC 34,
            // description 128. For example, objectlength 10 puts the result at 20, terminal at 34,
            // address at 40, NMS IP at 48, MAC at 78 and description at 112, so 240 bytes are
            // needed; a shorter string throws.
            byte[] operObjArr = operobjectStr.getBytes();

            int offset = 0;
            int length = operlen * 2;
            String operationobject = getDisplayString(new String(operObjArr, offset, length));
            offset = offset + length;
            length = 14;
            String operationresult = getDisplayString(new String(operObjArr, offset, length));

            offset = offset + length;

            length = 6;
            String terminaltype = getDisplayString(new String(operObjArr, offset, length));

            offset = offset + length;

            length = 8;
            String hexTmpStr = new String(operObjArr, offset, length);
            String accessip = "";
            if (null != hexTmpStr && hexTmpStr.length() == 8) {
                // The first two hex digits choose the format: "00" means the rest is an NE type
                // and id, and anything else is an IP address converted by
                // TEConvertUtil.convertHexIptoTen.
                int firstPara = Integer.parseInt(hexTmpStr.substring(0, 2), 16);
                if (firstPara == 0) {
                    // 10进制 netype-neid 代表网元id
                    accessip = convertToNEID(hexTmpStr);
                } else {
                    // 16进制代表 ip地址，由计算器计算出ip.
                    accessip = TEConvertUtil.convertHexIptoTen(hexTmpStr);
                }
            }

            offset = offset + length;
            length = 30;
            String nmsip = getDisplayString(new String(operObjArr, offset, length));

            offset = offset + length;
            length = 34;
            String nmsmac = getDisplayString(new String(operObjArr, offset, length));

            offset = offset + length;
            length = 128;
            String nmsdescription = getDisplayString(new String(operObjArr, offset, length));

            row.addParam("neName", nename);
            row.addParam("sn", sn);
            row.addParam("oprationtime", getOperTime(oprationtime));
            row.addParam("username", username);
            row.addParam("operationtype", operationtype);
            // Line breaks are removed only from the object text.
            row.addParam("operationobject", operationobject.replace("\n", ""));
            row.addParam("operationresult", operationresult);
            row.addParam("terminaltype", terminaltype);
            row.addParam("accessip", accessip);
            row.addParam("nmsip", nmsip);
            row.addParam("nmsmac", nmsmac);
            row.addParam("nmsdescription", nmsdescription);

            businessParam.addRowParams(row);

        }

        speDataInterface.setBussinessParams(businessParam);
        // allSuccess is tested first; in this class the loop only clears allFail, and a nonzero
        // fault has already returned.
        if (allSuccess) {
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        } else if (allFail) {
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 2));
        } else {
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1));
        }

        return speDataInterface;
    }

    /**
     * Hex digits 3–4 and 5–8 are printed in decimal and joined by '-'; for example, "00010203"
     * gives "1-515". Digits 1–2 are skipped because the caller has already found them to be 00.
     */
    private String convertToNEID(String hexTmpStr) {
        StringBuffer strbuf = new StringBuffer();
        strbuf.append(Integer.parseInt(hexTmpStr.substring(2, 4), 16));
        strbuf.append('-');
        strbuf.append(Integer.parseInt(hexTmpStr.substring(4, 8), 16));
        return strbuf.toString();
    }

    /**
     * Runs delInvalidSeq first, then ascStrToStr, then strips characters not allowed in XML.
     */
    private String getDisplayString(String input) {
        return TEStringUtils.removeInvalidXMLChar(TEStringUtils.ascStrToStr(TEStringUtils.delInvalidSeq(input)));
    }

    /**
     * Uses the converter set in performBussinessProcess; before that call the field is null and
     * this throws NullPointerException.
     */
    private String getOperTime(String timeValue) {
        return TimeProccessor.UTCToTime(timeValue);
    }

}
