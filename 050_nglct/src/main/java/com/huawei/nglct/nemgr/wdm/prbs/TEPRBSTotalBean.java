/*
 * Turns error accumulation on or off for one port's running PRBS test. It reads NE, slot, port,
 * path and the accumulation flag from the first input row and updates the cached TEPRBSData for
 * that port. The response always carries error code 0.
 */
package com.huawei.nglct.nemgr.wdm.prbs;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEPRBSTotalBean extends TENEExplorerBean {
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.handleData(inputData);
        outputData = new Datainterface();
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outputData;
    }
    
    private void handleData(Datainterface inputData) {
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("neid");
        int neid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("isaccu");
        int isaccu = Integer.parseInt(para.getValue());
        // Stays -1 when no path is sent; getPortName adds a path only when it is above 0, so -1
        // and 0 produce the same key.
        int path = -1;
        para = rowpara.getParam("path");
        if(para != null && para.getValue() != null){
            path = Integer.parseInt(para.getValue());
        }
        String hashvalue = TEPRBSUtility.getPortName(neid, slotid, portid, path);
        TEPRBSData testdata = TEPRBSCache.getInstance().getCahce(hashvalue);
        // When nothing is cached for the port, the flag is dropped without any error.
        if (testdata != null) {
            testdata.setAccumulation(isaccu);
        }
    }
}
