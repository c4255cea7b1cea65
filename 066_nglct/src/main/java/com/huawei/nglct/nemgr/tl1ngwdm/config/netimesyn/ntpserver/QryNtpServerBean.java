/*
 * Sets the NTP server query's result params from the reply's part map, keyed by upper-case part
 * name. stdntpflag is always set to "IP". serverip and trustkey copy the SERVERIP and TRUSTKEY
 * parts, and every other param is handled by the parent's conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.netimesyn.ntpserver;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class QryNtpServerBean extends TETL1NEExplorerBean {
    protected Param convertParamValue(Param oldParam, HashMap partmap){
        if(oldParam.getName().equalsIgnoreCase("stdntpflag")){
            oldParam.setValue("IP");
            return oldParam;
        }
        if(oldParam.getName().equalsIgnoreCase("serverip")){            
            Part part = (Part)partmap.get("SERVERIP");
            // A missing part or a null part value gives an empty string, so the param never ends
            // up holding null from this branch.
            if(part != null && part.getValue()!=null){
                oldParam.setValue(part.getValue());
            }else{
                oldParam.setValue("");
            }
            return oldParam;
        }
        if(oldParam.getName().equalsIgnoreCase("trustkey")){                        
            Part part = (Part)partmap.get("TRUSTKEY");
            if(part != null && part.getValue()!=null){
                oldParam.setValue(part.getValue());
            }else{
                oldParam.setValue("");
            }
            return oldParam;
        }
        return super.convertParamValue(oldParam, partmap);
    }
}
