package com.huawei.nglct.nemgr.marine.orderwire_u2kv1r7c00;

import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 * Queries auxiliary service information.
 */

public class TEAuxiliaryQueryBean extends TENEExplorerBean {

    /**
     * Operation logs are written only when the isWriteLog parameter is absent or cannot be read.
     */

    @Override
    public boolean isNeedOperationlog() {
        try {
            // Any exception while reading the first row, for example because no row exists, falls
            // through to the catch and still logs.
            if (null == inputData.getBussinessParams().getRowParams(0).getParam("isWriteLog")) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // Reading failed, so logging is kept as the default.
            return true;

        }
    }
}
