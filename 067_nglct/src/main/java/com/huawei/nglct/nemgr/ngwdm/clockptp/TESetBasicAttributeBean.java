/*
 * Builds the operation-log text for an external time port attribute change: a location prefix made
 * of the subrack, display slot, board name and external time port name (or a supplied outerTime
 * text), followed by label and localized value pairs for whichever of four interface params are
 * present.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

public class TESetBasicAttributeBean extends TENEClockWriteLogBean
{
  @Override
  public String getDetailStr(RowParams rowparams)
  {
    StringBuffer operDesc = new StringBuffer();
    TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
    // The row must hold a numeric slotid and a port, or parsing or getValue fails.
    int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
    int boardType = configurDataMgr.getBoardType(this.neid, slotid);

    String boardName = configurDataMgr.getBoardTypeName(this.neid, boardType);

    String subrack = TEBoardUtil.getSubrackNameFromSlot(this.neid, slotid);

    Param outerTime = rowparams.getParam("outerTime");
    String port = rowparams.getParam("port").getValue();
    // Port "4" gives the name externalTime plus "2"; any other port gives externalTime plus "1".
    String outClockId = "1";
    if (port.equals("4"))
    {
      outClockId = "2";
    }
    String portName = this.resourceUtil.getString("externalTime") + outClockId;

    // The raw slot has already been used for the board and subrack lookups above, so only the
    // printed slot takes the converted form.
    slotid = TEBoardUtil.getSlotIDFromSlot(this.neid, slotid);
    // When present, outerTime replaces the whole slot-board-port text.
    if (outerTime == null)
    {
      operDesc.append(slotid).append("-").append(boardName).append("-").append(portName).append(" ");
    }
    else {
      operDesc.append(outerTime.getValue()).append(" ");
    }

    // The two inserts at index 0 run in reverse order, so the result reads subrack, then "-", then
    // the rest.
    if (!(subrack.equals("")))
    {
      operDesc.insert(0, "-");
      operDesc.insert(0, subrack);
    }

    // Each present param appends its label, ":", and the resource looked up with key name plus "_"
    // plus value.
    Param param = rowparams.getParam("extinterfacemode");
    if (null != param)
    {
      operDesc.append(this.resourceUtil.getString("extinterfacemode")).append(":").append(this.resourceUtil.getString("extinterfacemode_" + param.getValue())).append(" ");
    }

    param = rowparams.getParam("interfacedirection");
    if (null != param)
    {
      operDesc.append(this.resourceUtil.getString("interfacedirection")).append(":").append(this.resourceUtil.getString("interfacedirection_" + param.getValue())).append(" ");
    }

    param = rowparams.getParam("protocoltype");
    if (null != param)
    {
      operDesc.append(this.resourceUtil.getString("protocoltype")).append(":").append(this.resourceUtil.getString("protocoltype_" + param.getValue())).append(" ");
    }

    param = rowparams.getParam("interfaceletricity");
    if (null != param)
    {
      operDesc.append(this.resourceUtil.getString("interfaceletricity")).append(":").append(this.resourceUtil.getString("interfaceletricity_" + param.getValue())).append(" ");
    }

    return operDesc.toString();
  }
}
