/*
 * Handles the result of a PW basic-info query for one NE. Once the base handler has filled
 * outputData with a zero error code, rows whose porttype equals the UNI value are removed and the
 * rest are kept as they are. Each private helper builds one PW command for a given pwIndex, sends
 * it to this.neid, and on success copies named output parts into the supplied row; on failure it
 * overwrites outputData's error message instead. queryPWInfo also turns the numeric opposite LSR
 * id into dotted form through getLsrID and UnsignedShort2Bytes.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 查询PW基本信息的结果处理. <br/>
 */
public class TEQueryPWBasicInfoBean extends TENEExplorerBean {
    // vp端口类型0-UNI端口
    private static final int UNI = 0;

    /**
     * Any non-numeric error code or porttype value makes Integer.parseInt throw, ending the pass.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList) {
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);

        // 仅错误码为0,即请求成功时才进行数据处理
        String strerrorCode = this.outputData.getErrorMessage().getErrorcode();
        if (Integer.parseInt(strerrorCode) != 0) {
            return;
        }

        RowParams[] rowParamses = this.outputData.getBussinessParams()
                .getRowParams();
        // 由后向前遍历
        for (int i = rowParamses.length - 1; i >= 0; i--) {
            // Iterating from the last index down lets removeRowParams(i) drop a row without
            // shifting the indices of rows not yet checked.
            RowParams rowParamsbx = rowParamses[i];
            if (null != rowParamsbx && 0 != rowParamsbx.getParamCount()) {
                String porttype = rowParamsbx.getParam("porttype").getValue();
                // 过滤掉uni的端口记录
                if (Integer.parseInt(porttype) == UNI) {
                    this.outputData.getBussinessParams().removeRowParams(i);
                }

            }
        }

    }
    
    private void queryEnable(String pwIndex, RowParams rowParam){
        
        String cmdCode = "NSCMD_PTN_MPLS_PW_GET_ENABLE";
        Operation operation = TECreateObjectFactory.getOperation(this.neid,
                cmdCode);
        // A missing command definition leaves the row unchanged and records no error.
        if (null == operation) {
            return;
        }

        operation.getInput().getPart("pwIndex").setValue(pwIndex);

        ArrayList<Operation> list = new ArrayList<Operation>();
        list.add(operation);

        int result = this.sendMessage(this.neid, list);

        if (result == 0) {
            String enableState = operation.getOutput(0).getPart("enableState")
                    .getValue();
            rowParam.addParam("enableState", enableState);
        } else {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        
        
    }
    
    private void queryState(String pwIndex, RowParams rowParam){
        
        String cmdCode = "NSCMD_PTN_MPLS_PW_GET_STATE";
        Operation operation = TECreateObjectFactory.getOperation(this.neid,
                cmdCode);
        if (null == operation) {
            return;
        }

        operation.getInput().getPart("pwIndex").setValue(pwIndex);

        ArrayList<Operation> list = new ArrayList<Operation>();
        list.add(operation);

        int result = this.sendMessage(this.neid, list);

        
        // All three working states come from the same first output and are added together, so a
        // row gets either all of them or none.
        if (result == 0) {
            String localWorkingStat = operation.getOutput(0)
                    .getPart("localWorkingStat").getValue();
            String remoteWorkingStat = operation.getOutput(0)
                    .getPart("remoteWorkingStat").getValue();
            String compWorkingStat = operation.getOutput(0)
                    .getPart("compWorkingStat").getValue();
            
            rowParam.addParam("localWorkingStat", localWorkingStat);
            rowParam.addParam("remoteWorkingStat", remoteWorkingStat);
            rowParam.addParam("compWorkingStat", compWorkingStat);
            
        } else {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        
    }
    
    private void queryPWInfo(String pwIndex, RowParams rowParam){
        String cmdCode = "NSCMD_PTN_MPLS_PW_GET_PW";
        Operation tmpoperatin = TECreateObjectFactory.getOperation(this.neid, cmdCode);
        if (null == tmpoperatin) {
            return;
        }

        tmpoperatin.getInput().getPart("pwIndex").setValue(pwIndex);

        ArrayList<Operation> list = new ArrayList<Operation>();
        list.add(tmpoperatin);

        int result = this.sendMessage(this.neid, list);

        if (result == 0) {
             // Seven PW attributes are copied under the same names they have in the output;
             // oppositeLsrID is reformatted first.
             rowParam.addParam("pwID", tmpoperatin.getOutput(0).getPart("pwID").getValue());
             
             String pwSignalType = tmpoperatin.getOutput(0).getPart("pwSignalType").getValue();
             rowParam.addParam("pwSignalType", pwSignalType);
             
             String serviceType = tmpoperatin.getOutput(0).getPart("serviceType").getValue();
             rowParam.addParam("serviceType", serviceType);
             
             String pwEncapsType = tmpoperatin.getOutput(0).getPart("pwEncapsType").getValue();
             rowParam.addParam("pwEncapsType", pwEncapsType);
             
             String pwIngressLabel = tmpoperatin.getOutput(0).getPart("pwIngressLabel").getValue();
             rowParam.addParam("pwIngressLabel", pwIngressLabel);
             
             String pwEgressLabel = tmpoperatin.getOutput(0).getPart("pwEgressLabel").getValue();
             rowParam.addParam("pwEgressLabel", pwEgressLabel);
             
             String direction = tmpoperatin.getOutput(0).getPart("direction").getValue();
             rowParam.addParam("direction", direction);
             
             // getLsrID throws NumberFormatException if the device value is not a number that fits
             // a signed int.
             String oppositeLsrID = getLsrID(tmpoperatin.getOutput(0).getPart("oppositeLsrID").getValue());
             rowParam.addParam("oppositeLsrID", oppositeLsrID);
        } else {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        
    }

    // 将整数形式的LSR ID转换为点分十进制字符串
    private String getLsrID(String id){
        // The int is split into four bytes, most significant first, then rendered as hex text from
        // which the loop reads byte pairs.
        int iCE = Integer.parseInt(id);
        
        byte[] b = UnsignedShort2Bytes(iCE);
        
        String bs = IOStreamConvertor.hexChangToString(b);
        
        final int size = 8;
        StringBuilder idb = new StringBuilder();
        for(int i = 0; i < size; i++){
            // Each pass parses two hex characters. The ++i inside substring moves i to the odd
            // index, and the loop's i++ moves it on to the next pair, so offsets 0, 2, 4 and 6 are
            // read; the hex text must have at least eight characters. Example: id 167772161 is
            // 0x0A000001, and if the hex text is 0A000001, the pairs 0A, 00, 00 and 01 build
            // '10.0.0.1.'.
            idb.append(Integer.parseInt(bs.substring(i, ++i + 1), 16)).append(".");
        }
        String tmp = idb.toString().substring(0, idb.toString().length() - 1);
        return tmp;
    }
    
    /**
     * Splits value into four bytes in big-endian order by shifting and masking each octet. For
     * example, 0x0A000001 gives {0x0A, 0x00, 0x00, 0x01}, and negative inputs keep their
     * two's-complement bits.
     */
    public static final byte[] UnsignedShort2Bytes(int value) {
        byte[] b = new byte[4];
        b[0] = (byte)((value >> 24) & 0xff);
        b[1] = (byte)((value >> 16) & 0xff);
        b[2] = (byte)((value >> 8) & 0xff);
        b[3] = (byte)(value & 0xff);
        return b;
    }

}
