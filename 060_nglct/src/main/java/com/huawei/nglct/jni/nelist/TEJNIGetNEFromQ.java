/*
 * Sends an NE info request over JNI command 205 to the NE built from neID, logging the request and
 * then the return code and response to the E2E logger; the caller reads the answer from rsp.
 */
package com.huawei.nglct.jni.nelist;

import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.neobj.TEAsnNeInfo;

public final class TEJNIGetNEFromQ
{
    private TEJNIGetNEFromQ()
    {
    
    }
    
    
    /**
     * req must not be null, since its toString() is called for the first log line.
     */
    public static int getNE( int neID ,  QAsnGetNEInfoReq req ,  QAsnGetNEInfoRsp rsp){
        TELogFactory.getE2ELogger().info("Begin to call jni QAsnGetNEInfo :" + req.toString());

        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        
        neInfo.setNeid(neID);
        
        long retcode = TEJNIFacadeUtil.sendJNIMessage(neInfo,
                205,
                req, rsp);
        
        TELogFactory.getE2ELogger().info("end to call jni QAsnGetNEInfo : retcode->" + retcode + " rsp->" + rsp);
        
        return (int)retcode;        
    }
    
}
