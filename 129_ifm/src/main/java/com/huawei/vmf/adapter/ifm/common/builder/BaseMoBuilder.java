package com.huawei.vmf.adapter.ifm.common.builder;

import com.huawei.vmf.adapter.fservice.model.VmfMO;

/**
 * Base of the fluent MO builders: the subclasses' setters write onto the wrapped mo, which
 * getInstance gives back.
 */
public class BaseMoBuilder<T extends VmfMO> {
    /**
     * Final, so every setter writes to the one mo that getInstance returns.
     */
    protected final T mo;

    public BaseMoBuilder(T mo) {
        this.mo = mo;
    }

    public T getInstance() {
        return mo;
    }
}
