/*
 * Lists the logical boards of one NE for the configuration wizard. The board service's LogicBoard
 * records become slot and board-type pairs in the response, the type looked up by board name. The
 * response result is set from the query's error code, or from the exception's code when the query
 * throws.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCircuitPackSlotType;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNeLogicCPsForCfgWizardReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnQueryNeLogicCPsForCfgWizardRsp;
import com.huawei.trans.cpportmgr.model.TEBoardDescriptionStaticDataMgr;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicBoard;

import java.math.BigInteger;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryLogicCPsForCfgWizardTask extends
        AbstractQTask<AsnQueryNeLogicCPsForCfgWizardReq, AsnQueryNeLogicCPsForCfgWizardRsp>
{
    
    /**
     * 日志打印对象.
     */
    private static final Logger LOG = LoggerFactory
            .getLogger(QueryLogicCPsForCfgWizardTask.class);
    
    /**
     * Boards are added only when the query succeeds with a non-null collection; the response code
     * is still taken from result.getErrcode() on every path that does not throw.
     */
    @Override
    protected void executeTask(AsnQueryNeLogicCPsForCfgWizardReq req,
            AsnQueryNeLogicCPsForCfgWizardRsp rsp, Task task)
    {
        int devID = req.neID.intValue();
        Result<Collection<LogicBoard>> result = null;
        try
        {
            result = TEServiceCenter.getCPService().queryLogicBoard(devID);
        }
        catch (VMFException e)
        {
            LOG.error("Fail to query LogicBoard", e);
            initRsp(rsp, e.getErrorCode());
            return;
        }
        if (result.isSucess())
        {
            if (null != result.getResultObj())
            {
                AsnCircuitPackSlotType asnCP = null;
                for (LogicBoard mo : result.getResultObj())
                {
                    asnCP = new AsnCircuitPackSlotType();
                    asnCP.slotID = mo.getSlotID();
                    asnCP.circuitPackType = getCPTypeByVenderType(mo
                            .getVendorType());
                    rsp.circuitPackSlotTypeList.add(asnCP);
                }
            }
        }
        initRsp(rsp, result.getErrcode());
    }
    
    /**
     * Returns 0 for a null vendor type or "UNKNOW" in any letter case; a name starting with "TN"
     * is looked up without that prefix, so "TNxyz" is looked up as "xyz", and any other name
     * passes null to getCPTypeByName.
     */
    private int getCPTypeByVenderType(String venderType)
    {
        int cptype = 0;
        if (null != venderType && !"UNKNOW".equalsIgnoreCase(venderType))
        {
            String cpnameStr = null;
            if (venderType.startsWith("TN"))
            {
                cpnameStr = venderType.substring(2);
            }
            cptype = TEBoardDescriptionStaticDataMgr.getInstance()
                    .getCPTypeByName(cpnameStr);
        }
        return cptype;
    }
    
    /**
     * isSuccess is true exactly when the code is 0, and the code is copied to retCode either way.
     */
    private void initRsp(AsnQueryNeLogicCPsForCfgWizardRsp rsp, int errorCode)
    {
        rsp.result.isSuccess = (errorCode == 0);
        rsp.result.retCode = BigInteger.valueOf(errorCode);
    }
    
}
