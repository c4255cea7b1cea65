/*
 * Builds the operation-log text for setting an F1 data routeway from a language-specific
 * f1datarouteway resource file. An ingressportid of "0" yields a delete message with only the
 * routeway id. Any other value yields a configure message that also lists the first and second
 * data routeways.
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire_v1r2c01;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEF1RoutwaySetBean extends  TENEExplorerBean
{
    /**
     * The language part is read once, when the class is initialised.
     */
    static String   filePath   = "ngwdm" + File.separator + "res"
    + File.separator + "orderwire_v1r2c01" + File.separator
    + "f1datarouteway_"+ TESysManagerBean.getInstance().getlanguage()
    + ".ini";
    /* 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
     */

    @Override
    public String getDetailStr(RowParams rowparams)
    {
       
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer sb = new StringBuffer();
        
        // Compared as the exact string "0", so a value such as "00" takes the configure branch.
        if(rowparams.getParam("ingressportid").getValue().equals("0"))
        {
        sb.append(res.getString("deleteF1")).append(" ");
        sb.append(res.getString("routwayid")).append(":")
                .append(rowparams.getParam("routwayid").getValue())
               ;
        }
        else
        {
            sb.append(res.getString("configF1")).append(" ");
           sb.append(res.getString("routwayid")).append(":")
            .append(rowparams.getParam("routwayid").getValue())
            .append(",");
            
            
             // Example configure text, with label keys in angle brackets: <configF1>
             // <routwayid>:7,<firstdatarouteway>:A,<seconddatarouteway>:B.
             sb.append(res.getString("firstdatarouteway")).append(":")
                     .append(rowparams.getParam("firstdatarouteway").getValue()).append(",")  ;
                      
                      
            
                      sb.append(res.getString("seconddatarouteway")).append(":")
                              .append(rowparams.getParam("seconddatarouteway").getValue())
                              ;
        }
        
        return sb.toString();
    }

}
