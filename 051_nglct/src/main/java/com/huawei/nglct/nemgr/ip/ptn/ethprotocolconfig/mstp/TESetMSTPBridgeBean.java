/*
 * Writes the operation log for MSTP bridge settings. writeLog passes the work to a
 * TEMultiWriteLogCommonImpl whose two callbacks call back into this bean's getOperResult and
 * getDetailStr. getDetailStr lists every param after the first as its localized label, a colon and
 * its raw value, with labels from the MSTP resource file for the system language.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.cbb.log.TEMultiWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetMSTPBridgeBean extends TENEExplorerBean
{
    /** 多生成树默认语言  **/
    
    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();
    
    /** 多生成树资源文件**/
    private static final String MSTP_RES = "ip" + File.separator + "ptn"
            + File.separator + "res" + File.separator + "ethprotocolconfig" 
            + File.separator + "MSTP_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil =null;
    
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData)
    {
        // The anonymous subclass lets the shared multi-row logger call this bean to get each row's
        // result and description.
        TEMultiWriteLogCommonImpl multiWriteLogImpl=new TEMultiWriteLogCommonImpl()
        {   

            public int getOperationResult(RowParams rowparams,RowParams errorRowParams)
            {                
                // Forwards each row, and its matching error row, to the inherited getOperResult.
                return TESetMSTPBridgeBean.this.getOperResult(rowparams,errorRowParams);
            }

            public String getOperationDescribtion(RowParams rowparams)
            {
                return TESetMSTPBridgeBean.this.getDetailStr(rowparams);
            }       
        
        };
        multiWriteLogImpl.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    
    @Override
    public String getDetailStr(RowParams rowparams)
    {
         // Reloaded on each call for the bean's current neid.
         resourceUtil=TEGetFilePath.getResource(neid,MSTP_RES);
         StringBuffer operDesc = new StringBuffer();
         
         Param param = null;
         int len = rowparams.getParamCount();
         // Starting at 1 leaves the first param out; every later param is printed under its name's
         // resource label.
         for(int i = 1; i < len; i++)
         {
             param = rowparams.getParam(i);
             String value = param.getValue();
             //name 用于获取对应的描述
             String name = param.getName();
             operDesc.append(resourceUtil.getString(name)).append(":").append(value).append(" ");
         }
         return  operDesc.toString();     
   }

}
