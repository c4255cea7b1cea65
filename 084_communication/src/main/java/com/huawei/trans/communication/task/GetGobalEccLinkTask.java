/*
 * Query task pairing AsnGetGobalEccLinkReq with AsnGetGobalEccLinkRsp on AbstractQTask; its
 * executeTask writes nothing into the response.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.dcn.ecclink.AsnGetGobalEccLinkReq;
import com.huawei.trans.asn.dcn.ecclink.AsnGetGobalEccLinkRsp;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

public class GetGobalEccLinkTask extends AbstractQTask<AsnGetGobalEccLinkReq, AsnGetGobalEccLinkRsp> {

    @Override
    protected void executeTask(AsnGetGobalEccLinkReq asnReq, AsnGetGobalEccLinkRsp asnRsp, Task iTask) {
    }

}
