/*
 * Abstract chain link that holds a reference to the next link and declares a failure hook; Lombok
 * generates the accessors.
 */
package com.huawei.bsp.commonlib.resp.chain;

import lombok.Data;

@Data
public abstract class ExecuteChain {
    private ExecuteChain nextExecuteChain;

    public abstract void executeWhenFail();
}
