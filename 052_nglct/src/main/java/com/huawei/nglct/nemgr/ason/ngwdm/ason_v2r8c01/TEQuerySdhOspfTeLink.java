/*
 * Queries SDH TE links over OSPF, keeps those that start at this NE and turns raw row values into
 * display text. getOperation records the requested display mode before the parent builds the
 * operations. handleMessage drops failed or unrelated link results and converts the rest. For each
 * row without row errors, it sets srcNename, rewrites the hex-encoded slot-port values as
 * subrack-slot-board-port text and scales bandwidth values to the chosen unit. The ne field is set
 * in handleMessage and read by processNeName, and displaymode is set in getOperation and read by
 * processDisplayValue, so the steps depend on that call order.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQuerySdhOspfTeLink extends TEQuerySdhTeLink
{
    /**
     * NE for the current neid, looked up in handleMessage before any row is processed.
     */
    private TENE ne = null;
    /**
     * Divisor applied to raw bandwidth values in the VC4, VC3 and VC12 display modes.
     */
    private static final int VAR_2M = 2468;
    private static final String DISPLY_MODE_VC4 = "1";
    private static final String DISPLY_MODE_VC3 = "2";
    private static final String DISPLY_MODE_VC12 = "3";
    private static final String DISPLY_MODE_KBPS = "4";
    
    /**
     * Names of the row params rewritten by processDisplayValue; each must be present and hold a
     * whole number.
     */
    String[] dataToConvertArray = new String[] {"maxlink",
                                                "maxfreenoprotect",
                                                };
    
    /**
     * Overwritten by getOperation with the input's displaymode.
     */
    private String displaymode = "4";

    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    @Override
    public ArrayList getOperation(int neid,
                                  SubFunc subFunc,
                                  Datainterface inputData,
                                  Datainterface memeryData)
    {
        RowParams[] rowParamArray = inputData.getBussinessParams().getRowParams();
        // Each input row must carry displaymode; when there are several rows, the last row's value
        // is kept.
        for (int i = 0; i < rowParamArray.length; i++)
        {
            RowParams params = rowParamArray[i];
            Param param = params.getParam("displaymode");
            String paramValue = param.getValue();
            this.displaymode = paramValue;
        }
        ArrayList list = super.getOperation(neid, subFunc, inputData, memeryData);
        return list;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) 
    {
        // On false, the parent's handleMessage has already run on the failing query alone, so
        // nothing more is done here.
        boolean ifSuccess = removeUnrelatedTeLinks(operationList,filterErrorCodeList);
        if(!ifSuccess)
        {
            return;
        }
        outputData=TEDataConverter.convertToDatainterface(neid,subfunc,operationList,filterErrorCodeList);
        
        BussinessParams bp = this.outputData.getBussinessParams(); //获取应用层报文
        RowParams[] rpArray = bp.getRowParams(); //获取行参数列表数组
        
        // Must precede the row loop, since processNeName reads this.ne.
        this.ne = TENEListMgr.getInstance().getNE(neid);
        for (int i = 0; i < rpArray.length; i++)
        {
            RowParams rp = rpArray[i]; //获取某一行数据
            // Rows with row errors keep their raw values.
            if (rp != null && rp.getRowErrorsCount() <= 0)
            {
                processNeName(rp);
                processSrcslotportAndsinkslotport(rp);
                processSrcindexAndsinkindex(rp,"index","sinkindex");
                processDisplayValue(rp);
            }
        }
    }
    
    
    /**
     *  Keeps only the TE links whose source node is this NE
     * @param operationList link query followed by node ID query
     * @param filterErrorCodeList error codes to filter
     * @return false if one of the queries failed and its error was already handled
     */
    private boolean removeUnrelatedTeLinks(ArrayList operationList,ArrayList filterErrorCodeList)
    {
        // Expects the link query at index 0 and the node ID query at index 1; the error branches
        // call the parent with the bean's neid and subfunc fields rather than handleMessage's
        // arguments.
        Operation queryLinkCMD = (Operation)operationList.get(0);
        Operation queryNodeIDCMD = (Operation)operationList.get(1);
        
        /**
         *  if queryNode returned error, drop queryLink and return the errorcode of queryNode
         */
        if(0!=Integer.parseInt(queryNodeIDCMD.getOutput(0).getFault(0).getCode()))
        {
            operationList.remove(0);
            super.handleMessage(neid,operationList,subfunc,filterErrorCodeList);
            return false;
        }
        
        /**
         *  if queryLink returned error, drop queryNode and return the errorcode of queryLink
         */
        if(0!=Integer.parseInt(queryLinkCMD.getOutput(0).getFault(0).getCode()))
        {
            operationList.remove(1);
            super.handleMessage(neid,operationList,subfunc,filterErrorCodeList);
            return false;
        }
        
        String nodeID = queryNodeIDCMD.getOutput(0).getPartValue("nodeID");
        // Once the node ID has been read, the node query is dropped so the converter sees only the
        // link query.
        operationList.remove(1);
        /**
         * remove those which is not belonged to this ne
         */
        // 每次循环不影响下一次循环角标
        for(int i = queryLinkCMD.getOutputCount()-1 ; i >= 0 ; i --)
        {   
            // Walks backwards because removeOutput shifts later outputs. Outputs with a non-zero
            // fault are kept, and successful ones are removed when their sourcenode differs from
            // this NE's node ID.
            if((0 == Integer.parseInt(queryLinkCMD.getOutput(i).getFault(0).getCode())) && !nodeID.equals(queryLinkCMD.getOutput(i).getPartValue("sourcenode")))
            {
                queryLinkCMD.removeOutput(i);
            }
        }
        return true;
    }
    
    
    /**
     *
     * process NeName
     * @param rp rp
     */
    private void processNeName(RowParams rp)
    {
        // 处理源网元名称
        Param srcNenameParam = rp.getParam("srcNename");
        if (srcNenameParam == null)
        {
            srcNenameParam = new Param();
            srcNenameParam.setName("srcNename");
        }
        // The name comes from this.ne, so the NE must have been found in handleMessage.
        String neName = this.ne.getNEName();
        srcNenameParam.setValue(neName);
    }

    /**
    *
    * process Srcslotport And Sinkslotport
    * @param rp rp
    */
   private void processSrcslotportAndsinkslotport(RowParams rp)
   {
       // 处理源端口
       Param srcslotportParam = rp.getParam("srcslotport");
       if (srcslotportParam == null)
       {
           srcslotportParam = new Param();
           srcslotportParam.setName("srcslotport");
           srcslotportParam.setValue("-");
       }
       else
       {
       	   String srcslotportValue = srcslotportParam.getValue();
       	   TENE srcNeObj = null;
       	   try {
			  // Source values are resolved against this bean's neid and sink values against the NE
			  // found by the row's sinknode; a failed lookup is logged and leaves the NE null,
			  // which yields "Unknown".
			  srcNeObj = TENEListMgr.getInstance().getNE(this.neid);
       	   } catch(Exception e) {
       	      TELogFactory.getNormalLogger().error("do srcne.getNodeID() failed",e);
       	   }
       	   String finalValue = convertRawSlotportvalueToStrValue(srcNeObj,srcslotportValue);
       	   srcslotportParam.setValue(finalValue);
       }
       // 处理目的端口
       Param sinkslotportParam = rp.getParam("sinkslotport");
       if (sinkslotportParam == null)
       {
           sinkslotportParam = new Param();
           sinkslotportParam.setName("sinkslotport");
           sinkslotportParam.setValue("-");
       }
       else
       {
       	   // A row with sinkslotport must also have sinknode.
       	   String sinkNode = rp.getParam("sinknode").getValue();
       	   String sinkslotportValue = sinkslotportParam.getValue();
       	   TENE snkNeObj = null;
       	   try {
       	      snkNeObj = TENEListMgr.getInstance().getNE(sinkNode);
       	   } catch(Exception e) {
       	      TELogFactory.getNormalLogger().error("do sinkne.getNodeID() failed",e);
       	   }
       	   String finalValue = convertRawSlotportvalueToStrValue(snkNeObj,sinkslotportValue);
       	   sinkslotportParam.setValue(finalValue);
       }
       
   }

   private void processDisplayValue(RowParams rp) {
      String dsplyModeValue = this.displaymode;
      // A null or empty mode falls back to kbps, which keeps values as they are.
      if (dsplyModeValue == null || "".equals(dsplyModeValue)) {
         dsplyModeValue = DISPLY_MODE_KBPS;
      }
      
      for (int i = 0; i < dataToConvertArray.length; i ++) {
         String tmpStringItem = dataToConvertArray[i];
         Param tmpParam = rp.getParam(tmpStringItem);
         String  tmpValue = tmpParam.getValue();
         long tmpIntValue = Long.parseLong(tmpValue);
         // 默认的初值
         long finalIntValue = -1;
         // Integer division truncates. For a raw 155484, VC4 gives 155484/2468/63 = 1, VC3 gives
         // 63/21 = 3, VC12 gives 63, and kbps keeps 155484.
         if(DISPLY_MODE_VC4.equals(dsplyModeValue)) {
            finalIntValue = tmpIntValue/VAR_2M/63;
         } else if (DISPLY_MODE_VC3.equals(dsplyModeValue)) {
            finalIntValue = tmpIntValue/VAR_2M/21;
         } else if (DISPLY_MODE_VC12.equals(dsplyModeValue)) {
            finalIntValue = tmpIntValue/VAR_2M;
         } else {
            // KBPS单位则直接设置
            finalIntValue = tmpIntValue;
         }
         tmpParam.setValue(""+finalIntValue);
      }
   }
   
   
   private String convertRawSlotportvalueToStrValue(TENE neObj,String hexValue) {
      // Null or empty input, or an NE that could not be found, gives "Unknown".
      if (hexValue != null && !"".equals(hexValue)) {
         if(neObj == null) {
            return "Unknown";
         }
         String slotportStr = ascToStr(hexValue);
         String[] strArray = slotportStr.split(",");
         int shelfid = 0;
         int nmslotid = 0;
         int portid = 0;
         // The decoded text is comma-separated key=value parts; the first three values are shelf,
         // NE slot and port, and the slot is mapped through neToSlotIDNM. With fewer than three
         // parts, all three stay 0.
         if(strArray.length >2) {
            shelfid = Integer.parseInt(strArray[0].split("=")[1].trim());
            nmslotid = TEBoardUtil.neToSlotIDNM(shelfid,Integer.valueOf(strArray[1].split("=")[1].trim()));
            portid = Integer.parseInt(strArray[2].split("=")[1].trim());
         }
         
         // Slot or port 0, including text with fewer than three parts, gives "/".
         if(nmslotid == 0 || portid == 0) {
            return "/";
         }
         
         String boardName = "";
         String portName = "";
         int boardType = 0;
         StringBuffer strSlotPort= new StringBuffer();
         String subrackname = "";
         
         // Board type, board name, port name and subrack name are all looked up by this NE's NEID
         // and the mapped slot.
         int nodeNEID = neObj.getNEID();
         boardType = TEConfigurationDataMgr.getInstance().getBoardType(nodeNEID,nmslotid);
         boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(nodeNEID,boardType);
         portName = TEConfigurationDataMgr.getInstance().getPortName(nodeNEID,nmslotid,boardType,portid);
         subrackname = TEBoardUtil.getSubrackNameFromSlot(nodeNEID,nmslotid);
         // 1.子架名称
         if(!"".equals(subrackname)) {
            strSlotPort.append(subrackname).append("-");
         }
         // 2.槽位名称
         strSlotPort.append(strArray[1].split("=")[1].trim()).append("-");
         // 3、单板名称
         strSlotPort.append(boardName).append("-");
         
         // 4、端口名称
         strSlotPort.append(portName);
         // For parts x=1,y=5,z=2 with subrack S1, the result is S1-5-board-port. The slot shown is
         // the NE slot taken from the text, not the mapped one, and the subrack part is omitted
         // when its name is empty.
         return strSlotPort.toString();
      } else {
         return "Unknown";
      }
   }

   /**
    * Decodes a hex string into text; the last byte is left as zero
    * @param ascStr hex string, two characters per byte
    * @return decoded text
    */
   private String ascToStr(String ascStr) {
      // An odd-length string ignores its last character. For "4142" the loop runs once, giving
      // byte 0x41 and then a zero byte, so the text is "A" followed by a NUL; the bytes are read
      // with the platform default charset.
      int ascStrLen = ascStr.length()/2;
      byte[] slotportArray = new byte[ascStrLen];
      
      for(int i = 0,j = 0;i < ascStrLen-1;i++,j+=2) {
         slotportArray[i] = (byte)Integer.parseInt(ascStr.substring(j,j+2),16);
      }
      String slotportStr = new String(slotportArray);
      return slotportStr;
   }

    @Override
    public ArrayList getFilterErrorCodeList() 
    {
        ArrayList errorCodeList = new ArrayList();
        // The single error code this bean filters.
        errorCodeList.add(Integer.valueOf(40544));
        return errorCodeList;
    }

    
}
