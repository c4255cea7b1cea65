/*
 * Answers a request with the given NE's gateway address, taken from the NE list, as a single row
 * with the param neip and the message for error code 0. It sends nothing to the NE and writes no
 * operation log.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.ldpprotocol;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEGetNeIpBean extends TENEExplorerBean {
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Datainterface outputData = new Datainterface();
        RowParams onerow = new RowParams();
        String neip = ne.getNEGWAddress();
        onerow.addParam("neip", neip);
        BussinessParams busparams = new BussinessParams();
        busparams.addRowParams(onerow);
        outputData.setBussinessParams(busparams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        return outputData;
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
