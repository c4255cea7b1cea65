/*
 * Builds a readable description of a 1+1 protection group setting and passes it to the operation
 * log. writeLog loads the resource file for the NE into resourceUtil. getOperaStr then turns each
 * numeric value of the first input row into a localized label and value. The text is stored with
 * setOperaStr before the shared log write runs.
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

public class TESetRadio1p1Bean extends TENEExplorerBean
{
    private static final String LANGUAGE =TESysManagerBean.getInstance().getlanguage();
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;
    /**
     * The file name ends in the system language, read once at class load, so every instance uses
     * the same resource path.
     */
    private static final String STRING_SOURCE = BASE_PATH + "if1plus1" + File.separator + "if1plus1res_"
            + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData)
    {
        // This must run first, because getOperaStr reads resourceUtil, which starts as null.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    private String getOperaStr(){
        String  des =  "";
        // This reads the inherited inputData field, not the writeLog argument of the same name.
        // groupId, rMode, wmode and wtrTime are read without a null check, so they must be present
        // and numeric.
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("groupId");
        int groupid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("rMode");
        int rMode = Integer.parseInt(para.getValue());
        para = rowpara.getParam("wmode");
        int wmode = Integer.parseInt(para.getValue());
        para = rowpara.getParam("wtrTime");
        int wtrTime = Integer.parseInt(para.getValue());
        // A missing switchEnable is logged as 0, which is the text under key switchEnable0.
        int switchEnable = 0;
        para = rowpara.getParam("switchEnable");
        if(para != null){
            switchEnable = Integer.parseInt(para.getValue());
        }
        // Modes pick a resource key by suffix: wmode 1 looks up wMode1. So group 2 with wtrTime
        // 600 gives "<protectid>:2,<wMode>:<wMode1 text>,...,<wtrTime>:600(s),...".
        des=des+resourceUtil.getString("protectid")+":"+groupid+","+
        resourceUtil.getString("wMode")+":"+resourceUtil.getString("wMode"+wmode)+","+
        resourceUtil.getString("rMode")+":"+resourceUtil.getString("rMode"+rMode)+","+
        resourceUtil.getString("wtrTime")+":"+wtrTime+"(s),"+
        resourceUtil.getString("switchEnable")+":"+resourceUtil.getString("switchEnable"+switchEnable);
        // Alarm status and threshold are optional; each adds ",label:value" only when present.
        para = rowpara.getParam("almMoniStatus");
        if(para != null){
            int almstus = Integer.parseInt(para.getValue());
            des +=","+resourceUtil.getString("almMoniStatus")+":"+resourceUtil.getString("almMoniStatus"+almstus);
        }
        para = rowpara.getParam("almSrvAlmThr");
        if(para != null){
            int almthr = Integer.parseInt(para.getValue());
            des +=","+resourceUtil.getString("almSrvAlmThr")+":"+almthr;
        }
        return des;
    }
}
