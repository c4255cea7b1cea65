/*
 * Keeps the BaseMO passed to its constructor; calling queryAOBuffer has no effect.
 */
package com.huawei.trans.datamgr.handler.qx;

import com.huawei.core.basemo.model.BaseMO;

public class TEQueryAOBufferQx5Impl {

    private BaseMO tene;

    public TEQueryAOBufferQx5Impl(BaseMO _tene) {
        tene = _tene;
    }

    public void queryAOBuffer() {
    }
}
