/*
 * Fetches one configuration item value, named by subsystem and item, from a randomly chosen NE
 * through TECNEMgrService.dispatch with command 9, and returns it as a string.
 */
package com.huawei.nglct.jni.usercfginfo;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.TECNEMgrService;
import com.huawei.nglct.jni.struct.TEJNIGetUserCfgInfoReq;
import com.huawei.nglct.jni.struct.TEJNIGetUserCfgInfoRsp;
import com.huawei.nglct.neobj.TEAsnNeInfo;

public class TEJNIGetUserCfgInfoService {

    public static String getUserCfgInfo(String subSystemName,String itemName){

        String itemValue="";

        TEJNIGetUserCfgInfoReq req = new TEJNIGetUserCfgInfoReq(subSystemName,itemName);
        TEJNIGetUserCfgInfoRsp rsp = new TEJNIGetUserCfgInfoRsp();

        TELogFactory.getNormalLogger().info("Begin to call jni GetUserCfgInfo :" + req.toString());
        // any NE may serve the request
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        neInfo.setRandomNe(true);
        long retCode = TECNEMgrService.dispatch(neInfo, 9, req, rsp);
        TELogFactory.getNormalLogger().info("End to call jni GetUserCfgInfo :" + rsp.toString());
        // Only a zero return code reads the response. Any other code is logged and gives the empty
        // string, the same value the method starts with.
        if( retCode == 0 ) {
            itemValue=rsp.getItemValue();
        }else{
            itemValue ="";
            TELogFactory.getNormalLogger().info("Failed to call JNI. Error code is"+ retCode);
        }
        return itemValue;
    }
}
