package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.vmf.adapter.framework.transaction.Context;

/**
 * Callers depend on the order of the steps, because each step changes the records the next one
 * reads.
 */
public interface IChangeRecordPreProcess {

    /**
     * preprocess change record: <br>
     * 1) process delete record<br>
     * 2) process modify record<br>
     * 3) process create record
     * @param context the transaction context holding the change records
     */
    public void preProcessChangeRecorde(Context context);

}
