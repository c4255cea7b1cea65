/*
 * Prepares and describes PTP port setting writes. getOperation adds two Qx mappings to subFunc
 * when the NE supports the PTP profile attribute, lets the parent build the operations, and turns
 * off subrack conversion for any slotid "65535". getDetailStr builds the log text from opDesc or
 * LogDesc plus two PTP port params, and falls back to the subfunc description when no row is
 * given.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TESetBMCBean extends TENEClockWriteLogBean
{
  @Override
  public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
  {
    // The mappings are added before super.getOperation, which receives this same subFunc.
    if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_NE_PTP_PROFILE", "TE_ATTR_SUPPORT_PTP_PROFILE"))
    {
      QxMapping vQxMapping = new QxMapping("NSCMD_CFG_SET_PTP_PORT_NOTSLAVE");
      subFunc.addQxMapping(vQxMapping);
      vQxMapping = new QxMapping("NSCMD_CFG_SET_PTP_LOCALPRIORITY");
      subFunc.addQxMapping(vQxMapping);
    }

    ArrayList operationList = super.getOperation(neid, subFunc, inputData, memeryData);
    if (null == operationList) {
      return null;
    }
    Operation operation = null;
    // Every operation's input must carry a slotid part, or getPart's result is dereferenced as
    // null.
    for (int i = operationList.size() - 1; i >= 0; --i)
    {
      operation = (Operation)operationList.get(i);
      Part part = operation.getInput().getPart("slotid");
      // Only a slot value of exactly "65535" has subrack conversion turned off; other slots keep
      // their default.
      if (part.getValue().equals("65535"))
        part.setSubrackConvertFlag(false);
    }
    return operationList;
  }

  @Override
  public String getDetailStr(RowParams rowparams)
  {
    if (null != rowparams)
    {
      Param opDescParam = rowparams.getParam("opDesc");
      String operDesc = "";

      StringBuffer sb = new StringBuffer();

      if ((opDescParam != null) && (!(opDescParam.equals("")))) {
        operDesc = opDescParam.getValue();
      }

      // A non-empty LogDesc overrides opDesc as the leading text.
      Param LogDescParam = rowparams.getParam("LogDesc");
      if ((LogDescParam != null) && (!(LogDescParam.getValue().isEmpty())))
      {
        operDesc = LogDescParam.getValue();
      }
      sb.append(operDesc);

      Param param = rowparams.getParam("W32PORT_ATTR_PTP_NOTSLAVE");
      if (null != param)
      {
        // The value is shown through the resource key "W32PORT_ATTR_PTP_NOTSLAVE_" plus the raw
        // value; for example, "1" looks up "W32PORT_ATTR_PTP_NOTSLAVE_1". The local priority below
        // is appended raw.
        sb.append(this.resourceUtil.getString("W32PORT_ATTR_PTP_NOTSLAVE")).append(":").append(this.resourceUtil.getString("W32PORT_ATTR_PTP_NOTSLAVE_" + param.getValue())).append(" ");
      }

      param = rowparams.getParam("W32PORT_ATTR_PTP_LOCALPRIORITY");
      if (null != param)
      {
        sb.append(this.resourceUtil.getString("W32PORT_ATTR_PTP_LOCALPRIORITY")).append(":").append(param.getValue()).append(" ");
      }

      return sb.toString();
    }

    // With no row, the subfunc description is used; with no subfunc either, an error is logged and
    // "" is returned.
    if (null != this.subfunc) {
      return this.subfunc.getSubFuncDes(this.neid);
    }
    TELogFactory.getNormalLogger().error("subfunc is null,TENEExplorerBean.getDetailStr return empty string.");

    return "";
  }
}
