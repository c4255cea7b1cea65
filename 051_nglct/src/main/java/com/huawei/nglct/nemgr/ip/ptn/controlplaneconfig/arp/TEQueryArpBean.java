/*
 * Supplies the ARP query with a filter list that holds the single error code 42502, for the
 * inherited explorer handling to use.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.arp;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEQueryArpBean extends TENEExplorerBean
{

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorList = new ArrayList();
        errorList.add(Integer.valueOf(42502));
        return errorList;
    }
    
}
