/*
 * Looks up the board type and board name for the requested NE and slot, then returns both with a
 * success result.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.asn.necomm.nm.wdm.commonfunc.AsnGetBoardTypeReq;
import com.huawei.trans.asn.necomm.nm.wdm.commonfunc.AsnGetBoardTypeRsp;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;

public class GetBoardTypeTask extends AbstractQTask<AsnGetBoardTypeReq , AsnGetBoardTypeRsp>
{
    @Override
    protected void executeTask(AsnGetBoardTypeReq req, AsnGetBoardTypeRsp rsp,Task task)
    {
        int devID = req.neID.intValue();
        int slotID = req.slotID.intValue();
        
        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(devID, slotID);
        String bdName = TEConfigurationDataMgr.getInstance().getBoardName(devID, slotID);
        
        rsp.cpType=BigInteger.valueOf(cpType);
        rsp.shelfCPName = AsnUtil.getBytes(bdName);
        // Success and code 0 are set without checking what either lookup returned.
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0);
    }
}
