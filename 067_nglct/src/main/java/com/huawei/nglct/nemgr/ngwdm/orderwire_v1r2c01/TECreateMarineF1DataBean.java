/*
 * Produces the log detail text for creating F1 data between two ports. Labels come from the
 * language-specific orderwire resource file, and the source and sink positions are resolved to
 * board and port names through the configuration data of the bean's NE. The text opens with the
 * CREATEF1DATA label but reuses the E1SRCPATH and E1SINKPATH labels for the two endpoints.
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire_v1r2c01;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TECreateMarineF1DataBean extends TENEExplorerBean
{
    
    /**
     * Evaluated once when the class is initialised, using the language the system manager reports
     * at that moment.
     */
    static String   filePath   = "ngwdm" + File.separator + "res"
    + File.separator + "orderwire_v1r2c01" + File.separator
    + "orderwireres_" + TESysManagerBean.getInstance().getlanguage()
    + ".ini";
    
    /* (非 Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        TEResourceUtil res = TEGetFilePath.getResource(neid,
                filePath);
        StringBuffer strBuf = new StringBuffer(
                res.getString("CREATEF1DATA"));
       
        
       
        
        
        String srcSlotID  =  ""  ; 
        String srcBoardName = "";
        String srcPortName = "" ;
         String sinkSlotID ="";
         String sinkBoardName = "";
         String sinkPortname ="";
         
         // All four slot and port params are parsed with Integer.parseInt, so a missing digit
         // string or a non-numeric value throws before any text is returned.
         srcSlotID= rowparams.getParam("srcslot").getValue();
         
         int iSrcSlotID = Integer.parseInt(srcSlotID);
         int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid,iSrcSlotID);
         srcBoardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,boardtype);
         
         int iSrcPortID = Integer.parseInt(rowparams.getParam("srcportid").getValue());
         srcPortName = TEConfigurationDataMgr.getInstance().getPortName(neid,iSrcSlotID,boardtype,iSrcPortID);
         
         
         
         sinkSlotID = rowparams.getParam("sinkslot").getValue();
         int iSinkSlotID = Integer.parseInt(sinkSlotID);
         
         // boardtype is reassigned here; the source board and port names were already resolved
         // with the source value, so this order must stay.
         boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid,iSinkSlotID);
         sinkBoardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,boardtype);
         
         int iSinkPortID = Integer.parseInt(rowparams.getParam("sinkportid").getValue());
         sinkPortname= TEConfigurationDataMgr.getInstance().getPortName(neid,iSinkSlotID,boardtype,iSinkPortID);
         
         
         strBuf.append(res.getString("E1SRCPATH"));
         // With source slot 2, board name B and port name P the endpoint reads 2-BP-1 followed by
         // a comma; the sink endpoint below has the same shape without the comma.
         strBuf.append(srcSlotID).append("-").append( srcBoardName).append(srcPortName).append("-1").append(",");
         
         
         strBuf.append(res.getString("E1SINKPATH"));
         strBuf.append(sinkSlotID).append("-").append(sinkBoardName).append(sinkPortname).append("-1");
        return  strBuf.toString();
        
    }
    
}
