/*
 * Fills the TL1 command parts for deleting an NTP server. AID is blanked and SERVERIP is taken
 * from the ipaddress param. A missing ipaddress returns false, while any other part is left
 * unchanged and returns true.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.netimesyn.ntpserver;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class DelNtpServerBean extends TETL1NEExplorerBean{
    protected boolean convertPartValue(Part part,RowParams rowparams){
        if(part.getName().equalsIgnoreCase("AID")){
            part.setValue("");
        }
        else if(part.getName().equalsIgnoreCase("SERVERIP")){
            Param temp = rowparams.getParam("ipaddress");
            if(temp == null){
                return false;
            }
            part.setValue(temp.getValue());
        }
        return true;        
    }
}
