/*
 * Before the input is turned into device operations, each row's pathListNum param is rewritten.
 * Its comma-separated decimal path numbers become one string of hex values padded to four digits,
 * with no separators. The change is made in place on the caller's inputData, and that same object
 * is then passed to TEDataConverter.convertToOperation.
 */
package com.huawei.nglct.nemgr.ip.sdh.service;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * 将传入的电路通道十进制转换成十六进制
 * 
 */
public class TEPathConver extends TENEExplorerBean {
    /**
     * 重写TENEExplorerBean的getOperation方法
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData){
        // 先将inputData中的通道号转换成十六进制
        converInputData(inputData);
        // inputData still holds the hex form after this returns, so a caller that reuses it sees
        // converted values.
        return TEDataConverter.convertToOperation(subFunc, inputData, neid);
    }

    private void converInputData(Datainterface inputData){
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        String pathListStr = "";
        String pathListStrList[] = null;
        // Every row is converted. For example, "1,20,300" becomes "0001" + "0014" + "012c" =
        // "00010014012c".
        int rowlen = businessparams.getRowParamsCount();
        for(int row = 0;row < rowlen;row++){
            rowparams = businessparams.getRowParams(row);
            pathListStr = rowparams.getParam("pathListNum").getValue();
            pathListStrList = pathListStr.split(",");
            StringBuffer pathListBuf = new StringBuffer();
            int strlen = pathListStrList.length;
            //循环将data字串转换成十六进制的字符串
            for(int i = 0;i < strlen;i++){
                pathListBuf.append(tenToHex(pathListStrList[i]));
            }
            // The decimal list is replaced, not kept alongside the hex string.
            rowparams.getParam("pathListNum").setValue(pathListBuf.toString());
        }
    }

    /**
     * 将传入的十进制字串转换成十六进制的字符串
     * 
     * @param converNum
     *            十进制字串
     * @return 十六进制字符串
     */
    private String tenToHex(String converNum){
        // Non-numeric input throws NumberFormatException. Padding gives four digits for values up
        // to 0xffff, e.g. 5 to "0005", 20 to "0014", 256 to "0100".
        int converHex = Integer.parseInt(converNum);
        if(converHex < 16){
            converNum = "000" + Integer.toHexString(converHex);
        }
        else if(converHex < 256){
            converNum = "00" + Integer.toHexString(converHex);
        }
        else if(converHex < 4096){
            converNum = "0" + Integer.toHexString(converHex);
        }
        else{
            // Values of 65536 and above give five or more digits. A negative input falls into the
            // first branch and gets "000" before an eight-digit two's-complement string.
            converNum = Integer.toHexString(converHex);
        }
        return converNum;
    }
}
