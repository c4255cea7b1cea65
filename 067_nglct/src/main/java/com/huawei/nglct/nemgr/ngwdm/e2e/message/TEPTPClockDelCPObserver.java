/*
 * Reacts to an inner delete-circuit-pack event by removing the NE's clock device once no clock
 * board remains. It acts only when the NE passes TEPTPSpecialFor1800.isOSN1800 and has no clock
 * board left. It then reads the clock device record from the database, deletes that record, and
 * sends a clock device delete notification.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.message;

import com.huawei.nglct.nemgr.ngwdm.e2e.db.TEPTPClockDBMgr;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPSpecialFor1800;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEPTPClockPropertyMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.innerevent.delcpevent.TEInnerDelCPEventMsg;
import com.huawei.nglct.util.innerevent.delcpevent.TEInnerDelCPObserver;

public class TEPTPClockDelCPObserver implements TEInnerDelCPObserver
{
    @Override
    public void handleDelCPEvent(TEInnerDelCPEventMsg eventMsg)
    {
        int neID = eventMsg.getNeID();
        if(!TEPTPSpecialFor1800.isOSN1800(neID) ||
            !TEPTPSpecialFor1800.hasNoneClockBoard(neID))
        {
            return;
        }
        
        // One errRet object is shared by the database read and the database delete below.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEPTPClockPropertyMOPO moDevice =
            TEPTPClockDBMgr.getClockDeviceFromDB(neID, errRet);
        // No stored clock device means there is nothing to delete, so no delete notification is
        // sent either.
        if(null == moDevice)
        {
            return;
        }
        
        // 网元下无时钟板时，删除时钟设备
        TEPTPClockDBMgr.delClockDeviceToDB(neID, moDevice, errRet);
        
        // 发送时钟设备删除通知
        TEPTPClockMessage message =
            TEPTPClockNoticeMgr.buildDevDelMessage(neID);
        if(null != message)
        {
            TEPTPClockNoticeMgr.sendClockDevDelNtf(message);
        }
    }
}
