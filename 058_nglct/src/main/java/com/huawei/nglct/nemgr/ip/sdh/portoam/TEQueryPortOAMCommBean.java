/*
 * Expands a port OAM query for one slot into one request row per Ethernet MAC port whose board
 * supports MAC/PHY loopback, then passes the rewritten input to the inherited processing. The
 * first input row is a template. It is cloned and removed, and then its port value is set and
 * cloned again for each qualifying port. It also adds four codes to the inherited filter error
 * code list.
 */
package com.huawei.nglct.nemgr.ip.sdh.portoam;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.util.ArrayList;

public class TEQueryPortOAMCommBean extends TECommonWriteLogBean{
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user,
            String ipAddress) {
        BussinessParams bussinessParams = inputData.getBussinessParams();
        
        RowParams in = bussinessParams.getRowParams(0);
        // The copy is taken before the original row is dropped from the list, so the template
        // stays usable as the base for the per-port rows.
        RowParams rowParams = (RowParams) in.clone();
        bussinessParams.removeRowParams(0);
        // Integer.valueOf throws NumberFormatException if slotid is not a decimal integer.
        int slotId = Integer.valueOf(rowParams.getParam("slotid").getValue());
        
        // 通过单板号获取单板类型,单板id应该是从界面带过来的
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        int boardType = cfgMgr.getBoardType(neid, slotId);
        
        // 通过单板类型找到端口类型
        ArrayList portList = cfgMgr.getETHMACPort(neid, boardType);
        
        int port = 0;
        int portCount = portList.size();
        // Example: ports [1, 2, 3] where only 1 and 3 support the attribute add two rows, with
        // port "1" and port "3". If no port qualifies, no rows are added for the slot.
        for (int i = 0; i < portCount; i++) {
            // List elements are cast to Integer, so any other element type throws
            // ClassCastException.
            port = (Integer) portList.get(i);
            
            // 获取功能集中是否支持以太网MAC PHY环回
            if (!TEGenCfgDataMgr.getInstance().isSupportAttr(neid,
                    boardType,
                    port,
                    "ATTR_ETHOVERSDH_MAC_PHY_LOOPBACK")) {
                continue;
            }

            rowParams.getParam("port").setValue(String.valueOf(portList.get(i)));
            // A clone is added because the template is reused. Adding the template itself would
            // leave every added row sharing the last port value set.
            bussinessParams.addRowParams((RowParams) rowParams.clone());
            
        }
        
        // The superclass gets the same inputData object, now holding the per-port rows in place of
        // the original first row.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // The four codes are appended to the list the superclass returns, and that same list
        // object is returned.
        ArrayList errCodeList = super.getFilterErrorCodeList();
        errCodeList.add(Integer.valueOf(38671));
        errCodeList.add(Integer.valueOf(42739));
        errCodeList.add(Integer.valueOf(41574));
        errCodeList.add(Integer.valueOf(38754));
        return errCodeList;
    }

    
}
