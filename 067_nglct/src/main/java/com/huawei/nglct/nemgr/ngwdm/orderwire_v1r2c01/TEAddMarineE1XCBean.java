/*
 * Builds the operation-log detail text for creating an E1 cross-connection. It loads the
 * language-specific orderwire resource file, then turns the source and sink slot and port ids from
 * the row params into board and port names through the configuration data of the bean's NE. It
 * joins those names after the resource labels. The static path is built when the class is first
 * initialised, so a later language change does not alter which .ini file is read.
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire_v1r2c01;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEAddMarineE1XCBean extends TENEExplorerBean
{
    
    /**
     * The file name carries the language code from the system manager, giving orderwireres_ plus
     * that code plus .ini under ngwdm/res/orderwire_v1r2c01.
     */
    static String   filePath   = "ngwdm" + File.separator + "res"
    + File.separator + "orderwire_v1r2c01" + File.separator
    + "orderwireres_" + TESysManagerBean.getInstance().getlanguage()
    + ".ini";
    
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        TEResourceUtil res = TEGetFilePath.getResource(neid,
                filePath);
        StringBuffer strBuf = new StringBuffer(
                res.getString("CREATEE1XC"));
       
        
       
        
        
        String srcSlotID  =  ""  ; 
        String srcBoardName = "";
        String srcPortName = "" ;
         String sinkSlotID ="";
         String sinkBoardName = "";
         String sinkPortname ="";
         
         // srcslot, srcportid, sinkslot and sinkportid are each parsed with Integer.parseInt, so
         // every one must hold a decimal integer or NumberFormatException ends the call.
         srcSlotID= rowparams.getParam("srcslot").getValue();
         
        
         
         int iSrcSlotID = Integer.parseInt(srcSlotID);
         // The source board type feeds both the board name and the port name lookup; boardtype is
         // overwritten for the sink slot below, so the source lookups must come first.
         int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid,iSrcSlotID);
         srcBoardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,boardtype);
         
         int iSrcPortID = Integer.parseInt(rowparams.getParam("srcportid").getValue());
         srcPortName = TEConfigurationDataMgr.getInstance().getPortName(neid,iSrcSlotID,boardtype,iSrcPortID);
         
         
         
         sinkSlotID = rowparams.getParam("sinkslot").getValue();
         int iSinkSlotID = Integer.parseInt(sinkSlotID);
         
         boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid,iSinkSlotID);
         sinkBoardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,boardtype);
         
         int iSinkPortID = Integer.parseInt(rowparams.getParam("sinkportid").getValue());
         sinkPortname= TEConfigurationDataMgr.getInstance().getPortName(neid,iSinkSlotID,boardtype,iSinkPortID);
         
         
         strBuf.append(res.getString("E1SRCPATH"));
         // For source slot 5, board name B and port name P this appends 5-BP-1 and a comma; the
         // port name follows the board name with no separator.
         strBuf.append(srcSlotID).append("-").append( srcBoardName).append(srcPortName).append("-1").append(",");
         
         
         strBuf.append(res.getString("E1SINKPATH"));
         strBuf.append(sinkSlotID).append("-").append(sinkBoardName).append(sinkPortname).append("-1");
        return  strBuf.toString();
        
    }
    
}
