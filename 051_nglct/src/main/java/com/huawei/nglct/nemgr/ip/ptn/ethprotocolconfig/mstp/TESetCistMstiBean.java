/*
 * Builds the operation-log text for one row of MSTP settings by walking its params after the
 * first. The slot param produces a single port entry built from slot, sub-slot and port. The
 * sub-slot, port and idFlag params are then skipped, because that entry already covers them. Every
 * other param is printed as its localized label, a colon and its raw value.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetCistMstiBean extends TENEExplorerBean
{   
    /** 多生成树默认语言  **/
    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();
    
    /** 多生成树资源文件**/
    private static final String MSTP_RES = "ip" + File.separator + "ptn"
            + File.separator + "res" + File.separator + "ethprotocolconfig" 
            + File.separator + "MSTP_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil =null;
    
    /**
     * Compared as a string with the sub-slot value. "255" means there is no sub-board, so the
     * entry is just slot, board name and port name.
     */
    private static final String INVALID_SLOTID ="255";
    
    @Override
    public String getDetailStr(RowParams rowparams)
    {
          TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
          // Reloaded on each call for the bean's current neid and the language fixed when the
          // class loaded.
          resourceUtil=TEGetFilePath.getResource(neid,MSTP_RES);
          StringBuffer operDesc = new StringBuffer();
          Param param = null;
          int len = rowparams.getParamCount();
          // Starting at 1 leaves the first param out of the description.
          for(int i = 1; i < len; i++)
          {
              param = rowparams.getParam(i);
              String value = param.getValue();
              String name = param.getName();
              if ("slotid".equals(name))
              {                  
                  String slotid = rowparams.getParam("slotid").getValue();
                  // The slot's board must exist in the configuration data, because getBoard's
                  // result is used directly.
                  int boardType = configurDataMgr.getBoard(neid, Integer.parseInt(slotid)).getBoardType();
                  String boardName = configurDataMgr.getBoardTypeName(neid,boardType);
                  // getParam ignores case, as does the skip test below, so either spelling the
                  // sub-slot param carries is found here and skipped there.
                  String subBaordid =rowparams.getParam("subSlotid").getValue();
                  int port = Integer.parseInt(rowparams.getParam("port").getValue());
                  
                  if(INVALID_SLOTID.equals(subBaordid))
                  {                     
                      String portName=configurDataMgr.getPortNameForPTN(neid, Integer.parseInt(slotid), boardType,port);  
                      operDesc.append(slotid).append("-").append(boardName).append("-").append(portName).append(" "); 
                  }
                  else
                  {
                      int subBoardType = configurDataMgr.getSubboardType(neid, Integer.parseInt(slotid),Integer.parseInt(subBaordid));
                      String subBoardName = configurDataMgr.getBoardTypeName(neid,subBoardType);
                      // With a sub-board, the port name is resolved from the sub-board type
                      // instead of the slot's board type.
                      String portName=configurDataMgr.getPortNameForPTN(neid, Integer.parseInt(slotid), subBoardType,port);
                      operDesc.append(slotid).append("-").append(boardName).append("-") .append(subBaordid).append("-").append(subBoardName).append("-")
                          .append(portName).append(" ");                     
                  }
              }
              else if (!"subslotid".equalsIgnoreCase(name) && !"port".equals(name) && !"idFlag".equals(name))
              {
                  operDesc.append(resourceUtil.getString(name)).append(":").append(value).append(" "); 
              }           
          }
          
          return  operDesc.toString();     
   }
}
