/*
 * Answers without sending any command to the device. It looks up the element in TENEListMgr and
 * returns a single row whose "neip" parameter holds the element's gateway address, together with
 * the error message for code 0. No operation log is written for this read.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEGetNeIpBean extends TENEExplorerBean {
    
    public Datainterface performBussinessProcess(
            int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress) {
        // The element is found only through the local list manager, by the neid passed in.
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
    
    /**
     * Returning false keeps this lookup out of the operation log.
     */
    public boolean isNeedOperationlog() {       
        return false;
    }    
}
