/*
 * Fills the TL1 command parts for adding an NTP server from the first input row. AID is blanked,
 * SERVERIP comes from the ipaddress param, and TRUSTKEY comes from the key param. A missing param
 * returns false, and parts with any other name keep their value and return true.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.netimesyn.ntpserver;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class AddNtpServerBean extends TETL1NEExplorerBean {
    protected boolean convertPartValue(Part part,RowParams rowparams){
        if(part.getName().equalsIgnoreCase("AID")){   
            part.setValue("");  
        }else if(part.getName().equalsIgnoreCase("SERVERIP")){
            Param temp = rowparams.getParam("ipaddress");
            if(temp == null){
                return false;
            }
            part.setValue(temp.getValue());
            
        }else if(part.getName().equalsIgnoreCase("TRUSTKEY")){
            Param temp = rowparams.getParam("key");
            if(temp == null){
                return false;
            }
            part.setValue(temp.getValue());
        }
        return true;        
    }
}
