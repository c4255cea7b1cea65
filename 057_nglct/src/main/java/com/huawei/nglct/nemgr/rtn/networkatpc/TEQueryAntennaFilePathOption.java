/*
 * Answers a path-name query with a single row that echoes the request's attr and carries, under
 * "range", the string TEParseAntennaFileUtil builds from condition.
 */
package com.huawei.nglct.nemgr.rtn.networkatpc;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;

/**
 * get the antenna file path name.
 */
public class TEQueryAntennaFilePathOption implements TENEMgrInterface {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // Only the first input row is read, and exactly one row is returned whatever condition
        // matches.
        RowParams inputParam = inputData.getBussinessParams().getRowParams()[0];
        String attr = inputParam.getParam("attr").getValue();
        String condition = inputParam.getParam("condition").getValue();
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        String filePaths = TEParseAntennaFileUtil.getAntennaFilePathName(condition);
        RowParams rowParam = new RowParams();
        rowParam.addParam("attr", attr);
        rowParam.addParam("range", filePaths);
        outputData.getBussinessParams().addRowParams(rowParam);
        return outputData;
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
}
