/*
 * Rewrites the "conports" field of the first input row from decimal slot and port ids into a
 * fixed-width hex string, then hands processing to the parent bean. The value must have the form
 * "slots-ports", each side a comma-separated list of decimal ids. For example, "3-5" becomes
 * "0003" + "ff" + "05" = "0003ff05", and "3,4-5,6" becomes "00030004ff0506".
 */
package com.huawei.nglct.nemgr.rtn.pla_smart;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 *智能创建PLA保护组
 * 
 */
public class TECreatePLA_SmartBean extends TENEExplorerBean{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        // The rewrite must happen before the parent runs, because the parent sends the row as it
        // stands.
        handelSlaveArr(inputData);
        return super.performBussinessProcess(neid, subfunc, inputData, memeryData, user, ipAddress);
    }

    private void handelSlaveArr(Datainterface inputData) {
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        String conports = row.getParam("conports").getValue();
        // A value without "-" throws ArrayIndexOutOfBoundsException on the next line but one.
        String[] conPortsArr = conports.split("-");
        String newSlot = convertString(conPortsArr[0],"slot");
        String newPort = convertString(conPortsArr[1],"port");
        row.getParam("conports".toString()).setValue(newSlot+Integer.toHexString(0xff) + newPort);
    }
    /**
     * Pads slot ids to four hex digits and port ids to two. Port ids above 255 get no padding and
     * so take three or four digits.
     */
    private String convertString(String arr,String flag) {
        StringBuffer sb = new StringBuffer();
        String[] stringArr = arr.split(",");
        for(int i=0;i<stringArr.length;i++){
            int id = Integer.parseInt(stringArr[i]);
            // 槽位补齐为4位十六进制，端口补齐为2位十六进制
            String addstr;
            if(id>4095 && id<=65535){
                addstr = "";
            }else if(id>255 && id<=4095){
                addstr = flag.endsWith("slot")?"0":"";
            }else if(id>15 && id<=255){
                addstr = flag.endsWith("slot")?"00":"";
            }else if(id==0){
                addstr = flag.endsWith("slot")?"000":"0";
            }else{
                addstr = flag.endsWith("slot")?"000":"0";
            }
            sb.append(addstr).append(Integer.toHexString(id));
        }
        return sb.toString();
    }
}
