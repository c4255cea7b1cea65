/*
 * Explorer bean whose only change from its base is reporting 38662 as its single filter error
 * code.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol_u2kv1r2c00;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEQueryLDPLabelPolicy extends TENEExplorerBean {
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorList = new ArrayList();

        errorList.add(38662);
        return errorList;
    }
}
