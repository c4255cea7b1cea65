/*
 * Converts the hexadecimal ddtID of the first input row to decimal text and then hands the request
 * to the inherited business process. It also builds the operation-log detail from the ddtID_bak
 * parameter, using an ldpprotocol resource file chosen by the current system language.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 配置LDP协议模块
 */
public class TEAddLdpprotocolBean extends TENEExplorerBean {
  private int slotID = -1;
  private String operObj = "";

  private String SERVICE_OAM_RES = "ptn"+File.separator+"res"+File.separator+"controlplaneconfig"+File.separator+"ldpprotocol"+File.separator+"ldpprotocol_"+TESysManagerBean.getInstance().getlanguage()+".ini";;
  /**
   * Loaded once, when the bean is constructed, using whatever value the inherited neid field holds
   * at that moment.
   */
  private TEResourceUtil res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);


   //十六进制转化成long型
    public Datainterface performBussinessProcess(
            int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress) {
  		RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
  		String area = rowParams[0].getParam("ddtID").getValue();
  		// Only row 0 is converted, and the text must be valid hex: "1A" becomes 26, while empty or
  		// non-hex text makes Long.parseLong throw NumberFormatException.
  		long long_area = Long.parseLong(area, 16);

  		String longArea = String.valueOf(long_area);

  		rowParams[0].getParam("ddtID").setValue(longArea);
  		
  		return super.performBussinessProcess(neid,subFunc,inputData,memeryData,user,ipAddress);
    }


    public String getDetailStr(RowParams rowParams) {
        StringBuffer operDesc = new StringBuffer();
        String ddtID="";

        // Reads ddtID_bak instead of ddtID, which performBussinessProcess has already rewritten as
        // decimal text; when ddtID_bak is absent the log shows an empty value.
        if(null != rowParams.getParam("ddtID_bak"))
        {
         ddtID=rowParams.getParam("ddtID_bak").getValue();
        }
        operDesc.append(res.getString("ldpddt")).append(":").append(ddtID);
        return operDesc.toString();
    }
}
