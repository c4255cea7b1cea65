/*
 * Looks up process information for each destination element named in the request. Every input row
 * that has a "destNeID" contributes one ID. Each ID's two-entry array from TEGetLogicNEIDService
 * becomes an output row with procID (entry 0), destNeID and procHandle (entry 1). IDs with no
 * process information are skipped, so the output can have fewer rows than the input.
 */
package com.huawei.nglct.nemgr.rtn.hopmgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.jni.nelist.TEGetLogicNEIDService;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据neid获取到procid
 *
 */
public class TEGetProcInfoByNeID extends TENEExplorerBean {
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        List<Integer> neIDs = new ArrayList<Integer>();
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams rowParams = inputData.getBussinessParams().getRowParams(i);
            if (rowParams.getParam("destNeID") != null) {
                // Integer.valueOf throws NumberFormatException if the value is not numeric.
                neIDs.add(Integer.valueOf(rowParams.getParam("destNeID").getValue()));
            }
        }

        // The success message is set before any lookup, so the response reports success even when
        // no rows follow.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        if (neIDs.isEmpty()) {
            // With no IDs, outputData is returned without new business params.
            return outputData;
        }

        BussinessParams buss = new BussinessParams();
        outputData.setBussinessParams(buss);

        for (Integer neID : neIDs) {
            // A non-null result must have at least two entries, because entries 0 and 1 are read.
            String[] procInfo = TEGetLogicNEIDService.getProcInfo(neID);

            if (procInfo == null) {
                continue;
            }
            RowParams rowParams = new RowParams();
            Param param = new Param();
            param.setName("procID");
            param.setValue(procInfo[0]);
            rowParams.addParam(param);
            param = new Param();
            param.setName("destNeID");
            param.setValue(neID + "");
            rowParams.addParam(param);
            param = new Param();
            param.setName("procHandle");
            param.setValue(procInfo[1]);
            rowParams.addParam(param);
            buss.addRowParams(rowParams);

        }
        return outputData;
    }
}
