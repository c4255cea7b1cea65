/*
 * Queries IPA settings and laser status for every port of one board that supports the PIDIPA
 * attribute. getTL1Operation builds the commands, and handleMessage adds port names to the
 * returned rows. Both use the slotid field, so getTL1Operation must run first on the same
 * instance. Otherwise the slot is still -1.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.pidipa;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.List;

public class TEPidIPAQueryBean extends TETL1NEExplorerBean
{
  private static String W32PORT_ATTR_PIDIPA_PARA = "W32PORT_ATTR_PIDIPA_PARA";
  
  public TEPidIPAQueryBean()
  {
    this.bQueryAidAndType = false;
  }
  
  /**
   * Set from the request in getTL1Operation and read again in handleMessage.
   */
  private int slotid = -1;
  
  public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
  {
    ArrayList tl1OperList = new ArrayList();
    try
    {
      // A missing or non-numeric slotid is caught below and yields an empty operation list.
      this.slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams()[0].getParam("slotid").getValue());
      
      int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, this.slotid);
      
      // Only ports listed for this board type with the PIDIPA attribute get commands. An empty
      // list gives no operations.
      List<Integer> portList = TEGenCfgDataMgr.getInstance().getAttrSupportCPPorts(neid, W32PORT_ATTR_PIDIPA_PARA, boardType);
      
      String tmpAid = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, this.slotid);
      
      TL1Definitions tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
      
      TL1Operation ipaOperation = null;
      TL1Operation laserStatusOperation = null;
      
      String aid = null;
      
      int len = portList.size();
      for (int i = 0; i < len; i++)
      {
        ipaOperation = tl1definitions.getTL1Operation("RTRV-IPA-WDM");
        laserStatusOperation = tl1definitions.getTL1Operation("RTRV-WDM");
        
        // The AID is "FAC-", then the shelf-slot text, then the port number. For example,
        // shelf-slot text S and port 2 give "FAC-S-2". The same AID is set on both commands.
        aid = "FAC-" + tmpAid + "-" + portList.get(i);
        ipaOperation.getInMsg().getStagBlock().getAID().getPart(0).setValue(aid);
        laserStatusOperation.getInMsg().getStagBlock().getAID().getPart(0).setValue(aid);
        
        // Two operations are added per port, the IPA query before the laser-status query, so the
        // list holds twice as many entries as ports.
        tl1OperList.add(ipaOperation);
        tl1OperList.add(laserStatusOperation);
      }
    }
    catch (Exception e)
    {
      // Operations added before the failure stay in the returned list.
      TELogFactory.getNormalLogger().error("TEPidIPAQueryBean getOperation fail!", e);
    }
    return tl1OperList;
  }
  
  public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList)
  {
    super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
    
    RowParams rowParams = null;
    String aid = null;
    // The board type is read again with the cached slotid, so port names match the board the
    // commands were built for.
    int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, this.slotid);
    int len = this.outputData.getBussinessParams().getRowParamsCount();
    for (int i = 0; i < len; i++)
    {
      rowParams = this.outputData.getBussinessParams().getRowParams(i);
      // Rows without an AID are left as they are. Others get a portname derived from the port
      // number parsed out of their AID.
      if (rowParams.getParam("AID") != null)
      {
        aid = rowParams.getParam("AID").getValue();
        int portid = TETL1CommonUtil.getPortIDFromAID(aid, neid);
        String portName = TEConfigurationDataMgr.getInstance().getPortName(neid, this.slotid, boardType, portid);
        
        rowParams.addParam("portname", portName);
      }
    }
  }
}
