/*
 * Contract for a task that fills an ASN response from its request.
 */
package com.huawei.vmf.adapter.framework.task;

import net.quarania.fstru.FStruct;

public interface QTask<ASNReq extends FStruct, ASNRsp extends FStruct> {
    void task(ASNReq request, ASNRsp response);
}
