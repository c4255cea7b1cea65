/*
 * Keeps the inherited bean behaviour and only replaces the filtered error codes with 38662 and
 * 38900. The capacity beans name these codes as an empty query result and no usable VLAN.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r8c01;

import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrSuperBean;

import java.util.ArrayList;

/**
 * TEQueryMacDidable<br>
 */
public class TEQueryMacDidable extends TEVBMgrSuperBean {

    /**
     * 构造函数
     */
    public TEQueryMacDidable() {

    }

    @Override
    public ArrayList getFilterErrorCodeList() {

        ArrayList errcodeList = new ArrayList();

        errcodeList.add(new Integer(38662));
        errcodeList.add(new Integer(38900));

        return errcodeList;
    }
}
