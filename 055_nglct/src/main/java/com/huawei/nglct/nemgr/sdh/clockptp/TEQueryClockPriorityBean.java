/*
 * Queries the PTP clock priority port records of one network element. performBussinessProcess
 * resets the shared operationList and outputData, then getQueryClockPriorityOper sends a
 * NSCMD_CFG_GET_PTPPL query. That method checks every fault code in the reply and decodes the
 * portInfo bytes into part values on the same operation's input. When the query fails, the fault
 * details collected in rowErrorList are copied into output rows. Otherwise the queued operation
 * list decides whether a second send and handleMessage run.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryClockPriorityBean extends TENEExplorerBean {
    
    /* 错误信息结果集 */
    private ArrayList rowErrorList = new ArrayList();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // getQueryClockPriorityOper adds to and reads back operationList, so neid and a fresh list
        // must be in place before it is called.
        this.neid = neid;
        operationList = new ArrayList();
        
        // 给outputData中的BussinessParams参数赋默认值
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        // Returns 0 on success, 2 when the reply carries a nonzero fault code, or sendMessage's
        // own nonzero result.
        int result = getQueryClockPriorityOper();
        if (result != 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            
            // 设置错误信息
            int size = rowErrorList.size();
            // Each RowErrors gets its own RowParams, so n collected errors become n output rows;
            // for example, one fault gives one row holding one error.
            for (int i = 0; i < size; i++) {
                RowParams rParam = new RowParams();
                RowErrors rError = (RowErrors)rowErrorList.get(i);
                
                // 把RowErrors放到RowParams中
                rParam.addRowErrors(rError);
                
                // 把RowParams放到Datainterface的BussinessParams中
                outputData.getBussinessParams().addRowParams(rParam);
            }
            
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        }
        
        // An empty list ends the call with the message for code 0 and skips the second send,
        // handleMessage and the operation log.
        if (null == operationList || operationList.size() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        
        // Only reached when operations remain queued; a nonzero send result becomes the output
        // error message in place of parsed data.
        result = sendMessage(neid);
        if (result == 0) {
            handleMessage(neid, operationList, subFunc);
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }
    
    /**
     * 查询时钟优先级
     * 
     * @return 0：成功；其他：失败
     */
    private int getQueryClockPriorityOper() {
        Part part = null;
        // The operation goes into the shared operationList before sendMessage(neid) runs; after
        // the send, element 0 is read back to inspect its outputs.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPPL");
        Input input = oper.getInput();
        operationList.add(oper);
        
        // 下发查询
        int result = sendMessage(neid);
        if (0 != result) {
            return result;
        }
        
        Operation tmpOper = (Operation)operationList.get(0);
        // The list is cleared once the reply is taken, so nothing from this query stays queued for
        // performBussinessProcess.
        operationList.clear();
        
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int faultLen = faultArr.length;
            
            // 检测故障码
            for (int j = 0; j < faultLen; j++) {
                Fault fault = faultArr[j];
                // Integer.parseInt throws NumberFormatException on a non-numeric fault code; a
                // zero code is passed over.
                int code = Integer.parseInt(fault.getCode());
                if (code != 0) {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                    RowErrors rowError = new RowErrors();
                    // The value joins neid and text with no separator, e.g. neid 12 gives "12Query
                    // Port Group".
                    Param param = new Param("errorBbj", neid + "Query Port Group");
                    rowError.addParam(param);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    rowErrorList.add(rowError);
                    // The first nonzero fault stops parsing and returns 2, so later outputs and
                    // the portInfo bytes are not read.
                    return 2;
                }
            }
            
            // 获取PartValue值
            part = Definitions.getParam(output.getPart(), "portInfo");
            // String.getBytes() uses the platform default charset to turn the part's string value
            // into the record bytes.
            byte[] bValue = part.getValue().getBytes();
            int len1 = 30;
            // Records are 30 bytes apart, matching the fields read at offsets 0 to 29; trailing
            // bytes under 30 are ignored.
            for (int k = 0; k + len1 <= bValue.length; k = k + len1) {
                // Per record, slotid comes from bytes 0 to 3, subslotid 4 to 5, port 6 to 9,
                // srcidhigh 10 to 17, srcidlow 18 to 25 and interfaceid 26 to 29, each copied into
                // its own buffer before decoding.
                byte[] bTmp = new byte[4];
                System.arraycopy(bValue, k + 0, bTmp, 0, 4);
                int slotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
                // Every record writes the same part names on input, so after the loop it holds the
                // values of the last complete record.
                input.setPartValue("slotid", slotid + "");
                bTmp = new byte[2];
                System.arraycopy(bValue, k + 4, bTmp, 0, 2);
                int subslotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
                input.setPartValue("subslotid", subslotid + "");
                bTmp = new byte[4];
                System.arraycopy(bValue, k + 6, bTmp, 0, 4);
                int port = IOStreamConvertor.readPositiveInt(bTmp, 0);
                input.setPartValue("port", port + "");
                bTmp = new byte[8];
                System.arraycopy(bValue, k + 10, bTmp, 0, 8);
                int srcidhigh = IOStreamConvertor.readPositiveInt(bTmp, 0);
                input.setPartValue("srcidhigh", srcidhigh + "");
                bTmp = new byte[8];
                System.arraycopy(bValue, k + 18, bTmp, 0, 8);
                int srcidlow = IOStreamConvertor.readPositiveInt(bTmp, 0);
                input.setPartValue("srcidlow", srcidlow + "");
                bTmp = new byte[4];
                System.arraycopy(bValue, k + 26, bTmp, 0, 4);
                int interfaceid = IOStreamConvertor.readPositiveInt(bTmp, 0);
                input.setPartValue("interfaceid", interfaceid + "");
            }
        }
        // 0 is returned even when portInfo held no complete record.
        return 0;
    }
}
