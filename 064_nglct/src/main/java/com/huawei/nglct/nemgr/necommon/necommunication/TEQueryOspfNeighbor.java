package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * OSPF neighbour query that keeps the base processing but suppresses one NE error code.
 */
public class TEQueryOspfNeighbor extends TENEExplorerBean {
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData,String user,String ipAddress) {
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData,user,ipAddress);
    }
    
    
    /**
     * The subclass needs to implement this method to determine which error messages need to be filtered
     * @return Returns the set of errors that need to be filtered
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // A reply carrying this code is not reported as an error.
        ArrayList<Integer> errcodeList = new ArrayList<Integer>();
        //Ignore 0x98D9 error
        errcodeList.add(39129);
        return errcodeList; 
    }
    
}
