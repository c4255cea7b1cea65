/*
 * Builds a readable description of a 1+1 switch command for the operation log. writeLog loads the
 * language resource file for the NE, builds the text with getOperaStr, stores it with setOperaStr
 * and then runs the shared log write.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESwitchRadio1p1Bean extends TENEExplorerBean
{
    private static final String LANGUAGE =TESysManagerBean.getInstance().getlanguage();
    private static final String BASE_PATH = "rtn" + File.separator + "res";
    private static final String STRING_SOURCE = BASE_PATH + File.separator + "if1plus1" + File.separator
            + "if1plus1res_" + LANGUAGE + ".ini";
    
    private TEResourceUtil resourceUtil = null;

    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData)
    {
        // This must precede getOperaStr, which dereferences resourceUtil.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        
    }
    
    private String getOperaStr(){
        String  des =  "";
        // This uses the inherited inputData field rather than the writeLog argument. groupId,
        // switchMode and direction must be present and numeric.
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("groupId");
        int groupid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("switchMode");
        int switchMode = Integer.parseInt(para.getValue());
        para = rowpara.getParam("direction");
        int direction = Integer.parseInt(para.getValue());
        // Values select keys by suffix: switchMode 2 reads switchMode2 and direction 1 reads
        // switchdirection1.
        des=des+resourceUtil.getString("protectid")+":"+groupid+","+
        resourceUtil.getString("switchMode")+":"+resourceUtil.getString("switchMode"+switchMode)+","+
        resourceUtil.getString("switchdirection")+":"+resourceUtil.getString("switchdirection"+direction);
        
        return des;
    }
}
