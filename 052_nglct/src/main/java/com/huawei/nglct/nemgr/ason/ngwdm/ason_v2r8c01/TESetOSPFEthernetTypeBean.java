package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEASONWriteLog;

public class TESetOSPFEthernetTypeBean extends TEASONWriteLog
{

   /**
    * Bean的核心处理方法
    * 
    * @param neid
    * @param subFunc
    * @param inputData
    * @param memeryData
    * @param user
    * @param ipAddress
    * @return outputData 返回业务数据结构
    */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
     Datainterface inputData, Datainterface memeryData, String user,
     String ipAddress)
    {
        // Only passes the call on to TEASONWriteLog; any logging or sending is done there.
        return super.performBussinessProcess(neid, subFunc, inputData,
         memeryData, user, ipAddress);
    }

}
