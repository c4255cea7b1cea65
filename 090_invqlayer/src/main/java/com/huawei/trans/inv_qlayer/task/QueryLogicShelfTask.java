/*
 * Lists the logical subracks of one NE: each LogicChassis from the subrack service becomes an
 * AsnSubrackInfo with its ID, type, memo as name and one XC limit entry, and the response result
 * reflects the query outcome or the thrown exception's error code.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackInfo;
import com.huawei.trans.asn.topo.chassisview.AsnQueryLogicSubrackReq;
import com.huawei.trans.asn.topo.chassisview.AsnQueryLogicSubrackRsp;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicChassis;

import java.math.BigInteger;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryLogicShelfTask extends
        AbstractQTask<AsnQueryLogicSubrackReq, AsnQueryLogicSubrackRsp>
{
    
    /**
     * 日志打印对象.
     */
    private static final Logger LOG = LoggerFactory
            .getLogger(QueryLogicShelfTask.class);
    
    @Override
    protected void executeTask(AsnQueryLogicSubrackReq req,
            AsnQueryLogicSubrackRsp rsp, Task task)
    {
        int devID = req.neID.intValue();
        Result<Collection<LogicChassis>> result = null;
        try
        {
            result = TEServiceCenter.getSubrackService().queryLogicShelf(devID);
        }
        catch (VMFException e)
        {
            LOG.error("Fail to query Chassis", e);
            initRsp(rsp, e.getErrorCode());
            return;
        }
        if (result.isSucess())
        {
            if (null != result.getResultObj())
            {
                AsnSubrackInfo subrackInfo = null;
                for (LogicChassis mo : result.getResultObj())
                {
                    subrackInfo = new AsnSubrackInfo();
                    subrackInfo.subrackID = mo.getChassisID();
                    subrackInfo.subrackType = mo.getChassisType();
                    // The memo string is stored as bytes through AsnUtil.getBytes.
                    subrackInfo.subrackName = AsnUtil.getBytes(mo.getMemo());
                    // Passes the chassis type in the limitType position, 1 as the type value and 0
                    // as the count, in the argument order of SubrackUtil.addXcLimit (list,
                    // limitType, type value, count).
                    SubrackUtil.addXcLimit(subrackInfo.subrackXClimitInfoList, mo.getChassisType().intValue(), 1, 0);
                    rsp.logicSubrackInfoList.add(subrackInfo);
                }
            }
        }
        
        // A successful query reports code 0 whatever result.getErrcode() holds; only a failed one
        // passes its own code to initRsp.
        if (result.isSucess())
        {
            initRsp(rsp, 0);
        }
        else
        {
            initRsp(rsp, result.getErrcode());
        }
    }
    
    private void initRsp(AsnQueryLogicSubrackRsp rsp, int errorCode) {
        rsp.result.isSuccess = (errorCode == 0);
        rsp.result.retCode = BigInteger.valueOf(errorCode);
    }
}
