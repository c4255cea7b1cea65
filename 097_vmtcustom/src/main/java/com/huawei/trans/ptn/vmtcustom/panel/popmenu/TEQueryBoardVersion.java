package com.huawei.trans.ptn.vmtcustom.panel.popmenu;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.ptn.vmtcustom.inf.TEQueryBoardVersionInf;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Looks up a board's software version by device IP and slot. The device ID comes from
 * IDeviceService, then TECommonUtils loads the board for that device and slot. A found board gives
 * OPER_OK with its software version as the return object. A missing board or a VMFException gives
 * OPER_NOK with no return object, and the exception's error code is logged along with the IP and
 * slot.
 */
public class TEQueryBoardVersion implements TEQueryBoardVersionInf
{
    /**
     * 打印日志
     */
    protected Logger logger = LoggerFactory.getLogger(TEQueryBoardVersion.class);
    
    /**
     * iDeviceService
     */
    private IDeviceService iDeviceService;
    
    @Override
    public OperResult<String, String> getBoardVersionByDevIDAndSlotID(String devIp, int slotID)
    {
        OperResult<String, String> result = new OperResult<>();
        // 根据devID,SlotID, 获取板卡软件版本
        String boardVersion = null;
        try
        {
            // The service is fetched on every call and kept in the field; nothing else reads it.
            iDeviceService = (IDeviceService)TEServiceManager.getInstance().getService(IDeviceService.class);
            int deviceID = iDeviceService.getDevIDByIP(devIp);
            Board queryResult = TECommonUtils.getBoardByDevIDAndSlotID(deviceID, slotID);
            // 灰板进行错误提示
            if (null == queryResult)
            { // board==null
                result.setResultType(OperResultType.OPER_NOK);
            }
            else
            { // board!=null
                boardVersion = queryResult.getSoftwareVersion();
                result.setResultType(OperResultType.OPER_OK);
                // The version may itself be null; the result is still OPER_OK as long as the board
                // exists.
                result.setReturnObj(boardVersion);
            }
            
        }
        catch (VMFException e)
        {
            logger.error("get Board mo failed! Exception Occurs! devIp is :" + devIp + ";slot id is:" + slotID + "errorCode is:" + e.getErrorCode());
            result.setResultType(OperResultType.OPER_NOK);
        }
        return result;
    }
    
}
