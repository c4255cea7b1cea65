package com.huawei.nglct.nemgr.ngwdm.dbps;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * Query bean that keeps "no configuration" results out of the log.
 */
public class TEQueryDBPSAssoVlanBean extends TENEExplorerBean
{
    /**
     * non configuration error code
     */
    private static final int NON_CONFIGURATION = 42849;

    /**
     * non configuration vlan error code for 1800 
     */
    private static final int NON_CONFIGURATION_1800 = 42853;
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // the error code need not write log
        ArrayList errList = new ArrayList();
        // Both codes mean nothing is configured, on general and on 1800 devices, so they are not
        // logged as failures.
        errList.add(new Integer(NON_CONFIGURATION));
        errList.add(new Integer(NON_CONFIGURATION_1800));
        return errList; 
    }
}
