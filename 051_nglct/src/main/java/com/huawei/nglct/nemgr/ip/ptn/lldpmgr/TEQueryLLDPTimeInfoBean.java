/*
 * Queries LLDP time settings through the inherited explorer flow, overriding only the error-code
 * list, which holds the single code 37126.
 */
package com.huawei.nglct.nemgr.ip.ptn.lldpmgr;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEQueryLLDPTimeInfoBean extends TENEExplorerBean {

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> errorList = new ArrayList<Integer>();
        errorList.add(37126);        
        return errorList;
    }

}
