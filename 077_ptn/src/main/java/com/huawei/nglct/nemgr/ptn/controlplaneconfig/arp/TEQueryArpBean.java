/*
 * Query bean that leaves the base flow unchanged except for supplying 42502 as the error code to
 * filter.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.arp;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 *
 * 筛选返回码为42502的错误.
 *
 */
public class TEQueryArpBean extends TENEExplorerBean {

    /**
     * getFilterErrorCodeList.<br>
     *
     * @return ArrayList
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getFilterErrorCodeList()
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorList = new ArrayList();
        // A fresh list is built on each call, holding the single boxed code.
        errorList.add(new Integer(42502));
        return errorList;
    }
}
