/*
 * Answers a query with the gateway address of the NE given by neid, read from the NE list manager.
 * The result is returned as a single row holding one neip parameter.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol_u2kv1r2c00;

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
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        
        Datainterface outputData = new Datainterface();
        
        RowParams onerow = new RowParams();
        String neip = ne.getNEGWAddress();
        
        // Callers read the result from parameter neip of the first row.
        onerow.addParam("neip", neip);

        BussinessParams busparams = new BussinessParams();
        
        busparams.addRowParams(onerow);
        outputData.setBussinessParams(busparams);

        // Error code 0 is reported on every return.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        
        return outputData;
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
    
    
}
