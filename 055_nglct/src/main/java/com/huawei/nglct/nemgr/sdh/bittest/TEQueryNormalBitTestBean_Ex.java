/*
 * Maps a port's interface level to a bit-test level string, using slot and port taken from the
 * first input row.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

public class TEQueryNormalBitTestBean_Ex extends TEQueryNormalBitTestBean {
    
    public String getLevel(int neid, Datainterface inputData) {
        int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        int portid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("portid").getValue());
        
        TEConfigurationDataMgr instace = TEConfigurationDataMgr.getInstance();
        int boardtype = instace.getBoardType(neid, slotid);           
        int interfaceLevel = instace.getPortIterfaceLevel(neid, boardtype, portid);
        // Unlike the parent's four-argument getLevel, there is no ATM check: 0x1003 gives "2",
        // 0x1001 gives "3", and every other level gives "1".
        switch (interfaceLevel) {
            case 0X1003:
                return "2";
            case 0x1001:
                return "3";
            default:
                return "1";
        }
    }
}
