/*
 * Handles PTP-related NE notices for NEs that pass the 1800 check or the ngwdm check. It first
 * asks TEHandleSbiInfo to set up an SBI connection to the NE. For four specific command keys, and
 * only while the system is in integrated status, it then builds a clock device change message with
 * mask 396 and sends it through TEPTPClockNoticeMgr. TEPTPClockSrcChgEventOnI registers one shared
 * instance of this handler as the listener for four operations.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.message;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPSpecialFor1800;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPSpecialForNgwdm;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import org.slf4j.Logger;

public class TEPTPClockSrcChgEventHandlerOnI implements NoticeHandler
{
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    @Override
    public void handleNotice(int cmdKey, int neID, Operation oper)
    {
        String tip = String.format(
        "handle notice begin. cmdKey:%d, neID:%d", cmdKey, neID);
        e2eLogger.info(tip);

        // 1. 非1800网元和Nwdm网元则不进行处理
        if(!TEPTPSpecialFor1800.isOSN1800(neID)
                && !TEPTPSpecialForNgwdm.isNgwdmDevice(neID))
        {
            e2eLogger.info("not 1800 or ngwdm device. neID->"+neID);
            return;
        }
        
        // 2. 创建sbi连接
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(
                neID);
        // A nonzero return code only produces a log line; the notice is still processed below.
        if (0 != retCode)
        {
            e2eLogger.info("connect ne for sbi fail! neID->"+neID);
        }
        
        // 3.处理通知
        if (cmdKey == 16591
                || cmdKey == 16572
                || cmdKey == 16615
                || cmdKey == 18529)
        {
            eventinterpretEvent(cmdKey, neID, oper);
        }

        // Reached for every notice that passed the device check, whether or not its cmdKey matched
        // one of the four keys.
        e2eLogger.info("handle notice end");
    }
    
    private void eventinterpretEvent(int cmdKey, int neID, Operation oper)
    {
        boolean isintegrated =
                TESysManagerBean.getInstance().isIntegratedStatus();
        // Outside integrated status the notice is ignored without building a message.
        if (!isintegrated)
        {
            return;
        }
        // Exceptions from building or sending are logged here and do not propagate back through
        // handleNotice.
        try
        {
            // 发送时钟设备修改通知
            TEPTPClockMessage message = null;
            // A null result, e.g. when the NE has no clock devices, still goes to
            // sendClockDevChangeNtf, which logs and drops it.
            message = TEPTPClockNoticeMgr.buildDevChangeMessage(neID, 396);
            TEPTPClockNoticeMgr.sendClockDevChangeNtf(message);
        }
        catch (Exception e)
        {
            e2eLogger.error("send clocksource change exception!", e);
        }
    }
}
