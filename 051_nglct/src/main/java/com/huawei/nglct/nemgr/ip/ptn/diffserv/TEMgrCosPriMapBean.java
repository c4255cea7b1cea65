/*
 * Turns one configuration row into a readable operation-log line for the CoS-to-priority mapping.
 * Labels and value texts come from the diffserv ini file of the current language. The class also
 * turns on operation logging and gives back an error-code filter list.
 */
package com.huawei.nglct.nemgr.ip.ptn.diffserv;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEMgrCosPriMapBean extends TENEExplorerBean
{
    /**
     * The language is read once, when the class loads, so a later language change does not move
     * the resource path.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
 
    private static final String DIFFSERV_RES = "ip" + File.separator + "ptn" + File.separator +"res" + File.separator + "diffserv" + File.separator + "diffserv_" + LANGUAGE + ".ini";
    private TEResourceUtil resourceUtil = null;
    
    
    
    
    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }
    
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // The resource is looked up again on each call, for the current neid, before any label is
        // read.
        resourceUtil = TEGetFilePath.getResource(neid, DIFFSERV_RES);
        final StringBuffer operDesc = new StringBuffer();
        int len = rowparams.getParamCount();
        // The loop starts at index 1, so the first parameter never appears in the text.
        for(int i=1 ; i<len; i++)
        {
            final String name = rowparams.getParam(i).getName();
            final String value = rowparams.getParam(i).getValue();
            if("cosid".equals(name))
            {
            	operDesc.append(resourceUtil.getString("cosID")).append(":").append(value).append(" ");
            } else if("cosname".equals(name))
            {
            	operDesc.append(resourceUtil.getString("cosName")).append(":").append(value).append(" ");
            } else {
            	// For other parameters both the label and the value text come from the resource: a
            	// name "x" with value "2" reads keys "x" and "x2".
            	operDesc.append(resourceUtil.getString(name)).append(":").append(resourceUtil.getString(name+value)).append(" ");
            }
        }
        return operDesc.toString();
    }

    @Override
    public ArrayList getFilterErrorCodeList() 
    {
       // A new list is built on each call and holds the single code 45906.
       final ArrayList filterList = new ArrayList();
       filterList.add(Integer.valueOf(45906));

       return filterList;
    }
}
