/*
 * Returns a new list holding 38662 and 38900 each time getFilterErrorCodeList is called;
 * everything else is inherited from TENEExplorerBean.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEQueryMacDidable extends TENEExplorerBean {

    public ArrayList getFilterErrorCodeList(){
        
        ArrayList errcodeList = new ArrayList();
        errcodeList.add( new Integer(38662));
        errcodeList.add( new Integer(38900));
        
        return errcodeList;
    }

}
