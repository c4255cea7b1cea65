/*
 * A managed object with no fields of its own, whose save returns success without writing anything.
 */
package com.huawei.trans.basemoadapter.mo;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.util.errorcode.Result;

public class TETmpBD1p1 extends BaseMO {
    private static final long serialVersionUID = 8060645696128375804L;

    public Result<?> save() {
        return Result.SUCESS();
    }
}
