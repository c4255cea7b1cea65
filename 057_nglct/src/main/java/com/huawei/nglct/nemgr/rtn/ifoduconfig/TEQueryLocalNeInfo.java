/*
 * Answers a query about the NE with the given neid from the local NE list, without sending any
 * operation. performBussinessProcess looks the NE up in TENEListMgr and returns one row holding
 * its neid, name, real NE id and IP, together with the message for code 0. If no NE is found, it
 * returns only an error message. isNeedOperationlog reports that no operation log is needed for
 * this query.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * 查询本地网元信息
 * 
 */
public class TEQueryLocalNeInfo extends TENEExplorerBean {

    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
    	
        // Stores neid in the inherited field and replaces outputData with a fresh result on every
        // call, so nothing from an earlier query is kept.
        this.neid = neid;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        
        // When the NE is unknown, the business params stay empty with zero rows, and only the
        // error message is set.
        if (currentNE == null) {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090596385));
        } else {
        	
            RowParams rowParam = new RowParams();
            
            rowParam.addParam(new Param("neid", String.valueOf(neid)));
            rowParam.addParam(new Param("nename", (currentNE.getNEName())));
            rowParam.addParam(new Param("realneid", String.valueOf(
            			currentNE.getRealNEID())));
            rowParam.addParam(new Param("neip", (currentNE.getNeIp())));
            
            // Exactly one row is added, built from values read from the NE list.
            outputData.getBussinessParams().addRowParams(rowParam);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        
        return outputData;
    }

    
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    

}
