/*
 * Reacts to an inner add-circuit-pack event by announcing a new clock device. It acts only when
 * the NE passes TEPTPSpecialFor1800.isOSN1800, the added pack is a clock board and the NE now has
 * exactly one clock board. It then sends a clock device add notification followed by a clock
 * device change notification, both built and sent through TEPTPClockNoticeMgr.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.message;

import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPSpecialFor1800;
import com.huawei.nglct.po.embeddednemgrmo.TECircuitPackMOPO;
import com.huawei.nglct.util.innerevent.addcpevent.TEInnerAddCPEventMsg;
import com.huawei.nglct.util.innerevent.addcpevent.TEInnerAddCPObserver;

public class TEPTPClockAddCPObserver implements TEInnerAddCPObserver
{
    @Override
    public void handleAddCPEvent(TEInnerAddCPEventMsg eventMsg)
    {
        int neID = eventMsg.getNeID();
        TECircuitPackMOPO cpMO =
            eventMsg.getCpMO();
        
        boolean isOSN1800 = TEPTPSpecialFor1800.isOSN1800(neID);
        // cpMO is null-checked before getTypeID is called on it, so the order of these conditions
        // matters; any failing condition ends handling with nothing sent.
        if(!isOSN1800 ||
            null == cpMO ||
            !TEPTPSpecialFor1800.isClockBoard(cpMO.getTypeID()) ||
            !TEPTPSpecialFor1800.hasOnlyOneClockBoard(neID))
        {
            return;
        }
        
        // 发送时钟设备添加通知
        TEPTPClockMessage message = null;
        // Mask 0 and upload flag 1 go to buildDevAddMessage; a null result (unsupported NE or no
        // devices found) skips the add send.
        message = TEPTPClockNoticeMgr.buildDevAddMessage(neID, 0, 1);
        if(null != message)
        {
            TEPTPClockNoticeMgr.sendClockDevAddNtf(message);
        }
        
        // 发送时钟设备修改通知
        message = TEPTPClockNoticeMgr.buildDevChangeMessage(neID, 2047);
        // The change message, built with mask 2047, is built and sent independently of whether the
        // add message was sent.
        if(null != message)
        {
            TEPTPClockNoticeMgr.sendClockDevChangeNtf(message);
        }
    }
}
