/*
 * Turns the single OSPF neighbor-list reply into rows of ospfID, peerip and peerpri. Each output
 * is checked for faults: code 38662 ends processing with an empty, successful result, and any
 * other nonzero code becomes the error message. peerData is then split into 10-character records.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * Description :<br>
 * 获取OSPF路由器邻居列表
 */
public class TEQueryOspfPeerBean extends TENEExplorerBean {

    // 返回错误值为38662时，按无数据处理
    private static final int EMPTY_RESULT = 38662;

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Only the first operation's reply is read, and the list is emptied afterwards.
        Operation tmpOper = (Operation) operationList.get(0);
        operationList.clear();
        // Success and an empty parameter set are installed first, so each early return yields a
        // result with no error and only the rows built so far.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        Output[] outputArr = tmpOper.getOutput();
        BussinessParams bussinessParam = new BussinessParams();
        outputData.setBussinessParams(bussinessParam);
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++) {
                Fault fault = faultArr[j];
                int code = Integer.parseInt(fault.getCode());
                // Returns mid-loop, so rows already built from earlier outputs stay in the result.
                if (code == EMPTY_RESULT) {
                    return;
                } else if (code != 0) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(code));
                    return;
                }
            }
            if (null == output.getPart("peernum").getValue()) {
                // 没有邻居数量时直接返回
                return;
            }
            String ospfID = output.getPart("ospfID").getValue();
            Part part = output.getPart("peerData");
            // Records are 10 bytes; a trailing partial record is dropped, so 25 bytes give 2 rows.
            byte[] bValue = part.getValue().getBytes();
            // 每条邻居记录长度为10：地址8个字符，优先级2个字符
            int stepLength = 10;
            for (int startIndex = 0; startIndex + stepLength <= bValue.length; startIndex += stepLength) {
                RowParams rowparam = new RowParams();
                Param param = null;

                param = new Param("ospfID", ospfID);
                rowparam.addParam(param);

                byte[] bTmp = new byte[8];
                // The 8 address characters are kept as text, not converted.
                System.arraycopy(bValue, startIndex + 0, bTmp, 0, 8);
                param = new Param("peerip", byteArr2HexStr(bTmp));
                rowparam.addParam(param);

                bTmp = new byte[2];
                System.arraycopy(bValue, startIndex + 8, bTmp, 0, 2);
                String str = byteArr2HexStr(bTmp);
                // The 2 priority characters are parsed as hex, so "0A" becomes "10".
                Integer intvalue = Integer.parseInt(str, 16);
                param = new Param("peerpri", intvalue.toString());
                rowparam.addParam(param);
                // 加入DI对象
                bussinessParam.addRowParams(rowparam);
            }
        }
    }   

    /**
     * Casts each byte to a char, so ASCII bytes come back as the same characters with no hex
     * conversion.
     */
    private String byteArr2HexStr(byte[] b) {
        StringBuffer str = new StringBuffer();
        int len = b.length;
        for (int i = 0; i < len; i++) {
            str.append((char) b[i]);
        }
        return str.toString();
    }
}
