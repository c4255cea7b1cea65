/*
 * Loads the VER item from a configuration file into TEProcVerMgr, and copies the full version into
 * a version response.
 */
package com.huawei.nglct.core.startup;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnGetNemgrVerRsp;
import com.huawei.nglct.util.string.TEResourceBundle;

import net.quarania.fstru.FStruct;

public class TEProcVerUtil
{
    //获取进程版本信息
    static void onGetProcVer(FStruct req, FStruct rsp)
    {
        // rsp must be an AsnGetNemgrVerRsp, or the cast throws ClassCastException.
        AsnGetNemgrVerRsp pRsp = (AsnGetNemgrVerRsp)rsp;
  
        // 获取完整的进程版本信息
        String procVer = TEProcVerMgr.getInstance().getProcVer(RcbVersionFlag.ALL_VERSION);
        pRsp.versionDesc = procVer.getBytes();
        pRsp.result = 0;
    }
    
    public static boolean initProcVerData(String cfgFilePath)
    {
        String proVerTemp = TEResourceBundle.getString(cfgFilePath, "VER");
        // Without VER, the version stored earlier stays and false is returned.
        if(null != proVerTemp)
        {
            TEProcVerMgr.getInstance().setProcVer(proVerTemp);
            return true;
        }
        return false;        
    }
}
