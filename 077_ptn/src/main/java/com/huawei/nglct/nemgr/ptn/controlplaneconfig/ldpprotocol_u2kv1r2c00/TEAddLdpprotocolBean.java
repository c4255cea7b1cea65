/*
 * Converts the hexadecimal ddtID of the first row to decimal before the inherited business process
 * runs. The operation-log detail is taken from ddtID_bak. Unlike the bean in the ldpprotocol
 * package, the resource file is loaded on every getDetailStr call, not at construction.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol_u2kv1r2c00;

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
    private String operObj = "";

    private TEResourceUtil res = null;
    private String SERVICE_OAM_RES = "ptn"+File.separator+"res"+File.separator+"controlplaneconfig"+File.separator+"ldpprotocol"+File.separator+"ldpprotocol_"+TESysManagerBean.getInstance().getlanguage()+".ini";

    /**
     * 重载执行方法
     */
    public Datainterface performBussinessProcess(
            int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress) {
  		RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
  		//将十六进制的输入转化成10进制的输入
  		String area = rowParams[0].getParam("ddtID").getValue();
  		// Example: "0A000001" parses to 167772161; empty or non-hex text throws
  		// NumberFormatException.
  		long long_area = Long.parseLong(area, 16);

  		String longArea = String.valueOf(long_area);

  		// The value is overwritten in place, so from this point on the caller's inputData holds
  		// the decimal text.
  		rowParams[0].getParam("ddtID").setValue(longArea);

  		return super.performBussinessProcess(neid,subFunc,inputData,memeryData,user,ipAddress);
    }


    public String getDetailStr(RowParams rowParams) {
        StringBuffer operDesc = new StringBuffer();
        String ddtID="";

        if(null != rowParams.getParam("ddtID_bak"))
        {
         ddtID=rowParams.getParam("ddtID_bak").getValue();
        }
        // Loaded on each call, so it uses the neid current at logging time.
        res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);
        operDesc.append(res.getString("ldpddt")).append(":").append(ddtID);
        return operDesc.toString();
    }
}
