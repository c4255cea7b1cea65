/*
 * Builds the TL1 commands that configure assistant detection on an NE. Input rows are split by
 * their "type" param, and each group is converted through the inherited convertToTL1Operation,
 * with DLT-IPA-ASTDECT for removals and ENT-IPA-ASTDECT for additions. The delete operations are
 * placed ahead of the add operations. convertPartValue overrides the base hook that sets message
 * part values, filling the DECT, OPRT and ASTDECT parts from each row's slot, port and neid
 * params.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ipa;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.tl1necommon.TETL1NecommonUtil;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;

import java.util.ArrayList;

public class TEAssistantCheckBoardCfg extends TETL1NEExplorerBean{

  @Override
  public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData,
      Datainterface memeryData)  {
    ArrayList operationlist = new ArrayList();
    try
    {
    TL1Definitions tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
    ArrayList addCheckBoardCmd = new ArrayList();
    addCheckBoardCmd.add("ENT-IPA-ASTDECT");
    ArrayList delCheckBoardCmd = new ArrayList();
    delCheckBoardCmd.add("DLT-IPA-ASTDECT");
    String type = null;
    Datainterface addCheckBoardInputData = new Datainterface();
    addCheckBoardInputData.setBussinessParams(new BussinessParams());
    Datainterface delCheckBoardInputData = new Datainterface();
    delCheckBoardInputData.setBussinessParams(new BussinessParams());
    // Only a type of exactly "add" (case-sensitive) selects the add group; every other value sends
    // the row to the delete group.
    int len = inputData.getBussinessParams().getRowParamsCount(); 
    for(int i=0;i<len;i++){
      type = inputData.getBussinessParams().getRowParams(i).getParam("type").getValue();
      if(type.equals("add"))
        addCheckBoardInputData.getBussinessParams().addRowParams(inputData.getBussinessParams().getRowParams(i));
      else
        delCheckBoardInputData.getBussinessParams().addRowParams(inputData.getBussinessParams().getRowParams(i));
    }
    // Delete operations are added to the list before add operations, so the returned list holds
    // every DLT ahead of every ENT. An empty group produces no operations.
    if(delCheckBoardInputData.getBussinessParams().getRowParamsCount()>0){
      operationlist.addAll(convertToTL1Operation(subFunc,delCheckBoardInputData,tl1definitions,delCheckBoardCmd));
    }
    if(addCheckBoardInputData.getBussinessParams().getRowParamsCount()>0){
      operationlist.addAll(convertToTL1Operation(subFunc,addCheckBoardInputData,tl1definitions,addCheckBoardCmd));
    }
    return operationlist;
    
    }
    catch(Exception e)
    {
      // Any exception, including one from parsing the TL1 definitions, is logged and the method
      // returns null rather than a partial list.
      TELogFactory.getNormalLogger().error("getOperation fail!", e);
    }
    return null;
  }

  @Override
  protected boolean convertPartValue(Part part, RowParams rowparams)
  {
    boolean flag = true;
    // DECT is built as "FAC-" + the NE shelf/slot id + "-" + port. For example, alarmSlotid 5 and
    // alarmPort 2 give "FAC-" + the converted id of slot 5 + "-2".
    if(part.getName().equalsIgnoreCase("DECT"))
    {
      StringBuffer sb = new StringBuffer();
      sb.append("FAC-");
      Param slotIDParam = rowparams.getParam("alarmSlotid");
      Param portParam = rowparams.getParam("alarmPort");
      Param neidParam=rowparams.getParam("neid");
      // If any of the three params is missing, the whole row conversion fails with false.
      if(slotIDParam==null||portParam==null||neidParam==null)
      {
        return false;
      }
      // Slot "0" means no facility, so the part gets the literal "NULL" and the port is ignored.
      if(slotIDParam.getValue().equals("0"))
      {
        part.setValue("NULL");
      }else
      {
        String shelfSlotID=TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(Integer.parseInt(neidParam.getValue()), Integer.parseInt(slotIDParam.getValue()));
        sb.append(shelfSlotID);
        sb.append("-").append(portParam.getValue());
        part.setValue(sb.toString());
      }
    }
    // OPRT follows the same rules as DECT but reads the ctlSlotid and ctlPort params.
    if(part.getName().equalsIgnoreCase("OPRT"))
    {
      StringBuffer sb = new StringBuffer();
      sb.append("FAC-");
      Param slotIDParam = rowparams.getParam("ctlSlotid");
      Param portParam = rowparams.getParam("ctlPort");
      Param neidParam=rowparams.getParam("neid");
      if(slotIDParam==null||portParam==null||neidParam==null)
      {
        return false;
      }
      if(slotIDParam.getValue().equals("0"))
      {
        part.setValue("NULL");
      }else
      {
        String shelfSlotID=TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(Integer.parseInt(neidParam.getValue()), Integer.parseInt(slotIDParam.getValue()));
        sb.append(shelfSlotID);
        sb.append("-").append(portParam.getValue());
        part.setValue(sb.toString());
      }
    }
    // ASTDECT takes the AID from the slot and port, with an empty string as the last argument.
    if(part.getName().equalsIgnoreCase("ASTDECT"))
    {
      Param slotIDParam = rowparams.getParam("slotid");
      Param portParam = rowparams.getParam("port");
      Param neidParam=rowparams.getParam("neid");
      if(slotIDParam==null||portParam==null||neidParam==null)
      {
        return false;
      }
      int neID=Integer.parseInt(neidParam.getValue());
      String aid=TETL1CommonUtil.getAIDFromPort(neID, slotIDParam.getValue(), portParam.getValue(), "");
      part.setValue(aid);
    }
    // Parts with any other name are left unchanged and still count as converted.
    return flag;
  }
  
  /**
   * Error details are delegated to the shared NE utility.
   */
  @Override
  public void addErrorParam(int neid,RowErrors rowError){
    TETL1NecommonUtil.addErrorParam(neid, rowError);
  }

}
