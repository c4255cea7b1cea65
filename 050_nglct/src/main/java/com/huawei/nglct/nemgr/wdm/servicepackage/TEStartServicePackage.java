/*
 * Writes the operation log for a service-package start. It builds a localized description from the
 * request's first row and hands that description, together with the call arguments, to
 * TEOperationLogUtility.
 */
package com.huawei.nglct.nemgr.wdm.servicepackage;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEStartServicePackage extends TECommonWriteLogBean {
  @Override
  public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
      String user, String ipAddress, Datainterface outputData) {
    // The description is stored before writeAllLog is called with the same arguments.
    TEOperationLogUtility.setOperaStr(getOperaStr());
    TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
  }

  private String getOperaStr()
  {
    // Resolves to wdm/res/servicepackage/servicepackageres_<language>.ini.
    StringBuffer filePath = new StringBuffer("wdm").append(File.separator)
        .append("res").append(File.separator).append("servicepackage")
        .append(File.separator).append("servicepackageres_")
        .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
    // Uses the inherited neid and inputData fields, not writeLog's parameters of the same names.
    TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, filePath);
    String des = "";
    RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
    Param para = rowpara.getParam("camId");
    // Integer.parseInt throws NumberFormatException if the value is not numeric.
    int camId = Integer.parseInt(para.getValue());
    para = rowpara.getParam("customParam");
    int customParam = Integer.parseInt(para.getValue());
    // Example: customParam 2 and camId 7 give "<subrack>:<Slave_Subrack2 text>,<camId>:7".
    des += resourceUtil.getString("subrack") + ":" + resourceUtil.getString(
        "Slave_Subrack" + customParam) + "," + resourceUtil.getString("camId") + ":"
        + camId;

    return des;
  }
}
