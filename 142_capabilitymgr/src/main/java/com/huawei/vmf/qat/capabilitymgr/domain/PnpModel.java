/*
 * Pairs a PnpForm with an existence flag. The one-argument constructor leaves the flag true, and
 * the two-argument constructor sets it from its argument.
 */
package com.huawei.vmf.qat.capabilitymgr.domain;

import com.huawei.vmf.common.pnp.domain.PnpForm;

public class PnpModel {
    private boolean isExist = true;

    private PnpForm pnpForm;

    public PnpModel(PnpForm pnpForm) {
        super();
        this.pnpForm = pnpForm;
    }

    public boolean isExist() {
        return isExist;
    }

    public PnpModel(boolean isExist, PnpForm pnpForm) {
        super();
        this.isExist = isExist;
        this.pnpForm = pnpForm;
    }

    public PnpForm getPnpForm() {
        return pnpForm;
    }
}
