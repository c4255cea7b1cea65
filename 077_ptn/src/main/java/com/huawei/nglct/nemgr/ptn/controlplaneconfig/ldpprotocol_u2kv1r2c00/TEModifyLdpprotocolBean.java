/*
 * Sends LDP protocol modification commands to the NE through sendCommandNoLog and builds the
 * matching operation-log text. The detail text starts with the ddtID converted from its numeric
 * form to an address string. It then adds the hello and keepalive send times when present.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.io.File;
import java.util.ArrayList;

public class TEModifyLdpprotocolBean extends TENEExplorerBean
{
    private TEResourceUtil res = null;
    
    @Override
    public int sendMessage(int neid, ArrayList operationList)
    {
        int retCode = 0;
        
        // Passes the operation list together with the bean's timeout from getTimeOut.
        OperationResult result = TENECommMgr.getInstance().sendCommandNoLog(neid, operationList, getTimeOut());
        
        // A null result is reported as return code 0.
        if (null != result)
        {
            retCode = result.retCode;
        }
        return retCode;
    }

    @Override
    public String getDetailStr(RowParams rowParams)
    {
        StringBuffer operDesc = new StringBuffer();
        String hellotime = "";
        String kasendtime = "";
        // The resource path is rebuilt on each call from the current language, unlike the beans
        // that fix it once in a static field.
        String SERVICE_OAM_RES = "ptn" + File.separator + "res" + File.separator
                + "controlplaneconfig" + File.separator + "ldpprotocol" + File.separator + "ldpprotocol_"
                + TESysManagerBean.getInstance().getlanguage() + ".ini";
        res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);
        String ddtID = "";
        if(null != rowParams.getParam("ddtID"))
        {
            ddtID = rowParams.getParam("ddtID").getValue();
        }
        
        // The ddtID text is turned into a Long and then into an address string by IPAddressUtil
        // before the optional timer values are appended.
        ddtID = IPAddressUtil.convertIPLongToStr(new Long(ddtID));
        operDesc.append(res.getString("ldpddt")).append(":").append(ddtID).append(" ");
        
        if(null != rowParams.getParam("hellotime"))
        {
            hellotime = rowParams.getParam("hellotime").getValue();
            operDesc.append(res.getString("hellotime")).append(":").append(hellotime).append(" ");
        }
        if(null != rowParams.getParam("kasendtime"))
        {
            kasendtime = rowParams.getParam("kasendtime").getValue();
            operDesc.append(res.getString("kasendtime")).append(":").append(kasendtime).append(" ");
        }

        return operDesc.toString(); 
    }

}
