/*
 * Explorer bean whose only change from its base is filtering error 0xAD29, the code named as
 * policy not existing.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol_u2kv1r2c00;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEQueryLDPRoutePolicy extends TENEExplorerBean {
    private static final int POLICY_DOESNOT_EXIST = 0xAD29;

    public TEQueryLDPRoutePolicy() {
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorList = new ArrayList();

        errorList.add(POLICY_DOESNOT_EXIST);
        return errorList;
    }

}
