/*
 * Turns each scan state event notice into a TEScanStateData for its NE and stores it in the
 * TEScanStateEventMgr cache. There, an entry with the same NE, slot, port and path has its state
 * updated. Any part missing from the notice leaves its field at 0.
 */
package com.huawei.nglct.nemgr.ngwdm.tdc;

import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

/** 
 *  
 * This class TEStateReportHandler. <br> 
 *  
 */
public class TEStateReportHandler  implements NoticeHandler
{ 
    /** 
     * The handleNotice. <br> 
     * 
     * @param cmdKey  cmdKey
     * @param neID  neID
     * @param oper oper  
     */
    @Override
    public void handleNotice(int cmdKey, int neID, Operation oper)
    {
        Output outPut = oper.getOutput(0);

        TEScanStateData data = new TEScanStateData();
        data.setNeid(neID);
        if (outPut.getPart("slotid") != null)
        {
            data.setSlotid(Integer.parseInt(outPut.getPart("slotid").getValue()));
        }
        if (outPut.getPart("port") != null)
        {
            data.setPortid(Integer.parseInt(outPut.getPart("port").getValue()));
        }
        if (outPut.getPart("path") != null)
        {
            data.setPathid(Integer.parseInt(outPut.getPart("path").getValue()));
        }
        if (outPut.getPart("state") != null)
        {
            data.setState(Integer.parseInt(outPut.getPart("state").getValue()));
        }
        // A notice whose slot and port are both 0 or absent is not stored; for example, slot 0
        // with port 2 is still kept.
        if (0 != data.getPortid() || 0 != data.getSlotid())
        {

            TEScanStateEventMgr.getInstance().addScanStateElemet(data);
        }
    }
}
