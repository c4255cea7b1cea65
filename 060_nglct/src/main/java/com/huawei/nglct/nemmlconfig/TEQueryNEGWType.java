/*
 * Answers a client query with the gateway type of the NE given by neid.
 */
package com.huawei.nglct.nemmlconfig;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

/**
 * 向客户端返回当前网元的GWType<br/>
 */
public class TEQueryNEGWType implements TENEMgrInterface {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // neid must name a listed NE; inputData and the other arguments are not read.
        final TENE ne =
                TENEListMgr.getInstance().getNE(neid);
        final int neGWType = ne.getNEGWType();
        final BussinessParams bussinessParams = new BussinessParams();
        final RowParams rowparams = new RowParams();
        // The answer is a single row with one param, neGWType, holding the type number as a
        // string.
        final Param param = new Param("neGWType", String.valueOf(neGWType));
        rowparams.addParam(param);
        bussinessParams.addRowParams(rowparams);
        final Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(bussinessParams);
        return outputData;
    }

    @Override
    public boolean isNeedOperationlog() {
        // Returns false so this query is not written to the operation log.
        return false;
    }
}
