/*
 * Returns one output row for each input row, copying pwID and vnniID and taking pwIndex from the
 * carrierID3 parameter. No command is sent to the network element, so the error message is always
 * the one built for code 0.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm_u2kv1r3c00.create;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TECreatePWBean extends TENEExplorerBean {
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        int size = inputData.getBussinessParams().getRowParamsCount();
        List<RowParams> pwRowList = new ArrayList<RowParams>(size);
        // Every input row is taken; missing vnniID, pwID or carrierID3 parameters are not checked
        // before getValue is called.
        for (int i = 0; i < size; i++) {
            pwRowList.add(inputData.getBussinessParams().getRowParams(i));
        }
        int retCode = 0;
        Datainterface outputData = new Datainterface();
        // Returns pw id, vnni id and pw index for every input row
        outputData.setBussinessParams(new BussinessParams());
        for (int i = 0; i < pwRowList.size(); i++) {
            String vnniID = pwRowList.get(i).getParam("vnniID").getValue();
            String pwID = pwRowList.get(i).getParam("pwID").getValue();
            String pwIndex = pwRowList.get(i).getParam("carrierID3").getValue();
            RowParams row = new RowParams();
            row.addParam(new Param("pwID", pwID));
            row.addParam(new Param("vnniID", vnniID));
            row.addParam(new Param("pwIndex", pwIndex));
            outputData.getBussinessParams().addRowParams(row);
        }
        // retCode never changes from 0, so the message always reflects success.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
        return outputData;
    }
    
}
