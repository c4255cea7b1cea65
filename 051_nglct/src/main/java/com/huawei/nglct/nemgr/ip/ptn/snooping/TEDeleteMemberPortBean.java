/*
 * Builds the operation-log detail text for deleting a snooping member port: localized labels for
 * the index, VLAN and MAC address, each followed by the row's value.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEDeleteMemberPortBean extends TENEExplorerBean
{
    /**
     * Read once at class load, so the resource file named below follows the language set at that
     * time.
     */
    private  static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String RES = "ip" + File.separator + "ptn" + File.separator + "res" + File.separator
        + "snooping" + File.separator + "snooping_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;
    
    @Override
    public String getDetailStr(RowParams rowparams)
    {
    	// The resource file is looked up again for the current NE on every call.
    	resourceUtil = TEGetFilePath.getResource(neid, RES);
    	StringBuffer operDesc=new StringBuffer();
    	String indexID=rowparams.getParam("indexID").getValue();
    	operDesc.append(resourceUtil.getString("indexID")).append(":").append(indexID).append(" ");
        String vlanID=rowparams.getParam("vlanID").getValue();
        operDesc.append(resourceUtil.getString("vlanID")).append(":").append(vlanID).append(" ");
        String temp=rowparams.getParam("macAdd").getValue();
        StringBuffer macAddress=new StringBuffer();
        // macAdd must hold at least 12 characters or substring throws; it is cut into six pairs,
        // so "001122334455" prints as 00-11-22-33-44-55, and any further characters are ignored.
        macAddress.append(temp.substring(0,2)).append("-").append(temp.substring(2,4)).append("-").append(temp.substring(4,6)).append("-").append(temp.substring(6,8)).append("-").append(temp.substring(8,10)).append("-").append(temp.substring(10,12));
        operDesc.append(resourceUtil.getString("macAddress")).append(":").append(macAddress);
    	return operDesc.toString();
    }
}
