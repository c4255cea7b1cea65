/*
 * Refreshes the stored ARP records of an NE from a query result. The process step first clears
 * every stored ARP entry for the NE. It then walks the output rows and stores each static entry,
 * turning its numeric IP into text and keeping its MAC as returned. Rows of other ARP types are
 * skipped.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.arp;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.arp.TEArpMOPO;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

public class TEQueryArpBeanPlugin implements TEWNEMgrBusinessInterface
{

    //0: static arp
    public static int ARP_TYPE_STATIC = 0;
    
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        
        // Without output rows the method returns before clearing, so the stored entries stay as
        // they were.
        if (null == outputData || null == outputData.getBussinessParams() || null == outputData.getBussinessParams().getRowParams())
        {
            return;
        }
        
        //删除已经存在的ARP信息
        TEArpDBMgr.delAllArpsFromDB(neID, errRet);
        
        // Old entries were cleared just before this, so the stored set matches this result only.
        // Rows that lack "arpip" are ignored.
        RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
        for (RowParams rowParam : rowParams)
        {
            Param param = rowParam.getParam("arpip");
            if (null != param)
            {
                // The type and IP are parsed as numbers. A non-numeric value throws
                // NumberFormatException and stops the refresh after the delete has already run.
                int arptype = Integer.parseInt(rowParam.getParam("arptype").getValue());
                if (ARP_TYPE_STATIC == arptype)
                {
                    long ip = Long.parseLong(rowParam.getParam("arpip").getValue());
                    // The IP arrives as a long and is turned into text by IPAddressUtil before it
                    // is stored.
                    String arpIP = IPAddressUtil.convertIPLongToStr(ip);
                    String arpMAC = rowParam.getParam("arpmac").getValue();
                    
                    TEArpMOPO arpMO = new TEArpMOPO();
                    arpMO.setArpIP(arpIP);
                    arpMO.setArpMAC(arpMAC);
                    TEArpDBMgr.createArpToDB(neID, arpMO, errRet);
                }
            }
        }

        
    }

}
