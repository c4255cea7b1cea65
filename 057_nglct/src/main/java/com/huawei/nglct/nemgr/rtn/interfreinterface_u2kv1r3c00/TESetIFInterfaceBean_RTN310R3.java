/*
 * Keeps every inherited behaviour and overrides only the filter error code list, returning a new
 * list of 41684 and 37898 on each call.
 */
package com.huawei.nglct.nemgr.rtn.interfreinterface_u2kv1r3c00;

import java.util.ArrayList;

public class TESetIFInterfaceBean_RTN310R3 extends TESetIFInterfaceBean {

    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList list = new ArrayList();
        list.add(Integer.valueOf(41684));
        list.add(Integer.valueOf(37898));
        return list;
    }
}
