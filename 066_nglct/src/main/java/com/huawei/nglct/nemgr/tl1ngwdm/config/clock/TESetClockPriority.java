/*
 * Sets the clock priority list of one slot through TL1. The slot is read from the first input row
 * and turned into a "SLOT-" shelf-slot AID. Each row's clockid is sent unchanged as the SYNCAID
 * part.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.clock;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TESetClockPriority extends TETL1NEExplorerBean {

    /**
     * Filled by performBussinessProcess before the base processing runs, because convertPartValue
     * reads it for every AID part.
     */
    protected int slotid;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // Only the first row's slotid is read, so all rows are sent for that one slot.
        slotid=Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        return super.performBussinessProcess(neid,subFunc,inputData, memeryData,user,
                ipAddress);        
    }
    /**
     * 主要转化AID
     */
    @Override
    protected boolean convertPartValue(Part part,RowParams rowparams)
    {
        if (part.getName().equalsIgnoreCase("AID")) {
            // 要加上slot的前缀
            String slelfandslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotid);
            StringBuffer frombuf = new StringBuffer();
            frombuf.append("SLOT-");
            frombuf.append(slelfandslot);
            part.setValue(frombuf.toString());
            return true;
        }
        else if (part.getName().equalsIgnoreCase("SYNCAID")) {
            // 同步源
            String tempclockid = rowparams.getParam("clockid").getValue();
            // The clockid value is passed through as the sync source AID without conversion.
            part.setValue(tempclockid);
            return true;
        }
        boolean flag=super.convertPartValue(part,rowparams);
        return flag;
    }

}
